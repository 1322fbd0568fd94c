/*
 * At process start, passes the application context to k.c and this Application to g.a, then hands
 * one event name to the g instance from g.b.
 */
package com.garvitec.cartoonphotofilter;

import android.app.Application;

import com.facebook.d0.g;
import com.facebook.k;

public class Application_Class extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        k.c(getApplicationContext());
        g.a(this);
        g logger = g.b(this);
        logger.a("fb_mobile_level_achieved");
    }
}

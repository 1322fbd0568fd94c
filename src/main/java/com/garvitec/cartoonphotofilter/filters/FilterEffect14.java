/*
 * Defines Retro, a four-part chain of b_2, f_2, c_2 and d_2. Both sizes pass through px, so they
 * scale with density.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect14 extends FilterItem {
    public FilterEffect14(Context c) {
        super(c, "Retro");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(.6f, 1.1f, 1, .9f), new f_2(px(2)), new c_2(5), new d_2(px(1), .12f, 0xff000000));
    }
}

/*
 * Defines the Cartoon filter. getFilter hands a_2 new e_2, c_2 and d_2 objects, with one-unit
 * sizes scaled by px.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect01 extends FilterItem {
    public FilterEffect01(Context c) {
        super(c, "Cartoon");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new e_2(px(1)), new c_2(6), new d_2(px(1), .1f, 0xff000000));
    }
}

/*
 * Defines Gold from b_2, c_2 and d_2, where d_2 gets a two-unit size rounded through px.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect24 extends FilterItem {
    public FilterEffect24(Context c) {
        super(c, "Gold");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(0, 1.3f, 1.1f, .5f), new c_2(6), new d_2(px(2), .1f, 0xff000000));
    }
}

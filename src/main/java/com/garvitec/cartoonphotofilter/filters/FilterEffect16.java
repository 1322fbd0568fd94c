/*
 * Defines Green from b_2, c_2 and d_2 with a one-unit px size, its own b_2 values and its own d_2
 * last argument.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect16 extends FilterItem {
    public FilterEffect16(Context c) {
        super(c, "Green");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(1, .9f, 1.2f, .9f), new c_2(6), new d_2(px(1), .1f, 0xff0a3a0a));
    }
}

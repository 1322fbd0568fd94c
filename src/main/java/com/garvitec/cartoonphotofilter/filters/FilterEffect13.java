/*
 * Defines Neon from b_2, c_2 and d_2, passing d_2 a two-unit px size and its own last argument.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect13 extends FilterItem {
    public FilterEffect13(Context c) {
        super(c, "Neon");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(2, 1, 1, 1), new c_2(4), new d_2(px(2), .1f, 0xff00ffff));
    }
}

/*
 * Defines Pastel, a four-part chain of b_2, e_2, c_2 and d_2, with the e_2 and d_2 sizes scaled
 * for density.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect19 extends FilterItem {
    public FilterEffect19(Context c) {
        super(c, "Pastel");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(.5f, 1.1f, 1.1f, 1.1f), new e_2(px(2)), new c_2(7), new d_2(px(1), .12f, 0xff555555));
    }
}

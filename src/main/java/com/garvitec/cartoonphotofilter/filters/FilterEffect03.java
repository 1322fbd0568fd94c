/*
 * Defines Comic. Its a_2 gets a b_2 built from plain numbers, then c_2 and d_2, and only d_2's
 * size goes through px.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect03 extends FilterItem {
    public FilterEffect03(Context c) {
        super(c, "Comic");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(1.6f, 1, 1, 1), new c_2(6), new d_2(px(1), .12f, 0xff000000));
    }
}

/*
 * Defines Red from b_2, c_2 and d_2. Only d_2's one-unit size passes through px, so only that size
 * grows with density.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect20 extends FilterItem {
    public FilterEffect20(Context c) {
        super(c, "Red");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(0, 1.3f, .8f, .8f), new c_2(5), new d_2(px(1), .1f, 0xff000000));
    }
}

/*
 * Defines Warm from b_2, c_2 and d_2, with d_2 getting a two-unit px size instead of one.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect08 extends FilterItem {
    public FilterEffect08(Context c) {
        super(c, "Warm");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(1.2f, 1.2f, 1, .8f), new c_2(6), new d_2(px(2), .12f, 0xff000000));
    }
}

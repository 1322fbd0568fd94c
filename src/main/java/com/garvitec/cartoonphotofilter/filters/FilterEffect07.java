/*
 * Defines Cool from b_2, c_2 and d_2. Compared with Warm, its b_2 values and d_2's last argument
 * differ.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect07 extends FilterItem {
    public FilterEffect07(Context c) {
        super(c, "Cool");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(1.2f, .85f, .95f, 1.2f), new c_2(6), new d_2(px(1), .1f, 0xff10204a));
    }
}

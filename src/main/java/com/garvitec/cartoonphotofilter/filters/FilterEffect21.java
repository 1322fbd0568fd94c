/*
 * Defines Blueprint as b_2 then d_2, skipping c_2, with d_2 given a one-unit px size.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect21 extends FilterItem {
    public FilterEffect21(Context c) {
        super(c, "Blueprint");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(0, .6f, .8f, 1.4f), new d_2(px(1), .05f, 0xffffffff));
    }
}

/*
 * Defines Sketch, a two-part chain of b_2 and d_2 without c_2. Only the d_2 size is scaled for
 * density.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect04 extends FilterItem {
    public FilterEffect04(Context c) {
        super(c, "Sketch");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(0, 1.2f, 1.2f, 1.2f), new d_2(px(1), .06f, 0xff000000));
    }
}

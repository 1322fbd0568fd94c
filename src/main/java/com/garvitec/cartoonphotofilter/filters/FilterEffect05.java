/*
 * Defines Pop Pixels: f_2 with a four-unit size, then c_2 and d_2. Each size is rounded through px
 * to at least one pixel.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect05 extends FilterItem {
    public FilterEffect05(Context c) {
        super(c, "Pop Pixels");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new f_2(px(4)), new c_2(4), new d_2(px(1), .12f, 0xff000000));
    }
}

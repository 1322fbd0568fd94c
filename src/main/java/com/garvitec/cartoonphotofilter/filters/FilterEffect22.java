/*
 * Defines Pixel Toon: b_2, then f_2 with a six-unit px size, then c_2 and d_2, four parts in all.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect22 extends FilterItem {
    public FilterEffect22(Context c) {
        super(c, "Pixel Toon");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(1.5f, 1, 1, 1), new f_2(px(6)), new c_2(5), new d_2(px(1), .1f, 0xff000000));
    }
}

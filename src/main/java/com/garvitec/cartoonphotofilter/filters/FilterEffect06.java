/*
 * Defines Sepia: b_2, c_2 and d_2 as in most filters, but d_2 receives its own third argument,
 * 0xff3b2a1a.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect06 extends FilterItem {
    public FilterEffect06(Context c) {
        super(c, "Sepia");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(0, 1.1f, .95f, .75f), new c_2(8), new d_2(px(1), .1f, 0xff3b2a1a));
    }
}

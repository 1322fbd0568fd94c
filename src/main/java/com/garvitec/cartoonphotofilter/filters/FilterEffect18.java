/*
 * Defines Thick Line: a one-unit e_2, then a d_2 whose px size is three units.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect18 extends FilterItem {
    public FilterEffect18(Context c) {
        super(c, "Thick Line");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new e_2(px(1)), new d_2(px(3), .1f, 0xff000000));
    }
}

/*
 * Defines Dream: e_2 with a four-unit px size, c_2 given 4, and a two-unit d_2.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect26 extends FilterItem {
    public FilterEffect26(Context c) {
        super(c, "Dream");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new e_2(px(4)), new c_2(4), new d_2(px(2), .08f, 0xff000000));
    }
}

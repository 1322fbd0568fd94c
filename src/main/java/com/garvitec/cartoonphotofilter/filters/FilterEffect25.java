/*
 * Defines Purple, chaining b_2, a one-unit e_2, c_2 and d_2. Both sizes are scaled for density
 * through px.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect25 extends FilterItem {
    public FilterEffect25(Context c) {
        super(c, "Purple");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(1.1f, 1.1f, .8f, 1.2f), new e_2(px(1)), new c_2(5), new d_2(px(1), .1f, 0xff000000));
    }
}

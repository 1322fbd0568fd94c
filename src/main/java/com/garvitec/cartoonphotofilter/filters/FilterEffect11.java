/*
 * Defines Soft Paint: e_2 with a three-unit px size, then c_2 and d_2, with all sizes scaled for
 * density.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect11 extends FilterItem {
    public FilterEffect11(Context c) {
        super(c, "Soft Paint");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new e_2(px(3)), new c_2(8), new d_2(px(1), .15f, 0xff000000));
    }
}

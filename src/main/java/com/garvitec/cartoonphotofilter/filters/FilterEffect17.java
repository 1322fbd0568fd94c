/*
 * Defines Fine Line, the shortest chain here: a_2 wraps a single d_2 with a one-unit px size.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect17 extends FilterItem {
    public FilterEffect17(Context c) {
        super(c, "Fine Line");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new d_2(px(1), .05f, 0xff000000));
    }
}

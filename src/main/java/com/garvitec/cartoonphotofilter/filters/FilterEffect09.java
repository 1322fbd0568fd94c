/*
 * Defines Noir: b_2, then c_2 given 3, the lowest c_2 argument in this set, then d_2 with a
 * two-unit px size.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect09 extends FilterItem {
    public FilterEffect09(Context c) {
        super(c, "Noir");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(0, 1.4f, 1.4f, 1.4f), new c_2(3), new d_2(px(2), .1f, 0xff000000));
    }
}

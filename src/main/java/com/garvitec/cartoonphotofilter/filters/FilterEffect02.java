/*
 * Defines Bold Ink, the same three-part chain as Cartoon but with two-unit px sizes and c_2 given
 * 5.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect02 extends FilterItem {
    public FilterEffect02(Context c) {
        super(c, "Bold Ink");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new e_2(px(2)), new c_2(5), new d_2(px(2), .1f, 0xff000000));
    }
}

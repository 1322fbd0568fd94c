/*
 * Defines Chalk as b_2 followed by d_2, with no c_2 stage, and its own d_2 arguments.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect10 extends FilterItem {
    public FilterEffect10(Context c) {
        super(c, "Chalk");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(0, .5f, .5f, .5f), new d_2(px(1), .05f, 0xffffffff));
    }
}

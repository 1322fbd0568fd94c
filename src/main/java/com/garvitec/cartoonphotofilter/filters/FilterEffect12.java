/*
 * Defines Mosaic as f_2 with an eight-unit px size followed by d_2, with no c_2 stage.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect12 extends FilterItem {
    public FilterEffect12(Context c) {
        super(c, "Mosaic");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new f_2(px(8)), new d_2(px(1), .1f, 0xff000000));
    }
}

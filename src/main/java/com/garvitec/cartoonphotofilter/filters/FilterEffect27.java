/*
 * Defines Mono Pixels, with f_2 first, then b_2, c_2 and d_2. The f_2 and d_2 sizes go through px.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.*;

public class FilterEffect27 extends FilterItem {
    public FilterEffect27(Context c) {
        super(c, "Mono Pixels");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new f_2(px(5)), new b_2(0, 1, 1, 1), new c_2(5), new d_2(px(1), .1f, 0xff000000));
    }
}

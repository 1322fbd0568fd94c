/*
 * Defines Poster with b_2 and c_2 only. It is built without a Context, so its density stays 1.
 */
package com.garvitec.cartoonphotofilter.filters;

import project.android.imageprocessing.c.*;

public class FilterEffect15 extends FilterItem {
    public FilterEffect15() {
        super("Poster");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(1.4f, 1, 1, 1), new c_2(4));
    }
}

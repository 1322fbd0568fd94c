/*
 * Defines Grey Poster from b_2 and c_2. The constructor without a Context leaves density at 1.
 */
package com.garvitec.cartoonphotofilter.filters;

import project.android.imageprocessing.c.*;

public class FilterEffect23 extends FilterItem {
    public FilterEffect23() {
        super("Grey Poster");
    }

    @Override
    public a_2 getFilter() {
        return new a_2(new b_2(0, 1, 1, 1), new c_2(4));
    }
}

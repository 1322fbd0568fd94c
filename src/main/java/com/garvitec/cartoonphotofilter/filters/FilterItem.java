/*
 * Base for every filter entry. Subclasses pass a display name and usually a Context, whose display
 * density px multiplies into pixel sizes.
 */
package com.garvitec.cartoonphotofilter.filters;

import android.content.Context;

import project.android.imageprocessing.c.a_2;

/** A named filter; getFilter() builds a new chain at each call, its sizes scaled by screen density. */
public abstract class FilterItem {
    private final String name;
    private final float density;

    protected FilterItem(String name) {
        this.name = name;
        density = 1;
    }

    protected FilterItem(Context context, String name) {
        this.name = name;
        density = context.getResources().getDisplayMetrics().density;
    }

    public String getName() {
        return name;
    }

    protected int px(float dp) {
        // Example: px(2) at density 2.625 gives round(5.25) = 5. Any result below 1 becomes 1.
        return Math.max(1, Math.round(dp * density));
    }

    public abstract a_2 getFilter();
}

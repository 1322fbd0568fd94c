/*
 * Callback through which a chosen filter reaches its implementer as an index.
 */
package com.garvitec.cartoonphotofilter.filters;

public interface FilterSelectListener {
    void applyFilter(int index);
}

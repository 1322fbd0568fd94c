/*
 * An ImageView that adds nothing, keeping only the two-argument constructor that layout inflation
 * calls.
 */
package com.garvitec.cartoonphotofilter.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CustomImageView extends ImageView {
    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

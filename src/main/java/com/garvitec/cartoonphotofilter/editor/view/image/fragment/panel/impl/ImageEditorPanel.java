/*
 * Builds its view in code, without a layout file: one button for each entry in the activity's
 * filterList, labelled with getName, placed in a horizontal scroll strip. A tap passes that
 * entry's index to the activity's applyFilter. The list is read when the view is created, so later
 * changes to filterList only show after the view is rebuilt.
 */
package com.garvitec.cartoonphotofilter.editor.view.image.fragment.panel.impl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.garvitec.cartoonphotofilter.ImageActivity;
import com.garvitec.cartoonphotofilter.editor.view.image.fragment.panel.EditorPanel;
import com.garvitec.cartoonphotofilter.utils.CustomImageView;

/** A horizontal strip with one button per filter of the activity; a tap applies that filter. */
public class ImageEditorPanel extends EditorPanel {
    private final ImageActivity activity;

    public ImageEditorPanel(ImageActivity activity, CustomImageView imageView, Bitmap bitmap) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HorizontalScrollView strip = new HorizontalScrollView(activity);
        LinearLayout row = new LinearLayout(activity);
        for (int i = 0; i < activity.filterList.size(); i++) {
            // index is a final copy of i, because the lambda cannot capture the loop variable
            // while it changes.
            final int index = i;
            Button b = new Button(activity);
            b.setText(activity.filterList.get(i).getName());
            b.setOnClickListener(v -> activity.applyFilter(index));
            row.addView(b);
        }
        strip.addView(row);
        return strip;
    }
}

/*
 * Base fragment for editor panels that only stores a callback supplied by the caller.
 * EditorCallback declares no methods.
 */
package com.garvitec.cartoonphotofilter.editor.view.image.fragment.panel;

import android.app.Fragment;

public class EditorPanel extends Fragment {
    protected EditorCallback callback;

    public void setCallback(EditorCallback callback) {
        this.callback = callback;
    }

    public interface EditorCallback {
    }
}

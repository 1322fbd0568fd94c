/*
 * Filter editor screen: loads an image given by intent extras into a bitmap, an ImageView and a
 * processing source bound to a FastImageProcessingView pipeline. A list of 27 FilterItem entries
 * is built, and applyFilter(index) swaps which filter chain sits between that source and two
 * outputs, a file writer and an input wrapping imageView. Saving writes the current result to a
 * fresh path, stamps an EXIF orientation and opens SaveActivity. onCreate must create the
 * pipeline, source, outputs, filter list and editor panel before resetImage applies the default
 * filter.
 */
package com.garvitec.cartoonphotofilter;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.garvitec.cartoonphotofilter.editor.view.image.fragment.panel.EditorPanel;
import com.garvitec.cartoonphotofilter.editor.view.image.fragment.panel.EditorPanel.EditorCallback;
import com.garvitec.cartoonphotofilter.editor.view.image.fragment.panel.impl.ImageEditorPanel;
import com.garvitec.cartoonphotofilter.filters.FilterEffect01;
import com.garvitec.cartoonphotofilter.filters.FilterEffect02;
import com.garvitec.cartoonphotofilter.filters.FilterEffect03;
import com.garvitec.cartoonphotofilter.filters.FilterEffect04;
import com.garvitec.cartoonphotofilter.filters.FilterEffect05;
import com.garvitec.cartoonphotofilter.filters.FilterEffect06;
import com.garvitec.cartoonphotofilter.filters.FilterEffect07;
import com.garvitec.cartoonphotofilter.filters.FilterEffect08;
import com.garvitec.cartoonphotofilter.filters.FilterEffect09;
import com.garvitec.cartoonphotofilter.filters.FilterEffect10;
import com.garvitec.cartoonphotofilter.filters.FilterEffect11;
import com.garvitec.cartoonphotofilter.filters.FilterEffect12;
import com.garvitec.cartoonphotofilter.filters.FilterEffect13;
import com.garvitec.cartoonphotofilter.filters.FilterEffect14;
import com.garvitec.cartoonphotofilter.filters.FilterEffect15;
import com.garvitec.cartoonphotofilter.filters.FilterEffect16;
import com.garvitec.cartoonphotofilter.filters.FilterEffect17;
import com.garvitec.cartoonphotofilter.filters.FilterEffect18;
import com.garvitec.cartoonphotofilter.filters.FilterEffect19;
import com.garvitec.cartoonphotofilter.filters.FilterEffect20;
import com.garvitec.cartoonphotofilter.filters.FilterEffect21;
import com.garvitec.cartoonphotofilter.filters.FilterEffect22;
import com.garvitec.cartoonphotofilter.filters.FilterEffect23;
import com.garvitec.cartoonphotofilter.filters.FilterEffect24;
import com.garvitec.cartoonphotofilter.filters.FilterEffect25;
import com.garvitec.cartoonphotofilter.filters.FilterEffect26;
import com.garvitec.cartoonphotofilter.filters.FilterEffect27;
import com.garvitec.cartoonphotofilter.filters.FilterItem;
import com.garvitec.cartoonphotofilter.filters.FilterSelectListener;
import com.garvitec.cartoonphotofilter.utils.CustomImageView;
import com.garvitec.cartoonphotofilter.utils.FileUtils;

import java.io.IOException;
import java.util.ArrayList;

import project.android.imageprocessing.FastImageProcessingView;
import project.android.imageprocessing.f.c_2;

public class ImageActivity extends FragmentActivity implements FilterSelectListener {
    Bitmap bitmap = null;
    String imagePath;
    String tempPath;
    private FastImageProcessingView previewView;
    private Fragment editFragment;
    private project.android.imageprocessing.f.a_2 imageInput;
    private project.android.imageprocessing.e.a_2 imageSource;
    c_2 imageOutput;
    private project.android.imageprocessing.a_2 pipeline;
    private project.android.imageprocessing.c.a_2 filterChain = null;
    CustomImageView imageView;
    /**
     * Set to ORIENTATION_NORMAL in onCreate and written into the saved file's EXIF orientation
     * tag.
     */
    int orientation;
    public ArrayList<FilterItem> filterList;
    FilterItem currentFilter;
    /**
     * While this is -1, onKeyDown passes the Back key through; any other value makes it consume
     * Back.
     */
    private int lockedIndex = -1;

    /**
     * Anonymous callback that adds no methods of its own; it is handed to the editor panel.
     */
    private EditorCallback editorCallback = new EditorCallback() { };

    /**
     * Needs imageView and bitmap already loaded, so onCreate calls it only after the image load
     * succeeds.
     */
    private void setupEditorPanel() {
        EditorPanel editorPanel = new ImageEditorPanel(this, imageView, bitmap);
        editorPanel.setCallback(editorCallback);
        editFragment = editorPanel;
    }

    /**
     * List position fixes the index applyFilter uses: index i gives FilterEffect number i+1, so
     * index 0 is FilterEffect01 and index 26 is FilterEffect27. Any index outside 0..26 makes
     * ArrayList.get throw.
     */
    public void populateFilters(Context context) {
        filterList = new ArrayList<>();
        filterList.add(new FilterEffect01(context));
        filterList.add(new FilterEffect02(context));
        filterList.add(new FilterEffect03(context));
        filterList.add(new FilterEffect04(context));
        filterList.add(new FilterEffect05(context));
        filterList.add(new FilterEffect06(context));
        filterList.add(new FilterEffect07(context));
        filterList.add(new FilterEffect08(context));
        filterList.add(new FilterEffect09(context));
        filterList.add(new FilterEffect10(context));
        filterList.add(new FilterEffect11(context));
        filterList.add(new FilterEffect12(context));
        filterList.add(new FilterEffect13(context));
        filterList.add(new FilterEffect14(context));
        filterList.add(new FilterEffect15());
        filterList.add(new FilterEffect16(context));
        filterList.add(new FilterEffect17(context));
        filterList.add(new FilterEffect18(context));
        filterList.add(new FilterEffect19(context));
        filterList.add(new FilterEffect20(context));
        filterList.add(new FilterEffect21(context));
        filterList.add(new FilterEffect22(context));
        filterList.add(new FilterEffect23());
        filterList.add(new FilterEffect24(context));
        filterList.add(new FilterEffect25(context));
        filterList.add(new FilterEffect26(context));
        filterList.add(new FilterEffect27(context));
    }

    @Override
    public void applyFilter(int index) {
        FilterItem aFilter = filterList.get(index);
        currentFilter = aFilter;
        pipeline.a();
        // On the first call no chain exists yet, so there is nothing to detach.
        if (filterChain != null) {
            imageSource.b(filterChain);
            filterChain.b(imageOutput);
            filterChain.b(imageInput);
            pipeline.a(filterChain);
        }
        // set up new chain
        filterChain = aFilter.getFilter();
        filterChain.a(imageOutput);
        filterChain.a(imageInput);
        imageSource.a(filterChain);
        pipeline.b();
        previewView.requestRender();
    }

    void resetImage() {
        // Shows the drawable resource in imageView, then applies index 0 through applyFilter.
        imageView.setImageResource(R.drawable.image);
        applyFilter(defaultFilterIndex);
    }

    /**
     * The local imagePath shadows the field. Each save gets a new path from FileUtils, which
     * imageOutput.a receives before the EXIF tag is written to that same file.
     */
    public String saveFilteredImage() {
        String imagePath = FileUtils.newImagePath();
        imageOutput.a(imagePath);
        writeOrientationExif(imagePath);
        return imagePath;
    }

    /**
     * Index 0 in filterList, which is FilterEffect01.
     */
    int defaultFilterIndex = 0;

    @Override
    public void onBackPressed() {
        // Closes the screen directly without calling the superclass handler.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this stays
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // Must run before the FileUtils.newImagePath calls later in onCreate and in
        // saveFilteredImage.
        FileUtils.init();
        previewView = findViewById(R.id.preview);
        orientation = ExifInterface.ORIENTATION_NORMAL;
        pipeline = new project.android.imageprocessing.a_2();
        previewView.setPipeline(pipeline);
        // The extras must carry "path". A missing bundle throws a NullPointerException here, and a
        // missing "orientation" reads as 0.
        Bundle sourceBundle = getIntent().getExtras();
        imagePath = sourceBundle.getString("path");
        int sourceOrientation = sourceBundle.getInt("orientation");
        // The preview surface is invisible; the visible picture is imageView.
        previewView.setAlpha(0f);
        imageView = findViewById(R.id.view_image);
        // Any failure while decoding or building the source leaves imageSource null, which the
        // check below turns into a toast and an early finish.
        try {
            bitmap = project.android.imageprocessing.d.a_2.a(this, imagePath, sourceOrientation);
            imageView.setImageBitmap(bitmap);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageSource = new project.android.imageprocessing.e.b_2(previewView, bitmap);
        } catch (Exception e) {
        }
        if (imageSource == null) {
            Toast.makeText(this, "Problem loading image", Toast.LENGTH_LONG).show();
            this.finish();
            // Returning here stops the rest of setup, which would otherwise use the null source.
            return;
        }
        // The source's k() and i() values size the preview; the int casts truncate, so 1080.7
        // becomes 1080.
        float width = imageSource.k();
        float height = imageSource.i();
        tempPath = FileUtils.newImagePath();
        // The output starts with a temporary path; saveFilteredImage later gives it a fresh path
        // for each save.
        imageOutput = new c_2(this, false, tempPath, false);
        ViewGroup.LayoutParams params = previewView.getLayoutParams();
        params.height = (int) height;
        params.width = (int) width;
        previewView.setLayoutParams(params);
        imageInput = new project.android.imageprocessing.f.a_2(imageView);
        pipeline.b(imageSource);
        pipeline.b();
        if (filterChain != null) {
            filterChain = currentFilter.getFilter();
            filterChain.a(imageOutput);
            filterChain.a(imageInput);
            imageSource.a(filterChain);
        }
        // Must come before resetImage, because applyFilter reads from filterList.
        populateFilters(this);
        setupEditorPanel();
        // The panel was just created by setupEditorPanel, so on this path it is not yet added and
        // goes into the container.
        if (editFragment.isAdded()) {
            getFragmentManager().beginTransaction().show(editFragment).commit();
        } else {
            getFragmentManager().beginTransaction().add(R.id.image_edit_fragment_container, editFragment).show(editFragment).commit();
        }

        ImageView saveButton = findViewById(R.id.image_edit_save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved file's path is passed to SaveActivity under the same "path" key this
                // screen reads.
                String imagePath = saveFilteredImage();
                Intent i = new Intent(ImageActivity.this, SaveActivity.class);
                i.putExtra("path", imagePath);
                startActivity(i);
            }
        });

        ImageView backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Runs last because applyFilter depends on everything set up above.
        resetImage();
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && lockedIndex != -1) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * If the file cannot be opened as EXIF, the stack trace is printed and no tag is written.
     * Otherwise the orientation int is stored as text, so ORIENTATION_NORMAL (1) becomes "1", and
     * a failed save is also only printed.
     */
    private void writeOrientationExif(String imagePath){
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(exif != null) {
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, Integer.toString(orientation));

            try {
                exif.saveAttributes();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}

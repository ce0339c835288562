/*
 * Crops an image given by the launching Intent: its data URI is the source, and the extras
 * "output", "max_h", "max_w" and "square" give the save path, size limits and aspect mode.
 * onCreate inflates the layout, then initView wires the back and crop buttons and calls loadInput,
 * which reads the extras and hands the view and limits to initCrop before setting the source URI.
 * The crop button passes a File built from the output path to onSaveClicked. On success,
 * setCropSaveSuccess returns the absolute path under the extra "path" with RESULT_OK and closes;
 * onDestroy releases the crop view's bitmap.
 */
package common.gallery.crop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fentedor.maxim.R;

import common.gallery.FloatingActionButton;

import java.io.File;

/**
 * Activity可以处理裁剪图片功能。需要传入图片路径
 */
public class CropImageActivity extends BaseCropImageActivity implements
        View.OnClickListener {

    private ImageView ivBack;
    private CropImageView cropImageView;
    private FloatingActionButton fabBtn;

    /**
     * Crop settings are read once in loadInput; with no extras they keep their defaults of false
     * and 0, and saveUri stays null.
     */
    private boolean square;
    private int maxW, maxH;
    private Bundle bundle;
    private String saveUri;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.crop_image_activity);

        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        cropImageView = (CropImageView) findViewById(R.id.iv_crop_photo);
        fabBtn = (FloatingActionButton) findViewById(R.id.fab_crop);
        fabBtn.setOnClickListener(this);

        // loadInput must run after cropImageView is found, because it passes that view to
        // initCrop.
        loadInput();
    }

    /**
     * 获取裁剪参数
     */
    private void loadInput() {
        Intent intent = getIntent();
        bundle = intent.getExtras();
        if (bundle != null) {
            saveUri = bundle.getString("output");
            maxH = bundle.getInt("max_h");
            maxW = bundle.getInt("max_w");
            square = bundle.getBoolean("square");
        }
        // sourceUri is not declared here; it is an inherited field and is filled from the Intent
        // data, not from the extras.
        sourceUri = intent.getData();
        // The view, square mode and limits go to initCrop before setSourceUri is called with the
        // image.
        initCrop(cropImageView, square, maxW, maxH);
        setSourceUri(sourceUri);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.fab_crop) {
            // crop and save image
            System.gc();

            // Without an "output" extra the crop button does nothing, since there is no path to
            // save to.
            if (saveUri != null) {
                try {
                    File saveFile = new File(saveUri);
                    onSaveClicked(saveFile);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 图片裁剪成功回调 *
     */
    @Override
    public void setCropSaveSuccess(File file) {
        // A null file leaves the activity open with no result set.
        if (file != null) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("path", file.getAbsolutePath());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * 图片裁剪失败回调 *
     */
    @Override
    public void setCropSaveException(Throwable e) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // release
        RecycleViewBitmapUtils.recycleImageView(cropImageView);
    }
}

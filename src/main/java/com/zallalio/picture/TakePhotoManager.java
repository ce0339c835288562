/*
 * Starts the system camera, video recorder or gallery picker from an Activity or Fragment, and
 * later turns the stored capture Uri back into a file path. Capture intents target a new file in
 * PictureManager's disk cache directory and hand it to the camera app through FileProviderUtil.
 * The file's plain Uri is kept in outImageUri, so getCameraPath must be called on the same
 * instance after the capture returns. The request code chosen while building the intent is kept in
 * requestId and used by the start methods.
 */
package com.zallalio.picture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.zallalio.common.file.FileUtil;
import com.zallalio.common.util.CameraUtil;
import com.zallalio.common.util.FileProviderUtil;

import java.io.File;

/**
 * A process-wide singleton created lazily by getInstance; it holds only the last capture target
 * and request code.
 */
public class TakePhotoManager {

    /**
     * 标识为从相册相片
     */
    public static final int REQUEST_CODE_TAKE_IMAGE_FROM_ALBUM = 10024;
    /**
     * 标识为从相机相片
     */
    public static final int REQUEST_CODE_TAKE_IMAGE_FROM_CAMERA = 10023;
    /**
     * 声明文件，调用照相和相册需要用
     */
    private File fileDir;
    /**
     * 代表拍照时，每次拍摄的图片
     */
    private Uri outImageUri;
    /**
     * 由调用Camera和Album的地方指定，用来回调识别
     */
    private int requestId;

    /**
     * 第一步获取intent
     */
    private Intent getCameraIntent(Context context) {
        // Image and video captures both use the camera request code, so a caller cannot tell them
        // apart by that code.
        requestId = REQUEST_CODE_TAKE_IMAGE_FROM_CAMERA;
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //创建文件存储路径
        File picFile = new File(fileDir, FileUtil.getPhotoFileName());
        // getCameraPath later reads this plain file Uri, while the camera app writes through the
        // provider Uri put in EXTRA_OUTPUT.
        outImageUri = Uri.fromFile(picFile);
        // From Android N on, the read and write grants let the camera app use the content Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION//显示的将其标记为可读Uri目标消费者。
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //显示的将其标记为可写Uri目标消费者。
        }
        Uri uri = FileProviderUtil.getUriForFile(context, picFile);
        it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return it;
    }

    public static TakePhotoManager instance;


    private TakePhotoManager() {
        // The cache directory is read only once, when the singleton is built, so later changes in
        // PictureManager are not picked up.
        fileDir = new File(PictureManager.getInstance().getDiskCacheDir());
    }


    public static TakePhotoManager getInstance() {
        if (instance == null) {
            instance = new TakePhotoManager();
        }
        return instance;
    }

    /**
     * 第一步获取视频intent
     */
    private Intent getVideoIntent(Context context) {
        requestId = REQUEST_CODE_TAKE_IMAGE_FROM_CAMERA;
        Intent it = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        //创建文件存储路径
        File picFile = new File(fileDir, FileUtil.getVideoFileName());
        outImageUri = Uri.fromFile(picFile);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION//显示的将其标记为可读Uri目标消费者。
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION); //显示的将其标志为可写Uri目标消费者。
        }
        Uri uri = FileProviderUtil.getUriForFile(context, picFile);
        it.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return it;
    }

    /**
     * 第二步，通过拍摄时保存的Uri拿到文件路径
     */
    public String getCameraPath(Context context) {
        // Null until a capture intent has been built; each new capture replaces it, so only the
        // latest shot can be resolved.
        if (outImageUri == null) {
            return null;
        }
        return CameraUtil.getSelectPicPath(context, outImageUri);
    }

    /**
     * 获取从相册获取的文件的链接
     *
     * @param context 上下文
     * @param uri     uri
     * @return 对应的文件的地址
     */
    public String getAlbumPath(Context context, Uri uri) {
        return CameraUtil.getSelectPicPath(context, uri);
    }

    /**
     * 第一步跳转到相册
     */
    public void goAlbumViewActivity(Activity activity) {
        goAlbumView(activity);
    }

    /**
     * 子Fragment跳转到相册
     */
    public void goAlbumViewFragment(Fragment fragment) {
        goAlbumView(fragment);
    }

    /**
     * 从相册获取相片
     *
     * @param object fragment或者是activity
     */
    private void goAlbumView(Object object) {
        // Gallery picks use the album request code and ask only for images.
        requestId = REQUEST_CODE_TAKE_IMAGE_FROM_ALBUM;
        Intent it = new Intent();
        it.setAction(Intent.ACTION_PICK);
        it.setType("image/*");
        // An object that is neither an Activity nor a Fragment is ignored and nothing is launched.
        if (object instanceof Activity) {
            ((Activity) object).startActivityForResult(it, requestId);
        } else if (object instanceof Fragment) {
            ((Fragment) object).startActivityForResult(it, requestId);
        }
    }

    /**
     * 跳转到到相机
     *
     * @param intent intent 启动
     * @param obj    对象是Activty或者是Fragment
     */
    private void startCamera(Intent intent, Object obj) {
        if (obj instanceof Activity) {
            ((Activity) obj).startActivityForResult(intent, requestId);
        } else if (obj instanceof Fragment) {
            ((Fragment) obj).startActivityForResult(intent, requestId);
        }
    }

    /**
     * 跳转到到视频
     *
     * @param intent intent 启动
     * @param obj    对象是Activty或者是Fragment
     */
    private void startVideo(Intent intent, Object obj) {
        if (obj instanceof Activity) {
            ((Activity) obj).startActivityForResult(intent, requestId);
        } else if (obj instanceof Fragment) {
            ((Fragment) obj).startActivityForResult(intent, requestId);
        }
    }

    /**
     * 关于激活相机拍 照事件，适配权限和Uri
     */
    public void takePhotoFromActivity(Activity activity) {
        // Building the intent first sets requestId and outImageUri, which the launch and the later
        // getCameraPath depend on.
        startCamera(getCameraIntent(activity), activity);
    }

    /**
     * 关于激活相机拍 照事件，适配权限和Uri
     */
    public void takePhotoFromFragment(Fragment fragment) {
        startCamera(getCameraIntent(fragment.getContext()), fragment);
    }

    /**
     * 关于激活相机拍摄视频事件，适配权限和Uri
     */
    public void takeVideoFromActivity(Activity activity) {
        startVideo(getVideoIntent(activity), activity);
    }


}

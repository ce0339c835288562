/*
 * Gathers the SDK's fixed strings and numbers as public static final fields: scheme names, data
 * folder and version names, bridge API names, parameter keys, request codes, MIME types and file
 * extensions.
 */
package com.valbefen.utils;

/**
 * 类描述：固定常量类
 *
 */

public class Consts {

    //SDK  NAME
    public static final String SDK_NAME = "Hybrid";

    // H5地址的 scheme
    public static final String SCHEME = "hybrid";

    // 另一个 scheme
    public static final String NEW_SCHEWE = "mixi";

    /**
     * Plain names with no path separators.
     */
    public static final String FILE_HYBRID_DATA_PATH = "hybrid_webapp";

    public static final String FILE_HYBRID_DATA_VERSION = "hybrid_data_version";

    public static final String TAG = "Hybrid::";


    /**
     * Only the string value matters to code reading these constants at run time. Renaming a
     * constant is a compile-time change, but altering its value changes the text that every user
     * receives.
     */
    public static final String API_BACK = "back";              // 菜单 (返回/关闭)
    public static final String API_SHARE= "share";             // 菜单（分享）
    public static final String API_FORWARD = "openNewPage";       // 菜单 (前进)
    public static final String API_HIDE_NAVIGATION_BAR = "hideNavigationBar";       // 是否显示原生工具栏
    public static final String API_TOAST = "showToast";         //弹出Toast
    public static final String API_SYSTEM_INFO = "getSystemInfo";   //获取系统信息
    public static final String API_NETWORK_TYPE= "getNetWorkType";  //获取网络类型
    public static final String API_CURRENT_APP_SERVER_HOST = "getAppServerHost";   //获取当前后台请求地址
    public static final String API_CHOOSE_CAMERA_OR_ALBUMVIEW = "selectImage"; //选择图片或拍照
    public static final String API_UPDATE_HEADER = "updateNavigationBar";

    public static final String CALLBACK = "callback";
    public static final String PARAM = "param";

    /**
     * These four constants use lower-case names, unlike the rest of the class, and each value
     * equals its name.
     */
    public static final String url = "url";
    public static final String type = "type";
    public static final String suffix = "suffix";
    public static final String file = "file";

    /**
     * 上传图片固定路径
     */
    public static final String UPLOAD_IMAGE_FILE = "/upload/img/";

    /**
     * Three consecutive ints from 2001 to 2003; a new code should take a value not already listed
     * so that the codes stay distinct.
     */
    public static final int UPDATE_HEADER_CODE = 2001;
    public static final int CHOOSE_IMAGE_CODE = 2002;
    public static final int HIDDEN_HEADER_CODE = 2003;

    /**
     * Built at compile time from SDK_NAME: "/" + "Hybrid" gives "/Hybrid", so changing SDK_NAME
     * also changes this rule.
     */
    public static final String URL_INTERCEPT_RULE = "/"+SDK_NAME;

    /**
     * css类型
     */
    public static final String MIME_TYPE_CSS = "text/css";

    /**
     * jpeg类型
     */
    public static final String MIME_TYPE_IMAGE_JPEG = "image/jpeg";

    /**
     * jpg类型
     */
    public static final String MIME_TYPE_IMAGE_JPG = "image/jpg";

    /**
     * png类型
     */
    public static final String MIME_TYPE_IMAGE_PNG = "image/png";

    /**
     * gif类型
     */
    public static final String MIME_TYPE_IMAGE_GIF = "image/gif";

    /**
     * 文本类型
     */
    public static final String MIME_TYPE_TEXT = "text/plain";

    public static final String MIME_TYPE_HTML = "text/html";

    public static final String MIME_TYPE_JS = "text/javascript";




    ///////////////////////////////////////////////////////////////////////////
    // 文件类型
    ///////////////////////////////////////////////////////////////////////////
    public static final String EXTENSION_HTML = "html";
    /**
     * Extensions are lower case with no leading dot, for example "png" rather than ".png".
     */
    public static final String EXTENSION_CSS = "css";
    public static final String EXTENSION_JS = "js";
    public static final String EXTENSION_PNG = "png";
    public static final String EXTENSION_WEBP = "webp";
    public static final String EXTENSION_JPG = "jpg";
    public static final String EXTENSION_JPEG = "jpeg";
    public static final String EXTENSION_GIF = "gif";
}

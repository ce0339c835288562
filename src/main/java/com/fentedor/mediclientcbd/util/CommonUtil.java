/*
 * Static, stateless helpers for the app's screens: formatting and masking of phone and ID numbers,
 * input checks by regular expression, fixed HTML-style markup for agreement and permission
 * notices, asset and resource reading, image scale calculation, and small dialog, clipboard and
 * phone-call actions. Every method is static and the class holds no fields, so calls can come in
 * any order. Many helpers reach resources, assets or screen size through AppCache.getContext(), so
 * that cache must hold a context before they run; the others take a Context argument or need none.
 * Some outputs feed each other: isMobile strips the spaces that formatPhone inserts.
 */
package com.fentedor.mediclientcbd.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.zallalio.common.file.FileManager;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.AppConfig;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.ChatMenuData;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.meituan.android.walle.WalleChannelReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtil {

    /**
     * 计算药品是否需要显示查看全部
     * @param mContext
     * @param text
     */
    public static boolean calculateShowCheckAllText(Context mContext, String text){
        // Compares the text's single-line pixel width with the width left for it. Example on a
        // 1080 px wide screen at density 3: the text is measured at a 48 px size, the available
        // width is 1080 - 222 = 858 px, and a measured width of 3600 px gives a ratio of about
        // 4.2, so the result is true.
        boolean isShowCheckAll = false;

        Paint mPaint = new Paint();
        // The estimate only holds for text drawn at this 16dp size.
        mPaint.setTextSize(AppUtil.dip2px(mContext, 16));
        float textWidtht = mPaint.measureText(text);
        int maxWidth = AppUtil.getDeviceWidth(mContext) - AppUtil.dip2px(mContext,74);
        // The ratio approximates how many full lines the text would fill, ignoring word-break
        // wrapping; above four gives true, four or fewer gives false.
        float count = textWidtht / maxWidth;
        if(count > 4){
            isShowCheckAll = true;
        }else{
            isShowCheckAll = false;
        }
        return isShowCheckAll;
    }




    public static void callPhone(final Context context, final String phoneNum){
        // Requests CALL_PHONE through PermissionUtil and places the call only once it is granted;
        // on denial nothing happens and no message is shown.
        PermissionUtil.applyPermissiom(context, new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtil.OnPermissionCallback() {
            @Override
            @SuppressLint("MissingPermission")
            public void onGranted(String[] permissions) {
                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // the runtime permission is needed; the SuppressLint annotation only silences the
                // lint check, since the grant is known at this point.
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phoneNum);
                intent.setData(data);
                context.startActivity(intent);
            }

            @Override
            public void onDenied(boolean never, String[] permissions) {
            }
        });
    }



    public static void copy( Context context, String content){
        // Puts the content on the system clipboard as a plain-text clip labelled "data", then
        // shows the copy-success toast; the content is not checked for being empty.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("data", content);
        cmb.setPrimaryClip(mClipData);
        ToastUtil.normal(R.string.copy_success);
    }


    public static String formatPhone(String phone){
        // Null and empty input are returned as they are.
        if(StringUtil.isEmpty(phone)){
            return phone;
        }

        // Only an 11-character value is regrouped 3-4-4, e.g. "13800138000" becomes "138 0013
        // 8000"; any other length, including an already spaced value, comes back unchanged.
        if(phone.length() == 11){
            StringBuilder builder = new StringBuilder();
            builder.append(phone.substring(0, 3)).append(" ").append(phone.substring(3, 7)).append(" ").append(phone.substring(7));
            phone = builder.toString();
        }
        return phone;
    }

    public static String getAgreementTips(){
        // The fragment holding both agreement links is built once here and appended three times
        // into the notice below.
        StringBuilder builder = new StringBuilder();
        builder.append("<a href=");
        builder.append("https://portal.example/operating-activities/index.html#/agreement");
        builder.append(">");
        builder.append("《用户服务协议》");
        builder.append("</a>");
        builder.append("<font color=#737476>");
        builder.append("与");
        builder.append("</font>");
        builder.append("<a href=");
        builder.append("https://portal.example/operating-activities/index.html#/privacy");
        builder.append(">");
        builder.append("《隐私权政策》");
        builder.append("</a>");

        // The notice is assembled from grey font runs, some wrapped in bold, with the link
        // fragment inserted after each lead-in; the result is one string with no outer element.
        StringBuilder resultBuilder = new StringBuilder();
        //1
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("感谢您使用医家！为了便于您更详细了解您的权利和义务，");
        resultBuilder.append(" </font>");
        //2
        resultBuilder.append("<b>");
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("请您仔细阅读医家");
        resultBuilder.append("</font>");
        resultBuilder.append("</b>");
        //3
        resultBuilder.append(builder.toString());

        //4
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("，并做出是否同意授权的决定。");
        resultBuilder.append("\n");
        resultBuilder.append("</font>");

        //5
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("医家严格按照相关法律法规要求以及");
        resultBuilder.append("</font>");
        // Second use of the shared link fragment; the third follows the "我们的" run.
        resultBuilder.append(builder.toString());
        //6
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("所约定的方式进行内容收集、使用用户信息。");
        resultBuilder.append("\n");
        resultBuilder.append("</font>");

        //7
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("为保障服务所必需，");
        resultBuilder.append("</font>");

        //8
        resultBuilder.append("<b>");
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("我们会收集设备信息与日志信息用于推送以及信息统计");
        resultBuilder.append("</font>");
        resultBuilder.append("</b>");

        //9
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("，同时将通过弹窗的方式向您申请必要权限并经您同意。");
        resultBuilder.append("\n");
        resultBuilder.append("</font>");

        //10
        resultBuilder.append("<b>");
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("您根据指引注册登录并继续使用我们的各项服务时，需同意");
        resultBuilder.append("</font>");
        resultBuilder.append("</b>");

        //11
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("我们的");
        resultBuilder.append("</font>");

        //12
        resultBuilder.append(builder.toString());

        //13
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("，否则我们将无法为您提供服务。");
        resultBuilder.append("</font>");
        return resultBuilder.toString();
    }

    public static String getAgreementTips1(){
        // Builds the same link fragment as getAgreementTips but returns only the opening of that
        // notice: the greeting, the bold reading prompt and the links, followed by an empty grey
        // font pair.
        StringBuilder builder = new StringBuilder();
        builder.append("<a href=");
        builder.append("https://portal.example/operating-activities/index.html#/agreement");
        builder.append(">");
        builder.append("《用户服务协议》");
        builder.append("</a>");
        builder.append("<font color=#737476>");
        builder.append("与");
        builder.append("</font>");
        builder.append("<a href=");
        builder.append("https://portal.example/operating-activities/index.html#/privacy");
        builder.append(">");
        builder.append("《隐私权政策》");
        builder.append("</a>");

        StringBuilder resultBuilder = new StringBuilder();
        //1
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("感谢您使用医家！为了便于您更详细了解您的权利和义务，");
        resultBuilder.append(" </font>");
        //2
        resultBuilder.append("<b>");
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("请您仔细阅读医家");
        resultBuilder.append("</font>");
        resultBuilder.append("</b>");
        //3
        resultBuilder.append(builder.toString());

        //4
        resultBuilder.append("<font color=#737476>");
        resultBuilder.append("</font>");

        return resultBuilder.toString();
    }

    public static InputStream getAsset(String JsonPath)  {
        try {
            // Returns the open asset stream, which the caller owns and must close; an IOException
            // is printed and turned into null, so callers have to check for null.
            return AppCache.getContext().getAssets().open(JsonPath);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAssetsJson(String assetstJson){
        // Lines are joined with no separator, which loses the line breaks of the asset text. The
        // reader is closed by try-with-resources; on an IOException the method returns whatever
        // was read so far, an empty string if the file could not be opened.
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = AppCache.getContext().getAssets();
        // InputStreamReader is built without a charset, so the platform default decodes the bytes.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(assetstJson)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public static String getAudioUrlLocalPath( String url){
        if(!StringUtil.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            url = FileManager.getInstance().getAudioFolderPath() + fileName;
        }
        return url;
    }


    /**
     * 计算BMI指数，BMI=体重（kg）÷身高^2（m）
     * @param height cm
     * @param weight kg
     */
    public static String getBMI( String height, String weight){
        // Returns "" unless both values are present. Example: height "175" and weight "70" give
        // 1.75 m and 70 / 3.0625 = 22.86, which the "0" pattern formats as "23" with no decimals.
        // Text that is not a number makes Double.parseDouble throw NumberFormatException, which is
        // not caught here.
        if(!StringUtil.isEmpty(height) && !StringUtil.isEmpty(weight)){
            DecimalFormat decimalFormat = new DecimalFormat("0");
            double heightATeam = Double.parseDouble(height) / 100;
            double bMI = Double.parseDouble(weight) /( heightATeam *  heightATeam);
            return decimalFormat.format(bMI);
        }
        return "";
    }

    public static List<ChatMenuData> getChatMenuList(){
        // Entries are added in a fixed order with ids 1, 2, 5, 6, 7, optionally 8, then 9; the ids
        // are not contiguous and do not equal list positions, e.g. the file entry sits at index 5
        // or 6 depending on the referral flag.
        List<ChatMenuData> list = new ArrayList<>();

        list.add(new ChatMenuData(1, "照片", R.drawable.ic_action_picture));
        list.add(new ChatMenuData(2, "拍照", R.drawable.ic_action_camera));
        list.add(new ChatMenuData(5, "红包", R.drawable.ic_action_redpackaget));
        list.add(new ChatMenuData(6, "货架", R.drawable.ic_action_shelves));
        list.add(new ChatMenuData(7, getString(R.string.database), R.drawable.ic_action_database));

        // The referral entry depends on a member-cache flag read at call time, so the list can
        // differ between calls.
        if(MemberCacheManager.getInstance().isShowReferralFunction()){
            list.add(new ChatMenuData(8, "转诊", R.drawable.ic_action_referral));
        }
        // The file entry reuses the referral icon.
        list.add(new ChatMenuData(9, "文件", R.drawable.ic_action_referral));
        return list;
    }

    public static List<String> getHomepageTab(){
        // Tab titles are read from string resources on each call, so they follow the current
        // locale.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.convenience_service));
        list.add(getString(R.string.health_goods));
        return list;
    }


    public static String[] getArray(Context context, int id){
        return context.getResources().getStringArray(id);
    }

    public static String hideIdCard(String idCard){
        // Null and empty values are returned as they are, and so is anything shorter than 18
        // characters.
        if(StringUtil.isEmpty(idCard)){
            return idCard;
        }

        if(idCard.length() < 18){
            return idCard;
        }

        // Keeps the first three and last four characters with eleven asterisks between, so an
        // 18-character number stays 18 characters long and a longer value is shortened to 18.
        StringBuilder builder = new StringBuilder();
        builder.append(idCard.substring(0, 3)).append("***********").append(idCard.substring(idCard.length() - 4));
        return builder.toString();
    }

    public static String hidePhone(String phone){
        // For 11 or more characters the first three are kept, four asterisks replace indexes 3 to
        // 6, and everything from index 7 on is kept: "13800138000" becomes "138****8000". Shorter
        // values, null and empty come back unchanged.
        if (!StringUtil.isEmpty(phone) && phone.length() >= 11) {
            StringBuilder builder = new StringBuilder();
            builder.append(phone.substring(0, 3)).append("****").append(phone.substring(7));
            phone = builder.toString();
        }
        return phone;
    }

    public static boolean isIPAndPort(String string) {
        if (TextUtils.isEmpty(string)) {
            return false;
        }
        String str = string.replaceAll(" ", "");

        String eL = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}:[1-9].*";
        Pattern p = Pattern.compile(eL);
        Matcher m = p.matcher(str);
        return m.matches();
    }



    public static String getChannel(){
        // The channel is read by the Walle library from the installed APK of the running app.
        return WalleChannelReader.getChannel(AppCache.getContext());
    }

    public static boolean isMobile(String mobile){
        if(TextUtils.isEmpty(mobile)){
            return false;
        }

        // Spaces are stripped first, so the spaced form from formatPhone, "138 0013 8000", still
        // passes.
        String phone = mobile.replaceAll(" ", "");
        if(phone.length() < 11){
            return false;
        }

        // The value must be exactly eleven digits beginning with 1, with any second digit, so only
        // the shape is checked; the length check above just returns false early for shorter input.
        String reg = "^(10|11|12|13|14|15|16|17|18|19)\\d{9}$";
        return phone.matches(reg);
    }


    /**
     * 截取音频文件时长字符串
     * @param url
     */
    public static String subAudioDuration(String url) {
        // Takes the text between the last '_' and the last '.', so "voice_15.amr" gives "15". With
        // no '_' the substring starts at the beginning; if there is no '.' or it comes before the
        // '_', substring throws, the exception is printed and "" is returned. Null and empty input
        // also give "".
        String duration = "";
        if(!StringUtil.isEmpty(url)){
            int startIndex = url.lastIndexOf("_");
            int endIndex = url.lastIndexOf(".");
            try {
                duration = url.substring(startIndex + 1, endIndex);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return duration;
    }

    /**
     * Returns the zoom that makes a local image fill the screen width. Each branch that applies
     * gives screen width / image width, e.g. 540 px on a 1080 px screen gives 2.0 and 2160 px
     * gives 0.5. An image exactly as wide as the screen, or narrower and exactly as tall, matches
     * no branch and keeps 1.0, as do an empty path and an undecodable file.
     */
    public static float getInitImageScale( String picUrl){
        float scale =1.0f;
        if(!StringUtil.isEmpty(picUrl)){
            // picUrl should be a local file path; if it does not decode, the scale stays 1.0. The
            // whole bitmap is loaded just to read its size, then recycled below.
            Bitmap bitmap = BitmapFactory.decodeFile(picUrl);
            if(bitmap == null){
                return scale;
            }
            int deviceWidth = AppUtil.getDeviceWidth(AppCache.getContext());
            int deviceHeight = AppUtil.getDeviceHeight(AppCache.getContext());
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            //长图逻辑 拉伸展示
            if(width > deviceWidth && height <= deviceHeight){
                scale = 1.0f * deviceWidth / width;
            }
            if(width <= deviceWidth && height > deviceHeight){
                scale = 1.0f * deviceWidth / width;
            }

            if(width < deviceWidth && height < deviceHeight){
                scale = 1.0f * deviceWidth / width;
            }

            if(width > deviceWidth && height > deviceHeight){
                scale = 1.0f * deviceWidth / width;
            }

            bitmap.recycle();
        }
        // Logs the chosen scale on every call, including the 1.0 fallbacks.
        MaxLog.d("TAG", "图片显示比例：" + scale);
        return scale;
    }

    public static float getInitImageScale(int resId){
        // The size comes from the options' outWidth and outHeight, filled in by the decode call.
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapFactory.decodeResource(AppCache.getContext().getResources(), resId, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int deviceWidth = AppUtil.getDeviceWidth(AppCache.getContext());
        int deviceHeight = AppUtil.getDeviceHeight(AppCache.getContext());

        // 图片高度与屏幕宽度、图片宽度与屏幕高度对比
        if(height > deviceWidth && width > deviceHeight){
            return 1.0f * deviceWidth / height;
        }
        if(height < deviceWidth && width < deviceHeight){
            return 1.0f * deviceWidth / height;
        }
        if(height <= deviceWidth && width > deviceHeight){
            return 1.0f * deviceWidth / height;
        }
        if(height > deviceWidth && width <= deviceHeight){
            return 1.0f * deviceWidth / height;
        }
        return 1.0f;
    }

    public static List<String> getIntervalList(int start, int end){
        // Both ends are included: (1, 3) gives ["1", "2", "3"], and a start greater than the end
        // gives an empty list.
        List<String> list = new ArrayList<>();
        for (int index = start; index <= end; index++){
            list.add(Integer.toString(index));
        }
        return list;
    }

    public static String spliceStringList(List<String> list){
        // Numbers items from 1 with the "、" separator and puts a newline between items but not
        // after the last: ["a", "b"] gives "1、a\n2、b", and an empty list gives "".
        String result = "";
        for (int index = 0; index < list.size(); index++){
            result += (index + 1) + "、" +  list.get(index);
            if(index < list.size() - 1){
                result += "\n";
            }
        }
        return result;
    }


    /**
     * This and the next resource helpers use the application context from AppCache, so that
     * context's current configuration decides the value.
     */
    public static String getString(int resId){
        return AppCache.getContext().getResources().getString(resId);
    }

    public static float getDimension(int resId){
        // Returns the dimension converted to whole pixels, then widened to float.
        return AppCache.getContext().getResources().getDimensionPixelSize(resId);
    }


    public static Drawable getDrawable(int resId){
        return AppCache.getContext().getResources().getDrawable(resId);
    }

    public static String getUUId(){
        // A new random UUID in its standard 36-character string form on each call.
        return UUID.randomUUID().toString();
    }


    public static String getAnswerCode(int index){
        // Maps 0 to "A", 1 to "B" and so on by character code; indexes past 25 give characters
        // that are not letters.
        return String.valueOf( (char)(65 + index));
    }
    public static boolean isUrl( String str){
        if(StringUtil.isEmpty(str)){
            return false;
        }
        Pattern pattern = Pattern.compile("[a-zA-z]+://[^\\s]*");//正则表达式的截取
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();

    }

    public static boolean isUsableCode(String code){
        boolean isUsable = false;
        if(StringUtil.isEmpty(code)){
            return isUsable;
        }
        // A code of at least AppConfig.CODE_LENGTH characters counts as usable; only the length is
        // checked, not the characters.
        int length = code.length();
        if(length == AppConfig.CODE_LENGTH || length > AppConfig.CODE_LENGTH){
            isUsable = true;
        }
        return isUsable;
    }

    public static String getRegAgreement() {
        // Registration consent line: a grey lead-in, then the service-agreement and privacy-policy
        // links joined by a grey "和".
        StringBuilder builder = new StringBuilder();
        //1
        builder.append("<font color=#9B9B9B>");
        builder.append("我已阅读并同意");
        builder.append(" </font>");


        //2
        builder.append("<a href=").append("https://portal.example/operating-activities/index.html#/agreement").append(">");
        builder.append("《用户服务协议》");
        builder.append("</a>");

        //3
        builder.append("<font color=#9B9B9B>");
        builder.append("和");
        builder.append("</font>");

        //4
        builder.append("<a href=").append("https://portal.example/operating-activities/index.html#/privacy").append(">");
        builder.append("《隐私权政策》");
        builder.append("</a>");
        return builder.toString();
    }

    public static String getRescissionAgreement(){
        // Same consent layout with a single link to the account cancellation notice.
        StringBuilder builder = new StringBuilder();
        //1
        builder.append("<font color=#9B9B9B>");
        builder.append("我已阅读并同意");
        builder.append(" </font>");

        //2
        builder.append("<a href=").append("https://portal.example/operating-activities/index.html#/rescission").append(">");
        builder.append("《医家账号注销须知》");
        builder.append("</a>");
        return builder.toString();
    }

    public static String getSuperAssistantAgreement(){
        // Same consent layout with a single link to the assistant service agreement.
        StringBuilder builder = new StringBuilder();
        //1
        builder.append("<font color=#9B9B9B>");
        builder.append("我已阅读并同意");
        builder.append(" </font>");

        //2
        builder.append("<a href=").append("https://portal.example/operating-activities/index.html#/agreement").append(">");
        builder.append("《超能助手服务协议》");
        builder.append("</a>");

        //3
        builder.append("</font>");
        return builder.toString();
    }


    public static int[] getScreenSize(Context context){
        // DisplayMetrics类中属性
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels; // 屏幕宽（像素，如：480px）
        int screenHeight = dm.heightPixels; // 屏幕高（像素，如：800p）
        // Pixel size from the given context's display metrics, returned as {width, height} in that
        // order.
        return new int[]{screenWidth, screenHeight};
    }

    public static void showPositiveDialog(Context context, String msg, String btnStr, boolean cancelable, final View.OnClickListener clickListener){
        // Shows a message dialog with one button; the listener may be null, since the wrapper
        // checks it before forwarding the click and otherwise does nothing itself.
        CommonDialog commonDialog = new CommonDialog(context);
        commonDialog.setMessage(msg);
        commonDialog.setCancelable(cancelable);
        commonDialog.setPositiveButton(btnStr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener != null){
                    clickListener.onClick(v);
                }
            }
        });
        commonDialog.show();
    }

    public static String getTestAliPay(){
        // Returns a fixed, already URL-encoded order string; nothing is built or signed at call
        // time.
        return "alipay_sdk=alipay-sdk-java-dynamicVersionNo&app_id=YOUR_ALIPAY_APP_ID&biz_content=%7B%22body%22%3A%22%E6%88%91%E6%98%AF%E6%B5%8B%E8%AF%95%E6%95%B0%E6%8D%AE%22%2C%22out_trade_no%22%3A%221526615200186%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22subject%22%3A%22App%E6%94%AF%E4%BB%98%E6%B5%8B%E8%AF%95Java%22%2C%22timeout_express%22%3A%2230m%22%2C%22total_amount%22%3A%220.01%22%7D&charset=utf-8&format=json&method=alipay.trade.app.pay&notify_url=%E5%95%86%E6%88%B7%E5%A4%96%E7%BD%91%E5%8F%AF%E4%BB%A5%E8%AE%BF%E9%97%AE%E7%9A%84%E5%BC%82%E6%AD%A5%E5%9C%B0%E5%9D%80&sign=lKqJwPsAjcgRob0PUnGk6XjpIw7K3jphIbzYYnllyDC966M7yEK5fRr0x20twxBdrj4G3u%2BB32Ca9MC9B6ZjoQ%2Bdow08SZdxluen6AtliiA7B9yyTQIlD%2BFc2B1jpZ7EHo2wkSSvZNYMCDcPZneRNI8VnOJncqVAUij6NcMy0PUUPZZ6cnp%2F6NKX87XaoaCMzp%2Fv3BVaxLvLga45qEYNb9kpOaryBQjP8UCLkJKAuaWT88fp5P5bWWVjF0HATG%2BkKF2BlcZOHVVqiOTXbAL96B97aFleQfLprjd6pXO21vXeaLvGK6d%2BF2NPy1ALfwYPT4NEiS6wRLD5lBZyb79bAA%3D%3D&sign_type=RSA2&timestamp=2018-05-18+11%3A46%3A40&version=1.0";
    }
    public static String getLocationPermission(){
        // Permission explanation: a title, a <br> break, then the reason, all in one dark-grey
        // font run.
        StringBuilder builder = new StringBuilder();
        //1
        builder.append("<font color=#4a4a4a>");
        builder.append("位置权限");
        builder.append("<br>");
        builder.append("我们访问您的位置信息，根据您的位置信息为您推荐医生、服务等信息");
        builder.append(" </font>");
        return builder.toString();
    }
    public static String getPhonePermission(){
        // Same layout as getLocationPermission, for the phone permission.
        StringBuilder builder = new StringBuilder();
        //1
        builder.append("<font color=#4a4a4a>");
        builder.append("电话权限");
        builder.append("<br>");
        builder.append("使用设备标识进行消息推送，账户安全风控");
        builder.append(" </font>");
        return builder.toString();
    }



}

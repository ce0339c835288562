package com.fentedor.mediclientcbd.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.zallalio.common.pay.alipay.AliPayReq;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers of the older screens: text checks, today's date, asset files and the error texts of
 * server answers; an instance pays an order through Alipay for a screen.
 */
public class AppUtils {

    private Activity activity;
    private PayListenner payListener;

    public AppUtils(Activity activity) {
        this.activity = activity;
    }

    public void setPayListener(PayListenner payListener) {
        this.payListener = payListener;
    }

    /**
     * Pays the order (its subject, body, number and price in yuan) through Alipay; the listener
     * learns whether it was paid.
     */
    public void pay(String subject, String body, String orderNo, double price) {
        String orderInfo = "out_trade_no=\"" + orderNo + "\"&subject=\"" + subject + "\"&body=\"" + body
                + "\"&total_fee=\"" + price + "\"";
        AliPayReq req = new AliPayReq(activity, orderInfo);
        req.setOnAliPayListener(new AliPayReq.OnAliPayListener() {
            @Override
            public void onPaySuccess(String result) {
                if (payListener != null) {
                    payListener.payResult(true, result);
                }
            }

            @Override
            public void onPayFailure(String result) {
                if (payListener != null) {
                    payListener.payResult(false, result);
                }
            }
        });
        req.send();
    }

    /** Keys under which the server puts an error text, in the order they are looked up. */
    private static final String[] ERROR_KEYS = {"loginMsg", "errorMsg", "errorMessage", "msg"};

    public static boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str) && !"null".equals(str);
    }

    /**
     * The text trimmed, "" for null.
     */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getNowDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    public static String getCurrentDate() {
        return getNowDate();
    }

    /**
     * Screen width (which 0) or height (any other value) in pixels.
     */
    public static int getScreenSize(Activity activity, int which) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return which == 0 ? dm.widthPixels : dm.heightPixels;
    }

    /**
     * Content of a file in the assets folder ("" when it can't be read).
     */
    public static String readJsonFile(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Shows the error text of a server answer as a toast.
     */
    public static void showErrorMessage(Context context, String response) {
        Toast.makeText(context, getErrorMessage(response), Toast.LENGTH_SHORT).show();
    }

    public static void showResponseError(Context context, String response) {
        showErrorMessage(context, response);
    }

    public static void handleErrorResult(Context context, String response) {
        showErrorMessage(context, response);
    }

    /**
     * The first non-empty error text of the answer, or a general message when it has none or is
     * not JSON.
     */
    static String getErrorMessage(String response) {
        try {
            JSONObject json = new JSONObject(response);
            for (String key : ERROR_KEYS) {
                String value = json.optString(key);
                if (isNotEmpty(value)) {
                    return value;
                }
            }
        } catch (Exception e) {
            // not JSON: fall through to the general message
        }
        return "请求失败，请稍后重试";
    }
}

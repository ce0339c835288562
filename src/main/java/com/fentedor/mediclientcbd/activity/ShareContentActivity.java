/*
 * Lets the user edit a text and post it to Sina Weibo through ShareSDK. onCreate initialises the
 * SDK and then calls initViewById. That method reads a ShareModel from the intent extras, fills
 * the editor with its Sina text, its URL and a fixed mention, and adds a watcher that shows how
 * many of 140 characters remain. The right title button opens a progress dialog and calls
 * sinaShare. The platform then reports back through the PlatformActionListener methods, which only
 * forward a message code to handleMessage; handleMessage shows the matching toast, stops the
 * dialog and closes the screen.
 */
package com.fentedor.mediclientcbd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.ShareModel;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.mob.tools.utils.UIHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class ShareContentActivity extends BaseSwileBackActivity implements View.OnClickListener, Handler.Callback, PlatformActionListener {
    private static final String TAG = "ShareContentActivity";
    private TextView tv_title;
    private TextView tv_size;
    private EditText ed_content;
    private ImageButton left;
    private Button right;

    private Intent intent;

    private ShareModel model;

    /**
     * The counter is MAX minus the text length with no clamp, so a 150-character text shows -10.
     */
    private static final int MAX = 140;
    /**
     * Codes passed through the UI handler into handleMessage; they only need to differ from each
     * other.
     */
    private static final int MSG_SHARE_SUCCESS = 0x1;
    private static final int MSG_SHARE_ERROR = 0x3;
    private static final int MSG_SHARE_CANCLE = 0x2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppActivityManager.getInstance().addActivity(this);
        setContentView(R.layout.activity_share_content);
        ShareSDK.initSDK(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        ed_content = (EditText) findViewById(R.id.share_content_content_edittext);
        tv_size = (TextView) findViewById(R.id.share_content_size_textview);
        intent = getIntent();
        // The caller must start this screen with extras that hold a serialized ShareModel under
        // this key; when the model is absent, the editor and the counter keep their layout
        // contents.
        model = (ShareModel) intent.getExtras().getSerializable("ShareModel");
        if (model != null) {
            // The prefill is the Sina text, then the URL, then a fixed mention suffix, joined with
            // no separator between text and URL.
            ed_content.setText(model.getSina_text() + model.getUrl() + " @示例机构");
            // Puts the cursor at the end of the trimmed text, so for text that ends in spaces it
            // lands before those spaces.
            if (!TextUtils.isEmpty(ed_content.getText().toString().trim()))
                ed_content.setSelection(ed_content.getText().toString().trim().length());
            // The first count uses the untrimmed length, e.g. a 100-character prefill shows 40.
            tv_size.setText(MAX - ed_content.getText().toString().length() + "");
        }
        addEditTextLinstener();
    }

    /**
     * 初始化标题
     */
    @Override
    protected void initViewTitle() {
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText(R.string.share_sina);
        left = (ImageButton) findViewById(R.id.left);
        left.setOnClickListener(this);
        right = (Button) findViewById(R.id.right);
        right.setText(R.string.btn_share);
        right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih(); //关闭页面
                break;

            case R.id.right:// 分享
                startDialog(R.string.sharing);
                sinaShare(); // 分享到新浪微博
                break;
            default:
                break;
        }
    }

    /**
     * 添加 输入框 文字改变 监听器
     */
    private void addEditTextLinstener() {
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            // Counts the trimmed text, so leading and trailing spaces use none of the budget; an
            // empty or blank field shows the full 140.
            public void afterTextChanged(Editable s) {
                String tencent = ed_content.getText().toString().trim();
                if (!TextUtils.isEmpty(tencent)) {
                    tv_size.setText(MAX - tencent.length() + "");
                } else {
                    tv_size.setText(MAX + "");
                }
            }
        });
    }

    /**
     * 分享到新浪微博
     */
    private void sinaShare() {
        SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
        // Shares as a web page, and the text sent is the editor content as typed, including any
        // prefilled URL and mention the user kept.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(ed_content.getText().toString());
        sp.setImageUrl(model.getImageUrl()); //设置分享的 缩略图
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        weibo.setPlatformActionListener(this);
        weibo.share(sp);
    }

    /**
     * 新浪微博 被分享成功后 执行的方法
     */
    public void onComplete(Platform plat, int action,
                           HashMap<String, Object> res) {
        // SDK callbacks only post a code, with this activity as the callback; the toast, dialog
        // and finish all happen in handleMessage.
        UIHandler.sendEmptyMessage(MSG_SHARE_SUCCESS, this);
    }

    public void onError(Platform plat, int action, Throwable t) {
        UIHandler.sendEmptyMessage(MSG_SHARE_ERROR, this);
    }

    public void onCancel(Platform plat, int action) {
        UIHandler.sendEmptyMessage(MSG_SHARE_CANCLE, this);
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHARE_SUCCESS: // 分享成功
                ToastUtil.showMessage(R.string.share_completed);
                break;
            case MSG_SHARE_CANCLE: // 分享取消
                ToastUtil.showMessage(R.string.share_canceled);
                break;
            case MSG_SHARE_ERROR: // 分享失败
                ToastUtil.showMessage(R.string.share_failed);
                break;
        }
        // Runs for every message code, so success, cancel and failure all dismiss the progress
        // dialog and close the screen.
        stopDialog();
        finish();
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page tracking ends here and restarts in onResume under the same tag, so each visible
        // period counts as one page view.
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        InputMethodUtils.closeInputMethod(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    /**
     * Back closes the screen with the same animation as the left button and returns false without
     * passing the key to the superclass.
     */
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animFinsih();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}

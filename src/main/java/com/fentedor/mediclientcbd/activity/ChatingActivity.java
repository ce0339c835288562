/*
 * Runs a one-to-one chat screen with the member named in the launch extras. Message pages load
 * through the shared WebSocket manager, and incoming messages arrive as local broadcasts. Outgoing
 * text, image and voice messages are added to the list at once with an in-progress status. Images
 * and recordings are uploaded over HTTP first: each waits in mapImg or mapVideo, keyed by its
 * upload request id, until onSuccess stores the returned file reference and sends it over the
 * socket. Every socket send starts a 30-second TimeCount in map under the message id; the
 * acknowledgement through sendCahtMsgStatus cancels it, and expiry marks the message failed and
 * reconnects. HTTP calls also load the member's name and portrait, the order status that can hide
 * the input bar, and the signing data behind the phone-consultation dialog.
 */
package com.fentedor.mediclientcbd.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.able.HttpRequestCallBack;
import com.fentedor.mediclientcbd.adapter.MessageBodyAdapter;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.chat.ChatMsg;
import com.fentedor.mediclientcbd.chat.ChatSendMsgCallback;
import com.fentedor.mediclientcbd.chat.MediVoicePlayClick;
import com.fentedor.mediclientcbd.chat.MessageBody;
import com.fentedor.mediclientcbd.chat.VoiceRecorder;
import com.fentedor.mediclientcbd.chat.WebScoketHelper;
import com.fentedor.mediclientcbd.chat.WebSocketManager;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.constant.StrRes;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import com.fentedor.mediclientcbd.utils.BitMapUtils;
import com.fentedor.mediclientcbd.utils.DateUtils;
import com.fentedor.mediclientcbd.utils.FileUtils;
import com.fentedor.mediclientcbd.utils.HttpClientUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.NetUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.SelectPictureUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatingActivity extends BaseSwileBackActivity implements ChatSendMsgCallback, HttpRequestCallBack, SwipeRefreshLayout.OnRefreshListener, MessageBodyAdapter.getRepeatChatMsgCallBack {

    /**
     * Stored in buttonType so that a permission result knows which action to resume; only CAMERA
     * is resumed in onActivityResult.
     */
    private static int CAMERA = 1;
    private static int RECORD_AUDIO = 2;

    private MessageBodyAdapter bodyAdapter;
    private TextView tvTitle;
    private ListView listView;
    private EditText mEditTextContent;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Static, so it is shared by every instance; initViewById and onNewIntent overwrite it, and
     * getToUserName returns whichever chat was opened last.
     */
    public static String toUSername;
    private InputMethodManager manager;
    private ImageButton imageBack;
    private Button right;
    private Bundle bundle;
    private MessageBroadCast messageBroadCast;
    private IntentFilter intentFilter;
    private VoiceRecorder voiceRecorder;
    private PowerManager.WakeLock wakeLock;

    /**
     * 拍照/图片
     */
    private ImageView takePictureImgview, pictureImgview;
    private SelectPictureUtils getPicture;
    private LinearLayout send_layout;
    private LinearLayout ll_bottom;
    private RelativeLayout edittext_layout;

    private LinearLayout btnContainer;
    private ImageView micImage;
    private Button btnMore;
    private Button btnEnd;
    private View buttonSetModeKeyboard;
    private View buttonSetModeVoice;
    private View buttonSend;
    private View buttonPressToSpeak;
    private View recordingContainer;
    private View more;
    private TextView recordingHint;
    private TextView tvHint;
    /**
     * Indexed by msg.what in micImageHandler, so any frame index the recorder posts must lie in 0
     * to 13, the fourteen drawables built in initMicImages.
     */
    private Drawable[] micImages;

    /**
     * Request id of the most recent image upload, or -1 when the upload could not start;
     * modifyImageOrVideoMsg acts only on the mapImg entry whose key equals it, and onSuccess sets
     * it to the finished request's id first.
     */
    private int uploadId;
    /**
     * Same role as uploadId, but for voice uploads and mapVideo.
     */
    private int uploadVideo;
    private int type;
    private int buttonType;

    /**
     * Set once any received message is seen and never cleared; while it is true, tvHint stays
     * hidden after a send acknowledgement.
     */
    private boolean isDoctorMessage;
    private boolean isGraphicConsulting;
    private boolean isHomeGo;
    private boolean isOldPersonService;

    /**
     * Static like toUSername; resetUnread turns an empty value into "0", so it is rarely empty
     * after the first pause.
     */
    private static String abstractId;

    /** The member chatted with in the open chat (read by the socket's message handling). */
    public static String getToUserName() {
        return toUSername;
    }

    /** The server's id for the open chat, handed over by the socket's acknowledgement. */
    public static void setAbstractId(String id) {
        abstractId = id;
    }

    //计时
    private TimeCount time;
    /**
     * lists is the adapter's data, which every send, receive and page load changes before a
     * refresh call; list holds only the most recently parsed history page.
     */
    private List<ChatMsg> lists = new ArrayList<>();
    private List<ChatMsg> list = new ArrayList<>();
    /**
     * map pairs a message id with its timeout; mapImg and mapVideo pair an upload request id with
     * the displayed message, using -1 while the id is not yet known.
     */
    private Map<String, TimeCount> map = new HashMap<>();
    private Map<Integer, ChatMsg> mapImg = new HashMap<>();
    private Map<Integer, ChatMsg> mapVideo = new HashMap<>();

    private String path = "";
    private DoctorData user = new DoctorData();
    private DoctorData signDoctorData;
    private OrderData orderData;
    private List<OrderData> listOrder = new ArrayList<>();
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
    private HashMap<String, String> rblMap = new HashMap<>();

    /**
     * Created on the main thread, so frame updates from the recorder are drawn there.
     */
    private Handler micImageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // msg.what selects the animation frame, for example 3 shows the fourth drawable.
            micImage.setImageDrawable(micImages[msg.what]);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // The activity is registered with the app's activity stack before any views are bound.
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        InputMethodUtils.closeInputMethod(this);
        // Clears the unread count on every pause, including when the screen is only covered.
        resetUnread(toUSername);
        // Releases the lock taken on ACTION_DOWN if a recording was interrupted; initViews must
        // have created wakeLock before any pause.
        if (wakeLock.isHeld()) wakeLock.release();
        if (MediVoicePlayClick.isPlaying && MediVoicePlayClick.currentPlayListener != null) {
            // 停止语音播放
            MediVoicePlayClick.currentPlayListener.stopPlayVoice();
        }
        // A recording still running when the screen pauses is thrown away rather than sent; any
        // exception here is ignored.
        try {
            // 停止录音
            if (voiceRecorder.isRecording()) {
                voiceRecorder.discardRecording();
                recordingContainer.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void initViewById() {
        // If there are no extras, toUSername and abstractId keep their static values from an
        // earlier chat.
        bundle = getIntent().getExtras();
        if (null != bundle) {
            toUSername = bundle.getString("memberId");
            abstractId = bundle.getString("abstractId", "");
            isGraphicConsulting = bundle.getBoolean("isGraphicConsulting", false);
            isOldPersonService = bundle.getBoolean("oldPersonService");
            isHomeGo = bundle.getBoolean("is_home_go", false);

        }
        // Logs a different analytics point depending on whether the chat was opened from the home
        // screen.
        if (isHomeGo) {
            RBIUtils.rBIpoint(this, "dis_c_chatconsult_home", rblMap);
        } else {
            RBIUtils.rBIpoint(this, "dis_c_chatconsult_other", rblMap);
        }
        // Must run after the extras are read, because initViewTitle uses isGraphicConsulting to
        // show or hide the right button.
        initViewTitle();
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        listView = (ListView) findViewById(R.id.list);
        tvHint = (TextView) findViewById(R.id.tvHint);
        // The adapter gets the member id and tvHint, so it can also change the hint's visibility.
        bodyAdapter = new MessageBodyAdapter(this, toUSername, tvHint);
        bodyAdapter.setDatas(lists);
        listView.setAdapter(bodyAdapter);
        bodyAdapter.setRepeatChatMsgCallBack(this);
        getPicture = new SelectPictureUtils(this);
        voiceRecorder = new VoiceRecorder(micImageHandler);
        send_layout = (LinearLayout) findViewById(R.id.ll_send_bottom);
        ll_bottom = (LinearLayout) findViewById(R.id.bar_bottom);
        edittext_layout = (RelativeLayout) findViewById(R.id.edittext_layout);
        edittext_layout.setBackgroundResource(R.drawable.input_bar_bg_normal);
        buttonPressToSpeak = findViewById(R.id.btn_press_to_speak);
        mEditTextContent = (EditText) findViewById(R.id.et_sendmessage);
        buttonSetModeVoice = findViewById(R.id.btn_set_mode_voice);
        buttonSetModeKeyboard = findViewById(R.id.btn_set_mode_keyboard);
        recordingContainer = findViewById(R.id.recording_container);
        micImage = (ImageView) findViewById(R.id.mic_image);
        recordingHint = (TextView) findViewById(R.id.recording_hint);
        more = findViewById(R.id.more);
        btnContainer = (LinearLayout) findViewById(R.id.ll_btn_container);
        takePictureImgview = (ImageView) findViewById(R.id.btn_take_picture);
        takePictureImgview.setOnClickListener(this);
        pictureImgview = (ImageView) findViewById(R.id.btn_picture);
        pictureImgview.setOnClickListener(this);
        btnMore = (Button) findViewById(R.id.btn_more);
        btnMore.setOnClickListener(this);
        buttonSend = findViewById(R.id.btn_send);
        buttonSend.setOnClickListener(this);
        tvHint.setVisibility(View.GONE);

        // initViews attaches the text watcher, so it must run before the edit text is pre-filled
        // at the end of this method.
        initViews();
        //广播接收消息
        messageBroadCast = new MessageBroadCast();
        intentFilter = new IntentFilter();
        intentFilter.addAction("com.fentedor.client.chat.message");
        // Registered here and unregistered in onDestroy; messages broadcast while the screen
        // exists go to MessageBroadCast.
        LocalBroadcastManager.getInstance(this).registerReceiver(messageBroadCast, intentFilter);

        // The empty first argument asks for the first page; onRefresh passes the oldest loaded
        // message id to page backward, and results come back through getChatMsgList.
        WebSocketManager.getInsance().getChatMsgList("", toUSername, abstractId, this);
        getMemberMsg();
        getSignDoctor();
        // Setting text fires the watcher attached in initViews, so the hint text makes the send
        // button visible and hides the more button.
        if (isOldPersonService) {
            mEditTextContent.setText(R.string.old_person_service_hint);
        } else {
            mEditTextContent.setText("");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        bundle = intent.getExtras();
        if (null != bundle) {
            toUSername = bundle.getString("memberId");
            abstractId = bundle.getString("abstractId", "");
            // The phone-consultation button is shown for any chat opened this way, whatever
            // isGraphicConsulting was.
            right.setVisibility(View.VISIBLE);

        }
        lists.clear();
        tvTitle.setText("");
        bodyAdapter.setMemberUrl("");
        WebSocketManager.getInsance().getChatMsgList("", toUSername, abstractId, this);
        getMemberMsg();
    }

    @Override
    protected void initViewTitle() {
        tvTitle = (TextView) findViewById(R.id.title);
        imageBack = (ImageButton) findViewById(R.id.left);
        imageBack.setOnClickListener(this);
        right = (Button) findViewById(R.id.right);
        right.setOnClickListener(this);
        right.setText(R.string.tel_cons);
        if (isGraphicConsulting) {
            right.setVisibility(View.VISIBLE);
        } else {
            right.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        initMicImages();
        edittext_layout.requestFocus();
        buttonPressToSpeak.setOnTouchListener(new PressToSpeakListen());
        mEditTextContent.setOnFocusChangeListener(focusChangeListener);
        mEditTextContent.setOnClickListener(clickListener);
        mEditTextContent.addTextChangedListener(textChangedListener);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.chat_swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The wake lock is held only while the press-to-speak button is down.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");

        // Touching the message list hides the keyboard and the more panel.
        onListViewOnthouListener();
    }

    private void initMicImages() {
        // 录音动画图片
        micImages = new Drawable[]{getResources().getDrawable(R.mipmap.record_animate_01),
                getResources().getDrawable(R.mipmap.record_animate_02), getResources().getDrawable(R.mipmap.record_animate_03),
                getResources().getDrawable(R.mipmap.record_animate_04), getResources().getDrawable(R.mipmap.record_animate_05),
                getResources().getDrawable(R.mipmap.record_animate_06), getResources().getDrawable(R.mipmap.record_animate_07),
                getResources().getDrawable(R.mipmap.record_animate_08), getResources().getDrawable(R.mipmap.record_animate_09),
                getResources().getDrawable(R.mipmap.record_animate_10), getResources().getDrawable(R.mipmap.record_animate_11),
                getResources().getDrawable(R.mipmap.record_animate_12), getResources().getDrawable(R.mipmap.record_animate_13),
                getResources().getDrawable(R.mipmap.record_animate_14),};
    }

    @Override
    public void onClick(View v) {
        // The camera button checks the audio and camera permissions first; picking from the
        // gallery does not.
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                RBIUtils.rBIpoint(this, "clk_c_chatconsult_telconsult", rblMap);
                showPhoneDialog();
                break;
            case R.id.btn_more:
                RBIUtils.rBIpoint(this, "clk_c_chatconsult_add", rblMap);
                toggleMore(more);
                break;
            case R.id.btn_send:
                RBIUtils.rBIpoint(this, "clk_c_chatconsult_send", rblMap);
                String s = mEditTextContent.getText().toString();
                sendTextMsg(s);
                break;
            case R.id.btn_take_picture:
                // Stored so that, once the permission screen returns granted, onActivityResult can
                // open the camera again.
                buttonType = CAMERA;
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    getPicture.doGoToPhone(this);
                }
                break;
            case R.id.btn_picture:
                getPicture.doGoToImg(this);
                break;
        }

    }

    /**
     * 启动到权限设置界面
     */
    private void startPermissionsActivity() {
        PermissionActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * Request code for PermissionActivity; onActivityResult matches results to that screen by this
     * value.
     */
    private static final int REQUEST_CODE = 0; // 请求码

    /**
     * 缺失权限提示
     */
    private void permissionLackDialog() {
        // Shown when PermissionActivity reports that permissions were refused; its only button
        // closes the dialog.
        MustDialog mustDialog = new MustDialog(this);
        mustDialog.setMessage(R.string.no_permissions);
        mustDialog.setVisibleIvCancel(true);
        mustDialog.setNegativeButton(R.string.exit_activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        mustDialog.show();
    }

    private void showPhoneDialog() {
        MustDialog mustDialog = new MustDialog(this);
        mustDialog.setMessage("图文咨询说不清楚?");
        mustDialog.setVisibleIvCancel(true);
        mustDialog.setNegativeButton(R.string.phone_consultation, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 1 of the service list supplies the link and id, so fewer than two entries,
                // or signing data that has not loaded yet, only closes the dialog.
                if (signDoctorData == null || signDoctorData.getList() == null || signDoctorData.getList().size() < 2) {
                    dialog.dismiss();
                    return;
                }
                bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.service_introduce));
                bundle.putString("url", ((ServiceProvide) signDoctorData.getList().get(1)).getLink());
                bundle.putInt("type", 31);
                bundle.putBoolean("isSign", signDoctorData.isSign());
                bundle.putBoolean("isShare", true);
                bundle.putString("content", "图文咨询");
                bundle.putString("id", ((ServiceProvide) signDoctorData.getList().get(1)).getId());
                startActivity(WebViewActivity.class, bundle);
                dialog.dismiss();
            }
        });
        mustDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is handled as a picture result; other result codes are checked against
        // REQUEST_CODE for the permission screen.
        if (resultCode == RESULT_OK) {
            String path = "";
            switch (requestCode) {
                case SelectPictureUtils.FLAG_CHOOSE_PHONE:
                    // The camera writes to a fixed temp file; the compressed copy's path is what
                    // gets uploaded and shown.
                    File tempFile = new File(StrRes.IMAGE_CACHE_PATH_3, SelectPictureUtils.localTempImageFileName);
                    path = BitMapUtils.compressionBitmap(tempFile.getAbsolutePath(), this);
                    addImagePath(path);
                    break;
                case SelectPictureUtils.FLAG_CHOOSE_IMG:
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        bundle = new Bundle();
                        // A uri with an authority is resolved through FileUtils; one without is
                        // used as a plain file path.
                        if (!StringUtils.isEmpty(uri.getAuthority())) {
                            path = FileUtils.getUriPath(this, uri);
                        } else {
                            path = uri.getPath();
                        }
                        LogUtils.i(path);
                        path = BitMapUtils.compressionBitmap(path, this);
                        addImagePath(path);
                    }
                    break;
            }
        } else if (requestCode == REQUEST_CODE && resultCode == PermissionActivity.RESULT_DENIED) {
            permissionLackDialog();
        } else if (requestCode == REQUEST_CODE && resultCode == PermissionActivity.RESULT_GRANTED) {
            if (buttonType == CAMERA) {
                getPicture.doGoToPhone(ChatingActivity.this);
            }
        }
        // The superclass also sees every result, after this method has handled it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adds an image message in progress and starts its upload. The message id joins the device id
     * and the current time in milliseconds. The -1 placeholder in mapImg must be in place before
     * uploadImageFile, which re-keys it to the upload's request id.
     */
    private void addImagePath(String path) {
        ChatMsg body = new ChatMsg();
        body.id = Utils.getDeviceId() + DateUtils.getCurrentTimeInMillis();
        body.attach = path;
        body.toUser = toUSername;
        body.type = "2";
        body.last = DateUtils.getCurrentTimeInMillis();
        body.setDirect(MessageBody.Direct.SEND);
        body.setType(MessageBody.MsgType.IMAGE);
        body.setStatus(MessageBody.Status.INPROGRESS);
        lists.add(body);
        mapImg.put(-1, body);
        bodyAdapter.resfreshSlelectLast();
        uploadImageFile(path);
    }

    /**
     * 对ListView的触摸监听，隐藏键盘和更多面板
     */
    private void onListViewOnthouListener() {
        // Returns false, so the list still receives the touch and scrolls.
        listView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideKeyboard();
                more.setVisibility(View.GONE);
                btnContainer.setVisibility(View.GONE);
                return false;
            }
        });
    }

    /**
     * 发送文本消息
     *
     * @param content
     */
    private void sendTextMsg(String content) {
        ChatMsg body = new ChatMsg();
        body.id = Utils.getDeviceId() + DateUtils.getCurrentTimeInMillis();
        body.setContent(content);
        body.toUser = toUSername;
        body.type = "1";
        body.serveId = abstractId;
        // The timeout is in map before the send, so an acknowledgement that comes back straight
        // away can cancel it.
        addMsgTimeOut(body.id);
        body.last = DateUtils.getCurrentTimeInMillis();
        body.setDirect(MessageBody.Direct.SEND);
        body.setType(MessageBody.MsgType.TXT);
        body.setStatus(MessageBody.Status.INPROGRESS);
        lists.add(body);
        bodyAdapter.resfreshSlelectLast();
        // Clearing the box fires the watcher, which swaps the send button back to the more button.
        mEditTextContent.setText("");
        WebSocketManager.getInsance().sendTextMsg(body, this);
    }

    /**
     * 发送图片消息
     *
     * @param msg
     */
    private void sendImageMsg(ChatMsg msg) {
        ChatMsg body = new ChatMsg();
        body.id = msg.id;
        body.serveId = abstractId;
        body.attach = msg.attach;
        body.toUser = toUSername;
        body.type = "2";
        addMsgTimeOut(body.id);
        WebSocketManager.getInsance().sendTextMsg(body, this);
        bodyAdapter.resfreshSlelectLast();
    }

    /**
     * 发送视频消息
     *
     * @param msg
     */
    private void sendVideoMsg(ChatMsg msg) {
        ChatMsg body = new ChatMsg();
        body.id = msg.id;
        body.serveId = abstractId;
        body.attach = msg.attach;
        body.toUser = toUSername;
        body.type = "3";
        body.medialen = msg.medialen;
        addMsgTimeOut(body.id);
        WebSocketManager.getInsance().sendTextMsg(body, this);
        bodyAdapter.resfreshSlelectLast();
    }

    /**
     * 添加消息下标，超过设置时间没有收到服务器主动关闭消息
     *
     * @param id
     */
    private void addMsgTimeOut(String id) {
        time = new TimeCount(30000, 1000);
        time.start();
        map.put(id, time);
    }

    /**
     * 消息发送状态
     *
     * @param msgId
     * @param isSuccess
     */
    @Override
    public void sendCahtMsgStatus(String msgId, boolean isSuccess) {
        LogUtils.i("TAG", isSuccess + "==确认消息" + msgId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isDoctorMessage) {
                    tvHint.setVisibility(View.VISIBLE);
                }
            }
        });
        // Stopping the timer keeps TimeCount.onFinish from later marking this message failed.
        if (map.containsKey(msgId)) {
            map.get(msgId).cancel();
            map.remove(msgId);
        }
        if (isSuccess) {
            // Success marks only the first entry with this id that is still in progress.
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).id.equals(msgId) && lists.get(i).getStatus() == MessageBody.Status.INPROGRESS) {
                    lists.get(i).setStatus(MessageBody.Status.SUCCESS);
                    break;
                }
            }

            bodyAdapter.resfreshSlelectLast();
        } else {
            // A failed acknowledgement marks every entry still in progress as failed, not only
            // msgId.
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i).getStatus() == MessageBody.Status.INPROGRESS) {
                    lists.get(i).setStatus(MessageBody.Status.FAIL);
                }
            }
            bodyAdapter.resfreshSlelectLast();
        }
    }


    @Override
    public void getChatMsgList(String msgs, boolean isSuccess) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        if (msgs == null) {
            tvHint.setVisibility(View.GONE);
        } else {
            list.clear();
            // JsonUtils receives the user's own member id along with the payload; list then refers
            // to the newly returned page.
            list = JsonUtils.getChatMsgList(msgs, sharePreUtils.getMemberId());
            if (list.size() == 0) {
                tvHint.setVisibility(View.GONE);
            }
            if (list.size() > 0) {
                lists.addAll(0, list);
                int l;
                // Caps the scan at ten: with 25 messages loaded only indices 0 to 9 are checked,
                // and with 4 all four are checked.
                if (lists.size() > 10) {
                    l = 10;
                } else {
                    l = lists.size();
                }
                for (int i = 0; i < l; i++) {

                    if (lists.get(i).direct == MessageBody.Direct.RECEIVE) {
                        isDoctorMessage = true;
                        break;
                    }
                }
                if (isDoctorMessage) {
                    tvHint.setVisibility(View.GONE);
                } else {
                    tvHint.setVisibility(View.VISIBLE);
                }
                // Keeps the last message of the newly inserted page in view, so the user stays
                // where the older page joins the messages already shown.
                bodyAdapter.refreshSeekTo(list.size() - 1);
            }
        }

    }

    @Override
    public void onRefresh() {
        // The oldest loaded message's id is the paging cursor; with nothing loaded, the spinner is
        // simply stopped.
        if (lists.size() > 0) {
            String msgId = lists.get(0).id;
            WebSocketManager.getInsance().getChatMsgList(msgId, toUSername, abstractId, this);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }

    }

    /**
     * 上传图片
     *
     * @param path
     */
    private void uploadImageFile(String path) {
        StringBuilder sb = new StringBuilder();
        RequestParams params = new RequestParams();
        params.put("suffix", "jpg");
        params.put("type", "聊天");
        File file = new File(path);
        sb.append("https://m.clinic-app.example").append("/upload/img/");
        uploadId = HttpClientUtils.getInstance().uploadFile(this, file, params, sb.toString(), false, this);
        if (uploadId == -1) {
            modifyImageOrVideoMsg("", false, 1);
        } else {
            mapImg.put(uploadId, mapImg.remove(-1));
        }
    }

    /**
     * 上传语音
     *
     * @param path
     */
    private void uploadVoideoFile(String path) {
        StringBuilder sb = new StringBuilder();
        RequestParams params = new RequestParams();
        params.put("suffix", "amr");
        params.put("type", "语音");
        File file = new File(path);
        sb.append("https://m.clinic-app.example").append("/upload/stream/");
        uploadVideo = HttpClientUtils.getInstance().uploadFile(this, file, params, sb.toString(), false, this);
        if (uploadVideo == -1) {
            modifyImageOrVideoMsg("", false, 2);
        } else {
            mapVideo.put(uploadVideo, mapVideo.remove(-1));
        }
    }

    @Override
    public void onSuccess(boolean isSuccess, String json, int id) {
        if (mapImg.containsKey(id)) {
            uploadId = id;
            if (isSuccess) {
                String s = JsonUtils.getUploadFile(json);
                LogUtils.i("TAG", "上传图片成功" + s);
                modifyImageOrVideoMsg(s, true, 1);
            } else {
                LogUtils.i("TAG", "上传图片失败");
                modifyImageOrVideoMsg("", false, 1);
            }
        }
        if (mapVideo.containsKey(id)) {
            uploadVideo = id;
            if (isSuccess) {
                String s = JsonUtils.getUploadFile(json);
                LogUtils.i("TAG", "上传语音成功" + s);
                modifyImageOrVideoMsg(s, true, 2);
            } else {
                LogUtils.i("TAG", "上传语音失败");
                modifyImageOrVideoMsg("", false, 2);
            }
        }
    }

    /**
     * 修改是否修改图片成功
     *
     * @param str
     * @param isSuccess
     * @param type
     */
    private void modifyImageOrVideoMsg(String str, boolean isSuccess, int type) {
        switch (type) {
            case 1:
                if (isSuccess) {
                    ChatMsg msg;
                    if (mapImg != null && mapImg.size() > 0) {
                        Set<Map.Entry<Integer, ChatMsg>> entry = mapImg.entrySet();
                        Iterator<Map.Entry<Integer, ChatMsg>> iterator = entry.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, ChatMsg> entrymap = iterator.next();
                            msg = (ChatMsg) entrymap.getValue();
                            if (msg != null && entrymap.getKey() == uploadId) {
                                msg.attach = str;
                                sendImageMsg(msg);
                                iterator.remove();
                            }
                        }
                    }
                } else {
                    if (mapImg != null && mapImg.size() > 0) {
                        int a = lists.size();
                        Set<Map.Entry<Integer, ChatMsg>> e = mapImg.entrySet();
                        Iterator<Map.Entry<Integer, ChatMsg>> iterator = e.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, ChatMsg> entrymap = iterator.next();
                            int k = entrymap.getKey();
                            // a > 0 skips the change when no messages are shown; the key is
                            // unboxed before the comparison with uploadId.
                            if (a > 0 && k == uploadId) {
                                if (entrymap.getValue().getStatus() == MessageBody.Status.INPROGRESS) {
                                    entrymap.getValue().setStatus(MessageBody.Status.FAIL);
                                }
                                iterator.remove();
                            }
                        }
                        bodyAdapter.resfreshSlelectLast();
                    }
                }
                break;
            case 2:
                if (isSuccess) {
                    if (mapVideo != null && mapVideo.size() > 0) {
                        Set<Map.Entry<Integer, ChatMsg>> entry = mapVideo.entrySet();
                        ChatMsg msg;
                        Iterator<Map.Entry<Integer, ChatMsg>> iterator = entry.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, ChatMsg> entrymap = iterator.next();
                            msg = (ChatMsg) entrymap.getValue();
                            if (msg != null && entrymap.getKey() == uploadVideo) {
                                msg.attach = str;
                                sendVideoMsg(msg);
                                iterator.remove();
                            }
                        }
                    }
                } else {
                    if (mapVideo != null && mapVideo.size() > 0) {
                        int a = lists.size();
                        Set<Map.Entry<Integer, ChatMsg>> e = mapVideo.entrySet();
                        Iterator<Map.Entry<Integer, ChatMsg>> iterator = e.iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<Integer, ChatMsg> entrymap = iterator.next();
                            int k = entrymap.getKey();
                            if (a > 0 && k == uploadVideo) {
                                if (entrymap.getValue().getStatus() == MessageBody.Status.INPROGRESS) {
                                    entrymap.getValue().setStatus(MessageBody.Status.FAIL);
                                }
                                iterator.remove();
                            }
                        }
                        bodyAdapter.resfreshSlelectLast();
                    }
                }
                break;
        }

    }

    @Override
    public void getRepeatChatMsg(int position) {
        ChatMsg msg = lists.get(position);
        if (msg != null) {
            ChatMsg body;
            switch (msg.getType()) {
                case TXT:
                    lists.remove(position);
                    sendTextMsg(msg.getContent());
                    break;
                case IMAGE:
                    lists.remove(position);
                    if (msg.attach.contains("http:")) {
                        sendImageMsg(msg);
                    } else {
                        body = new ChatMsg();
                        body.id = Utils.getDeviceId() + DateUtils.getCurrentTimeInMillis();
                        body.attach = msg.attach;
                        body.toUser = toUSername;
                        body.type = "2";
                        body.last = DateUtils.getCurrentTimeInMillis();
                        body.setDirect(MessageBody.Direct.SEND);
                        body.setType(MessageBody.MsgType.IMAGE);
                        body.setStatus(MessageBody.Status.INPROGRESS);
                        lists.add(body);
                        mapImg.put(-1, body);
                        bodyAdapter.resfreshSlelectLast();
                        uploadImageFile(msg.attach);
                    }
                    break;
                case VIDEO:
                    lists.remove(position);
                    if (msg.attach.contains("http:")) {
                        sendVideoMsg(msg);
                    } else {
                        body = new ChatMsg();
                        body.id = Utils.getDeviceId() + DateUtils.getCurrentTimeInMillis();
                        body.attach = msg.attach;
                        body.toUser = toUSername;
                        body.type = "3";
                        body.medialen = msg.medialen;
                        body.last = DateUtils.getCurrentTimeInMillis();
                        body.setDirect(MessageBody.Direct.SEND);
                        body.setType(MessageBody.MsgType.VIDEO);
                        body.setStatus(MessageBody.Status.INPROGRESS);
                        lists.add(body);
                        mapVideo.put(-1, body);
                        bodyAdapter.resfreshSlelectLast();
                        uploadVoideoFile(msg.attach);
                    }
                    break;
            }
        }
    }

    /**
     * 获取签约信息
     */
    private void getSignDoctor() {
        // Loads the signing data that showPhoneDialog reads; until it arrives, the dialog's button
        // only closes itself.
        StringBuilder sb = new StringBuilder();
        sb.append("https://m.clinic-app.example").append("/homePage/showAgr/");
        RequestParams params = new RequestParams();
        HttpClientUtils.getInstance().httpGet(this, sb.toString(), params, false, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String json, int type) {
                if (isSuccess) {
                    signDoctorData = JsonUtils.getSignDocDetails(signDoctorData, json);
                }
            }
        });
    }

    /**
     * 获取用户信息
     */
    private void getMemberMsg() {
        // Fetches the member's name and portrait for the title and adapter. When abstractId is
        // present and not "-1", it also loads the order: empty status text hides the input bar,
        // the finished label hides both the bar and the hint, and any other text shows the bar.
        StringBuilder sb = new StringBuilder();
        sb.append("https://m.clinic-app.example").append("/member/getMemberInfo/");
        RequestParams params = new RequestParams();
        params.put("memberId", toUSername);
        HttpClientUtils.getInstance().httpGet(this, sb.toString(), params, false, new HttpRequestCallBack() {
            @Override
            public void onSuccess(boolean isSuccess, String json, int type) {
                if (isSuccess) {
                    user = JsonUtils.getUserInfo(user, json);
                    tvTitle.setText(user.getRealname());
                    bodyAdapter.setMemberUrl(user.getPortrait());
                    bodyAdapter.resfreshSlelectLast();
                }
            }

        });

        if (!StringUtils.isEmpty(abstractId) && !abstractId.equals("-1")) {
            sb = new StringBuilder();
            sb.append("https://m.clinic-app.example").append("/patient/orderDetail/");
            params = new RequestParams();
            params.put("abstractId", abstractId);
            HttpClientUtils.getInstance().httpGet(this, sb.toString(), params, false, new HttpRequestCallBack() {
                @Override
                public void onSuccess(boolean isSuccess, String json, int type) {
                    if (isSuccess) {
                        orderData = JsonUtils.getOrderDetails(orderData, json);
                        if (orderData != null) {
                            if (!StringUtils.isEmpty(orderData.getStatusText())) {
                                if (orderData.getStatusText().equals("已完成")) {
                                    ll_bottom.setVisibility(View.GONE);
                                    tvHint.setVisibility(View.GONE);
                                } else {
                                    ll_bottom.setVisibility(View.VISIBLE);
                                }
                            } else {
                                ll_bottom.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        }

    }

    public ListView getListView() {
        return listView;
    }

    /**
     * The parameter has the same name as the field and is always passed that field, so both refer
     * to the same panel. Opening the panel hides the keyboard; closing it forces the keyboard
     * open.
     */
    private void toggleMore(View more) {
        if (more.getVisibility() == View.GONE) {
            manager.hideSoftInputFromWindow(more.getWindowToken(), 0);
            this.more.setVisibility(View.VISIBLE);
            btnContainer.setVisibility(View.VISIBLE);
        } else if (this.more.getVisibility() == View.VISIBLE) {
            manager.showSoftInput(mEditTextContent, InputMethodManager.SHOW_FORCED);
            more.setVisibility(View.GONE);
            btnContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Switches to hold-to-talk: hides the text box and the tapped view, and shows the keyboard
     * toggle, the more button and the button container.
     */
    public void setModeVoice(View view) {
        hideKeyboard();
        edittext_layout.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        buttonSetModeKeyboard.setVisibility(View.VISIBLE);
        buttonSend.setVisibility(View.GONE);
        btnMore.setVisibility(View.VISIBLE);
        buttonPressToSpeak.setVisibility(View.VISIBLE);
        btnContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Switches back to typing, hiding the tapped view. The same empty-text rule as the watcher
     * chooses between the send button and the more button.
     */
    public void setModeKeyboard(View view) {
        edittext_layout.setVisibility(View.VISIBLE);
        more.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        buttonSetModeVoice.setVisibility(View.VISIBLE);
        mEditTextContent.requestFocus();
        buttonPressToSpeak.setVisibility(View.GONE);
        if (TextUtils.isEmpty(mEditTextContent.getText())) {
            btnMore.setVisibility(View.VISIBLE);
            buttonSend.setVisibility(View.GONE);
        } else {
            btnMore.setVisibility(View.GONE);
            buttonSend.setVisibility(View.VISIBLE);
        }

    }

    private void hideKeyboard() {
        // The keyboard is only hidden when the window's soft input state is not already set to
        // hidden and some view has focus.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    // 按住说话录音监听
    class PressToSpeakListen implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            RBIUtils.rBIpoint(ChatingActivity.this, "clk_c_chatconsult_voice", rblMap);
            buttonType = RECORD_AUDIO;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning false here means the rest of this gesture is not delivered to this
                    // listener.
                    if (!FileUtils.isSdcardExist()) {
                        ToastUtil.showMessage("需要SD卡才能发送语音");
                        return false;
                    }
                    try {
                        v.setPressed(true);
                        wakeLock.acquire();
                        // Any voice clip that is playing is stopped before the microphone is
                        // taken.
                        if (MediVoicePlayClick.isPlaying)
                            MediVoicePlayClick.currentPlayListener.stopPlayVoice();
                        voiceRecorder.startRecording(null, toUSername, getApplicationContext());
                        recordingContainer.setVisibility(View.VISIBLE);
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    } catch (Exception e) {
                        e.printStackTrace();
                        v.setPressed(false);
                        if (wakeLock.isHeld())
                            wakeLock.release();
                        if (voiceRecorder != null)
                            voiceRecorder.discardRecording();
                        recordingContainer.setVisibility(View.INVISIBLE);
                        ToastUtil.showMessage("录音失败请重试");
                        return false;
                    }

                    return true;
                case MotionEvent.ACTION_MOVE: {
                    // y is relative to the button, so a negative value means the finger has moved
                    // above its top edge.
                    if (event.getY() < 0) {
                        recordingHint.setText(getString(R.string.release_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    } else {
                        recordingHint.setText(getString(R.string.move_up_to_cancel));
                        recordingHint.setBackgroundColor(Color.TRANSPARENT);
                    }
                    return true;
                }
                case MotionEvent.ACTION_UP:
                    v.setPressed(false);
                    recordingContainer.setVisibility(View.INVISIBLE);
                    if (wakeLock.isHeld())
                        wakeLock.release();
                    // The finger position on release decides between discarding the clip and
                    // sending it, using the same negative-y test as ACTION_MOVE.
                    if (event.getY() < 0) {
                        // discard the recorded audio.
                        voiceRecorder.discardRecording();

                    } else {
                        // stop recording and send voice file
                        String noPermissionMessage = "无录音权限";
                        String tooShortMessage = "录音时间太短";
                        try {
                            int length = voiceRecorder.stopRecoding();
                            // A positive length is sent. The value -1011 shows the no-permission
                            // toast; zero and every other value show the too-short toast.
                            if (length > 0) {
                                String path = voiceRecorder.getVoiceFilePath();
                                ChatMsg body = new ChatMsg();
                                body.id = Utils.getDeviceId() + DateUtils.getCurrentTimeInMillis();
                                body.attach = path;
                                body.toUser = toUSername;
                                body.type = "3";
                                body.medialen = String.valueOf(length);
                                body.last = DateUtils.getCurrentTimeInMillis();
                                body.setDirect(MessageBody.Direct.SEND);
                                body.setType(MessageBody.MsgType.VIDEO);
                                body.setStatus(MessageBody.Status.INPROGRESS);
                                lists.add(body);
                                // Uses the -1 placeholder, which uploadVoideoFile re-keys to the
                                // request id, as in addImagePath.
                                mapVideo.put(-1, body);
                                bodyAdapter.resfreshSlelectLast();
                                uploadVoideoFile(path);
                            } else if (length == -1011) {
                                ToastUtil.showMessage(noPermissionMessage);
                            } else {
                                ToastUtil.showMessage(tooShortMessage);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showMessage(tooShortMessage);
                        }
                    }
                    return true;
                // Any other action, such as a cancel, only hides the overlay and returns false.
                default:
                    recordingContainer.setVisibility(View.INVISIBLE);
                    return false;
            }
        }
    }

    public void editClick() {
        // Scrolls to the newest message and closes the more panel if it is open.
        listView.setSelection(listView.getCount() - 1);
        if (more.getVisibility() == View.VISIBLE) {
            more.setVisibility(View.GONE);
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Tapping the box marks it active and closes the more panel and its button container.
            edittext_layout.setBackgroundResource(R.drawable.input_bar_bg_active);
            more.setVisibility(View.GONE);
            btnContainer.setVisibility(View.GONE);
        }
    };

    public TextWatcher textChangedListener = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty box shows the more button and any text shows send, so the send button is
            // hidden while there is nothing to send.
            if (!TextUtils.isEmpty(s)) {
                btnMore.setVisibility(View.GONE);
                buttonSend.setVisibility(View.VISIBLE);
            } else {
                btnMore.setVisibility(View.VISIBLE);
                buttonSend.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only the input bar's background follows the focus.
            if (hasFocus) {
                edittext_layout.setBackgroundResource(R.drawable.input_bar_bg_active);
            } else {
                edittext_layout.setBackgroundResource(R.drawable.input_bar_bg_normal);
            }
        }
    };

    /**
     * 消息广播接收者
     */
    private class MessageBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast message is appended at the end of lists, and the list jumps to it; a
            // received message also sets isDoctorMessage and hides the hint.
            if (intent.getAction().equals("com.fentedor.client.chat.message")) {
                bundle = intent.getExtras();
                if (null != bundle) {
                    ChatMsg body = (ChatMsg) bundle.getSerializable("data");
                    if (null != body) {
                        if (body.direct == MessageBody.Direct.RECEIVE) {
                            isDoctorMessage = true;
                            tvHint.setVisibility(View.GONE);
                        }
                        lists.add(body);
                        listView.setSelection(lists.size() - 1);
                        bodyAdapter.resfreshSlelectLast();
                    }
                }
            }
        }
    }

    /**
     * Per-message send timeout. When it expires, each message in lists whose map entry is this
     * exact timer and is still in progress is marked failed. If the network is up, the socket is
     * then dropped and reconnected.
     */
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            LogUtils.i("TAG", map.size() + "倒计时");
            if (map != null && map.size() > 0) {
                for (int j = 0; j < lists.size(); j++) {
                    String id = lists.get(j).id;
                    // Compares by identity, so an id whose timer was replaced by a later send is
                    // handled only by that later timer.
                    if (map.get(id) == TimeCount.this) {
                        if (lists.get(j).getStatus() == MessageBody.Status.INPROGRESS) {
                            lists.get(j).setStatus(MessageBody.Status.FAIL);
                        }
                    }
                }
                bodyAdapter.refresh();
            }
            // 超时后重新连接WebSocket
            if (NetUtils.isOpenNetwork()) {
                WebSocketManager.getInsance().setWebSocket(null);
                WebScoketHelper.getInstance().ConnectWebScoket(ChatingActivity.this);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the screen's closing animation and reports the key as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animFinsih();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending timeout so none fires after the screen is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(messageBroadCast);
        for (TimeCount t : map.values()) {
            t.cancel();
        }
        map.clear();
    }

    /**
     * Tells the server to clear the unread count for this member and order. An empty abstractId is
     * sent as "0" and also stored, and the response is ignored because no callback is passed.
     */
    public void resetUnread(String memId) {
        RequestParams params = new RequestParams();
        if (StringUtils.isEmpty(abstractId)) {
            abstractId = "0";
        }
        params.put("abstractId", abstractId + "");
        params.put("memberId", memId);
        StringBuilder sb = new StringBuilder();
        sb.append("https://m.clinic-app.example").append("/msg/reset/unread/");
        HttpClientUtils.getInstance().httpGet(this, sb.toString(), params, false, null);

    }

}

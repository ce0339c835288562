/*
 * Runs one member's chat with a doctor: a list of messages kept on the device, updated from the
 * server and sent to it. `messages` is the shown list, shared by reference with `ChatAdapter`, and
 * `historyMessages` holds the stored messages, which are moved into the front of `messages` ten at
 * a time as the user pulls down. A sent message is first added and saved locally with status 2
 * (sending); then `sendMessageToServer` posts it, and `MemberSendCallback` records the outcome
 * through `updateSendStatus`. New messages are polled: each reply to a non-paging list request
 * posts handler message 1 after `REFRESH_INTERVAL`, and that message starts the next request.
 * `chatType` (1 to 4, from the intent) picks the endpoints, request parameters, sender role and
 * whether the picture menu shows.
 */
package com.fentedor.mediclientcbd.activity;

import com.fentedor.mediclientcbd.util.ResponseParser;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclient.android.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.bean.ChatMessage;
import com.fentedor.mediclientcbd.model.DoctorInfo;
import com.fentedor.mediclientcbd.db.ChatDataManager;
import com.fentedor.mediclientcbd.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.util.ApiResponseListener;
import com.fentedor.mediclientcbd.util.AppUtils;
import com.fentedor.mediclientcbd.util.ImagePicker;
import com.fentedor.mediclientcbd.util.NetworkHelper;
import com.fentedor.mediclientcbd.util.RequestManager;
import com.tencent.mm.ui.MMPullDownView;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Every request passes its own callback object, so results arrive in the nested callback classes
 * rather than in this activity's own onRequestResult.
 */
public class ChatingActivtiy extends BaseSwileBackActivity implements View.OnClickListener,ApiResponseListener{

	/**
	 * Chat types 1 to 3 use the public-doctor consult endpoints and type 4 the doctor consult
	 * ones; the Img variants are used only for picture messages of types 3 and 4.
	 */
	private final static String URL_CHATTING = "http://m.clinic.example/mobile/cbd/consult_public_doctor_content/member_list";
	private final static String URL_DOCTOR_CHATTING = "http://m.clinic.example/mobile/cbd/consult_doctor/member_list";
	private final static String MEMBER_ADD_CONSULT = "http://m.clinic.example/mobile/cbd/consult_public_doctor/member_add";
	private final static String MEMBER_ADD_IMG_CONSULT = "http://m.clinic.example/mobile/cbd/consult_public_doctor/member_addImg";
	private final static String MEMBER_ADD_DOCTOR_CONSULT = "http://m.clinic.example/mobile/cbd/consult_doctor/member_add";
	private final static String MEMBER_ADD_IMG_DOCTOR_CONSULT = "http://m.clinic.example/mobile/cbd/consult_doctor/member_addImg";
	private final static String URL_UPDATE_STATUS = "http://m.clinic.example/mobile/cbd/consult_public_doctor/updateStatus";
	private final static String URL_DOCTOR_UPDATE_STATUS = "http://m.clinic.example/mobile/cbd/consult_doctor/updateStatus";
	/**
	 * Three minutes in milliseconds (180000), the gap that updateTimeStamps needs before it labels
	 * another message with its time.
	 */
	private final static int TIME_DIFFRENCE = 3*60*1000;
	private TextView titleView,hospitalNameView,doctorNameView;
	private ImageView backView,addMoreView,headImageView;
	LinearLayout evaluationLayout,bottomLayout;
	LinearLayout moreLayout;
	private TextView pictureButton,photoButton,sendView;
	EditText messageEdit;
	private Button evaluationButton;
	MMPullDownView pullDownView;
	ListView listView;
	private View headerView;
	ChatAdapter chatAdapter;
	/**
	 * Kept in step with moreLayout's visibility and addMoreView's icon by onClick and hideInput.
	 */
	private boolean moreMenuShown = false;
	InputMethodManager inputMethodManager;
	NetworkHelper sessionManager;
	/**
	 * Raw list of ChatMessage; the adapter holds this same list object, so each change shows after
	 * notifyDataSetChanged.
	 */
	List messages = new ArrayList();
	private Bundle extrasBundle;
	private ImagePicker imagePicker;
	DoctorInfo doctorInfo;
	private int doctorId = 0;
	public Handler handler;
	/**
	 * Count of leading entries in historyMessages not yet moved into messages;
	 * loadPreviousMessages takes up to ten from the end of that span.
	 */
	int remainingHistory = 0;
	ArrayList historyMessages = new ArrayList();
	/**
	 * Local ids of the messages created by addMessage, one appended per message.
	 */
	private List sentMessageIds = new ArrayList();
	int chatType = 0;
	private int pageNumber = 1;
	/**
	 * Set from chatType in initViews (0 for type 1, 1 for types 2 and 3, 2 for type 4); stored on
	 * new messages and used to select stored messages.
	 */
	int senderRole = 0;
	ChatDataManager chatDataManager;
	/**
	 * Rises by the size of each page appended and falls by each older page prepended;
	 * loadPreviousMessages uses it as the list position to scroll to.
	 */
	int historyOffset = 0;
	/**
	 * Decremented once per finished send in updateSendStatus and incremented per resend;
	 * updateTimeStamps copies it onto the last text message.
	 */
	int pendingCount = -1;
	int evaluationId = 0;
	/**
	 * When true the bottom input bar is hidden, so nothing can be sent.
	 */
	boolean isWatching = false;

	private AbsListView.OnScrollListener scrollListener;
	private MMPullDownView.OnRefreshAdapterDataListener refreshListener;
	private MMPullDownView.OnListViewTopListener pullDownListener;
	private MMPullDownView.OnListViewBottomListener pullLoadListener;
	private AdapterView.OnItemClickListener itemClickListener;
	private View.OnTouchListener touchListener;
	
	/**
	 * The listeners only hold this activity and read its fields when called, so building them
	 * before onCreate is fine; the handler runs on the main looper.
	 */
	public ChatingActivtiy() {
		scrollListener = new ScrollListener(this);
		refreshListener = new PullRefreshListener(this);
		pullLoadListener = new PullLoadListener(this);
		pullDownListener = new PullDownListener(this);
		itemClickListener = new ItemClickListener(this);
		touchListener = new TouchListener(this);
		handler = new MessageHandler(this);// new message handler
	}
	
	/**
	 * The new id is one more than the id of the last stored message (last stored 41 gives 42), and
	 * the time is the current milliseconds as a string; viewPath must not be null because isEmpty
	 * is called on it.
	 */
	private int addMessage(String text,String viewPath)
	{
		ChatMessage chatMessage = new ChatMessage();
		chatMessage.id = chatDataManager.getLastMessage().id+1;
		chatMessage.time = String.valueOf(Calendar.getInstance().getTimeInMillis());
		chatMessage.content = text;
		chatMessage.imagePath = viewPath;
		chatMessage.contentType = 0;
		// An empty path means a text message (type 0), any other path a picture (type 2).
		if(viewPath.isEmpty())
		{
			chatMessage.contentType = 0;
		}else
		{
			chatMessage.contentType = 2;
		}
		chatMessage.doctorId = new StringBuilder(String.valueOf(doctorId)).toString();
		// Status 2 means still sending; the send callback later sets 1 (sent) or 0 (failed, shown
		// with a resend mark).
		chatMessage.sendStatus = 2;
		chatMessage.senderRole = senderRole;
		chatMessage.userId = sessionManager.getUserId();
		messages.add(chatMessage);
		updateTimeStamps();
		chatAdapter.notifyDataSetChanged();
		// The adapter seen here includes the header view, so count minus one is the last message
		// row.
		listView.setSelection(listView.getAdapter().getCount() - 1);
		// Saved before the request is made, so the message is kept even if the send never
		// finishes.
		chatDataManager.saveMessage(chatMessage);
		sentMessageIds.add(Integer.valueOf(chatMessage.id));
		// The caller passes this id to sendMessageToServer so the callback can find the same
		// entry.
		return chatMessage.id;
	}
	
	// scales the image down to fit the given size and writes a JPEG copy next to the original
	private static File compressImage(String fname, int width, int height)
    {
        File file = null;
        BufferedOutputStream bufferedoutputstream = null;
        try
        {
            // This first decode reads only the dimensions, without loading pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(fname, options);
            int max = options.outWidth;
            int may = options.outHeight;
            double scale = 0.0D;
            // A scale is worked out only when both sides reach the bounds; otherwise scale stays 0
            // and the image is decoded at full size (inSampleSize 1).
            if(max >= width && may >=height){
            	if(max>may)
                {
                    // Example: a 3000x2000 image against 1080x1920 gives scale 2.78, width 1080
                    // and height 720, and inSampleSize 3, which the decoder may round down to a
                    // power of two.
                    scale = (double)max / (double)width;
                    may = (int)((double)may / scale);
                    max = width;
                } else
                {
                    scale = (double)may / (double)height;
                    max = (int)((double)max / scale);
                    may = height;
                }
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = (int)scale + 1;
            options.inJustDecodeBounds = false;
            options.outHeight = may;
            options.outWidth = max;
            // The copy is the original path with "1" appended, so "/p/a.jpg" becomes "/p/a.jpg1",
            // and each call for the same picture overwrites it.
            file = new File((new StringBuilder(String.valueOf(fname))).append(1).toString());
            bufferedoutputstream = new BufferedOutputStream(new FileOutputStream(file));
            Bitmap bitmap = BitmapFactory.decodeFile(fname, options);
            // Quality 100 keeps JPEG loss as low as the format allows; the size is reduced only by
            // sampling.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bufferedoutputstream);
            bufferedoutputstream.flush();
            bufferedoutputstream.close();
        }
        catch(Exception exception)
        {
            // Any exception, including a null bitmap from an unreadable file, ends here: the
            // stream is closed and null tells the caller to mark the message failed.
            if(bufferedoutputstream != null)
            {
                try
                {
                    bufferedoutputstream.close();
                }
                catch(IOException ioexception)
                {
                }
            }
            return null;
        }
        return file;
    }
	
	final void updateSendStatus(int msgId, int msgType, String responseStr, boolean success) {

		// Finds the entry by local id; the loop stops at the first match.
		for (int i = 0; i < messages.size(); i++) {
			if (((ChatMessage) messages.get(i)).id == msgId) {
				// On success the entry is saved again with status 1 and its server id; on failure
				// only the in-memory status becomes 0.
				if (success) {
					((ChatMessage) messages.get(i)).sendStatus = 1;
					// the server's id of the message, so that its copy in the list is known as shown
					((ChatMessage) messages.get(i)).serverId = ResponseParser.getString(responseStr, "id");
					chatDataManager.saveMessage((ChatMessage) messages.get(i));
				} else
					((ChatMessage) messages.get(i)).sendStatus = 0;
				messages.get(i);
				// Picture sends (type 2) keep their path so a resend from AdapterCallback can
				// upload the same file; text sends clear it.
				if (msgType != 2 && msgType != 3)
					((ChatMessage) messages.get(i)).imagePath = "";
				break;
			}
		}
		// Lowered whether or not a matching entry was found.
		pendingCount--;
		chatAdapter.notifyDataSetChanged();
		// The stored record gets "1" or "0" under the local id, along with the raw response.
		chatDataManager.updateSendStatus(success ? "1" : "0",
				String.valueOf(msgId), responseStr );
	}
	
	/**
	 * Posts a read flag (is_read 2) for the given messages by their server ids; the list must not
	 * be empty, because with no comma lastIndexOf returns -1 and substring throws.
	 */
	void markMessagesRead(List list)
	{
		new AsyncHttpClient().setCookieStore(new PersistentCookieStore(this));
		String statusUrl;
		// Types 1 to 3 use the public-doctor status endpoint, type 4 the doctor one, and any other
		// type an empty URL.
		switch (chatType) {
		case 1:
			statusUrl = URL_UPDATE_STATUS;
			break;
		case 2:
			statusUrl = URL_UPDATE_STATUS;
			break;
		case 3:
			statusUrl = URL_UPDATE_STATUS;
			break;
		case 4:
			statusUrl = URL_DOCTOR_UPDATE_STATUS;
			break;
		default:
			statusUrl = "";
			break;
		}
		String ids = "";
		// Server ids "7" and "9" build "7,9,", and the substring below trims it to "7,9".
		for (Object item : list) {
			ids = ids + ((ChatMessage) item).serverId + ",";
		}
		String idList = ids.substring(0, ids.lastIndexOf(","));
		RequestParams requestParams = new RequestParams();
		requestParams.put("v2", sessionManager.getToken());
		requestParams.put("is_read", 2);
		requestParams.put("ids", idList);
		String requestUrl = statusUrl + "?" + requestParams.toString();
		// ReadStatusCallback saves the same message objects once the server accepts.
		RequestManager.getInstance().request(this, statusUrl, requestParams,
				new ReadStatusCallback(this, list));
	}
	
	void onMessagesLoaded(List list, boolean isLoadMore)
	{
		// An older page goes to the front of historyMessages and raises remainingHistory by its
		// size, so loadPreviousMessages moves it into messages; 4 older messages with 0 remaining
		// are moved as subList(0, 4).
		if (isLoadMore) {
			historyMessages.addAll(0, list);
			remainingHistory += list.size();
			historyOffset -= list.size();
			loadPreviousMessages();
		} else {
			// A newer page is appended to both lists and the view jumps to the last row.
			historyMessages.addAll(list);
			messages.addAll(list);
			historyOffset += list.size();
			listView.setSelection(listView.getAdapter().getCount() - 1);
		}
		// Every loaded page is stored, then time labels and the list are refreshed.
		chatDataManager.saveMessages(list);
		updateTimeStamps();
		chatAdapter.notifyDataSetChanged();
	}
	
	/**
	 * For pictures the message argument is the local file path, which is compressed and uploaded;
	 * the same path is also sent, encoded, as content.
	 */
	private void sendMessageToServer(String messsage,int msgId,boolean isPictureMsg)
	{
		String memberUrl = "";
		switch (chatType) 
		{
		case 1:
			memberUrl = MEMBER_ADD_CONSULT;
			break;
		case 2:
			memberUrl = MEMBER_ADD_CONSULT;
			break;
		case 3:
			if(isPictureMsg)
			{
				memberUrl = MEMBER_ADD_IMG_CONSULT;
			}else
			{
				memberUrl = MEMBER_ADD_CONSULT;
			}
			break;
		case 4:
			if(isPictureMsg)
			{
				memberUrl = MEMBER_ADD_IMG_DOCTOR_CONSULT;
			}else
			{
				memberUrl = MEMBER_ADD_DOCTOR_CONSULT;
			}
			break;
			
		default:
			break;
		}
		RequestParams requestParams = new RequestParams();
		requestParams.put("v2",sessionManager.getToken());
		requestParams.put("doctor_id",doctorInfo.getId()+"");
		requestParams.put("content",messsage);
		// Types 1 and 2 send type "1", types 3 and 4 type "2"; sender is always "1".
		requestParams.put("type",chatType < 3 ? "1" : "2");
		requestParams.put("sender","1");
		if(isPictureMsg)
		{
			// The screen size values are the bounds passed to compressImage.
			File imageFile = compressImage(messsage, AppUtils.getScreenSize(this, 0), AppUtils.getScreenSize(this, 1));
			// A failed compression or attachment marks the message failed with type 2, keeping its
			// path for a resend, and returns before any request is made.
			if(imageFile == null)
			{
				updateSendStatus(msgId, 2, messsage, false);
				return;
			}
			try {
				requestParams.put("image",imageFile,"image/jpg");
			} catch (IOException e) {
				updateSendStatus(msgId, 2, messsage, false);
				return;
			}
		}
		
		String utfStringMsg= "";
		try {
			// Content is put again, now URL-encoded as UTF-8, so "hi there" is sent as "hi+there".
			utfStringMsg = URLEncoder.encode(messsage, "utf-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		requestParams.put("content",utfStringMsg);
		String localKey = String.valueOf(msgId);
		MemberSendCallback callback = new MemberSendCallback(this,isPictureMsg,
				msgId, messsage);
		// MemberSendCallback carries the local id and picture flag so the outcome reaches the
		// right entry.
		int requestId = RequestManager.getInstance().request(this, memberUrl, requestParams, callback);
		
		// A request id of -1 is taken as the request not being started; the message is marked
		// failed at once, picture ones with type 2 so they keep their path.
		if ( requestId == -1){	
			if(isPictureMsg)
			{
				updateSendStatus(msgId, 2, messsage, false);
			}else
			{
				updateSendStatus(msgId, 0, messsage, false);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extras are read before initViews, which uses doctorInfo, chatType and isWatching.
		super.onCreate(savedInstanceState);
		AppActivityManager.getInstance().addActivity(this);
		// The window resizes for the keyboard, and the keyboard starts hidden.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE|WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		setContentView(R.layout.activity_chating);
		chatDataManager = ChatDataManager.getInstance();
		imagePicker = new ImagePicker(this);
		extrasBundle = getIntent().getExtras();
		if(extrasBundle!=null)
		{
			doctorInfo = (DoctorInfo) extrasBundle.getSerializable("data");
			chatType = extrasBundle.getInt("type", 0);
			isWatching = extrasBundle.getBoolean("isWatching", false);
		}
		doctorId = doctorInfo.getId();
		initViews();
	}
	
	/**
	 * flag true asks for messages older than the first shown one; false asks for the latest,
	 * starting just before now.
	 */
	private void loadMessageList(boolean flag)
	{
		RequestParams requestParams = new RequestParams();
		requestParams.put("v2", sessionManager.getToken());
		String loadMessageType = String.valueOf(System.currentTimeMillis());
		// start_time is one millisecond before the chosen time, so a first message at time 5000
		// gives 4999; the time must be a numeric string.
		if (messages.size() > 0 && flag) {
			loadMessageType = ((ChatMessage) messages.get(0)).time;
		}

		String timeFormatString = DateFormat.format("yyyy-MM-dd kk:mm:ss",
				(Long.valueOf(loadMessageType).longValue() - 1L)).toString();
		requestParams.put("start_time", Long.valueOf(loadMessageType).longValue() - 1L);
		String memberUrl = "";
		// Types 1 to 3 add type and is_sign ("0" for type 1, "1" for types 2 and 3) and use the
		// public list endpoint; type 4 uses the doctor list endpoint without them.
		switch (chatType) {
		case 1:
			requestParams.put("type",chatType < 3 ? "1" : "2");
			requestParams.put("is_sign", "0");
			memberUrl = URL_CHATTING;
			break;
		case 2:
			requestParams.put("type",chatType < 3 ? "1" : "2");
			requestParams.put("is_sign", "1");
			memberUrl = URL_CHATTING;
			break;
		case 3:
			requestParams.put("type",chatType < 3 ? "1" : "2");
			requestParams.put("is_sign", "1");
			memberUrl = URL_CHATTING;
			break;
		case 4:
			memberUrl = URL_DOCTOR_CHATTING;
			break;
		default:
			break;
		}
		requestParams.put("doctor_id", doctorInfo.getId()+"");
		requestParams.put("page", pageNumber + "");
		// The flag goes to MemberListCallback, which decides from it whether to prepend and
		// whether to schedule the next poll.
		RequestManager.getInstance().request(this, memberUrl,requestParams,
				new MemberListCallback(this, flag));
	}
	
	final int loadPreviousMessages() {
		// With 23 remaining, successive calls move subList(13, 23), then (3, 13), then (0, 3),
		// leaving 13, 3 and 0 and returning 10, 10 and 3.
		int loadMessgeCount = 10;
		if (remainingHistory < 10) {
			// A negative count is clamped to 0, so subList(0, 0) adds nothing.
			if (remainingHistory < 0)
				remainingHistory = 0;
			loadMessgeCount = remainingHistory;
			messages.addAll(0, historyMessages.subList(0, remainingHistory));
		} else {
			messages.addAll(
					0,
					historyMessages.subList(remainingHistory - 10,
							remainingHistory));
		}
		remainingHistory -= loadMessgeCount;
		updateTimeStamps();
		chatAdapter.notifyDataSetChanged();
		// Scrolls to the row at historyOffset + 1, offset by the header and pull view heights, so
		// the view stays near where the user was reading.
		listView.setSelectionFromTop(historyOffset + 1, headerView.getHeight()
				+ pullDownView.getTopViewHeight());
		return loadMessgeCount;
	}

	// shows a time label on a message when more than three minutes passed since the last labelled one
	final void updateTimeStamps() {
		// An empty list is left alone; the times must be numeric strings or parseLong throws.
		if (messages.size() > 0) {
			int k = 0;
			int firstPointer = messages.size();
			int i = 0;
			while (i < firstPointer) {
				// k is the last labelled message and starts at the first; a message is labelled
				// only when its time exceeds k's by more than 180000 ms, so times 0, 100000,
				// 200000 and 400000 label 200000 and 400000 besides the first.
				if (Long.parseLong(((ChatMessage) messages.get(k)).time) + TIME_DIFFRENCE < Long
						.parseLong(((ChatMessage) messages.get(i)).time)) {
					((ChatMessage) messages.get(i)).showTime = true;
					k = i;
				}
				i++;
			}
			((ChatMessage) messages.get(0)).showTime = true;
			// From the end back to the last text message, each entry gets -1, and that text
			// message gets the activity's pendingCount; earlier entries keep their values.
			i = messages.size() - 1;
			while (i >= 0) {
				((ChatMessage) messages.get(i)).pendingCount = -1;
				if (((ChatMessage) messages.get(i)).contentType == 0) {
					((ChatMessage) messages.get(i)).pendingCount = pendingCount;
					break;
				}
				i--;
			}
		}
	}
	
	/**
	 * Results of this screen's requests go to the callback objects passed with them, not here.
	 */
	@Override
	public final void onRequestResult(String imageSrc, boolean isImage,int temp) 
	{
		
		
	}
	
	@Override
	protected final void initViews() {
		titleView = (TextView) findViewById(R.id.textView_title);
		titleView.setText(getResources().getString(R.string.chating_titile));
		backView = (ImageView) findViewById(R.id.imageView_back);
		backView.setOnClickListener(this);
		pictureButton = (TextView) findViewById(R.id.chating_tv_picture);
		photoButton = (TextView) findViewById(R.id.chating_tv_photo);
		pictureButton.setOnClickListener(this);
		photoButton.setOnClickListener(this);
		// sessionManager is created here, so methods that read the token or user id are used only
		// after initViews.
		sessionManager = new NetworkHelper(this);
		evaluationButton = (Button) findViewById(R.id.chating_evaluation_button);
		evaluationButton.setOnClickListener(this);
		
		doctorNameView = (TextView) findViewById(R.id.chating_doctor_name_textview);
		hospitalNameView = (TextView) findViewById(R.id.chating_hospatil_name_textview);
		if(doctorInfo != null)
		{
			if( AppUtils.isNotEmpty(doctorInfo.getName()))
				doctorNameView.setText(doctorInfo.getName());
			if (AppUtils.isNotEmpty(doctorInfo.getHospitalName()))
				hospitalNameView.setText(doctorInfo.getHospitalName());
		}
	
		sendView = (TextView) findViewById(R.id.chating_send_textview);
		sendView.setOnClickListener(this);
		messageEdit = (EditText) findViewById(R.id.chating_msg_edittext);
		messageEdit.setOnClickListener(this);
		addMoreView = (ImageView) findViewById(R.id.chating_add_more_image);
		addMoreView.setOnClickListener(this);
		moreLayout = (LinearLayout) findViewById(R.id.chating_more_layout);
		bottomLayout = (LinearLayout) findViewById(R.id.linearLayout_bottom);
		evaluationLayout = (LinearLayout) findViewById(R.id.chating_evaluation_layout);
		headImageView = (ImageView) findViewById(R.id.head_img);
		
		ImageLoader.getInstance().loadImage(this, doctorInfo.getAvatar(), headImageView, R.drawable.default_avator);
		
		evaluationLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.VISIBLE);
		// A watcher only reads, so the input bar is removed.
		if (isWatching) {
			bottomLayout.setVisibility(View.GONE);
		}
		
		// Types 1 and 2 hide the picture menu button, type 4 shows it, and type 3 leaves the
		// layout's default.
		switch (chatType) 
		{
		case 1:
			addMoreView.setVisibility(View.GONE);
			senderRole = 0;
			break;
		case 2:
			addMoreView.setVisibility(View.GONE);
			senderRole = 1;
			break;
		case 3:
			senderRole = 1;
			break;
		case 4:
			senderRole = 2;
			addMoreView.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
		
		pullDownView = (MMPullDownView) findViewById(R.id.chatting_pull_down_view);
		// Only pulling at the top is active; it loads older messages through refreshListener.
		pullDownView.setTopRefreshEnabled(true);
		pullDownView.setTopViewShown(false);
		pullDownView.setBottomViewShown(false);

		// listener
		pullDownView.setOnRefreshAdapterDataListener(refreshListener);
		pullDownView.setOnListViewBottomListener(pullLoadListener);
		pullDownView.setOnListViewTopListener(pullDownListener);
		listView = (ListView) findViewById(R.id.listView_chating);
		listView.setOnItemClickListener(itemClickListener);
		headerView = getLayoutInflater().inflate(
				R.layout.chatting_list_header, null);
		listView.addHeaderView(headerView);
		
		listView.setOnScrollListener(scrollListener);
		// Mode 1 is AbsListView's normal transcript mode: the list follows new rows only when
		// already at the bottom.
		listView.setTranscriptMode(1);
		listView.setOnTouchListener(touchListener);
		listView.setKeepScreenOn(true);
		// Posted so the scroll runs after the list has been laid out.
		listView.post(new ScrollToEndTask(this));
		registerForContextMenu(listView);
		chatAdapter = new ChatAdapter(this);
		chatAdapter.setDoctorAvatar(doctorInfo.getAvatar());
		chatAdapter.setUserAvatar(sessionManager.getUserAvatar(sessionManager.getUserId()));
		chatAdapter.setListener(new AdapterCallback(this));
		listView.setAdapter(chatAdapter);
		// The adapter keeps this same list object, so later changes to messages show after
		// notifyDataSetChanged.
		chatAdapter.setMessages(messages);
		//load first history message
		historyMessages = chatDataManager.getMessages(
				(new StringBuilder(String.valueOf(doctorId))).toString(),
				sessionManager.getUserId(), senderRole);
		
		// All stored messages start as not yet shown.
		remainingHistory = historyMessages.size();
		// messages still sending after more than a minute are marked as failed
		for (int i = 0; i < historyMessages.size(); i++) {
			// Applies to text (0) and picture (2) messages still at status 2 whose time is over
			// 60000 ms before now.
			if ((Long.valueOf(((ChatMessage) historyMessages.get(i)).time)
					.longValue() < (System.currentTimeMillis() - 60000))
					&& (((ChatMessage) historyMessages.get(i)).sendStatus == 2)
					&& ((((ChatMessage) historyMessages.get(i)).contentType == 0) || (((ChatMessage) historyMessages
							.get(i)).contentType == 2))) {
				((ChatMessage) historyMessages.get(i)).sendStatus = 0;
			}
		}
		//load chating list
		loadMessageList(false);
		// Stored messages are shown ten at a time from the newest; with none stored, an older page
		// is asked from the server instead.
		if (historyMessages.size() > 0) {
			loadPreviousMessages();//load history
		} else {
			loadMessageList(true);//load message list
		}
		// Both requests above are asynchronous, so this jumps to the end of what is shown now.
		listView.setSelection(listView.getAdapter().getCount() - 1);
	}
	
	@Override
	protected final void goBack() {
		this.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		// Removing message 1 stops a queued poll after the screen closes.
		handler.removeMessages(1);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) 
	{
		String msg = null;
		// Codes 1 and 2 are the picker's results; a chosen path becomes a picture message with
		// empty text, then is sent.
		if (requestCode == 1 || requestCode == 2) {
			msg = imagePicker.getImagePath(requestCode, intent);
			if (msg != null) {
				int msgId = addMessage( "" , msg );
				sendMessageToServer( msg , msgId , true );
			}
		}

		// Code 22 is the evaluation screen started from onClick; a positive result hides the
		// evaluation bar.
		if(requestCode==22)
		{
			if (resultCode == RESULT_OK) {
				evaluationLayout.setVisibility(View.GONE);
			}
		}
		super.onActivityResult(requestCode, resultCode, intent);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) 
		{
		case R.id.chating_evaluation_button:
			// The intent's own bundle is changed and passed on: types 1 and 2 become evaluation
			// type 2, types 3 and 4 type 3, with source 1.
			extrasBundle.putInt("id", evaluationId);
			if (chatType == 2) {
				extrasBundle.putInt("type", 2);
			} else if (chatType == 1) {
				extrasBundle.putInt("type", 2);
			} else if (chatType == 4) {
				extrasBundle.putInt("type", 3);
			} else if (chatType == 3) {
				extrasBundle.putInt("type", 3);
			}
			extrasBundle.putInt("source", 1);
			startActivityForResult(new Intent(this,ChatingEvaluationActivity.class).putExtras(extrasBundle), 22);
			break;

		// Toggles the more menu, swapping the icon and the flag together after the keyboard is
		// hidden.
		case R.id.chating_add_more_image:
			ResponseParser.hideSoftInput(this);
			if(moreMenuShown)
			{
				moreLayout.setVisibility(View.GONE);
				addMoreView.setImageResource(R.drawable.chating_add);
				moreMenuShown = false;
			}else
			{
				moreLayout.setVisibility(View.VISIBLE);
				addMoreView.setImageResource(R.drawable.chating_input);
				moreMenuShown = true;
			}
			
			break;
		// Tapping the text box closes an open more menu so the keyboard has room.
		case R.id.chating_msg_edittext:
			if(moreLayout.getVisibility() == View.VISIBLE)
			{
				moreLayout.setVisibility(View.GONE);
				moreMenuShown = false;
				addMoreView.setImageResource(R.drawable.chating_add);
			}
			
			break;

		case R.id.chating_send_textview:
			// Only trimmed, non-empty text is sent; the box is cleared after the request is made.
			if(AppUtils.isNotEmpty(messageEdit.getText().toString().trim()))
			{
				String msgStr = messageEdit.getText().toString().trim();
				int msgId = addMessage(msgStr, "");
				sendMessageToServer(msgStr,msgId,false);
				messageEdit.setText("");
			}
			break;

		case R.id.chating_tv_picture:
			// A fresh picker each time; it stays in the field so onActivityResult can read the
			// chosen path from it.
			imagePicker = new ImagePicker(this);
			imagePicker.pickPicture();
			break;
			
		case R.id.chating_tv_photo:
			imagePicker = new ImagePicker(this);
			imagePicker.pickPhoto();
			break;
			
		
		case R.id.imageView_back:
			goBack();
			break;

		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// goBack finishes the screen and clears the poll, and the key still goes to the
			// default handling.
			goBack();// exit activity
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Analytics page timing: this end pairs with the start in onResume.
		MobclickAgent.onPageEnd("ChatingActivtiy");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("ChatingActivtiy");
		MobclickAgent.onResume(this);
	}

	/** New messages are asked for every so often while the chat is open (message 1). */
	static final int REFRESH_INTERVAL = 10 * 1000;

	/**
	 * Hides the keyboard and closes an open more menu; the scroll, item click and touch listeners
	 * all use it.
	 */
	void hideInput() {
		ResponseParser.hideSoftInput(this);
		if (moreLayout.getVisibility() == View.VISIBLE) {
			moreLayout.setVisibility(View.GONE);
			addMoreView.setImageResource(R.drawable.chating_add);
			moreMenuShown = false;
		}
	}

	/**
	 * The messages of this chat, the member's own on the right and the doctor's on the left, with
	 * the time over the first of a group, an image where one was sent, and a mark on one that could
	 * not be sent (a tap on it sends it again).
	 */
	static class ChatAdapter extends BaseAdapter {

		/**
		 * Called when the failed-send mark of a message is tapped.
		 */
		interface Listener {
			void onResend(ChatMessage message);
		}

		private final ChatingActivtiy activity;
		/**
		 * Replaced by the activity's list in setMessages.
		 */
		private List messages = new ArrayList();
		private String doctorAvatar;
		private String userAvatar;
		private Listener listener;

		ChatAdapter(ChatingActivtiy activity) {
			this.activity = activity;
		}

		void setDoctorAvatar(String url) {
			doctorAvatar = url;
		}

		void setUserAvatar(String url) {
			userAvatar = url;
		}

		void setListener(Listener listener) {
			this.listener = listener;
		}

		void setMessages(List messages) {
			this.messages = messages;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return messages.size();
		}

		@Override
		public Object getItem(int position) {
			return messages.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused, so every view below is set on each call, including the click
			// listener.
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.item_chating_message, parent, false);
			}
			final ChatMessage message = (ChatMessage) messages.get(position);
			// A message is the member's own only when its user id matches the session user; an
			// empty user id counts as the doctor's.
			boolean own = AppUtils.isNotEmpty(message.userId) && message.userId.equals(activity.sessionManager.getUserId());
			TextView time = (TextView) convertView.findViewById(R.id.chating_item_time);
			time.setVisibility(message.showTime ? View.VISIBLE : View.GONE);
			if (message.showTime && AppUtils.isNotEmpty(message.time)) {
				time.setText(DateFormat.format("yyyy-MM-dd kk:mm", Long.parseLong(message.time)));
			}
			ImageView avatar = (ImageView) convertView.findViewById(R.id.chating_item_avatar);
			ImageLoader.getInstance().loadImage(activity, own ? userAvatar : doctorAvatar, avatar, R.drawable.default_avator);
			TextView content = (TextView) convertView.findViewById(R.id.chating_item_content);
			content.setGravity(own ? android.view.Gravity.END : android.view.Gravity.START);
			content.setText(message.content);
			ImageView image = (ImageView) convertView.findViewById(R.id.chating_item_image);
			// A picture needs type 2 and a non-empty path, which is loaded from local storage.
			boolean picture = message.contentType == 2 && AppUtils.isNotEmpty(message.imagePath);
			image.setVisibility(picture ? View.VISIBLE : View.GONE);
			if (picture) {
				ImageLoader.getInstance().loadLocalImage(activity, message.imagePath, image, R.drawable.default_avator);
			}
			TextView status = (TextView) convertView.findViewById(R.id.chating_item_status);
			// The resend mark shows only for status 0.
			status.setVisibility(message.sendStatus == 0 ? View.VISIBLE : View.GONE);
			// A new listener per bind captures this row's message, so a reused row never resends
			// an older one.
			status.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onResend(message);
					}
				}
			});
			return convertView;
		}
	}

	/** A message that could not be sent goes again. */
	static class AdapterCallback implements ChatAdapter.Listener {
		private final ChatingActivtiy activity;

		AdapterCallback(ChatingActivtiy activity) {
			this.activity = activity;
		}

		@Override
		public void onResend(ChatMessage message) {
			// The message goes back to sending and the pending count rises, balancing the
			// decrement in updateSendStatus.
			message.sendStatus = 2;
			activity.pendingCount++;
			activity.chatAdapter.notifyDataSetChanged();
			boolean picture = message.contentType == 2;
			// The same local id is sent, so the callback updates this same entry; pictures resend
			// their file path.
			activity.sendMessageToServer(picture ? message.imagePath : message.content, message.id, picture);
		}
	}

	/** Scrolling the list puts the keyboard and the more menu away. */
	static class ScrollListener implements AbsListView.OnScrollListener {
		private final ChatingActivtiy activity;

		ScrollListener(ChatingActivtiy activity) {
			this.activity = activity;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Only a finger drag hides input; flings and scrolls done by code do not.
			if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
				activity.hideInput();
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}
	}

	/** A pull at the top shows older messages: kept ones first, then the server's. */
	static class PullRefreshListener implements MMPullDownView.OnRefreshAdapterDataListener {
		private final ChatingActivtiy activity;

		PullRefreshListener(ChatingActivtiy activity) {
			this.activity = activity;
		}

		@Override
		public void onRefreshAdapterData() {
			// Stored messages are used up first; then the server is asked for messages older than
			// the first shown one.
			if (activity.remainingHistory > 0) {
				activity.loadPreviousMessages();
			} else {
				activity.loadMessageList(true);
			}
		}
	}

	/**
	 * Tells the pull view whether a pull at the top may start.
	 */
	static class PullDownListener implements MMPullDownView.OnListViewTopListener {
		private final ChatingActivtiy activity;

		PullDownListener(ChatingActivtiy activity) {
			this.activity = activity;
		}

		@Override
		public boolean isListViewAtTop() {
			ListView list = activity.listView;
			View first = list.getChildAt(0);
			// At top when position 0 is visible and its top is not above the list edge; with no
			// child views it counts as at top.
			return list.getFirstVisiblePosition() == 0 && (first == null || first.getTop() >= 0);
		}
	}

	/**
	 * Tells the pull view whether the list is at its end.
	 */
	static class PullLoadListener implements MMPullDownView.OnListViewBottomListener {
		private final ChatingActivtiy activity;

		PullLoadListener(ChatingActivtiy activity) {
			this.activity = activity;
		}

		@Override
		public boolean isListViewAtBottom() {
			ListView list = activity.listView;
			// The count includes the header row, so this is true when the last row is visible.
			return list.getLastVisiblePosition() >= list.getCount() - 1;
		}
	}

	/**
	 * Tapping a message row hides the keyboard and menu.
	 */
	static class ItemClickListener implements AdapterView.OnItemClickListener {
		private final ChatingActivtiy activity;

		ItemClickListener(ChatingActivtiy activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			activity.hideInput();
		}
	}

	static class TouchListener implements View.OnTouchListener {
		private final ChatingActivtiy activity;

		TouchListener(ChatingActivtiy activity) {
			this.activity = activity;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Input is hidden on the first touch of any gesture.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				activity.hideInput();
			}
			// Returning false lets the list still scroll and handle clicks.
			return false;
		}
	}

	/** Message 1: ask for new messages, and again after the interval until the chat closes. */
	static class MessageHandler extends Handler {
		private final ChatingActivtiy activity;

		MessageHandler(ChatingActivtiy activity) {
			// Bound to the main looper, so loadMessageList runs on the UI thread.
			super(android.os.Looper.getMainLooper());
			this.activity = activity;
		}

		@Override
		public void handleMessage(Message msg) {
			// This handler does not post the next message itself; MemberListCallback does after
			// each non-paging reply, which keeps the poll going.
			if (msg.what == 1 && !activity.isFinishing()) {
				activity.loadMessageList(false);
			}
		}
	}

	/**
	 * Jumps to the last row once the posted task runs.
	 */
	static class ScrollToEndTask implements Runnable {
		private final ChatingActivtiy activity;

		ScrollToEndTask(ChatingActivtiy activity) {
			this.activity = activity;
		}

		@Override
		public void run() {
			// The count includes the header, so count minus one is the last message.
			activity.listView.setSelection(activity.listView.getCount() - 1);
		}
	}

	/** Whether the server took a request: it answered, and its answer says so. */
	private static boolean succeeded(String response, boolean success) {
		// A transport failure and a body that ResponseParser does not accept both count as
		// failure.
		return success && ResponseParser.isSuccess(response);
	}

	/** The server marked the messages read; they are kept so. */
	static class ReadStatusCallback implements ApiResponseListener {
		/**
		 * Only on success is the list saved; a failure changes nothing.
		 */
		private final ChatingActivtiy activity;
		private final List list;

		ReadStatusCallback(ChatingActivtiy activity, List list) {
			this.activity = activity;
			this.list = list;
		}

		@Override
		public void onRequestResult(String response, boolean success, int requestCode) {
			if (succeeded(response, success)) {
				activity.chatDataManager.saveMessages(list);
			}
		}
	}

	/** The outcome of sending one message: it is marked sent, or failed (to be sent again). */
	static class MemberSendCallback implements ApiResponseListener {
		private final ChatingActivtiy activity;
		private final boolean picture;
		private final int msgId;
		private final String message;

		MemberSendCallback(ChatingActivtiy activity, boolean picture, int msgId, String message) {
			this.activity = activity;
			this.picture = picture;
			this.msgId = msgId;
			this.message = message;
		}

		@Override
		public void onRequestResult(String response, boolean success, int requestCode) {
			// A picture maps to type 2 so its path is kept for a resend, and text to type 0;
			// success needs both the reply and an accepted body.
			activity.updateSendStatus(msgId, picture ? 2 : 0, response, succeeded(response, success));
		}
	}

	/**
	 * A page of the server's messages: those not shown yet are added (older ones in front when
	 * loading more), the ones from the doctor are marked read, and the next check is due.
	 */
	static class MemberListCallback implements ApiResponseListener {
		private final ChatingActivtiy activity;
		private final boolean loadMore;

		MemberListCallback(ChatingActivtiy activity, boolean loadMore) {
			this.activity = activity;
			this.loadMore = loadMore;
		}

		@Override
		public void onRequestResult(String response, boolean success, int requestCode) {
			// Only an accepted reply is parsed; rescheduling below happens either way.
			if (succeeded(response, success)) {
				List<ChatMessage> page = ResponseParser.fillList(new ArrayList<ChatMessage>(), response, ChatMessage.class);
				List<ChatMessage> fresh = new ArrayList<>();
				List<ChatMessage> fromDoctor = new ArrayList<>();
				for (ChatMessage m : page) {
					// Messages already in the shown list are skipped, so repeated polls do not add
					// copies.
					if (!activity.isShown(m)) {
						// A message without a time gets the current time, since the time-label and
						// paging code parse it as a number.
						if (m.time == null) {
							m.time = String.valueOf(System.currentTimeMillis());
						}
						m.sendStatus = 1;
						fresh.add(m);
						// Any message whose user id is not the session user's, including a null
						// one, is marked read.
						if (!activity.sessionManager.getUserId().equals(m.userId)) {
							fromDoctor.add(m);
						}
					}
				}
				if (!fresh.isEmpty()) {
					// Messages are added before the read request is made.
					activity.onMessagesLoaded(fresh, loadMore);
				}
				if (!fromDoctor.isEmpty()) {
					activity.markMessagesRead(fromDoctor);
				}
			}
			if (!loadMore) {
				// Removing first keeps at most one poll queued; paging replies do not reschedule,
				// so only the latest-message request keeps the loop.
				activity.handler.removeMessages(1);
				activity.handler.sendEmptyMessageDelayed(1, REFRESH_INTERVAL);
			}
		}
	}

	/**
	 * Whether a message of the server is on the screen already (by its server id, else its id, which
	 * is the server id that a message sent from here keeps).
	 */
	boolean isShown(ChatMessage message) {
		// A linear scan over the shown list for each incoming message.
		for (Object o : messages) {
			ChatMessage shown = (ChatMessage) o;
			// A message sent here with id 42 that got server id "57" matches an incoming message
			// whose id is 57 and that has no server id, because "57" equals "57".
			if (message.serverId != null ? message.serverId.equals(shown.serverId)
					: message.id == shown.id || String.valueOf(message.id).equals(shown.serverId)) {
				return true;
			}
		}
		return false;
	}
}

/*
 * Shows a form for entering the service details of one order, whose id arrives as the "abstractId"
 * extra, and submits them through the presenter. initTitle reads the id and registers on RxBus,
 * initView binds the views, and initData builds the presenter, seeds the photo grid and asks for
 * the order's service info. The presenter answers through the view callbacks (showServiceInfor,
 * showServiceTime, showPhoto, showVoiceOrText), which fill fields and the state that
 * commitServiceInfor later copies into writeBean. RxBus events tagged "101" can overwrite the
 * name, phone, address and user id before submit.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.core.ui.bean.AudioBean;
import com.fentedor.core.ui.widget.CustomGridAudioView;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.CameraUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.RxView.RxView;
import com.fentedor.mediclientcbd.adapter.ServiceImageAdapter;
import com.fentedor.mediclientcbd.bean.CasesBean;
import com.fentedor.mediclientcbd.bean.ServiceInforBean;
import com.fentedor.mediclientcbd.bean.UserServiceInforWriteBean;
import com.fentedor.mediclientcbd.ui.ImageBrowserActivity;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.ServiceInforWriteContract;
import com.fentedor.mediclientcbd.ui.neworder.presenter.ServieceInforWritePresenter;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.Utils;
import com.fentedor.mediclientcbd.widget.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Registered with the activity router under the route name "serviceWriter".
 */
@Router("serviceWriter")
public class ServiceInforWriteActivity extends BaseSwileBackActivity implements View.OnClickListener,
        ServiceInforWriteContract.view, ServiceImageAdapter.OnItemClickListener,ServiceImageAdapter.OnDeleteClickListener {

    private TextView tvServerName;
    private EditText edtServerPhone,edtIdCard;
    private EditText edtServerAddress;
    private TextView tvServerTime;
    private LinearLayout llServiceInfor;
    private EditText edtServiceInfor;
    private NoScrollGridView serverImage;
    private CustomGridAudioView audioView;
    private TextView tvSwitchTextOrVoice;
    private Button btnCommit;
    private ServiceInforWriteContract.presenter mPresenter;
    private LinearLayout llServiceName,llIdCard,llServiceAddress, llServiceTime, llServicePhone;
    /**
     * Null until showServiceInfor runs; commitServiceInfor returns early and the name row does
     * nothing while it is null.
     */
    private ServiceInforBean serviceInforBean;
    /**
     * Kept for the life of the screen and filled again on each submit.
     */
    private UserServiceInforWriteBean writeBean = new UserServiceInforWriteBean();
    /**
     * Stays null when the intent carries no extras, and is then passed as-is to getServiceInfor
     * and the submitted bean.
     */
    private String abstractId;
    /**
     * Copied from the loaded info's getServiceWay and sent unchanged as the service type.
     */
    private String serviceType;
    private TextView tvHint;
    /**
     * Set by showVoiceOrText; voiceOrTextDescribe treats 2 as voice and 1 as text, and for any
     * other value leaves both description fields on writeBean untouched.
     */
    private int mSwitchType;
    /**
     * Holds the "add" placeholder from initData plus any added photos; showPhoto inserts before
     * the last slot so the placeholder stays at the end.
     */
    private List<CasesBean> imageList = new ArrayList<>(); // 图片数据
    /**
     * Reused buffer of photo URLs, cleared and refilled on each submit.
     */
    private List<String> urlStr = new ArrayList<>();
    /**
     * Reused buffer of photo URLs handed to the image browser on each tap.
     */
    private List<String> showLisStr = new ArrayList<>();
    private ServiceImageAdapter imageAdapter;
    private CasesBean currentImage;
    private ImageView ivMore,ivOrderStatus;
    private View line, lineAddress,lineIdCard;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.service_infor_write_activity;
    }

    @Override
    protected void initTitle() {
        // Registration lets onEvent receive "101" events; it is undone in onDestroy.
        RxBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            abstractId = bundle.getString("abstractId");//单子id
        }
    }

    @Override
    protected void initView() {
        ivOrderStatus = (ImageView) findViewById(R.id.ivOrderStatus);
        llServiceName = (LinearLayout) findViewById(R.id.llServiceName);
        tvServerName = (TextView) findViewById(R.id.tvServerName);
        llServicePhone = (LinearLayout) findViewById(R.id.llServicePhone);
        edtServerPhone = (EditText) findViewById(R.id.edtServerPhone);
        llIdCard = (LinearLayout) findViewById(R.id.llIdCard);
        edtIdCard= (EditText) findViewById(R.id.edtIdCard);
        lineIdCard = findViewById(R.id.lineIdCard);
        llServiceAddress = (LinearLayout) findViewById(R.id.llServiceAddress);
        edtServerAddress = (EditText) findViewById(R.id.edtServerAddress);
        llServiceTime = (LinearLayout) findViewById(R.id.llServiceTime);
        tvServerTime = (TextView) findViewById(R.id.tvServerTime);
        llServiceInfor = (LinearLayout) findViewById(R.id.llServiceInfor);
        edtServiceInfor = (EditText) findViewById(R.id.edtServiceInfor);
        serverImage = (NoScrollGridView) findViewById(R.id.serverImage);
        audioView = (CustomGridAudioView) findViewById(R.id.audioView);
        tvSwitchTextOrVoice = (TextView) findViewById(R.id.tvSwitchTextOrVoice);
        btnCommit = (Button) findViewById(R.id.btnCommit);
        tvHint = (TextView) findViewById(R.id.tvHint);
        ivMore = (ImageView) findViewById(R.id.ivMore);
        line = findViewById(R.id.line);
        lineAddress = findViewById(R.id.lineAddress);
        // Builds the hint through Html.fromHtml so the label part can carry its own font color.
        tvHint.setText(Html.fromHtml("<span><font color='#4A4A4A'>" + "相关资料：" + "</span>" + "（上传相关病历资料）"));
        //添加点击事件
        llServiceName.setOnClickListener(this);
        llServiceTime.setOnClickListener(this);
        tvSwitchTextOrVoice.setOnClickListener(this);
        repeatClick();
    }
    /**
     * throttleFirst passes the first click and drops any others within the next 5000 ms, so taps
     * at 0 s, 2 s and 6 s submit only at 0 s and 6 s.
     */
    private void repeatClick() {
        RxView.clicks(btnCommit).throttleFirst(5000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                commitServiceInfor();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter = new ServieceInforWritePresenter(this, dataManager, this,this);
        mPresenter.start();
        mPresenter.voiceOrTextSwitch();
        audioView.setAudioPath(dataManager.getAudioPath());
        audioView.start();
        //添加上传图片
        currentImage = new CasesBean();
        currentImage.setAdd(true);
        imageList.add(currentImage);
        imageAdapter = new ServiceImageAdapter(this, imageList);
        serverImage.setAdapter(imageAdapter);
        imageAdapter.setOnItemListener(this);
        imageAdapter.setDeleteClickListener(this);
        // The answer comes back through showServiceInfor.
        mPresenter.getServiceInfor(abstractId);

    }

    @Override
    public void showServiceInfor(ServiceInforBean inforBean) {
        //判断权限设置
        serviceInforBean = inforBean;
        hasIsServiceName(inforBean);
        hasIsServiceTime(inforBean);
        hasIsIdCard(inforBean);
        serviceType = inforBean.getServiceWay();
        titleBar.setNavTitle(inforBean.getTitle());
        tvServerName.setText(inforBean.getName());
        edtServerPhone.setText(inforBean.getPhone());
        edtServerAddress.setText(inforBean.getAddress());
        ImageLoaderHelper.displayImage(inforBean.getStatusUrl(),ivOrderStatus,R.drawable.default_image);
    }
    /**
     * The "more" icon appears only for tag type "LNGA"; for any other type the name row is
     * disabled, so its click never opens the family page.
     */
    private void hasIsServiceName(ServiceInforBean infoBean){
        if ("LNGA".equals(infoBean.getTagType())){
            ivMore.setVisibility(View.VISIBLE);
        }else {
            llServiceName.setEnabled(false);
        }
    }
    /**
     * Time and address rows are shown only for tag type "SMFW"; otherwise they keep whatever
     * visibility the layout gives them.
     */
    private void hasIsServiceTime(ServiceInforBean infoBean) {
        if ("SMFW".equals(infoBean.getTagType())) {
            line.setVisibility(View.VISIBLE);
            llServiceTime.setVisibility(View.VISIBLE);
            llServiceAddress.setVisibility(View.VISIBLE);
            lineAddress.setVisibility(View.VISIBLE);
        }
    }
    /**
     * The ID card row is shown and pre-filled only when the info says it has one.
     */
    private void hasIsIdCard(ServiceInforBean infoBean){
        if (infoBean.isHasIdCard()){
            llIdCard.setVisibility(View.VISIBLE);
            lineIdCard.setVisibility(View.VISIBLE);
            edtIdCard.setText(infoBean.getIdCard());
        }
    }

    @Override
    public void showServiceTime(String serviceTime) {
        tvServerTime.setText(serviceTime);
    }

    @Override
    public void showPhoto(CasesBean casesBean) {
        // Inserting at size() - 1 keeps the placeholder last, so [add] becomes [photo1, add] and
        // then [photo1, photo2, add].
        imageList.add(imageList.size() - 1, casesBean);
        imageAdapter.replaceAll(imageList);
    }

    @Override
    public void showVoiceOrText(String hintStr, int voiceVisibility, int textVisibility, int switchType) {
        mSwitchType = switchType;
        tvSwitchTextOrVoice.setText(hintStr);
        edtServiceInfor.setVisibility(textVisibility);
        audioView.setVisibility(voiceVisibility);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void setPresenter(ServiceInforWriteContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        startDialog();
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_tacke_picture:
                mPresenter.clickTakeCamera();
                break;
            case R.id.ll_tacke_photo:
                mPresenter.clickAlbum();
                break;
            case R.id.llServiceTime:
                AppUtil.closeInputMethod(this);
                mPresenter.selectServiceTime(llServiceTime);
                break;
            case R.id.llServiceName:
                // Opens the web page only once info is loaded and its family URL is non-empty.
                if (serviceInforBean != null && !StringUtils.isEmpty(serviceInforBean.getFamilyUrl())) {
                    gotoActivity(this, "router://JsWebView?url=" + serviceInforBean.getFamilyUrl());
                }
                break;
            case R.id.tvSwitchTextOrVoice:
                mPresenter.voiceOrTextSwitch();
                break;
        }
    }

    /**
     * 订单详情信息录入提交
     */
    private void commitServiceInfor() {
        if (serviceInforBean == null) {
            return;
        }
        // Photo URLs go onto writeBean before the other fields are filled.
        getDescribeImageList();
        String serviceName = tvServerName.getText().toString().trim();
        String serverPhone = edtServerPhone.getText().toString().trim();
        String serverTime = tvServerTime.getText().toString().trim();
        // If the time view still shows the "please choose" prompt, no time was picked and null is
        // sent instead.
        if (getResources().getString(R.string.please_choose).equals(serverTime)) {
            serverTime = null;
        }
        String serviceAddress = edtServerAddress.getText().toString().trim();
        // Nothing is sent until showServiceInfor has set serviceInforBean.
        writeBean.setUserId(serviceInforBean.getUserId());
        writeBean.setAbstractId(abstractId);
        writeBean.setServiceAddress(serviceAddress);
        writeBean.setServiceName(serviceName);
        writeBean.setServicePhone(serverPhone);
        writeBean.setServiceTime(serverTime);
        writeBean.setServicetype(serviceType);
        // Runs after the common fields so that only the description of the active mode is set on
        // the same bean.
        voiceOrTextDescribe();
        isEditorIdCard();
        mPresenter.commitServiceInfor(writeBean);
    }
    /**
     * 输入身份证号码
     */
    private void isEditorIdCard(){
        // The field is read even when the ID card row is hidden.
        String idCardStr = edtIdCard.getText().toString().trim();
        writeBean.setIdCard(idCardStr);
    }

    /**
     * 获取图片的url地址并且转换成字符串
     */
    private void getDescribeImageList() {
        // Runs only when at least one photo sits beside the placeholder; otherwise the image list
        // on writeBean is cleared.
        if ((imageList.size() - 1) != 0) {
            urlStr.clear();
            for (CasesBean str : imageList) {
                // Entries whose image URL is empty are skipped, so only real URLs are joined by
                // StringUtils.listToString.
                if (!StringUtils.isEmpty(str.getImageUrl()))
                    urlStr.add(str.getImageUrl());
            }
            writeBean.setImageList(StringUtils.listToString(urlStr));
        } else {
            writeBean.setImageList(null);
        }
    }

    /**
     * 获取语音和文字描述，并转换成字符串
     */
    private void voiceOrTextDescribe() {
        String serviceInfo = edtServiceInfor.getText().toString().trim();
        ArrayList<AudioBean> audioList = (ArrayList<AudioBean>) audioView.getAudioList();
        // Only the active mode is written; the other field is cleared.
        if (mSwitchType == 2) {
            writeBean.setServiceDescribe(null);
            if (audioList != null && audioList.size() > 0) {
                // The recorded clips are turned into the voice-file value by
                // Utils.getVoiceFileArr; an empty or null list sends null.
                writeBean.setVoiceFile(Utils.getVoiceFileArr(audioList));
            } else {
                writeBean.setVoiceFile(null);
            }
        } else if (mSwitchType == 1) {
            writeBean.setVoiceFile(null);
            writeBean.setServiceDescribe(serviceInfo);
        }

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled picker, are ignored.
        if (resultCode == RESULT_OK) {
            String path;
            switch (requestCode) {
                case 10023:
                    // For request code 10023 the returned intent is not used; the path comes from
                    // the output URI CameraUtil kept.
                    path = CameraUtil.getSelectPicPath(this, CameraUtil.getInstance().getOutImageUri());
                    mPresenter.commitServicePhoto(path);
                    break;
                case 10024:
                    // For request code 10024 the picture comes from the returned intent's data
                    // URI, and a null intent is skipped.
                    if (data != null) {
                        path = CameraUtil.getSelectPicPath(this, data.getData());
                        mPresenter.commitServicePhoto(path);
                    }
                    break;
            }
        }
    }

    /**
     * For events tagged "101", copies the event's user id into the loaded info and replaces the
     * name, address and phone shown on screen.
     */
    @Subscribe(tags = {@Tag("101")})
    public void onEvent(UserServiceInforWriteBean serviceInfor) {
        serviceInforBean.setUserId(serviceInfor.getUserId());
        tvServerName.setText(serviceInfor.getServiceName());
        edtServerAddress.setText(serviceInfor.getServiceAddress());
        edtServerPhone.setText(serviceInfor.getServicePhone());

    }

    @Override
    public void onItemClick(List<CasesBean> list, int position, CasesBean item) {
        if (item.isAdd()) {
            mPresenter.clickShowPhotoWindow();
        } else {
            //点击跳转至图片详情
            showLisStr.clear();
            for (CasesBean str : list) {
                if (!StringUtils.isEmpty(str.getImageUrl()))
                    showLisStr.add(str.getImageUrl());
            }
            Bundle bundle = new Bundle();
            // Sends position + 1, so tapping the first photo sends index 1.
            bundle.putInt("index", position + 1);
            bundle.putStringArrayList("path", (ArrayList<String>) showLisStr);
            gotoActivity(ImageBrowserActivity.class, bundle);
        }
    }

    @Override
    public void onDeleteItemClick(CasesBean item) {
        // Removes the tapped item from the grid data and redraws the grid.
        imageList.remove(item);
        imageAdapter.replaceAll(imageList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initTitle.
        RxBus.getDefault().unRegister(this);
    }


}

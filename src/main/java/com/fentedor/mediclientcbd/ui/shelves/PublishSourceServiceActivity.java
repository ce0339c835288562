/*
 * Publishes a service listing based on a source listing, in the same view-for-a-presenter shape as
 * the goods screen. It adds four extra text sections and a scrolling form that hides the keyboard
 * when touched. initData passes the whole launch intent to the presenter. The presenter fills the
 * form through showShelevesDetails and the show methods and reads it back through the get methods.
 * Clicks, image-add requests, activity results and both back routes go to the presenter. Only the
 * broadcast tick is kept locally, in isSendBoradCast.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.res.statusbar.StatusBarUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.EditLengthView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.shelves.contract.PublishSourceServiceContract;
import com.fentedor.mediclientcbd.ui.shelves.presenter.PublishSourceServicePresenter;
import com.fentedor.mediclientcbd.widget.SelectImageView;
import com.fentedor.mediclientcbd.widget.SoftHideKeyBoardUtil;

import java.util.List;

/**
 * Implements SelectImageView.OnImageClick so both image pickers report add requests to
 * onAddImageClick.
 */
public class PublishSourceServiceActivity extends BaseCompatActivity<PublishSourceServiceContract.presenter> implements PublishSourceServiceContract.view, SelectImageView.OnImageClick
{

    @BindView(R.id.edt_target_user)
    EditLengthView edtTargetUser;

    @BindView(R.id.edt_service_describe)
    EditLengthView edtServiceDescribe;

    @BindView(R.id.edt_service_process)
    EditLengthView edtServiceProcess;

    @BindView(R.id.edt_careful_matter)
    EditLengthView edtCarefulMatter;

    /**
     * Despite its name, this field is a plain ScrollView bound from the id mNestedScrollView.
     */
    @BindView(R.id.mNestedScrollView)
    ScrollView mNestedScrollView;

    @BindView(R.id.tv_tip)
    TextView tvTip;

    @BindView(R.id.ed_title)
    EditText edTitle;

    @BindView(R.id.edt_sub_title)
    EditLengthView edtSubTitle;

    @BindView(R.id.edt_price)
    EditText edtPrice;

    @BindView(R.id.edt_inventory)
    EditText edtInventory;

    @BindView(R.id.tv_category)
    TextView tvCategory;

    @BindView(R.id.sv_picture)
    SelectImageView svPicture;

    @BindView(R.id.sv_service_details)
    SelectImageView svServiceDetails;

    @BindView(R.id.tv_provider)
    TextView tvProvider;

    @BindView(R.id.rl_send_broadcast)
    RelativeLayout rlSendBroadcast;

    @BindView(R.id.ic_selected)
    ImageView ivSelected;

    @BindView(R.id.btn_submit)
    StateButton btnSubmit;

    /**
     * Broadcast tick state: true after initView, flipped on each ic_selected tap, and read by the
     * presenter via getSendBroadCast.
     */
    private boolean isSendBoradCast;

    @Override
    protected int getStatusBarColor()
    {
        // Returns 0; the status bar colour for this screen is set explicitly at the start of
        // initView.
        return 0;
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_publish_source_service;
    }

    @Override
    protected void initTitle()
    {
        titleBar.setNavTitle(R.string.publish_service);
        // The right-side text gets the id R.id.right with this activity as listener, which routes
        // the preview tap into onClick.
        titleBar.setNavRightText(R.string.preview, R.id.right, this);
    }

    @Override
    protected View getTargetView()
    {
        return null;
    }

    @Override
    protected void initView()
    {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.statusBar), 0);
        SoftHideKeyBoardUtil.assistActivity(this);

        svPicture.setDefaultSelect(false);
        // Lets add-image taps from this picker reach onAddImageClick; the same is done for the
        // details picker below.
        svPicture.setOnImageCallback(this);
        svServiceDetails.setDefaultSelect(false);
        svServiceDetails.setOnImageCallback(this);

        tvCategory.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        ivSelected.setOnClickListener(this);

        isSendBoradCast = true;
        // The icon is set to match the initial true value so the tick and the flag agree.
        ivSelected.setImageResource(R.drawable.ic_tick_selected);

        // Any touch on the scrolling form hides the soft keyboard. Returning false leaves the
        // event unconsumed, so scrolling and taps on child views still work.
        mNestedScrollView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                AppUtil.hideInputKeyboard(PublishSourceServiceActivity.this);
                return false;
            }
        });
    }

    @Override
    protected void initData()
    {
        // Unlike the goods screen, this passes the whole Intent rather than its extras, so the
        // presenter gets a non-null object here.
        mPresenter.loadParseIntent(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Runs the base handling first, then forwards every result; matching request codes is the
        // presenter's job.
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected PublishSourceServiceContract.presenter createPresenter()
    {
        return new PublishSourceServicePresenter(this);
    }

    @Override
    public void navLeftOnclick(View v)
    {
        mPresenter.onClickBack();
    }

    @Override
    public void onClick(View v)
    {
        // The base handler runs for every tap before the ids below get their own handling.
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.btn_submit:
                mPresenter.clickSubmitApply();
                break;
            case R.id.ic_selected:
                // Toggles the flag and icon together, so the image matches what getSendBroadCast
                // reports.
                if (isSendBoradCast)
                {
                    isSendBoradCast = false;
                    ivSelected.setImageResource(R.drawable.ic_tick_no_select);
                }
                else
                {
                    isSendBoradCast = true;
                    ivSelected.setImageResource(R.drawable.ic_tick_selected);
                }
                break;
            case R.id.right:
                mPresenter.clickPreView();
                break;
            case R.id.tv_category:
                mPresenter.clickSelectCategroy();
                break;
        }
    }

    @Override
    public void onAddImageClick(View view)
    {
        // Uses the tapped picker's id to choose the target list: sv_picture adds icon images and
        // sv_service_details adds details images.
        switch (view.getId())
        {
            case R.id.sv_picture:
                mPresenter.clickAddServiceIconImage();
                break;
            case R.id.sv_service_details:
                mPresenter.clickAddServiceDetailsImage();
                break;
        }
    }

    @Override
    public void showShelevesDetails(int type, ShelvesData shelvesData)
    {
        // The title bar shows the title even when empty; the edit field is filled only for
        // non-empty text, with the cursor moved to the end.
        titleBar.setNavTitle(shelvesData.getTitle());
        if (!StringUtil.isEmpty(shelvesData.getTitle()))
        {
            edTitle.setText(shelvesData.getTitle());
            edTitle.setSelection(edTitle.getText().length());
        }
        edtSubTitle.setText(shelvesData.getDescription());
        showPrice(shelvesData.getPrice());
        if (!StringUtil.isEmpty(shelvesData.getInventory()))
        {
            edtInventory.setText(shelvesData.getInventory());
            edtInventory.setSelection(edtInventory.getText().length());
        }
        tvCategory.setText(shelvesData.getCategory());

        // The pickers are replaced only when the source has at least one URL. Otherwise they keep
        // what they showed before.
        if (shelvesData.getGoodsUrls() != null && !shelvesData.getGoodsUrls().isEmpty())
        {
            svPicture.setImageList(shelvesData.getGoodsUrls());
        }

        edtTargetUser.setText(shelvesData.getTargetUser());
        edtServiceDescribe.setText(shelvesData.getCustomersWorth());
        edtServiceProcess.setText(shelvesData.getServiceStep());

        if (shelvesData.getContentUrls() != null && !shelvesData.getContentUrls().isEmpty())
        {
            svServiceDetails.setImageList(shelvesData.getContentUrls());
        }

        if (shelvesData.getAnnouncements() != null && !shelvesData.getAnnouncements().isEmpty())
        {
            // Joins the notes with a newline after each one. For example, ["A", "B"] becomes
            // "A\nB\n", including the trailing newline.
            StringBuilder stringBuilder = new StringBuilder();
            for (String str : shelvesData.getAnnouncements())
            {
                stringBuilder.append(str );
                stringBuilder.append("\n");
            }
            edtCarefulMatter.setText(stringBuilder.toString());
        }

        // Type 2: the copied source fields are read-only, the broadcast option is shown
        if (type == 2)
        {
            tvTip.setText(R.string.proxy_source_service_tip);
            edTitle.setEnabled(false);
            edtSubTitle.setInputEnabled(false);
            tvCategory.setEnabled(false);
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            svPicture.setInputEnabled(false);

            // Type 2 also locks the four service text sections and the details images. Price and
            // inventory stay editable in both screens.
            edtTargetUser.setInputEnabled(false);
            edtServiceDescribe.setInputEnabled(false);
            edtServiceProcess.setInputEnabled(false);
            edtCarefulMatter.setInputEnabled(false);
            svServiceDetails.setInputEnabled(false);

            // Only this branch makes the broadcast row visible; other types keep its layout
            // visibility.
            rlSendBroadcast.setVisibility(View.VISIBLE);

            btnSubmit.setText(R.string.confirm_and_shelf);
        }
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed() is not called, so the screen closes on back only if the presenter
        // closes it.
        mPresenter.onClickBack();
    }

    @Override
    public void showServiceIconImageList(List<String> imageList)
    {
        svPicture.setImageList(imageList);
    }

    @Override
    public void showServiceDetailsImageList(List<String> imageList)
    {
        svServiceDetails.setImageList(imageList);
    }

    @Override
    public void showPrice(String price)
    {
        edtPrice.setText(price);
    }

    @Override
    public void showServiceProvider(String provider)
    {
        tvProvider.setText(provider);
    }

    @Override
    public void showServiceCategory(String category)
    {
        tvCategory.setText(category);
    }

    @Override
    public String getIntenedFor()
    {
        // Returns the target-user section text; EditLengthView.getText() already returns a String.
        return edtTargetUser.getText();
    }

    @Override
    public String getServiceDescribe()
    {
        return edtServiceDescribe.getText();
    }

    @Override
    public String getServiceProcess()
    {
        return edtServiceProcess.getText();
    }

    @Override
    public String getCarefulMatter()
    {
        // Returns the notes text as currently edited, so after showShelevesDetails it still holds
        // the joined form with its trailing newline unless the user removed it.
        return edtCarefulMatter.getText();
    }

    @Override
    public List<String> getServiceDetailsImageList()
    {
        return svServiceDetails.getImageList();
    }

    @Override
    public List<String> getServiceImageIconList()
    {
        return svPicture.getImageList();
    }

    @Override
    public String getServiceSubTitle()
    {
        return edtSubTitle.getText();
    }

    @Override
    public String getServiceTitle()
    {
        return edTitle.getText().toString();
    }

    @Override
    public String getServiceCategory()
    {
        // Reads the category from the displayed text, which showServiceCategory or
        // showShelevesDetails last set.
        return tvCategory.getText().toString();
    }

    @Override
    public String getInventory()
    {
        return edtInventory.getText().toString();
    }

    @Override
    public String getPrice()
    {
        return edtPrice.getText().toString();
    }

    @Override
    public boolean getSendBroadCast()
    {
        // Gives the presenter the tick state, which is true unless the user has tapped it off.
        return isSendBoradCast;
    }

    @Override
    public void hideLoading()
    {
        hideLoadView();
    }

    @Override
    public void showLoading(String message)
    {
        showLoadView(message);
    }

    @Override
    public void showEmpty(String message)
    {

    }

}

/*
 * Provides the form for publishing or shelving a goods item. The fields are title, subtitle,
 * price, inventory, category, two image groups and a "send broadcast" tick. Arguments passed to
 * getInstance go to the presenter in initData, and the presenter fills the form through the show*
 * methods. The presenter reads the form back through the get* methods when the user submits.
 * Clicks, add-image taps and the category picker's activity result all route through this fragment
 * to the presenter. Role 2 turns the form into a mostly read-only confirm-and-shelve view.
 */
package com.fentedor.mediclientcbd.ui.shelves;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.EditLengthView;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.shelves.ShelveCategoryData;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.shelves.contract.PublishSourceGoodsContract;
import com.fentedor.mediclientcbd.ui.shelves.presenter.PublishSourceGoodsPresenter;
import com.fentedor.mediclientcbd.widget.SelectImageView;

import java.util.List;

public class PublishGoodsFragment extends BaseFragment<PublishSourceGoodsContract.presenter> implements PublishSourceGoodsContract.view, SelectImageView.OnImageClick {

    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.edt_sub_title)
    EditLengthView edtSubTitle;
    @BindView(R.id.tv_provider)
    TextView tvProvider;
    @BindView(R.id.tv_tip)
    TextView tvTip;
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
    @BindView(R.id.btn_submit)
    StateButton btnSubmit;
    @BindView(R.id.rl_send_broadcast)
    RelativeLayout rlSendBroadcast;
    @BindView(R.id.ic_selected)
    ImageView ivSelected;
    private boolean isSendBoradCast;
    private Bundle mBundle;

    /**
     * The bundle set here is the only source of data for the presenter's loadParseIntent.
     */
    public static PublishGoodsFragment getInstance(Bundle bundle) {
        PublishGoodsFragment fragment = new PublishGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected PublishSourceGoodsContract.presenter createPresenter() {
        // The presenter receives a context rather than this view.
        return new PublishSourceGoodsPresenter(mContext);
    }

    /**
     * Returns the content view's layout id
     *
     * @return layout id
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.layout_publish_goods;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // This keeps the arguments passed to getInstance, and the presenter receives them in
        // initData.
        mBundle = getArguments();
        svPicture.setDefaultSelect(false);
        svPicture.setOnImageCallback(this);
        svServiceDetails.setDefaultSelect(false);
        svServiceDetails.setOnImageCallback(this);
        tvCategory.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        ivSelected.setOnClickListener(this);
        // The broadcast tick starts selected. The flag and the icon are kept in step here and in
        // onClick.
        isSendBoradCast = true;
        ivSelected.setImageResource(R.drawable.ic_tick_selected);
    }

    @Override
    protected void initData() {
        mPresenter.loadParseIntent(mBundle);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK is handled, and the category's name is shown only
        // when the "category" extra is present.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            ShelveCategoryData categoryData = (ShelveCategoryData) data.getSerializableExtra("category");
            if (categoryData != null) {
                tvCategory.setText(categoryData.getName());
            }
        }
    }

    @Override
    public void showLoading(String str) {
        showLoadView(str);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String str) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onAddImageClick(View v) {
        // Both image pickers share this callback, so the view id decides which image list the
        // presenter adds to.
        switch (v.getId()) {
            case R.id.sv_picture:
                mPresenter.clickAddServiceIconImage();
                break;
            case R.id.sv_service_details:
                mPresenter.clickAddServiceDetailsImage();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_category:
                mPresenter.clickSelectCategroy();
                break;
            case R.id.btn_submit:
                mPresenter.clickSubmitApply();
                break;
            // R.id.right is listed, but this fragment registers no listener for it, so the case
            // runs only if some other click source passes such a view in.
            case R.id.right:
                mPresenter.clickPreView();
                break;
            case R.id.ic_selected:
                // Each tap flips the flag and swaps the icon, so getSendBroadCast always matches
                // what is shown.
                if (isSendBoradCast) {
                    isSendBoradCast = false;
                    ivSelected.setImageResource(R.drawable.ic_tick_no_select);
                } else {
                    isSendBoradCast = true;
                    ivSelected.setImageResource(R.drawable.ic_tick_selected);
                }
                break;
        }
    }

    /**
     * Public entry for the host to trigger a preview, for example from its own title bar.
     */
    public void clickPreview() {
        mPresenter.clickPreView();
    }

    @Override
    public String getServiceTitle() {
        // The getters return raw text with no trimming or checks. Validation is left to the
        // presenter.
        return edTitle.getText().toString();
    }

    @Override
    public String getServiceSubTitle() {
        return edtSubTitle.getText();
    }

    @Override
    public String getPrice() {
        return edtPrice.getText().toString();
    }

    @Override
    public String getServiceCategory() {
        return tvCategory.getText().toString();
    }

    @Override
    public List<String> getServiceImageIconList() {
        return svPicture.getImageList();
    }

    @Override
    public List<String> getServiceDetailsImageList() {
        return svServiceDetails.getImageList();
    }

    @Override
    public void showServiceIconImageList(List<String> iconImageList) {
        svPicture.setImageList(iconImageList);
    }

    @Override
    public void showServiceDetailsImageList(List<String> detailsImageList) {
        svServiceDetails.setImageList(detailsImageList);
    }

    @Override
    public void showServiceCategory(String category) {
        tvCategory.setText(category);
    }

    @Override
    public void showPrice(String price) {
        edtPrice.setText(price);
    }

    @Override
    public void showShelevesDetails(int role, ShelvesData shelvesData) {
        // Title and inventory are set only when non-empty, and the cursor then moves to the end.
        // Description, price and category are set whatever their value.
        if (!StringUtil.isEmpty(shelvesData.getTitle())) {
            edTitle.setText(shelvesData.getTitle());
            edTitle.setSelection(edTitle.getText().length());
        }
        edtSubTitle.setText(shelvesData.getDescription());
        showPrice(shelvesData.getPrice());
        if (!StringUtil.isEmpty(shelvesData.getInventory())) {
            edtInventory.setText(shelvesData.getInventory());
            edtInventory.setSelection(edtInventory.getText().length());
        }
        tvCategory.setText(shelvesData.getCategory());
        // Image lists replace the pickers' contents only when non-null and non-empty, so an empty
        // server list keeps what is already shown.
        if (shelvesData.getGoodsUrls() != null && !shelvesData.getGoodsUrls().isEmpty()) {
            showServiceIconImageList(shelvesData.getGoodsUrls());
        }
        if (shelvesData.getContentUrls() != null && !shelvesData.getContentUrls().isEmpty()) {
            showServiceDetailsImageList(shelvesData.getContentUrls());
        }
        // For role 2, the product details are locked and only price, inventory and the broadcast
        // tick stay editable. The broadcast row appears and the button changes to
        // confirm-and-shelve.
        if (role == 2) {
            tvTip.setText(R.string.proxy_source_goods_tip);
            edTitle.setEnabled(false);
            edtSubTitle.setInputEnabled(false);
            tvCategory.setEnabled(false);
            // Removing the compound drawables hides the picker arrow, so the disabled category no
            // longer looks tappable.
            tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            svPicture.setInputEnabled(false);
            svServiceDetails.setInputEnabled(false);
            rlSendBroadcast.setVisibility(View.VISIBLE);
            btnSubmit.setText(R.string.confirm_and_shelf);
        }
    }

    @Override
    public void showServiceProvider(String provider) {
        tvProvider.setText(provider);
    }

    @Override
    public boolean getSendBroadCast() {
        // Reflects the current tick state that the user toggled. It starts true from initView.
        return isSendBoradCast;
    }

    @Override
    public String getInventory() {
        return edtInventory.getText().toString();
    }
}

/*
 * Fills service cards in a recycler list from ServiceProvide items and opens the item's link in a
 * web page screen when a card is tapped. The family member id set through setFamilyMemberId is
 * read at tap time, not at bind time, so setting it later still affects cards already on screen.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerAdapterHelper;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.ui.JsWebViewActivity;

import java.util.List;

public class VisitServiceTypeAdapter extends BaseRecyclerViewAdapter<ServiceProvide> {

    private DataManager mDataManager;
    private Context mContext;


    /**
     * Optional; when null or empty the link is opened unchanged.
     */
    private String familyMemberId;

    public void setFamilyMemberId(String memIdId) {
        this.familyMemberId = memIdId;
    }

    /**
     * The layout ids go straight to the base adapter; dataManager performs the navigation when a
     * card is tapped.
     */
    public VisitServiceTypeAdapter(Context mContext, DataManager dataManager, RecyclerView recyclerView, List<ServiceProvide> data, @NonNull int... layoutResIds) {
        super(recyclerView, data, layoutResIds);
        this.mDataManager = dataManager;
        this.mContext = mContext;
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, final ServiceProvide item, final int position, boolean isScrolling) {
        final TextView tvServiceInfo = (TextView) helper.getView(R.id.tvServiceInfo);
        final CardView cardView = (CardView) helper.getView(R.id.card_view);

        helper.setText(R.id.tvServiceName, item.getName());
        helper.setText(R.id.tvPrice, item.getPriceText());
        helper.setText(R.id.tvSalesNum, item.getPurchasedNumber());
        helper.setText(R.id.serviceItem, item.getSubHead());
        tvServiceInfo.setText(item.getDesc());
        helper.setImageUrl(R.id.ivServicePack, item.getIcon(), R.drawable.bg_banner);

        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping an item without a link does nothing. Example: link "page?id=7" with
                // member id "42" becomes "page?id=7&familyMemberId=42". The parameter is joined
                // with '&', not '?'.
                if (item != null && !StringUtil.isEmpty(item.getLink())) {

                    String router =  item.getLink();
                    if (!StringUtil.isEmpty(familyMemberId)){
                        router = router + "&familyMemberId="+familyMemberId;
                    }
                   mDataManager.gotoActivity(JsWebViewActivity.class,router);

                }
            }
        });
    }
}

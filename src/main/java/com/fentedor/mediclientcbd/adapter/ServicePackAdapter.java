/*
 * Binds service-pack cards from ServiceProvide items: name, price text, purchase count,
 * description and an icon loaded with bg_banner as default. Tapping the card opens
 * NativeWebViewActivity through DataManager with the item's link, and does nothing when the link
 * is empty. Layout ids are supplied by the caller and passed straight to the base adapter.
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
import com.fentedor.mediclientcbd.ui.webview.NativeWebViewActivity;

import java.util.List;

public class ServicePackAdapter extends BaseRecyclerViewAdapter<ServiceProvide> {

    private DataManager mDataManager;
    private Context mContext;

    /**
     * layoutId is forwarded as given, so the layout must contain tvServiceInfo, card_view,
     * tvServiceName, tvPrice, tvSalesNum and ivServicePack.
     */
    public ServicePackAdapter(Context context, DataManager dataManager, RecyclerView recyclerView, List<ServiceProvide> list, @NonNull int... layoutId) {
        super(recyclerView, list, layoutId);
        mDataManager = dataManager;
        mContext = context;
    }

    @Override
    public void convert(RecyclerAdapterHelper helper, final ServiceProvide item, int position, boolean isScrolling) {
        TextView tvServiceInfo = (TextView) helper.getView(R.id.tvServiceInfo);
        CardView cardView = (CardView) helper.getView(R.id.card_view);

        helper.setText(R.id.tvServiceName, item.getName());
        helper.setText(R.id.tvPrice, item.getPriceText());
        helper.setText(R.id.tvSalesNum, item.getPurchasedNumber());
        tvServiceInfo.setText(item.getDesc());

        helper.setImageUrl(R.id.ivServicePack, item.getIcon(), R.drawable.bg_banner);
        // A new listener replaces the old one on each bind, so a reused card opens the link of the
        // item it now shows.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null && !StringUtil.isEmpty(item.getLink())) {
                    mDataManager.gotoActivity(NativeWebViewActivity.class, item.getLink());
                }
            }
        });

    }
}

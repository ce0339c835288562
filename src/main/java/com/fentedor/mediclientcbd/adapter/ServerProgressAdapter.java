/*
 * Feeds a list of OrderData rows to a list view using two layouts: items whose getOrderType() is 0
 * get the item_server_progress row, and every other item gets the item_invite_sign row. getView
 * inflates a layout only when no recycled view is given, caches its child views in a ViewHolder
 * stored as the row's tag, then binds the item through handlerOrder or handlerInviteSign according
 * to its type. Taps on an invite row's accept text reach BtnOnclickCallBack through this adapter's
 * onClick, with the row position as the view's tag. Taps on its delete_button reach
 * IOnItemRightClickListener with the position. setList must be called before any row can appear.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.utils.DateUtils;
import com.fentedor.mediclientcbd.utils.RBIUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerProgressAdapter extends BaseAdapter implements View.OnClickListener {


    private LayoutInflater inflater;

    /**
     * Held as given by setList, not copied; a null list makes the adapter report no rows.
     */
    private List<OrderData> list;

    private Context mContext;

    /**
     * Scratch field that getItemViewType and getView both overwrite, so it only holds the item
     * most recently looked at.
     */
    private OrderData serviceProgress;

    private UImageLoader uImageLoader;

    private BtnOnclickCallBack btnOnclickCallBack;

    /**
     * Width in pixels for each invite row's delete_button; the content area beside it is set to
     * MATCH_PARENT.
     */
    private int mRightWidth = 0;

    /**
     * Passed to RBIUtils.rBIpoint on every order bind; nothing in this class adds entries to it.
     */
    private Map<String, String> map = new HashMap<String, String>();

    /**
     * 单击事件监听器
     */
    private IOnItemRightClickListener mListener = null;

    /**
     * Reports which invite row's delete_button was tapped, with the clicked view and the row
     * position captured at bind time.
     */
    public interface IOnItemRightClickListener {
        void onRightClick(View v, int position);
    }

    /**
     * Either callback may be null; the click handlers check for null and then do nothing.
     */
    public ServerProgressAdapter(Context mContext, BtnOnclickCallBack btnOnclickCallBack, int rightWidth, IOnItemRightClickListener l) {
        this.mContext = mContext;
        this.inflater = LayoutInflater.from(this.mContext);
        uImageLoader = new UImageLoader(mContext, R.mipmap.doc_avatar_default);
        this.btnOnclickCallBack = btnOnclickCallBack;

        mRightWidth = rightWidth;
        mListener = l;
    }

    /**
     * Only swaps the reference; the caller has to notify the adapter afterwards for the list view
     * to redraw.
     */
    public void setList(List<OrderData> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // getCount returns 0 for a null list, so the list view asks for no position here before
        // setList.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it does not follow an item when the list is reordered.
        return position;
    }

    /**
     * Must equal the number of values getItemViewType can return, 0 and 1, so the list view keeps
     * a separate recycle pool per layout and does not hand getView a row of the other type.
     */
    public int getViewTypeCount() {
        return 2;// item总类型
    }

    public int getItemViewType(int position) {
        serviceProgress = list.get(position);
        // For example orderType 0 maps to type 0, while 2 or -1 both map to type 1.
        return serviceProgress.getOrderType() ==0 ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Because recycling is per type, a non-null convertView carries a ViewHolder whose fields
        // match this row's layout.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            switch (getItemViewType(position)) {
                case 0:
                    convertView = inflater.inflate(R.layout.item_server_progress, parent, false);
                    viewHolder.serverProgersPic = (CircleImageView) convertView.findViewById(R.id.server_progress_iv);
                    viewHolder.tvServerName = (TextView) convertView.findViewById(R.id.server_progress_name_tv);
                    viewHolder.tvServerTime = (TextView) convertView.findViewById(R.id.server_progress_time_tv);
                    viewHolder.tvServerPrice = (TextView) convertView.findViewById(R.id.server_progress_price_tv);
                    viewHolder.tvServerStatus = (TextView) convertView.findViewById(R.id.server_progress_status_tv);
                    // Saved once per inflated row so handlerOrder can put back the layout's own
                    // look before restyling a recycled row.
                    viewHolder.statusDefaultBg = viewHolder.tvServerStatus.getBackground();
                    viewHolder.statusDefaultColor = viewHolder.tvServerStatus.getTextColors();
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.item_invite_sign, parent, false);
                    viewHolder.docAvatar = (CircleImageView) convertView.findViewById(R.id.avatar_image);
                    viewHolder.tvInviteName = (TextView) convertView.findViewById(R.id.invite_name_tv);
                    viewHolder.tvInviteInde = (TextView) convertView.findViewById(R.id.invite_identity_tv);
                    viewHolder.tvInviteDes = (TextView) convertView.findViewById(R.id.invite_des_tv);
                    viewHolder.tvAccept = (TextView) convertView.findViewById(R.id.acceept_tv);
                    viewHolder.content_ll = (LinearLayout) convertView.findViewById(R.id.content);
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    viewHolder.content_ll.setLayoutParams(params1);
                    viewHolder.delete_btn = (LinearLayout) convertView.findViewById(R.id.delete_button);
                    // Fixes the delete button at mRightWidth pixels next to the full-width
                    // content.
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(mRightWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                    viewHolder.delete_btn.setLayoutParams(params2);
                    break;
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Binding runs on every call, fresh or recycled, so a reused row never keeps the previous
        // item's data.
        serviceProgress = list.get(position);
        switch (getItemViewType(position)) {
            case 0:
                handlerOrder(viewHolder, serviceProgress);
                break;
            case 1:
                handlerInviteSign(viewHolder, serviceProgress, position);
                break;
        }
        return convertView;
    }


    /**
     * 签约邀请处理
     * @param viewHolder
     * @param serviceProgress
     * @param position
     */
    private void handlerInviteSign(final ViewHolder viewHolder, final OrderData serviceProgress, final int position) {
        // The accept text gets the shared adapter listener plus its Integer position as tag, so
        // acceptClick can tell rows apart. The delete_button gets a new listener on each bind, so
        // the captured position is the row's current one.
        uImageLoader.displayImage(serviceProgress.getDocPortrait(), viewHolder.docAvatar);
        viewHolder.tvInviteName.setText(serviceProgress.getPartyBName());
        viewHolder.tvInviteInde.setText(serviceProgress.getDoctorTitle());
        viewHolder.tvInviteDes.setText(serviceProgress.getSignDesc());
        viewHolder.tvAccept.setText(R.string.wait_accept);
        viewHolder.tvAccept.setOnClickListener(this);
        viewHolder.tvAccept.setTag(position);
        viewHolder.delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onRightClick(v, position);
                }
            }
        });
    }

    /**
     * 服务处理
     * @param viewHolder
     * @param serviceProgress
     */
    private void handlerOrder(ViewHolder viewHolder, OrderData serviceProgress) {
        uImageLoader.displayImage(serviceProgress.getDocPortrait(), viewHolder.serverProgersPic);
        viewHolder.tvServerName.setText(serviceProgress.getTitle());
        viewHolder.tvServerTime.setText(DateUtils.longToTime(serviceProgress.getCreated(), "MM-dd kk:mm"));
        viewHolder.tvServerPrice.setText(serviceProgress.getPriceText());
        viewHolder.tvServerStatus.setText(serviceProgress.getStatusText());
        // Only "1", "2" and "3" restyle the status text. An empty or other value keeps the
        // layout's original background and color, restored here on every bind.
        viewHolder.tvServerStatus.setBackgroundDrawable(viewHolder.statusDefaultBg);
        viewHolder.tvServerStatus.setTextColor(viewHolder.statusDefaultColor);
        // equals is only reached once getButtonType is known to be non-empty; for example "2"
        // gives the pink shape with pink text.
        if (!StringUtils.isEmpty(serviceProgress.getButtonType())){
            if (serviceProgress.getButtonType().equals("1")){
                viewHolder.tvServerStatus.setBackgroundResource(R.drawable.button_shape);
                viewHolder.tvServerStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            } else if (serviceProgress.getButtonType().equals("2")){
                viewHolder.tvServerStatus.setBackgroundResource(R.drawable.custom_button_pink_shape);
                viewHolder.tvServerStatus.setTextColor(mContext.getResources().getColor(R.color.pink));
            }else if (serviceProgress.getButtonType().equals("3")){
                viewHolder.tvServerStatus.setBackgroundResource(R.drawable.button_shape_while);
                viewHolder.tvServerStatus.setTextColor(mContext.getResources().getColor(R.color.pink));
            }
        }

        // Sends the analytics point with the status text every time an order row is bound, so
        // scrolling a row back into view sends it again.
        RBIUtils.rBIpoint(mContext, "dis_c_home_Member_todo_d_chatconsult", serviceProgress.getStatusText(), map);
    }

    @Override
    public void onClick(View v) {
        // Shared by all invite rows; the clicked view is passed through so the callback can read
        // its Integer position tag.
        if (btnOnclickCallBack != null) {
            btnOnclickCallBack.acceptClick(v);
        }
    }

    /**
     * 点击接受之后的回调方法
     */
    public interface BtnOnclickCallBack {
        /**
         * v is the accept TextView, whose tag holds the row position as an Integer.
         */
        void acceptClick(View v);
    }


    /**
     * Serves both layouts; only the fields for the row's own type are filled, and the rest stay
     * null.
     */
    static class ViewHolder {
        private CircleImageView docAvatar;
        private TextView tvInviteName;
        private TextView tvInviteInde;
        private TextView tvInviteDes;
        private TextView tvAccept;
        private CircleImageView serverProgersPic;
        private TextView tvServerName;
        private TextView tvServerTime;
        private TextView tvServerPrice;
        private TextView tvServerStatus;
        private Drawable statusDefaultBg;
        private ColorStateList statusDefaultColor;
        private LinearLayout delete_btn;
        private LinearLayout
                content_ll;
    }
}

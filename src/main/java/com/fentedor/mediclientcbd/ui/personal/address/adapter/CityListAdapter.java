/*
 * Builds a sectioned city picker in a RecyclerView in which each City in mData is one row. Some of
 * the first four positions can be special rows (current location, saved addresses, history, hot
 * cities), chosen by the first character of that entry's section. getItemViewType picks a type,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it, making a fresh
 * nested adapter for the hot, history and address rows from lists held apart from mData. Taps
 * leave through InnerListener and three callback interfaces, and scrollToSection only moves the
 * list once setLayoutManager has supplied the manager.
 */
package com.fentedor.mediclientcbd.ui.personal.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.city.adapter.GridListAdapter;
import com.zallalio.common.city.adapter.HistoryGridListAdapter;
import com.zallalio.common.city.adapter.InnerListener;
import com.zallalio.common.city.adapter.MyAddressSearchAdapter;
import com.zallalio.common.city.decoration.GridItemDecoration;
import com.zallalio.common.city.model.AddressData;
import com.zallalio.common.city.model.City;
import com.zallalio.common.city.model.HistoryCity;
import com.zallalio.common.city.model.HotCity;
import com.zallalio.common.city.model.LocatedCity;
import com.zallalio.common.util.HandlerUtil;
import com.fentedor.mediclientcbd.R;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.BaseViewHolder> {
    /**
     * The four special view types; every other row uses the default type from
     * RecyclerView.Adapter, which is 0, so these values must stay different from 0 and from each
     * other.
     */
    private static final int VIEW_TYPE_LOCATION = 10;
    private static final int VIEW_TYPE_HISTORY = 11;
    private static final int VIEW_TYPE_HOT = 12;
    private static final int VIEW_TYPE_ADRRESS = 13;
    private Context mContext;
    private List<City> mData;
    private List<HotCity>mHotData;
    private List<HistoryCity>mHistoryData;
    private InnerListener mInnerListener;
    /**
     * Holds one of the codes that onBindViewHolder switches on (123, 321, 132). Any other value
     * leaves the location text as the recycled view had it.
     */
    private int locateState;
    private LinearLayoutManager mLayoutManager;
    /**
     * Gates rebinding of row 0 in refreshLocationItem and in the delayed task queued by
     * scrollToSection. refreshLocationItem clears it.
     */
    private boolean stateChanged;
    /**
     * Starts as an empty list so the address row can call isEmpty before setAddressData is ever
     * called.
     */
    List<AddressData>mAddressData = new ArrayList<>();
    /**
     * Receives taps on a city's district arrow. While it is null those taps do nothing.
     */
    public OnDistractSelectListener mOnDistractSelectListener;

    /**
     * mData 城市列表
     * mHotData 热门城市
     * mHistoryData 历史城市
     * locateState 位置状态
     * */

    public CityListAdapter(Context context, List<City> data,List<HotCity>hotData,List<HistoryCity>historyData, int state) {
        this.mData = data;
        this.mContext = context;
        this.mHotData = hotData;
        this.mHistoryData = historyData;
        this.locateState = state;
    }

    /**
     * Only position 0 can be the location row, and only positions 1 to 3 are tested for address,
     * history or hot rows, in that order. For example, sections starting with the location,
     * address, history and hot markers, followed by "A…", give types 10, 13, 11, 12, then 0. A
     * section starting with "A" at positions 1 to 3 marks the first plain city, so it falls back
     * to the default type.
     */
    @Override
    public int getItemViewType(int position) {
        //当前位置定位
        if (position == 0 && TextUtils.equals("\u5b9a",mData.get(position).getSection().substring(0,1))) {
            return VIEW_TYPE_LOCATION;
        }
        if (position == 1 || position == 2 ||position == 3) {
            if (TextUtils.equals("\u6211",mData.get(position).getSection().substring(0,1))) {
                return VIEW_TYPE_ADRRESS;
            }
            if (TextUtils.equals("\u5386",mData.get(position).getSection().substring(0,1))) {
                return VIEW_TYPE_HISTORY;
            }
            if (TextUtils.equals("A", mData.get(position).getSection().substring(0,1))) {
                return super.getItemViewType(position);
            }
            // At positions 1 to 3, any section that starts with none of the three tested
            // characters becomes the hot-city grid row.
            return VIEW_TYPE_HOT;
        }
        return super.getItemViewType(position);
    }


    /**
     * Rebinds row 0 only when stateChanged is set and row 0 is the first visible item. Clearing
     * the flag first means a second call does nothing until the flag is set again.
     */
    public void refreshLocationItem() {
        // 如果定位不是显示在第一个位置，则直接返回
        if (!stateChanged || mLayoutManager.findFirstVisibleItemPosition() != 0) {
            return;
        }
        stateChanged = false;
        notifyItemChanged(0);
    }

    /**
     * Scans mData in order and scrolls the first city whose section starts with the same character
     * as item_section to the top (offset 0). For example, "B…" goes to the first "B" section. If
     * nothing matches, or no layout manager is set, the list does not move.
     */
    public void scrollToSection(String item_section) {
        if (mData == null || mData.isEmpty()) {
            return;
        }

        // Returning on an empty section also keeps substring(0,1) below from running on an empty
        // string.
        if (TextUtils.isEmpty(item_section)) return;

        int itemCount = mData.size();
        for (int i = 0; i < itemCount; i++) {
            if (TextUtils.equals(item_section.substring(0,1), mData.get(i).getSection().substring(0,1))) {
                if (mLayoutManager != null) {
                    mLayoutManager.scrollToPositionWithOffset(i,0);

                    // When the target is the location section, row 0 is rebound on the UI thread
                    // 1000 ms later, and only if stateChanged is still set at that moment.
                    if (TextUtils.equals(item_section.substring(0,1), "\u5b9a")) {
                        HandlerUtil.runOnUiThreadDelay(new Runnable() {
                            @Override
                            public void run() {
                             if (stateChanged){
                                 notifyItemChanged(0);
                             }
                            }
                        },1000);

                    }
                }
                return;
            }
        }
    }

    /**
     * The address row reads mAddressData when it binds, so this full refresh is what makes the new
     * list appear.
     */
    public void setAddressData(List<AddressData>data) {
        this.mAddressData = data;
        notifyDataSetChanged();
    }
    public void updateData(List<City> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Overwrites index 0 of mData with the located city, so mData must already hold at least one
     * entry and support set. The new state code then chooses the location text in
     * onBindViewHolder.
     */
    public void updateLocateState(LocatedCity city, int state) {
        mData.set(0, city);
        this.locateState = state;
        notifyDataSetChanged();
    }

    /**
     * Each holder kind has its own instanceof branch. Each branch looks up the City at
     * holder.getAdapterPosition() and skips binding when that entry is null.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof DefaultViewHolder) {
            // pos and city are captured by the click lambda, so a tap reports the position and
            // city from this bind.
            final int pos = holder.getAdapterPosition();
            final City city = mData.get(pos);
            if (city == null) {
                return;
            }

            DefaultViewHolder mHolder = (DefaultViewHolder) holder;
            mHolder.name.setText(city.getName());
            mHolder.name.setOnClickListener(view -> {
                if (mInnerListener != null) {
                    mInnerListener.dismiss(pos,city);
                }
            });

            //区列表选择
            if ("1".equals(city.getHasDistrictButton())) {
                mHolder.ivArrow.setVisibility(View.VISIBLE);
                mHolder.ivArrow.setOnClickListener(view -> {
                  if (mOnDistractSelectListener != null) {
                      mOnDistractSelectListener.onDistractSelect(city.getId(), city.getName());
                  }

                });
            } else {
                mHolder.ivArrow.setVisibility(View.GONE);
            }
        }

        if (holder instanceof LocationViewHolder) {
            final int pos = holder.getAdapterPosition();
            final City data = mData.get(pos);

            if (data == null) {
                return;
            }

            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            int spacing16 = mContext.getResources().getDimensionPixelSize(R.dimen.spacing_16);
            int spacing36 = mContext.getResources().getDimensionPixelSize(R.dimen.spacing_36);

            final LocationViewHolder viewHolder = (LocationViewHolder) holder;
            ViewGroup.LayoutParams layoutParams = viewHolder.container.getLayoutParams();
            // The container is reset to full width and wrap-content height on every bind.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            viewHolder.container.setLayoutParams(layoutParams);

            // 123 定位中, 321 定位失败, 132 定位成功
            switch (locateState) {
                case 123:
                    viewHolder.current.setText(R.string.cp_locating);
                    break;
                case 321:
                    viewHolder.current.setText(R.string.cp_locate_failed);
                    break;
                case 132:
                    viewHolder.current.setText(data.getName());
                    break;
            }

            // Retry sets the state back to the locating code (123), rebinds row 0 so it shows the
            // locating text, and then asks the listener to locate again.
            viewHolder.tvFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    locateState = 123;
                    notifyItemChanged(0);
                    if (mInnerListener != null) {
                        mInnerListener.locate(true);
                    }
                }
            });
            // A tap on the location text only selects a city when the state is the success code
            // (132). Taps while locating or after a failure are ignored.
            viewHolder.current.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mInnerListener == null) {
                        return;
                    }

                    if (locateState == 132) {
                        mInnerListener.dismiss(pos, data);
                    }
                }
            });
        }

        if (holder instanceof HotViewHolder) {
            final int pos = holder.getAdapterPosition();
            City data = mData.get(pos);

            if (data == null) {
                return;
            }

            // A new grid adapter is built from mHotData on each bind, so setHotData takes effect
            // the next time this row binds.
            GridListAdapter hotListAdapter = new GridListAdapter(mContext, mHotData);
            hotListAdapter.setInnerListener(mInnerListener);
            ((HotViewHolder) holder).mRecyclerView.setAdapter(hotListAdapter);

        }

        if (holder instanceof HistoryViewHolder) {
            final int pos = holder.getAdapterPosition();
            City data = mData.get(pos);

            if (data == null) {
                return;
            }

            // This works like the hot row, but it reads mHistoryData at bind time.
            HistoryGridListAdapter historyListAdapter = new HistoryGridListAdapter(mContext, mHistoryData);
            historyListAdapter.setInnerListener(mInnerListener);
            ((HistoryViewHolder) holder).mRecyclerView.setAdapter(historyListAdapter);
        }

        if (holder instanceof MyAddressViewHolder) {
            final int pos = holder.getAdapterPosition();
            City data = mData.get(pos);

            if (data == null) {
                return;
            }

            MyAddressViewHolder mHolder = (MyAddressViewHolder) holder;
            // With no saved addresses, the add-address entry is shown, the nested list is
            // detached, the manager link is hidden with INVISIBLE so it keeps its space, and the
            // divider is removed.
            if (mAddressData.isEmpty()) {
               mHolder.mllAddAddress.setVisibility(View.VISIBLE);
               mHolder.mRecyclerView.setAdapter(null);
               mHolder.mTvManager.setVisibility(View.INVISIBLE);
               mHolder.mLineView.setVisibility(View.GONE);
            }else {
                // With saved addresses, the empty-state settings above are reversed, only where
                // they are still set. A new MyAddressSearchAdapter is then built from the current
                // mAddressData.
                if (mHolder.mllAddAddress.getVisibility() == View.VISIBLE) {
                    mHolder.mllAddAddress.setVisibility(View.GONE);
                    mHolder.mLineView.setVisibility(View.VISIBLE);
                }

                if (mHolder.mTvManager.getVisibility() == View.INVISIBLE) {
                    mHolder.mTvManager.setVisibility(View.VISIBLE);
                }
                MyAddressSearchAdapter myAddressSearchAdapter = new MyAddressSearchAdapter(mContext, mAddressData);
                myAddressSearchAdapter.setInnerListener(mInnerListener);
                ((MyAddressViewHolder) holder).mRecyclerView.setAdapter(myAddressSearchAdapter);
            }

        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any type not listed, including the default 0, gets the plain city row layout.
        switch (viewType) {
            case VIEW_TYPE_HISTORY:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_history_city_list_layout, parent, false);
                return new HistoryViewHolder(view);

            case VIEW_TYPE_HOT:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_hotcity_list_layout, parent, false);
                return new HotViewHolder(view);

            case VIEW_TYPE_LOCATION:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_location_city_layout, parent, false);
                return new LocationViewHolder(view);

            case VIEW_TYPE_ADRRESS:
                view = LayoutInflater.from(mContext).inflate(R.layout.recyclerview_my_adress, parent, false);
                return new MyAddressViewHolder(view);

            default:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_default_city_list_layout, parent, false);
                return new DefaultViewHolder(view);

        }
    }

    @Override
    public int getItemCount() {
        // There is one row per entry in mData, and 0 rows while mData is null.
        return mData == null ? 0 : mData.size();
    }

    /**
     * This only swaps the list and does not notify. The hot row shows the new data on its next
     * bind.
     */
    public void setHotData(List<HotCity> data) {
        this.mHotData = data;
    }

    /**
     * Like setHotData, this does not notify, and the history row picks up the list on its next
     * bind.
     */
    public void setHistoryData(List<HistoryCity> data) {
        this.mHistoryData = data;
    }

    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    /**
     * scrollToSection and refreshLocationItem use this manager for scrolling and for finding the
     * first visible item.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * Gives every row holder one common type, so onCreateViewHolder and onBindViewHolder can
     * return and accept any of them.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View view) {
            super(view);
        }
    }

    public static class DefaultViewHolder extends BaseViewHolder {
        TextView name;
        ImageView ivArrow;

        DefaultViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.cp_list_item_name);
            ivArrow = view.findViewById(R.id.iv_arrow);
        }
    }

    public static class LocationViewHolder extends BaseViewHolder {
        RelativeLayout container;
        TextView current;
        TextView tvFail;
        LocationViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.cp_list_item_location_layout);
            current = view.findViewById(R.id.tv_location);
            tvFail = view.findViewById(R.id.tv_location_fail);
            // The retry view is hidden when each holder is created.
            tvFail.setVisibility(View.GONE);
        }
    }

    /**
     * The four-column grid and its spacing decoration are set once in the constructor, so
     * rebinding a holder does not stack decorations.
     */
    public static class HotViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;

        HotViewHolder(View view) {
            super(view);
            mRecyclerView = view.findViewById(R.id.cp_hot_list);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4, GridLayoutManager.VERTICAL, false));
            int spacing = view.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_10);
            mRecyclerView.addItemDecoration(new GridItemDecoration(4, spacing));

        }
    }

    /**
     * Uses the same four-column grid setup as the hot row, applied to the history list.
     */
    public static class HistoryViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;

        HistoryViewHolder(View view) {
            super(view);

            mRecyclerView = view.findViewById(R.id.cp_history_list);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 4, GridLayoutManager.VERTICAL, false));
            int spacing = view.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_10);
            mRecyclerView.addItemDecoration(new GridItemDecoration(4, spacing));
        }
    }

    /**
     * This holder is non-static, so its click lambdas read the adapter's mAddNewAddress and
     * mAddressManagerClick when clicked. Setters called after the holder is created still take
     * effect, and a null callback makes the tap do nothing.
     */
    public class MyAddressViewHolder extends BaseViewHolder {
        RecyclerView mRecyclerView;
        TextView mTvManager;
        LinearLayout mllAddAddress;
        View mLineView;
        MyAddressViewHolder(View view) {
            super(view);
            mRecyclerView = view.findViewById(R.id.cp_my_address_list);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
            mRecyclerView.addItemDecoration(new DividerItemDecoration(view.getContext(),DividerItemDecoration.VERTICAL));
            mTvManager = view.findViewById(R.id.tv_manager);
            mllAddAddress = view.findViewById(R.id.ll_add_my_address);
            mLineView = view.findViewById(R.id.line);

            //添加新地址
            mllAddAddress.setOnClickListener(view1 -> {
                 if (mAddNewAddress != null) {
                     mAddNewAddress.gotoNewAddress();
                 }
            });

            //地址管理
            mTvManager.setOnClickListener(view1 -> {
                if (mAddressManagerClick != null) {
                    mAddressManagerClick.gotoAddressManager();
                }
            });
        }
    }

    //区列表选择
    public interface OnDistractSelectListener {
        public void onDistractSelect(String id, String name);
    }

    public void setOnDistractSelectListener(OnDistractSelectListener onDistractSelectListener) {
        mOnDistractSelectListener = onDistractSelectListener;
    }

    /**
     * Called when the address row's manager text is tapped.
     */
    public interface AddressManager {
        public void gotoAddressManager();
    }

    private AddressManager mAddressManagerClick;
    public void setAddressManagerClick(AddressManager addressManagerClick) {
        mAddressManagerClick = addressManagerClick;
    }

    /**
     * Called when the address row's add-address entry is tapped.
     */
    public interface AddNewAddress {
        public void gotoNewAddress();
    }

    private AddNewAddress mAddNewAddress;
    public void setAddNewAddress(AddNewAddress addNewAddress) {
        mAddNewAddress = addNewAddress;
    }

}

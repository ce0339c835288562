/*
 * Binds a list of ContactsData to a RecyclerView where each row either starts a new alphabetical
 * group with a letter header or continues the group of the row above. getItemViewType decides this
 * by comparing each row's section initial with the previous row's, and onCreateViewHolder inflates
 * a matching layout. Every row shows a name, a role badge, a portrait and as many tag chips as fit
 * the screen, plus a selection image while mSelCheckImg is set. Taps are reported through
 * OnIndexItemClickListener, which is called without a null check and so must be registered first.
 * Binding also writes each row's view type into its tags, which the addOnScrollListener code can
 * read while it drives a floating letter header.
 */
package com.fentedor.mediclientcbd.ui.selectCustomer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;

import java.util.List;

public class SelectCustomerListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Backing list for every row. setDatas replaces it, and the selection click handlers change
     * its elements' status in place, so the caller's list sees those changes.
     */
    public List<ContactsData> data;
    public IPresenter mPresenter;

    /**
     * Read once when a holder is created and again on every bind, so a change made through
     * setSelDatas reaches all rows once they are rebound.
     */
    public boolean mSelCheckImg ;

    private OnIndexItemClickListener mOnIndexItemClickListener;

    /**
     * Full constructor used when the list, presenter and initial selection mode are known up
     * front; data may be null, which getItemCount treats as an empty list.
     */
    public SelectCustomerListItemAdapter(Context context, String type, List<ContactsData> data, IPresenter presenter, boolean sel) {
        this.mContext = context;
        this.type = type;
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.mPresenter = presenter;
        this.mSelCheckImg = sel;

    }

    /**
     * Both branches run the same steps on different holder types. The click handlers capture the
     * position at bind time, so when tapped they act on whatever element is at that index in data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof TitleViewHolder) {
            // Stores "10" as the row kind so scroll code can tell header rows from plain rows by
            // looking at the data alone.
            data.get(position).setTags(String.valueOf(VIEW_TYPE_TITLE));
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            //显示分组索引的header
            titleViewHolder.titleTextView.setText(data.get(position).getSortLetters());
            titleViewHolder.tvName.setText(data.get(position).getNickname());
            // The badge is shown only for a non-empty role name. The else branch clears it because
            // a recycled holder may still show the badge from an earlier row.
            if (!StringUtil.isEmpty(data.get(position).getRoleName())) {
                titleViewHolder.tvLabel.setText(data.get(position).getRoleName());
                titleViewHolder.tvLabel.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(data.get(position).getRoleColor())) {
                    // Color.parseColor throws IllegalArgumentException for text it cannot parse,
                    // such as a colour without a leading #. An empty colour leaves the badge
                    // background as it already was.
                    titleViewHolder.tvLabel.setNormalBackgroundColor(Color.parseColor(data.get(position).getRoleColor()));
                }
            }else {
                titleViewHolder.tvLabel.setVisibility(View.GONE);
                titleViewHolder.tvLabel.setText("");
            }
            ImageLoader.getInstance().loadImage(mContext, data.get(position).getPortrait(), titleViewHolder.ivPortrait, R.drawable.ic_default_portrait);
            // Tapping the portrait opens the member's homepage, passing the row's userId under the
            // key memberId.
            titleViewHolder.ivPortrait.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("memberId", data.get(position).getUserId());
                ActivityStartUtil.gotoActivity(mContext, MyHomepageActivity.class, bundle);
            });
            // Chips are rebuilt from scratch on every bind, so a recycled row never keeps another
            // contact's tags.
            titleViewHolder.layoutTag.removeAllViews();
            int totalLen = 0;
            for (int i = 0; i < data.get(position).getTagList().size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(ScreenUtils.dip2px(mContext, 5),
                        ScreenUtils.dip2px(mContext, 2),
                        ScreenUtils.dip2px(mContext, 5),
                        ScreenUtils.dip2px(mContext, 2));
                textView.setBackgroundResource(R.drawable.bg_shape_f5f5f5_2);
                textView.setText(data.get(position).getTagList().get(i));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
                textView.setTextSize(9);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = ScreenUtils.dip2px(mContext, 6);
                textView.setLayoutParams(layoutParams);
                titleViewHolder.layoutTag.addView(textView);
                // Measuring with UNSPECIFIED gives the chip's natural width right away, before any
                // layout pass, which the overflow check below needs.
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textView.measure(w, h);
                totalLen = totalLen + textView.getMeasuredWidth();
                // Reserves 100 dp for the rest of the row plus one 6 dp margin per earlier chip.
                // For example, with a 1080 px screen, dip2px giving 300 and 18, and chips 200,
                // 250, 260 and 190 wide: after the third chip 1080-710-300-36 = 34 still fits;
                // after the fourth chip 1080-900-300-54 = -174, so that chip is removed, an
                // ellipsis is added and the loop stops.
                if (ScreenUtils.getScreenWidth(mContext) - totalLen - ScreenUtils.dip2px(mContext, 100) - ScreenUtils.dip2px(mContext, 6) * i < 0) {
                    titleViewHolder.layoutTag.removeView(textView);
                    TextView ellipsisView = new TextView(mContext);
                    ellipsisView.setText("…");
                    ellipsisView.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
                    ellipsisView.setTextSize(9);
                    titleViewHolder.layoutTag.addView(ellipsisView);
                    break;
                }
            }
            // totalLen also counts a chip that was removed for overflow, so the strip stays
            // visible whenever the tag list is non-empty and disappears only when there are no
            // tags.
            if (totalLen > 0) {
                titleViewHolder.layoutTag.setVisibility(View.VISIBLE);
            } else {
                titleViewHolder.layoutTag.setVisibility(View.GONE);
            }
            titleViewHolder.item_constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnIndexItemClickListener.onIndexClick(position);
                }
            });

            // Hidden first so a recycled holder does not keep the selection image when selection
            // mode is off.
            titleViewHolder.ll_select_img.setVisibility(View.GONE);
            if(mSelCheckImg&&Integer.valueOf(data.get(position).getStatus())!=null){
                titleViewHolder.ll_select_img.setVisibility(View.VISIBLE);
                titleViewHolder.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                titleViewHolder.ll_select_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 1 becomes 0 and any other value becomes 1, so an unknown status
                        // is treated as unselected and the tap selects it.
                        if(data.get(position).getStatus()==1){
                            data.get(position).setStatus(0);
                        }else {
                            data.get(position).setStatus(1);
                        }
                        titleViewHolder.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                        // The listener receives the same element that was just changed, already
                        // holding its new status.
                        mOnIndexItemClickListener.onSelClickSz(data.get(position));
                    }
                });
            }



        } else {
            // Stores "11" for plain rows, the counterpart of the header mark above.
            data.get(position).setTags(String.valueOf(VIEW_TYPE_ITEM));
//            显示分组索引的条目
            ContentVH contentVH = (ContentVH) holder;
            contentVH.tvName.setText(data.get(position).getNickname());
            if (!StringUtil.isEmpty(data.get(position).getRoleName())) {
                contentVH.tvLabel.setText(data.get(position).getRoleName());
                contentVH.tvLabel.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(data.get(position).getRoleColor())) {
                    contentVH.tvLabel.setNormalBackgroundColor(Color.parseColor(data.get(position).getRoleColor()));
                }
            }else {
                contentVH.tvLabel.setVisibility(View.GONE);
                contentVH.tvLabel.setText("");
            }
            ImageLoader.getInstance().loadImage(mContext, data.get(position).getPortrait(), contentVH.ivPortrait, R.drawable.ic_default_portrait);
            contentVH.ivPortrait.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("memberId", data.get(position).getUserId());
                ActivityStartUtil.gotoActivity(mContext, MyHomepageActivity.class, bundle);
            });
            contentVH.layoutTag.removeAllViews();
            int totalLen = 0;
            for (int i = 0; i < data.get(position).getTagList().size(); i++) {
                TextView textView = new TextView(mContext);
                textView.setPadding(ScreenUtils.dip2px(mContext, 5),
                        ScreenUtils.dip2px(mContext, 2),
                        ScreenUtils.dip2px(mContext, 5),
                        ScreenUtils.dip2px(mContext, 2));
                textView.setBackgroundResource(R.drawable.bg_shape_f5f5f5_2);
                textView.setText(data.get(position).getTagList().get(i));
                textView.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
                textView.setTextSize(9);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = ScreenUtils.dip2px(mContext, 6);
                textView.setLayoutParams(layoutParams);
                contentVH.layoutTag.addView(textView);
                int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                textView.measure(w, h);
                totalLen = totalLen + textView.getMeasuredWidth();
                // Same overflow rule as the header branch: the chip that crosses the limit is
                // swapped for an ellipsis and no later tags are added.
                if (ScreenUtils.getScreenWidth(mContext) - totalLen - ScreenUtils.dip2px(mContext, 100) - ScreenUtils.dip2px(mContext, 6) * i < 0) {
                    contentVH.layoutTag.removeView(textView);
                    TextView ellipsisView = new TextView(mContext);
                    ellipsisView.setText("…");
                    ellipsisView.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
                    ellipsisView.setTextSize(9);
                    contentVH.layoutTag.addView(ellipsisView);
                    break;
                }
            }
            if (totalLen > 0) {
                contentVH.layoutTag.setVisibility(View.VISIBLE);
            } else {
                contentVH.layoutTag.setVisibility(View.GONE);
            }
            contentVH.item_constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnIndexItemClickListener.onIndexClick(position);
                }
            });

            contentVH.ll_select_img.setVisibility(View.GONE);
            // Same toggle as in the header branch, applied to a plain row's selection image.
            if(mSelCheckImg&&Integer.valueOf(data.get(position).getStatus())!=null){
                contentVH.ll_select_img.setVisibility(View.VISIBLE);
                contentVH.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                contentVH.ll_select_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(data.get(position).getStatus()==1){
                            data.get(position).setStatus(0);
                        }else {
                            data.get(position).setStatus(1);
                        }
                        contentVH.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                        mOnIndexItemClickListener.onSelClickSz(data.get(position));
                    }
                });
            }

        }
    }

    /**
     * Header rows use the layout that carries the group letter; every other view type, not just
     * VIEW_TYPE_ITEM, gets the plain contact layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TITLE) {
            View customerView = mInflater.inflate(R.layout.item_default_select_customer_layout, parent, false);
            return new TitleViewHolder(customerView);
        } else {
            View customerView = mInflater.inflate(R.layout.item_contacts_list_layout, parent, false);
            return new ContentVH(customerView);
        }
    }

    /**
     * Swaps in a new list by reference and rebinds every row, which also refreshes the tags that
     * mark each row's kind.
     */
    public void setDatas(List<ContactsData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Turns the selection images on or off for all rows. The full rebind is needed because each
     * holder sets the image's visibility only during bind.
     */
    public void setSelDatas(boolean sel)
    {
        this.mSelCheckImg=sel;
        notifyDataSetChanged();
    }

    /**
     * Short constructor: data stays null, so getItemCount returns 0 until setDatas is called, and
     * selection mode starts off.
     */
    public SelectCustomerListItemAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    private String type="-1";
    /**
     * Only the first character of getSection is compared with the previous row's. For sections A,
     * A, B, position 0 is always a title, position 1 becomes an item because A equals A, and
     * position 2 becomes a title. An empty section makes substring throw
     * StringIndexOutOfBoundsException.
     */
    @Override
    public int getItemViewType(int position) {
        if (position != 0) {
            if (data.get(position).getSection(data.get(position).getPinyin()).substring(0, 1).equals(
                    data.get(position - 1).getSection(data.get(position - 1).getPinyin()).substring(0, 1))) {
                return VIEW_TYPE_ITEM;
            }
        }
        return VIEW_TYPE_TITLE;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the minimal constructor can be used before data
        // arrives.
        return data == null ? 0 : data.size();
    }

    // 顶部标题布局
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound to R.id.item_name and filled with the group's sort letters.
         */
        TextView titleTextView;
        TextView tvName;
        ShapeTextView tvLabel;
        CircleImageView ivPortrait;
        LinearLayout layoutTag;
        ConstraintLayout item_constraintLayout;
        ImageView ll_select_img;

        /**
         * Sets the selection image's starting visibility from the selection mode at creation time;
         * onBindViewHolder sets it again on every bind.
         */
        public TitleViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.item_name);
            tvName = view.findViewById(R.id.tv_name);
            tvLabel = view.findViewById(R.id.tv_label);
            ivPortrait = view.findViewById(R.id.iv_portrait);
            layoutTag = view.findViewById(R.id.layout_tag);
            item_constraintLayout = view.findViewById(R.id.item_constraintLayout);
            ll_select_img = view.findViewById(R.id.ll_select_img);
            ll_select_img.setVisibility(View.GONE);
            if(mSelCheckImg){
                ll_select_img.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps a status to a drawable: 1 gives the selected image, and every other value, including 0,
     * gives the normal one.
     */
    private int setIndexRes(int sta) {
        if(sta == 1)
        {
            return R.drawable.ic_select_members_selected;
        }
        return R.drawable.ic_select_members_normal;
    }
    /**
     * 进行索引条目的 tag 和可视条目第一个条目的判断
     */
    public void addOnScrollListener(Context mContext, RecyclerView recyclerView, RelativeLayout topAddress, TextView tvCustormer) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast assumes the RecyclerView uses a LinearLayoutManager; any other manager
                // makes this throw ClassCastException.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // NO_POSITION comes back when no row is visible, for example with an empty list,
                // and indexing data then would fail.
                if (data == null || firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (!data.get(firstVisibleItemPosition).getTags().isEmpty()) {
                    boolean tag = data.get(firstVisibleItemPosition).getTags().equals(String.valueOf(VIEW_TYPE_TITLE));
                }
                // canScrollVertically(-1) is false only when the list is at its very top, where
                // the in-list header is visible, so the floating header is hidden there.
                if (!recyclerView.canScrollVertically(-1)) {
                    topAddress.setVisibility(View.GONE);
                } else if (firstVisibleItemPosition == 0) {
                    // Otherwise the floating header shows the sort letters of the first visible
                    // row, whether or not that row is itself a header.
                    topAddress.setVisibility(View.VISIBLE);
                    tvCustormer.setText(data.get(firstVisibleItemPosition).getSortLetters());
                } else {
                    topAddress.setVisibility(View.VISIBLE);
                    tvCustormer.setText(data.get(firstVisibleItemPosition).getSortLetters());
                }
            }
        });
    }


    //item 回收时的操作
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    /**
     * Holder that only binds a TextView from R.id.tv_index.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tvIndex;

        public IndexVH(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
        }

    }

    /**
     * Like TitleViewHolder but without the group letter; the selection image starts hidden unless
     * selection mode is on at creation time.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ShapeTextView tvLabel;
        CircleImageView ivPortrait;
        LinearLayout layoutTag;
        ConstraintLayout item_constraintLayout;
        ImageView ll_select_img;
        public ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLabel = itemView.findViewById(R.id.tv_label);
            ivPortrait = itemView.findViewById(R.id.iv_portrait);
            layoutTag = itemView.findViewById(R.id.layout_tag);
            item_constraintLayout = itemView.findViewById(R.id.item_constraintLayout);
            ll_select_img = itemView.findViewById(R.id.ll_select_img);
            ll_select_img.setVisibility(View.GONE);
            if(mSelCheckImg){
                ll_select_img.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Receives row taps with the bind-time position, and selection toggles with the changed
     * ContactsData.
     */
    public interface OnIndexItemClickListener {
        void onIndexClick(int position);

        void onSelClickSz(ContactsData mSelectcontactsData);
    }

    /**
     * Must be called before any row can be tapped, since both click handlers use this listener
     * directly.
     */
    public void setOnIndexItemClickListener(OnIndexItemClickListener onIndexItemClickListener) {
        this.mOnIndexItemClickListener = onIndexItemClickListener;
    }

    //item类型 : 首个字母 or 普通条目
    public static final int VIEW_TYPE_TITLE = 10;
    /**
     * The two view types are also saved into each item's tags as the strings "10" and "11".
     */
    public static final int VIEW_TYPE_ITEM = 11;








}

/*
 * Turns one list of ContactsData into rows of a RecyclerView contact picker, where each position
 * becomes a menu row, a letter-title row, a plain contact row or a footer row. getItemViewType
 * picks the row kind from the position, a stored user identity and the neighbouring item's section
 * letter. onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and
 * writes the chosen kind back into the item's tags. Menu clicks go to the presenter, contact
 * clicks go to OnIndexItemClickListener, and the selection icon flips the status held in the data
 * item itself. addOnScrollListener drives a floating letter header from the same list.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.contacts.contract.ContactsContract;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;

import java.util.List;

/**
 * The list given to the constructor or setDatas is stored as is, so selection toggles change the
 * caller's ContactsData objects directly. Contact-row clicks call mOnIndexItemClickListener
 * directly, so setOnIndexItemClickListener must be called before such a row is tapped.
 */
public class SelectContactsListItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row-kind codes; onBindViewHolder also stores their string form in each item's tags.
     */
    public static final int VIEW_TYPE_TITLE = 10;
    public static final int VIEW_TYPE_ITEM = 11;
    public static final int VIEW_TYPE_MENU = 12;
    public static final int VIEW_TYPE_FOOTER = 13;
    private String type = "-1";
    private LayoutInflater mInflater;//LayoutInflater的作用就是将一个XML Layout定义文件实例化成一个View
    /**
     * Indexed directly by adapter position: the first five or six entries are menu rows and the
     * last entry is the footer.
     */
    public List<ContactsData> data;
    private Context mContext;
    private OnIndexItemClickListener mOnIndexItemClickListener;
    /**
     * Receives the data item of a tapped menu row.
     */
    public ContactsContract.presenter mPresenter;
    /**
     * When true, title and content rows show a tappable select icon that reflects each item's
     * status.
     */
    public boolean mSelCheckImg;

    @Override
    public int getItemViewType(int position) {

        // Identity is read from shared preferences with a default of 0. Identity 2 gets six menu
        // rows (positions 0 to 5), and any other value gets five (positions 0 to 4).
        int identity = (int) SPUtil.get("IDENTITY_USER", 0);
        if (position < (identity == 2 ? 6 : 5)) {
            return VIEW_TYPE_MENU;
        }

        // The menu test runs first, so the footer only appears when the list is longer than the
        // menu count. For example, with identity 1 and five items, position 4 is drawn as a menu
        // row.
        if (position == data.size() - 1) {

            return VIEW_TYPE_FOOTER;
        }

        // A row is a plain item when its section's first character matches the previous row's, and
        // a title otherwise. For example, "Alice" after "Adam" is an item, while "Bob" after
        // "Alice" starts a new title. getSection must return at least one character, because
        // substring(0, 1) needs one.
        if (position != 0) {
            if (data.get(position).getSection(data.get(position).getPinyin()).substring(0, 1).equals(data.get(position - 1).getSection(data.get(position - 1).getPinyin()).substring(0, 1))) {
                return VIEW_TYPE_ITEM;
            }
        }
        return VIEW_TYPE_TITLE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Menu and content rows inflate the same layout, but MenuItemVH always hides the select
        // icon.
        if (viewType == VIEW_TYPE_MENU) {
            view = mInflater.inflate(R.layout.item_contacts_list_layout, parent, false);
            viewHolder = new MenuItemVH(view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            view = mInflater.inflate(R.layout.item_contact_footer_layout, parent, false);
            viewHolder = new FooterVH(view);
        } else if (viewType == VIEW_TYPE_TITLE) {
            view = mInflater.inflate(R.layout.item_default_select_customer_layout, parent, false);
            viewHolder = new TitleViewHolder(view);
        } else {
            view = mInflater.inflate(R.layout.item_contacts_list_layout, parent, false);
            viewHolder = new ContentVH(view);
        }
        return viewHolder;
    }

    /**
     * Replaces the list reference and redraws every row, because each row's kind depends on its
     * neighbour and on the list length.
     */
    public void setDatas(List<ContactsData> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 @SuppressLint("RecyclerView") final int position) {
        if (viewHolder instanceof MenuItemVH) {

            MenuItemVH holder = (MenuItemVH) viewHolder;

            // Each branch records the bound row kind in the item's tags before filling the views.
            data.get(position).setTags(String.valueOf(VIEW_TYPE_MENU));
            holder.tvName.setText(data.get(position).getNickname());
            // Menu icons come from a local drawable id rather than a loaded URL.
            holder.ivPortrait.setImageResource(data.get(position).getImgId());
            holder.tvLabel.setVisibility(View.GONE);
            holder.item_constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPresenter.clickMenuItem(data.get(position));
                }
            });

        } else if (viewHolder instanceof FooterVH) {
            FooterVH holder = (FooterVH) viewHolder;

            data.get(position).setTags(String.valueOf(VIEW_TYPE_FOOTER));
            holder.tvContent.setText(data.get(position).getNickname());
        } else if (viewHolder instanceof TitleViewHolder) {
            TitleViewHolder holder = (TitleViewHolder) viewHolder;

            data.get(position).setTags(String.valueOf(VIEW_TYPE_TITLE));
            // Title rows show the group's sort letter above the first contact of that group.
            holder.titleTextView.setText(data.get(position).getSortLetters());
            holder.tvName.setText(data.get(position).getNickname());
            if (!StringUtil.isEmpty(data.get(position).getRoleName())) {
                holder.tvLabel.setText(data.get(position).getRoleName());
                holder.tvLabel.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(data.get(position).getRoleColor())) {
                    // Color.parseColor throws IllegalArgumentException for an unparseable string,
                    // so roleColor must be a colour string such as "#FF0000".
                    holder.tvLabel.setNormalBackgroundColor(Color.parseColor(data.get(position).getRoleColor()));
                }
            } else {
                // The label is cleared as well as hidden so a recycled holder never keeps a
                // previous contact's role.
                holder.tvLabel.setVisibility(View.GONE);
                holder.tvLabel.setText("");
            }
            ImageLoader.getInstance().loadImage(mContext, data.get(position).getPortrait(), holder.ivPortrait, R.drawable.ic_default_portrait);
            // Tapping the portrait opens the contact's homepage and passes the userId under the
            // key "memberId".
            holder.ivPortrait.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("memberId", data.get(position).getUserId());
                ActivityStartUtil.gotoActivity(mContext, MyHomepageActivity.class, bundle);
            });

            // Holders are recycled, so old tag chips must be removed or they would pile up across
            // binds.
            holder.layoutTag.removeAllViews();
            int width = 0;
            // Chips are added one by one while their measured widths are summed. Space left is
            // screen width minus the summed width, minus 100dp, minus a 6dp margin for each
            // earlier chip. Example at density 3 on a 1080px screen with 200px chips: the values
            // are 580, 362 and 144, then -74 at i = 3, so the fourth chip is swapped for "…" and
            // the loop stops.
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
                holder.layoutTag.addView(textView);

                // UNSPECIFIED specs let the chip report its natural text-plus-padding width before
                // any layout pass, which the overflow check needs.
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                textView.measure(w, h);

                int mtw = textView.getMeasuredWidth();
                width = width + mtw;

                int spaceLeft = ScreenUtils.getScreenWidth(mContext) - width - ScreenUtils.dip2px(mContext, 100) - (ScreenUtils.dip2px(mContext, 6) * i);

                if (spaceLeft < 0) {
                    holder.layoutTag.removeView(textView);
                    TextView ellipsisView = new TextView(mContext);
                    ellipsisView.setText("…");
                    ellipsisView.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
                    ellipsisView.setTextSize(9);
                    holder.layoutTag.addView(ellipsisView);

                    break;
                }

            }

            // width stays 0 when the tag list is empty, which hides the tag strip. Even if the
            // first chip overflows, width is above 0 and the strip still shows the ellipsis.
            holder.layoutTag.setVisibility(width > 0 ? View.VISIBLE : View.GONE);

            // Reports the bound adapter position, captured at bind time, to the index listener.
            holder.item_constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnIndexItemClickListener.onIndexClick(position);
                }
            });

            // The icon is reset to hidden first so a recycled holder cannot keep a previous
            // visibility.
            holder.ll_select_img.setVisibility(View.GONE);
            if (mSelCheckImg) {
                // getStatus is boxed, so this branch runs for every item whenever mSelCheckImg is
                // true.
                if (Integer.valueOf(data.get(position).getStatus()) != null) {
                    holder.ll_select_img.setVisibility(View.VISIBLE);
                    holder.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                    // The tap flips status 1 to 0 and any other value to 1, so 2 becomes 1. Only
                    // this icon is redrawn; the adapter is not notified.
                    holder.ll_select_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.get(position).getStatus() == 1) {
                                data.get(position).setStatus(0);
                            } else {
                                data.get(position).setStatus(1);
                            }
                            holder.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                        }
                    });

                }
            }


        } else {
            // Content rows repeat the title-row binding without the letter header.
            data.get(position).setTags(String.valueOf(VIEW_TYPE_ITEM));
            ContentVH holder = (ContentVH) viewHolder;

            holder.tvName.setText(data.get(position).getNickname());
            if (!StringUtil.isEmpty(data.get(position).getRoleName())) {
                holder.tvLabel.setText(data.get(position).getRoleName());
                holder.tvLabel.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(data.get(position).getRoleColor())) {
                    holder.tvLabel.setNormalBackgroundColor(Color.parseColor(data.get(position).getRoleColor()));
                }
            } else {
                holder.tvLabel.setVisibility(View.GONE);
                holder.tvLabel.setText("");
            }
            ImageLoader.getInstance().loadImage(mContext, data.get(position).getPortrait(), holder.ivPortrait, R.drawable.ic_default_portrait);
            holder.ivPortrait.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("memberId", data.get(position).getUserId());
                ActivityStartUtil.gotoActivity(mContext, MyHomepageActivity.class, bundle);
            });

            // The tag strip uses the same width budget and ellipsis rule as the title row.
            holder.layoutTag.removeAllViews();
            int width = 0;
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
                holder.layoutTag.addView(textView);

                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                textView.measure(w, h);

                int mtw = textView.getMeasuredWidth();
                width = width + mtw;

                int spaceLeft = ScreenUtils.getScreenWidth(mContext) - width - ScreenUtils.dip2px(mContext, 100) - (ScreenUtils.dip2px(mContext, 6) * i);

                if (spaceLeft < 0) {
                    holder.layoutTag.removeView(textView);
                    TextView ellipsisView = new TextView(mContext);
                    ellipsisView.setText("…");
                    ellipsisView.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
                    ellipsisView.setTextSize(9);
                    holder.layoutTag.addView(ellipsisView);

                    break;
                }

            }

            holder.layoutTag.setVisibility(width > 0 ? View.VISIBLE : View.GONE);

            holder.item_constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnIndexItemClickListener.onIndexClick(position);
                }
            });

            // The same reset-then-show rule for the select icon as in the title row.
            holder.ll_select_img.setVisibility(View.GONE);
            if (mSelCheckImg) {
                if (Integer.valueOf(data.get(position).getStatus()) != null) {
                    holder.ll_select_img.setVisibility(View.VISIBLE);
                    holder.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                    holder.ll_select_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (data.get(position).getStatus() == 1) {
                                data.get(position).setStatus(0);
                            } else {
                                data.get(position).setStatus(1);
                            }
                            holder.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                        }
                    });
                }
            }
        }
    }


    /**
     * Status 1 maps to the selected icon, and every other value maps to the normal icon.
     */
    private int setIndexRes(int status) {
        if (status == 1) {
            return R.drawable.ic_select_members_selected;
        } else {
            return R.drawable.ic_select_members_normal;
        }
    }


    /**
     * Receives the adapter position of a tapped title or content row.
     */
    public interface OnIndexItemClickListener {
        void onIndexClick(int position);
    }

    public void setOnIndexItemClickListener(OnIndexItemClickListener mOnIndexItemClickListener) {
        this.mOnIndexItemClickListener = mOnIndexItemClickListener;
    }

    /**
     * 滑动recyclerView，title跟着变化
     *
     * @param mContext
     * @param mRecyclerView
     * @param titleLayout
     * @param titleTV
     */
    public void addOnScrollListener(final Context mContext, final RecyclerView mRecyclerView, final RelativeLayout titleLayout, final TextView titleTV) {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast requires the RecyclerView to use a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取当前屏幕的第一个view
                int finalItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Returns early with no data, or when no child is laid out yet and the position is
                // NO_POSITION.
                if (data == null || finalItemPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (!data.get(finalItemPosition).getTags().isEmpty()) {
                    data.get(finalItemPosition).getTags().equals(String.valueOf(VIEW_TYPE_TITLE));
                }

                // The header is shown for the first visible row unless it is position 0 or a menu
                // row. The header text is that row's sort letter, so inside a group it shows the
                // group's letter.
                if (finalItemPosition != 0 && getItemViewType(finalItemPosition) != VIEW_TYPE_MENU) {
                    titleLayout.setVisibility(View.VISIBLE);
                    titleTV.setText(data.get(finalItemPosition).getSortLetters());
                } else {
                    titleLayout.setVisibility(View.GONE);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so an adapter built with the one-argument constructor is
        // empty until setDatas is called.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Leaves data and mPresenter null and mSelCheckImg false, so menu rows cannot be clicked until
     * a presenter is assigned.
     */
    public SelectContactsListItemAdapter(Context context) {
        mContext = context;
        //LayoutInflater的作用就是将一个XML Layout定义文件实例化成一个View
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the list and the presenter, and fixes at construction time whether select icons are
     * shown.
     */
    public SelectContactsListItemAdapter(Context context, String type, List<ContactsData> datas, ContactsContract.presenter presenter, boolean selCheckImg) {
        mContext = context;
        this.type = type;
        //LayoutInflater的作用就是将一个XML Layout定义文件实例化成一个View
        mInflater = LayoutInflater.from(context);
        this.data = datas;
        mPresenter = presenter;
        mSelCheckImg = selCheckImg;
    }

    /**
     * Holds the views of a plain contact row.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ConstraintLayout item_constraintLayout;
        CircleImageView ivPortrait;
        ShapeTextView tvLabel;
        LinearLayout layoutTag;
        ImageView ll_select_img;

        public ContentVH(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvLabel = view.findViewById(R.id.tv_label);
            ivPortrait = view.findViewById(R.id.iv_portrait);
            layoutTag = view.findViewById(R.id.layout_tag);
            item_constraintLayout = view.findViewById(R.id.item_constraintLayout);
            ll_select_img = view.findViewById(R.id.ll_select_img);
            // Sets the initial icon visibility from mSelCheckImg; onBindViewHolder resets it again
            // on each bind.
            ll_select_img.setVisibility(View.GONE);
            if (mSelCheckImg) {
                ll_select_img.setVisibility(View.VISIBLE);
            }

        }
    }

    private class FooterVH extends RecyclerView.ViewHolder {
        TextView tvContent;

        public FooterVH(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }

    /**
     * Holds the views of a menu row.
     */
    private class MenuItemVH extends RecyclerView.ViewHolder {
        TextView tvName;
        CircleImageView ivPortrait;
        ShapeTextView tvLabel;
        LinearLayout layoutTag;
        ConstraintLayout item_constraintLayout;
        ImageView ll_select_img;

        public MenuItemVH(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvLabel = view.findViewById(R.id.tv_label);
            ivPortrait = view.findViewById(R.id.iv_portrait);
            layoutTag = view.findViewById(R.id.layout_tag);
            item_constraintLayout = view.findViewById(R.id.item_constraintLayout);
            ll_select_img = view.findViewById(R.id.ll_select_img);
            ll_select_img.setVisibility(View.GONE);
        }
    }

    //Title
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        TextView tvName;
        CircleImageView ivPortrait;
        ShapeTextView tvLabel;
        LinearLayout layoutTag;
        ConstraintLayout item_constraintLayout;
        ImageView ll_select_img;

        public TitleViewHolder(View view) {
            super(view);
            // item_name holds the group letter shown above the first contact of each group.
            titleTextView = view.findViewById(R.id.item_name);
            tvName = view.findViewById(R.id.tv_name);
            tvLabel = view.findViewById(R.id.tv_label);
            ivPortrait = view.findViewById(R.id.iv_portrait);
            layoutTag = view.findViewById(R.id.layout_tag);
            item_constraintLayout = view.findViewById(R.id.item_constraintLayout);
            ll_select_img = view.findViewById(R.id.ll_select_img);
            ll_select_img.setVisibility(View.GONE);
            if (mSelCheckImg) {
                ll_select_img.setVisibility(View.VISIBLE);
            }


        }
    }

}

/*
 * Lists contacts grouped by the first letter of their pinyin so the user can pick group members,
 * starting a new letter section wherever that letter changes. getItemViewType compares each entry
 * with the one before it, and onCreateViewHolder picks a layout for that type. onBindViewHolder
 * fills in name, role label, portrait and selection icon, and writes the row type back onto the
 * entry as its tag. The data list is the shared state: clicks flip an entry's status between
 * unselected and selected and report through an optional callback. An optional scroll listener
 * reads the same list to show a floating letter header for the first visible row.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.chat.contract.CreateGroupChatContract;

import java.util.List;

public class CreateGroupListAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Returned for a row that starts a new letter section; the title layout shows the letter above
     * the contact.
     */
    public static final int VIEW_TYPE_TITLE = 10;
    /**
     * 如果是相同首字母显示的条目
     */
    public static final int VIEW_TYPE_ITEM = 11;
    public static final int VIEW_TYPE_MENU = 12;
    public static final int VIEW_TYPE_FOOTER = 13;
    private OnIndexItemClickListener mOnIndexItemClickListener;

    /**
     * Stored from the long constructor; the short constructor leaves it at "-1".
     */
    private String type = "-1";
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Holds the caller's list by reference, so status changes made here land on the caller's own
     * entry objects; stays null when the short constructor is used.
     */
    public List<ContactsData> data;
    public CreateGroupChatContract.presenter mPresenter;
    /**
     * When true, the holders show the selection icon; otherwise the icon stays hidden, though its
     * image is still set on bind.
     */
    public boolean mSelCheckImg;

    /**
     * mSelCheckImg has to be set here before any holder is created, because the holder
     * constructors read it only once.
     */
    public CreateGroupListAdapterNew(Context context, String type, List<ContactsData> data, CreateGroupChatContract.presenter presenter, boolean mSelCheckImg) {
        mContext = context;
        this.type = type;
        mInflater = LayoutInflater.from(context);
        this.data = data;
        mPresenter = presenter;
        this.mSelCheckImg = mSelCheckImg;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_MENU) {
            View view = mInflater.inflate(R.layout.item_contacts_list_layout, parent, false);
            return new MenuItemVH(view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = mInflater.inflate(R.layout.item_contact_footer_layout, parent, false);
            return new FooterVH(view);
        } else if (viewType == VIEW_TYPE_TITLE) {
            View view = mInflater.inflate(R.layout.item_default_select_customer_layout, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_contacts_list_layout, parent, false);
            return new ContentVH(view);
        }
    }


    /**
     * Replaces the list reference and rebinds everything, so row types are worked out again from
     * the new list.
     */
    public void setDatas(List<ContactsData> data) {
        this.data = data;
        notifyDataSetChanged();

    }

    /**
     * Title rows and other rows are filled the same way, except that title rows also show the
     * section letter from getSortLetters. Every holder that is not a title holder is cast to
     * ContentVH.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof TitleViewHolder) {
            // Records the row's type on the entry itself so code reading the list, such as the
            // scroll listener, can tell section starts from other rows. The tag is only as current
            // as the entry's last bind.
            data.get(position).setTags(String.valueOf(CreateGroupListAdapterNew.VIEW_TYPE_TITLE));
            final TitleViewHolder contentVH = (TitleViewHolder) holder;
            contentVH.titleTextView.setText(data.get(position).getSortLetters());
            contentVH.tvName.setText(data.get(position).getNickname());
            if (!StringUtil.isEmpty(data.get(position).getRoleName())) {
                contentVH.tvLabel.setText(data.get(position).getRoleName());
                contentVH.tvLabel.setVisibility(View.VISIBLE);
                // Color.parseColor accepts forms such as #RRGGBB and throws
                // IllegalArgumentException on anything it cannot parse. When the color is empty,
                // the label keeps whatever background the recycled view had.
                if (!StringUtil.isEmpty(data.get(position).getRoleColor())) {
                    contentVH.tvLabel.setNormalBackgroundColor(Color.parseColor(data.get(position).getRoleColor()));
                }
            } else {
                // Clearing the text as well as hiding the label keeps a recycled holder from
                // showing the previous contact's role.
                contentVH.tvLabel.setVisibility(View.GONE);
                contentVH.tvLabel.setText("");
            }
            ImageLoader.getInstance().loadImage(mContext, data.get(position).getPortrait(),
                    contentVH.ivPortrait, R.drawable.ic_default_portrait);
            // Status 0 is selectable and unselected, 1 is disabled, and 2 is selected. Other
            // values leave the recycled holder's icon and enabled state unchanged.
            switch (data.get(position).getStatus()) {
                case 0:
                    contentVH.itemView.setEnabled(true);
                    contentVH.ll_select_img.setImageResource(R.drawable.ic_select_members_normal);
                    break;
                case 1:
                    contentVH.itemView.setEnabled(false);
                    contentVH.ll_select_img.setImageResource(R.drawable.ic_select_members_not_click);
                    break;
                case 2:
                    contentVH.itemView.setEnabled(true);
                    contentVH.ll_select_img.setImageResource(R.drawable.ic_select_members_selected);
                    break;
                default:
                    break;
            }
            // The listener sits on the inner constraint layout, keeps the bind-time position, and
            // reads the entry from data again on each click. Toggling 0 to 2 calls onAddMember and
            // 2 to 0 calls onRemoveMember, each after the new status is written; status 1 reaches
            // the default case and nothing happens.
            contentVH.item_constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (data.get(position).getStatus()) {
                        case 0:
                            data.get(position).setStatus(2);
                            if (mSelectMemberCallback != null) {
                                mSelectMemberCallback.onAddMember(data.get(position));
                            }
                            // Only this row's icon is updated rather than rebinding the list.
                            // After a toggle the status is 0 or 2, which setIndexRes maps to the
                            // normal and selected icons.
                            contentVH.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                            break;
                        case 2:
                            data.get(position).setStatus(0);
                            if (mSelectMemberCallback != null) {
                                mSelectMemberCallback.onRemoveMember(data.get(position));
                            }
                            contentVH.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                            break;
                        default:
                            break;
                    }
                }
            });

        } else {
            // Non-title rows are tagged with the item type; the rest of this branch mirrors the
            // title branch apart from the section letter.
            data.get(position).setTags(String.valueOf(CreateGroupListAdapterNew.VIEW_TYPE_ITEM));
            final ContentVH contentVH = (ContentVH) holder;
            contentVH.tvName.setText(data.get(position).getNickname());
            if (!StringUtil.isEmpty(data.get(position).getRoleName())) {
                contentVH.tvLabel.setText(data.get(position).getRoleName());
                contentVH.tvLabel.setVisibility(View.VISIBLE);
                if (!StringUtil.isEmpty(data.get(position).getRoleColor())) {
                    contentVH.tvLabel.setNormalBackgroundColor(Color.parseColor(data.get(position).getRoleColor()));
                }
            } else {
                contentVH.tvLabel.setVisibility(View.GONE);
                contentVH.tvLabel.setText("");
            }
            ImageLoader.getInstance().loadImage(mContext, data.get(position).getPortrait(),
                    contentVH.ivPortrait, R.drawable.ic_default_portrait);
            switch (data.get(position).getStatus()) {
                case 0:
                    contentVH.itemView.setEnabled(true);
                    contentVH.ll_select_img.setImageResource(R.drawable.ic_select_members_normal);
                    break;
                case 1:
                    contentVH.itemView.setEnabled(false);
                    contentVH.ll_select_img.setImageResource(R.drawable.ic_select_members_not_click);
                    break;
                case 2:
                    contentVH.itemView.setEnabled(true);
                    contentVH.ll_select_img.setImageResource(R.drawable.ic_select_members_selected);
                    break;
                default:
                    break;
            }

            // Follows the same toggle rules as the title row's listener.
            contentVH.item_constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    switch (data.get(position).getStatus()) {
                        case 0:
                            data.get(position).setStatus(2);
                            if (mSelectMemberCallback != null) {
                                mSelectMemberCallback.onAddMember(data.get(position));
                            }
                            contentVH.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                            break;
                        case 2:
                            data.get(position).setStatus(0);
                            if (mSelectMemberCallback != null) {
                                mSelectMemberCallback.onRemoveMember(data.get(position));
                            }
                            contentVH.ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    /**
     * Maps a status to its icon: 1 and 2 give the selected icon and everything else gives the
     * normal one. For example, a click that turns status 0 into 2 gets the selected icon.
     */
    private int setIndexRes(int status) {
        int iconRes;
        switch (status) {
            case 1:
            case 2:
                iconRes = R.drawable.ic_select_members_selected;
                break;
            default:
                iconRes = R.drawable.ic_select_members_normal;
                break;
        }
        return iconRes;
    }


    private CreateGroupListAdapterNew.SelectMemberCallback mSelectMemberCallback;

    /**
     * Leaves data null, so getItemCount reports 0 until setDatas supplies a list. mSelCheckImg
     * stays false, so new holders hide the selection icon.
     */
    public CreateGroupListAdapterNew(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The layout and textView form a floating header outside the list, and this listener keeps
     * them in step with the first visible row. The recycler must use a LinearLayoutManager, or the
     * cast throws ClassCastException.
     */
    public void addOnScrollListener(final Context context, final RecyclerView recyclerview, final RelativeLayout layout, final TextView textView) {
        //添加滚动监听
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int child_num = layoutManager.findFirstVisibleItemPosition();
                // NO_POSITION comes back when no row is visible, for example with an empty list,
                // so the header is hidden and data is never indexed.
                if (child_num == RecyclerView.NO_POSITION) {
                    layout.setVisibility(View.GONE);
                    return;
                }
                String tags = data.get(child_num).getTags();
                if (!tags.isEmpty()) {
                    tags.equals(String.valueOf(CreateGroupListAdapterNew.VIEW_TYPE_TITLE));
                }

                // show the floating section header unless the first visible item is the first or a menu item
                if (child_num != 0) {
                    // For any other first visible row, the header shows that entry's
                    // getSortLetters value, even when the row itself is an item row with no letter
                    // of its own.
                    if (getItemViewType(child_num) != CreateGroupListAdapterNew.VIEW_TYPE_MENU) {
                        layout.setVisibility(View.VISIBLE);
                        textView.setText(data.get(child_num).getSortLetters());
                    } else {
                        layout.setVisibility(View.GONE);
                    }
                } else {
                    // Position 0 is always a title row in getItemViewType, so its own letter is
                    // already on screen.
                    layout.setVisibility(View.GONE);
                }
            }


        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, which covers the short constructor before setDatas is
        // called.
        return data == null ? 0 : data.size();
    }


    @Override
    public int getItemViewType(int position) {
        // A row is a title when the first character of its pinyin section differs from the
        // previous row's. Example: sections A, A, B give title, item and title for positions 0, 1
        // and 2. Only neighbouring rows are compared, so each letter forms one block only when the
        // list is sorted by section. Each section needs at least one character, or substring
        // throws.
        if (position == 0)
            return VIEW_TYPE_TITLE;
        String oldFirstWord = data.get(position - 1)
                .getSection(data.get(position - 1).getPinyin()).substring(0, 1);
        String newFirstWord = data.get(position)
                .getSection(data.get(position).getPinyin()).substring(0, 1);
        return newFirstWord.equals(oldFirstWord) ? VIEW_TYPE_ITEM : VIEW_TYPE_TITLE;
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    /**
     * Hides the selection icon in every case, unlike the other contact holders.
     */
    private class MenuItemVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ShapeTextView tvLabel;
        LinearLayout layoutTag;
        CircleImageView ivPortrait;
        ConstraintLayout item_constraintLayout;
        ImageView ll_select_img;

        public MenuItemVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvLabel = (ShapeTextView) itemView.findViewById(R.id.tv_label);
            ivPortrait = (CircleImageView) itemView.findViewById(R.id.iv_portrait);
            layoutTag = (LinearLayout) itemView.findViewById(R.id.layout_tag);
            item_constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.item_constraintLayout);
            ll_select_img = (ImageView) itemView.findViewById(R.id.ll_select_img);
            ll_select_img.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the title layout, which adds a section heading (item_name) above the contact fields.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layoutTag;
        TextView titleTextView, tvName;
        CircleImageView ivPortrait;
        ConstraintLayout item_constraintLayout;
        ShapeTextView tvLabel;
        ImageView ll_select_img;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleTextView = (TextView) itemView.findViewById(R.id.item_name);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvLabel = (ShapeTextView) itemView.findViewById(R.id.tv_label);
            ivPortrait = (CircleImageView) itemView.findViewById(R.id.iv_portrait);
            layoutTag = (LinearLayout) itemView.findViewById(R.id.layout_tag);
            item_constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.item_constraintLayout);
            ll_select_img = (ImageView) itemView.findViewById(R.id.ll_select_img);
            ll_select_img.setVisibility(View.GONE);

            // Read once when the holder is created, so changing mSelCheckImg later affects only
            // holders created afterwards.
            if (mSelCheckImg) {
                ll_select_img.setVisibility(View.VISIBLE);
            }

        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {


        LinearLayout layoutTag;
        TextView tvName;
        ShapeTextView tvLabel;
        CircleImageView ivPortrait;
        ConstraintLayout item_constraintLayout;
        ImageView ll_select_img;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLabel = (ShapeTextView) itemView.findViewById(R.id.tv_label);
            ivPortrait = (CircleImageView) itemView.findViewById(R.id.iv_portrait);
            layoutTag = (LinearLayout) itemView.findViewById(R.id.layout_tag);
            item_constraintLayout = (ConstraintLayout) itemView.findViewById(R.id.item_constraintLayout);
            ll_select_img = (ImageView) itemView.findViewById(R.id.ll_select_img);
            ll_select_img.setVisibility(View.GONE);

            if (mSelCheckImg) {
                ll_select_img.setVisibility(View.VISIBLE);
            }

        }
    }

    private class FooterVH extends RecyclerView.ViewHolder {

        TextView tvContent;

        public FooterVH(View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }


    /**
     * Implementers receive the entry after its status has already changed to 2 for add or 0 for
     * remove.
     */
    public interface SelectMemberCallback {
        void onAddMember(ContactsData data);

        void onRemoveMember(ContactsData data);

        void onClearSearchView();
    }

    /**
     * Without a callback, clicks still toggle the status and the icon.
     */
    public void setSelectMemberCallback(SelectMemberCallback selectMemberCallback) {
        mSelectMemberCallback = selectMemberCallback;
    }


    public interface OnIndexItemClickListener {
        void onIndexClick(int index);
    }

    public void setOnIndexItemClickListener(OnIndexItemClickListener listener) {
        mOnIndexItemClickListener = listener;
    }


}

/*
 * Shows contacts in a RecyclerView for building a group chat, starts a new letter section wherever
 * a contact's section letter differs from the previous row's, and lets the user tick or untick
 * members. getItemViewType picks a title or item row for each position, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills the name, role label, portrait and
 * selection icon from the shared data list. Selection is kept in each ContactsData status (0
 * selectable, 1 locked, 2 selected); a row click changes that status in place and reports it
 * through SelectMemberCallback. addOnScrollListener keeps a floating header showing the sort
 * letters of the first visible row.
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

import androidx.annotation.NonNull;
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

public class CreateGroupSearchListAdapterNew extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnIndexItemClickListener mOnIndexItemClickListener;

    /**
     * View type codes. getItemViewType only ever returns VIEW_TYPE_TITLE or VIEW_TYPE_ITEM, and
     * the bind step stores the chosen code as a string in each element's tags, e.g. "10" for a
     * title row.
     */
    public static final int VIEW_TYPE_TITLE = 10;
    public static final int VIEW_TYPE_ITEM = 11;
    public static final int VIEW_TYPE_MENU = 12;
    public static final int VIEW_TYPE_FOOTER = 13;
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Set from the constructor argument; the Context-only constructor leaves it at "-1".
     */
    private String type = "-1";

    private SelectMemberCallback mSelectMemberCallback;
    public CreateGroupChatContract.presenter mPresenter;
    /**
     * Backing list held by reference, not copied. Bind, click and scroll code all index into it,
     * and selection changes are written straight into its elements.
     */
    public List<ContactsData> data;
    /**
     * Read when each row holder is created, so changing it later affects only holders inflated
     * afterwards; false keeps the selection icon hidden.
     */
    public boolean mSelCheckImg;

    public CreateGroupSearchListAdapterNew(Context context, String type, List<ContactsData> data, CreateGroupChatContract.presenter mPresenter, boolean selImg) {
        mContext = context;
        this.type = type;
        mInflater = LayoutInflater.from(context);
        this.data = data;
        this.mPresenter = mPresenter;
        this.mSelCheckImg = selImg;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Title and content holders are bound by the same steps, and only the title branch also
        // fills the section letter. Any holder that is not a TitleViewHolder is cast to ContentVH,
        // which matches what onCreateViewHolder returns for the two view types getItemViewType
        // yields.
        if (!(holder instanceof TitleViewHolder)) {
            //普通item视图，设置tage
            data.get(position).setTags(String.valueOf(VIEW_TYPE_ITEM));
            ((ContentVH) holder).tvName.setText(data.get(position).getNickname());
            String roleName = data.get(position).getRoleName();
            // Rows without a role hide the label and clear its text, so a recycled view shows no
            // earlier role.
            if (!StringUtil.isEmpty(roleName)) {
                ((ContentVH) holder).tvLabel.setText(data.get(position).getRoleName());
                ((ContentVH) holder).tvLabel.setVisibility(View.VISIBLE);
                String color = data.get(position).getRoleColor();

                if (!StringUtil.isEmpty(color)) {
                    // Color.parseColor accepts strings such as "#FF0000" and throws
                    // IllegalArgumentException on a string it cannot parse.
                    int parseColor = Color.parseColor(data.get(position).getRoleColor());
                    ((ContentVH) holder).tvLabel.setNormalBackgroundColor(parseColor);
                }
            } else {
                ((ContentVH) holder).tvLabel.setVisibility(View.GONE);
                ((ContentVH) holder).tvLabel.setText("");
            }
            ImageLoader.getInstance().loadImage(
                    mContext, data.get(position).getPortrait(),
                    ((ContentVH) holder).ivPortrait, R.drawable.ic_default_portrait
            );
            // Status sets both the enabled state and the icon: 0 is enabled with the normal icon,
            // 1 is disabled with the not-clickable icon, and 2 is enabled with the selected icon.
            // Any other value changes neither.
            final int status = data.get(position).getStatus();
            switch (status) {
                case 0://未点击，可被选中
                    ((ContentVH) holder).itemView.setEnabled(true);
                    ((ContentVH) holder).ll_select_img.setImageResource(R.drawable.ic_select_members_normal);
                    break;
                case 1://已点击，不可发被选中
                    ((ContentVH) holder).itemView.setEnabled(false);
                    ((ContentVH) holder).ll_select_img.setImageResource(R.drawable.ic_select_members_not_click);
                    break;
                case 2://已选中，可被取消不未选中
                    ((ContentVH) holder).itemView.setEnabled(true);
                    ((ContentVH) holder).ll_select_img.setImageResource(R.drawable.ic_select_members_selected);
                    break;
            }
            //add、remove
            ((ContentVH) holder).item_constraintLayout.setOnClickListener(view -> {
                // The status is read again on click rather than taken from the bound value,
                // because an earlier click may have changed it. The listener uses the position
                // captured at bind time, and each rebind installs a new listener.
                int dataStatus = data.get(position).getStatus();
                switch (dataStatus) {
                    // Example: a contact with status 0 becomes 2 and is passed to onAddMember, and
                    // setIndexRes(2) sets the selected icon; a second click reverses this through
                    // onRemoveMember.
                    case 0://可被选中，状态变为选中
                        data.get(position).setStatus(2);
                        if (mSelectMemberCallback != null) {
                            mSelectMemberCallback.onAddMember(data.get(position));
                        }
                        ((ContentVH) holder).ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                        break;
                    // Locked members change nothing, but the search view is still cleared below.
                    case 1://不可被选中，状态不变
                        break;
                    case 2://已选中，可被取消
                        data.get(position).setStatus(0);
                        if (mSelectMemberCallback != null) {
                            mSelectMemberCallback.onRemoveMember(data.get(position));
                        }
                        ((ContentVH) holder).ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                        break;
                }
                // Runs after every click, whatever the status, once any add or remove has been
                // reported.
                if (mSelectMemberCallback != null) {
                    mSelectMemberCallback.onClearSearchView();
                }
            });
        } else {
            // Title rows are tagged "10", then get the same label, status and click handling as
            // content rows.
            data.get(position).setTags(String.valueOf(VIEW_TYPE_TITLE));
            ((TitleViewHolder) holder).titleTextView.setText(data.get(position).getSortLetters());
            ((TitleViewHolder) holder).tvName.setText(data.get(position).getNickname());
            String roleName = data.get(position).getRoleName();
            if (!StringUtil.isEmpty(roleName)) {
                ((TitleViewHolder) holder).tvLabel.setText(data.get(position).getRoleName());
                ((TitleViewHolder) holder).tvLabel.setVisibility(View.VISIBLE);
                String color = data.get(position).getRoleColor();
                if (!StringUtil.isEmpty(color)) {
                    int parseColor = Color.parseColor(data.get(position).getRoleColor());
                    ((TitleViewHolder) holder).tvLabel.setNormalBackgroundColor(parseColor);
                }
            } else {
                ((TitleViewHolder) holder).tvLabel.setVisibility(View.GONE);
                ((TitleViewHolder) holder).tvLabel.setText("");
            }
            ImageLoader.getInstance().loadImage(
                    mContext, data.get(position).getPortrait(),
                    ((TitleViewHolder) holder).ivPortrait, R.drawable.ic_default_portrait
            );
            final int status = data.get(position).getStatus();
            switch (status) {
                case 0://未点击，可被选中
                    ((TitleViewHolder) holder).itemView.setEnabled(true);
                    ((TitleViewHolder) holder).ll_select_img.setImageResource(R.drawable.ic_select_members_normal);
                    break;
                case 1://已点击，不可发被选中
                    ((TitleViewHolder) holder).itemView.setEnabled(false);
                    ((TitleViewHolder) holder).ll_select_img.setImageResource(R.drawable.ic_select_members_not_click);
                    break;
                case 2://已选中，可被取消不未选中
                    ((TitleViewHolder) holder).itemView.setEnabled(true);
                    ((TitleViewHolder) holder).ll_select_img.setImageResource(R.drawable.ic_select_members_selected);
                    break;
            }
            //add、remove
            ((TitleViewHolder) holder).item_constraintLayout.setOnClickListener(view -> {
                int dataStatus = data.get(position).getStatus();
                switch (dataStatus) {
                    case 0://可被选中，状态变为选中
                        data.get(position).setStatus(2);
                        if (mSelectMemberCallback != null) {
                            mSelectMemberCallback.onAddMember(data.get(position));
                        }
                        ((TitleViewHolder) holder).ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                        break;
                    case 1://不可被选中，状态不变
                        break;
                    case 2://已选中，可被取消
                        data.get(position).setStatus(0);
                        if (mSelectMemberCallback != null) {
                            mSelectMemberCallback.onRemoveMember(data.get(position));
                        }
                        ((TitleViewHolder) holder).ll_select_img.setImageResource(setIndexRes(data.get(position).getStatus()));
                        break;
                }
                if (mSelectMemberCallback != null) {
                    mSelectMemberCallback.onClearSearchView();
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Menu and plain item rows share the contact row layout; only title rows use
        // item_default_select_customer_layout, which also holds the section letter view.
        if (viewType == VIEW_TYPE_MENU) {
            View view = mInflater.inflate(R.layout.item_contacts_list_layout, parent, false);
            return new CreateGroupSearchListAdapterNew.MenuItemVH(view);
        } else if (viewType == VIEW_TYPE_FOOTER) {
            View view = mInflater.inflate(R.layout.item_contact_footer_layout, parent, false);
            return new CreateGroupSearchListAdapterNew.FooterVH(view);
        } else if (viewType == VIEW_TYPE_TITLE) {
            View view = mInflater.inflate(R.layout.item_default_select_customer_layout, parent, false);
            return new CreateGroupSearchListAdapterNew.TitleViewHolder(view);
        } else {
            View view = mInflater.inflate(R.layout.item_contacts_list_layout, parent, false);
            return new CreateGroupSearchListAdapterNew.ContentVH(view);
        }


    }

    @Override
    public int getItemCount() {
        // A null list, as left by the Context-only constructor, counts as empty.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        //如果不是第一个条目，判断这个条目的首字母是不是和前一个条目的首字母相等，如果相等，返回的是item布居，如果不相等，返回的是字母布局
        if (position != 0) {
            // Compares the first character of this row's section with the previous row's. For
            // example, sections "A" then "A" give an item row, and "A" then "B" give a title row.
            // Each section string must be non-empty, or substring throws.
            String section = data.get(position).getSection(data.get(position).getPinyin()).substring(0, 1);
            String lastSection = data.get(position - 1).getSection(data.get(position - 1).getPinyin()).substring(0, 1);
            if (section.equals(lastSection)) {
                return VIEW_TYPE_ITEM;
            } else {
                return VIEW_TYPE_TITLE;
            }
        } else {
            // The first row always opens a section.
            return VIEW_TYPE_TITLE;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }


    public class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView, tvName;
        ShapeTextView tvLabel;
        CircleImageView ivPortrait;
        LinearLayout layoutTag;
        ConstraintLayout item_constraintLayout;
        ImageView ll_select_img;

        public TitleViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.item_name);
            tvName = view.findViewById(R.id.tv_name);
            tvLabel = view.findViewById(R.id.tv_label);
            ivPortrait = view.findViewById(R.id.iv_portrait);
            layoutTag = view.findViewById(R.id.layout_tag);
            item_constraintLayout = view.findViewById(R.id.item_constraintLayout);
            ll_select_img = view.findViewById(R.id.ll_select_img);
            // The selection icon starts hidden and is shown only when the adapter was built with
            // selImg true.
            ll_select_img.setVisibility(View.GONE);
            if (mSelCheckImg) {
                ll_select_img.setVisibility(View.VISIBLE);
            }
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ShapeTextView tvLabel;
        CircleImageView ivPortrait;
        LinearLayout layoutTag;
        ConstraintLayout item_constraintLayout;
        ImageView ll_select_img;//选择框图片

        public ContentVH(View view) {
            super(view);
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

    private class FooterVH extends RecyclerView.ViewHolder {
        TextView tvContent;

        public FooterVH(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }

    private class MenuItemVH extends RecyclerView.ViewHolder {
        TextView tvName;
        ShapeTextView tvLabel;
        CircleImageView ivPortrait;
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
            // Menu rows never show the selection icon, whatever mSelCheckImg holds.
            ll_select_img.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the screen that owns the chosen member set. Add and remove each fire once per
     * status change, and clear fires after every row click.
     */
    public interface SelectMemberCallback {
        void onAddMember(ContactsData member);

        void onRemoveMember(ContactsData member);

        void onClearSearchView();
    }

    public void setSelectMemberCallback(SelectMemberCallback cb) {
        mSelectMemberCallback = cb;
    }

    /**
     * Leaves data null and type at "-1", so the list stays empty until setDatas supplies rows.
     */
    public CreateGroupSearchListAdapterNew(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Maps a status to the icon shown right after a click. The click handlers only pass 0 or 2
     * here, and status 1 would also map to the selected drawable.
     */
    private int setIndexRes(int status) {
        if (status == 2 || status == 1) {
            return R.drawable.ic_select_members_selected;
        } else {
            return R.drawable.ic_select_members_normal;
        }
    }

    public void setOnIndexItemClickListener(OnIndexItemClickListener mOnIndexItemClickListener) {
        this.mOnIndexItemClickListener = mOnIndexItemClickListener;
    }

    /**
     * Replaces the list reference and redraws every row, which also rebinds the click listeners
     * with their new positions.
     */
    public void setDatas(List<ContactsData> datas) {
        this.data = datas;
        notifyDataSetChanged();
    }

    public interface OnIndexItemClickListener {
        void onIndexClick(int position);
    }

    /**
     * The RecyclerView must use a LinearLayoutManager, because the listener casts to it. The
     * header follows the first visible row: it is hidden at the very top and otherwise shows that
     * row's sort letters.
     */
    public void addOnScrollListener(Context context, RecyclerView recyclerView, RelativeLayout titleWrap, TextView titleContent) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                // NO_POSITION is returned when no row is laid out; a null list also skips the
                // update.
                if (position == RecyclerView.NO_POSITION || data == null) {
                    return;
                }
                if (!data.get(position).getTags().isEmpty() && data.get(position).getTags().equals(String.valueOf(VIEW_TYPE_TITLE))) {
                }

                // Position 0 is always a title row, so the floating header is hidden while that
                // row is the first one visible.
                if (position == 0 || getItemViewType(position) == VIEW_TYPE_MENU) {
                    titleWrap.setVisibility(View.GONE);
                } else {
                    titleWrap.setVisibility(View.VISIBLE);
                    titleContent.setText(data.get(position).getSortLetters());
                }
            }
        });
    }
}

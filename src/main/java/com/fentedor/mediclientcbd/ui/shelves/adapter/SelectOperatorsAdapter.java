/*
 * Shows contacts in an indexed list with letter title rows and content rows, and lets the user
 * pick one contact. Each contact's status drives both its check icon and what a tap does: a
 * status-0 tap selects, a status-1 tap is refused, and a status-2 tap cancels. A tap updates the
 * statuses in place, tells the OnSelectOperators callback, and redraws the whole list so every
 * icon follows the new state.
 */
package com.fentedor.mediclientcbd.ui.shelves.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectOperatorsAdapter extends IndexableAdapter<ContactsData> {
    /**
     * Created once from the constructor's context and reused to inflate both the title and the
     * content row layouts.
     */
    private LayoutInflater mInflater;
    private Context mContext;

    public SelectOperatorsAdapter(Context context) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // Title rows always come from onCreateTitleViewHolder, so the holder can be cast to
        // IndexVH.
        IndexVH ivh = (IndexVH) holder;
        ivh.tvIndex.setText(indexTitle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_operators_list_layout, parent, false);
        return new OperatorsVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_operators_index_title, parent, false);
        return new IndexVH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final ContactsData entity) {
        OperatorsVH ovh = (OperatorsVH) holder;
        ovh.ivIndex.setImageResource(setIndexRes(entity.getStatus()));
        ImageLoader.getInstance().loadImage(mContext, entity.getPortrait(), ovh.ivPortrait,
                R.drawable.ic_default_portrait);
        ovh.tvName.setText(entity.getNickname());
        // The role badge appears only when both the role name and the role color are present.
        // Color.parseColor throws IllegalArgumentException if the color string cannot be parsed.
        if (entity.getRoleName() != null && entity.getRoleColor() != null) {
            ovh.tvRole.setVisibility(View.VISIBLE);
            ovh.tvRole.setText(entity.getRoleName());
            ovh.tvRole.setNormalBackgroundColor(Color.parseColor(entity.getRoleColor()));
        } else {
            ovh.tvRole.setVisibility(View.GONE);
        }

        ovh.relParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking a status-0 contact first resets every other contact that is not status 1
                // to 0, then marks this one 2. As a result, at most one contact holds status 2
                // after a tap, and status-1 contacts keep their status.
                if (entity.getStatus() == 0) {
                    for (ContactsData data : getItems()) {
                        if (data.getStatus() != 1) {
                            data.setStatus(0);
                        }
                    }
                    entity.setStatus(2);

                    if (mOnSelectOperators != null) {
                        mOnSelectOperators.onSelect(entity);
                    }
                } else if (entity.getStatus() == 1) {
                    if (mOnSelectOperators != null) {
                        mOnSelectOperators.onCanNotSelect();
                    }
                } else if (entity.getStatus() == 2){
                    entity.setStatus(0);
                    if (mOnSelectOperators != null) {
                        mOnSelectOperators.onSelectCancel();
                    }
                }
                // Runs after every branch, including the status-1 branch where nothing changed, so
                // all rows rebind and their icons match the updated statuses.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Maps status 0, 1 and 2 to the normal, not-clickable and selected icons; any other value
     * falls back to the not-clickable icon.
     */
    private int setIndexRes(int status) {
        if (status == 0) {
            return R.drawable.ic_select_members_normal;
        } else if (status == 1) {
            return R.drawable.ic_select_members_not_click;
        } else if (status == 2) {
            return R.drawable.ic_select_members_selected;
        }
        return R.drawable.ic_select_members_not_click;
    }

    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tvIndex;

        public IndexVH(View itemView) {
            super(itemView);
            tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class OperatorsVH extends RecyclerView.ViewHolder {
        ImageView ivIndex;
        RelativeLayout relParent;
        CircleImageView ivPortrait;
        TextView tvName;
        ShapeTextView tvRole;

        public OperatorsVH(View itemView) {
            super(itemView);
            relParent = (RelativeLayout) itemView.findViewById(R.id.rel_parent);
            ivIndex = (ImageView) itemView.findViewById(R.id.iv_index);
            ivPortrait = (CircleImageView) itemView.findViewById(R.id.iv_portrait);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvRole = (ShapeTextView) itemView.findViewById(R.id.tv_role);
        }
    }


    private OnSelectOperators mOnSelectOperators;

    public void setOnSelectOperators(OnSelectOperators onSelectOperators) {
        this.mOnSelectOperators = onSelectOperators;
    }

    public interface OnSelectOperators {
        void onSelect(ContactsData data);
        void onCanNotSelect();
        void onSelectCancel();
    }
}

/*
 * Shows one row per string, each with a label and an input field, and forwards every edit to the
 * registered listener along with the row's position. Rows are recycled, so each holder keeps the
 * watcher it was last given. The next bind can then detach that watcher before attaching one for
 * the new position.
 */
package com.fentedor.mediclientcbd.ui.debug.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;

import java.util.List;

public class PullSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<String> list;
    private LayoutInflater layoutInflater;
    private OnItemInputListener onItemInputListener;
    public PullSettingsAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.pull_settings_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The label is the item followed by a colon. The hint is a fixed prefix followed by
            // the same item.
            myViewHolder.tvAlias.setText(list.get(position) + ":");
            myViewHolder.edtAlias.setHint("请输入" + list.get(position));
            // A recycled holder still carries the watcher from its previous position. Without
            // removing it, edits in this field would also be reported under that old position.
            if (myViewHolder.textWatcher != null) {
                myViewHolder.edtAlias.removeTextChangedListener(myViewHolder.textWatcher);
            }
            myViewHolder.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reports the field's full current text on each change, not just the typed
                    // characters. Typing "ab" reports "a" and then "ab" for this position.
                    onItemInputListener.onItemInput(position,s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            myViewHolder.edtAlias.addTextChangedListener(myViewHolder.textWatcher);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void setOnItemInputListener(OnItemInputListener onItemInputListener){
        this.onItemInputListener = onItemInputListener;
    }
    public interface OnItemInputListener{
        void onItemInput(int position,String text);
    }
    static class MyViewHolder extends RecyclerView.ViewHolder  {
        private TextView tvAlias;
        private EditText edtAlias;
        /**
         * The watcher currently attached to edtAlias, or null before the first bind.
         */
        private TextWatcher textWatcher;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvAlias = itemView.findViewById(R.id.tv_alias);
            edtAlias = itemView.findViewById(R.id.edit_alias);
        }
    }
}

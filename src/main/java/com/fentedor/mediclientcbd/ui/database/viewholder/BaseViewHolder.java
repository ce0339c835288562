/*
 * Abstract question row holder: the constructor inflates the given layout into the parent without
 * attaching it, then calls initView so subclasses can find their views before binData fills them.
 */
package com.fentedor.mediclientcbd.ui.database.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.data.question.QuestionData;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(Context context, ViewGroup parent, int res) {
        super(LayoutInflater.from(context).inflate(res, parent, false));
        // Called from the constructor, so subclass field initializers have not yet run at this
        // point.
        initView();
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void initView();

    public abstract void binData(QuestionData data);
}

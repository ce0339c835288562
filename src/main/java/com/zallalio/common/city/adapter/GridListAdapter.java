package com.zallalio.common.city.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.city.model.City;

import java.util.List;

/**
 * Grid of cities (the hot ones); tapping one reports it to the InnerListener.
 */
public class GridListAdapter extends RecyclerView.Adapter<GridListAdapter.CityViewHolder> {

    private final Context mContext;
    private final List<? extends City> mData;
    private InnerListener mInnerListener;

    public GridListAdapter(Context context, List<? extends City> data) {
        mContext = context;
        mData = data;
    }

    public void setInnerListener(InnerListener listener) {
        mInnerListener = listener;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CityViewHolder(newCityView(mContext));
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        final City city = mData.get(position);
        holder.name.setText(city.getName());
        holder.name.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (mInnerListener != null && pos != RecyclerView.NO_POSITION) {
                mInnerListener.dismiss(pos, mData.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /** A grid cell: the city name centred on a light rounded box. */
    static TextView newCityView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (36 * density)));
        view.setGravity(Gravity.CENTER);
        view.setTextSize(14);
        view.setTextColor(Color.parseColor("#333333"));
        view.setSingleLine(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#F2F2F2"));
        bg.setCornerRadius(4 * density);
        view.setBackground(bg);
        return view;
    }

    static class CityViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        CityViewHolder(TextView view) {
            super(view);
            name = view;
        }
    }
}

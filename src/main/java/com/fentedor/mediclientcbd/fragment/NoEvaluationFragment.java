package com.fentedor.mediclientcbd.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * First page of "我的评价" (MyEvaluationActivity): the consultations not yet evaluated. The older
 * client keeps no list of them, so the page shows its empty state.
 */
public class NoEvaluationFragment extends Fragment {

    protected String emptyText() {
        return "暂无未评价的咨询";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView empty = new TextView(inflater.getContext());
        empty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        empty.setGravity(Gravity.CENTER);
        empty.setText(emptyText());
        return empty;
    }
}

package com.fentedor.mediclientcbd.fragment;

/**
 * Second page of "我的评价" (MyEvaluationActivity): the evaluations already given. The older client
 * keeps no list of them, so the page shows its empty state.
 */
public class HaveEvaluationFragment extends NoEvaluationFragment {

    @Override
    protected String emptyText() {
        return "暂无评价";
    }
}

/*
 * Declares the view, presenter and listener interfaces for a diagnosis result list. Refresh takes
 * no argument, and the whole result list passes from the model's listener through to the view.
 */
package com.fentedor.mediclientcbd.ui.refrerral.contract;

import com.fentedor.mediclientcbd.bean.DiagnosisResultInfo;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class SelectSelfResultsContarct {

    public interface view extends BaseView<presenter> {

        void showResultList(List<DiagnosisResultInfo> mList);
    }

    public interface presenter extends BasePresenter {

        void refresh();
    }

    public interface SelectSelfResultsListener extends BaseListener {

        void onGetResultList(List<DiagnosisResultInfo> mInfoList);
    }
}

/*
 * Contract for picking a height or a weight from a list of strings. The presenter loads either
 * list and saves one chosen value. The listener has a separate callback for each list but one
 * shared save callback, and the view shows whichever list arrives through showDatas.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class SelectWeightHeightContract {

    public interface view extends BaseView<presenter>{

        void showDatas(List<String> datas);

        void showSaveSuccess();
    }


    public interface presenter extends BasePresenter{

        void getHeightList();
        void getWeightList();
        void saveHeight(String height);

        void saveWeight(String weight);
    }

    public interface SelectWeightHeightListener extends BaseListener{

        void onGetHeightList(List<String> datas);

        void onGetWeightList(List<String> datas);

        void onGetSaveSuccess();
    }
}

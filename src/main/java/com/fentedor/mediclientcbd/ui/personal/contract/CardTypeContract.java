/*
 * Contract for choosing an identity type and number. The presenter fetches the type list and saves
 * a type with its number, CardTypeModel reports back through CardTypeListener, and the view shows
 * the chosen type and the save result.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import android.view.View;

import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.ArrayList;

public class CardTypeContract {

    public interface view extends BaseView<presenter>{
        View getCardView();
        String getCurrentCardType();
        void showCardType(String type);
        void saveSuccess();
    }


    public interface presenter extends BasePresenter{

        void getCardTypeList();

        void clickCardType();
        void saveCardType(String type,String card);
    }

    public interface CardTypeListener extends BaseListener{
        void onGetCardTypeList(ArrayList<String> list);
        void onGetSaveSuccess();
    }
}

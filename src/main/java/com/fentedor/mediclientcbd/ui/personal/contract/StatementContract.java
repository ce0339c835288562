/*
 * Contract for a paged list of StatementBean entries. getStatementList takes a page number and
 * refresh takes none. The listener receives a list together with an isHasData flag or a single
 * statement, and the view has a matching show method for each.
 */
package com.fentedor.mediclientcbd.ui.personal.contract;

import com.fentedor.mediclientcbd.bean.StatementBean;
import com.fentedor.mediclientcbd.ui.base.BaseListener;
import com.fentedor.mediclientcbd.ui.base.BasePresenter;
import com.fentedor.mediclientcbd.ui.base.BaseView;

import java.util.List;

public class StatementContract {

    public interface view extends BaseView<presenter>{

        void showStatementList(List<StatementBean> statementList,boolean isHasData);
        void showStatement(StatementBean StatementBean);


    }


    public interface presenter extends BasePresenter{

        void getStatementList(int page);
        void refresh();
    }

    public interface StatementListener extends BaseListener{

        void onGetStatementList(List<StatementBean> statementList,boolean isHasData);

        void onGetStatement(StatementBean StatementBean);
    }
}

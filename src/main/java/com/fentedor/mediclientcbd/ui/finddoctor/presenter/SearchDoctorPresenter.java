/*
 * Runs a doctor search by keyword and keeps a history of searched keywords. It also signs a doctor
 * through SignManager. getDoctorLit records the page it asked for in mIndexPage, and
 * onGetDoctorList reads that page to choose between the result list and the empty hint. start()
 * must run first, because it creates both the model and SignManager. After destory() the sign
 * manager and context are null, so clickSign needs start() again.
 */
package com.fentedor.mediclientcbd.ui.finddoctor.presenter;

import android.content.Context;

import com.fentedor.maxim.util.NetWorkUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.ui.finddoctor.SignManager;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.SearchDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.model.SearchDoctorModel;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import java.util.List;

public class SearchDoctorPresenter implements SearchDoctorContract.presenter, SearchDoctorContract.SearchDoctorListener {
    private Context mContext;
    private SearchDoctorContract.view mView;
    private SearchDoctorModel mModel;
    private SignManager mSignManager;
    /**
     * The page number of the latest accepted search request. A blank search leaves it unchanged.
     */
    private int mIndexPage;

    public SearchDoctorPresenter(Context context, SearchDoctorContract.view view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void start() {
        mModel = new SearchDoctorModel(this);
        mSignManager = new SignManager(mContext);
    }

    @Override
    public void showLoading(String msg) {
        mView.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        mView.hideLoading();
    }

    @Override
    public void getHistoryList() {
        mModel.getHistoryList();
    }

    @Override
    public void getDoctorLit(String keywords, int indexPage) {
        // Blank keywords only show a prompt. Nothing is saved to history and nothing is requested.
        if (StringUtil.isBlank(keywords)) {
            ToastUtil.showMessage("请输入医生姓名");
        } else {
            // Only page 1 updates the history, so paging through one search doesn't record it
            // again. This runs before the network check, so keywords are stored even when offline.
            if (indexPage == 1)
                mModel.updateHistory(keywords);
            // Set before the request goes out, so the result callback sees the page that was asked
            // for.
            mIndexPage = indexPage;
            if (NetWorkUtil.isAvailable(mContext)) {
                mModel.getDoctorLit(keywords, indexPage);
            } else {
                ToastUtil.showMessage(R.string.check_network);
            }
        }

    }

    @Override
    public void clickSign(final String doctorId) {
        // The callbacks bracket the sign call: loading shows on start, success is reported to the
        // view, and loading is hidden in onAfter.
        mSignManager.sign(doctorId, new SignManager.SignSuccessCallBack() {
            @Override public void onStart() {
                mView.showLoading("正在加载");
            }

            @Override public void onSuccess() {
                mView.showSignSuccess();
            }

            @Override public void onAfter() {
                mView.hideLoading();
            }
        });

    }

    @Override
    public void destory() {
        // Clears the references held since start(). The model is kept.
        mSignManager.destory();
        mSignManager = null;
        mContext = null;
    }

    @Override
    public void onGetDoctorList(List<DoctorData> mDoctorList, boolean isLoadMore) {
        // A null list is ignored. An empty list shows the empty hint only for a fresh search; an
        // empty load-more page is passed on to the list like any other page.
        if (mDoctorList != null) {
            // The test uses mIndexPage rather than isLoadMore. For example, an empty result with
            // mIndexPage 2 still goes to showDoctorList.
            if (!mDoctorList.isEmpty() || mIndexPage > 1) {
                mView.showDoctorList(mDoctorList, isLoadMore);
            } else {
                mView.showEmpty("换个关键词试试吧!");
            }
        }

    }

    @Override
    public void onGetHistoryList(List<String> mHistoryList) {
        // The flag passed to the view is true only when there is at least one history entry. A
        // null list would throw here.
        if (mHistoryList.isEmpty())
            mView.showHistoryList(mHistoryList, false);
        else
            mView.showHistoryList(mHistoryList, true);
    }
}

/*
 * Lets the user search doctors by keyword: saved search history shows until a search runs, then a
 * pull-to-refresh, pageable result list replaces it. A search starts from the title-bar button,
 * the keyboard search action or a history tap. All three go through getDoctorLit, which hides
 * history, marks the request as a refresh and asks the presenter for page 1. The presenter answers
 * via showHistoryList, showDoctorList and showEmpty, and showDoctorList advances indexPage only
 * when a page is appended. Tapping a result opens a web page in private-doctor mode or the
 * doctor's route otherwise; choosing a private doctor posts an RxBus event on tag 1017 and closes
 * the screen.
 */
package com.fentedor.mediclientcbd.ui.finddoctor;

import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.adapter.recyclerviewBaseAdapter.RecyclerViewAdapter;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.rxjava.rxbus.Subscribe;
import com.fentedor.maxim.rxjava.rxbus.annotation.Tag;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.DoctorListAdapter;
import com.fentedor.mediclientcbd.adapter.HistoryAdapter;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.RefreshFindDoc;
import com.fentedor.mediclientcbd.bean.event.PrivateDoctorEvent;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.JsWebViewActivity;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.SearchDoctorContract;
import com.fentedor.mediclientcbd.ui.finddoctor.presenter.SearchDoctorPresenter;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.SPUtils;

import common.xrecyclerView.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生列表搜索
 */
@Router("search")
public class SearchActivity extends BaseSwileBackActivity implements SearchDoctorContract.view, XRecyclerView.LoadingListener, DoctorListAdapter.ViewClickCallBack, RecyclerViewAdapter.OnItemClickListener {

    //标题栏
    private ImageButton left, right;//返回、搜索
    private EditText ed_content;//搜索内容
    //历史搜索记录
    private LinearLayout llHistory;
    private HistoryAdapter mHistoryAdapter;
    private ListView lvHistory;

    //搜索列表
    private XRecyclerView mXRecyclerView;
    private List<DoctorData> mDoctorDataList;
    private DoctorListAdapter mListAdapter;
    /**
     * Trimmed text of the input box. It is refreshed on every edit and reused by refresh and
     * load-more.
     */
    private String searchStr;//搜索的关键字
    /**
     * Highest page shown so far. Load-more asks for indexPage + 1, and showDoctorList raises it
     * only when that page arrives.
     */
    private int indexPage = 1;//当前页码
    /**
     * Presenter's report, from the last response, of whether another page exists.
     */
    private boolean isLoadMore;
    /**
     * Tells showDoctorList to clear the list first. A new search and pull-to-refresh both set it.
     */
    private boolean isRefresh;
    /**
     * Starts true so searches show a dialog. Pull-to-refresh and load-more set it false, and
     * nothing in this class sets it back, so every later request shows no dialog.
     */
    private boolean isShowLoad = true;

    private SearchDoctorContract.presenter mPresenter;
    private Bundle bundle;
    /**
     * Read from the "privateDoctor" extra. It switches the adapter and item taps into
     * private-doctor selection mode.
     */
    private boolean isPrivateDoctor = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Registered here so onEvent receives tag 1017 events; onDestroy unregisters.
        RxBus.getDefault().register(this);
        left = (ImageButton) findViewById(R.id.left);
        left.setOnClickListener(this);
        right = (ImageButton) findViewById(R.id.right);
        right.setOnClickListener(this);
        ed_content = (EditText) findViewById(R.id.editText_content);
        llHistory = (LinearLayout) findViewById(R.id.llHistory);
        lvHistory = (ListView) findViewById(R.id.lvHistory);
        lvHistory.setOnItemClickListener(itemHistoryClickListener);

        mXRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView);
        mXRecyclerView.setRefreshProgressStyle(17);
        mXRecyclerView.setLoadingMoreProgressStyle(17);
        mXRecyclerView.setLoadingListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(linearLayoutManager);


        addEditTextListener();

    }

    @Override
    protected void initData() {

        bundle = getIntent().getExtras();
        if (bundle != null)
            isPrivateDoctor = bundle.getBoolean("privateDoctor", false);

        mDoctorDataList = new ArrayList<>();
        mListAdapter = new DoctorListAdapter(SearchActivity.this, mXRecyclerView, mDoctorDataList);
        mListAdapter.setPrivateDoctorSel(isPrivateDoctor);
        mListAdapter.setViewClickCallBack(this);
        mListAdapter.setOnItemClickListener(this);
        mXRecyclerView.setAdapter(mListAdapter);
        mPresenter = new SearchDoctorPresenter(this, this);
        mPresenter.start();
        // History is requested at start so it is visible before any search.
        mPresenter.getHistoryList();
    }

    @Override
    protected View getTargetView() {
        return mXRecyclerView;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                finish();
                break;
            case R.id.right:
                // The search button reads the current text itself instead of relying on the text
                // watcher.
                searchStr = ed_content.getText().toString().trim();
                getDoctorLit(searchStr);
                break;
        }
    }

    //EditText的监听事件
    private void addEditTextListener() {
        ed_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing brings history back only while it is hidden and no results are listed,
                // for example after a search that returned nothing.
                searchStr = ed_content.getText().toString().trim();
                if (searchStr.length() > 0) {
                    if (llHistory.getVisibility() == View.GONE && mListAdapter.getDatas().isEmpty()) {
                        mPresenter.getHistoryList();
                    }
                }
            }
        });

        ed_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isDone = false;
                // Only the keyboard's search action is consumed; returning false for other actions
                // leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodUtils.closeInputMethod(SearchActivity.this);
                    searchStr = ed_content.getText().toString().trim();
                    getDoctorLit(searchStr);
                    isDone = true;
                }
                return isDone;

            }
        });
    }

    /**
     * Shared entry point for a new search. It closes the keyboard, hides history and any empty
     * view, re-enables load-more, and requests page 1 as a refresh so old results are dropped.
     */
    private void getDoctorLit(String searchStr) {
        InputMethodUtils.closeInputMethod(SearchActivity.this);
        llHistory.setVisibility(View.GONE);
        isRefresh = true;
        showEmpty(false,"");
        // Clears a no-more state left by the previous keyword's last page.
        mXRecyclerView.setNoMore(false);
        indexPage = 1;
        mPresenter.getDoctorLit(searchStr, indexPage);
    }


    private AdapterView.OnItemClickListener itemHistoryClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A history tap fills the box, puts the cursor after the text and searches it at once.
            searchStr = (String) mHistoryAdapter.getItem(position);
            ed_content.setText(searchStr);
            if (!StringUtil.isBlank(searchStr))
                ed_content.setSelection(searchStr.length());
            getDoctorLit(searchStr);
        }
    };

    /**
     * Finishes this screen when a 1017 event asks it to. clickPrivateDoctor posts such an event
     * with isFinsh set, so it also reaches this handler.
     */
    @Subscribe(tags = @Tag("1017"))
    public void onEvent(PrivateDoctorEvent doctorEvent) {
        if (doctorEvent != null) {
            if (doctorEvent.isFinsh)
                finish();
        }
    }

    @Override
    public void showHistoryList(List<String> mHistoryList, boolean isShow) {
        if (isShow) {
            llHistory.setVisibility(View.VISIBLE);
            // A new adapter is built on every call; when isShow is false the history area keeps
            // its current visibility.
            mHistoryAdapter = new HistoryAdapter(this, mHistoryList);
            lvHistory.setAdapter(mHistoryAdapter);
        }
    }

    @Override
    public void showDoctorList(List<DoctorData> mDoctorList, boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
        // On refresh the adapter is emptied first, so the page added below becomes its only
        // content. Otherwise the page is appended and indexPage advances to it.
        if (isRefresh) {
            isRefresh = false;
            // Resetting to 1 matches the page that both refresh paths request.
            indexPage = 1;
            mDoctorDataList.clear();
            mListAdapter.replaceAll(mDoctorDataList);
        } else {
            // For example, with indexPage 2, load-more requested page 3, and this step makes
            // indexPage 3.
            indexPage++;
        }
        mListAdapter.addAll(mDoctorList);
    }

    @Override
    public void showSignSuccess() {
        // Tag 201 with a RefreshFindDoc is the event TheDoctorFragemnt listens for to reload the
        // signed doctor.
        RxBus.getDefault().post("201", new RefreshFindDoc(true));
    }

    @Override
    public void setPresenter(SearchDoctorContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        // isShowLoad is false after any pull-to-refresh or load-more, which show their own
        // progress indicators.
        if (isShowLoad)
            startDialog(msg);
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }


    @Override
    public void showEmpty(String msg) {
        showEmpty(true, msg, R.drawable.ic_img_empty);
    }

    @Override
    public void showNetError() {

    }


    @Override
    public void onRecRefresh() {
        // After a 1 s delay, re-requests page 1 of the current keyword as a refresh. The null
        // check skips the request if onDestroy has already run.
        isShowLoad = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter == null) return;
                isRefresh = true;
                mPresenter.getDoctorLit(searchStr, 1);
                mXRecyclerView.refreshComplete();
            }
        }, 1000);
    }


    @Override
    public void onLoadMore() {
        isShowLoad = false;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mPresenter == null) return;
                if (isLoadMore) {
                    isRefresh = false;
                    // indexPage is not changed here; showDoctorList raises it once the page
                    // arrives, so until a response comes the same page number is requested again.
                    mPresenter.getDoctorLit(searchStr, indexPage + 1);
                    mXRecyclerView.loadMoreComplete();
                } else {
                    // With no more pages, the list shows its end state until a new search calls
                    // setNoMore(false).
                    mXRecyclerView.setNoMore(true);
                }
            }
        }, 1000);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        DoctorData doctorData = (DoctorData) item;

        bundle = new Bundle();
        if (isPrivateDoctor) {
            // Private-doctor mode opens the detail web page with the doctor id in the query
            // string.
            String doctorDetailH5Url = Urls.DOCTOR_DETAIL_H5URL + "?doctorid=" + doctorData.getId();
            bundle.putString("url", doctorDetailH5Url);
            gotoActivity(JsWebViewActivity.class, bundle);
        } else {
            // Otherwise the doctor's own route is opened; a missing route makes the tap do
            // nothing.
            if (!StringUtil.isEmpty(doctorData.getDoctorDetailRoute())) {
                Routers.open(this, doctorData.getDoctorDetailRoute());
            }
        }
    }

    @Override
    public void clickSignDoctor(DoctorData doctorData) {
        // Signing goes to the presenter, and success comes back through showSignSuccess.
        mPresenter.clickSign(doctorData.getId());
    }

    @Override
    public void clickPrivateDoctor(DoctorData doctorData) {
        if (doctorData != null) {
            String doctorName = doctorData.getRealname();
            String doctorId = doctorData.getId();

            PrivateDoctorEvent doctorEvent = new PrivateDoctorEvent();
            doctorEvent.isFinsh = true;
            // parseInt throws NumberFormatException if the id is not a decimal integer.
            doctorEvent.doctorId = Integer.parseInt(doctorId);
            doctorEvent.doctorInfor = doctorName;
            RxBus.getDefault().post("1017",doctorEvent);
            // The screen also closes here directly, in addition to the 1017 event.
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stores true under the "activity_is_run" key while this screen is in the foreground, and
        // false on pause.
        SPUtils.saveTempData(this, "activity_is_run", true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        InputMethodUtils.closeInputMethod(SearchActivity.this);
        SPUtils.saveTempData(this, "activity_is_run", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
        // Clearing mPresenter after destory makes the delayed refresh and load-more runnables
        // return without calling it.
        mPresenter.destory();
        mPresenter = null;
    }
}

/*
 * Abstract base fragment that runs its hooks in lifecycle order. onAttach stores the context,
 * onCreate sets TAG and onCreateView inflates getContentViewLayoutID. onViewCreated then calls
 * initView with the view and the arguments and builds a VaryViewHelperController over
 * getTargetView. onActivityCreated calls initData, so data loading always follows view setup. The
 * overlay methods do nothing when getTargetView returned null.
 */
package com.zallalio.common.res.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zallalio.common.res.base.vary.VaryViewHelperController;

public abstract class BaseAppFragment extends Fragment {
    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext =null;
    /**
     * Static, so all fragment subclasses share it; each onCreate overwrites it, while getTAG gives
     * this instance's name.
     */
    protected static String TAG;
    /**
     * Stays null when getTargetView returns null, which turns the overlay methods into no-ops.
     */
    private VaryViewHelperController mVaryViewHelperController=null;
    /**
     * 初始化控件
     * 
     * @param mContentView
     * @param arguments
     */
    protected abstract void initView(View mContentView, Bundle arguments);

    /**
     * 获取需设置Loading FrameLayout layout
     * 
     * @return
     */
    protected abstract View getTargetView();

    /**
     * 获取fragment界面layout
     * 
     * @return
     */
    protected abstract int getContentViewLayoutID();
    /**
     * 获取fragment界面layout数据
     * 
     * 
     */
    protected abstract void initData();

    /**
     * 获取fragment界面layout
     * 
     * 
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The container is passed only for layout parameters; the fragment manager adds the view
        // itself.
        return inflater.inflate(getContentViewLayoutID(),container, false);
    }

    /**
     * @Title: onViewCreated
     * @Description:获取数据
     * @param view
     * @param savedInstanceState
     * @see Fragment#onViewCreated(View, Bundle)
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, this.getArguments());
        // getTargetView is called twice here, so it should return the same view both times, which
        // is only possible once initView has set it up.
        if (getTargetView()!=null)
            mVaryViewHelperController = new VaryViewHelperController(getTargetView());
    }

    /**
     * 当activity完成onCreate()后执行
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so initData can use views prepared in initView.
        initData();
    }

    protected String getTAG(){return  getClass().getSimpleName();}

    /**
     * @Title: onAttach
     * @Description:获取Context引用
     * @param context
     * @see Fragment#onAttach(Context)
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
    }

    /*
     * (非 Javadoc)
     * Title: getSupportFragmentManager
     * Description:hostactivity
     * @return
     */
    protected FragmentManager getSupportFragmentManager() {
        // Only meaningful while the fragment is attached to a FragmentActivity, since it goes
        // through getActivity.
        return getActivity().getSupportFragmentManager();
    }
    /*
     * (非 Javadoc)
     * Title: showLoading
     * Description:
     * @param b
     * @param str
     */
    protected void showLoading(boolean b, String str){
        // Passing false to showLoading or showEmpty restores the original view.
        if (mVaryViewHelperController!=null){
            if (b){
                mVaryViewHelperController.showLoading(str);
            }else{
                mVaryViewHelperController.restore();
            }
        }
        
    }
    
    protected void showEmpty(boolean b, String str,int resId){
        if (mVaryViewHelperController!=null){
            if (b){
                mVaryViewHelperController.showEmpty(str,resId);
            }else{
                mVaryViewHelperController.restore();
            }
        }
    }
    
    protected void showError(int res,String str,View.OnClickListener listener){
        if (mVaryViewHelperController!=null){
            mVaryViewHelperController.showError(res,str,listener);
        }
    }



}

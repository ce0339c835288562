/*
 * Abstract base activity that gives subclasses a fixed setup order and a shared overlay for
 * loading, empty and error states. onCreate finishes an activity launched with
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT, registers the rest in BaseAppManager, inflates
 * getContentViewLayoutID when it is non-zero and applies getStatusBarColor. Subclasses then call
 * init, which runs initView, wraps getTargetView in a VaryViewHelperController and runs initData.
 * finish and onDestroy both drop the activity from BaseAppManager, and getResources keeps the font
 * scale at 1.
 */
package com.zallalio.common.res.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zallalio.common.res.BaseActivity;
import com.zallalio.common.res.base.vary.VaryViewHelperController;
import com.zallalio.common.res.statusbar.StatusBarUtil;

/**
 * @function父类Activity 
 */
public abstract class BaseAppActivity extends BaseActivity {
  /**
   * Static, so every subclass shares one value that each onCreate overwrites; getTAG gives the
   * name of this instance instead.
   */
  protected static String TAG;
  protected  VaryViewHelperController mVaryViewHelperController=null;
  
	/**
	 * 初始化标题
	 */
	protected abstract void initTitle();

	protected  void setStatusBarColor(int colorId){
		//设置侧滑效果
		StatusBarUtil.setColorForSwipeBack(this,colorId,0);
	}

	protected abstract int getStatusBarColor();


	/**
	 * 初始化所有控件
	 */
	protected abstract void initView();

	/**
	 * onCreate does not call this; until a subclass does, the controller is null and the overlay
	 * methods do nothing.
	 */
	protected void init(){
		initView();
		if (getTargetView()!=null)
			mVaryViewHelperController = new VaryViewHelperController(getTargetView());
		initData();
	}
	
	/**
	 * 初始化数据
	 */
	protected abstract void initData();

	/**
	 * 获取需设置Loading FrameLayout layout
	 * @return
	 */
	protected abstract View getTargetView();

	/**
	 * @Title: finish
	 * @Description:Activity finish
	 * @see Activity#finish()
	 */
	@Override
	public void finish() {
		super.finish();

		// Removing in both finish and onDestroy is harmless because removal skips activities that
		// are not listed.
		BaseAppManager.getInstance().removeActivtiy(this);
	}

	@Override
	protected void onDestroy() {
		BaseAppManager.getInstance().removeActivtiy(this);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getIntent().getExtras();

		TAG = getClass().getSimpleName();

		// Returns before registration, so an activity finished here never appears in
		// BaseAppManager.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}
		
		BaseAppManager.getInstance().addActivity(this);

		if (getContentViewLayoutID() != 0) {
			setContentView(getContentViewLayoutID());
		}

		// The colour goes to the status bar even when it is 0, unlike the other base activities.
		setStatusBarColor(getStatusBarColor());

	}


	/**
	 * 重写 禁止改变应用字体大小
	 */
	@Override
	public Resources getResources() {
		Resources res =  super.getResources();
		Configuration config = res.getConfiguration();
		// Example: a system font scale of 1.3 is reset to 1, so text sized in sp ignores the
		// user's font size setting.
		if (config.fontScale!=1){//非默认值
			config.fontScale=1;
			res.updateConfiguration(config, res.getDisplayMetrics() );
		}
		return res;
	}

	protected String getTAG(){return  getClass().getSimpleName();}

  protected abstract int getContentViewLayoutID();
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

	protected void setColorForDrawerLayout(@ColorInt int color, DrawerLayout drawerLayout) {
		StatusBarUtil.setColorForDrawerLayout(this, drawerLayout, color);
	}
}

/*
 * Inflates placeholder views (an empty page, an activity empty page, a network error page with a
 * retry button) plus any layout by id, all with the AppCache context and no parent. The
 * int-message overloads resolve the text and then delegate to the String versions. messageColor is
 * a colour resource id resolved through ContextCompat.getColor, not an ARGB value.
 */
package com.fentedor.mediclientcbd.util;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.AppCache;

public class ViewUtils {

  /**
   * Resolves the message id with CommonUtil.getString, then builds the activity_empty_page_view
   * variant.
   */
  public static View getActivityEmptyView(int iconRes,int message,int messageColor){
    return getActivityEmptyView(iconRes,CommonUtil.getString(message),messageColor);
  }

  public static View getEmptyView(int iconRes,int message,int messageColor){
    return getEmptyView(iconRes,CommonUtil.getString(message),messageColor);
  }

  /**
   * imgUrl is used as a drawable resource id; 0 keeps the layout's own image and an empty title
   * keeps its own text. A null listener leaves the retry button without a click handler. Otherwise
   * the wrapper forwards the clicked button view.
   */
  public static View getErrorView(int imgUrl, String title, View.OnClickListener
      mOnClickListener) {
    // Null parent with attachToRoot false, so the root's XML layout params are dropped and the
    // caller supplies them when adding the view.
    View view = LayoutInflater.from(AppCache.getContext()).inflate(R.layout.item_network_error,null,false);
    ImageView image = (ImageView) view.findViewById(R.id.ic_error);
    TextView tv = (TextView) view.findViewById(R.id.tv_error_msg);
    Button retry = (Button) view.findViewById(R.id.btnRetry);
    if (imgUrl != 0) {
      image.setImageResource(imgUrl);
    }
    if (!TextUtils.isEmpty(title)) {
      tv.setText(title);
    }
    if (mOnClickListener != null) {
      retry.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mOnClickListener.onClick(v);
        }
      });
    }
    return view;
  }

  public static View getActivityEmptyView(int iconRes,String message,int messageColor){
    View view = LayoutInflater.from(AppCache.getContext()).inflate(R.layout.activity_empty_page_view,null,false);
    ImageView image = (ImageView) view.findViewById(R.id.iv_icon);
    TextView tv_msg = (TextView) view.findViewById(R.id.tv_message);
    image.setImageResource(iconRes);
    tv_msg.setText(message);
    // messageColor must be a colour resource id; a raw ARGB value would fail the resource lookup
    // with Resources.NotFoundException.
    tv_msg.setTextColor(ContextCompat.getColor(AppCache.getContext(),messageColor));
    return view;
  }

  /**
   * Same as getActivityEmptyView, but inflates common_empty_page_view.
   */
  public static View getEmptyView(int iconRes,String message,int messageColor){
    View view = LayoutInflater.from(AppCache.getContext()).inflate(R.layout.common_empty_page_view,null,false);
    ImageView image = (ImageView) view.findViewById(R.id.iv_icon);
    TextView tv_msg = (TextView) view.findViewById(R.id.tv_message);
    image.setImageResource(iconRes);
    tv_msg.setText(message);
    tv_msg.setTextColor(ContextCompat.getColor(AppCache.getContext(),messageColor));
    return view;
  }

  /**
   * Plain inflation of any layout id with no parent or layout params; the caller must attach the
   * view itself.
   */
  public static View getView(int layout){
    View view = LayoutInflater.from(AppCache.getContext()).inflate(layout,null,false);
    return view;
  }
}

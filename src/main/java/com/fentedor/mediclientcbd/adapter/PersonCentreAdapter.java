/*
 * Binds ImgAndContent entries into person-centre rows, setting each row's icon and title. The
 * layout ids are chosen by the caller. The data list is also kept here so convert can find the
 * last row, which shows tvRight instead of the tvMore arrow.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.maxim.adapter.listviewBaseAdapter.AdapterHelper;
import com.fentedor.maxim.adapter.listviewBaseAdapter.EnhancedQuickAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.ImgAndContent;

import java.util.List;

public class PersonCentreAdapter extends EnhancedQuickAdapter<ImgAndContent> {

  /**
   * Kept for its size in the last-row check, e.g. with 5 entries only position 4 shows tvRight.
   */
  private List<ImgAndContent> mPersonCentre;

  /**
   * The layout ids are forwarded as given to the quick-adapter superclass.
   */
  public PersonCentreAdapter(Context context, List<ImgAndContent> data, int... layoutResId) {
    super(context, data, layoutResId);
    mPersonCentre = data;
  }

  @Override
  protected void convert(AdapterHelper helper, ImgAndContent item,boolean itemChanged) {
    TextView tvRight = (TextView) helper.getView(R.id.tvRight);
    ImageView tvMore = (ImageView) helper.getView(R.id.tvMore);
    helper.setImageResource(R.id.ivImage,item.getImageId());
    helper.setText(R.id.tvLeft,item.getTitle());

    // Only the last row shows the right-hand text instead of the arrow
    if (helper.getPosition() == mPersonCentre.size() - 1) {
      tvRight.setVisibility(View.VISIBLE);
      tvMore.setVisibility(View.GONE);
    } else {
      tvRight.setVisibility(View.GONE);
      tvMore.setVisibility(View.VISIBLE);
    }

  }
}

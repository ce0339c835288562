/*
 * Runs the list of the user's shelf items for two list kinds, chosen by the type string passed to
 * loadShelvesList. A tap opens an examine-result, publish or edit screen, depending on the list
 * kind, ownership, status and item type. Most add and delete actions go through a confirmation
 * dialog before the model is called. When the model reports an add, a delete or a refresh, the
 * presenter reloads the same list kind and posts RxBus refresh events so other screens update.
 */
package com.fentedor.mediclientcbd.ui.shelves.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.shelves.ShelvesData;
import com.fentedor.mediclientcbd.ui.certification.CertificationCategoryActivity;
import com.fentedor.mediclientcbd.ui.homepage.EditMyServiceActivity;
import com.fentedor.mediclientcbd.ui.homepage.model.MyServiceBean;
import com.fentedor.mediclientcbd.ui.shelves.PublishGoodsActivity;
import com.fentedor.mediclientcbd.ui.shelves.PublishSourceServiceActivity;
import com.fentedor.mediclientcbd.ui.shelves.ReleaseCategoryActivity;
import com.fentedor.mediclientcbd.ui.shelves.ShelvesExamineResultActivity;
import com.fentedor.mediclientcbd.ui.shelves.contract.MyServiceContract;
import com.fentedor.mediclientcbd.ui.shelves.model.MyServiceModel;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class MyServicePresenter extends BasePresenter<MyServiceContract.view> implements MyServiceContract.presenter, MyServiceContract.callback {

    private MyServiceModel mModel;

    /**
     * The list kind last passed to loadShelvesList, kept as a numeric string. The click handlers
     * parse it with Integer.valueOf, so a list must be loaded before any click; otherwise there is
     * no value to parse.
     */
    private String shelfType;


    public MyServicePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new MyServiceModel(tag, this);
    }

    @Override
    public void loadShelvesList(String type) {
        shelfType = type;
        // Calls the model directly, so bindModel must have run first.
        mModel.getShelvesList(type);
    }


    @Override
    public void onClickShelveSource(ShelvesData shelves) {
        if (shelves == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Only kinds 1 and 2 lead anywhere; for any other kind a tap does nothing.
        if (Integer.valueOf(shelfType) == 2
                ) {
            // Example for kind 2: an own item with status 2 and type 1 gets mode 2 plus the item
            // and opens PublishGoodsActivity. Type 4 opens the same screen without a mode, type 2
            // opens PublishSourceServiceActivity, and any other type opens nothing.
            if (shelves.isOwnGoods()) {
               int status =  shelves.getStatus();
               // Statuses 1 and 3 both open the examine-result screen with only the id; any other
               // status does nothing.
               if(status == 1) {
                   bundle.putString("id", shelves.getId());
                   ActivityStartUtil.gotoActivity(getContext(), ShelvesExamineResultActivity.class, bundle);
               }else if(status == 2){
                   if (shelves.getType() == 1
                   ) {
                       bundle.putInt("mode", 2);
                   }
                   bundle.putSerializable("data", shelves);
                   if (shelves.getType() == 1
                           || shelves.getType() == 4) {
                       ActivityStartUtil.gotoActivity(getContext(), PublishGoodsActivity.class, bundle);
                   } else if (shelves.getType() == 2) {
                       ActivityStartUtil.gotoActivity(getContext(), PublishSourceServiceActivity.class, bundle);
                   }
               }else if(status == 3){
                   bundle.putString("id", shelves.getId());
                   ActivityStartUtil.gotoActivity(getContext(), ShelvesExamineResultActivity.class, bundle);
               }


            } else {
                // An item the user does not own opens the edit screen with the whole item under
                // "ShelvesData", the same as every tap in kind 1.
                bundle.putSerializable("ShelvesData", shelves);
                ActivityStartUtil.gotoActivity(getContext(), EditMyServiceActivity.class, bundle);
            }
        } else if (Integer.valueOf(shelfType) == 1) {
            bundle.putSerializable("ShelvesData", shelves);
            ActivityStartUtil.gotoActivity(getContext(), EditMyServiceActivity.class, bundle);
        }
    }

    @Override
    public void clickShelvesAddOrDelete(ShelvesData shelves) {
        if (shelves != null) {
            // In kind 1, own items go through a delete confirmation and other items are added or
            // removed. In kind 2, the user is always asked before a private item is deleted.
            int type = Integer.valueOf(shelfType);
            switch (type) {
                case 1:
                    if (shelves.isOwnGoods()) {

                        deletePlatformPrivateSource(shelves);
                    } else {
                        //公共货源添加、删除
                        if (shelves.isSelect()) {
                            showWarnDialog(true, shelves);
                        } else {
                            // An unselected item goes to platformShelvesUpdate at once; only a
                            // selected item is confirmed first.
                            mModel.platformShelvesUpdate(shelves);
                        }
                    }
                    break;
                case 2:
                    showWarnDialog(false, shelves);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * isPublic decides which model call the confirm button makes: platformShelvesUpdate when true,
     * deletePrivateShelves when false.
     */
    private void showWarnDialog(final boolean isPublic, final ShelvesData item) {
        String tip = "";
        int type = item.getType();
        // Types 2 and 1 select the service and goods words. Any other type leaves tip empty, so
        // the formatted message gets an empty word.
        switch (type) {

            case 2:
                tip = CommonUtil.getString(R.string.service);
                break;
            case 1:
                tip = CommonUtil.getString(R.string.goods);
                break;

            default:
                break;
        }

        final CommonDialog dialog = new CommonDialog(getContext());
        dialog.setMessage(String.format(CommonUtil.getString(R.string.sold_out_warn), tip));
        dialog.setNegativeButtonColor(R.color.color_9B9B9B);
        // Cancel dismisses the dialog explicitly here, while the confirm listener only calls the
        // model.
        dialog.setNegativeButton(CommonUtil.getString(R.string.think_again), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(CommonUtil.getString(R.string.confirm_delete), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPublic) {
                    mModel.platformShelvesUpdate(item);
                } else {
                    mModel.deletePrivateShelves(item);
                }
            }
        });
        dialog.show();
    }

    /**
     * Uses the same type-to-word mapping as showWarnDialog for both the title and the message;
     * confirming calls the model's deletePlatformPrivateSource.
     */
    private void deletePlatformPrivateSource(final ShelvesData source) {

        final CommonDialog dialog = new CommonDialog(getContext());

        String type = "";

        switch (source.getType()) {
            case 2:
                //服务
                type = CommonUtil.getString(R.string.service);
                break;
            case 1:
                //商品
                type = CommonUtil.getString(R.string.goods);
        }


        dialog.setTitle(String.format(CommonUtil.getString(R.string.delete_shelves_private_tip), type));
        dialog.setMessage(String.format(CommonUtil.getString(R.string.delete_shelves_private_content), type));

        dialog.setNegativeButtonColor(R.color.color_9B9B9B);
        // Cancel is given a null listener, with no explicit dismiss as in showWarnDialog.
        dialog.setNegativeButton(CommonUtil.getString(R.string.think_again), null);
        dialog.setPositiveButton(CommonUtil.getString(R.string.confirm_delete), new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mModel.deletePlatformPrivateSource(source);
            }
        });
        dialog.show();
    }

    @Override
    public void onClickPublishSource() {
        // Publishing requires certification on the cached member; otherwise a dialog offers to
        // open the certification screen.
        if (MemberCacheManager.getInstance().isCertification()) {
            ActivityStartUtil.gotoActivity(getContext(), ReleaseCategoryActivity.class);
        } else {
            CommonDialog dialog = new CommonDialog(getContext());
            dialog.setTitle(CommonUtil.getString(R.string.certification_dialog_title));
            dialog.setMessage(CommonUtil.getString(R.string.certification_dialog_message));
            dialog.setNegativeButtonColor(R.color.color_9B9B9B);
            dialog.setNegativeButton(CommonUtil.getString(R.string.think_again), null);
            dialog.setPositiveButton(CommonUtil.getString(R.string.de_certification), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ActivityStartUtil.gotoActivity(getContext(), CertificationCategoryActivity.class);
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onGetShelvesList(MyServiceBean data) {
        // The view may be gone by the time the response arrives, so it is checked before use.
        if (data != null && getView() != null) {
            getView().showShelvesList(data);
        }
    }

    @Override
    public void onGetAddShelevesSuccess(String shelvesName) {
        ToastUtil.success(shelvesName + " 成功添加！");
        // Reloads with the stored kind, then posts events under two RxBus tags so that both the
        // shelves list and the homepage refresh.
        loadShelvesList(shelfType);
        RxBus.getDefault().post("refresh_shelves_list", new RefreshEvent(true));
        RxBus.getDefault().post("REFRESH_MY_HOMEPAGE", new RefreshEvent(true));
    }

    @Override
    public void onGetDeleteShelevesSuccess(String shelvesName) {
        ToastUtil.warning(shelvesName + " 已被删除！");
        loadShelvesList(shelfType);
        RxBus.getDefault().post("refresh_shelves_list", new RefreshEvent(true));
        RxBus.getDefault().post("REFRESH_MY_HOMEPAGE", new RefreshEvent(true));
    }

    @Override
    public void onGetRefreshShelves() {
        // Only the shelves list event is posted here, not the homepage one.
        loadShelvesList(shelfType);
        RxBus.getDefault().post("refresh_shelves_list", new RefreshEvent(true));
    }
}

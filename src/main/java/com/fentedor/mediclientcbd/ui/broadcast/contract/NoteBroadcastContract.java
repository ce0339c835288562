/*
 * Groups the MVP interfaces for writing a broadcast with text and images. The view supplies the
 * entered text and the chosen images. The presenter handles publishing, adding and previewing
 * photos. Through the callback, the model returns uploaded image URLs and reports a successful
 * publish.
 */
package com.fentedor.mediclientcbd.ui.broadcast.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;

import java.util.List;

public class NoteBroadcastContract {
  /**
   * The view owns the image list, and the presenter reads its size and contents from here.
   */
  public interface view extends BaseView {
    /**
     * 获取图片列表的条目数
     * @return size
     */
    int getImageListSize();
    /**
     * 获取图片列表
     * @return list
     */
    List<String> getImageList();

    /**
     * 添加图片到数据源
     */
    void onAddImageList(List<String> imageUriList);
    /**
     * 获取输入的文本
     */
    String getEdtContent();
  }

  public interface presenter extends IPresenter<view> {
    /**
     * 点击发布
     */
    void onClickPublish();
    /**
     * 点击图片列表的添加
     */
    void onClickAddPhotoItem();
    /**
     * 点击图片预览
     */
    void onClickPreviewPhoto(int position, List<String> urlList);
  }

  /**
   * onGetImageList carries the URLs returned by the upload rather than the local picks.
   */
  public interface callback extends BaseCallback {
    /**
     * 获取图片列表
     */
    void onGetImageList(List<String> imageUrlList);
    /**
     * 发布广播成功
     */
    void onPublishSuccess();
  }
}

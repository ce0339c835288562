/*
 * Implements the MultiItemEntity interface from BaseRecyclerViewAdapterHelper, so a multi-type
 * adapter asks getItemType for a view type and picks a layout from it. The raw type string, name,
 * content, URL list, InfoBean list and ExtraMediaBean are stored exactly as set; only getItemType
 * derives a value.
 */
package com.fentedor.mediclientcbd.data.order;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fentedor.mediclientcbd.ui.form.base.ExtraMediaBean;

import java.util.List;

/**
 * 购买商品 child的item
 */
public class BuyOrderItemData implements MultiItemEntity {
    private String type;
    private String name;
    private String content;
    private List<String> urlList;
    /**
     * infoList and urlList stay null until set; nothing here creates empty lists.
     */
    private List<InfoBean> infoList;
    private ExtraMediaBean ext;

    /**
     * The view types start at 1, leaving 0 as the result for any unrecognised type string.
     */
    public static final int TEXT = 1;
    public static final int IMG = 2;
    public static final int MEDIA = 3;
    public static final int TEXT_RICH = 4;

    @Override
    public int getItemType() {
        // Matching is exact and case-sensitive: "image" gives IMG (2), but "Image", an unknown
        // word or a null type all fall through to 0. TextUtils.equals accepts null without
        // throwing.
        if (TextUtils.equals(type, "text")) {
            return TEXT;
        }
        if (TextUtils.equals(type, "image")) {
            return IMG;
        }
        if (TextUtils.equals(type, "media")) {
            return MEDIA;
        }
        if (TextUtils.equals(type, "richText")) {
            return TEXT_RICH;
        }
        return 0;
    }

    public String getContent() {
        return content;
    }

    public ExtraMediaBean getExt() {
        return ext;
    }

    public List<InfoBean> getInfoList() {
        return infoList;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExt(ExtraMediaBean ext) {
        this.ext = ext;
    }

    public void setInfoList(List<InfoBean> infoList) {
        this.infoList = infoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    /**
     * 药品的描述
     */
    public static class InfoBean {
        /**
         * Holds title, icon and content text for one entry of infoList, each with a plain getter
         * and setter.
         */
        private String title;
        private String icon;
        private String content;

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

/*
 * Holds the list of InformationBean entries in the capitalised field EssayArticle, while the
 * getter and setter use the usual lower-case property name.
 */
package com.fentedor.mediclientcbd.bean.Parse;

import com.fentedor.mediclientcbd.bean.InformationBean;

import java.util.List;

/**
 * 类描述：资讯  一级分类下数据
 */

public class ParseInformationBean {

    private List<InformationBean> EssayArticle;

    public List<InformationBean> getEssayArticle() {
        return EssayArticle;
    }

    public void setEssayArticle(List<InformationBean> essayArticle) {
        EssayArticle = essayArticle;
    }

}

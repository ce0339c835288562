/*
 * Holds bar-chart data as plain mutable fields: an outer bean with a top-level data string, an
 * alert-line indicator, a list of per-bar entries and x/y axis descriptors, each nested type
 * exposing only getters and setters. Nothing is computed or validated, and every field starts null
 * or false until a setter assigns it, so readers must expect null lists and titles. The nested
 * types are separate from the same-named ones in TableDataBean, so instances of one cannot be
 * passed where the other is expected.
 */
package com.fentedor.mediclientcbd.taskdata.bean;

import java.util.List;

public class BarChartDataBean
{

    private String             data;
    /**
     * Typed as the request-side alert-line class; none of its contents are read in this bean.
     */
    private RequestBarChartAlertLine        indicatorInfo;
    /**
     * One entry per bar; stays null until setInfoList is called, so callers iterating it must
     * check for null first.
     */
    private List<InfoListBean> infoList;
    private XAxisInfoBean      xAxisInfo;
    private YAxisInfoBean      yAxisInfo;

    public String getData()
    {
        return data;
    }

    public RequestBarChartAlertLine getIndicatorInfo()
    {
        return indicatorInfo;
    }

    public List<InfoListBean> getInfoList()
    {
        return infoList;
    }

    public XAxisInfoBean getXAxisInfo()
    {
        return xAxisInfo;
    }

    public YAxisInfoBean getYAxisInfo()
    {
        return yAxisInfo;
    }

    public void setData(String data)
    {
        this.data = data;
    }

    public void setIndicatorInfo(RequestBarChartAlertLine indicatorInfo)
    {
        this.indicatorInfo = indicatorInfo;
    }

    public void setInfoList(List<InfoListBean> infoList)
    {
        this.infoList = infoList;
    }

    public void setXAxisInfo(XAxisInfoBean xAxisInfo)
    {
        this.xAxisInfo = xAxisInfo;
    }

    public void setYAxisInfo(YAxisInfoBean yAxisInfo)
    {
        this.yAxisInfo = yAxisInfo;
    }

    public static class XAxisInfoBean
    {

        private List<String> data;
        /**
         * Typed as Object, so any value supplied is kept as-is; callers must cast or convert it
         * before showing it as text.
         */
        private Object       title;

        public List<String> getData()
        {
            return data;
        }

        public Object getTitle()
        {
            return title;
        }

        public void setData(List<String> data)
        {
            this.data = data;
        }

        public void setTitle(Object title)
        {
            this.title = title;
        }
    }

    public static class YAxisInfoBean
    {

        private List<String> data;
        private Object       title;

        public List<String> getData()
        {
            return data;
        }

        public Object getTitle()
        {
            return title;
        }

        public void setData(List<String> data)
        {
            this.data = data;
        }

        public void setTitle(Object title)
        {
            this.title = title;
        }
    }

    public static class InfoListBean
    {

        private String  changeData;
        private String  data;
        /**
         * Both flags default to false. The accessors here are
         * isIsShowChangeData/setIsShowChangeData and isIsShowTag/setIsShowTag, unlike the
         * isShowChangeData/setShowChangeData pairs in TableDataBean, so code moving between the
         * two beans must use different method names.
         */
        private boolean isShowChangeData;
        private boolean isShowTag;
        private String  tag;
        private Object  title;

        public String getChangeData()
        {
            return changeData;
        }

        public String getData()
        {
            return data;
        }

        public String getTag()
        {
            return tag;
        }

        public Object getTitle()
        {
            return title;
        }

        public boolean isIsShowChangeData()
        {
            return isShowChangeData;
        }

        public boolean isIsShowTag()
        {
            return isShowTag;
        }

        public void setChangeData(String changeData)
        {
            this.changeData = changeData;
        }

        public void setData(String data)
        {
            this.data = data;
        }

        public void setIsShowChangeData(boolean isShowChangeData)
        {
            this.isShowChangeData = isShowChangeData;
        }

        public void setIsShowTag(boolean isShowTag)
        {
            this.isShowTag = isShowTag;
        }

        public void setTag(String tag)
        {
            this.tag = tag;
        }

        public void setTitle(Object title)
        {
            this.title = title;
        }
    }
}

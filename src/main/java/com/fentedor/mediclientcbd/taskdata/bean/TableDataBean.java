/*
 * Holds table data as a grid of cells plus x- and y-axis label lists, with only getters and
 * setters and no computation. infoList is a list of rows, each row a list of cells, so a cell is
 * reached as infoList.get(row).get(column); nothing checks that rows have equal length or match
 * the axis label counts. Cells carry the same fields as the bar-chart entries plus a color, and
 * all nested types are distinct from BarChartDataBean's same-named ones.
 */
package com.fentedor.mediclientcbd.taskdata.bean;

import java.util.List;

public class TableDataBean
{

    /**
     * Outer list is the rows, inner list the cells of one row; either level can be null until it
     * is set.
     */
    private List<List<InfoListBean>> infoList;
    private XAxisInfoBean            xAxisInfo;
    private YAxisInfoBean            yAxisInfo;

    public List<List<InfoListBean>> getInfoList()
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

    public void setInfoList(List<List<InfoListBean>> infoList)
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
         * Kept as Object, so the caller decides how to turn the axis title into text.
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
        /**
         * Starts as an empty string rather than null, so getColor returns "" for a cell whose
         * color was never set; calling setColor(null) still stores null.
         */
        private String  color = "";
        private String  data;
        private boolean isShowChangeData;
        private boolean isShowTag;
        private String  tag;
        private Object  title;

        public String getChangeData()
        {
            return changeData;
        }

        public String getColor()
        {
            return color;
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

        /**
         * Because the field name already starts with "is", the getter and setter drop the
         * duplicated prefix, giving isShowChangeData and setShowChangeData.
         */
        public boolean isShowChangeData()
        {
            return isShowChangeData;
        }

        public boolean isShowTag()
        {
            return isShowTag;
        }

        public void setChangeData(String changeData)
        {
            this.changeData = changeData;
        }

        public void setColor(String color)
        {
            this.color = color;
        }

        public void setData(String data)
        {
            this.data = data;
        }

        public void setShowChangeData(boolean showChangeData)
        {
            isShowChangeData = showChangeData;
        }

        public void setShowTag(boolean showTag)
        {
            isShowTag = showTag;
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

/*
 * Lays out a horizontal bar chart inside an existing parent layout. It fills a row of x-axis tick
 * cells in R.id.x_layout and one RecyclerView row per data item in R.id.y_recyclerview, and each
 * row's bar gets a pixel length scaled from its value. Callers set the chart up through
 * setDataBean, setAlertData and the percent flags, then call build(). setDataBean must come first,
 * because it fills the tick list, tick spacing and row beans that build() reads. build() measures
 * the widest row label, derives one shared cell width from the screen width, inflates the tick
 * cells with any vertical alert lines, and binds the rows to an adapter that is created once and
 * reused.
 */
package com.fentedor.mediclientcbd.widget.chart;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.log.MaxLog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.taskdata.bean.BarChartDataBean;

import java.util.ArrayList;
import java.util.List;

import util.DisplayHelper;

/**
 * 封装的柱形图Bar chart
 */
public class BarChartView {

    /**
     * Width of the row-label column: the widest label plus a 2dp gap, the scale tick and the axis
     * line, set in initData.
     */
    private int yAxisMaxWidth = 0;
    private int yAxisTextMaxWidth = 0;
    private int xAxisMin = 0;
    private int xAxisMax = 0;
    /**
     * Value difference between the last two ticks, set in setDataBean; bar lengths and alert
     * ranges treat it as the spacing of every tick after the second.
     */
    private int xScaleValue;
    private float xAxisWidth;
    /**
     * Pixel width of one tick cell, shared by the tick cells, bar lengths and alert-line offsets.
     */
    private float xCellWidth;
    private int maxHeight;
    private int scaleLineWidth;
    private int axisLineWidth;
    /*Y轴每一条目高度*/
    private int yAxisItemHeight;


    /*类变量*/
    private BarChartDataBean mDataBean;
    private Context mContext;
    private View parentLayout;
    private List<String> xAxisList;
    /**
     * One bean per info item, rebuilt by each successful setDataBean.
     */
    private List<BarChartYBean> mChartYBeans;
    private BaseQuickAdapter<BarChartYBean, BaseViewHolder> yAxisAdapter;
    private RecyclerView yAxisRecyclerView;

    /*警戒线的数据*/
    private SparseArray<Integer> alertData;

    /*警戒线的数据临时粗存，使用此数据做删除使用，因为原来的会改动，会影响警戒线的设定*/
    private SparseArray<Integer> tempAlertData;
    private OnBarChartClickListener mOnBarChartClickListener;

    /*changeData是否是百分比*/
    private boolean changeDataIsPercent = false;

    /*x轴刻度、y轴数据和changeData是否带"%"，默认是不加"%"*/
    private boolean xAxisAndDataIsPercent = false;

    /**
     * parentLayout must contain x_layout and y_recyclerview; the dp sizes are converted to pixels
     * once here.
     */
    public BarChartView(Context context, View parentLayout) {
        this.parentLayout = parentLayout;
        this.mContext = context;
        this.axisLineWidth = ScreenUtils.dip2px(mContext, 1);
        this.scaleLineWidth = ScreenUtils.dip2px(mContext, 6);
        this.yAxisItemHeight = ScreenUtils.dip2px(mContext, 40);
        // Writes the static DisplayHelper fields, so any other code reading them sees this
        // context's metrics.
        initDisplayOpinion();
    }

    private void initDisplayOpinion() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        DisplayHelper.density = dm.density;
        DisplayHelper.densityDpi = dm.densityDpi;
        DisplayHelper.screenWidthPx = dm.widthPixels;
        DisplayHelper.screenHeightPx = dm.heightPixels;
        int screenWidth = DisplayHelper.screenWidthPx;

        DisplayHelper.screenWidthDp = DisplayHelper.pxToDp(mContext, screenWidth);
        DisplayHelper.screenHeightDp = DisplayHelper.pxToDp(mContext, dm.heightPixels);
    }

    private void initView() {
        // setDataBean leaves mDataBean set but the lists unchanged when axis info is missing, so
        // without all three inputs build() does nothing.
        if (mDataBean == null || xAxisList == null || mChartYBeans == null) {
            return;
        }
        /*初始化数据*/
        initData();
        /*父view的初始化*/
        initParentView();
        /*柱状图X轴的标题*/
        initXAxisView();
        /*Y轴*/
        initYAxisView();
    }

    private void initData() {
        // Ticks must be integer strings, otherwise Integer.valueOf throws; an empty list throws at
        // get(0).
        xAxisMin = Integer.valueOf(xAxisList.get(0));
        xAxisMax = Integer.valueOf(xAxisList.get(xAxisList.size() - 1));
        initAxisTextViewMaxWidth();
        yAxisMaxWidth = yAxisTextMaxWidth + ScreenUtils.dip2px(mContext, 2) + scaleLineWidth + axisLineWidth;
        xAxisWidth = ScreenUtils.getScreenWidth(mContext) - yAxisMaxWidth - ScreenUtils.dip2px(mContext, 15) * 2;
        // With 4 ticks and 900px, 900 / 3.5 ≈ 257px per cell; the four cells together are half a
        // cell wider than xAxisWidth, and initXAxisView takes that half back from the label column
        // through its left margin.
        xCellWidth = (float) (xAxisWidth / (xAxisList.size() - 0.5));
        MaxLog.v("yAxisMaxWidth: " + yAxisMaxWidth);
        MaxLog.v("xCellWidth/2: " + xCellWidth / 2);
    }

    //更新xy轴
    public void build() {
        initView();
    }

    /**
     * Y轴数据
     */
    private void initYAxisData() {
        // Pairs info item i with y-axis label i, so the yAxisInfo data must have at least as many
        // entries as infoList.
        mChartYBeans = new ArrayList<>();
        for (int i = 0; i < mDataBean.getInfoList().size(); i++) {
            BarChartYBean yBean = new BarChartYBean();
            yBean.setPosition(i);
            yBean.setInfoListBean(mDataBean.getInfoList().get(i));
            yBean.setMonth(mDataBean.getYAxisInfo().getData().get(i));
            mChartYBeans.add(yBean);
        }
    }

    /**
     * Y轴流水view
     */
    private void initYAxisView() {
        /*设置RecyclerView*/
        if (yAxisAdapter == null) {
            /*未初始化则初始化*/
            yAxisRecyclerView = parentLayout.findViewById(R.id.y_recyclerview);
            // Created only on the first build; later builds swap the data with setNewData.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            /*使RecyclerView支持位置锁定*/
            linearLayoutManager.setStackFromEnd(true);
            yAxisRecyclerView.setLayoutManager(linearLayoutManager);
            yAxisAdapter = new BaseQuickAdapter<BarChartYBean, BaseViewHolder>(R.layout.item_y_axis, mChartYBeans) {
                @Override
                protected void convert(BaseViewHolder helper, BarChartYBean item) {
                    BarChartDataBean.InfoListBean infoListBean = item.getInfoListBean();
                    TextView tvMonth = helper.getView(R.id.y_tv_scale);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvMonth.getLayoutParams();
                    params.width = yAxisTextMaxWidth;
                    // Mirrors the x-layout margin: if the label column is 40px and half a cell is
                    // 128px, the label moves 88px plus the axis width right, so the row's axis
                    // meets the first tick while the x layout keeps a 0 margin.
                    params.leftMargin = yAxisMaxWidth < xCellWidth / 2 ? (int) (xCellWidth / 2 - yAxisMaxWidth) + axisLineWidth : axisLineWidth / 2;
                    tvMonth.setLayoutParams(params);
                    tvMonth.setText(item.month);
                    /*图例标志*/
                    helper.setGone(R.id.y_iv_bar_chart_state, infoListBean.isIsShowTag());
                    if (infoListBean.isIsShowTag()) {
                        // Tag "0" picks the up icon and any other tag the down icon; a null tag
                        // throws here when the tag is shown.
                        helper.setImageResource(R.id.y_iv_bar_chart_state, infoListBean.getTag().equals("0") ? R.drawable.ic_data_up : R.drawable.ic_data_down);
                    }
                    /*是否显示changData的数据*/
                    boolean isChangeDataByUp = infoListBean.isIsShowChangeData() && infoListBean.isIsShowTag() && infoListBean.getTag().equals("1");
                    float dataCount = TextUtils.isEmpty(infoListBean.getData()) ? 0 : Float.valueOf(infoListBean.getData());
                    String mChangeData = "";//显示的文字
                    if (infoListBean.isIsShowChangeData()) {
                        mChangeData = item.mInfoListBean.getChangeData();
                        if (xAxisAndDataIsPercent) {
                            /*判断主数据加改变的数据是否大于x轴的最大值 */
                            float changeData;
                            if (!TextUtils.isEmpty(infoListBean.getChangeData())) {
                                changeData = Float.valueOf(infoListBean.getChangeData());
                            } else {
                                changeData = 0;
                            }
                            // In percent mode, with xAxisMax 100 and a spacing of 20 the limit is
                            // 80: data 70 with change 15 under tag "1" gives 85, so the label is
                            // blanked, otherwise "%" is appended.
                            boolean isChangeDataMax = (isChangeDataByUp ? dataCount + changeData : dataCount) > xAxisMax - xScaleValue
                                    || changeData > xAxisMax - xScaleValue;
                            mChangeData = isChangeDataMax ? "" : mChangeData + "%";
                        }
                        helper.setText(R.id.y_tv_bar_chart, mChangeData);
                    }
                    helper.setGone(R.id.y_tv_bar_chart, infoListBean.isIsShowChangeData());
                    LinearLayout mBarChartView = helper.getView(R.id.y_bar_chart_view);
                    // Sizes the bar and its change block for this row.
                    addCenterContentView(helper.getView(R.id.y_tv_data_center), mBarChartView, infoListBean);
                    helper.addOnClickListener(R.id.y_tv_bar_chart);
                    helper.addOnClickListener(R.id.y_bar_chart_view);
                }
            };
            yAxisRecyclerView.setAdapter(yAxisAdapter);
            // Both child views registered above report here, and position indexes mChartYBeans
            // directly.
            yAxisAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (mOnBarChartClickListener != null) {
                    mOnBarChartClickListener.onClickItem(mChartYBeans.get(position));
                }
            });
        }
        // Footers are dropped on every build, so addBottomView has to run after build().
        yAxisAdapter.removeAllFooterView();
        yAxisAdapter.setNewData(mChartYBeans);
        yAxisRecyclerView.scrollToPosition(0);
    }

    /**
     * Measures with the view's own paint so the label's text size is used; gives 0 without a view.
     */
    private int getTextViewWidth(TextView textView, String text) {
        int textWidth = 0;
        if (textView != null) {
            textWidth = (int) textView.getPaint().measureText(text);
        }
        return textWidth;
    }

    /**
     * x标题
     */
    private void initXAxisView() {
        LinearLayout mRlChartXAxis = parentLayout.findViewById(R.id.x_layout);
        // Cleared so that repeated builds replace the cells instead of adding more.
        mRlChartXAxis.removeAllViews();
        ConstraintLayout.LayoutParams mRlParams = (ConstraintLayout.LayoutParams) mRlChartXAxis.getLayoutParams();
        // When the label column is wider than half a cell, the x layout shifts right by the
        // difference so that the first cell's centre lines up with the axis.
        mRlParams.leftMargin = yAxisMaxWidth > xCellWidth / 2 ? (int) (yAxisMaxWidth - xCellWidth / 2) : 0;//当文字宽度小于x轴的宽度的时候，无需保留leftMargin
        mRlChartXAxis.setLayoutParams(mRlParams);
        for (int i = 0; i < xAxisList.size(); i++) {
            // Inflated without a parent, so the LinearLayout params are set explicitly below.
            ConstraintLayout childView = (ConstraintLayout) LayoutInflater.from(mContext).inflate(R.layout.item_x_axis, null);
            initXText(childView, i);
            initXScaleView(childView, i);
            initXLine(childView, i);
            initYGridLine(childView, i);
            // Alert lines are consumed from tempAlertData, so a value on a shared range boundary
            // is drawn only in the lower cell, which is processed first.
            initAlertLine(childView, i);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) xCellWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            childView.setLayoutParams(params);
            //添加到父view中
            mRlChartXAxis.addView(childView);
        }
    }

    /**
     * X坐标刻度线
     */
    private void initXScaleView(View childView, int position) {
        View mXScaleLine = childView.findViewById(R.id.x_scale_line);
        if (position == 0) {
            // INVISIBLE rather than GONE keeps the cell's layout identical to the others.
            mXScaleLine.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * x轴的值
     */
    private void initXText(View childView, int position) {
        TextView tvXData = childView.findViewById(R.id.x_tv_scale);
        String data = xAxisList.get(position);
        /*百分比模式下除第一个刻度外都加"%"*/
        tvXData.setText(xAxisAndDataIsPercent && position != 0 ? data + "%" : data);
    }

    /**
     * x轴线条(轴补充占位)
     */
    private void initXLine(View childView, int position) {
        View line = childView.findViewById(R.id.x_line);
        if (position == 0) {
            //隐藏最小值外侧的线条 补充空位，因为最小基准值就是一半节点数为基准值
            ConstraintLayout.LayoutParams mRlParams = (ConstraintLayout.LayoutParams) line.getLayoutParams();
            // The axis line starts 6dp (the scale tick width) left of the first cell's centre.
            mRlParams.leftMargin = (int) xCellWidth / 2 - ScreenUtils.dip2px(mContext, 6);
            line.setLayoutParams(mRlParams);
        }

        if (position == xAxisList.size() - 1) {
            //隐藏最大值外侧的线条 补充空位，因为最大基准值就是一半节点数为基准值
            ConstraintLayout.LayoutParams mRlParams = (ConstraintLayout.LayoutParams) line.getLayoutParams();
            // The axis line stops at the last cell's centre, so it ends at the last tick.
            mRlParams.rightMargin = (int) xCellWidth / 2;
            line.setLayoutParams(mRlParams);
        }
    }

    /**
     * Y坐标刻度线
     */
    private void initYGridLine(View childView, int position) {
        LineView mYGridLine = childView.findViewById(R.id.y_grid_line);
        if (position == 0) {
            mYGridLine.setVisibility(View.GONE);
        }
    }

    private void initParentView() {
        // For 5 rows this is 5 × 40dp plus 30dp in pixels.
        maxHeight = mChartYBeans.size() * yAxisItemHeight + DisplayHelper.dpToPx(mContext, 30);
    }

    /**
     * 添加底部view
     */
    public void addBottomView(View bottomView) {
        // Before the first build this only sets up the row list, and bottomView is attached only
        // once the adapter exists.
        if (yAxisAdapter == null) {
            initYAxisView();
        } else {
            yAxisAdapter.removeAllFooterView();
            yAxisAdapter.addFooterView(bottomView);
        }
    }

    /**
     * 添加警戒线
     */
    private void initAlertLine(ConstraintLayout childView, int position) {
        FrameLayout mFlAlert = childView.findViewById(R.id.y_alert_layout);
        mFlAlert.removeAllViews();
        // Also covers setAlertData(null), which leaves an empty copy.
        if (tempAlertData == null || tempAlertData.size() <= 0) {//没有警戒线
            return;
        }
        /*临时存储被删除的数据*/
        List<Integer> deleteList = new ArrayList<>();
        /*当前刻度值*/
        int curX = Integer.valueOf(xAxisList.get(position));
        int curMin = 0, curMax = 0;
        // With ticks 0, 20, 40, 60 and a spacing of 20, the ranges are 0..10, 10..30, 30..50 and
        // 50..70; position 0 needs a second tick.
        if (position == 0) {
            /*第一个只能向后才能获取最大值的一半*/
            curMax = Integer.valueOf(xAxisList.get(position + 1)) / 2;
            curMin = 0;
        } else if (position == 1) {
            /*第二个刻度：向前取当前值的一半，向后取刻度差的一半*/
            curMin = curX / 2;
            curMax = curX + xScaleValue / 2;
        } else {
            /*其余刻度：前后各取刻度差的一半*/
            curMax = curX + xScaleValue / 2;
            curMin = curX - xScaleValue / 2;
        }
        MaxLog.i("position: " + position);
        MaxLog.i("curX: " + curX);
        MaxLog.i("curMin: " + curMin);
        MaxLog.i("curMax: " + curMax);
        for (int i = 0; i < tempAlertData.size(); i++) {
            /*警戒线的值*/
            int dataTemp = tempAlertData.keyAt(i);
            MaxLog.i("dataTemp: " + dataTemp);
            /*警戒线的值大于该刻度范围最大值或者小于最小值时,跳过添加警戒线*/
            if (!(dataTemp < curMin || dataTemp > curMax)) {
                addAlertLine(mFlAlert, position, curX, dataTemp, curMin, curMax);
                deleteList.add(dataTemp);
            }
        }
        // Removed after the loop so the SparseArray indexes stay stable while iterating.
        for (int temp : deleteList) {
            tempAlertData.remove(temp);
        }
    }

    /**
     * 添加警戒线条
     */
    private void addAlertLine(FrameLayout mFlAlert, int position, int curX, int dataTemp, int curMin, int curMax) {
        float lineLeftMargin;
        /*折线占比*/
        float percent;
        // Range 0..10 with a 100px cell: value 5 gives 50 × 5 / 10 = 25, so the margin is 75; the
        // tick sits at the cell centre.
        if (position == 0) {
            /*第一个只以向后模式运行*/
            percent = (xCellWidth / 2 * dataTemp / (curMax - curMin));
            lineLeftMargin = xCellWidth / 2 + percent;
        } else {
            if (position == 1) {
                // Tick 20 with range 10..30: value 25 gives 50 + 25 = 75 and value 15 gives 25, so
                // the two halves of the cell are scaled separately.
                if (dataTemp > curX) {
                    /*当警戒线值大于当前刻度时，以前一半坐标系位置为基准值，以后一半的坐标长度为基准值*/
                    percent = (xCellWidth / 2 * (dataTemp - curX) / (curMax - curX));
                    lineLeftMargin = xCellWidth / 2 + percent;
                } else {/*当警戒线值不大于当前刻度时，以前一半的坐标长度为基准值*/
                    percent = (xCellWidth / 2 * (dataTemp - curMin) / (curX - curMin));
                    lineLeftMargin = percent;
                }
            } else {
                /*按当前刻度范围的最小值到最大值在整个格宽中的占比计算*/
                percent = (xCellWidth * (dataTemp - curMin) / (curMax - curMin));
                lineLeftMargin = percent;
            }
        }
        // Values on a boundary are pinned so that the 1dp line stays inside the frame, overriding
        // the formula.
        if (dataTemp == curMin) {
            lineLeftMargin = ScreenUtils.dip2px(mContext, 1);
        }
        if (dataTemp == curMax) {
            lineLeftMargin = lineLeftMargin - ScreenUtils.dip2px(mContext, 1);
        }
        LineView mAlertLine = (LineView) LayoutInflater.from(mContext).inflate(R.layout.layout_line_view_vertical, null);
        // alertData values are colour resource ids, looked up by the alert value, so alertData
        // must still hold the key.
        mAlertLine.setColor(mContext.getResources().getColor(alertData.get(dataTemp))).build();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ScreenUtils.dip2px(mContext, 1), FrameLayout.LayoutParams.MATCH_PARENT);
        /*设置margin*/
        params.leftMargin = (int) lineLeftMargin;
        mAlertLine.setLayoutParams(params);
        mFlAlert.addView(mAlertLine);
        mFlAlert.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化柱状图中心的数据
     */
    private void addCenterContentView(TextView textView, LinearLayout barChartView, BarChartDataBean.InfoListBean infoListBean) {
        /*没有数据不显示颜色*/
        if (TextUtils.isEmpty(infoListBean.getData())) {
            // Rows with no data show no label and no bar.
            textView.setText("");
            barChartView.setVisibility(View.GONE);
            return;
        }
        barChartView.setVisibility(View.VISIBLE);
        TextView mData = barChartView.findViewById(R.id.y_tv_data);
        TextView mChangeData = barChartView.findViewById(R.id.y_tv_change_data);
        /*显示的Y轴值*/
        String mShowData = infoListBean.getData();
        if (xAxisAndDataIsPercent) {
            mShowData = mShowData + "%";
        }
        // Tag "0" puts the value label in the separate centre view; any other tag puts it inside
        // the bar.
        boolean isChangeDataByUp = !TextUtils.isEmpty(infoListBean.getTag()) && infoListBean.getTag().equals("0");
        textView.setText(isChangeDataByUp ? mShowData : "");
        mData.setText(isChangeDataByUp ? "" : mShowData);
        /*柱状图的数据*/
        float data = Float.valueOf(infoListBean.getData());
        /*是否显示changData的数据*/
        boolean isChangeDataByUp1 = infoListBean.isIsShowChangeData() && infoListBean.isIsShowTag() && infoListBean.getTag().equals("1");
        /*changData的数据*/
        float changeData = !changeDataIsPercent && infoListBean.isIsShowChangeData() && !TextUtils.isEmpty(infoListBean.getChangeData()) ? Float.valueOf(infoListBean.getChangeData()) : 0;
        // Data 30 with change 10: tag "1" gives a total of 30 + 10 = 40, while other tags keep 30
        // and draw the change inside it.
        float barTotalData = isChangeDataByUp1 ? data + changeData : data;
        if (barTotalData == 0) {//如果为0，则不显示任何信息
            barChartView.setVisibility(View.GONE);
            return;
        }
        /*获取以xAxis 跨度为基准的data数据占比*/
        float baseData = Float.valueOf(xAxisList.get(1));
        /*总高度*/
        float maxHeight;
        /*数据占比高度*/
        float dataHeight;
        // Ticks 0, 20, 40 with a 100px cell: value 10 maps to 50px; value 30 maps to 100 + 10 ×
        // 100 / 20 = 150px.
        if (barTotalData <= baseData) {
            maxHeight = xCellWidth * barTotalData / baseData;
        } else {
            /*超过基准值后，按照y最大值与初始值的差额为基准值平分*/
            maxHeight = xCellWidth + (barTotalData - baseData) * xCellWidth / xScaleValue;
        }
        ViewGroup.LayoutParams params = barChartView.getLayoutParams();
        /*设置总高度*/
        params.width = (int) maxHeight - ScreenUtils.dip2px(mContext, 1);
        MaxLog.a("data: " + barTotalData);
        MaxLog.a("changeData: " + changeData);
        // The uncoloured part: 40 − 10 = 30 under tag "1", or 30 − 10 = 20 under other tags, so
        // the change block fills the rest.
        float dataRealData = barTotalData - changeData;//真实数据的高
        if (dataRealData <= baseData) {
            dataHeight = xCellWidth * dataRealData / baseData;
        } else {
            /*超过基准值后，按照y最大值与初始值的差额为基准值平分*/
            dataHeight = xCellWidth + (dataRealData - baseData) * xCellWidth / xScaleValue;
        }
        MaxLog.a("centerWidth: " + maxHeight);
        MaxLog.a("dataWidth: " + dataHeight);
        /*是否显示有颜色的块*/
        boolean isShowChange = !changeDataIsPercent && infoListBean.isIsShowChangeData() && !TextUtils.isEmpty(infoListBean.getChangeData());
        if (isShowChange) {//显示有颜色的块
            if ("1".equals(infoListBean.getTag())) {
                mChangeData.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_FF5F75_75));
            } else {
                mChangeData.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_3AE888_75));
            }
            /*主数据*/
            LinearLayout.LayoutParams dataParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, dataHeight);
            mData.setLayoutParams(dataParams);
            /*改变的数据*/
            LinearLayout.LayoutParams changeParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, maxHeight - dataHeight);
            mChangeData.setLayoutParams(changeParams);
            /*可见*/
            mChangeData.setVisibility(View.VISIBLE);
        } else {
            /*主数据*/
            LinearLayout.LayoutParams dataParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            mData.setLayoutParams(dataParams);
            /*改变的数据不可见*/
            mChangeData.setVisibility(View.GONE);
        }
    }

    private void initAxisTextViewMaxWidth() {
        // Reset so that a build with shorter labels can shrink the column.
        yAxisTextMaxWidth = 0;
        // A detached inflation, used only to measure with the row label's paint.
        TextView mMonthView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_y_axis, null).findViewById(R.id.y_tv_scale);
        for (BarChartYBean yBean : mChartYBeans) {
            int width = getTextViewWidth(mMonthView, yBean.getMonth());
            if (width > yAxisTextMaxWidth) {
                yAxisTextMaxWidth = width;
            }
        }
    }

    public BarChartView setAlertData(SparseArray<Integer> alertData) {
        this.alertData = alertData;
        // A working copy that the alert drawing consumes; the original keeps the colours, and
        // setAlertData must be called again before a later build that should redraw the lines.
        tempAlertData = new SparseArray<>();
        if (alertData != null) {
            for (int i = 0; i < alertData.size(); i++) {
                tempAlertData.put(alertData.keyAt(i), alertData.get(alertData.keyAt(i)));
            }
        }
        return this;
    }


    public BarChartView setDataBean(BarChartDataBean dataBean) {
        this.mDataBean = dataBean;
        if (mDataBean == null || mDataBean.getXAxisInfo() == null || mDataBean.getXAxisInfo().getData() == null) {
            return this;
        }
        this.xAxisList = mDataBean.getXAxisInfo().getData();
        if (xAxisList != null && xAxisList.size() > 1) {
            // Ticks 0, 20, 40, 60 give 60 − 40 = 20.
            xScaleValue = Integer.valueOf(xAxisList.get(xAxisList.size() - 1)) - Integer.valueOf(xAxisList.get(xAxisList.size() - 2));
        }
        // Needs a non-null infoList and yAxisInfo.
        initYAxisData();
        return this;
    }

    /**
     * Stays 0 until the first build parses the ticks.
     */
    public int getxAxisMax() {
        return xAxisMax;
    }

    public void setChangeDataIsPercent(boolean changeDataIsPercent) {
        this.changeDataIsPercent = changeDataIsPercent;
    }

    public void setOnBarChartClickListener(OnBarChartClickListener onBarChartClickListener) {
        mOnBarChartClickListener = onBarChartClickListener;
    }

    public interface OnBarChartClickListener {
        void onClickItem(BarChartYBean item);
    }


    public void setXAxisAndDataIsPercent(boolean xAxisAndDataIsPercent) {
        this.xAxisAndDataIsPercent = xAxisAndDataIsPercent;
    }

    /**
     * Inner row model that holds the row index, its axis label and the matching info item.
     */
    public class BarChartYBean {
        public int position;
        private String month;
        private BarChartDataBean.InfoListBean mInfoListBean;

        public BarChartDataBean.InfoListBean getInfoListBean() {
            return mInfoListBean;
        }

        public void setInfoListBean(BarChartDataBean.InfoListBean infoListBean) {
            mInfoListBean = infoListBean;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}

/*
 * Shows one user's blood glucose records: a date-range header, a high/normal/low pie chart with
 * counts and percentages, a per-day table, and a 30-day line chart for one time point. onCreate
 * binds the views and reads the user id. initViews then sets up the header, table and line chart
 * and sends the table request. loadData follows with the pie request. Every request goes to the
 * same blood-sugar URL and differs only by its "output-way" value and date bounds. Results come
 * back through callback objects, with onRecordsResponse filling the pie rows or table. The
 * beginDate and endDate fields hold the table and pie range; the line chart keeps its own end day
 * and sets today.
 */
package com.telnolio.glycuresisserviceclient.ui.flower;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.constant.AppConstants;
import com.telnolio.glycuresisserviceclient.adapter.GlucoseTableAdapter;
import com.telnolio.glycuresisserviceclient.bean.GlucoseBean;
import com.telnolio.glycuresisserviceclient.bean.GlucoseTableBean;
import com.telnolio.glycuresisserviceclient.bean.PieChartDataBean;
import com.telnolio.glycuresisserviceclient.chart.DateAxisValueFormatter;
import com.telnolio.glycuresisserviceclient.custom.CalendarDialog;
import com.telnolio.glycuresisserviceclient.custom.ChartMarkerView;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.Constants;
import com.telnolio.glycuresisserviceclient.util.DateUtils;
import com.telnolio.glycuresisserviceclient.util.HealthCalculator;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;
import com.telnolio.glycuresisserviceclient.util.LogUtil;
import com.telnolio.glycuresisserviceclient.util.SpanUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/****
 * 血糖记录
 */
public class BloodGlucoseRecordsActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.tv_center)
    TextView mTvCenter;
    @Bind(R.id.tv_begin_date)
    TextView mTvBeginDate;
    @Bind(R.id.tv_end_date)
    TextView mTvEndDate;
    @Bind(R.id.piechart)
    PieChart piechart;
    @Bind(R.id.linear_high)
    LinearLayout linear_high;
    @Bind(R.id.linear_normal)
    LinearLayout mLinearNormal;
    @Bind(R.id.linear_low)
    LinearLayout mLinearLow;
    @Bind(R.id.lv_glucose_record)
    ListView mLvGlucoseRecord;
    @Bind(R.id.line_chart)
    LineChart line_chart;


    /**
     * Holds the same list that the table adapter is given. onRecordsResponse clears and refills
     * this list and then notifies the adapter, so the list is changed in place rather than
     * replaced.
     */
    GlucoseTableAdapter recordAdapter;

    List<GlucoseTableBean> records;

    /**
     * The user whose records are requested; it is sent as "user_id" on every request.
     */
    private int userId;
    // 定义日期格式化类
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * 选中的日期
     */
    Date beginDate, endDate, today;
    /**
     * 日期选择器
     */
    CalendarDialog datePicker;

    private String beginDateText;
    private String endDateText;

    /**
     * The last selected table cell: index 0 holds the record row and index 1 holds the time-point
     * column.
     */
    private int[] selectedIndex = new int[2];
    private final int pageSize = 30;
    private ArrayList<String> timeLabels;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glucose_records);
        ButterKnife.bind(this);
        // Falls back to 0 when the intent has no "id" extra.
        userId = getIntent().getIntExtra("id", 0);
        initViews();
        // Must follow initViews, because requestPieData reads the beginDate and endDate fields
        // that initViews sets.
        loadData();

    }



    private void initViews() {
        mTvCenter.setText("血糖记录表");
        mIvLeft.setOnClickListener(this);
        // Runs before endDate is set. It does not need it, because the line-chart request it
        // starts passes its own current date. It also assigns today, which getLabel relies on.
        initTimeLabels();
        endDate = new Date();

        mTvEndDate.setText(dateFormat.format(endDate));
        mTvEndDate.setOnClickListener(this);

        // Going back six days gives a seven-day range that counts both ends, with today as the
        // last day.
        beginDate = DateUtils.addDays(endDate, -6);
        mTvBeginDate.setText(dateFormat.format(beginDate));
        mTvBeginDate.setOnClickListener(this);

        records = new ArrayList<GlucoseTableBean>();
        recordAdapter = new GlucoseTableAdapter(this, records, new BloodGlucoseItemClickListener(this));
        mLvGlucoseRecord.setAdapter(recordAdapter);

        // 页面初始化完成后首先加载后台数据
        loadRecords();
    }

    /**
     * Requests the table data ("output-way" 2) as page 1 of up to MAX_RECORD_COUNT records. Both
     * bounds are the start-of-day seconds of beginDate and endDate.
     */
    final void loadRecords() {
        showLoadingDialog();

        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", "" + userId);
        params.put("page_num", "1");
        params.put("page_size", "" + Constants.MAX_RECORD_COUNT);

        params.put("measurement_time_begin", "" + DateUtils.dayStartSeconds(beginDate));
        params.put("measurement_time_end", "" + DateUtils.dayStartSeconds(endDate));
        params.put("output-way", "2");
        HttpUtil.getByMap(AppConstants.ApiUrls.BLOOD_SUGAR_SERVICE_URL, params, new BloodGlucoseRecordsCallback(this));
    }

    /**
     * Maps a time-point key to its display string. An unknown key falls back to the early-morning
     * string. A null key throws NullPointerException, because a switch on a String calls hashCode
     * on it.
     */
    int getTimeLabelRes(String str) {
        int res = R.string.early_in_the_morning;
        switch (str) {
            case "morning":
                res = R.string.early_in_the_morning;
                break;
            case "beforeBreakfast":
                res = R.string.before_breakfast;
                break;
            case "afterBreakfast":
                res = R.string.after_breakfast;
                break;
            case "beforeLunch":
                res = R.string.before_lunch;
                break;
            case "afterLunch":
                res = R.string.after_lunch;
                break;
            case "beforeDinner":
                res = R.string.before_dinner;
                break;
            case "afterDinner":
                res = R.string.after_dinner;
                break;
            case "beforeSleep":
                res = R.string.before_sleep;
                break;
            case "random":
                res = R.string.random;
                break;
        }
        return res;
    }

    /**
     * Stores the clicked cell and looks up that row's record under the column index as a string
     * key.
     */
    void showRecordDetail(int timeIndex, int recordIndex) {
        selectedIndex[0] = recordIndex;
        selectedIndex[1] = timeIndex;
        GlucoseTableBean tableBean = records.get(recordIndex);
        GlucoseBean bean = (GlucoseBean) tableBean.getListDisplay().get("" + timeIndex);
        LogUtil.info("clickCeill bean id = " + (bean == null ? "null" : bean.getId()));
        // An empty cell gets a placeholder with id -1, value 0 and the row's day, with the hour
        // set from the time point.
        if (bean == null) {
            bean = new GlucoseBean(0, tableBean.getDateStr());
            bean.setId(-1);
            Date date = tableBean.getDate();
            date.setHours(DateUtils.chineseTimePointToHour(getString(timeIndex)));
            date.setMinutes(0);
            bean.setRecordDate(date);
        }
    }

    /**
     * 各timepoint 显示的字符串表示
     */
    private void initTimeLabels() {
        // The nine labels follow the same order as the cases in getTimeLabelRes, so a label's
        // index is its time-point column.
        timeLabels = new ArrayList<String>();
        timeLabels.add(getString(R.string.early_in_the_morning));
        timeLabels.add(getString(R.string.before_breakfast));
        timeLabels.add(getString(R.string.after_breakfast));
        timeLabels.add(getString(R.string.before_lunch));
        timeLabels.add(getString(R.string.after_lunch));
        timeLabels.add(getString(R.string.before_dinner));
        timeLabels.add(getString(R.string.after_dinner));
        timeLabels.add(getString(R.string.before_sleep));
        timeLabels.add(getString(R.string.random));

        // GLUCOSE_THRESHOLDS[1] is passed as the lower bound and [0] as the upper bound. Both are
        // truncated to int, so a threshold of 7.8 would draw at 7. The call to onDateRangeChanged
        // just below removes these lines and adds time-point limits instead.
        setupLineChart(line_chart, "", (int) Constants.GLUCOSE_THRESHOLDS[1], (int) Constants.GLUCOSE_THRESHOLDS[0]);
        String timeLabel = DateUtils.getTimePointName(new Date());
        timeLabels.indexOf(timeLabel);
        // The line chart opens on the 30 days up to today at the current time point.
        onDateRangeChanged(DateUtils.getTimePointNameForWeb(new Date()), new Date(), 30, false);
    }

    /**
     * Sets the line chart's fixed behaviour: dragging and pinch zoom on, scaling off, a no-data
     * text, a gesture handler and a marker view. The x-axis formatter installed here is replaced
     * on every call to onDateRangeChanged.
     */
    private void setupLineChart(LineChart lineChart, String label, int lowerBound, int upperBound) {
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(true);
        lineChart.setNoDataText(getString(R.string.no_data));
        lineChart.setOnChartGestureListener(new ChartGestureHandler(this, lineChart));

        ChartMarkerView mv = new ChartMarkerView(this, R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv);

        LimitLine ll = new LimitLine(10f, "Index 10");
        ll.setLineWidth(4f);
        ll.enableDashedLine(10f, 10f, 0f);
        ll.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        ll.setTextSize(10f);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        DateAxisValueFormatter xAxisFormatter = new DateAxisValueFormatter(new Date(), "MM/dd");
        // A granularity of 1 gives at most one label per whole day offset.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(xAxisFormatter);

        LimitLine leftAxisLimitLine1 = new LimitLine(upperBound, "Upper Limit");
        leftAxisLimitLine1.setLineWidth(1f);
        leftAxisLimitLine1.enableDashedLine(10f, 10f, 0f);
        leftAxisLimitLine1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        leftAxisLimitLine1.setTextSize(10f);
        LimitLine leftAxisLimitLine2 = new LimitLine(lowerBound, "Lower Limit");
        leftAxisLimitLine2.setLineWidth(1f);
        leftAxisLimitLine2.enableDashedLine(10f, 10f, 0f);
        leftAxisLimitLine2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        leftAxisLimitLine2.setTextSize(10f);

        YAxis leftAxis = lineChart.getAxisLeft();
        // Existing limit lines are removed first, so repeated setup does not stack duplicates.
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(leftAxisLimitLine1);
        leftAxis.addLimitLine(leftAxisLimitLine2);
        // The y range is fixed at 0 to 35 whatever the data holds.
        leftAxis.setAxisMaximum(35f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawLimitLinesBehindData(true);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Shows the limits for the given time point, then requests 30 days of records ending at
     * endDate. The response goes to BloodGlucoseLineCallback together with the time point, the end
     * day and a count of 30.
     */
    void onDateRangeChanged(String dateTime, Date endDate, int dayCount, boolean needReload) {
        setupLimitLines(dateTime);
        //结束时间
        if (!needReload) {
            // For a fresh load (needReload false), the passed end date is replaced with now, today
            // is set to the same instant, and the chart is emptied before new data arrives.
            Date finalDate = today = new Date();
            endDate = finalDate;
            line_chart.clear();
            line_chart.notifyDataSetChanged();
        }

        // Going back 29 days counts both ends, so an end date on day 30 of a month starts the
        // range on day 1.
        String chartBeginDate = dateFormat.format(DateUtils.addDays(endDate, -29));
        String chartEndDate = dateFormat.format(endDate);
        LogUtil.info(chartBeginDate + " ~ " + chartEndDate);
        // x is a day offset from endDate, so the axis labels count from it.
        line_chart.getXAxis().setValueFormatter(new DateAxisValueFormatter(endDate, "MM/dd"));

        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", "" + userId);
        params.put("page_num", "1");
        params.put("page_size", "" + Constants.MAX_RECORD_COUNT);
        params.put("measurement_time_begin", "" + DateUtils.dayStartSeconds(DateUtils.addDays(endDate, -29)));
        params.put("measurement_time_end", "" + DateUtils.dayStartSeconds(endDate));
        params.put("output-way", "2");
        HttpUtil.getByMap(AppConstants.ApiUrls.BLOOD_SUGAR_SERVICE_URL, params, new BloodGlucoseLineCallback(this, dateTime, endDate, 30));
    }

    /**
     * Replaces the left axis limit lines with the pair that getGlucoseLimits gives for this time
     * point. Index 1 is drawn as the upper line (label on top) and index 0 as the lower line, each
     * labelled with its value. The returned array needs at least two entries.
     */
    private void setupLimitLines(String dateTime) {
        float upperBound = 4.5f;
        float lowerBound = 0;
        float[] limits = HealthCalculator.getGlucoseLimits(dateTime);
        LimitLine leftAxisLimitLine1 = new LimitLine(limits[1], "" + limits[1]);
        leftAxisLimitLine1.setLineWidth(1f);
        leftAxisLimitLine1.enableDashedLine(10f, 10f, 0f);
        leftAxisLimitLine1.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        leftAxisLimitLine1.setTextSize(10f);

        LimitLine leftAxisLimitLine2 = new LimitLine(limits[0], "" + limits[0]);
        leftAxisLimitLine2.setLineWidth(1f);
        leftAxisLimitLine2.enableDashedLine(10f, 10f, 0f);
        leftAxisLimitLine2.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        leftAxisLimitLine2.setTextSize(10f);
        YAxis leftAxis = line_chart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.addLimitLine(leftAxisLimitLine1);
        leftAxis.addLimitLine(leftAxisLimitLine2);
    }


    /**
     * The line chart's time point: that of today's hour, which paging back by whole days keeps.
     */
    final String getLabel() {
        // today is assigned only in onDateRangeChanged when needReload is false, so call this
        // after the first chart load.
        return DateUtils.getTimePointNameForWeb(today);
    }

    /**
     * 后台获取数据
     */
    private void loadData() {
        requestPieData(null);
    }

    /**
     * Requests the summary data for the pie ("output-way" 3) over the same beginDate and endDate
     * bounds as the table.
     */
    void requestPieData(final JSONObject jsonLine) {
        showLoadingDialog();

        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", "" + userId);
        params.put("page_num", "1");
        params.put("page_size", "" + Constants.MAX_RECORD_COUNT);

        params.put("measurement_time_begin", "" + DateUtils.dayStartSeconds(beginDate));
        params.put("measurement_time_end", "" + DateUtils.dayStartSeconds(endDate));
        params.put("output-way", "3");
        HttpUtil.getByMap(AppConstants.ApiUrls.BLOOD_SUGAR_SERVICE_URL, params, new BloodGlucoseResultCallback(this));
    }

    /**
     * Only the blood-sugar URL is handled; any other URL does nothing. Without an entity, the pie
     * turns gray and the three rows show zero counts and zero percent. With an entity, the table
     * is rebuilt with one empty row per day.
     */
    final void onRecordsResponse(final String responseUrl, Throwable t, Map entity) {
        switch (responseUrl) {
            case AppConstants.ApiUrls.BLOOD_SUGAR_SERVICE_URL:
                if (entity == null) {
                    // The rows are ordered high, normal, low, matching the red, green and yellow
                    // colours below.
                    int[] chaunts = new int[]{0, 0, 0};
                    List<PieChartDataBean> chartData1 = new ArrayList<>();
                    chartData1.add(new PieChartDataBean(0, getResources().getColor(R.color.red_pie), chaunts[0]));
                    chartData1.add(new PieChartDataBean(0, getResources().getColor(R.color.green_pie), chaunts[1]));
                    chartData1.add(new PieChartDataBean(0, getResources().getColor(R.color.yellow_pie), chaunts[2]));
                    List<PieChartDataBean> chartData = new ArrayList<>();
                    // A single gray slice of value 1 fills the whole circle, so an empty result
                    // still draws a pie instead of nothing.
                    chartData.add(new PieChartDataBean(1, getResources().getColor(R.color.gray_divide_line), 1));
                    PieData data = buildPieData(chartData);
                    setupPieChart(piechart, data);
                    //次数跟百分比
                    LogUtil.info("----------> " + getString(R.string.time_with_unit_ci, "" + chartData1.get(0).getTimes()));
                    ((TextView) (linear_high.getChildAt(0))).setText(getString(R.string.time_with_unit_ci, "" + chartData1.get(0).getTimes()));
                    ((TextView) (mLinearNormal.getChildAt(0))).setText(getString(R.string.time_with_unit_ci, "" + chartData1.get(1).getTimes()));
                    ((TextView) (mLinearLow.getChildAt(0))).setText(getString(R.string.time_with_unit_ci, "" + chartData1.get(2).getTimes()));
                    ((TextView) (linear_high.getChildAt(2))).setText(HealthCalculator.roundOneDecimal(chartData1.get(0).getValue()) + "%");
                    ((TextView) (mLinearNormal.getChildAt(2))).setText(HealthCalculator.roundOneDecimal(chartData1.get(1).getValue()) + "%");
                    ((TextView) (mLinearLow.getChildAt(2))).setText(HealthCalculator.roundOneDecimal(chartData1.get(2).getValue()) + "%");
                    // Each row must have TextViews at children 0 and 2; the count's unit text is
                    // shrunk to half size.
                    SpanUtil.setRelativeSize(((TextView) (linear_high.getChildAt(0))), getString(R.string.times), 0.5f);
                    SpanUtil.setRelativeSize(((TextView) (mLinearNormal.getChildAt(0))), getString(R.string.times), 0.5f);
                    SpanUtil.setRelativeSize(((TextView) (mLinearLow.getChildAt(0))), getString(R.string.times), 0.5f);
                } else {
                    records.clear();
                    // The +1 counts both ends, so a range six days apart gives seven rows.
                    int daysCount = DateUtils.daysBetween(beginDate, endDate) + 1;
                    for (int i = 0; i < daysCount; ++i) {
                        // Row i is i days before endDate, so the newest day comes first.
                        Date date = DateUtils.addDays(endDate, -i);
                        LogUtil.info("dateStr---> " + dateFormat.format(date));
                        ArrayList<GlucoseBean> values = new ArrayList<GlucoseBean>();
                        HashMap<String, GlucoseBean> displayValues = new HashMap<String, GlucoseBean>();

                        GlucoseTableBean bean = new GlucoseTableBean(date, values, displayValues);
                        records.add(bean);
                    }
                    recordAdapter.notifyDataSetChanged();
                }
                break;
        }

    }

    /**
     * With both the hole and transparent circle radius at 0, the pie is drawn solid even though
     * the hole is enabled. The legend is configured but then turned off, and both axes animate
     * over 1000 ms.
     */
    void setupPieChart(PieChart pieChart, PieData data) {
        float radius = 0f;
        pieChart.setTransparentCircleRadius(radius);
        float halfRadius = 0f;
        pieChart.setHoleRadius(halfRadius);
        pieChart.setDescription(null);
        boolean enabled = true;
        pieChart.setDrawHoleEnabled(enabled);
        boolean rotationAble = true;
        pieChart.setRotationEnabled(rotationAble);
        pieChart.setData(data);

        // 图例
        Legend mCHartLegend = pieChart.getLegend();
        mCHartLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mCHartLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        mCHartLegend.setOrientation(Legend.LegendOrientation.VERTICAL);
        mCHartLegend.setDrawInside(false);
        mCHartLegend.setXEntrySpace(7f);
        mCHartLegend.setYEntrySpace(0f);
        mCHartLegend.setYOffset(0f);
        mCHartLegend.setEnabled(false);

        // 动画效果
        pieChart.animateXY(1000, 1000);
    }

    /**
     * Builds one slice per bean in list order. Each slice takes the bean's value, carries its
     * index as data and uses the bean's colour at the same index.
     */
    PieData buildPieData(List<PieChartDataBean> chartData) {
        // 饼图显示文字
        ArrayList<String> xValues = new ArrayList<>();
        int len = chartData.size();
        for (int i = 0; i < len; i++) {
            xValues.add("Quarterly" + (i + 1));
        }
        ArrayList<PieEntry> yValues = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            yValues.add(new PieEntry(chartData.get(i).getValue(), i));
        }
        PieDataSet pieDataSet = new PieDataSet(yValues, "");

        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(0f);

        // 画笔颜色
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            colors.add(chartData.get(i).getColor());
        }
        pieDataSet.setColors(colors);
        // Setting the value text size to 0 hides the numbers on the slices; zero slice space and
        // selection shift keep the slices touching and unmoved when selected.
        pieDataSet.setValueTextSize(0f);
        return new PieData(pieDataSet);
    }

    @Override
    public void onClick(View v) {
        // The back icon closes the screen. Each date field opens a calendar set to its current
        // "yyyy-MM-dd" text, and the selection goes to the start-date or end-date listener.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_begin_date:
                beginDateText = mTvBeginDate.getText().toString();
                LogUtil.debug("mTvBeginDate====" + beginDateText);
                // A new dialog is created on every tap, and datePicker keeps only the latest one.
                datePicker = new CalendarDialog(this);
                datePicker.setInitialDate(beginDateText);
                datePicker.setOnDateSelectedListener(new StartDatePickedListener(this));
                datePicker.show();
                break;
            case R.id.tv_end_date:
                endDateText = mTvEndDate.getText().toString();
                LogUtil.debug("mTvBeginDate====" + endDateText);
                datePicker = new CalendarDialog(this);
                datePicker.setInitialDate(endDateText);

                datePicker.setOnDateSelectedListener(new EndDatePickedListener(this));

                datePicker.show();
                break;

        }
    }
}

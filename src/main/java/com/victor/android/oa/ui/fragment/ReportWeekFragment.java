/*
 * Shows a weekly report as a line chart, a column chart or a list of progress-bar rows, for two
 * data sets that are fetched separately: reportData and reportDataAll. onAttach reads func and
 * unit from the host activity. onCreateView then binds the views, and setupViews sets the unit
 * label and fires both requests. Each successful response replaces its list, redraws that set's
 * line chart, column chart and rows, and calls updateVisibility. viewMode picks which set is shown
 * and selectedTab picks which form; only updateVisibility reads them. onDestroyView unbinds the
 * views and cancels both requests.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.httprequest.ReportRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.ReportData;
import com.victor.android.oa.model.params.AddComplaintParamsData;
import com.victor.android.oa.ui.activity.ReportPageChartActivity;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

public class ReportWeekFragment extends Fragment {
    @Bind(R.id.tv_line_chart) TextView tvLineChart; //折线图
    @Bind(R.id.tv_column_chart) TextView tvColumnChart; //柱状图
    @Bind(R.id.tv_form) TextView tvForm; //报表
    @Bind(R.id.lineChart) LineChartView lineChart;
    @Bind(R.id.columnChart) ColumnChartView columnChart;
    @Bind(R.id.ly_form) LinearLayout lyForm;

    @Bind(R.id.lineChartAll) LineChartView lineChartAll;
    @Bind(R.id.columnChartAll) ColumnChartView columnChartAll;
    @Bind(R.id.sv) ScrollView sv;
    @Bind(R.id.ly_form_all) LinearLayout lyFormAll;
    @Bind(R.id.sv_all) ScrollView svAll;


    private List<PointValue> linePoints = new ArrayList<>(); //reportData的point
    /**
     * X-axis labels for the reportData line chart. Like linePoints, this list is cleared and
     * refilled on each drawLineChart call, so it always matches the last list drawn.
     */
    private List<AxisValue> lineAxisValues = new ArrayList<>();
    private List<PointValue> linePointsAll = new ArrayList<>(); //reportDataAll的point
    private List<AxisValue> lineAxisValuesAll = new ArrayList<>();

    /**
     * Holds the data of whichever line chart was drawn last; drawLineChart and drawLineChartAll
     * both overwrite it.
     */
    LineChartData lineChartData;

    /**
     * Both lists belong to this fragment and are only replaced in place (clear, then addAll). The
     * chart methods and updateVisibility therefore always read the current contents.
     */
    private List<ReportData> reportData = new ArrayList<>();
    private List<ReportData> reportDataAll = new ArrayList<>();

    @Bind(R.id.rl_form) RelativeLayout rlForm;

    /**
     * Unit text from the host activity. It picks the label in setupViews and names the Y axis of
     * every chart.
     */
    private String unit;
    /**
     * Passed unchanged to both requests through setFunc.
     */
    private String func;
    /**
     * Chart tab: 0 is the line chart, 1 the column chart, 2 the progress-bar rows. It is set by
     * onViewClicked.
     */
    private int selectedTab = 0;

    private ReportRequest reportRequest;
    private ReportRequest reportRequestAll;
    private int viewMode = 0;   //0：reportData；1：reportDataAll
    /**
     * Label shown in tvUnit: the unit text itself when it equals the people label, otherwise the
     * sales label.
     */
    private String displayUnit;
    @Bind(R.id.tv_unit) TextView tvUnit;

    /**
     * Takes no arguments; func and unit come from the host activity in onAttach instead.
     */
    public static Fragment newInstance() {
        return new ReportWeekFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, as a fragment must, because the fragment manager adds the
        // returned view to container itself.
        View view = inflater.inflate(R.layout.fragment_report_week, container, false);
        // Binding has to happen before setupViews, which writes to tvUnit and tvLineChart.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ReportPageChartActivity, otherwise the cast throws
        // ClassCastException. onAttach runs before onCreateView, so func and unit are set by the
        // time setupViews reads them.
        func = ((ReportPageChartActivity) context).getFunc();
        unit = ((ReportPageChartActivity) context).getUnit();
    }

    public void setViewMode(int viewMode) {
        // Only stores the mode. The views change at the next updateVisibility call, which follows
        // each successful response and each tab click.
        this.viewMode = viewMode;
    }

    /**
     * 设置基本信息-执行顺序1
     */
    private void setupViews() {
        // Any unit text other than the people label is shown as the sales label.
        if (unit.equals("单位(人)")) {
            displayUnit = "单位(人)";
        } else {
            displayUnit = "销售额(元)";
        }
        tvUnit.setText(displayUnit);
        // The line chart tab starts highlighted, matching the initial selectedTab of 0.
        tvLineChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // Each callback redraws only its own set's views, so the two responses are handled
        // independently. updateVisibility then applies the current mode to both sets.
        requestReport();
        requestReportAll();
    }

    /**
     * 请求reportData的数据-执行顺序2
     */
    public void requestReport() {
        reportRequest = new ReportRequest(new DataCallback<Envelope<List<ReportData>>>() {
            @Override
            public void onSuccess(Envelope<List<ReportData>> data) {
                // On success, whichever branch runs, reportData ends up holding exactly data.data.
                // Clearing first keeps a repeated request from appending to the old days.
                if (data.isSuccess()) {
                    if (reportData.size() > 0) {
                        reportData.clear();
                        reportData.addAll(data.data);
                        drawLineChart(reportData, lineChart);
                        drawColumnChart(reportData, columnChart);
                        fillForm(reportData, lyForm);
                        updateVisibility();
                    } else {
                        reportData.addAll(data.data);
                        drawLineChart(reportData, lineChart);
                        drawColumnChart(reportData, columnChart);
                        fillForm(reportData, lyForm);
                        updateVisibility();
                    }
                } else {
                    // On a query error the list is emptied and a toast shows the app_name string;
                    // any other failure shows the server message.
                    if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) { //清空集合
                        reportData.clear();
                        ToastUtils.showToast(getString(R.string.app_name));
                    } else {
                        ToastUtils.showToast(data.getMesage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
        // Request body: the logged-in user's uid with type "1" and isuser "1", serialized to JSON
        // with Gson.
        AddComplaintParamsData params = new AddComplaintParamsData();
        params.setUid(LoginUserData.getLoginUser().getUid());
        params.setType("1");
        params.setIsuser("1");
        String json = new Gson().toJson(params);
        reportRequest.setParams(json);
        reportRequest.setFunc(func);
        reportRequest.execute(null);
    }

    /**
     * 请求reportDataAll的数据
     */
    private void requestReportAll() {
        reportRequestAll = new ReportRequest(new DataCallback<Envelope<List<ReportData>>>() {
            @Override
            public void onSuccess(Envelope<List<ReportData>> data) {
                // Same replace-and-redraw as requestReport, but into reportDataAll and the All
                // views. The line chart goes through drawLineChartAll, which reads the fields
                // directly instead of taking parameters.
                if (data.isSuccess()) {
                    if (reportDataAll.size() > 0) {
                        reportDataAll.clear();
                        reportDataAll.addAll(data.data);
                        drawLineChartAll();
                        drawColumnChart(reportDataAll, columnChartAll);
                        fillForm(reportDataAll, lyFormAll);
                        updateVisibility();
                    } else {
                        reportDataAll.addAll(data.data);
                        drawLineChartAll();
                        drawColumnChart(reportDataAll, columnChartAll);
                        fillForm(reportDataAll, lyFormAll);
                        updateVisibility();
                    }
                } else {
                    if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) { //清空集合
                        reportDataAll.clear();
                        ToastUtils.showToast(getString(R.string.app_name));
                    } else {
                        ToastUtils.showToast(data.getMesage());
                    }
                }
            }
            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
        // Same body as requestReport but without isuser, which is the only difference between the
        // two request bodies.
        AddComplaintParamsData params = new AddComplaintParamsData();
        params.setUid(LoginUserData.getLoginUser().getUid());
        params.setType("1");
        String json = new Gson().toJson(params);
        reportRequestAll.setParams(json);
        reportRequestAll.setFunc(func);
        reportRequestAll.execute(null);
    }

    /**
     * 画折线图
     */
    private void drawLineChart(List<ReportData> reportData, LineChartView lineChart) {
        // An empty list returns before touching the chart, so the previous drawing stays in place.
        if (reportData.size() == 0) {
            return;
        } else {
            //X轴
            lineAxisValues.clear();
            // Both shared lists are cleared so points and labels from an earlier draw are not
            // kept.
            linePoints.clear();
            for (int i = 0; i < reportData.size(); i++) {
                // X positions are the list indices, each labelled with its entry's day.
                lineAxisValues.add(new AxisValue(i).setLabel(reportData.get(i).getDay()));
            }
            //往线上标数据
            for (int i = 0; i < reportData.size(); i++) {
                // The count arrives as a string and must parse as an int; otherwise parseInt
                // throws NumberFormatException out of the response callback.
                linePoints.add(new PointValue(i, Integer.parseInt(reportData.get(i).getCount())));
            }
            Line line = new Line(linePoints).setColor(Color.parseColor("#FF7CA2"));
            List<Line> lines = new ArrayList<>();

            //线
            line.setShape(ValueShape.CIRCLE);
            line.setCubic(false);
            line.setStrokeWidth(2);
            // The area under the line is filled, and every circle point carries its value label.
            line.setFilled(true);
            line.setHasLabels(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            lines.add(line);
            lineChartData = new LineChartData();
            lineChartData.setLines(lines);
            //x轴
            Axis axisX = new Axis();
            axisX.setHasTiltedLabels(false);
            axisX.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
            axisX.setTextSize(8);
            axisX.setMaxLabelChars(7);
            axisX.setValues(lineAxisValues);
            lineChartData.setAxisXBottom(axisX);
            axisX.setHasLines(true);
            //y轴
            Axis axisY = new Axis();
            axisY.setHasLines(true);
            axisY.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
            // The Y axis is titled with the raw unit text, not displayUnit.
            axisY.setName(unit);
            axisY.setTextSize(8);
            axisY.setMaxLabelChars(10);
            axisY.setHasSeparationLine(false);
            axisY.setHasTiltedLabels(false);
            lineChartData.setAxisYLeft(axisY);

            // Panning and horizontal-only zoom are enabled, up to three times magnification.
            lineChart.setInteractive(true);
            lineChart.setZoomEnabled(true);
            lineChart.setZoomType(ZoomType.HORIZONTAL);
            lineChart.setMaxZoom((float) 3);
            lineChart.setLineChartData(lineChartData);
            // Once the data is set, the maximum viewport is rebuilt as left -0.7, top 1.5 times
            // the height computed from the data, right the point count, bottom 0. For example,
            // seven days whose counts span 0 to 40 give (-0.7, 60, 7, 0), which leaves room above
            // the highest label.
            lineChart.setMaximumViewport(new Viewport(-0.7f, lineChart.getMaximumViewport().height()*1.5f, lineAxisValues.size(), 0));
            // The visible window copies the maximum one but spans x from -1 to 3, so about four
            // days show at first and the rest are reached by scrolling.
            Viewport v = new Viewport(lineChart.getMaximumViewport());
            v.left = -1;
            v.right = 3;
            lineChart.setCurrentViewport(v);
        }
    }

    /**
     * reportDataAll的折线图
     */
    private void drawLineChartAll() {
        // Same drawing as drawLineChart, but it reads reportDataAll, fills its own point and label
        // lists, and draws into lineChartAll.
        if (reportDataAll.size() == 0) {
            return;
        } else {
            lineAxisValuesAll.clear();
            linePointsAll.clear();
            for (int i=0; i<reportDataAll.size(); i++) {
                lineAxisValuesAll.add(new AxisValue(i).setLabel(reportDataAll.get(i).getDay()));
            }
            for (int i=0; i<reportDataAll.size(); i++) {
                linePointsAll.add(new PointValue(i, Integer.parseInt(reportDataAll.get(i).getCount())));
            }
            Line line = new Line(linePointsAll).setColor(Color.parseColor("#FF7CA2"));
            List<Line> lines = new ArrayList<>();
            line.setShape(ValueShape.CIRCLE);
            line.setCubic(false);
            line.setStrokeWidth(2);
            line.setFilled(true);
            line.setHasLabels(true);
            line.setHasLines(true);
            line.setHasPoints(true);

            lines.add(line);
            lineChartData = new LineChartData();
            lineChartData.setLines(lines);

            Axis axisX = new Axis();
            axisX.setHasTiltedLabels(false);
            axisX.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
            axisX.setTextSize(8);
            axisX.setMaxLabelChars(7);
            axisX.setValues(lineAxisValuesAll);
            lineChartData.setAxisXBottom(axisX);
            axisX.setHasLines(true);

            Axis axisY = new Axis();
            axisY.setHasLines(true);
            axisY.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
            axisY.setName(unit);
            axisY.setTextSize(8);
            axisY.setMaxLabelChars(10);
            axisY.setHasSeparationLine(false);
            axisY.setHasTiltedLabels(false);
            lineChartData.setAxisYLeft(axisY);

            lineChartAll.setInteractive(true);
            lineChartAll.setZoomEnabled(true);
            lineChartAll.setZoomType(ZoomType.HORIZONTAL);
            lineChartAll.setMaxZoom((float) 3);
            lineChartAll.setLineChartData(lineChartData);
            // Same viewport rules as drawLineChart: top at 1.5 times the computed height, right at
            // the point count, and an initial window from -1 to 3.
            Viewport v = new Viewport(-0.7f, lineChartAll.getMaximumViewport().height()*1.5f, lineAxisValuesAll.size(), 0);
            lineChartAll.setMaximumViewport(v);

            Viewport v1 = new Viewport(lineChartAll.getMaximumViewport());
            v1.left = -1;
            v1.right = 3;
            lineChartAll.setCurrentViewport(v1);
        }
    }

    /**
     * 柱状图
     */
    private void drawColumnChart(List<ReportData> reportData, ColumnChartView columnChart) {
        if (reportData.size() == 0) {
            return;
        } else {
            // One column per entry, each holding a single subcolumn whose value is the parsed
            // count. A count that is not an integer throws here too.
            int numColumns = reportData.size();
            List<Column> columns = new ArrayList<>();
            List<SubcolumnValue> values = null;
            columns.clear();
            for (int i=0; i<numColumns; i++) {
                values = new ArrayList<>();
                values.clear();
                // Each column gets its colour from ChartUtils.pickColor.
                values.add(new SubcolumnValue(Integer.parseInt(reportData.get(i).getCount()), ChartUtils.pickColor()));
                Column column = new Column(values);
                column.setHasLabels(true);
                columns.add(column);
            }
            ColumnChartData data = new ColumnChartData(columns);
            Axis axisX = new Axis();
            Axis axisY = new Axis();
            List<AxisValue> axisValuesX = new ArrayList<>();
            axisValuesX.clear();
            for (int i=0; i<numColumns; i++) {
                axisValuesX.add(new AxisValue(i).setLabel(reportData.get(i).getDay()));
            }

            // Axis labels follow the same index-to-day mapping as the line charts, so a column
            // sits at the same x as the matching point.
            axisX.setValues(axisValuesX);
            axisX.setLineColor(ContextCompat.getColor(getActivity(), R.color.textWhite));
            axisX.setHasLines(true);
            axisX.setTextSize(8);
            axisY.setHasLines(true);
            axisY.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
            axisY.setName(unit);
            axisY.setTextSize(8);
            axisY.setMaxLabelChars(10);
            axisY.setHasSeparationLine(false);
            axisY.setHasTiltedLabels(false);

            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);

            columnChart.setInteractive(true);
            columnChart.setZoomEnabled(true);
            columnChart.setZoomType(ZoomType.HORIZONTAL);
            columnChart.setMaxZoom((float) 3);
            columnChart.setColumnChartData(data);
            // Same viewport scheme as the line charts, but the top is only 1.25 times the computed
            // height; for example, a height of 40 gives a top of 50.
            columnChart.setMaximumViewport(new Viewport(-0.7f, columnChart.getMaximumViewport().height() * 1.25f, axisValuesX.size(), 0));
            Viewport v = new Viewport(columnChart.getMaximumViewport());
            v.left = -1;
            v.right = 3;
            columnChart.setCurrentViewport(v);
        }
    }

    @OnClick({R.id.tv_line_chart, R.id.tv_column_chart, R.id.tv_form})
    public void onViewClicked(View view) {
        // Each tab highlights its own label in colorPrimary, resets the other two to textColor,
        // records selectedTab and reapplies visibility. Unknown ids change nothing.
        switch (view.getId()) {
            case R.id.tv_line_chart:
                tvLineChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvColumnChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
                tvForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
                selectedTab = 0;
                updateVisibility();
                break;
            case R.id.tv_column_chart:
                tvColumnChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvLineChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
                tvForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
                selectedTab = 1;
                updateVisibility();
                break;
            case R.id.tv_form:
                tvForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvColumnChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
                tvLineChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColor));
                selectedTab = 2;
                updateVisibility();
                break;
            default:
                break;
        }
    }

    /**
     * 报表，用进度条填充每天的数据
     **/
    private void fillForm(List<ReportData> reportData, LinearLayout layout) {
        // Seven bar drawables. Each row gets one at random, at index (int)(Math.random()*7), which
        // always falls in 0..6.
        int[] progress = {R.drawable.progress_bar_green, R.drawable.progress_bar_blue, R.drawable.progress_bar_orange, R.drawable.progress_bar_pink, R.drawable.progress_bar_purple, R.drawable.progress_bar_red, R.drawable.progress_bar_yellow};
        // Removing the old rows first keeps a redraw from adding a second set of rows.
        layout.removeAllViews();
        // maxCount stays 0 for an empty list, and in that case the loop below adds no rows.
        int maxCount = 0;//进度条最大值
        for (int i=0; i<reportData.size(); i++) {
            if (Integer.parseInt(reportData.get(i).getCount()) > maxCount) {
                maxCount = Integer.parseInt(reportData.get(i).getCount());
            }
        }
        for (int i=0; i<reportData.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_report_week, null);
            TextView tvDay = (TextView) view.findViewById(R.id.tv_day);
            ProgressBar pbValue = (ProgressBar) view.findViewById(R.id.pb_value);
            // Every bar uses the largest count as its maximum, so the bars are relative: counts 5,
            // 20 and 10 fill 25%, 100% and 50%.
            pbValue.setMax(maxCount);
            pbValue.setProgressDrawable(ContextCompat.getDrawable(getActivity(),
                    progress[(int) (Math.random() * progress.length)]));
            TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
            tvDay.setText(reportData.get(i).getDay());
            tvValue.setText(reportData.get(i).getCount());
            pbValue.setProgress(Integer.parseInt(reportData.get(i).getCount()));
            layout.addView(view);
        }
    }



    /**
     * 按视图模式和所选标签切换图表的显示
     */
    public void updateVisibility() {
        // Works in two stages. The outer block hides the other data set and sets a baseline for
        // the chosen one. The inner switch on selectedTab then leaves only that tab's view of the
        // set visible. A viewMode other than 0 or 1 changes nothing.
        switch (viewMode) {
            case 0:     //reportData视图
                if (reportData.size() > 0) {
                    columnChartAll.setVisibility(View.GONE);
                    lineChartAll.setVisibility(View.GONE);
                    svAll.setVisibility(View.GONE);
                    lyFormAll.setVisibility(View.GONE);

                    columnChart.setVisibility(View.VISIBLE);
                    lineChart.setVisibility(View.VISIBLE);
                    sv.setVisibility(View.VISIBLE);
                    lyForm.setVisibility(View.VISIBLE);
                } else {
                    columnChartAll.setVisibility(View.GONE);
                    lineChartAll.setVisibility(View.GONE);
                    svAll.setVisibility(View.GONE);
                    lyFormAll.setVisibility(View.GONE);

                    columnChart.setVisibility(View.GONE);
                    lineChart.setVisibility(View.GONE);
                    sv.setVisibility(View.GONE);
                    lyForm.setVisibility(View.GONE);
                }
                switch (selectedTab) {
                    case 0:
                        // These settings override the baseline above, so the order of the two
                        // stages matters.
                        if (reportData.size() > 0) {
                            columnChart.setVisibility(View.GONE);
                            lineChart.setVisibility(View.VISIBLE);
                            rlForm.setVisibility(View.GONE);
                            lyForm.setVisibility(View.GONE);
                        } else {
                            lineChart.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        if (reportData.size() > 0) {
                            columnChart.setVisibility(View.VISIBLE);
                            lineChart.setVisibility(View.GONE);
                            rlForm.setVisibility(View.GONE);
                            lyForm.setVisibility(View.GONE);
                        } else {
                            columnChart.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (reportData.size() > 0) {
                            columnChart.setVisibility(View.GONE);
                            lineChart.setVisibility(View.GONE);
                            rlForm.setVisibility(View.VISIBLE);
                            lyForm.setVisibility(View.VISIBLE);
                        } else {
                            lyForm.setVisibility(View.GONE);
                        }
                        break;
                }
                break;
            case 1: //reportDataAll视图
                // Mode 1 hides the reportData views, rlForm included, and shows the whole
                // reportDataAll group before narrowing it by tab.
                if (reportDataAll.size() > 0) {
                    columnChart.setVisibility(View.GONE);
                    lineChart.setVisibility(View.GONE);
                    rlForm.setVisibility(View.GONE);
                    lyForm.setVisibility(View.GONE);

                    columnChartAll.setVisibility(View.VISIBLE);
                    lineChartAll.setVisibility(View.VISIBLE);
                    svAll.setVisibility(View.VISIBLE);
                    lyFormAll.setVisibility(View.VISIBLE);
                } else {
                    columnChart.setVisibility(View.GONE);
                    lineChart.setVisibility(View.GONE);
                    rlForm.setVisibility(View.GONE);
                    lyForm.setVisibility(View.GONE);

                    columnChartAll.setVisibility(View.GONE);
                    lineChartAll.setVisibility(View.GONE);
                    svAll.setVisibility(View.GONE);
                    lyFormAll.setVisibility(View.GONE);
                }
                switch (selectedTab) {
                    case 0:
                        if (reportDataAll.size() > 0) {
                            columnChartAll.setVisibility(View.GONE);
                            lineChartAll.setVisibility(View.VISIBLE);
                            svAll.setVisibility(View.GONE);
                            lyFormAll.setVisibility(View.GONE);
                        } else {
                            lineChartAll.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        if (reportDataAll.size() > 0) {
                            columnChartAll.setVisibility(View.VISIBLE);
                            lineChartAll.setVisibility(View.GONE);
                            svAll.setVisibility(View.GONE);
                            lyFormAll.setVisibility(View.GONE);
                        } else {
                            columnChartAll.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (reportDataAll.size() > 0) {
                            columnChartAll.setVisibility(View.GONE);
                            lineChartAll.setVisibility(View.GONE);
                            svAll.setVisibility(View.VISIBLE);
                            // The form tab shows rlForm in this mode as well. With no
                            // reportDataAll nothing changes here, since the baseline already hid
                            // everything.
                            rlForm.setVisibility(View.VISIBLE);
                            lyFormAll.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null while the requests may still be pending. Their
        // callbacks draw into those fields, which is why both requests are cancelled next.
        ButterKnife.unbind(this);
        // Both requests are cancelled here.
        if (reportRequest != null) {
            reportRequest.cancel();
        }
        if (reportRequestAll != null) {
            reportRequestAll.cancel();
        }
    }
}

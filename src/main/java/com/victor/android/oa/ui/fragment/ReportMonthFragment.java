/*
 * Shows a monthly report for the signed-in user's rows or for all rows, as a line chart, a column
 * chart or a list of progress bars. On view creation it sets the unit label and fires two
 * ReportRequest calls, built from the host activity's func and the login uid. Each success
 * callback fills summaryData or allData, redraws that set's charts and form, and calls
 * updateVisibility. The shared mode and chartType fields, set by setMode and by tab clicks, choose
 * which view group and which of the three displays is visible. onAttach must run before
 * onCreateView because initView reads unit.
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

public class ReportMonthFragment extends Fragment {

    /**
     * Holds the most recently built request. requestAllReport overwrites it, so the personal
     * request is kept separately in lineReportRequest.
     */
    private ReportRequest reportRequest;
    private ReportRequest lineReportRequest;

    /**
     * Tab labels; the binder routes taps on all three of them to onViewClicked.
     */
    @Bind(R.id.tv_line_chart)
    TextView tvLineChart;
    @Bind(R.id.tv_column_chart)
    TextView tvColumnChart;
    @Bind(R.id.tv_form)
    TextView tvForm;
    /**
     * Personal charts and form container. The views with the All suffix show the same displays for
     * the all-users rows.
     */
    @Bind(R.id.line_chart)
    LineChartView lineChart;
    @Bind(R.id.column_chart)
    ColumnChartView columnChart;
    @Bind(R.id.rl_form)
    RelativeLayout rlForm;
    @Bind(R.id.ly_form)
    LinearLayout lyForm;
    @Bind(R.id.line_chart_all)
    LineChartView lineChartAll;
    @Bind(R.id.column_chart_all)
    ColumnChartView columnChartAll;
    @Bind(R.id.sv)
    ScrollView sv;
    @Bind(R.id.ly_form_all)
    LinearLayout lyFormAll;
    @Bind(R.id.sv_all)
    ScrollView svAll;
    @Bind(R.id.tv_unit)
    TextView tvUnit;

    /**
     * Shared by drawLineChart and drawAllLineChart. Each rebuilds it, so it holds whichever line
     * chart was drawn last.
     */
    LineChartData lineChartData;
    /**
     * Point and label buffers for the personal line chart, cleared and refilled on every draw.
     */
    private List<PointValue> linePoints = new ArrayList<>();
    private List<AxisValue> lineAxisValues = new ArrayList<>();
    /**
     * Latest rows from the personal and the all-users request. Whether each is empty decides what
     * updateVisibility shows.
     */
    private List<ReportData> summaryData = new ArrayList<>();
    private List<ReportData> allData = new ArrayList<>();
    private int chartType = 0;//0为折线图，1为柱状图，2为表格
    private int mode = 0;//0为个人报表，1为全部报表
    /**
     * Buffers for the all-users line chart, rebuilt only by drawAllLineChart.
     */
    private List<PointValue> allLinePoints = new ArrayList<>();
    private List<AxisValue> allAxisValues = new ArrayList<>();
    /**
     * Copied from the host activity in onAttach. func is sent with both requests, and unit titles
     * every y axis and decides unitLabel.
     */
    private String func;
    private String unit;
    private String unitLabel;


    /**
     * The new fragment starts in mode 0 with chartType 0. Callers switch it to the all-users view
     * with setMode.
     */
    public static Fragment newInstance() {
        return new ReportMonthFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView, because initView writes to tvUnit and the tabs and
        // starts the requests whose callbacks draw into the bound charts.
        View view = inflater.inflate(R.layout.report_month_fragment, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host to ReportPageChartActivity, so attaching to any other activity throws
        // ClassCastException. Reading func and unit here makes them ready before onCreateView
        // runs.
        func = ((ReportPageChartActivity) context).getFunc();
        unit = ((ReportPageChartActivity) context).getUnit();
    }

    /**
     * Only stores the mode. The views change on the next updateVisibility call, which a tab click
     * or a successful request makes.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    private void initView() {
        // Only the exact people label keeps itself; every other unit string shows the sales label.
        // A null unit would throw here.
        if (unit.equals("单位(人)")) {
            unitLabel = "单位(人)";
        } else {
            unitLabel = "销售额(元)";
        }
        tvUnit.setText(unitLabel);
        // The line chart tab is highlighted first, matching the initial chartType of 0.
        tvLineChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        // Both requests start together. Whichever answers first draws its own set and calls
        // updateVisibility on its own.
        requestLineReport();
        requestAllReport();
    }

    /**
     * Public so the host can query the personal report again. Each call replaces both
     * reportRequest and lineReportRequest with the new request.
     */
    public void requestLineReport() {
        reportRequest = new ReportRequest(new DataCallback<Envelope<List<ReportData>>>() {
            @Override
            public void onSuccess(Envelope<List<ReportData>> envelope) {
                // Both success branches end the same way. summaryData then holds exactly the new
                // rows, since it is cleared first only when it is non-empty. The line chart,
                // column chart and form are rebuilt from those rows, and visibility is refreshed.
                if (envelope.isSuccess()) {
                    if (summaryData.size() > 0) {
                        summaryData.clear();
                        summaryData.addAll(envelope.data);
                        drawLineChart(summaryData, lineChart);
                        drawColumnChart(summaryData, columnChart);

                        buildForm(summaryData, lyForm);
                        updateVisibility();
                    } else {
                        summaryData.addAll(envelope.data);
                        drawLineChart(summaryData, lineChart);
                        drawColumnChart(summaryData, columnChart);

                        buildForm(summaryData, lyForm);
                        updateVisibility();
                    }
                } else {
                    // Code 301 means no data: cached rows are dropped, the form and visibility
                    // are refreshed, and a tip is shown.
                    if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        summaryData.clear();
                        buildForm(summaryData, lyForm);
                        updateVisibility();
                        ToastUtils.show(getString(R.string.no_data_tip));
                    } else {
                        ToastUtils.show(envelope.getMesage());
                    }
                }

            }

            @Override
            public void onError(int err, String msg) {
                // Transport errors only show the message; cached rows and views stay as they were.
                ToastUtils.show(msg);
            }
        });
        //设置参数
        AddComplaintParamsData reportParams = new AddComplaintParamsData();
        // The personal request carries the login uid, type "2" and isuser "1". The all-users
        // request sends the same uid and type but no isuser.
        reportParams.setUid(LoginUserData.getLoginUser().getUid());
        reportParams.setType("2");
        reportParams.setIsuser("1");
        Gson gson = new Gson();
        String params = gson.toJson(reportParams);
        reportRequest.setParams(params);
        reportRequest.setFunc(func);
        reportRequest.execute(null);
        // Needed because requestAllReport reassigns reportRequest. Without this copy,
        // onDestroyView could not cancel the personal request.
        lineReportRequest = reportRequest;
    }

    //调用接口全部报表
    private void requestAllReport() {
        // Builds the all-users request into reportRequest, replacing the personal request held
        // there.
        reportRequest = new ReportRequest(new DataCallback<Envelope<List<ReportData>>>() {
            @Override
            public void onSuccess(Envelope<List<ReportData>> envelope) {
                // Same refresh as the personal callback, but into allData and the All views. The
                // line chart goes through drawAllLineChart, which draws only into lineChartAll.
                if (envelope.isSuccess()) {
                    if (allData.size() > 0) {
                        allData.clear();
                        allData.addAll(envelope.data);
                        drawAllLineChart();
                        drawColumnChart(allData, columnChartAll);

                        buildForm(allData, lyFormAll);
                        updateVisibility();
                    } else {
                        allData.addAll(envelope.data);
                        drawAllLineChart();
                        drawColumnChart(allData, columnChartAll);

                        buildForm(allData, lyFormAll);
                        updateVisibility();
                    }
                } else {
                    // The no-data case here only clears allData. The all-users form, charts and
                    // visibility keep their state until the next successful reply or
                    // updateVisibility call.
                    if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        allData.clear();
                        ToastUtils.show(getString(R.string.no_data_tip));
                    } else {
                        ToastUtils.show(envelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int err, String msg) {
                ToastUtils.show(msg);
            }
        });
        //设置参数
        AddComplaintParamsData reportParams = new AddComplaintParamsData();
        reportParams.setUid(LoginUserData.getLoginUser().getUid());
        reportParams.setType("2");

        Gson gson = new Gson();
        String params = gson.toJson(reportParams);
        reportRequest.setParams(params);
        reportRequest.setFunc(func);
        reportRequest.execute(null);
    }

    //绘制折线图
    private void drawLineChart(List<ReportData> dataList, LineChartView chartView) {
        // An empty list returns early, leaving the chart and the shared buffers with their
        // previous contents.
        if (dataList.size() == 0) {
            return;
        } else {
            lineAxisValues.clear();
            linePoints.clear();
            // Row i is placed at x = i, so axis label i lines up with point i. Every count must
            // parse as an int, or parseInt throws NumberFormatException.
            for (int i = 0; i < dataList.size(); i++) {
                lineAxisValues.add(new AxisValue(i).setLabel(dataList.get(i).getDay()));
            }
            for (int i = 0; i < dataList.size(); i++) {
                linePoints.add(new PointValue(i, Integer.parseInt(dataList.get(i).getCount())));
            }

            // One straight, filled line with circular, labelled points in a fixed colour.
            Line line = new Line(linePoints).setColor(Color.parseColor("#FF7CA2"));
            List<Line> lines = new ArrayList<>();
            line.setShape(ValueShape.CIRCLE);
            line.setCubic(false);
            line.setStrokeWidth(2);
            line.setFilled(true);
            line.setHasLabels(true);
            line.setHasLines(true);
            line.setHasPoints(true);
            lines.add(line);

            // Assigned to the shared field, replacing whatever line chart was drawn before.
            lineChartData = new LineChartData();
            lineChartData.setLines(lines);

            Axis axisX = new Axis();
            axisX.setHasTiltedLabels(false);
            axisX.setTextColor(ContextCompat.getColor(getActivity(), R.color.light));
            axisX.setTextSize(8);
            axisX.setMaxLabelChars(7);
            axisX.setValues(lineAxisValues);
            lineChartData.setAxisXBottom(axisX);
            axisX.setHasLines(true);

            Axis axisY = new Axis();
            axisY.setHasLines(true);
            axisY.setTextColor(ContextCompat.getColor(getActivity(), R.color.light));
            // The y axis is titled with the raw unit string, not with unitLabel.
            axisY.setName(unit);
            axisY.setTextSize(8);
            axisY.setMaxLabelChars(10);
            axisY.setHasSeparationLine(false);
            axisY.setHasTiltedLabels(false);
            lineChartData.setAxisYLeft(axisY);

            // Only horizontal zoom is allowed, up to three times.
            chartView.setInteractive(true);
            chartView.setZoomEnabled(true);
            chartView.setZoomType(ZoomType.HORIZONTAL);
            chartView.setMaxZoom(3);
            chartView.setLineChartData(lineChartData);

            // Viewport arguments are left, top, right, bottom. top is 1.5 times the height the
            // chart computed from the new data, which leaves headroom above the point labels. For
            // example, a height of 40 gives a top of 60, and 10 rows give x from -0.7 to 10.
            Viewport viewport = new Viewport(-0.7F, chartView.getMaximumViewport().height() * 1.5F, lineAxisValues.size(), 0);
            chartView.setMaximumViewport(viewport);

            // The visible window copies the full one but spans x from -1 to 3, so points 0 to 3
            // show at first and the rest are reached by scrolling.
            Viewport viewportTwo = new Viewport(chartView.getMaximumViewport());
            viewportTwo.left = -1;
            viewportTwo.right = 3;
            chartView.setCurrentViewport(viewportTwo);
        }
    }

    //绘制全部报表折线图
    private void drawAllLineChart() {
        // Same drawing as drawLineChart, but always fed from allData and drawn into lineChartAll
        // with its own buffers.
        if (allData.size() == 0) {
            return;
        } else {
            allAxisValues.clear();
            allLinePoints.clear();
            for (int i = 0; i < allData.size(); i++) {
                allAxisValues.add(new AxisValue(i).setLabel(allData.get(i).getDay()));
            }
            for (int i = 0; i < allData.size(); i++) {
                allLinePoints.add(new PointValue(i, Integer.parseInt(allData.get(i).getCount())));
            }

            Line line = new Line(allLinePoints).setColor(Color.parseColor("#FF7CA2"));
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
            axisX.setTextColor(ContextCompat.getColor(getActivity(), R.color.light));
            axisX.setTextSize(8);
            axisX.setMaxLabelChars(7);
            axisX.setValues(allAxisValues);
            lineChartData.setAxisXBottom(axisX);
            axisX.setHasLines(true);

            Axis axisY = new Axis();
            axisY.setHasLines(true);
            axisY.setTextColor(ContextCompat.getColor(getActivity(), R.color.light));
            axisY.setName(unit);
            axisY.setTextSize(8);
            axisY.setMaxLabelChars(10);
            axisY.setHasSeparationLine(false);
            axisY.setHasTiltedLabels(false);
            lineChartData.setAxisYLeft(axisY);

            lineChartAll.setInteractive(true);
            lineChartAll.setZoomEnabled(true);
            lineChartAll.setZoomType(ZoomType.HORIZONTAL);
            lineChartAll.setMaxZoom(3);
            lineChartAll.setLineChartData(lineChartData);

            // Same headroom and window as the personal line chart: top is 1.5 times the computed
            // height, the right edge is the row count, and the initial window runs from x = -1 to
            // 3.
            Viewport viewport = new Viewport(-0.7F, lineChartAll.getMaximumViewport().height() * 1.5F, allAxisValues.size(), 0);
            lineChartAll.setMaximumViewport(viewport);

            Viewport viewportTwo = new Viewport(lineChartAll.getMaximumViewport());
            viewportTwo.left = -1;
            viewportTwo.right = 3;
            lineChartAll.setCurrentViewport(viewportTwo);
        }
    }

    //绘制柱状图
    private void drawColumnChart(List<ReportData> dataList, ColumnChartView chartView) {
        if (dataList.size() == 0) {
            return;
        } else {
            // One subcolumn per column, so each row becomes a single bar. Its colour comes from
            // ChartUtils.pickColor on every draw, so colours can differ between redraws.
            int numSubcolumns = 1;
            int numColumns = dataList.size();
            List<Column> columns = new ArrayList<>();
            List<SubcolumnValue> values;

            columns.clear();
            for (int i = 0; i < numColumns; i++) {
                values = new ArrayList<>();
                values.clear();
                for (int j = 0; j < numSubcolumns; j++) {
                    values.add(new SubcolumnValue(Integer.parseInt(dataList.get(i).getCount()), ChartUtils.pickColor()));
                }
                Column column = new Column(values);
                column.setHasLabels(true);
                columns.add(column);
            }

            ColumnChartData columnChartData = new ColumnChartData(columns);
            Axis axisX = new Axis();
            Axis axisY = new Axis();

            List<AxisValue> xaisValues = new ArrayList<>();
            xaisValues.clear();
            // Label i matches column i and shows that row's day.
            for (int i = 0; i < numColumns; i++) {
                xaisValues.add(new AxisValue(i).setLabel(dataList.get(i).getDay()));
            }
            axisX.setValues(xaisValues);//设置表格底下的解释
            axisX.setLineColor(ContextCompat.getColor(getActivity(), R.color.divider));
            axisX.setHasLines(true);
            axisX.setTextSize(8);

            axisY.setHasLines(true);
            axisY.setTextColor(ContextCompat.getColor(getActivity(), R.color.light));
            axisY.setName(unit);
            axisY.setTextSize(8);
            axisY.setMaxLabelChars(10);
            axisY.setHasSeparationLine(false);
            axisY.setHasTiltedLabels(false);

            columnChartData.setAxisXBottom(axisX);
            columnChartData.setAxisYLeft(axisY);

            chartView.setInteractive(true);
            chartView.setZoomEnabled(true);
            chartView.setZoomType(ZoomType.HORIZONTAL);
            chartView.setMaxZoom(3);
            chartView.setColumnChartData(columnChartData);

            // Column headroom is 1.25 times the computed height, less than the line charts use.
            // With 8 rows, x runs from -0.7 to 8.
            Viewport viewport = new Viewport(-0.7F, chartView.getMaximumViewport().height() * 1.25F, xaisValues.size(), 0);
            chartView.setMaximumViewport(viewport);

            // The initial window spans x from -1 to 2, so about three columns show before
            // scrolling.
            Viewport viewportTwo = new Viewport(chartView.getMaximumViewport());
            viewportTwo.left = -1;
            viewportTwo.right = 2;
            chartView.setCurrentViewport(viewportTwo);
        }
    }


    @OnClick({R.id.tv_line_chart, R.id.tv_column_chart, R.id.tv_form})
    public void onViewClicked(View view) {
        // Each branch colours the tapped tab primary and the other two light, then stores
        // chartType and reapplies visibility. This keeps the tab highlight and the shown display
        // in step.
        switch (view.getId()) {
            case R.id.tv_line_chart:
                tvLineChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvColumnChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.light));
                tvForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.light));
                chartType = 0;
                updateVisibility();
                break;
            case R.id.tv_column_chart:
                tvColumnChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvLineChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.light));
                tvForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.light));
                chartType = 1;
                updateVisibility();
                break;
            case R.id.tv_form:
                tvForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
                tvColumnChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.light));
                tvLineChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.light));
                chartType = 2;
                updateVisibility();
                break;
        }
    }

    //表格Progress动态设置
    private void buildForm(List<ReportData> dataList, LinearLayout lyForm) {
        // Seven bar styles. Math.random() * 7 lies in [0, 7), so the cast index is always 0 to 6,
        // and each bar gets a randomly chosen style.
        int[] drawAbles = {R.drawable.progress_style_blue,
                R.drawable.progress_style_green,
                R.drawable.progress_style_light_green,
                R.drawable.progress_style_orange,
                R.drawable.progress_style_purple,
                R.drawable.progress_style_red,
                R.drawable.progress_style_yellow};
        lyForm.removeAllViews();//清空父布局,防止多次添加子控件
        // The largest count becomes every bar's maximum, so the biggest day fills its bar. For
        // example, counts 5 and 10 give a max of 10, with bars at half and full. All zeros leave a
        // max of 0, and an empty list adds no rows.
        int maxValue = 0;
        for (int i = 0; i < dataList.size(); i++) {//计算出每日最大值
            if (Integer.parseInt(dataList.get(i).getCount()) > maxValue)
                maxValue = Integer.parseInt(dataList.get(i).getCount());
        }
        for (int i = 0; i < dataList.size(); i++) {
            // Each row inflates form_view without a parent and is attached to the container at the
            // end. Its day text, count text and progress all come from the same row.
            View subLayout = LayoutInflater.from(getActivity()).inflate(R.layout.form_view, null);
            TextView tvDay = (TextView) subLayout.findViewById(R.id.tv_day);
            tvDay.setText(dataList.get(i).getDay());

            ProgressBar pBar = (ProgressBar) subLayout.findViewById(R.id.progressbar);
            pBar.setMax(maxValue);

            //设置Progress动态颜色
            pBar.setProgressDrawable(ContextCompat.getDrawable(getActivity(), drawAbles[(int) (Math.random() * 7)]));

            TextView tvCount = (TextView) subLayout.findViewById(R.id.tv_count);
            tvCount.setText(dataList.get(i).getCount());

            // Set after setMax, so a count above the ProgressBar default maximum of 100 is not
            // clipped.
            pBar.setProgress(Integer.parseInt(dataList.get(i).getCount()));
            lyForm.addView(subLayout);
        }

    }

    /**
     * Works in two passes. First the mode branch shows or hides a whole view group, depending on
     * whether that mode's rows exist. Then the chartType switch narrows it to one display. It
     * reads only mode, chartType and the two row lists, so repeating a call with nothing changed
     * gives the same result.
     */
    public void updateVisibility() {
        switch (mode) {
            case 0:
                // With personal rows, the all-users group is hidden and the personal group shown;
                // without them, both groups are hidden. rlForm is left to the chartType pass.
                if (summaryData.size() > 0) {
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

                // The line and column tabs hide rlForm and lyForm, and the form tab shows them and
                // hides both charts. With no rows, each branch only re-hides its own view, which
                // the first pass already hid.
                switch (chartType) {
                    case 0:
                        if (summaryData.size() > 0) {
                            columnChart.setVisibility(View.GONE);
                            lineChart.setVisibility(View.VISIBLE);
                            rlForm.setVisibility(View.GONE);
                            lyForm.setVisibility(View.GONE);
                        } else {
                            lineChart.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        if (summaryData.size() > 0) {
                            columnChart.setVisibility(View.VISIBLE);
                            lineChart.setVisibility(View.GONE);
                            rlForm.setVisibility(View.GONE);
                            lyForm.setVisibility(View.GONE);
                        } else {
                            columnChart.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (summaryData.size() > 0) {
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
            case 1:
                // Mirrors mode 0 for allData, except that this pass also hides rlForm and the
                // whole personal group in both branches.
                if (allData.size() > 0) {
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

                // With all-users rows, the form tab shows svAll, rlForm and lyFormAll. With none,
                // the form tab changes nothing, and the group stays hidden from the first pass.
                switch (chartType) {
                    case 0:
                        if (allData.size() > 0) {
                            columnChartAll.setVisibility(View.GONE);
                            lineChartAll.setVisibility(View.VISIBLE);
                            svAll.setVisibility(View.GONE);
                            lyFormAll.setVisibility(View.GONE);
                        } else {
                            lineChartAll.setVisibility(View.GONE);
                        }
                        break;
                    case 1:
                        if (allData.size() > 0) {
                            columnChartAll.setVisibility(View.VISIBLE);
                            lineChartAll.setVisibility(View.GONE);
                            svAll.setVisibility(View.GONE);
                            lyFormAll.setVisibility(View.GONE);
                        } else {
                            columnChartAll.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (allData.size() > 0) {
                            columnChartAll.setVisibility(View.GONE);
                            lineChartAll.setVisibility(View.GONE);
                            svAll.setVisibility(View.VISIBLE);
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
        // ButterKnife.unbind nulls the bound fields. Then each stored request is cancelled: the
        // latest one and the personal one kept in lineReportRequest.
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (reportRequest != null) {
            reportRequest.cancel();
        }
        if (lineReportRequest != null) {
            lineReportRequest.cancel();
        }
    }
}

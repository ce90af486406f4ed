/*
 * Shows one yearly report as a line chart, a column chart or a bar list, in two copies of each:
 * one copy is fed by a request that sets isuser to "1", the other by a request that leaves it
 * unset. setupViews starts both requests, and each success callback replaces its own list, renders
 * its three views and calls updateVisibility. updateVisibility picks the visible set from mode
 * (which copy) and selectedTab (which of the three views), and the tab labels change selectedTab
 * through onViewClicked. func and unit come from the host activity in onAttach; both requests and
 * every chart's Y axis use them, so they must be set before onCreateView runs.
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

public class ReportYearFragment extends Fragment {
    @Bind(R.id.tv_line_chart)
    TextView tvLineChart;
    @Bind(R.id.tv_column_chart)
    TextView tvColumnChart;
    @Bind(R.id.tv_form)
    TextView tvForm;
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
     * Shared by renderLineChart and renderAllLineChart. Each call replaces it, so after both
     * requests finish it holds the data of whichever line chart rendered last.
     */
    LineChartData lineChartData;
    /**
     * Both loaders write their request into this field. loadData copies its own request into
     * userRequest before loadAllData overwrites this field, which lets onDestroyView cancel both.
     */
    private ReportRequest request;
    private ReportRequest userRequest;
    private String unitText;
    /**
     * points and axisValues are rebuilt by renderLineChart for whichever chart it is given.
     * pointsAll and axisValuesAll are used only by renderAllLineChart, so the two line charts
     * never share point buffers.
     */
    private List<PointValue> points = new ArrayList<PointValue>();
    private List<AxisValue> axisValues = new ArrayList<AxisValue>();
    /**
     * reportData backs the mode-0 views and reportDataAll backs the mode-1 views. updateVisibility
     * reads their sizes to decide whether anything is shown.
     */
    private List<ReportData> reportData = new ArrayList<>();
    private List<ReportData> reportDataAll = new ArrayList<>();
    private List<PointValue> pointsAll = new ArrayList<PointValue>();
    private List<AxisValue> axisValuesAll = new ArrayList<AxisValue>();
    /**
     * selectedTab is 0 for the line chart, 1 for the column chart and 2 for the bar list, and
     * onViewClicked sets it. mode 0 shows the views fed by loadData and mode 1 those fed by
     * loadAllData; any other mode value makes updateVisibility change nothing.
     */
    private int selectedTab = 0;
    private int mode = 0;
    private String func;
    private String unit;

    /**
     * Takes no arguments; func and unit reach the fragment later, through onAttach.
     */
    public static Fragment newInstance() {
        return new ReportYearFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_report_year, container, false);
        // Binding must come before setupViews, which writes to tvUnit and tvLineChart.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ReportPageChartActivity, or the cast throws ClassCastException.
        // onAttach runs before onCreateView, so func and unit are ready when setupViews and the
        // requests read them.
        func = ((ReportPageChartActivity) context).getFunc();
        unit = ((ReportPageChartActivity) context).getUnit();
    }

    /**
     * Only stores the value. The views change on the next updateVisibility call, which setMode
     * does not make itself.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    private void setupViews() {
        // Any unit other than the first label gets the second label, so tvUnit always shows one of
        // these two fixed strings. The chart Y axes show unit itself.
        if (unit.equals("单位(人)")) {
            unitText = "单位(人)";
        } else {
            unitText = "销售额(元)";
        }
        tvUnit.setText(unitText);
        // Highlights the line-chart tab to match the initial selectedTab of 0.
        tvLineChart.setTextColor(ContextCompat.getColor(getActivity() ,R.color.colorPink));
        // Both requests start together and may finish in either order; each callback updates only
        // its own list and its own views.
        loadData();
        loadAllData();
    }





    /**
     * 数据请求是异步的
     */
    public void loadData() {
        // On success the list is replaced and its three views are rebuilt. The size check only
        // decides whether clear runs first, and both branches end the same way. updateVisibility
        // is called last so that the shown views reflect the new list size.
        request = new ReportRequest(new DataCallback<Envelope<List<ReportData>>>() {
            @Override
            public void onSuccess(Envelope<List<ReportData>> listEnvelope) {
                if (listEnvelope.isSuccess()) {
                    if (reportData.size() > 0) {
                        reportData.clear();
                        reportData.addAll(listEnvelope.data);
                        renderLineChart(reportData, lineChart);
                        renderColumnChart(reportData, columnChart);
                        renderForm(reportData, lyForm);
                        updateVisibility();
                    } else {
                        reportData.addAll(listEnvelope.data);
                        renderLineChart(reportData, lineChart);
                        renderColumnChart(reportData, columnChart);
                        renderForm(reportData, lyForm);
                        updateVisibility();
                    }
                } else if (listEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    reportData.clear();
                    ToastUtils.showToast(getString(R.string.no_data));
                } else {
                    // Any other failure shows the server's message and leaves reportData
                    // unchanged.
                    ToastUtils.showToast(listEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Transport errors only show the message; the list and the views stay as they
                // were.
                ToastUtils.showToast(msg);
            }
        });
        AddComplaintParamsData queryParamData = new AddComplaintParamsData();
        // getLoginUser must return a user here. Its uid is sent together with type "3" and isuser
        // "1", serialized by Gson as the JSON request params.
        queryParamData.setUid(LoginUserData.getLoginUser().getUid());
        queryParamData.setType("3");
        queryParamData.setIsuser("1");
        String params = new Gson().toJson(queryParamData);
        request.setParams(params);
        request.setFunc(func);
        request.execute(null);
        // Keeps this request reachable for cancellation, because loadAllData reassigns request
        // right after.
        userRequest = request;
    }


    private void loadAllData() {
        // Follows the same flow as loadData, but for reportDataAll and the mode-1 views. The line
        // chart goes through renderAllLineChart, which reads reportDataAll and lineChartAll
        // directly instead of taking parameters.
        request = new ReportRequest(new DataCallback<Envelope<List<ReportData>>>() {
            @Override
            public void onSuccess(Envelope<List<ReportData>> listEnvelope) {
                if (listEnvelope.isSuccess()) {
                    if (reportDataAll.size() > 0) {
                        reportDataAll.clear();
                        reportDataAll.addAll(listEnvelope.data);
                        renderAllLineChart();
                        renderColumnChart(reportDataAll, columnChartAll);
                        renderForm(reportDataAll, lyFormAll);
                        updateVisibility();
                    } else {
                        reportDataAll.addAll(listEnvelope.data);
                        renderAllLineChart();
                        renderColumnChart(reportDataAll, columnChartAll);
                        renderForm(reportDataAll, lyFormAll);
                        updateVisibility();
                    }
                } else if (listEnvelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    reportDataAll.clear();
                    ToastUtils.showToast(getString(R.string.no_data));
                } else {
                    ToastUtils.showToast(listEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        });
        // Unlike loadData, isuser is not set here; only uid and type are set before serialization.
        AddComplaintParamsData queryParamData = new AddComplaintParamsData();
        queryParamData.setUid(LoginUserData.getLoginUser().getUid());
        queryParamData.setType("3");
        String params = new Gson().toJson(queryParamData);
        request.setParams(params);
        request.setFunc(func);
        request.execute(null);
    }


    /**
     * Does nothing for an empty list, so the chart keeps whatever it last showed. X positions are
     * the list indices 0 to n-1, labelled with getDay, and Y values are getCount parsed as an int.
     * A count that is not a decimal integer throws NumberFormatException inside the request
     * callback.
     */
    private void renderLineChart(List<ReportData> reportRows, LineChartView lineChart) {
        if (reportRows.size() != 0) {
            axisValues.clear();
            points.clear();
            for (int i = 0; i < reportRows.size(); i++) {
                axisValues.add(new AxisValue(i).setLabel(reportRows.get(i).getDay()));
            }
            for (int i = 0; i < reportRows.size(); i++) {
                points.add(new PointValue(i, Integer.parseInt(reportRows.get(i).getCount())));
            }
            // A straight filled polyline with circular points and a value label on each point.
            Line line = new Line(points).setColor(Color.parseColor("#FF7CA2"));
            List<Line> lines = new ArrayList<Line>();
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

            Axis axis = new Axis();
            axis.setHasTiltedLabels(false);
            axis.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSmoke));//设置字体颜色
            axis.setTextSize(8);//设置字体大小
            axis.setMaxLabelChars(7);//最多几个X轴坐标
            axis.setValues(axisValues);  //填充X轴的坐标名称
            lineChartData.setAxisXBottom(axis);
            axis.setHasLines(true); // 是否显示网格线

            Axis axisY = new Axis();  //Y轴
            axisY.setHasLines(true);
            axisY.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSmoke));//设置字体颜色
            axisY.setName(unit);//y轴标注
            axisY.setTextSize(8);//设置字体大小
            axisY.setMaxLabelChars(10);
            axisY.setHasSeparationLine(false);//是否显示虚线
            axisY.setHasTiltedLabels(false);
            lineChartData.setAxisYLeft(axisY);

            lineChart.setInteractive(true);
            lineChart.setZoomEnabled(true);
            lineChart.setZoomType(ZoomType.HORIZONTAL);
            lineChart.setMaxZoom((float) 3);//最大方法比例
            lineChart.setLineChartData(lineChartData);

            // Viewport takes left, top, right and bottom. The maximum viewport starts at -0.7,
            // left of the first point at 0, and ends at the point count. Its top is 1.5 times the
            // height that setLineChartData computed from the data, which leaves space above the
            // highest point. For example, points spanning 0 to 40 give a height of 40 and a top of
            // 60.
            final Viewport viewport = new Viewport(-0.7f, (float) (1.5 * lineChart.getMaximumViewport().height()), axisValues.size(), 0);
            lineChart.setMaximumViewport(viewport);
            final Viewport viewport1 = new Viewport(lineChart.getMaximumViewport());
            // The current viewport copies the maximum one but spans x from -1 to 3. About four
            // points show at once, and the rest are reached by horizontal scrolling or by zooming,
            // up to the 3x limit.
            viewport1.left = -1;
            viewport1.right = 3;
            lineChart.setCurrentViewport(viewport1);
        }
    }

    /**
     * The same as renderLineChart, but hard-wired to reportDataAll, pointsAll, axisValuesAll and
     * lineChartAll. It also overwrites the shared lineChartData.
     */
    private void renderAllLineChart() {
        if (reportDataAll.size() != 0) {
            axisValuesAll.clear();
            pointsAll.clear();
            for (int i = 0; i < reportDataAll.size(); i++) {
                axisValuesAll.add(new AxisValue(i).setLabel(reportDataAll.get(i).getDay()));
            }
            for (int i = 0; i < reportDataAll.size(); i++) {
                pointsAll.add(new PointValue(i, Integer.parseInt(reportDataAll.get(i).getCount())));
            }
            Line line = new Line(pointsAll).setColor(Color.parseColor("#FF7CA2"));
            List<Line> lines = new ArrayList<Line>();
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

            Axis axis = new Axis();
            axis.setHasTiltedLabels(false);
            axis.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSmoke));//设置字体颜色
            axis.setTextSize(8);//设置字体大小
            axis.setMaxLabelChars(7);//最多几个X轴坐标
            axis.setValues(axisValuesAll);  //填充X轴的坐标名称
            lineChartData.setAxisXBottom(axis);
            axis.setHasLines(true); // 是否显示网格线

            Axis axisY = new Axis();  //Y轴
            axisY.setHasLines(true);
            axisY.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSmoke));//设置字体颜色
            axisY.setName(unit);//y轴标注
            axisY.setTextSize(8);//设置字体大小
            axisY.setMaxLabelChars(10);
            axisY.setHasSeparationLine(false);//是否显示虚线
            axisY.setHasTiltedLabels(false);
            lineChartData.setAxisYLeft(axisY);

            lineChartAll.setInteractive(true);
            lineChartAll.setZoomEnabled(true);
            lineChartAll.setZoomType(ZoomType.HORIZONTAL);
            lineChartAll.setMaxZoom((float) 3);//最大方法比例
            lineChartAll.setLineChartData(lineChartData);

            // Uses the same viewport sizing as renderLineChart: the top is 1.5 times the computed
            // height, x runs from -0.7 to the point count, and the initial view shows -1 to 3.
            final Viewport viewport = new Viewport(-0.7f, (float) (1.5 * lineChartAll.getMaximumViewport().height()), axisValuesAll.size(), 0);
            lineChartAll.setMaximumViewport(viewport);
            final Viewport viewport1 = new Viewport(lineChartAll.getMaximumViewport());
            viewport1.left = -1;
            viewport1.right = 3;
            lineChartAll.setCurrentViewport(viewport1);
        }
    }

    /**
     * Builds one single-value column per row, placed at the row's index and labelled with getDay
     * on the X axis; an empty list leaves the chart untouched. Unlike the line charts, the axis
     * value list is local, so calls share no buffers.
     */
    private void renderColumnChart(List<ReportData> reportData, ColumnChartView columnChart) {
        if (reportData.size() != 0) {
            int len = reportData.size();
            List<Column> columns = new ArrayList<Column>();
            List<SubcolumnValue> subcolumnValues;
            columns.clear();
            for (int i = 0; i < len; i++) {
                subcolumnValues = new ArrayList<SubcolumnValue>();
                subcolumnValues.clear();
                // getCount must parse as an int, or NumberFormatException is thrown inside the
                // request callback. The color of each column comes from ChartUtils.pickColor.
                subcolumnValues.add(new SubcolumnValue(Integer.parseInt(reportData.get(i).getCount()), ChartUtils.pickColor()));
                Column column = new Column(subcolumnValues);
                column.setHasLabels(true);
                columns.add(column);
            }
            ColumnChartData data = new ColumnChartData(columns);
            Axis axisX = new Axis();
            Axis axisY = new Axis();
            List<AxisValue> values = new ArrayList<AxisValue>();
            values.clear();
            for (int i = 0; i < len; i++) {
                values.add(new AxisValue(i).setLabel(reportData.get(i).getDay()));
            }
            axisX.setValues(values);
            axisX.setLineColor(ContextCompat.getColor(getActivity(), R.color.colorBlack));//x轴标注的颜色
            axisX.setHasLines(true);
            axisX.setTextSize(8);
            axisY.setHasLines(true);
            axisY.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSmoke));//设置字体颜色
            axisY.setName(unit);//y轴标注
            axisY.setTextSize(8);//设置字体大小
            axisY.setMaxLabelChars(10);
            axisY.setHasSeparationLine(false);//是否显示虚线
            axisY.setHasTiltedLabels(false);
            data.setAxisXBottom(axisX);
            data.setAxisYLeft(axisY);
            columnChart.setInteractive(true);
            columnChart.setZoomEnabled(true);
            columnChart.setZoomType(ZoomType.HORIZONTAL);
            columnChart.setMaxZoom((float) 3);//最大方法比例
            columnChart.setColumnChartData(data);
            // The top here is 1.25 times the computed height, below the line charts' 1.5. For
            // example, a computed height of 40 gives a top of 50.
            Viewport v = new Viewport(-0.7f, (float) (1.25 * columnChart.getMaximumViewport().height()), values.size(), 0);
            columnChart.setMaximumViewport(v);
            Viewport viewport = new Viewport(columnChart.getMaximumViewport());
            // Starts scrolled to the first columns, showing x from -1 to 3.
            viewport.left = -1;
            viewport.right = 3;
            columnChart.setCurrentViewport(viewport);
        }
    }


    @OnClick({R.id.tv_line_chart, R.id.tv_column_chart, R.id.tv_form})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_line_chart:
                tvLineChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPink));
                tvColumnChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSmoke));
                tvForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSmoke));
                selectedTab = 0;
                updateVisibility();
                break;
            case R.id.tv_column_chart:
                tvColumnChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPink));
                tvLineChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSmoke));
                tvForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSmoke));
                selectedTab = 1;
                updateVisibility();
                break;
            case R.id.tv_form:
                tvForm.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPink));
                tvColumnChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSmoke));
                tvLineChart.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSmoke));
                selectedTab = 2;
                updateVisibility();
                break;
        }
    }


    /*渲染表格*/
    private void renderForm(final List<ReportData> reportDatas, LinearLayout lyForm) {
        // Seven progress drawables; the random index below picks one of them for each row.
        int[] colorId = new int[]{R.drawable.progressbar_color1, R.drawable.progressbar_color2,
                R.drawable.progressbar_color3, R.drawable.progressbar_color4, R.drawable.progressbar_color5, R.drawable.progressbar_color6, R.drawable.progressbar_color7};
        // Removing the old rows first makes repeat calls replace the list rather than append to
        // it.
        lyForm.removeAllViews();
        // max is the largest count and becomes every bar's maximum, so the largest row fills its
        // bar. With counts 10, 25 and 50, max is 50 and the 25 row is half full. An empty list or
        // all-zero counts leave max at 0.
        int max = 0;
        for (int j = 0; j < reportDatas.size(); j++) {
            if (Integer.parseInt(reportDatas.get(j).getCount()) > max) {
                max = Integer.parseInt(reportDatas.get(j).getCount());
            }
        }
        for (int i = 0; i < reportDatas.size(); i++) {
            // Inflated with a null parent, so the layout attributes on the row's root in the XML
            // are not applied.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_report_page, null);
            TextView tvDay = (TextView) view.findViewById(R.id.item_per);
            tvDay.setText(reportDatas.get(i).getDay());
            ProgressBar progress = (ProgressBar) view
                    .findViewById(R.id.progress);
            // setMax comes before setProgress so that the progress is clamped against the real
            // maximum and not the default of 100. For example, a count of 250 with a max of 250
            // shows a full bar.
            progress.setMax(max);
            // Math.random() returns a value in [0, 1), so the truncated product is 0 to 6, always
            // a valid index. For example, 0.99 gives 6.93 and index 6.
            progress.setProgressDrawable(ContextCompat.getDrawable(getActivity(), colorId[(int) (Math.random() * 7)]));
            TextView tvCount = (TextView) view.findViewById(R.id.item_number);
            tvCount.setText(reportDatas.get(i).getCount());
            progress.setProgress(Integer.parseInt(reportDatas.get(i).getCount()));
            lyForm.addView(view);
        }
    }

    /**
     * 更新显示状态
     */
    public void updateVisibility() {
        // Each mode first sets a baseline for both copies from the list size, then the inner
        // switch narrows the visible set to the selected tab; the later calls win because they run
        // last. The mode-0 baseline does not set rlForm, so rlForm keeps its previous state until
        // a tab case sets it.
        switch (mode) {
            case 0:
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
                // With an empty reportData the baseline has already hidden every mode-0 view, so
                // the else branches repeat a GONE that is already in place.
                switch (selectedTab) {
                    case 0:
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
            // Mode 1 mirrors mode 0 for the All views, and its baseline also hides the mode-0
            // views and rlForm. Both modes share rlForm.
            case 1:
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
                    // There is no else branch here, so with an empty reportDataAll the baseline's
                    // all-GONE state stands.
                    case 2:
                        if (reportDataAll.size() > 0) {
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
        super.onDestroyView();
        // Cancels both requests: userRequest holds loadData's request, and request holds
        // loadAllData's, since loadAllData ran last in setupViews.
        ButterKnife.unbind(this);
        if (request != null) {
            request.cancel();
        }
        if (userRequest != null) {
            userRequest.cancel();
        }
    }
}

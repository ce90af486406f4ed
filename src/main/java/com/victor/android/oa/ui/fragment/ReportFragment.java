/*
 * Shows the report menu. onCreateView inflates the layout and fills the annotated fields through
 * ButterKnife. onViewCreate makes the customer-count, sales and ranking entries visible for three
 * user roles, and onDestroyView clears the bindings. Taps go to onViewClicked, which opens a
 * chart, ranking or partner screen. The chart and ranking screens receive a backend function name,
 * and for charts a title and unit, as Intent extras.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.ui.activity.PartnerActivity;
import com.victor.android.oa.ui.activity.RankingActivity;
import com.victor.android.oa.ui.activity.ReportPageChartActivity;

public class ReportFragment extends BaseFragment {

    @Bind(R.id.title_report_customer_analysis)
    TextView titleReportCustomerAnalysis;
    @Bind(R.id.ly_customer)
    LinearLayout lyCustomer;
    @Bind(R.id.title_report_performance_analysis)
    TextView titleReportPerformanceAnalysis;
    @Bind(R.id.ly_performance)
    LinearLayout lyPerformance;
    @Bind(R.id.title_report_return_analysis)
    TextView titleReportReturnAnalysis;
    @Bind(R.id.ly_return_analysis)
    LinearLayout lyReturnAnalysis;
    @Bind(R.id.tv_CustomerNumber)
    TextView tvCustomerNumber;
    @Bind(R.id.tv_CustomerType)
    TextView tvCustomerType;
    @Bind(R.id.tv_partner)
    TextView tvPartner;
    @Bind(R.id.tv_SalesVolume)
    TextView tvSalesVolume;
    @Bind(R.id.tv_RankingList)
    TextView tvRankingList;
    @Bind(R.id.tv_product)
    TextView tvProduct;
    @Bind(R.id.tv_return_the_amount)
    TextView tvReturnTheAmount;
    @Bind(R.id.tv_return_type)
    TextView tvReturnType;
    @Bind(R.id.tv_return_people)
    TextView tvReturnPeople;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // With a null parent, the layout root is returned unattached and its layout params are not
        // resolved against any container.
        View view = inflater.inflate(R.layout.fragment_report, null);
        // This must follow inflation, because the binder looks up every field's view inside this
        // root and fails if one is missing.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreate(Bundle savedInstanceState) {
        // Only these roles see the customer, sales and ranking reports
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case FRANCHISEE:
            case SALE:
                tvCustomerNumber.setVisibility(View.VISIBLE);
                tvSalesVolume.setVisibility(View.VISIBLE);
                tvRankingList.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Nothing to release here, since view references are cleared in onDestroyView.
     */
    @Override
    public void whenDestroy() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null, so no code may touch them until the next
        // onCreateView binds again.
        ButterKnife.unbind(this);
    }

    /**
     * The listed ids are the views that get a listener. For example, tapping tv_CustomerNumber
     * opens the chart with func "Statement.Index.getGuestIncremental" and unit "单位(人)".
     */
    @OnClick({R.id.tv_CustomerNumber, R.id.tv_CustomerType, R.id.tv_partner, R.id.tv_SalesVolume,
            R.id.tv_RankingList, R.id.tv_product, R.id.tv_return_the_amount, R.id.tv_return_type, R.id.tv_return_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_CustomerNumber:
                startPageChart("Statement.Index.getGuestIncremental", "客增量", "单位(人)");
                break;
            case R.id.tv_partner:
                startPartner();
                break;
            case R.id.tv_SalesVolume:
                startPageChart("Statement.Index.SalesListOrder", "销售量", "单位(元)");
                break;
            case R.id.tv_RankingList:
                startRanking("Statement.Index.getSalesList");
                break;
        }
    }

    /**
     * The extras are plain strings under the keys "func", "title" and "unit". Renaming a key here
     * means the receiving activity must read the new name.
     */
    private void startPageChart(String func, String title, String unit) {
        startActivity(new Intent(getActivity(), ReportPageChartActivity.class)
                .putExtra("func", func)
                .putExtra("title", title)
                .putExtra("unit", unit));
    }

    /**
     * Ranking needs only the function name, with no title or unit.
     */
    private void startRanking(String func) {
        startActivity(new Intent(getActivity(), RankingActivity.class)
                .putExtra("func", func));
    }

    /**
     * The partner screen is started with no extras.
     */
    private void startPartner() {
        startActivity(new Intent(getActivity(), PartnerActivity.class));
    }

}

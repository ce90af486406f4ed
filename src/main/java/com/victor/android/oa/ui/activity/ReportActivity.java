/*
 * Shows the report menu with customer, performance and return sections and opens the matching
 * report screen when an entry is tapped. onCreate sets the layout and binds the fields that
 * onPostCreate then uses, so onPostCreate must not run before it. onPostCreate titles the toolbar
 * and makes three entries visible for certain login statuses. onViewClicked maps four entry ids to
 * the chart, ranking or partner screen, passing a server function name in the intent.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.model.LoginUserData;

/**
 * 描述：报表
 **/
public class ReportActivity extends BaseToolBarActivity {



    @Bind(R.id.title_report_customer_analysis)
    TextView titleReportCustomerAnalysis;
    @Bind(R.id.tv_customer_number)
    TextView tvCustomerNumber;
    @Bind(R.id.tv_customer_type)
    TextView tvCustomerType;
    @Bind(R.id.tv_partner)
    TextView tvPartner;
    @Bind(R.id.ly_customer)
    LinearLayout lyCustomer;
    @Bind(R.id.title_report_performance_analysis)
    TextView titleReportPerformanceAnalysis;
    @Bind(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @Bind(R.id.tv_ranking_list)
    TextView tvRankingList;
    @Bind(R.id.tv_product)
    TextView tvProduct;
    @Bind(R.id.ly_performance)
    LinearLayout lyPerformance;
    @Bind(R.id.title_report_return_analysis)
    TextView titleReportReturnAnalysis;
    @Bind(R.id.tv_return_the_amount)
    TextView tvReturnTheAmount;
    @Bind(R.id.tv_return_type)
    TextView tvReturnType;
    @Bind(R.id.tv_return_people)
    TextView tvReturnPeople;
    @Bind(R.id.ly_return_analysis)
    LinearLayout lyReturnAnalysis;






    @Override
    public void onCreate() {
        setContentView(R.layout.activity_report);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        setToolTitle(getString(R.string.report));
        // Super administrators, franchisees and sales users all get the same three entries shown;
        // any other status leaves those views at whatever visibility the layout declares.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case SUPER_ADMINISTRATOR:
            case FRANCHISEE:
                tvCustomerNumber.setVisibility(View.VISIBLE);
                tvSalesVolume.setVisibility(View.VISIBLE);
                tvRankingList.setVisibility(View.VISIBLE);
                break;
            case SALE:
                tvCustomerNumber.setVisibility(View.VISIBLE);
                tvSalesVolume.setVisibility(View.VISIBLE);
                tvRankingList.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Empty because this screen holds no request or other resource to release.
     */
    @Override
    public void whenDestroy() {

    }


    /**
     * 页面跳转
     */
    private void toReportActivity(String func, String title, String unit) {
        // The three strings go under the keys that ReportPageChartActivity.initView reads back;
        // there the title is followed by the report string to form the toolbar title.
        startActivity(new Intent(this, ReportPageChartActivity.class)
                .putExtra(ReportPageChartActivity.FUNC, func)
                .putExtra(ReportPageChartActivity.TITLE, title)
                .putExtra(ReportPageChartActivity.UNIT, unit)
        );
    }

    @OnClick({R.id.tv_customer_number, R.id.tv_customer_type, R.id.tv_partner, R.id.tv_sales_volume,
            R.id.tv_ranking_list, R.id.tv_product, R.id.tv_return_the_amount, R.id.tv_return_type,
            R.id.tv_return_people})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id: customer number and sales volume open the chart
        // screen, ranking list opens the ranking screen and partner opens the partner screen.
        switch (view.getId()) {
            case R.id.tv_customer_number:
                toReportActivity("Statement.Index.getGuestIncremental", "客增量", "单位(人)");
                break;
            case R.id.tv_sales_volume:
                toReportActivity("Statement.Index.SalesListOrder", "销售量", "单位(元)");
                break;
            case R.id.tv_ranking_list:
                // Only the function name is sent, under the literal key "func", with no title or
                // unit.
                toRankingActivity("Statement.Index.getSalesList");
                break;
            case R.id.tv_partner:
                toPartnerActivity();
                break;
        }
    }

    /**
     * 跳转到排行榜界面
     */
    private void toRankingActivity(String func) {
        startActivity(new Intent(this, RankingActivity.class)
                .putExtra("func", func));
    }


    /**
     * 跳转到合伙人界面
     */
    private void toPartnerActivity() {
        startActivity(new Intent(this, PartnerActivity.class));
    }

}

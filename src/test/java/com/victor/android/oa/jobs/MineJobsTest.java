package com.victor.android.oa.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.ui.activity.CustomerAssociatedContractActivity;
import com.victor.android.oa.ui.activity.MyRankingActivity;
import com.victor.android.oa.ui.activity.NewCustomerListActivity;
import com.victor.android.oa.ui.activity.PersonalActivity;
import com.victor.android.oa.ui.activity.RankingComprehensiveActivity;
import com.victor.android.oa.ui.activity.RemitRecordListActivity;
import com.victor.android.oa.ui.fragment.NewMineFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineJobsTest extends JobTestBase {

    /** Logs in as the user (password = name + "123") and shows the "mine" tab. */
    private NewMineFragment mine(String user) throws Exception {
        MainActivity main = login(user, user + "123");
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(4);
        NewMineFragment page = (NewMineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewMineFragment).findFirst().get();
        waitFor(() -> page.getView() != null);
        return page;
    }

    /** Taps a row of the mine page and returns the screen it opens. */
    private <T extends Activity> T open(NewMineFragment page, int row, Class<T> type) {
        View view = page.getView().findViewById(row);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(view.performClick());
        return next(page.getActivity(), type);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The number of rows in the first list (RecyclerView) under root. */
    private static int rows(View root) {
        if (root instanceof RecyclerView) {
            return ((RecyclerView) root).getAdapter() == null ? -1 : ((RecyclerView) root).getAdapter().getItemCount();
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                int n = rows(((android.view.ViewGroup) root).getChildAt(i));
                if (n != -2) {
                    return n;
                }
            }
        }
        return -2;
    }

    private static int rows(Activity activity) {
        return rows(activity.getWindow().getDecorView());
    }

    /** A customer of the sale user with one contract of the given price; returns the contract's id. */
    private String contract(String customer, String price) throws Exception {
        String cid = serve("User.Sale.createCustome", "{\"uid\":\"2\",\"name\":\"" + customer
                + "\",\"mobile\":\"13900000001\",\"user_status\":\"1\"}").getAsJsonObject("data").get("id").getAsString();
        return serve("User.Sale.createContract", "{\"uid\":\"2\",\"custome_id\":\"" + cid + "\",\"product_id\":\"1\",\"total_price\":\""
                + price + "\",\"amount_price\":\"" + price + "\"}").getAsJsonObject("data").get("id").getAsString();
    }

    @Test
    public void job61MySummaryAndPortrait() throws Exception {
        contract("周一", "30000");
        contract("吴二", "20000");
        server.store().byId("users", "2").addProperty("portrait", "http://img.example/p2.png");
        NewMineFragment page = mine("sale");
        waitFor(() -> text(page.getView(), R.id.tv_contract_price).equals("合同价格¥50000.00"));
        assertEquals("我的排名：1", text(page.getView(), R.id.tv_my_rank));
        PersonalActivity personal = open(page, R.id.tv_personnel, PersonalActivity.class);
        assertEquals("http://img.example/p2.png", personal.getIntent().getStringExtra("photo"));
    }

    @Test
    public void job62MyRankingPagesAndComprehensive() throws Exception {
        contract("周一", "30000");
        NewMineFragment page = mine("sale");
        MyRankingActivity ranking = open(page, R.id.tv_my_rank, MyRankingActivity.class);
        ViewPager pager = ranking.findViewById(R.id.pager);
        Fragment contracts = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        waitFor(() -> text(contracts.getView(), R.id.tv_my_price).equals("¥30000.00"));
        assertEquals("1", text(contracts.getView(), R.id.tv_my_ranking));
        assertEquals(2, ((RecyclerView) contracts.getView().findViewById(R.id.rv_ranking)).getAdapter().getItemCount());
        shadowOf(ranking).clickMenuItem(R.id.action_ranking_rule);
        RankingComprehensiveActivity all = next(ranking, RankingComprehensiveActivity.class);
        waitFor(() -> ((RecyclerView) all.findViewById(R.id.rv_ranking)).getAdapter().getItemCount() == 2);
        assertEquals("1", text(all.getWindow().getDecorView(), R.id.tv_my_ranking));
    }

    @Test
    public void job63MyCustomersContractsPayments() throws Exception {
        String id = contract("周一", "30000");
        serve("User.Sale.createRecord", "{\"uid\":\"2\",\"contract_id\":\"" + id + "\",\"hit_price\":\"1000\",\"record_method\":\"1\"}");
        serve("User.Sale.createRecord", "{\"uid\":\"2\",\"contract_id\":\"" + id + "\",\"hit_price\":\"2000\",\"record_method\":\"1\"}");
        NewMineFragment page = mine("sale");
        NewCustomerListActivity customers = open(page, R.id.tv_customer_list, NewCustomerListActivity.class);
        waitFor(() -> rows(customers) == 1);
        CustomerAssociatedContractActivity contracts = open(page, R.id.tv_contract_list, CustomerAssociatedContractActivity.class);
        waitFor(() -> rows(contracts) == 1);
        RemitRecordListActivity remits = open(page, R.id.tv_remit_list, RemitRecordListActivity.class);
        waitFor(() -> rows(remits) == 2);
    }
}

/*
 * Drives the app's home page in Robolectric tests. Each test seeds the server's store, either
 * directly or by posting the same form-encoded func requests the app sends, then logs in as a
 * role, taps a home-page row and follows the started activities. It waits for asynchronous answers
 * before asserting on views, toasts or store records. The helpers share one pattern: open clicks a
 * row in the NewsFragment view, click and page idle the main looper so posted UI work has run, and
 * customer and contract build on post so records get server-assigned ids.
 */
package com.victor.android.oa.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.photopicker.PhotoPagerActivity;
import com.victor.android.oa.ui.activity.CustomerListBirthActivity;
import com.victor.android.oa.ui.activity.CustomerPageDetailsActivity;
import com.victor.android.oa.ui.activity.CustomerRemindTypeActivity;
import com.victor.android.oa.ui.activity.OANewsDetailsActivity;
import com.victor.android.oa.ui.activity.OANewsListActivity;
import com.victor.android.oa.ui.activity.PartnerActivity;
import com.victor.android.oa.ui.activity.RankingActivity;
import com.victor.android.oa.ui.activity.ReportActivity;
import com.victor.android.oa.ui.activity.ReportPageChartActivity;
import com.victor.android.oa.ui.fragment.NewsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The home page (NewsFragment) rows: notices, customer reminders, reports, ranking, partners. */
public class HomeJobsTest extends JobTestBase {

    /** Notice row -> paged list (20 a page, the 21st after scrolling) -> details with a picture -> photo pager. */
    @Test
    public void readNotices() throws Exception {
        for (int i = 1; i <= 20; i++) {
            // Only the twentieth notice gets a one-entry attachment JSON; the rest get an empty
            // array, so the details screen later must show exactly one photo.
            server.store().add("announcements", notice("通知" + i, i == 20 ? "{\"file_name\":\"a.png\",\"file_path\":\"http://x/a.png\"}" : "[]"));
        }
        MainActivity main = login("sale", "sale123");
        // For the sales login the menu list must be empty, and the home page must not contain the
        // tv_added and tv_empty views at all.
        assertTrue(menuShown(main).isEmpty() && main.findViewById(R.id.tv_added) == null && main.findViewById(R.id.tv_empty) == null);
        OANewsListActivity list = open(main, R.id.rl_notice, OANewsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvNews);
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        // Jumping to the last of the 20 rows and then smooth-scrolling to it is what lets the list
        // ask for the next page, which must bring the count to 21.
        rv.scrollToPosition(19);
        rv.smoothScrollToPosition(19);
        waitFor(() -> rv.getAdapter().getItemCount() == 21);
        rv.scrollToPosition(20);
        waitFor(() -> rv.findViewHolderForAdapterPosition(20) != null && rv.findViewHolderForAdapterPosition(20).itemView.findViewById(R.id.tv_item_name) != null);
        // The expected title of the 21st row is not one of the twenty seeded titles, and it
        // carries an unread marker.
        assertEquals("关于启用移动办公系统的通知(未读)", text(rv.findViewHolderForAdapterPosition(20).itemView, R.id.tv_item_name));
        rv.scrollToPosition(0);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        // Row 0 is expected to open the twentieth notice, so the list shows the most recently
        // added notice first.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        OANewsDetailsActivity details = next(list, OANewsDetailsActivity.class);
        waitFor(() -> "通知20".equals(details.<TextView>findViewById(R.id.tvName).getText().toString()));
        GridView photos = details.findViewById(R.id.gvShowPhoto);
        assertEquals(1, photos.getAdapter().getCount());
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.iv_gv_img).performClick();
        assertEquals("http://x/a.png", next(details, PhotoPagerActivity.class).getIntent().getStringArrayListExtra("photos").get(0));
        // Viewing the details must record the reader in the notice's read_uids; uid 2 is also the
        // uid the other tests give the sales user's own customers.
        assertTrue(server.store().find("announcements", "title", "通知20").get("read_uids").toString().contains("2"));
    }

    /** The server is not reachable -> the list stays empty and a toast says why. */
    @Test
    public void noticesWithoutServer() throws Exception {
        MainActivity main = login("sale", "sale123");
        // Stopping the server after login lets login succeed while the list request gets a refused
        // connection.
        server.stop();
        OANewsListActivity list = open(main, R.id.rl_notice, OANewsListActivity.class);
        // String.valueOf turns a missing toast into the text "null", which never matches, so the
        // wait keeps polling until a real toast appears.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("refused"));
        assertEquals(0, list.<RecyclerView>findViewById(R.id.rvNews).getAdapter().getItemCount());
    }

    /** The next page fails -> its loading row goes and the 20 rows stay. */
    @Test
    public void noticesNextPageWithoutServer() throws Exception {
        for (int i = 1; i <= 20; i++) {
            server.store().add("announcements", notice("通知" + i, "[]"));
        }
        OANewsListActivity list = open(login("sale", "sale123"), R.id.rl_notice, OANewsListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvNews);
        waitFor(() -> rv.getAdapter().getItemCount() == 20);
        // Stopping the server only after the first page has loaded makes just the next-page
        // request fail.
        server.stop();
        rv.scrollToPosition(19);
        rv.smoothScrollToPosition(19);
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("refused"));
        // A count of 20 means the loading row added for paging has been removed and no seeded row
        // was lost.
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    /** The three reminder rows list the sales user's customers; only "new customers" rows open the details. */
    @Test
    public void customerReminders() throws Exception {
        // day(n) gives a birthday with the month and day n days from now. Customers with uid 2
        // belong to the sales user, and uid 1 is another user's.
        customer("明天寿星", day(1), "2");
        customer("下月寿星", day(20), "2");
        customer("别人的客户", day(1), "1");
        // Overwriting create_time on the record the store returns moves this customer out of the
        // recently added list. Its birthday, 40 days away, also keeps it out of both birthday
        // lists.
        customer("老客户", day(40), "2").addProperty("create_time", "1717200000"); // added in 2024: not in the 30 days
        CustomerRemindTypeActivity type = open(login("sale", "sale123"), R.id.rl_remind, CustomerRemindTypeActivity.class);
        assertEquals("[明天寿星]", birthList(type, R.id.rlRemindDay).toString());
        // The month list adds the birthday 20 days away but never the other user's customer. Names
        // come back in the order the list shows them.
        assertEquals("[明天寿星, 下月寿星]", birthList(type, R.id.rlRemindMonth).toString());
        click(type, R.id.rlAddedDay);
        CustomerListBirthActivity added = next(type, CustomerListBirthActivity.class);
        RecyclerView rv = added.findViewById(R.id.recyclerView);
        // The added list has two rows, both uid 2 customers with fresh creation times. Row 1 is
        // expected to be the first one created, so newer customers come first.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && rv.findViewHolderForAdapterPosition(1) != null);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        CustomerPageDetailsActivity details = next(added, CustomerPageDetailsActivity.class);
        assertEquals(server.store().find("customers", "name", "明天寿星").get("id").getAsString(),
                details.getIntent().getStringExtra(CustomerPageDetailsActivity.CUSTOMER_ID));
    }

    /** Customer increment for a sales user: "mine" and "all" lines, week / month / year pages. */
    @Test
    public void customerIncrementCharts() throws Exception {
        // The sales user owns two of the three customers, so the "mine" line should end at 2 and
        // the "all" line at 3.
        customer("甲", day(1), "2");
        customer("乙", day(2), "2");
        customer("丙", day(3), "1");
        ReportPageChartActivity chart = reportChart(login("sale", "sale123"), R.id.tv_customer_number);
        View week = page(chart, 0);
        // lastPoint yields -1 while a line has no points, so the wait cannot pass before the chart
        // data arrives.
        waitFor(() -> lastPoint(week, R.id.lineChart) == 2 && lastPoint(week, R.id.lineChartAll) == 3);
        assertEquals(View.VISIBLE, week.findViewById(R.id.lineChart).getVisibility());
        click(chart, R.id.ly_report_of_all);
        assertEquals(View.GONE, week.findViewById(R.id.lineChart).getVisibility());
        assertEquals(View.VISIBLE, week.findViewById(R.id.lineChartAll).getVisibility());
        View month = page(chart, 1);
        assertTabSelected(chart, 1);
        // The month and year pages use a different view id for their "all" line than the week page
        // does.
        waitFor(() -> lastPoint(month, R.id.line_chart_all) == 3);
        View year = page(chart, 2);
        waitFor(() -> lastPoint(year, R.id.line_chart_all) == 3);
        // The year page has one point per month so far this year. Calendar.MONTH is zero-based, so
        // in March (2) three points are expected.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, points(year, R.id.line_chart_all).size());
    }

    /** The chart screen closed before the stand-in answers: the late answers of all six reports reach no view. */
    @Test
    public void customerIncrementClosedBeforeAnswers() throws Exception {
        customer("甲", day(1), "2");
        ReportActivity report = open(login("sale", "sale123"), R.id.rl_report, ReportActivity.class);
        click(report, R.id.tv_customer_number);
        synchronized (server.store()) { // the stand-in cannot answer until the screen is gone
            // The intent the report screen fired is taken from the shadow, so the chart activity
            // is built with the extras a real start would carry, then set up and destroyed in one
            // go.
            org.robolectric.Robolectric.buildActivity(ReportPageChartActivity.class,
                    org.robolectric.Shadows.shadowOf(report).getNextStartedActivity()).setup().destroy();
        }
        // The test makes no assertion of its own after this call.
        waitForAnswers();
    }

    /** Sales volume for the administrator: column chart of contract totals; "mine" is refused with a toast. */
    @Test
    public void salesVolumeAndMineRefusedForAdministrator() throws Exception {
        // The administrator sees every contract, so the last column of the "all" chart should sum
        // both totals: 5000 + 8000 = 13000.
        contract("2", "5000");
        contract("1", "8000");
        ReportPageChartActivity chart = reportChart(login("admin", "admin123"), R.id.tv_sales_volume);
        View week = page(chart, 0);
        // Tapping this view switches the week page from its line chart to the column chart.
        click(week, R.id.tv_column_chart);
        waitFor(() -> week.findViewById(R.id.columnChartAll).getVisibility() == View.VISIBLE);
        ColumnChartView columns = week.findViewById(R.id.columnChartAll);
        List<Column> values = columns.getColumnChartData().getColumns();
        assertEquals(13000f, values.get(values.size() - 1).getValues().get(0).getValue(), 0.1f);
        click(chart, R.id.ly_report_of_mine);
        // Asking for "mine" as administrator must only toast; the column chart stays on screen.
        waitForToast(chart.getString(R.string.no_authority_to_view));
        assertEquals(View.VISIBLE, columns.getVisibility());
    }

    /** Ranking of all time, then this year from the period popup (an old contract drops out). */
    @Test
    public void salesRanking() throws Exception {
        // Over all time, uid 1 has 3000 + 4000 = 7000 and leads uid 2's 5000. The 4000 contract is
        // given an older create_time, so within this year the order flips to 5000 then 3000.
        contract("2", "5000");
        contract("1", "3000");
        contract("1", "4000").addProperty("create_time", "1577836800");
        ReportActivity report = open(login("sale", "sale123"), R.id.rl_report, ReportActivity.class);
        click(report, R.id.tv_ranking_list);
        RankingActivity ranking = next(report, RankingActivity.class);
        assertEquals("筛选|", menuShown(ranking));
        LinearLayout rows = ranking.findViewById(R.id.ll_ranking_list);
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("王总 7000", row(rows, 0));
        ranking.findViewById(R.id.ib_custom).performClick();
        // The period choices live in a popup window, reached through the application's shadow
        // rather than the activity's views.
        ListView periods = org.robolectric.Shadows.shadowOf(ranking.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popup_listview);
        // Position 2 with id 2 picks the third period entry; the title check below confirms it is
        // this year.
        periods.performItemClick(null, 2, 2);
        waitFor(() -> "李销售 5000".equals(row(rows, 0)));
        assertEquals("王总 3000", row(rows, 1));
        assertEquals("本年业绩排行榜", ranking.<TextView>findViewById(R.id.tv_title).getText().toString());
    }

    /** Partner report: each of the four tabs lists the franchisee; tapping a row shows its products. */
    @Test
    public void partnerReport() throws Exception {
        JsonObject partner = new JsonObject();
        partner.addProperty("name", "加盟商");
        partner.addProperty("company_name", "星光加盟公司");
        partner.addProperty("role", "franchisee");
        partner.addProperty("user_status", "2");
        String uid = server.store().add("users", partner).get("id").getAsString();
        // A sale record with hit_price 2500 is tied to the 6000 contract. The 9000 contract is
        // then aged, so every tab must show 6000.00 and 2500.00 and leave it out.
        post("User.Sale.createRecord", "{\"uid\":\"" + uid + "\",\"contract_id\":\"" + contract(uid, "6000").get("id").getAsString()
                + "\",\"hit_price\":\"2500\",\"status\":\"3\"}");
        contract(uid, "9000").addProperty("create_time", "1577836800");
        ReportActivity report = open(login("boss", "boss123"), R.id.rl_report, ReportActivity.class);
        click(report, R.id.tv_partner);
        PartnerActivity partners = next(report, PartnerActivity.class);
        for (int i = 0; i < 4; i++) {
            RecyclerView rv = page(partners, i).findViewById(R.id.recyclerView);
            assertTabSelected(partners, i);
            // rv is declared inside the loop, so each iteration has its own effectively final
            // variable that the lambda may capture.
            waitFor(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
            assertEquals("星光加盟公司", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_customer_name));
            assertEquals("6000.00|2500.00", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_contact_amount)
                    + "|" + text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_amount));
        }
        RecyclerView day = page(partners, 0).findViewById(R.id.recyclerView);
        // Tapping the day tab's row expands its refund area, which repeats the product's contract
        // amount and paid amount.
        day.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> day.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_refund).getVisibility() == View.VISIBLE);
        assertEquals("6000.00|2500.00", text(day.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_product_contact_amount)
                + "|" + text(day.findViewHolderForAdapterPosition(0).itemView, R.id.tv_item_product_amount));
    }

    // ---------------------------------------------------------------- helpers

    private <T extends Activity> T open(MainActivity main, int row, Class<T> type) {
        // Scans every attached fragment and keeps the view of the last NewsFragment found. With
        // none, page stays null and the click below throws.
        View page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                page = f.getView();
            }
        }
        // performClick returns true only when a click listener ran, so the assert also checks that
        // the row is wired.
        assertTrue(page.findViewById(row).performClick());
        return next(main, type);
    }

    /** Only the tab at position shows its title in the selected colour. */
    private static void assertTabSelected(Activity activity, int position) {
        com.victor.android.oa.ui.widget.slidingtabs.SlidingTabLayout tabs = activity.findViewById(R.id.strip);
        // The selected colour is read from the tab at position, then every tab up to the pager's
        // page count is compared. Any other tab with the same colour fails the assert.
        int selected = tabs.getCustomTabView(position).getCurrentTextColor();
        for (int i = 0; i < activity.<android.support.v4.view.ViewPager>findViewById(R.id.pager).getAdapter().getCount(); i++) {
            assertEquals(i == position, tabs.getCustomTabView(i).getCurrentTextColor() == selected);
        }
    }

    private ReportPageChartActivity reportChart(MainActivity main, int row) {
        // Goes from the home page to the report screen, taps the given report row and returns the
        // chart activity it starts.
        ReportActivity report = open(main, R.id.rl_report, ReportActivity.class);
        click(report, row);
        return next(report, ReportPageChartActivity.class);
    }

    private static View page(android.support.v4.app.FragmentActivity activity, int position) {
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.pager);
        // The looper is idled after switching pages so the page's fragment has created its view
        // before getView is read.
        pager.setCurrentItem(position);
        shadowIdle();
        // The cast requires the pager's adapter to be a FragmentPagerAdapter. The result is
        // whatever getView returns on the fragment that getItem hands back.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static void shadowIdle() {
        // Runs every task queued on the main looper, so posted UI updates are done before the
        // caller asserts.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void click(View parent, int id) {
        // As in open, performClick returning true proves a listener handled the click; idling then
        // lets the work it posted run.
        assertTrue(parent.findViewById(id).performClick());
        shadowIdle();
    }

    private List<String> birthList(CustomerRemindTypeActivity type, int row) throws Exception {
        click(type, row);
        CustomerListBirthActivity list = next(type, CustomerListBirthActivity.class);
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        List<String> names = new java.util.ArrayList<>();
        // Waits only until at least one row exists, so every row read below must already have a
        // laid-out view holder.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(text(rv.findViewHolderForAdapterPosition(i).itemView, R.id.tv_customer_name));
        }
        return names;
    }

    private static List<PointValue> points(View page, int chart) {
        LineChartView view = page.findViewById(chart);
        // Reads only the first line of the chart; the charts tested here each draw their series as
        // that line.
        return view.getLineChartData().getLines().get(0).getValues();
    }

    private static float lastPoint(View page, int chart) {
        List<PointValue> values = points(page, chart);
        // -1 is a sentinel no real count reaches, so a wait comparing against 2 or 3 stays false
        // until points exist.
        return values.isEmpty() ? -1 : values.get(values.size() - 1).getY();
    }

    private static String row(LinearLayout rows, int i) {
        // Joins name and value with one space, matching expectations such as a name followed by
        // 7000.
        return text(rows.getChildAt(i), R.id.tv_name) + " " + text(rows.getChildAt(i), R.id.tv_value);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static JsonObject notice(String title, String affix) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("contents", "内容" + title);
        // create_time is whole seconds since the epoch, stored as a string, so all seeded notices
        // share roughly the same time.
        o.addProperty("create_time", String.valueOf(System.currentTimeMillis() / 1000));
        o.addProperty("affix_json", affix);
        return o;
    }

    private static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        // Days are added before the 30 years are removed, so the result keeps the month and day n
        // days from now. Calendar pins a 29 February to the 28th when the earlier year has none.
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        c.add(Calendar.YEAR, -30);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** Creates a customer through the stand-in's own create func, as the app's customer forms do. */
    private JsonObject customer(String name, String birthday, String uid) throws Exception {
        // The JSON is built by concatenation, so names and dates must not contain quotes. The
        // mobile number ends in the uid, so customers of one uid share it.
        post("User.Sale.createCustome", "{\"name\":\"" + name + "\",\"birthday\":\"" + birthday + "\",\"uid\":\"" + uid
                + "\",\"mobile\":\"1390000000" + uid + "\",\"user_status\":\"1\",\"gender\":\"男\"}");
        // Looks the customer up by name, so each test keeps its customer names distinct.
        return server.store().find("customers", "name", name);
    }

    private JsonObject contract(String uid, String total) throws Exception {
        // Each contract gets its own customer named after its total, so one test never uses the
        // same total twice.
        JsonObject customer = customer("客户" + total, "1990-01-01", uid);
        post("User.Sale.createContract", "{\"uid\":\"" + uid + "\",\"custome_id\":\"" + customer.get("id").getAsString()
                + "\",\"product_id\":\"1\",\"total_price\":\"" + total + "\"}"); // as the contract form sends it
        List<JsonObject> contracts = server.store().list("contracts");
        // Returns the last contract in the store's list, which relies on the list keeping creation
        // order.
        return contracts.get(contracts.size() - 1);
    }

    private void post(String func, String params) throws Exception {
        // Every call goes to the server's base URL; the func field, not the path, picks the
        // operation.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl()).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            // The body holds the form fields func, signKey and params, with the JSON params
            // URL-encoded as UTF-8.
            out.write(("func=" + func + "&signKey=x&params=" + URLEncoder.encode(params, "UTF-8")).getBytes("UTF-8"));
        }
        // Anything but HTTP 200 fails the test at once, before later steps can depend on a record
        // that was never created.
        assertEquals(HttpURLConnection.HTTP_OK, connection.getResponseCode());
        connection.getInputStream().close();
    }
}

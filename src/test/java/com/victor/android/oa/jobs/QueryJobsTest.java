package com.victor.android.oa.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.ui.activity.EnrollAlreadyCustomerListActivity;
import com.victor.android.oa.ui.activity.EnrollClassDetailsActivity;
import com.victor.android.oa.ui.activity.EnrollCustomerDetailsActivity;
import com.victor.android.oa.ui.activity.EnrollListActivity;
import com.victor.android.oa.ui.activity.EnrollSelectCustomerActivity;
import com.victor.android.oa.ui.fragment.EnrollClassListFragment;
import com.victor.android.oa.ui.fragment.EnrollCustomerListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24-33: the query page (tab 2, QueryFragment's grid) and the screens behind its tiles. */
public class QueryJobsTest extends JobTestBase {

    // ---------------------------------------------------------------- job 24, 25: enrolment

    @Test
    public void enrolmentRecordsByClassAndCustomer() throws Exception {
        String a = customer("周一鸣"), b = customer("吴二妹");
        post("User.Alliance.createEnroll", "{\"uid\":\"2\",\"class_id\":\"1\",\"customer_list\":[\"" + a + "\",\"" + b + "\"]}");
        EnrollListActivity list = tile(login("sale", "sale123"), "报名记录", EnrollListActivity.class);
        RecyclerView classes = fragment(list, EnrollClassListFragment.class).getView().findViewById(R.id.rvClass);
        waitForRows(classes, 2);
        type(fragment(list, EnrollClassListFragment.class).getView(), R.id.etSearch, "总裁");
        waitFor(() -> classes.getAdapter().getItemCount() == 1 && rowText(classes, 0).contains("企业总裁班第一期"));
        type(fragment(list, EnrollClassListFragment.class).getView(), R.id.etSearch, "");
        waitFor(() -> rowText(classes, 0).contains("2024春季青少年领袖营"));
        clickRow(classes, 0);
        EnrollClassDetailsActivity details = next(list, EnrollClassDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_registered_count).equals(details.getString(R.string.enroll_people_count, "2")));
        click(details, R.id.rl_registered_count);
        EnrollAlreadyCustomerListActivity enrolled = next(details, EnrollAlreadyCustomerListActivity.class);
        RecyclerView names = enrolled.findViewById(R.id.rv_customer);
        waitForRows(names, 2);
        assertTrue(rowText(names, 0).contains("吴二妹") && rowText(names, 1).contains("周一鸣"));
        RecyclerView byCustomer = fragment(list, EnrollCustomerListFragment.class).getView().findViewById(R.id.rvCustomer);
        waitForRows(byCustomer, 2);
        clickRow(byCustomer, 1);
        EnrollCustomerDetailsActivity one = next(list, EnrollCustomerDetailsActivity.class);
        waitForRows(one.findViewById(R.id.rv_customer), 1);
        assertTrue(rowText(one.findViewById(R.id.rv_customer), 0).contains("2024春季青少年领袖营"));
    }

    @Test
    public void enrolCustomersIntoAClass() throws Exception {
        customer("郑三"); customer("王四"); customer("冯五");
        EnrollAlreadyCustomerListActivity enrolled = enrolledOfClass2(login("sale", "sale123"));
        shadowOf(enrolled).clickMenuItem(R.id.action_enroll);
        EnrollSelectCustomerActivity select = waitForNext(enrolled, EnrollSelectCustomerActivity.class);
        RecyclerView rows = select.findViewById(R.id.rv_members);
        waitForRows(rows, 3);
        click(select, R.id.btn_submit);
        waitForToast(select.getString(R.string.activity_enroll_select_customer_empty_selected));
        clickRow(rows, 0);
        clickRow(rows, 2);
        click(select, R.id.btn_submit);
        waitFor(select::isFinishing);
        assertEquals(2, server.store().list("enrolls").size());
        shadowOf(enrolled).receiveResult(shadowOf(enrolled).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        RecyclerView names = enrolled.findViewById(R.id.rv_customer);
        waitForRows(names, 2);
        assertTrue(rowText(names, 0).contains("冯五") || rowText(names, 1).contains("冯五"));
    }

    @Test
    public void enrolRefusedForAnAdministrator() throws Exception {
        EnrollAlreadyCustomerListActivity enrolled = enrolledOfClass2(login("admin", "admin123"));
        shadowOf(enrolled).clickMenuItem(R.id.action_enroll);
        assertEquals(enrolled.getString(R.string.current_user_type_can_not_operate), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(enrolled).getNextStartedActivity());
    }

    /** The enrolled customers of class 2, reached as a user does: tile, class row, people count. */
    private EnrollAlreadyCustomerListActivity enrolledOfClass2(MainActivity main) throws Exception {
        EnrollListActivity list = tile(main, "报名记录", EnrollListActivity.class);
        RecyclerView classes = fragment(list, EnrollClassListFragment.class).getView().findViewById(R.id.rvClass);
        waitForRows(classes, 2);
        clickRow(classes, 1);
        EnrollClassDetailsActivity details = next(list, EnrollClassDetailsActivity.class);
        waitFor(() -> !text(details, R.id.tv_teacher).isEmpty());
        click(details, R.id.rl_registered_count);
        return next(details, EnrollAlreadyCustomerListActivity.class);
    }

    // ---------------------------------------------------------------- job 32

    @Test
    public void meetingAndDuplicateCheckRefusedForEveryRole() throws Exception {
        MainActivity main = login("boss", "boss123");
        clickTile(main, "会务记录");
        assertEquals(main.getString(R.string.no_permit), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs-in user's query grid: taps the tile with this title and returns the screen it opens. */
    private <T extends Activity> T tile(MainActivity main, String title, Class<T> type) throws Exception {
        clickTile(main, title);
        return next(main, type);
    }

    private static void clickTile(MainActivity main, String title) {
        GridView grid = main.findViewById(R.id.gv_query);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (allText(grid.getAdapter().getView(i, null, grid)).contains(title + "|")) {
                grid.performItemClick(null, i, i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no fragment " + type);
    }

    private <T extends Activity> T waitForNext(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForRows(RecyclerView rows, int count) throws Exception {
        waitFor(() -> rows.getAdapter().getItemCount() == count && rows.findViewHolderForAdapterPosition(count - 1) != null);
    }

    private static void clickRow(RecyclerView rows, int position) throws Exception {
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** All text a list row shows, joined. */
    private static String rowText(RecyclerView rows, int position) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : allText(holder.itemView);
    }

    private static String allText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** A customer of the sales user, stored through the stand-in; answers its id. */
    private String customer(String name) throws Exception {
        return post("User.Sale.createCustome", "{\"uid\":\"2\",\"name\":\"" + name + "\",\"custome_name\":\"" + name
                + "\",\"mobile\":\"1380000" + Math.abs(name.hashCode() % 10000) + "\",\"user_status\":\"1\"}")
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** Prepares data the way another user's app would: one func posted to the stand-in. */
    private JsonObject post(String func, String params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl()).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("func=" + URLEncoder.encode(func, "UTF-8") + "&params=" + URLEncoder.encode(params, "UTF-8")).getBytes("UTF-8"));
        }
        return new JsonParser().parse(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
    }
}

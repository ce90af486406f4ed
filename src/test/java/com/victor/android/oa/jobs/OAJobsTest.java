/*
 * Drives the app's OA tab end to end under Robolectric. Each test logs in as a user, taps a row or
 * grid tile of OAFragment, walks through forms and their picker screens, and then checks both what
 * the screens show and what the server's store now holds. The helpers are layered: oa opens the
 * tab, open and tile start a screen from it, pick, edit and region fill one form row each by
 * driving its dialog or child screen, and returnResult carries a finished child screen's result
 * back to its caller. Tests also seed data straight through serve and file, or change stored
 * records in place through order and server.store(), so the screens load a prepared state. Most
 * steps idle the main looper after a click, so queued work runs before the next view lookup.
 */
package com.victor.android.oa.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.ui.activity.*;
import com.victor.android.oa.ui.fragment.OAFragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.victor.android.oa.model.Config;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.ui.fragment.OAApprovalAlreadyFragment;
import com.victor.android.oa.ui.fragment.OAApprovalForMeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Tab 3 "OA": OAFragment's grid and rows. */
public class OAJobsTest extends JobTestBase {

    /** Logs in (password = name + "123") and shows the OA tab. */
    private OAFragment oa(String user) throws Exception {
        // The password is the user name with "123" appended, so oa("sale") logs in with "sale123".
        MainActivity main = login(user, user + "123");
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Finds the fragment by type among those attached. If no OAFragment is attached, get()
        // throws and the test fails here.
        OAFragment page = (OAFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OAFragment).findFirst().get();
        // The page's view may not exist right after the pager switches, and every caller
        // dereferences getView(), so this waits for it first.
        waitFor(() -> page.getView() != null);
        return page;
    }

    /** Taps the OA page's row or tile (by its title) and returns the screen it opens. */
    private static <T extends Activity> T open(OAFragment page, int row, Class<T> type) {
        // performClick returns true only when a click listener handled the tap, so a row with no
        // listener fails here. The fragment's host activity is passed on because it is the one
        // that records the start.
        assertTrue(page.getView().findViewById(row).performClick());
        return next(page.getActivity(), type);
    }

    /**
     * Finds a grid tile by its visible text rather than by position, taps it, and returns the
     * screen it opens.
     */
    private static <T extends Activity> T tile(OAFragment page, String title, Class<T> type) {
        GridView grid = page.getView().findViewById(R.id.gv_oa);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each tile's view is built fresh from the adapter with no recycled view, then
            // flattened by text(). Since every TextView there ends in "|", searching for title +
            // "|" matches a TextView whose text ends with the title. For example, "报销" matches a
            // tile that shows "报销|". The first matching tile wins.
            if (text(grid.getAdapter().getView(i, null, grid)).contains(title + "|")) {
                // There is no real tile view to pass, so the view is null and the position doubles
                // as the item id.
                grid.performItemClick(null, i, i);
                // Runs the item listener's queued work so the started activity is recorded before
                // next() looks for it.
                shadowOf(getMainLooper()).idle();
                // A null type lets a caller tap a tile without expecting a new screen.
                return type == null ? null : next(page.getActivity(), type);
            }
        }
        // Reached when no tile carries the title; the message names the missing title.
        throw new AssertionError("no tile " + title);
    }

    /**
     * Flattens a view tree depth-first into one string. Each TextView, including EditText and
     * Button, contributes its text followed by "|". For example, a row holding TextViews "A" and
     * "B" gives "A|B|", and an empty TextView gives "|".
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        // The instanceof test is in the loop condition, so a view that is neither a TextView nor a
        // ViewGroup contributes "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** Taps a time row and confirms "yyyy-MM-dd HH:mm" in its DateDialog. */
    private static void pick(Activity activity, int row, String time) {
        // The click is expected to show the row's date dialog, which the next line takes as the
        // latest dialog shown.
        click(activity, row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Splitting on hyphen, space or colon turns "yyyy-MM-dd HH:mm" into five parts: year,
        // month, day, hour and minute. The month is lowered by one on the next line because
        // DatePicker months are zero-based, so "03" becomes 2.
        String[] d = time.split("[- :]");
        ((DatePicker) dialog.findViewById(R.id.datePicker)).updateDate(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]));
        // Hour and minute are set separately; the values come from parts 3 and 4 of the split
        // string.
        TimePicker tp = dialog.findViewById(R.id.timePicker);
        tp.setCurrentHour(Integer.parseInt(d[3]));
        tp.setCurrentMinute(Integer.parseInt(d[4]));
        // Confirming the dialog writes the chosen time into the form row.
        dialog.findViewById(R.id.btn_submit).performClick();
        // Runs the dialog's callbacks, including any validation toast such as the end-before-start
        // one.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Submits reach the server off the main thread, so this waits until a start is recorded.
     * peekNextStartedActivity leaves the start in place so that next() can consume it.
     */
    private static <T extends Activity> T waitForNext(Activity from, Class<T> type) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /**
     * Waits until the list shows exactly count rows and the last of them has a bound view holder.
     * That way clickRow can reach any of the rows.
     */
    private static void waitForRows(RecyclerView rows, int count) throws Exception {
        try {
            waitFor(() -> {
                // Lays the screen out on every poll, because RecyclerView binds view holders only
                // during layout.
                layout(rows.getRootView());
                // With count 0 there is no last row, so only the item count is checked.
                return rows.getAdapter() != null && rows.getAdapter().getItemCount() == count
                        && (count == 0 || rows.findViewHolderForAdapterPosition(count - 1) != null);
            });
        } catch (AssertionError e) {
            // Rethrows with the current item count (-1 when no adapter is set yet), the latest
            // toast and all text on screen, to show why the rows never arrived.
            throw new AssertionError("rows: " + (rows.getAdapter() == null ? -1 : rows.getAdapter().getItemCount())
                    + ", toast: " + ShadowToast.getTextOfLatestToast() + ", shown: " + text(rows.getRootView()));
        }
    }

    /** Lays the screen out on a tall window, so every row of a short list has its view. */
    private static void layout(View root) {
        // Measures at an exact 1080 by 2400 pixels, whatever the shadow window size, so short
        // lists lay out every row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2400);
    }

    /**
     * Taps the row at an adapter position after laying out, so its view holder exists. Without a
     * bound holder, findViewHolderForAdapterPosition returns null and the tap throws.
     */
    private static void clickRow(RecyclerView rows, int position) {
        layout(rows.getRootView());
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void returnResult(Activity callee, Activity caller) {
        // setResult is delivered only when the screen finishes, so the callee must already be
        // finishing here.
        assertTrue(callee.isFinishing());
        // Feeds the caller's onActivityResult with the callee's own starting intent (which matches
        // the request), its result code and its result data.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** Taps a row that opens CustomerAddedEditActivity, types the value there and saves it back. */
    private static void edit(Activity form, int row, String value) {
        // Each such row opens the editor screen, and the typed value comes back through the result
        // that the save menu sets.
        click(form, row);
        CustomerAddedEditActivity editor = next(form, CustomerAddedEditActivity.class);
        type(editor, R.id.etAddedEdit, value);
        // Saving from the menu finishes the editor, which returnResult requires.
        shadowOf(editor).clickMenuItem(R.id.action_save);
        returnResult(editor, form);
    }

    /** Taps the region row and answers as ProvinceListActivity (AMap district search) does. */
    private static void region(Activity form, int row, String province, String city, String district) {
        // Only ProvinceListActivity's result is played here; the picker screen itself is never
        // created.
        click(form, row);
        // getNextStartedActivity consumes the recorded start, so a later next() on this form does
        // not pick up the picker intent.
        Intent picker = shadowOf(form).getNextStartedActivity();
        assertEquals(ProvinceListActivity.class.getName(), picker.getComponent().getClassName());
        ProvinceCityDistrictData place = new ProvinceCityDistrictData();
        place.setProvince(province);
        place.setCity(city);
        place.setDistrict(district);
        // The form reads the place from the "resultProvince" extra of an OK result.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("resultProvince", place));
    }

    /** Files an application for the sales user straight at the stand-in (the data a job starts from). */
    private String file(String uid, String func, String params) throws Exception {
        // Builds the request body by prefixing uid to the caller's key-value pairs. For example,
        // uid "2" with LEAVE gives {"uid":"2","leave_type":...}, so params must be bare pairs
        // without braces. Returns data.id from the reply.
        return serve(func, "{\"uid\":\"" + uid + "\"," + params + "}").getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Tests change the returned object in place to alter what the server later serves, for example
     * copy_uids or order_status.
     */
    private JsonObject order(String id) {
        return server.store().byId("orders", id);
    }

    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        // Takes the first attached fragment of the given type; get() fails the test when there is
        // none.
        return type.cast(activity.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static RecyclerView list(Fragment page) {
        // Both approval pages use the same list id, so the lookup is scoped to the given
        // fragment's own view.
        return page.getView().findViewById(R.id.rv_approval);
    }

    private static String shown(Activity activity, int id) {
        // Views found this way end in "|", so an empty TextView reads as "|".
        return text(activity.findViewById(id));
    }

    /** Leave row -> type -> form (checks) -> details of the stored application. */
    @Test
    public void applyForLeave() throws Exception {
        OAFragment page = oa("sale");
        OALeaveTypeActivity types = open(page, R.id.ll_leave, OALeaveTypeActivity.class);
        ((ViewGroup) types.findViewById(R.id.llLeaveType)).getChildAt(1).performClick();
        // The child tapped above is index 1 of the type list, which the stored leave_type checked
        // below shows to be the sick-leave type.
        OALeaveActivity form = next(types, OALeaveActivity.class);
        // An empty form is refused first for its missing times, then after the times are picked
        // for its missing reason.
        click(form, R.id.btn_submit);
        waitForToast(form.getString(R.string.LEAVE_START_END_EMPTY));
        pick(form, R.id.rl_start_time, "2031-03-02 09:00");
        pick(form, R.id.rl_end_time, "2031-03-03 18:00");
        click(form, R.id.btn_submit);
        waitForToast(form.getString(R.string.LEAVE_NO_REASON));
        type(form, R.id.et_reason, "看病");
        click(form, R.id.btn_submit);
        // The successful submit starts the details screen once the server answers.
        OALeaveDetailsActivity details = waitForNext(form, OALeaveDetailsActivity.class);
        // This is the only application filed in the test, so it is at index 0.
        JsonObject order = server.store().list("orders").get(0);
        assertEquals("病假", order.get("leave_type").getAsString());
        // The start time is stored in the same "yyyy-MM-dd HH:mm" form that pick entered.
        assertEquals("2031-03-02 09:00", order.get("start_time").getAsString());
        waitFor(() -> text(details.findViewById(R.id.llDetails)).contains("看病|"));
        // The applicant's own details screen offers a recall.
        assertEquals(View.VISIBLE, details.findViewById(R.id.btnRecall).getVisibility());
    }

    /**
     * Both constants are bare JSON pairs without braces, in the shape that file() expects.
     */
    private static final String LEAVE = "\"leave_type\":\"事假\",\"start_time\":\"2031-01-05 09:00\",\"end_time\":\"2031-01-05 18:00\",\"reason\":\"搬家\"";
    private static final String OVERTIME = "\"start_time\":\"2031-01-06 18:00\",\"end_time\":\"2031-01-06 21:00\",\"reason\":\"上线\"";

    /** Approval tile -> hub -> started by me (a row opens its detail screen) / copied to me (read only). */
    @Test
    public void approvalHubListsMyAndCopiedApplications() throws Exception {
        // Two applications by uid 2, whose rows should appear under "started by me".
        file("2", "OA.Template.setVacate", LEAVE);
        file("2", "OA.Template.setOvertime", OVERTIME);
        // This application belongs to uid 1; adding uid 2 to its copy_uids in the store makes it
        // show in the second user's copied list.
        String copied = file("1", "OA.Template.setOvertime", "\"start_time\":\"2031-01-07 18:00\",\"end_time\":\"2031-01-07 20:00\",\"reason\":\"盘点\"");
        com.google.gson.JsonArray to = new com.google.gson.JsonArray();
        to.add("2");
        order(copied).add("copy_uids", to);
        OAApprovalActivity hub = tile(oa("sale"), "审批", OAApprovalActivity.class);
        click(hub, R.id.rl_approval_my_start);
        OAMyStartApprovalActivity mine = next(hub, OAMyStartApprovalActivity.class);
        RecyclerView rows = mine.findViewById(R.id.rv_start_approval);
        // Waits for the two applications filed by uid 2.
        waitForRows(rows, 2);
        // Row 1 opens the leave details, so the overtime filed after it sits at row 0.
        clickRow(rows, 1);
        OALeaveDetailsActivity leave = next(mine, OALeaveDetailsActivity.class);
        waitFor(() -> text(leave.findViewById(R.id.llDetails)).contains("搬家|"));
        assertEquals(View.VISIBLE, leave.findViewById(R.id.btnRecall).getVisibility());
        // The hub stays alive behind the opened screens, so its second row can still be tapped.
        click(hub, R.id.rl_approval_copy_to);
        OACopyApprovalActivity copies = next(hub, OACopyApprovalActivity.class);
        RecyclerView copyRows = copies.findViewById(R.id.rv_copy_approval);
        // Only the application that lists uid 2 in copy_uids is expected here.
        waitForRows(copyRows, 1);
        assertEquals("王总的加班申请", ((TextView) copyRows.getChildAt(0).findViewById(R.id.tv_approval_title)).getText().toString());
        clickRow(copyRows, 0);
        OAOvertimeDetailsActivity overtime = next(copies, OAOvertimeDetailsActivity.class);
        waitFor(() -> text(overtime.findViewById(R.id.llDetails)).contains("盘点|"));
        // A copied application's details hide the whole button bar, so it is read only.
        assertEquals(View.GONE, overtime.findViewById(R.id.llBtn).getVisibility());
    }

    /** The approver's two pages, the type popup, a row's detail screen, agree -> the row moves to "done". */
    @Test
    public void approverFiltersByTypeAndAgrees() throws Exception {
        // Keeps the leave's id, because agreeing to it is checked against the store.
        String leave = file("2", "OA.Template.setVacate", LEAVE);
        file("2", "OA.Template.setOvertime", OVERTIME);
        file("2", "OA.Template.setEvection", "\"start_time\":\"2031-02-01 08:00\",\"end_time\":\"2031-02-02 20:00\",\"reason\":\"拜访\"");
        // The approver sees both pages inside one activity, each page a fragment with its own
        // list.
        OAApprovalForMeActivity forMe = open(oa("boss"), R.id.ll_approve, OAApprovalForMeActivity.class);
        RecyclerView waiting = list(fragment(forMe, OAApprovalForMeFragment.class));
        RecyclerView done = list(fragment(forMe, OAApprovalAlreadyFragment.class));
        // All three pending applications start out waiting, and nothing is done yet.
        waitForRows(waiting, 3);
        waitFor(() -> done.getAdapter().getItemCount() == 0);
        // The channel control opens a popup list of application types.
        click(forMe, R.id.channel);
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.channel_listview);
        // Item 1 of the popup narrows the waiting list to the one leave application.
        types.performItemClick(null, 1, 1);
        waitForRows(waiting, 1);
        clickRow(waiting, 0);
        OALeaveDetailsActivity details = next(forMe, OALeaveDetailsActivity.class);
        // The agree button appears only after the details have loaded.
        waitFor(() -> details.findViewById(R.id.btnAgree).getVisibility() == View.VISIBLE);
        assertTrue(text(details.findViewById(R.id.llDetails)).contains("事假|"));
        click(details, R.id.btnAgree);
        waitFor(details::isFinishing);
        // Agreeing sets the stored status to "2"; the other tests see "3" after a refusal and "5"
        // after a recall.
        assertEquals("2", order(leave).get("order_status").getAsString());
        // Handing the result back makes the approver screen reload its lists.
        returnResult(details, forMe);
        waitForRows(done, 1);
        // The filter still holds, so with the leave done the waiting list is empty.
        assertEquals(0, waiting.getAdapter().getItemCount());
        // Two expense claims are filed while the approver screen is open; they show after the next
        // filter change.
        file("2", "OA.OAContract.setExpenseAccount", "\"money\":\"300\",\"content\":\"打印纸\"");
        file("2", "OA.OAContract.setExpenseAccountEvection", "\"money\":\"900\",\"content\":\"高铁票\"");
        click(forMe, R.id.channel);
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.channel_listview)).performItemClick(null, 6, 6); // 报销: both expense claims
        // Both claims appear under the single expense type.
        waitForRows(waiting, 2);
    }

    /** An operation application (type picked, reason) -> its details -> recalled; another refused by the boss. */
    @Test
    public void operationApplicationRecalledOrRefused() throws Exception {
        // The tile is found by its visible title, "操作申请".
        OAApplicationActivity form = tile(oa("sale"), "操作申请", OAApplicationActivity.class);
        click(form, R.id.rlOaApplicationType);
        NormalSelectActivity kinds = next(form, NormalSelectActivity.class);
        RecyclerView rows = kinds.findViewById(R.id.rv_normal);
        // The kind picker offers four entries; row 1 is the one shown below as "物品领用".
        waitForRows(rows, 4);
        clickRow(rows, 1);
        returnResult(kinds, form);
        // The trailing "|" comes from text(), not from the view.
        assertEquals("物品领用|", shown(form, R.id.tvOaApplicationType));
        type(form, R.id.etReason, "领两台电脑");
        click(form, R.id.btnSubmit);
        OAApplicationDetailsActivity mine = waitForNext(form, OAApplicationDetailsActivity.class);
        // The application just submitted is the only stored order.
        String id = server.store().list("orders").get(0).get("id").getAsString();
        // Waiting for the recall button ensures the details have loaded before they are read.
        waitFor(() -> mine.findViewById(R.id.btnRecall).getVisibility() == View.VISIBLE);
        waitFor(() -> shown(mine, R.id.tvApplicationDetails).contains("领两台电脑"));
        // isShown also checks ancestors, so a button inside a hidden bar counts as not shown.
        assertTrue(!mine.findViewById(R.id.btnAgree).isShown() && !mine.findViewById(R.id.btnRefused).isShown());
        click(mine, R.id.btnRecall);
        waitFor(mine::isFinishing);
        // A recall sets the stored status to "5".
        assertEquals("5", order(id).get("order_status").getAsString());
        // A second application is filed directly with its type already set, so the boss has one to
        // refuse.
        String other = file("2", "OA.Template.setOperation", "\"type\":\"用章申请\",\"reason\":\"盖合同章\"");
        OAApprovalForMeActivity forMe = open(oa("boss"), R.id.ll_approve, OAApprovalForMeActivity.class);
        RecyclerView waiting = list(fragment(forMe, OAApprovalForMeFragment.class));
        // The recalled application does not count as waiting, so only the new one is listed.
        waitForRows(waiting, 1);
        clickRow(waiting, 0);
        OAApplicationDetailsActivity details = next(forMe, OAApplicationDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.btnRefused).getVisibility() == View.VISIBLE);
        // The approver is offered neither the applicant's recall nor the reminder button.
        assertTrue(!details.findViewById(R.id.btnRecall).isShown() && !details.findViewById(R.id.btnRemindApproval).isShown());
        click(details, R.id.btnRefused);
        waitFor(details::isFinishing);
        // A refusal sets the stored status to "3".
        assertEquals("3", order(other).get("order_status").getAsString());
        returnResult(details, forMe);
        RecyclerView done = list(fragment(forMe, OAApprovalAlreadyFragment.class));
        // The refused application moves to the done page.
        waitForRows(done, 1);
        clickRow(done, 0);
        OAApplicationDetailsActivity decided = next(forMe, OAApplicationDetailsActivity.class);
        waitFor(() -> shown(decided, R.id.tvApplicationType).contains("用章申请"));
        // A decided application offers no agree and no recall.
        assertTrue(!decided.findViewById(R.id.btnAgree).isShown() && !decided.findViewById(R.id.btnRecall).isShown());
    }

    /** Business row -> type -> ordinary trip form (its check) -> details. */
    @Test
    public void applyForBusinessTrip() throws Exception {
        // The business row opens a type screen before any form.
        OABusinessTripTypeActivity kinds = open(oa("sale"), R.id.ll_business_travel, OABusinessTripTypeActivity.class);
        click(kinds, R.id.rlBusinessTripNormal);
        OABusinessTripActivity form = next(kinds, OABusinessTripActivity.class);
        type(form, R.id.et_reason, "拜访客户");
        pick(form, R.id.rl_start_time, "2031-04-01 08:00");
        pick(form, R.id.rl_end_time, "2031-04-03 20:00");
        edit(form, R.id.rl_customer_name, "周总");
        // Submitting before the location and the other customer rows are set brings up a toast.
        click(form, R.id.btn_submit);
        waitForToast(form.getString(R.string.please_input_other_business));
        region(form, R.id.rl_location, "广东省", "深圳市", "南山区");
        // The contact and address rows are filled through the same editor screen as the customer
        // name.
        edit(form, R.id.rl_customer_contact, "13800001111");
        edit(form, R.id.rl_customer_address, "科技园");
        click(form, R.id.btn_submit);
        OABusinessTripDetailsActivity details = waitForNext(form, OABusinessTripDetailsActivity.class);
        // An ordinary trip is stored with order_type "2".
        assertEquals("2", server.store().list("orders").get(0).get("order_type").getAsString());
        // The details show province, city and district joined without separators.
        waitFor(() -> text(details.findViewById(R.id.llDetails)).contains("广东省深圳市南山区|"));
        assertTrue(text(details.findViewById(R.id.llDetails)).contains("周总|"));
    }

    /** Business row -> type -> trip with lessons: product, place, three periods, meeting and service people. */
    @Test
    public void applyForBusinessLesson() throws Exception {
        OABusinessTripTypeActivity kinds = open(oa("sale"), R.id.ll_business_travel, OABusinessTripTypeActivity.class);
        click(kinds, R.id.rlBusinessTripLesson);
        OABusinessLessonActivity form = next(kinds, OABusinessLessonActivity.class);
        // An empty lesson form is refused with a toast before any row is filled.
        click(form, R.id.btn_submit);
        waitForToast(form.getString(R.string.oa_business_set_data));
        click(form, R.id.rl_lesson);
        ProductListActivity products = next(form, ProductListActivity.class);
        // The product list offers four products; row 1 becomes the lesson.
        waitForRows(products.findViewById(R.id.rv_product), 4);
        clickRow(products.findViewById(R.id.rv_product), 1);
        returnResult(products, form);
        region(form, R.id.rl_location, "浙江省", "杭州市", "西湖区");
        // Each row of this table holds a period's start row, end row and duration row. The loop
        // below gives all three periods the same times.
        int[][] periods = {{R.id.rl_lesson_start_time, R.id.rl_lesson_end_time, R.id.rl_lesson_duration},
                {R.id.rl_meeting_start_time, R.id.rl_meeting_end_time, R.id.rl_meeting_duration},
                {R.id.rl_service_start_time, R.id.rl_service_end_time, R.id.rl_service_duration}};
        for (int[] p : periods) {
            pick(form, p[0], "2031-05-01 09:00");
            pick(form, p[1], "2031-05-02 17:00");
            // The duration is typed through the editor screen, like the other free-text rows.
            edit(form, p[2], "2");
        }
        click(form, R.id.rl_meeting);
        OABusinessMeetingPersonActivity meeting = next(form, OABusinessMeetingPersonActivity.class);
        RecyclerView people = meeting.findViewById(R.id.rv_meeting);
        waitForRows(people, 4);
        // Rows 0 and 2 are both selected, which the two conference_staff entries checked below
        // reflect.
        clickRow(people, 0);
        clickRow(people, 2);
        // The selection comes back only after the confirm menu item finishes the screen.
        shadowOf(meeting).clickMenuItem(R.id.action_sure);
        returnResult(meeting, form);
        click(form, R.id.rl_service);
        OABusinessServicePersonActivity service = next(form, OABusinessServicePersonActivity.class);
        waitForRows(service.findViewById(R.id.rv_meeting), 4);
        // A single service person is picked, which gives the one hashslinger entry below.
        clickRow(service.findViewById(R.id.rv_meeting), 3);
        // This screen confirms through a different menu item than the meeting screen.
        shadowOf(service).clickMenuItem(R.id.action_finish);
        returnResult(service, form);
        type(form, R.id.et_reason, "总裁班开课");
        click(form, R.id.btn_submit);
        OABusinessLessonDetailsActivity details = waitForNext(form, OABusinessLessonDetailsActivity.class);
        JsonObject order = server.store().list("orders").get(0);
        // Two meeting people and one service person were picked above.
        assertEquals(2, order.getAsJsonArray("conference_staff").size());
        assertEquals(1, order.getAsJsonArray("hashslinger").size());
        waitFor(() -> text(details.findViewById(R.id.llDetails)).contains("总裁班开课|"));
    }

    /** Connects the device to a Wi-Fi access point and stores the server's config, as the splash does. */
    private void wifi(String bssid) throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The clock screen reads the phone state and location, so both permissions are granted
        // first.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        // Reports an active Wi-Fi connection, so the screen goes on to read the Wi-Fi info.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setBSSID(bssid);
        // Android reports SSIDs wrapped in double quotes, so the quotes are part of the value
        // here.
        shadowOf(info).setSSID("\"VictorOffice\"");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // Fetches the config from the server and saves it, so the clock screen finds it stored.
        new Gson().fromJson(serve("AppSystem.AppSystem.getConfig", "{}").get("data"), Config.class).saveConfig();
    }

    /** Clock in on the office Wi-Fi, the 15 s pause, then fix the last record. */
    @Test
    public void clockInAtTheOfficeAndFixTheLastRecord() throws Exception {
        // This BSSID is the same mac that the clock records created by serve use, so the device
        // counts as on the office network.
        wifi("02:00:00:00:00:00");
        OAClockActivity clock = tile(oa("sale"), "考勤", OAClockActivity.class);
        // The clock button shows once the screen has checked the network.
        waitFor(() -> clock.findViewById(R.id.rl_clock).getVisibility() == View.VISIBLE);
        // The time text sits inside the clock button itself.
        assertEquals(clock.findViewById(R.id.rl_clock), clock.findViewById(R.id.tvTime).getParent());
        click(clock, R.id.rl_clock);
        ViewGroup records = clock.findViewById(R.id.layout_clock_record);
        // One tap on the office network creates exactly one record.
        waitFor(() -> records.getChildCount() == 1);
        JsonObject sign = server.store().list("signs").get(0);
        // The stored address is the SSID without the quotes that Android adds.
        assertEquals("VictorOffice", sign.get("sign_address").getAsString());
        assertTrue(text(records).contains("正常|"));
        // A second tap right after the first is refused with the click_delay toast.
        click(clock, R.id.rl_clock);
        waitForToast(clock.getString(R.string.click_delay));
        // Marks the stored record with an odd time, so an update to it can be detected.
        sign.addProperty("sign_time", "1000");
        records.getChildAt(0).findViewById(R.id.tv_clock_delete).performClick();
        // Confirms the fix in the dialog that the delete control opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neutral).performClick();
        // The record's time has been rewritten, and the count check below shows it was updated in
        // place rather than added.
        waitFor(() -> !"1000".equals(sign.get("sign_time").getAsString()));
        assertEquals(1, server.store().list("signs").size());
    }

    /** Away from the office the address comes from AMap; 448 asks again and files an exception; 4 records at most. */
    @Test
    public void clockOutsideTheOfficeAsksAgainAndStopsAtFour() throws Exception {
        // Three office records are created before the screen opens, so it starts with three.
        for (int i = 0; i < 3; i++) {
            serve("OA.Sign.createSign", "{\"uid\":\"2\",\"mac\":\"02:00:00:00:00:00\",\"sign_address\":\"VictorOffice\"}");
        }
        // A BSSID that differs from the office mac, so the device is away from the office.
        wifi("aa:bb:cc:dd:ee:ff");
        OAClockActivity clock = tile(oa("sale"), "考勤", OAClockActivity.class);
        ViewGroup records = clock.findViewById(R.id.layout_clock_record);
        waitFor(() -> records.getChildCount() == 3);
        // Off the office network, the type label reads out_of_range.
        assertEquals(clock.getString(R.string.out_of_range) + "|", shown(clock, R.id.tvClockType));
        click(clock, R.id.rl_clock);
        // With no location yet, a tap is refused with this toast.
        waitForToast(clock.getString(R.string.no_access_to_location_and_wifi));
        // An error code of 0 marks the AMap location as a successful fix.
        AMapLocation here = new AMapLocation("gps");
        here.setErrorCode(0);
        here.setProvince("广东省");
        here.setCity("深圳市");
        here.setDistrict("南山区");
        here.setAddress("科技园");
        // Delivers the fix straight to the screen's listener, without a location client.
        clock.locationListener.onLocationChanged(here);
        click(clock, R.id.rl_clock);
        // With a location but away from the office, the tap asks for confirmation in a
        // NormalTitleDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.victor.android.oa.ui.widget.dialog.NormalTitleDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_neutral).performClick();
        waitFor(() -> records.getChildCount() == 4);
        JsonObject last = server.store().list("signs").get(3);
        // The stored address is province, city, district and street joined without separators.
        assertEquals("广东省深圳市南山区科技园", last.get("sign_address").getAsString());
        // A record made away from the office is stored as an exception ("异常").
        assertEquals("异常", last.get("sign_status").getAsString());
        click(clock, R.id.rl_clock);
        // A fifth tap is refused with the no_clock_record toast, so four records are the limit
        // here.
        waitForToast(clock.getString(R.string.no_clock_record));
    }

    /** Clock menu -> statistics of this month, month picker, -> calendar with the day's records. */
    @Test
    public void attendanceStatisticsAndCalendar() throws Exception {
        // Today's date in the format the records use for sign_day.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        punch(today, "09:30", "上班");
        // The clock-out is marked as an exception in the store, which makes the one abnormal
        // record counted below.
        punch(today, "17:30", "下班").addProperty("sign_status", "异常"); // clocked out away from the office
        // last month, the office hours being 09:00-18:00: a Wednesday in late and out early, the Thursday
        // with only an 18:05 clock-out, the Sunday with only a 09:12 clock-in
        java.util.Calendar wednesday = java.util.Calendar.getInstance();
        // Walks forward from the first day of last month to its first Wednesday. For example, if
        // that month starts on a Monday, the loop adds two days.
        wednesday.add(java.util.Calendar.MONTH, -1);
        wednesday.set(java.util.Calendar.DAY_OF_MONTH, 1);
        while (wednesday.get(java.util.Calendar.DAY_OF_WEEK) != java.util.Calendar.WEDNESDAY) {
            wednesday.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        // Each entry is a day offset from that Wednesday, a time and a type. Offset 0 is the
        // Wednesday, 1 the Thursday and 4 the Sunday.
        for (String[] p : new String[][]{{"0", "09:30", "上班"}, {"0", "17:30", "下班"}, {"1", "18:05", "下班"}, {"4", "09:12", "上班"}}) {
            // Clones the Wednesday so that each offset is counted from it rather than from the
            // previous day.
            java.util.Calendar day = (java.util.Calendar) wednesday.clone();
            day.add(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(p[0]));
            punch(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), p[1], p[2]);
        }
        // A sick leave today from 13:00 to 15:00, set to status "2", the value that agreeing
        // stores.
        order(file("2", "OA.Template.setVacate", "\"leave_type\":\"病假\",\"start_time\":\"" + today + " 13:00\",\"end_time\":\""
                + today + " 15:00\",\"reason\":\"看牙\"")).addProperty("order_status", "2");
        wifi("02:00:00:00:00:00");
        OAClockActivity clock = tile(oa("sale"), "考勤", OAClockActivity.class);
        shadowOf(clock).clickMenuItem(R.id.clock_statistical);
        OAClockStatisticalActivity stats = next(clock, OAClockStatisticalActivity.class);
        // The statistics load asynchronously, so the other counts are read only after the abnormal
        // count has arrived.
        waitFor(() -> "1|".equals(shown(stats, R.id.tv_abnormal)));
        assertEquals("0|0|", shown(stats, R.id.tv_attendance_day) + shown(stats, R.id.tv_lack)); // both punches made
        // Today's sick leave counts once, and there is no personal leave.
        assertEquals("1|0|", shown(stats, R.id.tv_leave_sick) + shown(stats, R.id.tv_leave_private_affair));
        shadowOf(stats).clickMenuItem(R.id.menu_calendar);
        OACalendarActivity calendar = next(stats, OACalendarActivity.class);
        ViewGroup records = calendar.findViewById(R.id.layout_clock_record);
        // Without a multiple-view lookup, findViewById below returns the first record's views.
        waitFor(() -> records.getChildCount() == 3); // the two clock-ins and the leave
        // Reads the type and time of the first record in the list.
        assertEquals("上班|09:30 (上班)|", shown(calendar, R.id.tv_clock_type) + shown(calendar, R.id.tv_clock_time));
        assertEquals(View.GONE, records.getChildAt(0).findViewById(R.id.layout_out_work_record).getVisibility());
        // Row 2 is checked by its own type view rather than through the first match.
        assertEquals("下班|", text(records.getChildAt(2).findViewById(R.id.tv_clock_type))); // the leave starts at 13:00
        assertEquals(View.GONE, records.getChildAt(2).findViewById(R.id.layout_out_work_record).getVisibility());
        // The statistics screen is still alive behind the calendar, so its date icon can be
        // tapped.
        click(stats, R.id.iv_date);
        DatePickerDialog months = (DatePickerDialog) ShadowDialog.getLatestDialog();
        java.util.Calendar last = java.util.Calendar.getInstance();
        last.add(java.util.Calendar.MONTH, -1);
        // Any day of last month picks that month; day 1 is used.
        months.updateDate(last.get(java.util.Calendar.YEAR), last.get(java.util.Calendar.MONTH), 1);
        months.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The statistics reload for the chosen month, which has two abnormal days.
        waitFor(() -> "2|".equals(shown(stats, R.id.tv_abnormal)));
        // late and early on the Wednesday only; the Thursday misses its clock-in
        assertEquals("1|1|1|", shown(stats, R.id.tv_be_late) + shown(stats, R.id.tv_leave_early) + shown(stats, R.id.tv_lack));
    }

    /** A clock record of the sale made at the office, moved to the day (yyyy-MM-dd) and time given. */
    private JsonObject punch(String day, String time, String type) throws Exception {
        // Creates the record through the server as an office punch by uid 2, then rewrites its
        // day, time and type in the store.
        serve("OA.Sign.createSign", "{\"uid\":\"2\",\"mac\":\"02:00:00:00:00:00\",\"sign_address\":\"VictorOffice\"}");
        java.util.List<JsonObject> signs = server.store().list("signs");
        // The record just created is the last one in the store.
        JsonObject sign = signs.get(signs.size() - 1);
        sign.addProperty("sign_day", day);
        // sign_time holds whole seconds since the epoch, parsed in the default time zone. For
        // example, a parse result of 1000 ms is stored as "1".
        sign.addProperty("sign_time", String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(day + " " + time).getTime() / 1000));
        sign.addProperty("sign_type", type);
        return sign;
    }

    /** Reimbursement tile -> normal claim (its check; items from the article list) -> the claim's details. */
    @Test
    public void normalExpenseClaim() throws Exception {
        OAAccountTypeActivity kinds = tile(oa("sale"), "报销", OAAccountTypeActivity.class);
        // On this type screen the row with id rlBusinessTripLesson opens the normal claim.
        click(kinds, R.id.rlBusinessTripLesson);
        OAAccountNormalActivity form = next(kinds, OAAccountNormalActivity.class);
        type(form, R.id.et_reason, "办公采购");
        click(form, R.id.btn_submit);
        // A claim with no items is refused with this toast.
        waitForToast(form.getString(R.string.oa_advancing_unsubmited));
        click(form, R.id.rl_item);
        ArticleListActivity articles = next(form, ArticleListActivity.class);
        // The article list offers five entries; rows 3 and 4 become the claim's two items.
        waitForRows(articles.findViewById(R.id.rv_product), 5);
        clickRow(articles.findViewById(R.id.rv_product), 3);
        clickRow(articles.findViewById(R.id.rv_product), 4);
        // The chosen items come back only after the custom menu item finishes the screen.
        shadowOf(articles).clickMenuItem(R.id.custom);
        returnResult(articles, form);
        ViewGroup items = form.findViewById(R.id.lyArticle);
        // Each chosen item adds one row with its own amount field.
        assertEquals(2, items.getChildCount());
        ((TextView) items.getChildAt(0).findViewById(R.id.et_money)).setText("300");
        ((TextView) items.getChildAt(1).findViewById(R.id.et_money)).setText("120");
        // The payment is the sum of the two item amounts, 300 + 120 = 420.
        edit(form, R.id.btn_payment, "420");
        edit(form, R.id.btn_pmb, "肆佰贰拾元整");
        edit(form, R.id.btn_payee_bank, "招商银行");
        edit(form, R.id.btn_payee_bank_account, "6225880000000000");
        click(form, R.id.btn_submit);
        OAAccountNormalDetailActivity details = waitForNext(form, OAAccountNormalDetailActivity.class);
        JsonObject claim = server.store().list("orders").get(0);
        // The stored total is the payment row's value, and the first item keeps its own amount.
        assertEquals("420", claim.get("money").getAsString());
        assertEquals("300", claim.getAsJsonArray("types").get(0).getAsJsonObject().get("type_money").getAsString());
        waitFor(() -> text(details.findViewById(R.id.llDetails)).contains("招商银行|"));
    }

    /** Reimbursement tile -> travel claim (times, site, fares, items; its check) -> the claim's details. */
    @Test
    public void travelExpenseClaim() throws Exception {
        OAAccountTypeActivity kinds = tile(oa("sale"), "报销", OAAccountTypeActivity.class);
        // On this type screen the row with id rlBusinessTripNormal opens the travel claim.
        click(kinds, R.id.rlBusinessTripNormal);
        OAAccountTripActivity form = next(kinds, OAAccountTripActivity.class);
        pick(form, R.id.rl_start_time, "2031-06-01 08:00");
        pick(form, R.id.rl_end_time, "2031-06-03 18:00");
        region(form, R.id.rl_site, "北京市", "北京市", "海淀区");
        edit(form, R.id.rl_site_detail, "中关村");
        type(form, R.id.et_reason, "北京出差");
        click(form, R.id.btn_submit);
        // Submitting before the fares are set brings up the have_null toast.
        waitForToast(form.getString(R.string.have_null));
        // The fares 800, 600 and 200 add up to the 1600 entered as the payment below.
        edit(form, R.id.rl_car_fare, "800");
        edit(form, R.id.rl_quarterage, "600");
        edit(form, R.id.rl_business_reception, "200");
        click(form, R.id.rl_item);
        ArticleListActivity articles = next(form, ArticleListActivity.class);
        waitForRows(articles.findViewById(R.id.rv_product), 5);
        // A single article, row 0, is added as the claim's item.
        clickRow(articles.findViewById(R.id.rv_product), 0);
        shadowOf(articles).clickMenuItem(R.id.custom);
        returnResult(articles, form);
        edit(form, R.id.rl_payment_amount, "1600");
        edit(form, R.id.rl_rmb, "壹仟陆佰元整");
        edit(form, R.id.rl_payee_bank, "工商银行");
        edit(form, R.id.rl_payee_bank_account, "6222000000000000");
        click(form, R.id.btn_submit);
        OAAccountTripDetailActivity details = waitForNext(form, OAAccountTripDetailActivity.class);
        JsonObject claim = server.store().list("orders").get(0);
        // A travel claim is stored with order_type "7".
        assertEquals("7", claim.get("order_type").getAsString());
        // The car fare is stored as traffic_money, and the amount in words as capital_money.
        assertEquals("800", claim.get("traffic_money").getAsString());
        assertEquals("壹仟陆佰元整", claim.get("capital_money").getAsString());
        waitFor(() -> text(details.findViewById(R.id.llDetails)).contains("中关村|"));
    }

    /** Overtime form (as OAFragment.toOvertime starts it; its checks) -> details; the server unreachable. */
    @Test
    public void applyForOvertime() throws Exception {
        // Logs in and shows the tab; the form is then started directly, with the intent that the
        // fragment uses.
        oa("sale");
        OAOvertimeActivity form = start(OAOvertimeActivity.class, new Intent(RuntimeEnvironment.getApplication(), OAOvertimeActivity.class));
        click(form, R.id.btn_submit);
        waitForToast(form.getString(R.string.toast_please_select_start_and_end_time));
        pick(form, R.id.rl_start_time, "2031-07-01 18:00");
        // An end before the start is refused as soon as it is picked, not on submit.
        pick(form, R.id.rl_end_time, "2031-07-01 17:00");
        waitForToast(form.getString(R.string.toast_end_time_is_earlier_start_time));
        pick(form, R.id.rl_end_time, "2031-07-01 21:30");
        click(form, R.id.btn_submit);
        waitForToast(form.getString(R.string.toast_please_input_reason));
        type(form, R.id.et_reason, "版本上线");
        // With the server stopped, the submit below cannot store anything.
        server.stop();
        click(form, R.id.btn_submit);
        // Three validation toasts came before this point, so a fourth is the submit's failure
        // toast.
        waitFor(() -> ShadowToast.shownToastCount() > 3);
        assertTrue(server.store().list("orders").isEmpty());
        // Port 0 lets the restarted server take any free port, so its base URL can change.
        server.start(0);
        // Points the app at the restarted server through the property named by
        // ApiConfig.BASE_URL_PROPERTY.
        System.setProperty(com.victor.android.oa.base.network.ApiConfig.BASE_URL_PROPERTY, server.getBaseUrl());
        click(form, R.id.btn_submit);
        OAOvertimeDetailsActivity details = waitForNext(form, OAOvertimeDetailsActivity.class);
        // The end time picked last is the one stored.
        assertEquals("2031-07-01 21:30", server.store().list("orders").get(0).get("end_time").getAsString());
        waitFor(() -> text(details.findViewById(R.id.llDetails)).contains("版本上线|"));
    }

    /** One's own targets: add (its check), results shown, edit through the history. */
    @Test
    public void ownPerformanceTargets() throws Exception {
        OAPerformanceActivity mine = tile(oa("sale"), "业绩目标", OAPerformanceActivity.class);
        // An empty TextView reads as "|", so this waits until the month target has been filled in.
        waitFor(() -> !shown(mine, R.id.tv_month_target).equals("|"));
        click(mine, R.id.tv_add);
        AddTargetActivity add = next(mine, AddTargetActivity.class);
        type(add, R.id.et_month_target, "5000");
        click(add, R.id.btn_submit);
        // A month target alone is refused; the quarter and year targets are required too.
        waitForToast(add.getString(R.string.oa_target_empty));
        type(add, R.id.et_quarter_target, "15000");
        type(add, R.id.et_year_target, "60000");
        click(add, R.id.btn_submit);
        waitFor(add::isFinishing);
        // Handing back the result makes the targets screen reload and show the new month target.
        returnResult(add, mine);
        waitFor(() -> shown(mine, R.id.tv_month_target).contains("5000"));
        click(mine, R.id.tv_edit);
        TargetHistoryActivity history = next(mine, TargetHistoryActivity.class);
        ViewGroup rows = history.findViewById(R.id.llTargetHistory);
        waitFor(() -> rows.getChildCount() == 1);
        // Tapping a history row opens the same add screen, filled with that target.
        rows.getChildAt(0).performClick();
        AddTargetActivity edit = next(history, AddTargetActivity.class);
        // The quarter field shows the stored value, so the screen has loaded the target.
        waitFor(() -> "15000|".equals(shown(edit, R.id.et_quarter_target)));
        type(edit, R.id.et_month_target, "8000");
        click(edit, R.id.btn_submit);
        waitFor(edit::isFinishing);
        // The edit screen was started from the history screen, so its result goes back there.
        returnResult(edit, history);
        // Saving an edit keeps the target count at one, so the stored target is updated rather
        // than added.
        assertEquals(1, server.store().list("targets").size());
        assertEquals("8000", server.store().list("targets").get(0).get("month").getAsString());
    }

    /** The boss picks a salesperson from the objectives address book and sees that person's targets, read only. */
    @Test
    public void managerSeesASalespersonsTargets() throws Exception {
        // Stores targets for uid 2 directly, so the boss has a salesperson's targets to view.
        serve("Statement.Index.setVictorResults", "{\"uid\":\"2\",\"month\":\"3000\",\"quarter\":\"9000\",\"years\":\"36000\"}");
        // For the boss, this tile opens an address book instead of the boss's own targets.
        AddressBookActivity book = tile(oa("boss"), "业绩目标", AddressBookActivity.class);
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        waitForRows(rows, 2);
        // Row 1 is the salesperson whose targets were stored above.
        clickRow(rows, 1);
        OAPerformanceActivity theirs = next(book, OAPerformanceActivity.class);
        waitFor(() -> shown(theirs, R.id.tv_year_target).contains("36000"));
        // Another person's targets hide the button bar and the add and edit actions.
        assertEquals(View.GONE, theirs.findViewById(R.id.ly_btn).getVisibility());
        assertTrue(!theirs.findViewById(R.id.tv_add).isShown() && !theirs.findViewById(R.id.tv_edit).isShown());
        click(theirs, R.id.tv_target_history);
        TargetHistoryActivity history = next(theirs, TargetHistoryActivity.class);
        // The target stored above gives the history one row.
        waitFor(() -> ((ViewGroup) history.findViewById(R.id.llTargetHistory)).getChildCount() == 1);
    }

    /** Address book tile: letter bar, search, another's contact (dialer), one's own contact edited. */
    @Test
    public void companyAddressBook() throws Exception {
        // Fourteen extra people, so the address book grows long enough to need scrolling.
        String[] names = {"安娜", "白雪", "陈晨", "丁一", "刘洋", "马丽", "牛犇", "潘多", "钱多", "孙悟", "唐僧", "吴用", "徐庶", "杨过"};
        for (int i = 0; i < names.length; i++) {
            // Each mobile is "1390000" followed by 1000 + i; the fifth person, i = 4, gets
            // 13900001004, which the search below finds.
            serve("User.Alliance.createSales", "{\"uid\":\"1\",\"name\":\"" + names[i] + "\",\"mobile\":\"1390000" + (1000 + i)
                    + "\",\"position_list\":[{\"department_id\":\"2\",\"position_id\":\"2\",\"is_part_time\":\"0\"}]}");
        }
        OAFragment page = oa("sale");
        AddressBookActivity book = tile(page, "通讯录", AddressBookActivity.class);
        assertEquals(book.getString(R.string.title_address_book) + "|", shown(book, R.id.toolbar_title));
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        // Waits for more than 30 items in the list before using the letter bar.
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 30);
        View bar = book.findViewById(R.id.mSideBarView);
        // The bar needs a real height before a touch position on it can be computed.
        layout(bar.getRootView());
        // The bar is treated as 26 equal letter slots. y at 11.5/26 of its height is the middle of
        // slot 11, counted from 0, which is L in A-to-Z order.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 11.5f / 26, 0));
        shadowOf(getMainLooper()).idle();
        StringBuilder pys = new StringBuilder();
        // Joins every item's pys and type into the assertion message, to show the list order if
        // the jump misses.
        for (Object b : ((com.victor.android.oa.ui.adapter.CityAdapter) rows.getAdapter()).getData()) {
            pys.append(((com.victor.android.oa.model.CityBean) b).getPys()).append(((com.victor.android.oa.model.CityBean) b).getType());
        }
        // The touch must scroll the list so that the first item for "L" is the first visible one.
        assertEquals(pys.toString(), ((com.victor.android.oa.ui.adapter.CityAdapter) rows.getAdapter()).findPositionByPys("L"),
                ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
        type(book, R.id.et_search, "刘");
        // The search for "刘" leaves two items, and row 1 is the matching person.
        waitForRows(rows, 2);
        clickRow(rows, 1);
        AddressBookDetailsActivity other = next(book, AddressBookDetailsActivity.class);
        waitFor(() -> "13900001004|".equals(shown(other, R.id.tv_phone_number)));
        assertEquals("刘洋|", shown(other, R.id.toolbar_title));
        click(other, R.id.iv_phone_number);
        // Tapping the phone icon starts a dial intent with a tel: URI instead of placing the call.
        Intent dial = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900001004", dial.getDataString());
        // The user's own name in the address book opens the user's own details.
        click(book, R.id.tv_user_name);
        AddressBookDetailsActivity own = next(book, AddressBookDetailsActivity.class);
        waitFor(() -> "小李|".equals(shown(own, R.id.tv_stage_name)));
        Toolbar toolbar = own.findViewById(R.id.toolbar);
        // The edit menu item first switches the details into editing, and the second press below
        // saves and closes.
        toolbar.getMenu().performIdentifierAction(R.id.edit, 0);
        type(own, R.id.tv_stage_name, "李经理");
        type(own, R.id.tv_phone_number_copy, "13700000002");
        toolbar.getMenu().performIdentifierAction(R.id.edit, 0);
        waitFor(own::isFinishing);
        // uid "2" is the logged-in sale user, the same uid used when filing applications for that
        // user.
        JsonObject me = server.store().byId("users", "2");
        assertEquals("李经理", me.get("stage_name").getAsString());
        assertEquals("13700000002", me.get("standby_mobile").getAsString());
    }
}

/*
 * Tests the work page's create grid under Robolectric. Each test seeds the test server through
 * `serve`, logs in as a role and taps a tile by its label. It then goes through the form and its
 * picker screens and checks the records the server stored. Robolectric does not pass results
 * between screens, answer system pickers or run a visit clock, so the helpers do this. `back`
 * hands a finished screen's result to its caller. `pick`, `edit` and `choose` drive the list,
 * one-line and two-option screens. `date`, `popup`, `photo` and `region` answer dialogs, popups,
 * the photo picker and the region picker.
 */
package com.victor.android.oa.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.ui.activity.AddComplaintActivity;
import com.victor.android.oa.ui.activity.ComplaintCustomerListActivity;
import com.victor.android.oa.ui.activity.ComplaintListActivity;
import com.victor.android.oa.ui.activity.ComplaintTypeActivity;
import com.victor.android.oa.ui.activity.CallbackCustomerActivity;
import com.victor.android.oa.ui.activity.CallbackHomeActivity;
import com.victor.android.oa.ui.activity.CallbackListActivity;
import com.victor.android.oa.ui.activity.CallbackTelActivity;
import com.victor.android.oa.ui.activity.CallbackTypeActivity;
import com.victor.android.oa.ui.activity.ContractTypeActivity;
import com.victor.android.oa.ui.activity.AddRelationshipActivity;
import com.victor.android.oa.ui.activity.CustomerAddedSelectActivity;
import com.victor.android.oa.ui.activity.CustomerChannelActivity;
import com.victor.android.oa.ui.activity.CustomerCompanyActivity;
import com.victor.android.oa.ui.activity.CustomerLifeActivity;
import com.victor.android.oa.ui.activity.FamilyPhotoActivity;
import com.victor.android.oa.ui.activity.SelectDiscipleCodeActivity;
import com.victor.android.oa.ui.activity.CustomerListActivity;
import com.victor.android.oa.ui.activity.CustomerTypeActivity;
import com.victor.android.oa.ui.activity.NormalListActivity;
import com.victor.android.oa.ui.activity.NormalSelectActivity;
import com.victor.android.oa.ui.activity.RelationshipTypeActivity;
import com.victor.android.oa.ui.activity.SelectCategoryActivity;
import com.victor.android.oa.ui.activity.SelectIndustryActivity;
import com.victor.android.oa.ui.activity.UserCreateActivity;
import com.victor.android.oa.ui.activity.UserJobActivity;
import com.victor.android.oa.ui.activity.UserJobLevelActivity;
import com.victor.android.oa.model.ProvinceCityDistrictData;
import com.victor.android.oa.ui.activity.VisitCustomerActivity;
import com.victor.android.oa.ui.activity.VisitHomeActivity;
import com.victor.android.oa.ui.activity.VisitListActivity;
import com.victor.android.oa.ui.activity.VisitTelActivity;
import com.victor.android.oa.ui.activity.VisitTypeActivity;
import com.victor.android.oa.ui.activity.VisitHomeStartActivity;
import com.victor.android.oa.ui.activity.VisitProcessActivity;
import com.victor.android.oa.ui.activity.CallbackHomeStartActivity;
import com.victor.android.oa.ui.activity.CallbackProcessActivity;
import com.victor.android.oa.ui.activity.CustomerTeenagersActivity;
import com.victor.android.oa.ui.activity.CustomerJoinActivity;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;
import com.amap.api.location.AMapLocation;
import android.Manifest;
import android.os.Environment;
import android.view.MotionEvent;
import com.victor.android.oa.ui.activity.CreateContractActivity;
import com.victor.android.oa.ui.activity.CreateRemitActivity;
import com.victor.android.oa.ui.activity.CustomerAssociatedContractActivity;
import com.victor.android.oa.ui.activity.CustomerContractDetailsActivity;
import com.victor.android.oa.ui.activity.PartyBListActivity;
import com.victor.android.oa.ui.activity.ProductListActivity;
import com.victor.android.oa.ui.activity.RemitRecordListActivity;
import com.victor.android.oa.ui.activity.CustomerAddedEditActivity;
import com.victor.android.oa.ui.activity.EnrollListActivity;
import com.victor.android.oa.ui.activity.NormalListSearchActivity;
import com.victor.android.oa.ui.activity.NormalSelectListActivity;
import com.victor.android.oa.ui.activity.UserDepartmentActivity;
import com.victor.android.oa.ui.activity.EnrollSelectClassActivity;
import com.victor.android.oa.ui.activity.OASelectPersonRelationshipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Tab 1 "work": AddedFragment's create grid. */
public class WorkJobsTest extends JobTestBase {

    /** Clicks the work page's tile with this title. */
    private static void tile(MainActivity main, String title) {
        // Each tile's view is built fresh from the adapter so its label can be read even if the
        // grid has not drawn it.
        GridView grid = main.findViewById(R.id.gvAdded);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Matches by substring of the tile's joined text, so the first tile whose label
            // contains the title is clicked.
            if (text(adapter.getView(i, null, grid)).contains(title)) {
                // Position and id are both i; the clicked view is the grid's child at that index.
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    private static String text(View v) {
        // A TextView gives its text. A ViewGroup joins its children's text, each followed by '|',
        // and any other view gives "".
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // For a tile of an icon and a label, the result is "|label|": the icon adds an empty part.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(text(((ViewGroup) v).getChildAt(i))).append('|');
        }
        return all.toString();
    }

    /** Waits for the list's rows, then taps row i. */
    private static void row(RecyclerView list, int i) throws Exception {
        // Rows appear only after the list's data arrives, so this waits until row i has a view
        // holder.
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Hands a finished screen's result to the screen that started it for one, as Android does. */
    private static void back(Activity from, Activity child) {
        // The child's own intent is the request the caller started, so the shadow can match the
        // caller's request code.
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** The screen's first list. */
    private static RecyclerView list(Activity a) {
        // Depth-first search from the window's root, so the first RecyclerView in view order is
        // returned.
        return find(a.getWindow().getDecorView(), RecyclerView.class);
    }

    private static <V extends View> V find(View v, Class<V> type) {
        // The view itself is returned when it matches. Otherwise children are searched in order,
        // and null means no match anywhere below it.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            V found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens a picker from the form, taps its row i and hands the answer back. */
    private static <T extends Activity> T pick(Activity form, int clickId, Class<T> picker, int i) throws Exception {
        click(form, clickId);
        // The picker may start only after an answer arrives, so this waits until a start is
        // recorded before taking it.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        T p = next(form, picker);
        row(list(p), i);
        // The picker finishes itself after the tap; its result is only complete then, so `back`
        // runs after that.
        waitFor(p::isFinishing);
        back(form, p);
        // The picker is returned so a test can look at its list afterwards.
        return p;
    }

    /** Opens the one-line editor from the form, types the text and saves it. */
    private static void edit(Activity form, int clickId, String text) {
        click(form, clickId);
        CustomerAddedEditActivity e = next(form, CustomerAddedEditActivity.class);
        type(e, R.id.etAddedEdit, text);
        // Saving through the menu item sets the editor's result; `back` then gives the text to the
        // form.
        shadowOf(e).clickMenuItem(R.id.action_save);
        back(form, e);
    }

    /** Picks the date in the date dialog the screen just opened. */
    private static void date(int year, int month, int day) {
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The helper takes months from 1 and DatePicker counts from 0, so month 3 becomes index 2.
        d.updateDate(year, month - 1, day);
        // Clicking the positive button sends the date to the screen's listener.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the form's add-photo cell and answers the photo picker with one picture file. */
    private static void photo(Activity form) throws Exception {
        // Storage permissions are granted first, because the add cell only opens the picker with
        // them.
        shadowOf(form.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        GridView grid = find(form.getWindow().getDecorView(), GridView.class);
        // The add cell is the adapter's last item; it is built fresh and its ImageView is clicked.
        View cell = grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid);
        find(cell, android.widget.ImageView.class).performClick();
        // A 32x32 PNG in a temp file gives the picker answer a real image.
        File f = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(new int[32 * 32], 32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>(Collections.singletonList(f.getPath()));
        // The next started activity is the picker the add cell opened; answering it with
        // `SELECTED_PHOTOS` adds the file.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", paths));
        shadowOf(getMainLooper()).idle();
    }

    /** Clicks row i of the popup the screen just showed. */
    private static void popup(int rowId) {
        // Looks up the given view id in the content of the latest popup window and clicks it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(rowId).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Picks the first of the two options in the two-option screen the form opens. */
    private static void choose(Activity form, int clickId) {
        click(form, clickId);
        CustomerAddedSelectActivity select = next(form, CustomerAddedSelectActivity.class);
        // The first option is selected, then saved through the menu, which sets the result.
        click(select, R.id.rlFirstSelect);
        shadowOf(select).clickMenuItem(R.id.action_save);
        back(form, select);
    }

    /** Answers the AMap region picker the form opens (it needs AMap's district search) with a region. */
    private static void region(Activity form, int clickId) {
        click(form, clickId);
        // Only province and city are set; the result goes under `resultProvince`, as the AMap
        // picker would return it.
        ProvinceCityDistrictData place = new ProvinceCityDistrictData();
        place.setProvince("广东省");
        place.setCity("深圳市");
        // The picker's started intent is answered straight away, so its own screen never runs.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("resultProvince", place));
        shadowOf(getMainLooper()).idle();
    }

    private String customer(String name, String mobile) throws Exception {
        return customer(name, mobile, "否");
    }

    /** A customer of the sales user; isMain as the forms store it ("是"/"否"). */
    private String customer(String name, String mobile, String isMain) throws Exception {
        // The JSON is built by joining strings, so names and mobiles must not contain quotes. The
        // customer belongs to uid 2, and the `data` of the answer is the new customer's id.
        return serve("User.Sale.createCustome", "{\"uid\":\"2\",\"name\":\"" + name + "\",\"mobile\":\"" + mobile
                + "\",\"is_main\":\"" + isMain + "\",\"user_status\":\"1\"}").get("data").getAsString();
    }

    /** Lets the app locate, record and store (the home visit screens ask for these). */
    private static void allowLocationAndMicrophone(Activity a) {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits until the visit screen's recorder has made its file, then hands its AMap listener a fix with an address. */
    private static void recordAndLocate(com.amap.api.location.AMapLocationListener listener, String address) throws Exception {
        File audio = new File(Environment.getExternalStorageDirectory(), "audio");
        // One file in the external `audio` folder shows the recorder has started; the fix is only
        // sent after that.
        waitFor(() -> audio.list() != null && audio.list().length == 1);
        AMapLocation here = new AMapLocation("gps");
        // Error code 0 marks a successful fix, so the listener takes the address from it.
        here.setErrorCode(0);
        here.setAddress(address);
        listener.onLocationChanged(here);
    }

    /** Lets a visit's clock run; Robolectric leaves the window GONE, where a device shows it and the clock ticks. */
    private static void runFor(Chronometer clock, Duration time) {
        // Dispatching VISIBLE lets the Chronometer tick. Idling 61 minutes then makes the visit
        // duration 61, as the later assertions expect.
        clock.dispatchWindowVisibilityChanged(View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(time);
    }

    /** Clicks a button of the NormalDialog the screen shows after its answer. */
    private static void dialog(int buttonId) throws Exception {
        // The dialog appears after the server answers, so this waits for a NormalDialog before
        // clicking its button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NormalDialog);
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void enrolTwoCustomersIntoAClass() throws Exception {
        // Two customers for the sales user; the picker then lists both.
        String a = customer("周一", "13900000011");
        String b = customer("吴二", "13900000012");
        MainActivity main = login("sale", "sale123");
        tile(main, "新建报名");
        EnrollSelectClassActivity classes = next(main, EnrollSelectClassActivity.class);
        RecyclerView rv = classes.findViewById(R.id.rv_class);
        // Two classes at first; the search term leaves exactly one.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        type(classes, R.id.et_search, "总裁");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0);
        OASelectPersonRelationshipActivity picker = next(classes, OASelectPersonRelationshipActivity.class);
        RecyclerView people = picker.findViewById(R.id.rv_meeting);
        // The picker's menu shows only the save item.
        assertEquals("保存|", menuShown(picker));
        // Tapping rows 0 and 1 selects both customers, so saving stores two enrolments, both for
        // class 2.
        row(people, 0);
        row(people, 1);
        shadowOf(picker).clickMenuItem(R.id.menuSave);
        waitFor(picker::isFinishing);
        next(picker, EnrollListActivity.class);
        List<JsonObject> enrolls = server.store().list("enrolls");
        assertEquals(2, enrolls.size());
        assertEquals("2", enrolls.get(0).get("class_id").getAsString());
        // Handing the picker's result back makes the class list finish too.
        back(classes, picker);
        assertTrue(classes.isFinishing());
    }

    @Test
    public void fileAnInternalComplaint() throws Exception {
        // A second sales person in department 2, so the name list for that department holds two
        // people.
        serve("User.Alliance.createSales", "{\"uid\":\"1\",\"name\":\"周销售\",\"mobile\":\"13800000009\",\"position_list\":[{\"department_id\":\"2\"}]}");
        MainActivity main = login("sale", "sale123");
        tile(main, "新建投诉");
        ComplaintTypeActivity types = next(main, ComplaintTypeActivity.class);
        click(types, R.id.rl_internal_complaints);
        AddComplaintActivity form = next(types, AddComplaintActivity.class);
        // Choosing a name before a department is refused with a toast.
        click(form, R.id.rl_name);
        waitForToast("请先选择部门");
        pick(form, R.id.ll_department, UserDepartmentActivity.class, 1);
        NormalListSearchActivity names = pick(form, R.id.rl_name, NormalListSearchActivity.class, 0);
        assertEquals(2, list(names).getAdapter().getItemCount()); // the whole 销售部, no one else
        pick(form, R.id.rl_type, NormalSelectListActivity.class, 1);
        pick(form, R.id.rl_subclass, NormalSelectListActivity.class, 0);
        type(form, R.id.et_reason, "培训教室空调坏了一周");
        pick(form, R.id.rl_callback, NormalSelectListActivity.class, 0);
        click(form, R.id.btn_submit);
        // Submitting with urgency still empty shows the urgency toast, so that field is checked
        // before contact and rush.
        waitForToast("请选择是否紧急");
        pick(form, R.id.rl_emergency, NormalSelectListActivity.class, 1);
        // Emergency row 1 shows "是" on the form and is stored as is_urgent 1.
        assertEquals("是", form.<TextView>findViewById(R.id.tv_emergency).getText().toString());
        edit(form, R.id.rl_contact, "孙小姐");
        edit(form, R.id.rl_contact_phone, "13700000001");
        pick(form, R.id.rl_rush, NormalSelectListActivity.class, 0);
        click(form, R.id.btn_submit);
        waitFor(form::isFinishing);
        next(form, ComplaintListActivity.class);
        JsonObject c = server.store().list("internal_complaints").get(0);
        assertEquals("1", c.get("is_urgent").getAsString());
        assertEquals("孙小姐", c.get("linkman").getAsString());
        // The stored user name is the logged-in sales user's.
        assertEquals("李销售", c.get("user_name").getAsString());
    }

    @Test
    public void fileAnExternalComplaintOnACustomersContract() throws Exception {
        String b = customer("吴二", "13900000012");
        // Creates a contract for customer b through the API; its id is `data.id` in the answer.
        String k = serve("User.Sale.createContract", "{\"uid\":\"2\",\"custome_id\":\"" + b + "\",\"product_id\":\"1\",\"total_price\":\"6800\"}")
                .getAsJsonObject("data").get("id").getAsString();
        MainActivity main = login("sale", "sale123");
        tile(main, "新建投诉");
        ComplaintTypeActivity types = next(main, ComplaintTypeActivity.class);
        click(types, R.id.rl_external_complaints);
        ComplaintCustomerListActivity customers = next(types, ComplaintCustomerListActivity.class);
        row(list(customers), 0);
        CustomerAssociatedContractActivity contracts = next(customers, CustomerAssociatedContractActivity.class);
        row(list(contracts), 0);
        CustomerContractDetailsActivity details = next(contracts, CustomerContractDetailsActivity.class);
        // The complaint button appears only once the contract's details have loaded.
        waitFor(() -> details.findViewById(R.id.btn_create_complaint).getVisibility() == View.VISIBLE);
        click(details, R.id.btn_create_complaint);
        AddComplaintActivity form = next(details, AddComplaintActivity.class);
        click(form, R.id.btn_submit);
        // An external complaint needs a source first; submitting without one shows the source
        // toast.
        waitForToast("请选择投诉来源");
        pick(form, R.id.rl_source, NormalSelectListActivity.class, 0);
        pick(form, R.id.rl_type, NormalSelectListActivity.class, 1);
        pick(form, R.id.rl_subclass, NormalSelectListActivity.class, 0);
        type(form, R.id.et_reason, "课程安排与合同不符");
        pick(form, R.id.rl_callback, NormalSelectListActivity.class, 0);
        pick(form, R.id.rl_emergency, NormalSelectListActivity.class, 0);
        edit(form, R.id.rl_contact, "吴二");
        edit(form, R.id.rl_contact_phone, "13900000012");
        pick(form, R.id.rl_rush, NormalSelectListActivity.class, 0);
        click(form, R.id.btn_submit);
        waitFor(form::isFinishing);
        // The complaint comes from the contract's details, so it carries that contract's id.
        assertEquals(k, server.store().list("complaints").get(0).get("contract_id").getAsString());
    }

    @Test
    public void signACompanyContractWithAPhoto() throws Exception {
        customer("周一", "13900000011");
        String b = customer("吴二", "13900000012");
        MainActivity main = login("sale", "sale123");
        tile(main, "新建合同");
        ContractTypeActivity types = next(main, ContractTypeActivity.class);
        click(types, R.id.rlCompany);
        CreateContractActivity form = next(types, CreateContractActivity.class);
        click(form, R.id.btn_submit);
        // Submitting with no customer is refused with the select-customer toast.
        waitForToast(form.getString(R.string.string_select_customer));
        // Row 0 of party B must be the later-created customer b, as the custome_id assertion
        // shows.
        pick(form, R.id.rl_party_b, PartyBListActivity.class, 0);
        // Product row 2 is stored as product_id 3.
        pick(form, R.id.rl_product, ProductListActivity.class, 2);
        type(form, R.id.et_total_price, "6800");
        type(form, R.id.et_retraining_price, "500");
        click(form, R.id.rl_contract_date);
        date(2025, 6, 30);
        photo(form);
        click(form, R.id.btn_submit);
        // The form may stay open after submitting, so the test waits for the stored contract
        // instead.
        waitFor(() -> server.store().list("contracts").size() == 1);
        JsonObject k = server.store().list("contracts").get(0);
        assertEquals(b, k.get("custome_id").getAsString());
        assertEquals("3", k.get("product_id").getAsString());
        assertEquals("6800", k.get("total_price").getAsString());
        assertEquals(1, k.getAsJsonArray("picture").size());
    }

    @Test
    public void joinContractsAreThePartnerForm() throws Exception {
        MainActivity main = login("boss", "boss123");
        tile(main, "新建合同");
        ContractTypeActivity types = next(main, ContractTypeActivity.class);
        click(types, R.id.rlJoin);
        CreateContractActivity form = next(types, CreateContractActivity.class);
        // A join contract shows the join-way row and hides the product row.
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_join_way).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.rl_product).getVisibility());
    }

    @Test
    public void recordAPaymentForAContract() throws Exception {
        String b = customer("吴二", "13900000012");
        String k = serve("User.Sale.createContract", "{\"uid\":\"2\",\"custome_id\":\"" + b + "\",\"product_id\":\"1\",\"total_price\":\"6800\"}")
                .getAsJsonObject("data").get("id").getAsString();
        MainActivity main = login("sale", "sale123");
        tile(main, "新建打款");
        CustomerAssociatedContractActivity contracts = next(main, CustomerAssociatedContractActivity.class);
        row(list(contracts), 0);
        CustomerContractDetailsActivity details = next(contracts, CustomerContractDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.btn_create_remit).getVisibility() == View.VISIBLE);
        click(details, R.id.btn_create_remit);
        CreateRemitActivity form = next(details, CreateRemitActivity.class);
        assertEquals("吴二", ((TextView) form.findViewById(R.id.tv_party_b)).getText().toString());
        click(form, R.id.btn_submit);
        // Submitting without a money type shows the remit-type toast.
        waitForToast(form.getString(R.string.remit_type_cannot_empty));
        pick(form, R.id.rl_moneyType, NormalSelectListActivity.class, 0);
        click(form, R.id.rl_moneyMode);
        // Popup row type_1 uses the amount typed below; the refund popup's type_2 is stored as no
        // refund with amount 0.
        popup(R.id.rl_type_1);
        type(form, R.id.tv_remitAmount, "3000");
        click(form, R.id.rl_remit_refund);
        popup(R.id.rl_type_2);
        click(form, R.id.btn_submit);
        waitFor(form::isFinishing);
        next(form, RemitRecordListActivity.class);
        JsonObject cash = server.store().list("records").get(0);
        assertEquals("3000|否|0", cash.get("hit_price").getAsString() + "|" + cash.get("is_refund").getAsString()
                + "|" + cash.get("refund_amount").getAsString());
        // Marks the first payment as status 3 directly on the server, as finance would.
        serve("User.Sale.updateRecord", "{\"id\":\"" + cash.get("id").getAsString() + "\",\"status\":\"3\"}"); // confirmed by finance
        click(details, R.id.btn_create_remit);
        CreateRemitActivity byTicket = next(details, CreateRemitActivity.class);
        pick(byTicket, R.id.rl_moneyType, NormalSelectListActivity.class, 0);
        click(byTicket, R.id.rl_moneyMode);
        // Mode type_2 pays by ticket: the ticket list shows, and the amount and date fields are
        // hidden.
        popup(R.id.rl_type_2);
        RecyclerView tickets = byTicket.findViewById(R.id.rv_ticks);
        waitFor(() -> tickets.isShown() && tickets.findViewHolderForAdapterPosition(0) != null);
        assertTrue(!byTicket.findViewById(R.id.tv_remitAmount).isShown() && !byTicket.findViewById(R.id.rl_remit_date).isShown());
        // Each ticket row holds its own inner list; row 0 of the first ticket's list is tapped.
        RecyclerView ticket = find(tickets.findViewHolderForAdapterPosition(0).itemView, RecyclerView.class);
        row(ticket, 0);
        assertEquals("¥3000.00", text(ticket.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTickPrice))); // what was paid
        click(byTicket, R.id.btn_submit);
        waitFor(byTicket::isFinishing);
        JsonObject r = server.store().list("records").get(1);
        // Record method 2, and the first ticket id equals the contract id k.
        assertEquals("2|" + k, r.get("record_method").getAsString() + "|" + r.getAsJsonArray("ticket_id").get(0).getAsString());
    }

    @Test
    public void visitACustomerByTelephone() throws Exception {
        customer("周一", "13900000011");
        String b = customer("吴二", "13900000012");
        MainActivity main = login("sale", "sale123");
        tile(main, "新建拜访");
        VisitTypeActivity types = next(main, VisitTypeActivity.class);
        click(types, R.id.rl_tel_visit);
        VisitCustomerActivity customers = next(types, VisitCustomerActivity.class);
        // Row 0 starts the visit screen only after an answer, so the test waits for that start.
        row(list(customers), 0);
        waitFor(() -> shadowOf(customers).peekNextStartedActivity() != null);
        VisitTelActivity tel = next(customers, VisitTelActivity.class);
        click(tel, R.id.btn_save);
        // Saving without a visit result shows the choose-result toast.
        waitForToast(tel.getString(R.string.tip_choose_visit_result));
        click(tel, R.id.rl_visit_success);
        click(tel, R.id.btn_save);
        waitFor(tel::isFinishing);
        next(tel, VisitListActivity.class);
        JsonObject v = server.store().list("visits").get(0);
        assertEquals(b, v.get("custome_id").getAsString());
        // A successful telephone visit is stored with visit_status 1.
        assertEquals("1", v.get("visit_status").getAsString());
    }

    @Test
    public void visitACustomerAtHome() throws Exception {
        customer("周一", "13900000011");
        String b = customer("吴二", "13900000012");
        MainActivity main = login("sale", "sale123");
        tile(main, "新建拜访");
        VisitTypeActivity types = next(main, VisitTypeActivity.class);
        click(types, R.id.rl_home_visit);
        VisitCustomerActivity customers = next(types, VisitCustomerActivity.class);
        row(list(customers), 0);
        waitFor(() -> shadowOf(customers).peekNextStartedActivity() != null);
        VisitHomeActivity home = next(customers, VisitHomeActivity.class);
        // Location, recording and storage are granted before the visit starts, because the visit
        // screen records and locates.
        allowLocationAndMicrophone(home);
        click(home, R.id.visit_home_btn_visit_start);
        VisitHomeStartActivity visit = next(home, VisitHomeStartActivity.class);
        // `locationListener` is the visit screen's own field; the fix is sent to it directly.
        recordAndLocate(visit.locationListener, "深圳市南山区科技园");
        assertEquals("深圳市南山区科技园", visit.<TextView>findViewById(R.id.visit_start_tv_visit_location).getText().toString());
        runFor(visit.findViewById(R.id.visit_start_tv_duration_time), Duration.ofMinutes(61));
        click(visit, R.id.visit_start_btn_visit_process);
        // Stopping shows a toast ending in ".m4a", the recording's file name.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(".m4a"));
        VisitProcessActivity process = next(visit, VisitProcessActivity.class);
        type(process, R.id.et_visit_process, "家长同意下周试听");
        shadowOf(process).clickMenuItem(R.id.action_visit_submit);
        // Submitting shows a NormalDialog, and its neutral button leads to the visit list.
        dialog(R.id.btn_neutral);
        next(process, VisitListActivity.class);
        JsonObject v = server.store().list("visits").get(0);
        assertEquals(b, v.get("custome_id").getAsString());
        // Status 3, result 1, the located address, the typed remark and 61 minutes are checked in
        // one joined string.
        assertEquals("3|1|深圳市南山区科技园|家长同意下周试听|61", v.get("visit_status").getAsString() + "|" + v.get("result_status").getAsString()
                + "|" + v.get("visit_address").getAsString() + "|" + v.get("remark").getAsString() + "|" + v.get("duration_time").getAsString());
        assertTrue(v.getAsJsonArray("picture").get(0).getAsString().endsWith(".m4a"));
    }

    @Test
    public void returnVisitByTelephone() throws Exception {
        String b = customer("吴二", "13900000012");
        MainActivity main = login("sale", "sale123");
        tile(main, "新建回访");
        CallbackTypeActivity types = next(main, CallbackTypeActivity.class);
        click(types, R.id.rl_tel_callback);
        CallbackCustomerActivity customers = next(types, CallbackCustomerActivity.class);
        row(list(customers), 0);
        CallbackTelActivity tel = next(customers, CallbackTelActivity.class);
        click(tel, R.id.btn_save);
        // Saving without a call-back result shows the result toast.
        waitForToast(tel.getString(R.string.callback_result_must_not_empty));
        click(tel, R.id.rl_callback_continue);
        click(tel, R.id.btn_save);
        waitFor(tel::isFinishing);
        next(tel, CallbackListActivity.class);
        JsonObject v = server.store().list("visits").get(0);
        assertEquals(b, v.get("custome_id").getAsString());
        // A telephone call-back is stored with visit_status 2.
        assertEquals("2", v.get("visit_status").getAsString());
    }

    @Test
    public void returnVisitAtHome() throws Exception {
        String b = customer("吴二", "13900000012");
        MainActivity main = login("sale", "sale123");
        tile(main, "新建回访");
        CallbackTypeActivity types = next(main, CallbackTypeActivity.class);
        click(types, R.id.rl_home_callback);
        CallbackCustomerActivity customers = next(types, CallbackCustomerActivity.class);
        row(list(customers), 0);
        CallbackHomeActivity home = next(customers, CallbackHomeActivity.class);
        allowLocationAndMicrophone(home);
        click(home, R.id.btn_callback_start);
        CallbackHomeStartActivity visit = next(home, CallbackHomeStartActivity.class);
        recordAndLocate(visit.locationListener, "广州市天河区体育西路");
        runFor(visit.findViewById(R.id.durationtime), Duration.ofMinutes(61));
        click(visit, R.id.btn_callback_stop);
        CallbackProcessActivity process = next(visit, CallbackProcessActivity.class);
        type(process, R.id.et_callback_process, "下次带合同回访");
        click(process, R.id.btn_callback_submit);
        // The positive button here leads back to the call-back type screen.
        dialog(R.id.btn_positive);
        next(process, CallbackTypeActivity.class);
        JsonObject v = server.store().list("visits").get(0);
        assertEquals(b, v.get("custome_id").getAsString());
        // A home call-back stores status 4 and result 2, with the located address and 61 minutes.
        assertEquals("4|2|广州市天河区体育西路|61", v.get("visit_status").getAsString() + "|" + v.get("result_status").getAsString()
                + "|" + v.get("visit_address").getAsString() + "|" + v.get("duration_time").getAsString());
        assertTrue(v.getAsJsonArray("picture").get(0).getAsString().endsWith(".m4a"));
    }

    @Test
    public void tilesRefuseOtherRoles() throws Exception {
        MainActivity sale = login("sale", "sale123");
        tile(sale, "新建用户");
        // The sales role's user tile is refused with the no-permission toast.
        waitForToast(sale.getString(R.string.no_permission));
        MainActivity finance = login("finance", "finance123");
        // Finance sees only two tiles.
        assertEquals(2, finance.<GridView>findViewById(R.id.gvAdded).getAdapter().getCount());
        tile(finance, "新建用户");
        // The no-permission string is an app resource, so reading it from either screen gives the
        // same text.
        waitForToast(sale.getString(R.string.no_permission));
    }

    @Test
    public void createACompanyCustomer() throws Exception {
        MainActivity main = login("sale", "sale123");
        tile(main, "新建客户");
        CustomerTypeActivity types = next(main, CustomerTypeActivity.class);
        click(types, R.id.rlCompany);
        CustomerCompanyActivity form = next(types, CustomerCompanyActivity.class);
        pick(form, R.id.rl_customer_affiliation, com.victor.android.oa.ui.activity.UserListActivity.class, 0);
        // Clearing after picking an affiliation removes it, so the saved customer has no
        // ascription_id.
        click(form, R.id.btn_clear);
        edit(form, R.id.rl_customer_name, "郑三");
        click(form, R.id.btn_save);
        // Saving without a mobile shows the required-fields tip.
        waitForToast(form.getString(R.string.customer_required_tip));
        edit(form, R.id.rl_customer_mobile, "13900000013");
        pick(form, R.id.rl_customer_source, NormalSelectListActivity.class, 1);
        click(form, R.id.btn_save);
        waitFor(form::isFinishing);
        RecyclerView rows = list(next(form, CustomerListActivity.class));
        waitFor(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The new row's state text is empty.
        assertEquals("", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_state)).getText().toString());
        JsonObject c = server.store().list("customers").get(0);
        assertEquals("郑三", c.get("custome_name").getAsString());
        // A company customer is stored with user_status 3.
        assertEquals("3", c.get("user_status").getAsString());
        assertTrue(!c.has("ascription_id")); // the affiliation picked before 清空 is not sent
    }

    @Test
    public void createAChannelCustomer() throws Exception {
        MainActivity main = login("boss", "boss123");
        tile(main, "新建客户");
        CustomerTypeActivity types = next(main, CustomerTypeActivity.class);
        click(types, R.id.rlChannel);
        // The form is built through a kept controller so a later intent can be delivered to the
        // same form.
        ActivityController<CustomerChannelActivity> control = Robolectric.buildActivity(CustomerChannelActivity.class,
                shadowOf(types).getNextStartedActivity()).setup();
        CustomerChannelActivity form = control.get();
        type(form, R.id.tv_customer_name, "冯渠道");
        type(form, R.id.tv_customer_mobile, "13900000014");
        pick(form, R.id.rl_customer_source, NormalSelectListActivity.class, 0);
        region(form, R.id.rl_customer_city);
        type(form, R.id.tv_customer_company, "冯氏贸易");
        shadowOf(form).clickMenuItem(R.id.action_create);
        // Creating without an industry shows the industry toast.
        waitForToast("请选择所属行业");
        click(form, R.id.rl_customer_industry);
        SelectCategoryActivity category = next(form, SelectCategoryActivity.class);
        row(list(category), 0);
        SelectIndustryActivity industry = next(category, SelectIndustryActivity.class);
        row(list(industry), 0);
        // The industry screen answers by starting the form again; `newIntent` delivers that intent
        // to the existing form.
        control.newIntent(shadowOf(industry).getNextStartedActivity());
        pick(form, R.id.rl_customer_state, NormalSelectListActivity.class, 0);
        shadowOf(form).clickMenuItem(R.id.action_create);
        waitFor(form::isFinishing);
        next(form, CustomerListActivity.class);
        JsonObject c = server.store().list("customers").get(0);
        // A channel customer is stored with user_status 5 and a non-empty second industry.
        assertEquals("5", c.get("user_status").getAsString());
        assertTrue(!c.get("second_industry").getAsString().isEmpty());
    }

    @Test
    public void createAStaffUser() throws Exception {
        MainActivity main = login("boss", "boss123");
        tile(main, "新建用户");
        UserCreateActivity form = next(main, UserCreateActivity.class);
        click(form, R.id.btn_save);
        // Saving the empty form shows the empty-fields toast.
        waitForToast(form.getString(R.string.user_added_is_null));
        click(form, R.id.rl_user_job);
        // A job cannot be picked before a department.
        waitForToast(form.getString(R.string.select_department));
        edit(form, R.id.rl_user_name, "卫新人");
        edit(form, R.id.rl_user_mobile, "13600000001");
        edit(form, R.id.rl_user_email, "wei@example.com");
        region(form, R.id.rl_region);
        // Team row 1 is stored as tid 2.
        pick(form, R.id.rl_user_team, NormalListActivity.class, 1);
        pick(form, R.id.rl_department, UserDepartmentActivity.class, 1);
        pick(form, R.id.rl_user_job, UserJobActivity.class, 0);
        pick(form, R.id.rl_user_job_level, UserJobLevelActivity.class, 2);
        // Each `choose` takes the first option; for the leader row that is stored as is_leader 1.
        choose(form, R.id.rl_user_gender);
        choose(form, R.id.rl_crm_permissions);
        choose(form, R.id.rl_is_leader);
        click(form, R.id.rl_join_date);
        date(2024, 3, 1);
        click(form, R.id.btn_save);
        // The new user is found by the mobile typed above.
        waitFor(() -> server.store().find("users", "mobile", "13600000001") != null);
        JsonObject u = server.store().find("users", "mobile", "13600000001");
        assertEquals("卫新人", u.get("name").getAsString());
        assertEquals("2", u.get("tid").getAsString());
        assertEquals("1", u.get("is_leader").getAsString());
    }

    @Test
    public void relateTwoCustomers() throws Exception {
        // Customer a is a main customer, so the first list offers it as customer A.
        String a = customer("周一", "13900000011", "是");
        String b = customer("吴二", "13900000012");
        MainActivity main = login("sale", "sale123");
        tile(main, "新建关系");
        RelationshipTypeActivity types = next(main, RelationshipTypeActivity.class);
        click(types, R.id.rl_relationship_select);
        CustomerListActivity first = next(types, CustomerListActivity.class);
        row(list(first), 0);
        AddRelationshipActivity add = next(first, AddRelationshipActivity.class);
        shadowOf(add).clickMenuItem(R.id.action_finish);
        // Finishing without customer B shows the customer-B toast.
        waitForToast("请选择客户B");
        pick(add, R.id.rl_customer_b, CustomerListActivity.class, 0);
        pick(add, R.id.rl_customer_relationship, NormalSelectActivity.class, 0);
        shadowOf(add).clickMenuItem(R.id.action_finish);
        waitFor(add::isFinishing);
        next(add, CustomerListActivity.class);
        JsonObject r = server.store().list("relations").get(0);
        assertEquals(a, r.get("custome_id_a").getAsString());
        assertEquals(b, r.get("custome_id_b").getAsString());
    }

    @Test
    public void createALifeCustomerWithDiscipleCodeAndFamilyPhoto() throws Exception {
        MainActivity main = login("sale", "sale123");
        tile(main, "新建客户");
        CustomerTypeActivity types = next(main, CustomerTypeActivity.class);
        click(types, R.id.rlLife);
        CustomerLifeActivity form = next(types, CustomerLifeActivity.class);
        // The life form's menu shows only the done item.
        assertEquals("完成|", menuShown(form));
        type(form, R.id.tv_customer_name, "陈四");
        type(form, R.id.tv_customer_mobile, "13900000015");
        click(form, R.id.rl_customer_sex);
        // The sex row opens a popup; its woman row is picked.
        popup(R.id.rl_wo_men_logo);
        region(form, R.id.rl_customer_city);
        pick(form, R.id.rl_customer_source, NormalSelectListActivity.class, 0);
        pick(form, R.id.rl_customer_state, NormalSelectListActivity.class, 0);
        shadowOf(form).clickMenuItem(R.id.menu_done);
        // Finishing without a disciple code shows the disciple-code toast.
        waitForToast("请选择弟子号码");
        click(form, R.id.rl_customer_disciple);
        SelectDiscipleCodeActivity codes = next(form, SelectDiscipleCodeActivity.class);
        GridView grid = find(codes.getWindow().getDecorView(), GridView.class);
        // Codes load later; more than one entry must be present before item 1 is clicked.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        // Grid item 1 is stored as disciple code 8002.
        grid.performItemClick(null, 1, 1);
        back(form, codes);
        click(form, R.id.rl_customer_family_photo);
        FamilyPhotoActivity family = next(form, FamilyPhotoActivity.class);
        photo(family);
        // The family photo screen finishes through its menu; its result then goes back to the
        // form.
        shadowOf(family).clickMenuItem(R.id.action_finish);
        back(form, family);
        shadowOf(form).clickMenuItem(R.id.menu_done);
        waitFor(form::isFinishing);
        JsonObject c = server.store().list("customers").get(0);
        assertEquals("8002", c.get("disciple_code").getAsString());
        assertEquals(1, c.getAsJsonArray("picture").size());
    }

    @Test
    public void createATeenagerCustomer() throws Exception {
        MainActivity main = login("sale", "sale123");
        tile(main, "新建客户");
        CustomerTypeActivity types = next(main, CustomerTypeActivity.class);
        click(types, R.id.rlTeenagers);
        CustomerTeenagersActivity form = next(types, CustomerTeenagersActivity.class);
        // The teenager form's menu shows only the create item.
        assertEquals("新建|", menuShown(form));
        type(form, R.id.tv_customer_name, "林小五");
        click(form, R.id.rl_primary_account);
        // The primary-account popup's left row is stored as is_main "是".
        popup(R.id.rl_select_left);
        shadowOf(form).clickMenuItem(R.id.menu_create);
        // Creating without a mobile shows the mobile toast.
        waitForToast("请输入客户手机号");
        type(form, R.id.tv_customer_mobile, "13900000016");
        teenager(form);
        shadowOf(form).clickMenuItem(R.id.menu_create);
        waitFor(form::isFinishing);
        next(form, CustomerListActivity.class);
        JsonObject c = server.store().find("customers", "mobile", "13900000016");
        // Status 1, main account, the woman sex and source row 3 are checked in one joined string.
        assertEquals("1|是|女|转介绍人", c.get("user_status").getAsString() + "|" + c.get("is_main").getAsString()
                + "|" + c.get("gender").getAsString() + "|" + c.get("custome_source").getAsString());
    }

    /** Fills the teenager form's sex (popup on touch), city, source and state. */
    private static void teenager(Activity form) throws Exception {
        // The sex popup opens on a touch-down, not a click, so one ACTION_DOWN at (0, 0) is
        // dispatched.
        form.findViewById(R.id.rl_customer_sex).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        popup(R.id.rl_select_right);
        region(form, R.id.rl_customer_city);
        // Source row 3 and state row 0.
        pick(form, R.id.rl_customer_source, NormalSelectListActivity.class, 3);
        pick(form, R.id.rl_customer_state, NormalSelectListActivity.class, 0);
    }

    @Test
    public void createAJoinCustomer() throws Exception {
        MainActivity main = login("sale", "sale123");
        tile(main, "新建客户");
        CustomerTypeActivity types = next(main, CustomerTypeActivity.class);
        click(types, R.id.rlJoin);
        CustomerJoinActivity form = next(types, CustomerJoinActivity.class);
        assertEquals("新建|", menuShown(form));
        type(form, R.id.tv_customer_name, "何加盟");
        type(form, R.id.tv_customer_mobile, "13900000017");
        shadowOf(form).clickMenuItem(R.id.action_create);
        // Creating without an email shows the email toast, so email is checked before source,
        // city, company and state.
        waitForToast("请输入客户邮箱");
        type(form, R.id.tv_customer_email, "he@example.com");
        pick(form, R.id.rl_customer_source, NormalSelectListActivity.class, 2);
        region(form, R.id.rl_customer_city);
        type(form, R.id.tv_customer_company, "何氏教育");
        pick(form, R.id.rl_customer_state, NormalSelectListActivity.class, 1);
        shadowOf(form).clickMenuItem(R.id.action_create);
        waitFor(form::isFinishing);
        next(form, CustomerListActivity.class);
        JsonObject c = server.store().find("customers", "mobile", "13900000017");
        // A join customer is stored with user_status 4, the company and the email.
        assertEquals("4|何氏教育|he@example.com", c.get("user_status").getAsString() + "|" + c.get("company_name").getAsString()
                + "|" + c.get("email").getAsString());
    }

    @Test
    public void addARelatedCustomerThroughTheTeenagerForm() throws Exception {
        String a = customer("周一", "13900000011", "是");
        customer("吴二", "13900000012");
        MainActivity main = login("sale", "sale123");
        tile(main, "新建关系");
        RelationshipTypeActivity types = next(main, RelationshipTypeActivity.class);
        click(types, R.id.rl_relationship_add);
        CustomerListActivity mains = next(types, CustomerListActivity.class);
        // Only customer a is a main customer, and the list must hold exactly one row.
        waitFor(() -> list(mains).getAdapter().getItemCount() == 1);
        row(list(mains), 0);
        CustomerTypeActivity kinds = next(mains, CustomerTypeActivity.class);
        click(kinds, R.id.rlTeenagers);
        CustomerTeenagersActivity form = next(kinds, CustomerTeenagersActivity.class);
        type(form, R.id.tv_customer_name, "周小一");
        teenager(form);
        shadowOf(form).clickMenuItem(R.id.menu_create);
        // A customer added through a relationship needs a relationship, so creating without one
        // shows that toast.
        waitForToast("请选择客户关系");
        pick(form, R.id.rl_customer_relationship, NormalSelectActivity.class, 1);
        shadowOf(form).clickMenuItem(R.id.menu_create);
        waitFor(form::isFinishing);
        // Afterwards the customer list opens with enterType `queryRelationship`.
        assertEquals("queryRelationship", next(form, CustomerListActivity.class).getIntent().getStringExtra("enterType"));
        JsonObject b = server.store().find("customers", "name", "周小一");
        // The added customer is not a main customer; the relation links a to the new customer's
        // id.
        assertEquals("否", b.get("is_main").getAsString());
        JsonObject r = server.store().list("relations").get(0);
        assertEquals(a + "|" + b.get("id").getAsString(), r.get("custome_id_a").getAsString() + "|" + r.get("custome_id_b").getAsString());
    }

    @Test
    public void serverNotReachable() throws Exception {
        MainActivity main = login("sale", "sale123");
        // Stopping the server after log-in makes the class list's request fail.
        server.stop();
        tile(main, "新建报名");
        next(main, EnrollSelectClassActivity.class);
        // `String.valueOf` turns a missing toast into "null", so the wait keeps polling instead of
        // failing on null.
        waitFor(() -> String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("refused"));
    }
}

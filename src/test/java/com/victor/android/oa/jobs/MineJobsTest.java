/*
 * Robolectric tests that drive the main screen's "mine" tab and the screens reached from it,
 * against the test server that JobTestBase provides. Each test seeds the server's store, either
 * with serve calls or by editing stored records directly, then logs in as a role, taps rows and
 * menus, and checks both screen text and the records the app writes back. The private helpers do
 * the repeated steps: reaching the tab, finding and laying out the first RecyclerView of a screen,
 * answering date dialogs and popups, and handing results back. Robolectric does not route a
 * finished screen's result to its caller here, so returnResult does that step by hand.
 */
package com.victor.android.oa.jobs;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.ui.activity.CustomerAddedEditActivity;
import com.victor.android.oa.ui.activity.CustomerAssociatedContractActivity;
import com.victor.android.oa.ui.activity.DealBaseContractDetailsActivity;
import com.victor.android.oa.ui.activity.DealBaseCreateActivity;
import com.victor.android.oa.ui.activity.DealBaseListActivity;
import com.victor.android.oa.ui.activity.DealBasePartnerActivity;
import com.victor.android.oa.ui.activity.DealBaseContractCodeActivity;
import com.victor.android.oa.ui.activity.DealBaseRecordActivity;
import com.victor.android.oa.ui.activity.DealBaseRecordDetailsActivity;
import com.victor.android.oa.ui.activity.ShowPhotoActivity;
import com.victor.android.oa.ui.activity.DealBaseReferenceActivity;
import com.victor.android.oa.ui.activity.MyRankingActivity;
import com.victor.android.oa.ui.activity.NewCustomerListActivity;
import com.victor.android.oa.ui.activity.JoinApprovalActivity;
import com.victor.android.oa.ui.activity.JoinApprovalDetailsActivity;
import com.victor.android.oa.ui.activity.MyApprovalActivity;
import com.victor.android.oa.ui.activity.PersonalActivity;
import com.victor.android.oa.ui.activity.ClassAddedActivity;
import com.victor.android.oa.ui.activity.ClassDetailsActivity;
import com.victor.android.oa.ui.activity.ClassListActivity;
import com.victor.android.oa.ui.activity.ProductListActivity;
import com.victor.android.oa.ui.activity.UserDetailsActivity;
import com.victor.android.oa.ui.activity.UserDetailsEditActivity;
import com.victor.android.oa.ui.activity.UserListActivity;
import com.victor.android.oa.ui.activity.TeamAddActivity;
import com.victor.android.oa.ui.activity.TeamManagementActivity;
import com.victor.android.oa.ui.activity.TeamMembersActivity;
import com.victor.android.oa.ui.activity.TeamMembersSetActivity;
import com.victor.android.oa.ui.activity.CommissionDetailsActivity;
import com.victor.android.oa.ui.activity.ReferenceCommissionActivity;
import com.victor.android.oa.ui.activity.RefundContractDetailsActivity;
import com.victor.android.oa.ui.activity.RefundCreateActivity;
import com.victor.android.oa.ui.activity.RefundCustomerActivity;
import com.victor.android.oa.ui.activity.CommissionListActivity;
import com.victor.android.oa.ui.activity.RefundListActivity;
import com.victor.android.oa.ui.activity.TransferDetailsActivity;
import com.victor.android.oa.ui.activity.TransferEditActivity;
import com.victor.android.oa.ui.activity.TransferListActivity;
import com.victor.android.oa.ui.activity.RankingComprehensiveActivity;
import com.victor.android.oa.ui.activity.RemitRecordListActivity;
import com.victor.android.oa.ui.fragment.NewMineFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inherits login, server, serve, next, click, type, menuShown and the wait helpers from
 * JobTestBase; every test reads and seeds the same server store through them.
 */
public class MineJobsTest extends JobTestBase {

    /** Logs in as the user (password = name + "123") and shows the "mine" tab. */
    private NewMineFragment mine(String user) throws Exception {
        // The password is always the user name with "123" appended, so every seeded login,
        // including those added by user(), must follow that pattern.
        MainActivity main = login(user, user + "123");
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Page index 4 of the main pager holds the mine tab; the fragment is then looked up by
        // type rather than by position.
        pager.setCurrentItem(4);
        // get() throws if no NewMineFragment is attached yet, so this lookup must come after
        // setCurrentItem.
        NewMineFragment page = (NewMineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NewMineFragment).findFirst().get();
        // The view is only inflated some time after the page is selected, and every later
        // findViewById on the page depends on it.
        waitFor(() -> page.getView() != null);
        return page;
    }

    /** Taps a row of the mine page and returns the screen it opens. */
    private <T extends Activity> T open(NewMineFragment page, int row, Class<T> type) {
        View view = page.getView().findViewById(row);
        // Checking visibility first stops a tap on a hidden row from opening a screen; the hub
        // test at 513 skips this helper on purpose.
        assertEquals(View.VISIBLE, view.getVisibility());
        // performClick is true only when the row has a click listener, so a row with no handler
        // fails here rather than in next.
        assertTrue(view.performClick());
        return next(page.getActivity(), type);
    }

    private static String text(View root, int id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if the id is absent from root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** How many of the text views under root that the user sees read the text. */
    private static int shown(View root, String text) {
        // isShown is true only when the view and all of its ancestors are visible, so text inside
        // a GONE parent is not counted.
        int n = root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text) ? 1 : 0;
        // The walk goes depth first through every child and adds each subtree's count; a view that
        // is not a ViewGroup ends the loop at once.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            n += shown(((ViewGroup) root).getChildAt(i), text);
        }
        // For example, a header label and a hidden copy of the same text give 1, not 2.
        return n;
    }

    /** The first list (RecyclerView) under root, or null. */
    private static RecyclerView list(View root) {
        // The search is depth first in child order, so on a screen with several lists the one
        // nearest the top of the tree is returned.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The number of rows the screen's list shows. */
    private static int rows(Activity activity) {
        RecyclerView list = list(activity.getWindow().getDecorView());
        // -1 for a missing list or adapter keeps a condition such as rows == 0 from passing before
        // the screen has set its adapter.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The view of a row of the screen's list, laid out. */
    private static View row(Activity activity, int position) {
        RecyclerView list = list(activity.getWindow().getDecorView());
        // The list is measured at 1080 by 1920 pixels and laid out again so that view holders
        // exist for the visible positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a position outside the laid-out area,
        // so asking for a row below the first screenful throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void returnResult(Activity callee, Activity caller) {
        // Fails unless the called screen has already called finish, so callers wait for
        // isFinishing first.
        assertTrue(callee.isFinishing());
        // The callee's own intent is passed as the request, so the caller's result handler sees
        // the request code and data it sent.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        // Idling the main looper lets the caller run onActivityResult and any UI update it posts
        // before the test reads the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Picks a month in the date dialog the screen shows and confirms it. */
    private static void pickMonth(int year, int month) {
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // DatePicker months are zero based, hence month - 1; the day is fixed at the first of the
        // month. For example, pickMonth(2025, 3) sets 2025, 2, 1.
        dialog.getDatePicker().updateDate(year, month - 1, 1);
        // Pressing the positive button fires the dialog's date-set listener; the idle afterwards
        // runs what that listener posted.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A franchisee (an approved join request of level "0") with two contracts; returns its user id. */
    private String partner() throws Exception {
        // Registers a join request of level "0" through the same call the join form uses; its
        // returned id is the join request's id, not a user id.
        String join = serve("User.User.reg", "{\"company_name\":\"星光加盟店\",\"charge_man\":\"孙店长\",\"mobile\":\"13700000009\",\"level\":\"0\"}")
                .getAsJsonObject("data").get("id").getAsString();
        // Setting status "3" on the join request leads the server to create the user account that
        // the next line finds.
        serve("User.User.changeStatus", "{\"uid\":\"" + join + "\",\"status\":\"3\"}");
        // The account is found by user_name equal to the request's mobile, so the mobile here and
        // in the reg call must match.
        String uid = server.store().find("users", "user_name", "13700000009").get("id").getAsString();
        for (String price : new String[]{"10000", "20000"}) { // as the contract form stores them, paid in payments
            // Each contract carries only total_price; the amount the app shows as paid comes from
            // the payment record created next.
            String k = serve("User.Sale.createContract", "{\"uid\":\"" + uid + "\",\"product_id\":\"1\",\"total_price\":\"" + price + "\"}")
                    .getAsJsonObject("data").get("id").getAsString();
            // Each payment equals its contract price and has status "3", so both contracts end up
            // with 10000 and 20000 paid in.
            serve("User.Sale.createRecord", "{\"uid\":\"" + uid + "\",\"contract_id\":\"" + k + "\",\"hit_price\":\"" + price + "\",\"status\":\"3\"}");
        }
        return uid;
    }

    /** Two rebate orders of the boss for the partner's contracts, the second refused; the records screen. */
    private DealBaseRecordActivity rebateRecords() throws Exception {
        // Relies on partner() creating the only two contracts in the store, because the loop below
        // makes one rebate per stored contract.
        String partner = partner();
        for (com.google.gson.JsonObject k : server.store().list("contracts")) {
            // Each rebate's project_total_price copies its contract's total_price, so the two
            // rebates sum to 10000 + 20000 = 30000, the header total checked in
            // refusedRebateDeleted.
            serve("Contract.Rebate.updateRebate", "{\"uid\":\"1\",\"pay_uid\":\"" + partner + "\",\"project_name\":\"春季返点\","
                    + "\"project_total_price\":\"" + k.get("total_price").getAsString() + "\",\"pay_type\":\"青少年领袖营\","
                    + "\"contract_codes\":\"" + k.get("code").getAsString() + "\",\"picture\":\"http://img.example/r.png\"}");
        }
        // Only rebate id 2, the one for the second listed contract, is changed to status "2";
        // rebate 1 keeps the status its creation gave it.
        serve("Contract.Rebate.updateRebate", "{\"id\":\"2\",\"status\":\"2\"}");
        DealBaseReferenceActivity products = open(mine("boss"), R.id.rl_reference_deal_base, DealBaseReferenceActivity.class);
        // The records screen is reached from the options menu of the product screen, not from a
        // row.
        shadowOf(products).clickMenuItem(R.id.action_my_deal_base_record);
        DealBaseRecordActivity records = next(products, DealBaseRecordActivity.class);
        // Both rebates must be listed before a test filters them with pickStatus.
        waitFor(() -> rows(records) == 2);
        return records;
    }

    /** Picks an item of the status popup of the rebate records. */
    private static void pickStatus(DealBaseRecordActivity records, int item) {
        // The popup is only created by this button, so getLatestPopupWindow afterwards returns
        // this screen's status menu.
        assertTrue(records.findViewById(R.id.ib_menu_add).performClick());
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView menu = popup.getContentView().findViewById(R.id.lv_menu_popup);
        // performItemClick with a null view still calls the list's item listener with the given
        // position and id; the item index selects the status filter.
        menu.performItemClick(null, item, item);
    }

    /** A user of the given role (user_status) who logs in as name / name + "123". */
    private void user(String name, String status) {
        // Adds the user straight to the store, bypassing any server endpoint; level "0" and status
        // "1" are given explicitly along with the role.
        com.google.gson.JsonObject u = server.store().add("users", new com.google.gson.JsonParser().parse("{\"user_name\":\"" + name
                + "\",\"password\":\"" + name + "123\",\"user_status\":\"" + status + "\",\"level\":\"0\",\"status\":\"1\","
                + "\"name\":\"钱经理\",\"mobile\":\"13600000005\",\"company_name\":\"示例教育总部\"}").getAsJsonObject());
        // The store assigns "id" on add; copying it into "uid" gives the record the same shape as
        // the other seeded users.
        u.addProperty("uid", u.get("id").getAsString());
    }

    /** Customer 周一 with 5000 paid in, and two transfers of 1000 and 4500 from 周一 to 吴二. */
    private void transfers() throws Exception {
        // This is the first customer created by the test, which is why the transfers below use
        // old_custome_id "1".
        paidContract("周一", "30000", "5000");
        // createCustome returns the new customer's id directly as the string in "data".
        String b = serve("User.Sale.createCustome", "{\"uid\":\"2\",\"name\":\"吴二\",\"mobile\":\"13900000002\",\"user_status\":\"1\"}")
                .get("data").getAsString();
        for (String price : new String[]{"1000", "4500"}) {
            // Both transfers go to the second customer and are created in order, so the 1000
            // transfer has id 1 and the 4500 one id 2. Together they are 5500 against the 5000
            // paid in.
            serve("Contract.Transfer.updateTransfer", "{\"uid\":\"2\",\"old_custome_id\":\"1\",\"old_custome_name\":\"周一\",\"new_custome_id\":\""
                    + b + "\",\"new_custome_name\":\"吴二\",\"transfer_price\":\"" + price + "\"}");
        }
        // The tests that use this helper log in as the role-5 user added here.
        user("manager", "5");
    }

    /** Taps a form row that opens the one-field editor, types the text and saves it back. */
    private static void edit(Activity form, int row, String text) {
        // Tapping the row opens the one-field editor, and the test does not wait before next, so
        // the tap must start that screen straight away.
        click(form, row);
        CustomerAddedEditActivity input = next(form, CustomerAddedEditActivity.class);
        type(input, R.id.etAddedEdit, text);
        // The editor finishes itself on save, which returnResult needs before it passes the typed
        // text back to the form.
        shadowOf(input).clickMenuItem(R.id.action_save);
        returnResult(input, form);
    }

    /** Taps a date row of the form and picks the day in the dialog it shows. */
    private static void pickDay(Activity form, int row, int year, int month, int day) {
        click(form, row);
        // The dialog opened by the row tap is the latest one, as long as nothing else opens a
        // dialog in between.
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The month is shifted to the DatePicker's zero-based range; for example, July 2027 is set
        // as 2027, 6, day.
        dialog.getDatePicker().updateDate(year, month - 1, day);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Staff details of the sale user, from the boss's staff list. */
    private UserDetailsActivity saleDetails(UserListActivity users) throws Exception {
        // The boss's staff list holds four users, and row 1 is the sale user, which the name check
        // below confirms.
        waitFor(() -> rows(users) == 4);
        row(users, 1).performClick();
        UserDetailsActivity details = next(users, UserDetailsActivity.class);
        // The details screen gets the user as a Parcelable extra named "userData", not only an id.
        assertEquals("李销售", details.getIntent().<com.victor.android.oa.model.UserData>getParcelableExtra("userData").getName());
        return details;
    }

    /** Picks an item of the more-menu popup of the staff details. */
    private static void pickMore(UserDetailsActivity details, int item) {
        // Item 0 of this popup opens the edit form and item 1 asks to delete, as the two staff
        // tests use them.
        assertTrue(details.findViewById(R.id.ib_more).performClick());
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((android.widget.ListView) popup.getContentView().findViewById(R.id.lv_menu_list)).performItemClick(null, item, item);
    }

    /** Taps the add cell of a photo grid and hands a picked PNG back as the picker would. */
    private static void attachPhoto(Activity form, int grid) throws Exception {
        // A real 40 by 30 PNG is written to the screen's cache directory, so the path handed back
        // points at a readable image file.
        java.io.File photo = new java.io.File(form.getCacheDir(), "proof.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Both storage permissions are granted first, because the add cell may ask for them before
        // it starts the picker.
        shadowOf(form.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.widget.GridView photos = form.findViewById(grid);
        // The add cell is the grid's last item. Building its view through the adapter and clicking
        // it sends the same tap the user would.
        photos.getAdapter().getView(photos.getAdapter().getCount() - 1, null, photos).findViewById(R.id.iv_picture_add).performClick();
        // getNextStartedActivity takes the picker intent the tap started, and it becomes the
        // request the form's result handler receives.
        android.content.Intent picker = shadowOf(form).getNextStartedActivity();
        // The result carries the file path in the SELECTED_PHOTOS list, the extra the form reads
        // the chosen photos from.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new android.content.Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new java.util.ArrayList<>(java.util.Arrays.asList(photo.getPath()))));
    }

    /** Presses the button of the confirm dialog the screen shows (btn_neutral = delete). */
    private static void confirm(int button) {
        // Only the latest dialog is searched, so callers must trigger the dialog immediately
        // before calling this.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /** From the mine page of the boss to the deal-base contracts of the partner. */
    private DealBaseListActivity dealBaseList() throws Exception {
        // The two contracts of partner() are the only ones in the store, which makes the last wait
        // below expect two rows.
        partner();
        DealBaseReferenceActivity products = open(mine("boss"), R.id.rl_reference_deal_base, DealBaseReferenceActivity.class);
        // The boss sees four products; row 0 is the product whose partners include the new one.
        waitFor(() -> rows(products) == 4);
        row(products, 0).performClick();
        DealBasePartnerActivity partners = next(products, DealBasePartnerActivity.class);
        // Only the one partner appears under that product, so row 0 is the partner created above.
        waitFor(() -> rows(partners) == 1);
        row(partners, 0).performClick();
        DealBaseListActivity contracts = next(partners, DealBaseListActivity.class);
        waitFor(() -> rows(contracts) == 2);
        return contracts;
    }

    /** A customer of the sale user with one contract of the given price; returns the contract's id. */
    private String contract(String customer, String price) throws Exception {
        // Every customer made here gets the same mobile and belongs to sale user id 2; the id
        // comes back as the string in "data".
        String cid = serve("User.Sale.createCustome", "{\"uid\":\"2\",\"name\":\"" + customer
                + "\",\"mobile\":\"13900000001\",\"user_status\":\"1\"}").get("data").getAsString();
        // amount_price equals the price, so this contract starts fully paid unless paidContract
        // removes the field.
        return serve("User.Sale.createContract", "{\"uid\":\"2\",\"custome_id\":\"" + cid + "\",\"product_id\":\"1\",\"total_price\":\""
                + price + "\",\"amount_price\":\"" + price + "\"}").getAsJsonObject("data").get("id").getAsString();
    }

    /** A contract as the contract form stores it (no amount_price), the amount paid in a confirmed payment; returns its id. */
    private String paidContract(String customer, String price, String paid) throws Exception {
        String k = contract(customer, price);
        // Removing amount_price leaves the payment record as the only source of the paid amount.
        server.store().byId("contracts", k).remove("amount_price");
        // The payment has status "3" and the given amount. For example, paidContract("…", "30000",
        // "5000") leaves a 30000 contract with 5000 paid in.
        serve("User.Sale.createRecord", "{\"uid\":\"2\",\"contract_id\":\"" + k + "\",\"hit_price\":\"" + paid + "\",\"status\":\"3\"}");
        return k;
    }

    @Test
    public void mySummaryAndPortrait() throws Exception {
        paidContract("周一", "30000", "9600");
        contract("吴二", "20000");
        server.store().byId("users", "2").addProperty("portrait", "http://img.example/p2.png");
        NewMineFragment page = mine("sale");
        // The sale role does not see the team management row.
        assertEquals(View.GONE, page.getView().findViewById(R.id.rl_team_management).getVisibility());
        // The total contract price is the two contracts together, 30000 + 20000 = 50000, whatever
        // has been paid in.
        waitFor(() -> text(page.getView(), R.id.tv_contract_price).equals("合同价格¥50000.00"));
        assertEquals("我的排名：1|¥2960.00", text(page.getView(), R.id.tv_my_rank) + "|" + text(page.getView(), R.id.tv_reference_commission)); // 10% of 9600 + 20000
        assertFalse(page.getView().findViewById(R.id.tv_team_management_title).isShown());
        // Exactly one visible text view reads the reference-commission label, so no second copy of
        // it is on show.
        assertEquals(1, shown(page.getView(), "参考提成"));
        // The head image's tag is only set once the portrait request has answered, so the intent
        // checked below carries the loaded portrait URL.
        waitFor(() -> page.getView().findViewById(R.id.iv_head).getTag() != null); // the portrait's own answer has come
        PersonalActivity personal = open(page, R.id.tv_personnel, PersonalActivity.class);
        assertEquals("http://img.example/p2.png", personal.getIntent().getStringExtra("photo"));
    }

    @Test
    public void myRankingPagesAndComprehensive() throws Exception {
        contract("周一", "30000");
        // Only the second contract is moved out of the current month, leaving the 30000 one as
        // this month's total.
        server.store().byId("contracts", contract("吴二", "20000")).addProperty("create_time", "1600000000"); // not this month
        NewMineFragment page = mine("sale");
        MyRankingActivity ranking = open(page, R.id.tv_my_rank, MyRankingActivity.class);
        // The label uses yyyy-MM in Locale.US, so the expected text always uses ASCII digits
        // whatever the device locale.
        String month = new java.text.SimpleDateFormat("yyyy-MM", java.util.Locale.US).format(new java.util.Date());
        assertEquals(month, text(ranking.getWindow().getDecorView(), R.id.tv_date));
        ViewPager pager = ranking.findViewById(R.id.pager);
        // getItem(0) supplies the first page's fragment, whose view the waits below read.
        Fragment contracts = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // Only the in-month contract counts toward the user's own figure, so it shows 30000 rather
        // than 50000.
        waitFor(() -> text(contracts.getView(), R.id.tv_my_price).equals("¥30000.00"));
        assertEquals("1", text(contracts.getView(), R.id.tv_my_ranking));
        // The ranking list of the first page has two entries.
        assertEquals(2, ((RecyclerView) contracts.getView().findViewById(R.id.rv_ranking)).getAdapter().getItemCount());
        // The ranking-rule menu item opens the comprehensive ranking screen.
        shadowOf(ranking).clickMenuItem(R.id.action_ranking_rule);
        RankingComprehensiveActivity all = next(ranking, RankingComprehensiveActivity.class);
        waitFor(() -> ((RecyclerView) all.findViewById(R.id.rv_ranking)).getAdapter().getItemCount() == 2);
        assertEquals("1", text(all.getWindow().getDecorView(), R.id.tv_my_ranking));
        assertEquals(month, text(all.getWindow().getDecorView(), R.id.tv_name));
        click(all, R.id.iv_date);
        android.widget.DatePicker picker = ((android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getDatePicker();
        // The date dialog opens on the month already shown; getMonth is zero based, so 1 is added
        // before formatting.
        assertEquals(month, String.format(java.util.Locale.US, "%d-%02d", picker.getYear(), picker.getMonth() + 1));
    }

    @Test
    public void myCustomersContractsPayments() throws Exception {
        String id = contract("周一", "30000");
        // Both payment records share a contract, time and method and differ only in amount, and
        // the payments list shows each as its own row.
        serve("User.Sale.createRecord", "{\"uid\":\"2\",\"contract_id\":\"" + id + "\",\"hit_price\":\"1000\",\"hit_time\":\"1765000000\",\"record_method\":\"1\"}");
        serve("User.Sale.createRecord", "{\"uid\":\"2\",\"contract_id\":\"" + id + "\",\"hit_price\":\"2000\",\"hit_time\":\"1765000000\",\"record_method\":\"1\"}");
        NewMineFragment page = mine("sale");
        NewCustomerListActivity customers = open(page, R.id.tv_customer_list, NewCustomerListActivity.class);
        waitFor(() -> rows(customers) == 1);
        // All three lists are opened from the same mine page one after another; each open needs
        // its row visible for the sale role.
        CustomerAssociatedContractActivity contracts = open(page, R.id.tv_contract_list, CustomerAssociatedContractActivity.class);
        waitFor(() -> rows(contracts) == 1);
        RemitRecordListActivity remits = open(page, R.id.tv_remit_list, RemitRecordListActivity.class);
        waitFor(() -> rows(remits) == 2);
    }

    @Test
    public void rebateOrderFromSelectedContracts() throws Exception {
        DealBaseListActivity contracts = dealBaseList();
        // Row 1 is the 10000 contract, as the price on the details screen shows.
        row(contracts, 1).performClick();
        DealBaseContractDetailsActivity details = next(contracts, DealBaseContractDetailsActivity.class);
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_amount_price).equals("¥10000.00"));
        // The ratio comes from the product, not the contract.
        assertEquals("5%", text(details.getWindow().getDecorView(), R.id.tv_deal_base_ratio)); // the product's 0.05
        // The select menu item turns on selection mode, which shows the create-order button and
        // the row checkboxes.
        shadowOf(contracts).clickMenuItem(R.id.action_select);
        click(contracts, R.id.btn_create_order);
        // Creating an order with nothing selected is refused with a toast and starts no screen.
        waitForToast(contracts.getString(R.string.select_skill));
        row(contracts, 0).findViewById(R.id.cb_select).performClick();
        row(contracts, 1).findViewById(R.id.cb_select).performClick();
        // 5% of the two selected contracts: (10000 + 20000) x 0.05 = 1500.
        assertEquals("¥1500.00", text(contracts.getWindow().getDecorView(), R.id.tv_deal_base_amount));
        click(contracts, R.id.btn_create_order);
        DealBaseCreateActivity create = next(contracts, DealBaseCreateActivity.class);
        // The bank number is entered through the one-field editor and passed back as its result
        // before the form submits.
        click(create, R.id.rl_bankNumber);
        CustomerAddedEditActivity bank = next(create, CustomerAddedEditActivity.class);
        type(bank, R.id.etAddedEdit, "6222020202020202");
        shadowOf(bank).clickMenuItem(R.id.action_save);
        returnResult(bank, create);
        attachPhoto(create, R.id.gv_picture);
        // The project field must accept typing directly, unlike the bank row, which opens another
        // screen.
        assertTrue(create.findViewById(R.id.tv_project).onCheckIsTextEditor());
        type(create, R.id.tv_project, "春季返点");
        click(create, R.id.btn_submit);
        waitFor(create::isFinishing);
        // Submitting finishes the form and opens the records screen.
        next(create, DealBaseRecordActivity.class);
        com.google.gson.JsonObject order = server.store().list("rebates").get(0);
        assertEquals("6222020202020202", order.get("bank_code").getAsString());
        assertEquals("春季返点", order.get("project_name").getAsString());
        // The stored total keeps two decimals, the 1500 computed from the two selected contracts.
        assertEquals("1500.00", order.get("project_total_price").getAsString());
        // Both selected contracts' codes are stored in one comma-separated string.
        assertEquals(2, order.get("contract_codes").getAsString().split(",").length);
        // The attached photo is stored as a one-element JSON array.
        assertEquals(1, order.getAsJsonArray("picture").size());
    }

    @Test
    public void monthRangeChecks() throws Exception {
        DealBaseListActivity contracts = dealBaseList();
        // The end month is set first, so the start month of June is checked against an end of
        // March.
        click(contracts, R.id.rl_end_time);
        pickMonth(2025, 3);
        click(contracts, R.id.rl_start_time);
        pickMonth(2025, 6);
        // A start after the end is refused with a toast.
        waitForToast(contracts.getString(R.string.order_start_time));
        click(contracts, R.id.rl_start_time);
        // January is before March, so this start is accepted and shown.
        pickMonth(2025, 1);
        assertEquals("2025-01", text(contracts.getWindow().getDecorView(), R.id.tv_start_time));
        click(contracts, R.id.rl_end_time);
        pickMonth(2024, 12);
        // An end of December 2024 is before the January 2025 start, so it is refused with a toast.
        waitForToast(contracts.getString(R.string.order_end_time));
        // With the range left at January to March 2025 the list holds no rows, though the list
        // itself is present.
        waitFor(() -> rows(contracts) == 0);
        click(contracts, R.id.tv_date_reset);
        // Resetting the dates brings back both contracts.
        waitFor(() -> rows(contracts) == 2);
    }

    @Test
    public void refusedRebateDeleted() throws Exception {
        DealBaseRecordActivity records = rebateRecords();
        View title = records.findViewById(R.id.tv_deal_base_amount_title);
        ViewGroup header = (ViewGroup) title.getParent();
        // The amount is the text view right after its title in the same parent. It reads 30000,
        // the sum of both rebates, the refused one included.
        assertEquals("¥30000.00", ((TextView) header.getChildAt(header.indexOfChild(title) + 1)).getText().toString());
        // Status item 2 leaves only the refused rebate, id 2.
        pickStatus(records, 2);
        waitFor(() -> rows(records) == 1);
        row(records, 0).performClick();
        DealBaseRecordDetailsActivity details = next(records, DealBaseRecordDetailsActivity.class);
        // For that rebate the screen shows delete and hides the remind button.
        waitFor(() -> details.findViewById(R.id.btn_delete).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.btn_check_remind).getVisibility());
        click(details, R.id.btn_delete);
        waitFor(details::isFinishing);
        // Deleting writes status "0" to the rebate rather than removing the record.
        assertEquals("0", server.store().byId("rebates", "2").get("status").getAsString());
        returnResult(details, records);
        // After the result comes back the filtered list is empty.
        assertEquals(0, rows(records));
    }

    @Test
    public void rebateRemindCodesPhotos() throws Exception {
        DealBaseRecordActivity records = rebateRecords();
        // Status item 1 leaves only rebate 1, the one that was not refused.
        pickStatus(records, 1);
        waitFor(() -> rows(records) == 1);
        row(records, 0).performClick();
        DealBaseRecordDetailsActivity details = next(records, DealBaseRecordDetailsActivity.class);
        // For this rebate the buttons swap: remind is shown and delete hidden.
        waitFor(() -> details.findViewById(R.id.btn_check_remind).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.btn_delete).getVisibility());
        click(details, R.id.btn_check_remind);
        // Reminding stores exactly one push message, and it refers to rebate 1.
        waitFor(() -> server.store().list("push_messages").size() == 1);
        assertEquals("1", server.store().list("push_messages").get(0).get("rebate_id").getAsString());
        click(details, R.id.rl_contract_code);
        DealBaseContractCodeActivity codes = next(details, DealBaseContractCodeActivity.class);
        // Rebate 1 was made for the first stored contract, so its code opens the 10000 contract.
        row(codes, 0).performClick();
        DealBaseContractDetailsActivity contract = next(codes, DealBaseContractDetailsActivity.class);
        waitFor(() -> text(contract.getWindow().getDecorView(), R.id.tv_amount_price).equals("¥10000.00"));
        // The proof row opens the photo viewer with the rebate's stored picture URL first in its
        // list.
        click(details, R.id.rl_prove_photo);
        assertEquals("http://img.example/r.png", next(details, ShowPhotoActivity.class).getIntent()
                .getStringArrayListExtra("photoData").get(0));
    }

    @Test
    public void transferRecordEditedWithPriceCheck() throws Exception {
        transfers();
        TransferListActivity list = open(mine("manager"), R.id.rl_transfer_record, TransferListActivity.class);
        waitFor(() -> rows(list) == 2);
        // A name on neither side of a transfer matches no rows.
        type(list, R.id.et_search, "郑五");
        waitFor(() -> rows(list) == 0);
        // Searching the receiving customer's name matches both transfers.
        type(list, R.id.et_search, "吴二");
        waitFor(() -> rows(list) == 2);
        // Row 0 is transfer id 2, the 4500 one, which the edit below writes to.
        row(list, 0).performClick();
        TransferDetailsActivity details = next(list, TransferDetailsActivity.class);
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_transfer_price).equals("¥4500"));
        shadowOf(details).clickMenuItem(R.id.action_menu_edit);
        TransferEditActivity edit = next(details, TransferEditActivity.class);
        // The edit screen's menu shows only the save item.
        assertEquals("保存|", menuShown(edit));
        // The first pass saves 9000, which is more than the 5000 paid in and is refused; the
        // second pass saves 1500, which finishes the screen.
        for (String price : new String[]{"9000", "1500"}) {
            click(edit, R.id.rl_transfer_price);
            CustomerAddedEditActivity input = next(edit, CustomerAddedEditActivity.class);
            type(input, R.id.etAddedEdit, price);
            shadowOf(input).clickMenuItem(R.id.action_save);
            returnResult(input, edit);
            shadowOf(edit).clickMenuItem(R.id.action_save);
        }
        // The refusal names the customer's paid-in 5000 as the limit.
        waitForToast(edit.getString(R.string.toast_transfer_price, "¥5000.00"));
        waitFor(edit::isFinishing);
        assertEquals("1500", server.store().byId("transfers", "2").get("transfer_price").getAsString());
        returnResult(edit, details);
        // After the result the details screen shows the new price.
        assertEquals("¥1500", text(details.getWindow().getDecorView(), R.id.tv_transfer_price));
    }

    @Test
    public void transferApprovedFromTheHub() throws Exception {
        transfers();
        MyApprovalActivity hub = open(mine("manager"), R.id.rl_approval, MyApprovalActivity.class);
        // The role-5 user sees two transfers waiting in the hub's transfer badge.
        waitFor(() -> text(hub.getWindow().getDecorView(), R.id.transfer_approved_badge).equals("2"));
        // The contract row is hidden for this role while its badge still holds "1", so the badge
        // is not shown.
        assertEquals(View.GONE, hub.findViewById(R.id.rl_contract_approved).getVisibility());
        assertEquals("1", text(hub.getWindow().getDecorView(), R.id.contract_approved_badge));
        assertFalse(hub.findViewById(R.id.contract_approved_badge).isShown());
        click(hub, R.id.rl_transfer_approved);
        TransferListActivity list = next(hub, TransferListActivity.class);
        waitFor(() -> rows(list) == 2);
        // Row 1 is transfer id 1, the 1000 one.
        row(list, 1).performClick();
        TransferDetailsActivity details = next(list, TransferDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.btn_agree).getVisibility() == View.VISIBLE);
        click(details, R.id.btn_agree);
        waitFor(details::isFinishing);
        // Agreeing writes status "3" to that transfer, and it drops out of the list once the
        // result is returned.
        assertEquals("3", server.store().byId("transfers", "1").get("status").getAsString());
        returnResult(details, list);
        assertEquals(1, rows(list));
        row(list, 0).performClick(); // 4500 of the 4000 left now
        TransferDetailsActivity second = next(list, TransferDetailsActivity.class);
        waitFor(() -> second.findViewById(R.id.btn_agree).getVisibility() == View.VISIBLE);
        // The balance is now 5000 paid in minus the 1000 transferred, 4000.
        assertEquals("¥4000.00", text(second.getWindow().getDecorView(), R.id.tv_balance));
        click(second, R.id.btn_agree);
        waitForToast("移交金额超过客户余额4000.00");
        // The refused agree leaves the second transfer at status "1".
        assertEquals("1", server.store().byId("transfers", "2").get("status").getAsString());
    }

    @Test
    public void approvalRowsPerRole() throws Exception {
        contract("周一", "30000");
        MyApprovalActivity hub = open(mine("admin"), R.id.rl_approval, MyApprovalActivity.class);
        // The admin sees the one pending contract counted in the contract badge, and no transfer
        // row.
        waitFor(() -> text(hub.getWindow().getDecorView(), R.id.contract_approved_badge).equals("1"));
        assertEquals(View.GONE, hub.findViewById(R.id.rl_transfer_approved).getVisibility());
        click(hub, R.id.rl_contract_approved);
        // The contract row opens the contract list filtered by the extra contractStatus "1".
        assertEquals("1", next(hub, CustomerAssociatedContractActivity.class).getIntent().getStringExtra("contractStatus"));
        click(hub, R.id.rl_remit_approved);
        next(hub, RemitRecordListActivity.class);
        click(hub, R.id.rl_refund_approved);
        next(hub, RefundListActivity.class);
        click(hub, R.id.rl_commission_approved);
        next(hub, CommissionListActivity.class);
    }

    @Test
    public void joinRequestsApprovedAndRefused() throws Exception {
        for (String company : new String[]{"星光加盟店", "晨曦加盟店"}) {
            // The mobile is the fixed prefix followed by the company name's length and its first
            // character's code modulo 10.
            serve("User.User.reg", "{\"company_name\":\"" + company + "\",\"charge_man\":\"孙店长\",\"mobile\":\"1370000000"
                    + company.length() + company.charAt(0) % 10 + "\",\"money\":\"50000\"}");
        }
        MyApprovalActivity hub = open(mine("admin"), R.id.rl_approval, MyApprovalActivity.class);
        assertTrue(hub.findViewById(R.id.rl_join_approved).performClick()); // the hub hides this row for every role
        JoinApprovalActivity joins = next(hub, JoinApprovalActivity.class);
        waitFor(() -> rows(joins) == 2);
        // Searching a part of one company name leaves one of the two requests.
        type(joins, R.id.et_search, "晨曦");
        waitFor(() -> rows(joins) == 1);
        row(joins, 0).performClick();
        JoinApprovalDetailsActivity details = next(joins, JoinApprovalDetailsActivity.class);
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_company_code).equals("晨曦加盟店"));
        // A new request shows the unapproved status.
        assertEquals("未审批", text(details.getWindow().getDecorView(), R.id.tv_join_status));
        click(details, R.id.btn_agree);
        waitFor(details::isFinishing);
        // Agreeing writes status "3" to request 2.
        assertEquals("3", server.store().byId("joins", "2").get("status").getAsString());
        // The approved request adds a user as the fifth stored user, carrying the request's
        // company name.
        assertEquals("晨曦加盟店", server.store().list("users").get(4).get("company_name").getAsString());
        returnResult(details, joins);
        type(joins, R.id.et_search, "");
        // With the search cleared only the other request remains, because the approved one has
        // left the list.
        waitFor(() -> rows(joins) == 1);
        row(joins, 0).performClick();
        JoinApprovalDetailsActivity other = next(joins, JoinApprovalDetailsActivity.class);
        // Refusing opens a dialog that asks for a reason before anything is sent.
        click(other, R.id.btn_refused);
        android.app.Dialog reason = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) reason.findViewById(R.id.et_reason)).setText("资料不全");
        reason.findViewById(R.id.btn_submit).performClick();
        waitFor(other::isFinishing);
        // The typed reason is stored as the remark of request 1.
        assertEquals("资料不全", server.store().byId("joins", "1").get("remark").getAsString());
    }

    @Test
    public void referenceCommissionDetails() throws Exception {
        for (String id : new String[]{contract("周一", "30000"), contract("吴二", "20000")}) {
            // Both contracts are set to status "3" so that they appear in the reference commission
            // list.
            serve("User.Sale.updateContract", "{\"id\":\"" + id + "\",\"status\":\"3\"}");
        }
        ReferenceCommissionActivity list = open(mine("sale"), R.id.rl_reference_commission, ReferenceCommissionActivity.class);
        waitFor(() -> rows(list) == 3); // a head row with the total, then the approved contracts
        row(list, 2).performClick();
        CommissionDetailsActivity details = next(list, CommissionDetailsActivity.class);
        // 3000 is a tenth of the 30000 contract, the one shown at row 2.
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_commission_price).equals("¥3000.00"));
    }

    @Test
    public void refundForAContractWithItsChecks() throws Exception {
        contract("周一", "30000");
        String k = paidContract("吴二", "20000", "20000");
        // party_a set on the contract is what the refund details show as the company.
        server.store().byId("contracts", k).addProperty("party_a", "示例教育总部");
        RefundCustomerActivity customers = open(mine("sale"), R.id.rl_refund_record, RefundCustomerActivity.class);
        waitFor(() -> rows(customers) == 2);
        // Row 0 is the second customer, whose contract is fully paid at 20000.
        row(customers, 0).performClick();
        RefundContractDetailsActivity contract = next(customers, RefundContractDetailsActivity.class);
        waitFor(() -> text(contract.getWindow().getDecorView(), R.id.tv_amount_price).contains("20000"));
        assertEquals("¥20000.00|示例教育总部", text(contract.getWindow().getDecorView(), R.id.tv_customer_remit_price) + "|"
                + text(contract.getWindow().getDecorView(), R.id.tv_company));
        click(contract, R.id.btn_create_refund);
        RefundCreateActivity create = next(contract, RefundCreateActivity.class);
        // The maximum refund shown is the 20000 paid in.
        waitFor(() -> text(create.getWindow().getDecorView(), R.id.tv_price_max).contains("20000.00"));
        type(create, R.id.et_refund_price, "25000");
        // Typing 25000 is cut back to the 20000.00 maximum in the field itself.
        assertEquals("20000.00", text(create.getWindow().getDecorView(), R.id.et_refund_price));
        type(create, R.id.et_refund_price, "0");
        // A zero refund is refused with a toast.
        click(create, R.id.btn_refund);
        waitForToast(create.getString(R.string.refund_price_null));
        type(create, R.id.et_refund_price, "800");
        // A refund with no remark is refused with a toast.
        click(create, R.id.btn_refund);
        waitForToast(create.getString(R.string.refund_remark_must));
        type(create, R.id.et_refund_remark, "课程改期");
        click(create, R.id.btn_refund);
        waitFor(create::isFinishing);
        com.google.gson.JsonObject refund = server.store().list("refunds").get(0);
        // The refund stores the amount as typed and the customer's name.
        assertEquals("800", refund.get("single_refund_price").getAsString());
        assertEquals("吴二", refund.get("custome_name").getAsString());
    }

    @Test
    public void teamAddedWithItsCheckAndDisabled() throws Exception {
        TeamManagementActivity teams = open(mine("boss"), R.id.rl_team_management, TeamManagementActivity.class);
        // The boss starts with two teams.
        waitFor(() -> rows(teams) == 2);
        shadowOf(teams).clickMenuItem(R.id.action_modify);
        TeamAddActivity add = next(teams, TeamAddActivity.class);
        // Finishing with an empty team name is refused with a toast.
        shadowOf(add).clickMenuItem(R.id.action_finish);
        waitForToast(add.getString(R.string.money_team_name_empty));
        type(add, R.id.et_team_name, "销售三组");
        shadowOf(add).clickMenuItem(R.id.action_finish);
        waitFor(add::isFinishing);
        returnResult(add, teams);
        // The new team makes three rows once the result is returned.
        waitFor(() -> rows(teams) == 3);
        row(teams, 0).performLongClick();
        // The neutral button of the confirm dialog is the one that disables, as confirm's own
        // comment says.
        confirm(R.id.btn_neutral);
        waitFor(() -> rows(teams) == 2);
        // The long-pressed first row is team 1. Disabling writes status "1" to it, and it leaves
        // the list.
        assertEquals("1", server.store().byId("teams", "1").get("status").getAsString());
    }

    /** Of 21 teams one is disabled from the first page, so the next page has none (301): the loaded rows stay. */
    @Test
    public void teamDisabledThenNoFurtherPage() throws Exception {
        // With the two seeded teams, 19 more make 21, one more than the 20 rows the first page
        // loads.
        for (int i = 3; i <= 21; i++) {
            server.store().add("teams", new com.google.gson.JsonParser().parse("{\"name\":\"销售" + i + "组\",\"status\":\"2\",\"uid\":\"1\"}").getAsJsonObject());
        }
        TeamManagementActivity teams = open(mine("boss"), R.id.rl_team_management, TeamManagementActivity.class);
        waitFor(() -> rows(teams) == 20);
        row(teams, 0).performLongClick();
        confirm(R.id.btn_neutral);
        // After one is disabled the list holds 19 rows.
        waitFor(() -> rows(teams) == 19);
        RecyclerView rv = list(teams.getWindow().getDecorView());
        rv.scrollToPosition(18);
        // Scrolling to the last row asks for the next page; waitForAnswers lets its answer arrive
        // before the checks.
        rv.smoothScrollToPosition(18);
        waitForAnswers();
        // The empty answer leaves the 19 loaded rows in place and does not show the empty view.
        assertEquals(19, rows(teams));
        assertEquals(View.GONE, teams.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void teamMembersSetWithItsCheckAndRemoved() throws Exception {
        TeamManagementActivity teams = open(mine("boss"), R.id.rl_team_management, TeamManagementActivity.class);
        waitFor(() -> rows(teams) == 2);
        row(teams, 0).performClick();
        TeamMembersActivity members = next(teams, TeamMembersActivity.class);
        // The first team starts with one member.
        waitFor(() -> rows(members) == 1);
        shadowOf(members).clickMenuItem(R.id.action_modify);
        TeamMembersSetActivity set = next(members, TeamMembersSetActivity.class);
        // The set screen lists four users to pick from.
        waitFor(() -> rows(set) == 4);
        shadowOf(set).clickMenuItem(R.id.action_finish);
        // Finishing with nobody picked is refused with a toast.
        waitForToast(set.getString(R.string.money_team_members_empty));
        // Picking row 2 and finishing adds that user to the team, making two members.
        row(set, 2).performClick();
        shadowOf(set).clickMenuItem(R.id.action_finish);
        waitFor(set::isFinishing);
        returnResult(set, members);
        waitFor(() -> rows(members) == 2);
        row(members, 0).performLongClick();
        confirm(R.id.btn_neutral);
        // Removing a member after the confirm leaves one member.
        waitFor(() -> rows(members) == 1);
    }

    @Test
    public void staffEditedWithItsCheck() throws Exception {
        UserListActivity users = open(mine("boss"), R.id.rl_user_management, UserListActivity.class);
        UserDetailsActivity details = saleDetails(users);
        // The details screen shows the user's gender and leader flag.
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_user_gender).equals("男"));
        assertEquals("否", text(details.getWindow().getDecorView(), R.id.tv_is_leader));
        pickMore(details, 0);
        UserDetailsEditActivity form = next(details, UserDetailsEditActivity.class);
        edit(form, R.id.rl_user_name, "李小销");
        // An empty mail is passed back from the editor as an empty result.
        edit(form, R.id.rl_user_mail, "");
        shadowOf(form).clickMenuItem(R.id.add_user);
        // Saving with the mail empty is refused with a toast.
        waitForToast(form.getString(R.string.msg_empty_tip));
        edit(form, R.id.rl_user_mail, "li@example.com");
        shadowOf(form).clickMenuItem(R.id.add_user);
        waitFor(form::isFinishing);
        // Saving writes the new name and mail to user 2.
        assertEquals("李小销", server.store().byId("users", "2").get("name").getAsString());
        assertEquals("li@example.com", server.store().byId("users", "2").get("email").getAsString());
    }

    @Test
    public void staffDeletedAfterConfirm() throws Exception {
        UserListActivity users = open(mine("boss"), R.id.rl_user_management, UserListActivity.class);
        UserDetailsActivity details = saleDetails(users);
        pickMore(details, 1);
        // Delete asks for confirmation first, and the neutral button confirms it.
        confirm(R.id.btn_neutral);
        waitFor(details::isFinishing);
        // Deleting writes status "0" to user 2 rather than removing the record.
        assertEquals("0", server.store().byId("users", "2").get("status").getAsString());
        returnResult(details, users);
        // The staff list drops from four rows to three once the result is returned.
        assertEquals(3, rows(users));
    }

    @Test
    public void classAddedWithItsChecks() throws Exception {
        ClassListActivity classes = open(mine("boss"), R.id.rl_set_class, ClassListActivity.class);
        waitFor(() -> rows(classes) == 2);
        type(classes, R.id.et_search, "春季");
        // Searching the season word leaves one of the two classes.
        waitFor(() -> rows(classes) == 1);
        shadowOf(classes).clickMenuItem(R.id.action_add);
        ClassAddedActivity add = next(classes, ClassAddedActivity.class);
        click(add, R.id.btn_save);
        // Saving the empty form is refused with a toast.
        waitForToast(add.getString(R.string.toast_error_empty_data));
        edit(add, R.id.rl_class_name, "2027夏令营");
        edit(add, R.id.rl_class_place, "深圳南山营地");
        edit(add, R.id.rl_class_teacher, "林老师");
        click(add, R.id.rl_class_product);
        ProductListActivity products = next(add, ProductListActivity.class);
        waitFor(() -> rows(products) == 4);
        // Row 1 of the product list is product 2, as the stored product_id below shows.
        row(products, 1).performClick();
        returnResult(products, add);
        pickDay(add, R.id.rl_class_start, 2027, 7, 1);
        pickDay(add, R.id.rl_start_apply, 2027, 5, 1);
        // An apply-end date after the class start is refused.
        pickDay(add, R.id.rl_stop_apply, 2027, 7, 10);
        click(add, R.id.btn_save);
        waitForToast(add.getString(R.string.toast_error_start_day));
        // An apply end before the apply start is refused.
        pickDay(add, R.id.rl_stop_apply, 2027, 4, 1);
        click(add, R.id.btn_save);
        waitForToast(add.getString(R.string.toast_error_end_apply));
        // An apply end between the apply start and the class start is accepted.
        pickDay(add, R.id.rl_stop_apply, 2027, 6, 20);
        click(add, R.id.btn_save);
        waitFor(add::isFinishing);
        // The new class gets id "3", after the two seeded classes.
        com.google.gson.JsonObject created = server.store().byId("classes", "3");
        assertEquals("2", created.get("product_id").getAsString());
        assertEquals("林老师", created.get("teacher").getAsString());
        returnResult(add, classes);
        waitFor(() -> rows(classes) == 3);
    }

    @Test
    public void classDetailsAndDisable() throws Exception {
        ClassListActivity classes = open(mine("boss"), R.id.rl_set_class, ClassListActivity.class);
        waitFor(() -> rows(classes) == 2);
        row(classes, 0).performClick();
        ClassDetailsActivity details = next(classes, ClassDetailsActivity.class);
        // The details screen shows the class's teacher.
        waitFor(() -> text(details.getWindow().getDecorView(), R.id.tv_class_teacher).equals("刘老师"));
        // The long-press goes to the list screen under the open details screen, and its first row
        // is class 2.
        row(classes, 0).performLongClick();
        confirm(R.id.btn_neutral);
        waitFor(() -> rows(classes) == 1);
        // Disabling writes status "1" to class 2.
        assertEquals("1", server.store().byId("classes", "2").get("status").getAsString());
    }

    @Test
    public void serverNotReachable() throws Exception {
        NewMineFragment page = mine("boss");
        // The server is stopped only after the mine page has loaded, so only the team list request
        // fails.
        server.stop();
        // Toasts are counted before opening the screen, so any later rise comes from the failed
        // request.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        TeamManagementActivity teams = open(page, R.id.rl_team_management, TeamManagementActivity.class);
        waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
        // The list has an adapter with no rows, not a missing adapter, which would give -1.
        assertEquals(0, rows(teams));
    }
}

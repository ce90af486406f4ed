/*
 * Drives the app's query grid end to end under Robolectric. Each test seeds records by posting
 * form-encoded func/params requests to the test server. It then logs in as a role, taps a grid
 * tile by its title, walks the screens that open, and checks both the rows shown and what the
 * server's store holds. The helpers at the end read UI text by joining every TextView under a view
 * with "|", which is why assertions match strings such as "name|" or a "|是|" column. Activity
 * results are not passed back on their own, so after a detail screen finishes, each test hands its
 * result to the list with receiveResult before checking the refreshed rows.
 */
package com.victor.android.oa.jobs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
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
import com.victor.android.oa.ui.activity.CallbackDetailsActivity;
import com.victor.android.oa.ui.activity.CallbackListActivity;
import com.victor.android.oa.ui.activity.ConsumptionClassDetailsActivity;
import com.victor.android.oa.ui.activity.ConsumptionCustomerDetailsActivity;
import com.victor.android.oa.ui.activity.ConsumptionCustomerListActivity;
import com.victor.android.oa.ui.activity.ConsumptionRecordActivity;
import com.victor.android.oa.ui.activity.RemitDetailsActivity;
import com.victor.android.oa.ui.activity.RemitEditActivity;
import com.victor.android.oa.ui.activity.RemitRecordListActivity;
import com.victor.android.oa.ui.activity.VisitDetailsActivity;
import com.victor.android.oa.ui.activity.VisitListActivity;
import com.victor.android.oa.ui.fragment.ConsumptionClassFragment;
import com.victor.android.oa.ui.fragment.ConsumptionCustomerFragment;
import com.victor.android.oa.ui.fragment.RemitScreenFragment;
import com.victor.android.oa.ui.activity.CustomerAssociatedContractActivity;
import com.victor.android.oa.ui.activity.CustomerContractDetailsActivity;
import com.victor.android.oa.ui.activity.CustomerContractEditActivity;
import com.victor.android.oa.ui.activity.EnrollAlreadyCustomerListActivity;
import com.victor.android.oa.ui.activity.EnrollClassDetailsActivity;
import com.victor.android.oa.ui.activity.EnrollCustomerDetailsActivity;
import com.victor.android.oa.ui.activity.EnrollListActivity;
import com.victor.android.oa.ui.activity.EnrollSelectCustomerActivity;
import com.victor.android.oa.ui.activity.ProductActivity;
import com.victor.android.oa.ui.activity.ServiceOfMeActivity;
import com.victor.android.oa.ui.activity.TransactionActivity;
import com.victor.android.oa.ui.fragment.ContractScreenFragment;
import com.victor.android.oa.ui.fragment.EnrollClassListFragment;
import com.victor.android.oa.ui.fragment.EnrollCustomerListFragment;
import com.victor.android.oa.ui.fragment.TransactionContractFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The query page (tab 2, QueryFragment's grid) and the screens behind its tiles. */
public class QueryJobsTest extends JobTestBase {

    // ---------------------------------------------------------------- enrolment

    @Test
    public void enrolmentRecordsByClassAndCustomer() throws Exception {
        // Seeds two customers and three enrolments: both customers in class 1, and the first one
        // also in class 2. So the class tab shows 2 classes, class 1 counts 2 people, and the
        // customer tab later expects 3 rows from these 3 posts.
        String a = customer("周一鸣"), b = customer("吴二妹");
        post("User.Alliance.createEnroll", "{\"uid\":\"2\",\"class_id\":\"1\",\"customer_list\":[\"" + a + "\",\"" + b + "\"]}");
        post("User.Alliance.createEnroll", "{\"uid\":\"2\",\"class_id\":\"2\",\"customer_list\":[\"" + a + "\"]}"); // a repeat
        EnrollListActivity list = tile(login("sale", "sale123"), "报名记录", EnrollListActivity.class);
        View classPage = fragment(list, EnrollClassListFragment.class).getView();
        RecyclerView classes = classPage.findViewById(R.id.rvClass);
        waitForRows(classes, 2);
        // The search filters as the text changes, with no submit. The one class whose name holds
        // this term must be the only row left, and clearing the box must bring both back.
        type(classPage, R.id.etSearch, "总裁");
        waitFor(() -> classes.getAdapter().getItemCount() == 1 && hasRow(classes, "企业总裁班第一期"));
        type(classPage, R.id.etSearch, "");
        waitForRows(classes, 2);
        // This is class 1, which both customers were enrolled in, so its people count reads 2.
        clickRow(classes, "2024春季青少年领袖营");
        EnrollClassDetailsActivity details = next(list, EnrollClassDetailsActivity.class);
        // Waits for the formatted string rather than the raw number, so the check also covers the
        // enroll_people_count format.
        waitFor(() -> text(details, R.id.tv_registered_count).equals(details.getString(R.string.enroll_people_count, "2")));
        click(details, R.id.rl_registered_count);
        EnrollAlreadyCustomerListActivity enrolled = next(details, EnrollAlreadyCustomerListActivity.class);
        RecyclerView names = enrolled.findViewById(R.id.rv_customer);
        waitForRows(names, 2);
        assertTrue(hasRow(names, "吴二妹") && hasRow(names, "周一鸣"));
        RecyclerView byCustomer = fragment(list, EnrollCustomerListFragment.class).getView().findViewById(R.id.rvCustomer);
        waitForRows(byCustomer, 3); // an enrolment a row
        clickRow(byCustomer, "周一鸣");
        EnrollCustomerDetailsActivity one = next(list, EnrollCustomerDetailsActivity.class);
        // The first customer's details list one row per class. Row 0 is the class 2 enrolment and
        // row 1 is class 1, and the two differ in the 是 / 否 column asserted below.
        RecyclerView classesOfOne = one.findViewById(R.id.rv_customer);
        waitForRows(classesOfOne, 2);
        assertTrue(rowText(classesOfOne, 0).contains("企业总裁班第一期|") && rowText(classesOfOne, 0).contains("|是|"));
        assertTrue(rowText(classesOfOne, 1).contains("2024春季青少年领袖营|") && rowText(classesOfOne, 1).contains("|否|"));
    }

    @Test
    public void enrolCustomersIntoAClass() throws Exception {
        // Three customers, none enrolled yet, so the selection list shows exactly these 3.
        customer("郑三"); customer("王四"); customer("冯五");
        EnrollAlreadyCustomerListActivity enrolled = enrolledOfClass2(login("sale", "sale123"));
        shadowOf(enrolled).clickMenuItem(R.id.action_enroll);
        // Uses waitForNext rather than next, because the selection screen may start after the menu
        // click returns; the test polls for it first.
        EnrollSelectCustomerActivity select = waitForNext(enrolled, EnrollSelectCustomerActivity.class);
        RecyclerView rows = select.findViewById(R.id.rv_members);
        waitForRows(rows, 3);
        // Submitting with nothing ticked must only toast and keep the screen open.
        click(select, R.id.btn_submit);
        waitForToast(select.getString(R.string.activity_enroll_select_customer_empty_selected));
        // Ticks two of the three customers; the unticked one must not appear in the enrolled list
        // afterwards.
        clickRow(rows, "郑三");
        clickRow(rows, "冯五");
        click(select, R.id.btn_submit);
        waitFor(select::isFinishing);
        // Two enrolments are stored, one per ticked customer.
        assertEquals(2, server.store().list("enrolls").size());
        // Robolectric does not return results by itself, so the request the enrolled list started
        // is answered with RESULT_OK here, which runs the list's refresh path.
        shadowOf(enrolled).receiveResult(shadowOf(enrolled).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        RecyclerView names = enrolled.findViewById(R.id.rv_customer);
        waitForRows(names, 2);
        assertTrue(hasRow(names, "郑三") && hasRow(names, "冯五") && !hasRow(names, "王四"));
    }

    @Test
    public void enrolRefusedForAnAdministrator() throws Exception {
        // The admin gets through the same navigation; only the enrol action is refused.
        EnrollAlreadyCustomerListActivity enrolled = enrolledOfClass2(login("admin", "admin123"));
        shadowOf(enrolled).clickMenuItem(R.id.action_enroll);
        // Checked without waiting: the refusal is immediate, with the toast shown and no activity
        // started.
        assertEquals(enrolled.getString(R.string.current_user_type_can_not_operate), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(enrolled).getNextStartedActivity());
    }

    /** The enrolled customers of class 2, reached as a user does: tile, class row, people count. */
    private EnrollAlreadyCustomerListActivity enrolledOfClass2(MainActivity main) throws Exception {
        // The details screen is waited on by its teacher text, so the count row is tapped only
        // after the data has loaded.
        EnrollListActivity list = tile(main, "报名记录", EnrollListActivity.class);
        RecyclerView classes = fragment(list, EnrollClassListFragment.class).getView().findViewById(R.id.rvClass);
        waitForRows(classes, 2);
        clickRow(classes, "企业总裁班第一期");
        EnrollClassDetailsActivity details = next(list, EnrollClassDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_teacher).equals("刘老师"));
        click(details, R.id.rl_registered_count);
        return next(details, EnrollAlreadyCustomerListActivity.class);
    }

    // ---------------------------------------------------------------- my service dashboard

    @Test
    public void serviceDashboardShowsCustomersAndTrade() throws Exception {
        // Seeds two contracts (6800 and 98000) and one 30000 payment on the second, set to status
        // 3 through updateRecord. Two more customers without contracts bring the customer count to
        // 4.
        contract(customer("陈大文"), "6800");
        post("User.Sale.updateRecord", "{\"id\":\"" + record(contract(customer("林小雨"), "98000"), "30000") + "\",\"status\":\"3\"}");
        customer("郭三"); customer("邓四");
        ServiceOfMeActivity service = tile(login("sale", "sale123"), "客户列表", ServiceOfMeActivity.class);
        ViewGroup table = service.findViewById(R.id.ly_customer);
        waitFor(() -> table.getChildCount() == 3); // the page of 3 the screen asks for
        // The customer count covers all four customers even though the table page holds only
        // three.
        assertEquals("4人", ((TextView) service.findViewById(R.id.number_server)).getText().toString());
        assertTrue(allText(table), allText(table).contains("林小雨|98000.00元|0.00元|30000.00元|30000.00元|")); // total, refunded, paid, left
        GridView sale = service.findViewById(R.id.gv_sale);
        // Sale cell 1 counts new contracts, and both seeded contracts are counted.
        assertTrue(cell(sale, 1).contains("新增合同|2"));
        GridView trade = service.findViewById(R.id.gv_transaction);
        waitFor(() -> sale.getChildCount() == 6 && trade.getChildCount() == 9 && sale.getTop() >= table.getBottom()); // every cell laid out, under the table
        // Worked total: 6800 + 98000 = 104800.00. Both contracts still count as unconfirmed
        // because only the payment, not either contract, was moved to status 3.
        assertTrue(cell(trade, 0).contains("合同总数|2|104800.00元") && cell(trade, 2).contains("未确认合同|2|"));
        // Tapping sale cell 1 opens the contract list behind it, which must hold the same 2
        // contracts.
        sale.performItemClick(null, 1, 1);
        CustomerAssociatedContractActivity thisMonth = next(service, CustomerAssociatedContractActivity.class);
        waitForRows(thisMonth.findViewById(R.id.rv_associated_contract), 2);
        // The transactions icon leads to a tabbed screen, and its contract tab lists both
        // customers' contracts.
        click(service, R.id.iv_transaction);
        TransactionActivity transactions = next(service, TransactionActivity.class);
        RecyclerView contracts = fragment(transactions, TransactionContractFragment.class).getView().findViewById(R.id.rv_news);
        waitForRows(contracts, 2);
        assertTrue(hasRow(contracts, "林小雨") && hasRow(contracts, "陈大文"));
    }

    // ---------------------------------------------------------------- products

    @Test
    public void productListLoadsPageByPage() throws Exception {
        // Adds 20 products numbered 5 to 24. Together with the 4 products the store already holds
        // (the 24 expected below implies them), the list has 24 items, 4 more than the first page
        // of 20.
        for (int i = 5; i <= 24; i++) {
            server.store().add("products", (JsonObject) new JsonParser().parse("{\"product_name\":\"课程" + i + "\",\"status\":\"1\",\"price\":\"100\"}"));
        }
        ProductActivity products = tile(login("sale", "sale123"), "产品列表", ProductActivity.class);
        RecyclerView rows = products.findViewById(R.id.rv_product);
        // The first page holds 20 rows: a seeded product is there, but the last added one is not
        // yet.
        waitForRows(rows, 20);
        assertTrue(hasRow(rows, "青少年领袖营") && !hasRow(rows, "课程24"));
        // Dragging at the end of the list makes it load the next page, after which all 24 rows,
        // including the last product, appear.
        dragUp(rows);
        waitFor(() -> rows.getAdapter().getItemCount() == 24 && hasRow(rows, "课程24"));
    }

    @Test
    public void productsRefusedForFinance() throws Exception {
        // The finance role has no access to the product tile.
        MainActivity main = login("finance", "finance123");
        clickTile(main, "产品列表");
        // Checked at once: a no-permit toast and no started activity.
        assertEquals(main.getString(R.string.no_permit), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- contracts

    @Test
    public void contractSearchAndApproval() throws Exception {
        // Three contracts waiting for approval: 6800, 98000 and 500.
        String first = contract(customer("何一"), "6800"), second = contract(customer("罗二"), "98000");
        contract(customer("梁三"), "500");
        CustomerAssociatedContractActivity list = tile(login("admin", "admin123"), "合同列表", CustomerAssociatedContractActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_associated_contract);
        waitForRows(rows, 3);
        // Searching by customer name narrows the 3 rows to that one contract.
        type(list, R.id.et_search, "罗二");
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && hasRow(rows, "罗二"));
        clickRow(rows, "罗二");
        CustomerContractDetailsActivity details = next(list, CustomerContractDetailsActivity.class);
        // The agree button is waited on until it is visible, so the click lands after the details
        // have loaded.
        waitFor(() -> details.findViewById(R.id.btn_agree).getVisibility() == View.VISIBLE);
        click(details, R.id.btn_agree);
        waitFor(details::isFinishing);
        // Approval stores status 3 on that contract.
        assertEquals("3", server.store().byId("contracts", second).get("status").getAsString());
        // The list's request is answered with the details' own result intent, which lets the list
        // update the approved row; row 0 must then show the approved label.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(details).getResultIntent());
        assertTrue(rowText(rows, 0).contains("已审批"));
        type(list, R.id.et_search, "");
        waitForRows(rows, 3);
        // With the search cleared, this tests the other path: refusing opens a dialog that asks
        // for a reason.
        clickRow(rows, "何一");
        CustomerContractDetailsActivity other = next(list, CustomerContractDetailsActivity.class);
        waitFor(() -> other.findViewById(R.id.btn_refused).getVisibility() == View.VISIBLE);
        click(other, R.id.btn_refused);
        // The refuse dialog is the latest dialog shown, and its reason field and submit button are
        // used directly.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_reason)).setText("金额不符");
        dialog.findViewById(R.id.btn_submit).performClick();
        waitFor(other::isFinishing);
        // Refusal stores status 2 and keeps the typed reason as the contract's remark.
        assertEquals("2", server.store().byId("contracts", first).get("status").getAsString());
        assertEquals("金额不符", server.store().byId("contracts", first).get("remark").getAsString());
    }

    @Test
    public void contractFilterDrawerAndItsChecks() throws Exception {
        // Fixture: the first contract is approved (status 3, 6800), a company customer
        // (user_status 3) has an approved 500 contract, and a 9800 contract is still waiting.
        server.store().byId("contracts", contract(customer("何一"), "6800")).addProperty("status", "3");
        String liang = customer("梁三");
        server.store().byId("customers", liang).addProperty("user_status", "3"); // a company customer
        server.store().byId("contracts", contract(liang, "500")).addProperty("status", "3");
        contract(customer("罗二"), "9800");
        CustomerAssociatedContractActivity list = tile(login("admin", "admin123"), "合同列表", CustomerAssociatedContractActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_associated_contract);
        waitForRows(rows, 3);
        View drawer = fragment(list, ContractScreenFragment.class).getView();
        // The amount fields accept numbers only.
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER, ((TextView) drawer.findViewById(R.id.et_low_amount)).getInputType());
        // A low amount on its own is rejected with a toast asking for the high one.
        type(drawer, R.id.et_low_amount, "1000");
        drawer.findViewById(R.id.btn_ok).performClick();
        assertEquals(list.getString(R.string.fill_in_high_amount), ShadowToast.getTextOfLatestToast());
        // A high amount of 500, below the low 1000, is rejected too.
        type(drawer, R.id.et_high_amount, "500");
        drawer.findViewById(R.id.btn_ok).performClick();
        assertEquals(list.getString(R.string.low_amount_high_than_high), ShadowToast.getTextOfLatestToast());
        // A valid range of 1000 to 10000.
        type(drawer, R.id.et_high_amount, "10000");
        GridView approval = drawer.findViewById(R.id.gv_approval_status);
        approval.performItemClick(null, 1, 1); // 已通过
        // Selecting a chip changes its text colour, read here from a freshly built cell view.
        assertTrue(chipColor(approval, 1) != chipColor(approval, 0));
        // Trace: 6800 is approved and in range, so it stays; 500 is out of range; 9800 is in range
        // but still waiting. One row remains.
        drawer.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && hasRow(rows, "何一"));
        // The amounts are cleared but the approved chip stays selected, so the next filter is
        // approved plus contract type.
        type(drawer, R.id.et_low_amount, "");
        type(drawer, R.id.et_high_amount, "");
        // The company type's position is looked up by its value 3 in the type array instead of
        // being fixed. With approved still on, only the 500 company contract matches.
        int company = java.util.Arrays.asList(list.getResources().getStringArray(R.array.contract_type_values)).indexOf("3");
        ((GridView) drawer.findViewById(R.id.gv_contract_type)).performItemClick(null, company, company);
        drawer.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> hasRow(rows, "梁三") && rows.getAdapter().getItemCount() == 1); // hasRow lets answers in: count last
    }

    @Test
    public void contractEditorSavesTheChange() throws Exception {
        // One contract, refused, with no total price stored.
        String id = contract(customer("韩一"), "6800");
        server.store().byId("contracts", id).addProperty("status", "2"); // refused: the edit sends it back for approval
        server.store().byId("contracts", id).remove("total_price"); // a contract stored without one
        CustomerAssociatedContractActivity list = tile(login("sale", "sale123"), "合同列表", CustomerAssociatedContractActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_associated_contract);
        waitForRows(rows, 1);
        clickRow(rows, "韩一");
        CustomerContractDetailsActivity details = next(list, CustomerContractDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_party_b).equals("韩一"));
        shadowOf(details).clickMenuItem(R.id.action_menu_edit);
        CustomerContractEditActivity edit = next(details, CustomerContractEditActivity.class);
        // The editor's menu must read as a single save item.
        assertEquals("保存|", menuShown(edit));
        // External storage is marked mounted so the editor has an external cache directory to
        // write the compressed photo to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A real 32x32 PNG is written so compression has a decodable image to work on.
        File photo = File.createTempFile("prove", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(new int[32 * 32], 32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(edit, R.id.rl_prove_photo);
        // The photo picker's intent is taken first, because getNextStartedActivity removes it from
        // the queue; the product picker started next is read later.
        Intent photos = shadowOf(edit).getNextStartedActivity();
        click(edit, R.id.rl_product);
        // Returns two small-photo URIs (the file and an empty URI) with one preview path; only one
        // picture ends up stored, as asserted at the end.
        shadowOf(edit).receiveResult(photos, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra("smallPhoto", new ArrayList<>(Arrays.asList(Uri.fromFile(photo), Uri.EMPTY)))
                .putStringArrayListExtra("previewPhoto", new ArrayList<>(Arrays.asList(photo.getPath()))));
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK, // while the photo is compressed
                new Intent().putExtra("productId", "1").putExtra("productName", "总裁班"));
        // Clearing the total price sets up the validation toast that is checked after compression
        // finishes.
        type(edit, R.id.tv_total_price, "");
        // The toast count is recorded so that a save during compression can be shown to do nothing
        // at all.
        int toasts = ShadowToast.shownToastCount();
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        assertEquals(toasts, ShadowToast.shownToastCount()); // save waits for the photo
        // img0.jpg appearing in the external cache marks compression as done; only then does save
        // run its checks.
        waitFor(() -> new File(edit.getExternalCacheDir(), "img0.jpg").exists());
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        // The empty total price is the first check to fail.
        assertEquals(edit.getString(R.string.warm_total_price), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.tv_total_price, "7200");
        type(edit, R.id.tv_customer_remark, "加一节课");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        waitFor(edit::isFinishing);
        // The saved contract carries the new price and remark, is back at status 1 awaiting
        // approval, and holds one picture.
        assertEquals("7200", server.store().byId("contracts", id).get("total_price").getAsString());
        assertEquals("加一节课", server.store().byId("contracts", id).get("contract_remark").getAsString());
        assertEquals("1", server.store().byId("contracts", id).get("status").getAsString());
        assertEquals(1, server.store().byId("contracts", id).getAsJsonArray("picture").size());
    }

    // ---------------------------------------------------------------- payment records

    @Test
    public void paymentRecordsAndApprovalKeepTheOtherRows() throws Exception {
        // Two waiting payments, 1000 and 2000, on one contract.
        String k = contract(customer("沈一"), "6800");
        String first = record(k, "1000"), second = record(k, "2000");
        ServiceOfMeActivity service = tile(login("finance", "finance123"), "客户列表", ServiceOfMeActivity.class);
        GridView sale = service.findViewById(R.id.gv_sale);
        // The grid's adapter is set once the dashboard data arrives; a click before that would not
        // reach an item.
        waitFor(() -> sale.getAdapter() != null);
        sale.performItemClick(null, 2, 2); // 新增打款, this month
        RemitRecordListActivity list = next(service, RemitRecordListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_remit_record);
        waitForRows(rows, 2);
        // Payment rows are matched by the server-assigned code, read from the store.
        clickRow(rows, code("records", second));
        RemitDetailsActivity details = next(list, RemitDetailsActivity.class);
        waitFor(() -> details.findViewById(R.id.btn_agree).getVisibility() == View.VISIBLE);
        click(details, R.id.btn_agree);
        waitFor(details::isFinishing);
        // Approving stores status 3 on the second payment.
        assertEquals("3", server.store().byId("records", second).get("status").getAsString());
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                shadowOf(details).getResultIntent());
        // After the result, the list still has both rows: the untouched first payment is kept, and
        // the approved one shows its new label.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertTrue(hasRow(rows, code("records", first)));
        assertTrue(hasRow(rows, "已审批"));
    }

    @Test
    public void paymentFilterDrawerAndItsChecks() throws Exception {
        // Fixture: an approved 1000 payment and a waiting 2000 payment on one contract.
        String k = contract(customer("沈一"), "6800");
        String approved = record(k, "1000");
        server.store().byId("records", approved).addProperty("status", "3");
        String waiting = record(k, "2000");
        ServiceOfMeActivity service = tile(login("finance", "finance123"), "客户列表", ServiceOfMeActivity.class);
        waitFor(() -> ((GridView) service.findViewById(R.id.gv_sale)).getAdapter() != null);
        ((GridView) service.findViewById(R.id.gv_sale)).performItemClick(null, 2, 2);
        RemitRecordListActivity list = next(service, RemitRecordListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_remit_record);
        waitForRows(rows, 2);
        View drawer = fragment(list, RemitScreenFragment.class).getView();
        // A high amount without a low one is rejected with its own toast.
        type(drawer, R.id.et_high_amount, "5000");
        drawer.findViewById(R.id.btn_ok).performClick();
        assertEquals(list.getString(R.string.datum_amount_is_null), ShadowToast.getTextOfLatestToast());
        // A range of 500 to 1500 keeps only the 1000 payment, which is the approved one.
        type(drawer, R.id.et_low_amount, "500");
        type(drawer, R.id.et_high_amount, "1500");
        drawer.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> hasRow(rows, code("records", approved)) && rows.getAdapter().getItemCount() == 1);
        // Clearing the amounts and selecting the waiting chip leaves only the 2000 payment.
        type(drawer, R.id.et_low_amount, "");
        type(drawer, R.id.et_high_amount, "");
        ((GridView) drawer.findViewById(R.id.gv_approval_status)).performItemClick(null, 0, 0); // 待审批
        drawer.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && hasRow(rows, code("records", waiting)));
        // A company customer with a waiting 3000 payment is added after the list opened. It is
        // expected to appear once the filter is applied again.
        String company = customer("沈氏公司");
        server.store().byId("customers", company).addProperty("user_status", "3");
        String onCompany = record(contract(company, "9000"), "3000");
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER, ((TextView) drawer.findViewById(R.id.et_high_amount)).getInputType());
        ((GridView) drawer.findViewById(R.id.gv_approval_status)).performItemClick(null, 0, 0); // 待审批 off
        ((GridView) drawer.findViewById(R.id.gv_contract_type)).performItemClick(null, 0, 0); // 企业
        // Trace with waiting off and company on: both payments on the personal customer drop out,
        // and the company payment remains.
        drawer.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && hasRow(rows, code("records", onCompany)));
    }

    @Test
    public void remitEditorSavesTheChange() throws Exception {
        // A refused 1000 payment.
        String id = record(contract(customer("杨一"), "6800"), "1000");
        server.store().byId("records", id).addProperty("status", "2"); // refused: the edit sends it back for approval
        ServiceOfMeActivity service = tile(login("sale", "sale123"), "客户列表", ServiceOfMeActivity.class);
        waitFor(() -> ((GridView) service.findViewById(R.id.gv_sale)).getAdapter() != null);
        ((GridView) service.findViewById(R.id.gv_sale)).performItemClick(null, 2, 2);
        RemitRecordListActivity list = next(service, RemitRecordListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_remit_record);
        waitForRows(rows, 1);
        clickRow(rows, code("records", id));
        RemitDetailsActivity details = next(list, RemitDetailsActivity.class);
        waitFor(() -> text(details, R.id.tv_customer_name).equals("杨一"));
        shadowOf(details).clickMenuItem(R.id.action_menu_edit);
        RemitEditActivity edit = next(details, RemitEditActivity.class);
        // An empty amount blocks the save with a toast.
        type(edit, R.id.tv_remit_amount, "");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        assertEquals(edit.getString(R.string.remit_tip4), ShadowToast.getTextOfLatestToast());
        type(edit, R.id.tv_remit_amount, "1500");
        shadowOf(edit).clickMenuItem(R.id.action_done);
        waitFor(edit::isFinishing);
        // The new amount is stored as hit_price, and the status goes back to 1.
        assertEquals("1500", server.store().byId("records", id).get("hit_price").getAsString());
        assertEquals("1", server.store().byId("records", id).get("status").getAsString());
    }

    // ---------------------------------------------------------------- visits, return visits

    @Test
    public void visitAndReturnVisitRecords() throws Exception {
        String a = customer("钱一"), b = customer("孙二");
        // The visit list counts the three status 1 posts, and the return-visit list counts the one
        // status 2 post.
        visit(a, "1", "第一次拜访");
        visit(a, "1", "第二次拜访");
        visit(b, "1", "拜访孙二");
        visit(b, "2", "电话回访孙二");
        MainActivity main = login("sale", "sale123");
        VisitListActivity visits = tile(main, "拜访记录", VisitListActivity.class);
        RecyclerView rows = visits.findViewById(R.id.rv_customer);
        waitForRows(rows, 3);
        // Searching narrows the list to the first customer's 2 visits.
        type(visits, R.id.et_search, "钱一");
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        clickRow(rows, "钱一");
        VisitDetailsActivity details = next(visits, VisitDetailsActivity.class);
        RecyclerView ofOne = details.findViewById(R.id.visit_details_rv_list);
        waitForRows(ofOne, 2);
        assertTrue(hasRow(ofOne, "第一次拜访") && hasRow(ofOne, "第二次拜访"));
        // The same main activity opens a second tile; the return-visit list holds only the status
        // 2 record.
        CallbackListActivity callbacks = tile(main, "回访记录", CallbackListActivity.class);
        RecyclerView callbackRows = callbacks.findViewById(R.id.rv_customer);
        waitForRows(callbackRows, 1);
        clickRow(callbackRows, "孙二");
        CallbackDetailsActivity callback = next(callbacks, CallbackDetailsActivity.class);
        RecyclerView ofTwo = callback.findViewById(R.id.rv_callback);
        waitForRows(ofTwo, 1);
        assertTrue(hasRow(ofTwo, "电话回访孙二"));
    }

    // ---------------------------------------------------------------- consumption

    @Test
    public void consumptionRecordsByCustomerAndClass() throws Exception {
        // Both customers are enrolled in class 1, and each signs in there once.
        String a = customer("褚一"), b = customer("卫二");
        post("User.Alliance.createEnroll", "{\"uid\":\"2\",\"class_id\":\"1\",\"customer_list\":[\"" + a + "\",\"" + b + "\"]}");
        punch(a);
        punch(b);
        ConsumptionRecordActivity record = tile(login("sale", "sale123"), "消费记录", ConsumptionRecordActivity.class);
        RecyclerView byCustomer = fragment(record, ConsumptionCustomerFragment.class).getView().findViewById(R.id.rv_customer);
        waitForRows(byCustomer, 2);
        clickRow(byCustomer, "卫二");
        ConsumptionCustomerDetailsActivity ofOne = next(record, ConsumptionCustomerDetailsActivity.class);
        RecyclerView punches = ofOne.findViewById(R.id.rv_customer);
        waitForRows(punches, 1);
        // The second customer's single sign-in names class 1's title.
        assertTrue(hasRow(punches, "2024春季青少年领袖营"));
        // The class tab shows both seeded classes, even though only class 1 has sign-ins.
        RecyclerView classes = fragment(record, ConsumptionClassFragment.class).getView().findViewById(R.id.rv_class);
        waitForRows(classes, 2);
        clickRow(classes, "2024春季青少年领袖营");
        ConsumptionClassDetailsActivity klass = next(record, ConsumptionClassDetailsActivity.class);
        waitFor(() -> text(klass, R.id.tv_teacher).equals("陈老师"));
        click(klass, R.id.rl_registered_count);
        // The count row leads to the customers of class 1, both of whom signed in.
        ConsumptionCustomerListActivity customers = next(klass, ConsumptionCustomerListActivity.class);
        RecyclerView signed = customers.findViewById(R.id.rv_customer);
        waitForRows(signed, 2);
        assertTrue(hasRow(signed, "褚一") && hasRow(signed, "卫二"));
    }

    @Test
    public void listShowsTheErrorWhenTheServerIsNotReachable() throws Exception {
        MainActivity main = login("sale", "sale123");
        // The server is stopped after login, so the product list's first request fails.
        server.stop();
        ProductActivity products = tile(main, "产品列表", ProductActivity.class);
        // Any toast marks the failure; the list must stay empty with its adapter set.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, ((RecyclerView) products.findViewById(R.id.rv_product)).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- meetings

    @Test
    public void meetingRecordsAnswerNoPermission() throws Exception {
        // The boss role gets a no-permit toast for this tile, and no screen opens.
        MainActivity main = login("boss", "boss123");
        clickTile(main, "会务记录");
        assertEquals(main.getString(R.string.no_permit), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs-in user's query grid: taps the tile with this title and returns the screen it opens. */
    private <T extends Activity> T tile(MainActivity main, String title, Class<T> type) throws Exception {
        // clickTile idles the main looper, so the started activity is already recorded when next
        // reads it.
        clickTile(main, title);
        return next(main, type);
    }

    private static void clickTile(MainActivity main, String title) {
        GridView grid = main.findViewById(R.id.gv_query);
        // Each tile's view is built fresh from the adapter to read its text. The appended |
        // anchors the match at the end of a TextView's text.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (allText(grid.getAdapter().getView(i, null, grid)).contains(title + "|")) {
                // performItemClick with a null view fires the grid's item listener for that
                // position.
                grid.performItemClick(null, i, i);
                // Idling runs the posted main-thread work, so any started activity or toast is
                // recorded before returning.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing title fails the test instead of silently doing nothing.
        throw new AssertionError("no tile " + title);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(android.support.v4.app.FragmentActivity activity, Class<T> type) {
        // Returns the first attached fragment of the type; if the tab's fragment has not been
        // added yet, this fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no fragment " + type);
    }

    private <T extends Activity> T waitForNext(Activity from, Class<T> type) throws Exception {
        // Polls with peek so the intent stays queued for next to take.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    /**
     * Only setText is used; the searches and forms above react to the text change alone, with no
     * key events sent.
     */
    private static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForRows(RecyclerView rows, int count) throws Exception {
        // An exact match: any other row count keeps the wait going.
        waitFor(() -> rows.getAdapter().getItemCount() == count);
    }

    /** Taps the first row showing this text. */
    private static void clickRow(RecyclerView rows, String text) throws Exception {
        // rowText scrolls each row into view, so a holder exists for the matching position when it
        // is clicked.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (rowText(rows, i).contains(text)) {
                rows.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Whether some row shows this text. */
    private static boolean hasRow(RecyclerView rows, String text) {
        // Each check scrolls the list, so calling this leaves the list scrolled to the last row
        // checked.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (rowText(rows, i).contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** All text a list row shows, joined (the row is scrolled into view first). */
    private static String rowText(RecyclerView rows, int position) {
        // Scrolling and idling bind the row. A position that is still not bound yields an empty
        // string rather than failing.
        rows.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : allText(holder.itemView);
    }

    private static String allText(View view) {
        // A TextView, buttons and edit fields included, is a leaf: its text plus | is returned
        // without looking inside.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        // Example: a row holding text views A and B with an image between them gives A|B|; views
        // with no text add nothing.
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(allText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** A finger drag up the list (slow, so it stops where it is let go), as a user scrolls to its end. */
    private static void dragUp(RecyclerView rows) {
        // Scrolling to the last item first puts the list at its end, where a drag asks for the
        // next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        long t = android.os.SystemClock.uptimeMillis();
        // Example with a 200x400 list: down at (100, 200), then moves to y 100 and y 99 over two
        // seconds, then up at 99, a 101-pixel upward drag.
        int x = rows.getWidth() / 2, y = rows.getHeight() / 2;
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The last move is 1 pixel in 1000 ms, so the release velocity is near zero and the list
        // does not fling past where it stops.
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1000, android.view.MotionEvent.ACTION_MOVE, x, y - 100, 0));
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 2000, android.view.MotionEvent.ACTION_MOVE, x, y - 101, 0));
        rows.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 3000, android.view.MotionEvent.ACTION_UP, x, y - 101, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The text colour a drawer chip shows. */
    private static int chipColor(GridView chips, int position) {
        // getView builds the chip from the adapter's current state, so the colour reflects the
        // current selection.
        return ((TextView) chips.getAdapter().getView(position, null, chips).findViewById(R.id.tv_item_name)).getCurrentTextColor();
    }

    /** The text of one grid cell. */
    private static String cell(GridView grid, int position) {
        // Built from the adapter rather than the laid-out child, so it works before the grid has
        // laid out its cells.
        return allText(grid.getAdapter().getView(position, null, grid));
    }

    /** A contract of the sales user for this customer (waiting for approval), as the contract form sends it; answers its id. */
    private String contract(String customerId, String price) throws Exception {
        // Party B is the stored customer name, so rows and details can be matched by that name.
        String name = server.store().byId("customers", customerId).get("name").getAsString();
        // Posts with user 2, product 1 and a zero retraining price; the new contract's id is read
        // from data.id.
        return post("User.Sale.createContract", "{\"uid\":\"2\",\"custome_id\":\"" + customerId + "\",\"party_b\":\"" + name
                + "\",\"product_id\":\"1\",\"total_price\":\"" + price + "\",\"retraining_price\":\"0\",\"end_time\":\"1830297600\"}")
                .getAsJsonObject("data").get("id").getAsString();
    }

    /** A payment (remit) record of the sales user on this contract, waiting for approval; answers its id. */
    private String record(String contractId, String amount) throws Exception {
        // The customer id is copied from the contract so the payment and its contract point at the
        // same customer.
        JsonObject k = server.store().byId("contracts", contractId);
        // hit_time is the current time in seconds, for example 1234567 ms gives 1234.
        return post("User.Sale.createRecord", "{\"uid\":\"2\",\"contract_id\":\"" + contractId + "\",\"custome_id\":\""
                + k.get("custome_id").getAsString() + "\",\"product_id\":\"1\",\"hit_price\":\"" + amount
                + "\",\"record_method\":\"1\",\"record_type\":\"定金\",\"is_refund\":\"否\",\"hit_time\":\"" + System.currentTimeMillis() / 1000 + "\"}").getAsJsonObject("data").get("id").getAsString();
    }

    private String code(String collection, String id) {
        // Rows on the payment screens show this code, so the tests match them by it.
        return server.store().byId(collection, id).get("code").getAsString();
    }

    private void visit(String customerId, String status, String remark) throws Exception {
        // status selects the kind of record, and result_status is fixed at 1.
        post("User.Sale.createVisit", "{\"uid\":\"2\",\"custome_id\":\"" + customerId + "\",\"visit_status\":\"" + status
                + "\",\"result_status\":\"1\",\"remark\":\"" + remark + "\"}");
    }

    /** A student's sign-in (one lesson used) in class 1. */
    private void punch(String customerId) throws Exception {
        // Each post records one sign-in by the customer in class 1.
        post("WechatSevice.Sign.appSign", "{\"uid\":\"2\",\"custome_id\":\"" + customerId + "\",\"class_id\":\"1\"}");
    }

    /** A customer of the sales user, stored through the stand-in; answers its id. */
    private String customer(String name) throws Exception {
        // The mobile is 1380000 plus the name hash's remainder: a hash of -12345 gives -2345, made
        // 2345, so 13800002345. A remainder below 1000 gives a shorter number, and Math.abs cannot
        // overflow because the remainder stays within ±9999. The response's data is the id itself,
        // not an object.
        return post("User.Sale.createCustome", "{\"uid\":\"2\",\"name\":\"" + name + "\",\"custome_name\":\"" + name
                + "\",\"mobile\":\"1380000" + Math.abs(name.hashCode() % 10000) + "\",\"user_status\":\"1\"}")
                .get("data").getAsString();
    }

    /** Prepares data the way another user's app would: one func posted to the stand-in. */
    private JsonObject post(String func, String params) throws Exception {
        // Opens the server's base URL; setDoOutput makes the request a POST.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl()).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Sends func and params as a UTF-8 form body, both URL-encoded so quotes and Chinese
            // text survive.
            out.write(("func=" + URLEncoder.encode(func, "UTF-8") + "&params=" + URLEncoder.encode(params, "UTF-8")).getBytes("UTF-8"));
        }
        // Reads the whole response and parses it as a JSON object; callers pick data or data.id
        // from it.
        return new JsonParser().parse(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
    }
}

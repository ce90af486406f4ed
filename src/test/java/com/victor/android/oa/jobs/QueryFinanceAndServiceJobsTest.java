/*
 * End-to-end tests that seed records by calling server funcs through serve, log in as a role, walk
 * from the query grid through list, details and picker screens, and assert both on what the
 * screens show and on the records in server.store(). Screens are chained with next, later or
 * nextWithMenu, each taking the activity the previous screen started, and results come back only
 * through returnResult. Every wait goes through waitFor, which idles the main looper in 20 ms
 * frames so that posted work and layout run between checks. The helpers at the bottom are shared
 * by all tests and keep no fields of their own.
 */
package com.victor.android.oa.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.ui.activity.AddComplaintActivity;
import com.victor.android.oa.ui.activity.AddComplaintDetailsActivity;
import com.victor.android.oa.ui.activity.ClassListActivity;
import com.victor.android.oa.ui.activity.CommissionDetailsActivity;
import com.victor.android.oa.ui.activity.CommissionListActivity;
import com.victor.android.oa.ui.activity.CommissionRefundActivity;
import com.victor.android.oa.ui.activity.ComplaintDetailsAssignedActivity;
import com.victor.android.oa.ui.activity.ComplaintDetailsCompletedActivity;
import com.victor.android.oa.ui.activity.ComplaintListActivity;
import com.victor.android.oa.ui.activity.ComplaintListTypeActivity;
import com.victor.android.oa.ui.activity.CustomerListActivity;
import com.victor.android.oa.ui.activity.CustomerRelationshipActivity;
import com.victor.android.oa.ui.activity.EnrollAlreadyCustomerListActivity;
import com.victor.android.oa.ui.activity.LifeNumberReserveActivity;
import com.victor.android.oa.ui.activity.LifeQueryActivity;
import com.victor.android.oa.ui.activity.NormalListSearchActivity;
import com.victor.android.oa.ui.activity.OABusinessServicePersonActivity;
import com.victor.android.oa.ui.activity.RebatesDetailsActivity;
import com.victor.android.oa.ui.activity.RebatesListActivity;
import com.victor.android.oa.ui.activity.RebatesRefundActivity;
import com.victor.android.oa.ui.activity.RefundCreateActivity;
import com.victor.android.oa.ui.activity.RefundDetailsActivity;
import com.victor.android.oa.ui.activity.RefundEditActivity;
import com.victor.android.oa.ui.activity.RefundListActivity;
import com.victor.android.oa.ui.activity.SignCustomerListActivity;
import com.victor.android.oa.ui.activity.SignInActivity;
import com.victor.android.oa.ui.activity.SignTypeActivity;
import com.victor.android.oa.ui.activity.UserDepartmentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The query page, part two: commissions, rebates, refunds, life numbers, complaints, sign-in and relationships. */
public class QueryFinanceAndServiceJobsTest extends JobTestBase {

    @Test
    public void commissionListFilterDetailsAndRefundMenu() throws Exception {
        // Two contracts, 10000 for 甲客户 and 20000 for 乙客户; only the second goes through
        // paidInPayments, so the list gets one contract with amount_price and one without.
        String a = contract("甲客户", "2", "1", "10000", "3");
        paidInPayments(contract("乙客户", "3", "1", "20000", "3"));
        MainActivity main = login("boss", "boss123");
        // Each role has its own tile array: boss uses query3, admin query1, finance query2 and
        // sale query4, as the logins across these tests show.
        tile(main, R.array.query3, "提成列表");
        CommissionListActivity list = next(main, CommissionListActivity.class);
        // Both contracts are listed; ¥2000.00 belongs to the 20000 contract, a tenth of its price,
        // as ¥1000.00 later belongs to the 10000 one.
        waitOn(list, () -> rows(list, R.id.rv_commission) == 2 && shows(list, "¥2000.00"));
        // A low bound with no high bound is rejected by a toast.
        type(list, R.id.etLowAmount, "15000");
        click(list, R.id.btnOk);
        waitForToast(list.getString(R.string.input_high_amount));
        // 12000 is below the 15000 low bound, so the order check fires instead.
        type(list, R.id.etHighAmount, "12000");
        click(list, R.id.btnOk);
        waitForToast(list.getString(R.string.amount_low_above_high));
        // 15000 to 25000 leaves only the 20000 contract, hence one row.
        type(list, R.id.etHighAmount, "25000");
        click(list, R.id.btnOk);
        waitOn(list, () -> rows(list, R.id.rv_commission) == 1);
        clickRow(list, R.id.rv_commission, 0);
        CommissionDetailsActivity details = next(list, CommissionDetailsActivity.class);
        waitFor(() -> shows(details, "乙客户") && shows(details, "未审批"));
        // Reached from the query tile and not with needApproved, the details screen keeps its
        // agree/refuse bar gone.
        assertEquals(View.GONE, details.findViewById(R.id.ll_btn).getVisibility());
        // Changed straight in the store, so the list only sees it on its next query, which the
        // status filter below triggers.
        server.store().byId("contracts", a).addProperty("commission_status", "3");
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER, ((TextView) list.findViewById(R.id.etLowAmount)).getInputType());
        // Clearing both bounds leaves the approval-status grid as the only filter for the next
        // query.
        type(list, R.id.etLowAmount, "");
        type(list, R.id.etHighAmount, "");
        ((GridView) list.findViewById(R.id.gvApprovalStatus)).performItemClick(null, 1, 1); // 已通过
        click(list, R.id.btnOk);
        // Only contract a now matches, shown as ¥1000.00.
        waitOn(list, () -> rows(list, R.id.rv_commission) == 1 && shows(list, "¥1000.00"));
        // The refund menu item only has to open CommissionRefundActivity; nothing is checked
        // there.
        shadowOf(list).clickMenuItem(R.id.miCommissionRefund);
        next(list, CommissionRefundActivity.class);
    }

    @Test
    public void commissionApprovalAgreesAndRefusesWithReason() throws Exception {
        String a = contract("甲客户", "2", "1", "10000", "3");
        String b = contract("乙客户", "2", "2", "20000", "3");
        login("boss", "boss123");
        // Started directly with needApproved set to true, so the list holds both waiting contracts
        // and the details screen shows its buttons.
        CommissionListActivity list = start(CommissionListActivity.class,
                new Intent().putExtra("needApproved", true)); // as MyApprovalActivity starts it
        waitOn(list, () -> rows(list, R.id.rv_commission) == 2);
        // Row 0 is 乙客户, the later contract, so the newest is listed first.
        clickRow(list, R.id.rv_commission, 0);
        CommissionDetailsActivity details = next(list, CommissionDetailsActivity.class);
        waitFor(() -> shows(details, "乙客户") && details.findViewById(R.id.ll_btn).isShown());
        // Agreeing finishes the details screen and writes "3" to b's commission_status.
        click(details, R.id.btn_agree);
        waitFor(details::isFinishing);
        assertEquals("3", str("contracts", b, "commission_status"));
        // The list learns of the finish only through returnResult; the check right after does not
        // wait, so the row is already gone once the result is handled.
        returnResult(list, details);
        assertEquals(1, rows(list, R.id.rv_commission));
        clickRow(list, R.id.rv_commission, 0);
        CommissionDetailsActivity other = next(list, CommissionDetailsActivity.class);
        waitFor(() -> shows(other, "甲客户") && other.findViewById(R.id.ll_btn).isShown());
        // Refusing opens the reason dialog that refuse fills in; the contract then gets
        // commission_status "2" and the reason as its remark.
        click(other, R.id.btn_refused);
        refuse("金额有误");
        waitFor(() -> "2".equals(str("contracts", a, "commission_status")));
        assertEquals("金额有误", str("contracts", a, "remark"));
    }

    @Test
    public void tilesRefuseRoles() throws Exception {
        // Each login tries a tile from its own array that the role may not use and expects the
        // no_permit toast instead of a new screen.
        MainActivity sale = login("sale", "sale123");
        tile(sale, R.array.query4, "提成列表");
        waitForToast(sale.getString(R.string.no_permit));
        MainActivity finance = login("finance", "finance123");
        tile(finance, R.array.query2, "终身弟子");
        waitForToast(finance.getString(R.string.no_permit));
        MainActivity boss = login("boss", "boss123");
        tile(boss, R.array.query3, "返款列表");
        waitForToast(boss.getString(R.string.no_permit));
    }

    @Test
    public void rebatesListApprovalAndRefundMenu() throws Exception {
        // Two contracts with user_status and product_id "4" and one plain customer contract; the
        // rebates list shows only the first two.
        contract("甲加盟商", "4", "4", "10000", "3");
        String b = contract("乙加盟商", "4", "4", "30000", "3");
        contract("丙客户", "2", "1", "20000", "3");
        MainActivity main = login("admin", "admin123");
        tile(main, R.array.query1, "返款列表");
        RebatesListActivity list = next(main, RebatesListActivity.class);
        waitOn(list, () -> rows(list, R.id.rv_rebates) == 2);
        // The menu item only has to open RebatesRefundActivity.
        shadowOf(list).clickMenuItem(R.id.menu_rebates_refund);
        next(list, RebatesRefundActivity.class);
        // The needApproved variant lists the same two, newest first, so row 0 is 乙加盟商.
        RebatesListActivity pending = start(RebatesListActivity.class, new Intent().putExtra("needApproved", true));
        waitOn(pending, () -> rows(pending, R.id.rv_rebates) == 2);
        clickRow(pending, R.id.rv_rebates, 0);
        RebatesDetailsActivity details = next(pending, RebatesDetailsActivity.class);
        waitOn(details, () -> shows(details, "乙加盟商") && details.findViewById(R.id.ll_btn).isShown());
        // Agreeing writes "3" to b's commission_status; the store is polled because the screen
        // itself is not checked.
        click(details, R.id.btn_agree);
        waitFor(() -> "3".equals(str("contracts", b, "commission_status")));
    }

    @Test
    public void refundsSearchedAgreedAndRefused() throws Exception {
        // k1 at 10000 and k2 at 20000, each with one waiting refund: r1 for 3000 and r2 for 5000.
        String k1 = contract("甲客户", "2", "1", "10000", "3");
        String k2 = contract("乙客户", "2", "2", "20000", "3");
        String r1 = refund(k1, "3000");
        String r2 = refund(k2, "5000");
        MainActivity main = login("admin", "admin123");
        tile(main, R.array.query1, "退款列表");
        RefundListActivity list = next(main, RefundListActivity.class);
        waitOn(list, () -> rows(list, R.id.rv_refund) == 2);
        assertTrue(shows(list, "未审批"));
        // The search runs as the text is typed: "甲" leaves only r1's row.
        type(list, R.id.et_search, "甲");
        waitOn(list, () -> rows(list, R.id.rv_refund) == 1);
        clickRow(list, R.id.rv_refund, 0);
        RefundDetailsActivity details = nextWithMenu(list, RefundDetailsActivity.class);
        // "¥3000" matches as a substring of the longer amount text; admin sees agree but, as
        // checked below, not the create-refund button.
        waitFor(() -> shows(details, "¥3000") && details.findViewById(R.id.btn_agree).isShown());
        assertEquals("已审批", text(details, R.id.tv_contract_status));
        assertTrue(!details.findViewById(R.id.btn_create_refund).isShown());
        // Approving r1 sets its status to "3" and moves contract k1 to status "4".
        click(details, R.id.btn_agree);
        waitFor(() -> "3".equals(str("refunds", r1, "status")));
        assertEquals("4", str("contracts", k1, "status"));
        // Typing again reloads the list, now for r2's ¥5000.00.
        type(list, R.id.et_search, "乙");
        waitOn(list, () -> rows(list, R.id.rv_refund) == 1 && shows(list, "¥5000.00"));
        clickRow(list, R.id.rv_refund, 0);
        RefundDetailsActivity other = nextWithMenu(list, RefundDetailsActivity.class);
        waitFor(() -> shows(other, "¥5000") && other.findViewById(R.id.btn_refused).isShown());
        // Refusal stores status "2" and the dialog's reason as remark.
        click(other, R.id.btn_refused);
        refuse("材料不全");
        waitFor(() -> "2".equals(str("refunds", r2, "status")));
        assertEquals("材料不全", str("refunds", r2, "remark"));
        // two refunds of the 7000 left on 甲's contract: once one is approved, the other's approval is refused
        String r3 = refund(k1, "7000");
        String r4 = refund(k1, "7000");
        // r4 is approved straight through the server as uid 3 before the screen ever looks at r3,
        // so r3's approval has to fail.
        serve("Refund.Refund.updateRefund", "{\"uid\":\"3\",\"id\":\"" + r4 + "\",\"status\":\"3\"}");
        type(list, R.id.et_search, "甲");
        // Three 甲 rows now, r1, r3 and r4; r3, at row 1, is the only one still 未审批.
        waitOn(list, () -> rows(list, R.id.rv_refund) == 3 && shows(list, "未审批"));
        clickRow(list, R.id.rv_refund, 1);
        RefundDetailsActivity late = nextWithMenu(list, RefundDetailsActivity.class);
        waitFor(() -> shows(late, "¥7000") && late.findViewById(R.id.btn_agree).isShown());
        click(late, R.id.btn_agree);
        // 10000 less the approved 3000 and 7000 leaves 0.00, the amount the toast reports; r3 is
        // then stored as "2" and not left waiting.
        waitForToast("退款金额超过合同可退金额0.00");
        assertEquals("2", str("refunds", r3, "status"));
        // Typing the same text again triggers a reload, after which one row shows 已拒绝 and none
        // 未审批.
        type(list, R.id.et_search, "甲");
        waitOn(list, () -> rows(list, R.id.rv_refund) == 3 && shows(list, "已拒绝") && !shows(list, "未审批"));
    }

    @Test
    public void saleEditsARefundAndCreatesOneCappedAtTheMaximum() throws Exception {
        // Contract k has no amount_price and one confirmed 10000 payment; a 3000 refund is
        // approved directly in the store and a 6000 one, first, waits.
        String k = paidInPayments(contract("甲客户", "2", "1", "10000", "3"));
        server.store().byId("refunds", refund(k, "3000")).addProperty("status", "3");
        String first = refund(k, "6000");
        MainActivity main = login("sale", "sale123");
        tile(main, R.array.query4, "退款列表");
        RefundListActivity list = next(main, RefundListActivity.class);
        // Row 0 is the newest refund, first, as the ¥6000 check below confirms.
        clickRow(list, R.id.rv_refund, 0);
        RefundDetailsActivity details = nextWithMenu(list, RefundDetailsActivity.class);
        // sale sees the create-refund button and neither approval button.
        waitFor(() -> shows(details, "¥6000") && details.findViewById(R.id.btn_create_refund).isShown());
        assertTrue(!details.findViewById(R.id.btn_agree).isShown() && !details.findViewById(R.id.btn_refused).isShown());
        // Both money labels show ¥10000.00 even without amount_price, and the company is the
        // contract's party_a.
        assertEquals("¥10000.00|¥10000.00|示例教育总部", text(details, R.id.tv_amount_price) + "|"
                + text(details, R.id.tv_customer_remit_price) + "|" + text(details, R.id.tv_company));
        // The edit menu item opens RefundEditActivity on the same refund.
        shadowOf(details).clickMenuItem(R.id.action_menu_edit);
        RefundEditActivity edit = next(details, RefundEditActivity.class);
        waitFor(() -> "6000".equals(text(edit, R.id.et_refund_price))); // the waiting refund itself does not cap it
        // A price of zero is refused with refund_refuse_empty_price.
        type(edit, R.id.et_refund_price, "0");
        shadowOf(edit).clickMenuItem(R.id.action_update_done);
        waitForToast(edit.getString(R.string.refund_refuse_empty_price));
        type(edit, R.id.et_refund_price, "2500");
        type(edit, R.id.et_refund_remark, "改为部分退款");
        shadowOf(edit).clickMenuItem(R.id.action_update_done);
        waitFor(edit::isFinishing);
        // The edit rewrites single_refund_price and approval_remark of the same record and adds no
        // new one.
        assertEquals("2500", str("refunds", first, "single_refund_price"));
        assertEquals("改为部分退款", str("refunds", first, "approval_remark"));
        // details is still open behind the finished edit screen, so its create button is clicked
        // directly.
        click(details, R.id.btn_create_refund);
        RefundCreateActivity create = next(details, RefundCreateActivity.class);
        // 10000 − 3000 = 7000; the waiting refund, now 2500, is not subtracted.
        waitFor(() -> shows(create, "¥7000.00")); // less the approved refund only
        // Submitting with no price gives refund_price_null.
        click(create, R.id.btn_refund);
        waitForToast(create.getString(R.string.refund_price_null));
        // 9000 is over the 7000 cap, and the field rewrites itself to 7000.00 as it is typed.
        type(create, R.id.et_refund_price, "9000");
        assertEquals("7000.00", text(create, R.id.et_refund_price));
        click(create, R.id.btn_refund);
        // With a price in place, a remark is required next.
        waitForToast(create.getString(R.string.refund_remark_must));
        type(create, R.id.et_refund_remark, "课程取消");
        click(create, R.id.btn_refund);
        waitFor(create::isFinishing);
        // Index 2 is the new refund, after the 3000 one and first; its price is stored as the
        // field shows it, 7000.00.
        assertEquals("7000.00", server.store().list("refunds").get(2).get("single_refund_price").getAsString());
    }

    @Test
    public void lifeNumbersAreSearchedSelectedAndReserved() throws Exception {
        MainActivity main = login("sale", "sale123");
        tile(main, R.array.query4, "终身弟子");
        LifeQueryActivity query = nextWithMenu(main, LifeQueryActivity.class);
        GridView grid = query.findViewById(R.id.gvDisciple);
        // The grid starts with six life numbers from the server; searching 800 narrows it to four.
        waitFor(() -> grid.getAdapter().getCount() == 6);
        type(query, R.id.etSearch, "800");
        waitFor(() -> grid.getAdapter().getCount() == 4);
        // The menu item is clicked twice with nothing selected, and life_query_null_tip is the
        // expected toast.
        shadowOf(query).clickMenuItem(R.id.menu_main_setting_item);
        shadowOf(query).clickMenuItem(R.id.menu_main_setting_item);
        waitForToast(query.getString(R.string.life_query_null_tip));
        // Positions 0 and 3 of the filtered grid are selected; the stored records show they are
        // codes 8001 and 8008.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 3, 3);
        shadowOf(query).clickMenuItem(R.id.menu_main_setting_item);
        LifeNumberReserveActivity reserve = next(query, LifeNumberReserveActivity.class);
        LinearLayout rows = reserve.findViewById(R.id.ll_life_numbers);
        // The reserve screen adds one row per selected number.
        assertEquals(2, rows.getChildCount());
        ((TextView) rows.getChildAt(0).findViewById(R.id.et_lock_month)).setText("3");
        shadowOf(reserve).clickMenuItem(R.id.action_finish);
        waitForToast(reserve.getString(R.string.money_life_month_empty));
        ((TextView) rows.getChildAt(1).findViewById(R.id.et_lock_month)).setText("6");
        // With both months set, finishing writes lock_month to each life_codes record, 3 and 6.
        shadowOf(reserve).clickMenuItem(R.id.action_finish);
        waitFor(reserve::isFinishing);
        assertEquals("3", server.store().find("life_codes", "code", "8001").get("lock_month").getAsString());
        assertEquals("6", server.store().find("life_codes", "code", "8008").get("lock_month").getAsString());
    }

    @Test
    public void complaintIsRepliedAsCompletedThenRestarted() throws Exception {
        // Two external complaints filed with uid 2; complaint adds the source field only for this
        // Complain group.
        complaint("Complain", "2", "张先生", "老师迟到");
        complaint("Complain", "2", "李女士", "教室太热");
        ComplaintListActivity list = complaints(login("admin", "admin123"), R.array.query1, R.id.rl_external_complaints);
        waitOn(list, () -> rows(list, R.id.rv_customer) == 2);
        // Searching by linkman leaves one row.
        type(list, R.id.et_search, "张先生");
        waitOn(list, () -> rows(list, R.id.rv_customer) == 1);
        clickRow(list, R.id.rv_customer, 0);
        // Opened with later because the row click does not start the handling screen at once.
        AddComplaintDetailsActivity handle = later(list, AddComplaintDetailsActivity.class);
        waitFor(() -> shows(handle, "老师迟到"));
        assertEquals("李销售", text(handle, R.id.tv_complainant)); // who filed it
        // Submit checks the department first, then the handling person, each with its own toast.
        click(handle, R.id.btn_submit);
        waitForToast("请选择处理部门");
        // Department row 1, then person row 0 from its picker; each choice comes back through
        // returnResult.
        pick(handle, R.id.ll_department, UserDepartmentActivity.class, R.id.rv_normal, 1);
        click(handle, R.id.btn_submit);
        waitForToast("请选择处理人员");
        pick(handle, R.id.rl_handling_person, NormalListSearchActivity.class, R.id.rv_normal, 0);
        type(handle, R.id.et_treatment_state_detail, "已向家长致歉");
        click(handle, R.id.btn_submit);
        waitFor(handle::isFinishing);
        // The reply is stored on the complaint together with data_status "1".
        JsonObject done = server.store().find("complaints", "linkman", "张先生");
        assertEquals("1", done.get("data_status").getAsString());
        assertEquals("已向家长致歉", done.get("replytxt").getAsString());
        // After the result the list reloads; its complaintList field is read by reflection and
        // polled until the single entry, still narrowed by the search, has status "1".
        returnResult(list, handle);
        java.util.List<?> shown = (java.util.List<?>) field(list, "complaintList");
        waitFor(() -> shown.size() == 1 && "1".equals(((com.victor.android.oa.model.ComplaintListData) shown.get(0)).getDataStatus()));
        // A completed complaint opens ComplaintDetailsCompletedActivity instead of the handling
        // screen, and restarting it opens the add form.
        clickRow(list, R.id.rv_customer, 0);
        ComplaintDetailsCompletedActivity completed = later(list, ComplaintDetailsCompletedActivity.class);
        waitFor(() -> shows(completed, "已向家长致歉"));
        click(completed, R.id.btn_restart);
        next(completed, AddComplaintActivity.class);
    }

    @Test
    public void internalComplaintIsAssignedToTwoPeopleAndStatusFiltered() throws Exception {
        // Filed with uid 4; internal complaints carry no source field.
        complaint("InternalComplaints", "4", "王老师", "排课冲突"); // finance files it about the sale
        ComplaintListActivity list = complaints(login("admin", "admin123"), R.array.query1, R.id.rl_internal_complaints);
        // the row gives the gender of the sale complained about
        waitOn(list, () -> list.findViewById(R.id.tv_customer_sex) != null && "男".equals(text(list, R.id.tv_customer_sex)));
        clickRow(list, R.id.rv_customer, 0);
        AddComplaintDetailsActivity handle = later(list, AddComplaintDetailsActivity.class);
        waitFor(() -> shows(handle, "排课冲突"));
        pick(handle, R.id.ll_department, UserDepartmentActivity.class, R.id.rv_normal, 1);
        pick(handle, R.id.rl_handling_person, NormalListSearchActivity.class, R.id.rv_normal, 0);
        // Choosing rb_assigned makes the personnel field required, which the first submit reports.
        handle.findViewById(R.id.rb_assigned).performClick();
        click(handle, R.id.btn_submit);
        waitForToast("请选择分配人员");
        click(handle, R.id.rl_personnel);
        // Rows 0 and 1 of the people picker are both chosen; action_finish sets the result handed
        // back to the handling screen.
        OABusinessServicePersonActivity people = next(handle, OABusinessServicePersonActivity.class);
        clickRow(people, R.id.rv_meeting, 0);
        clickRow(people, R.id.rv_meeting, 1);
        shadowOf(people).clickMenuItem(R.id.action_finish);
        returnResult(handle, people);
        click(handle, R.id.btn_submit);
        waitFor(handle::isFinishing);
        // Assignment stores data_status "3" and both people in users.
        JsonObject assigned = server.store().list("internal_complaints").get(0);
        assertEquals("3", assigned.get("data_status").getAsString());
        assertEquals(2, assigned.getAsJsonArray("users").size());
        // Status filter rows: 1 hides the complaint, 2 shows it, 3 hides it again.
        popup(list, R.id.imv_current_menu, R.id.lv_item, 1); // 已解决
        waitOn(list, () -> rows(list, R.id.rv_customer) == 0);
        popup(list, R.id.imv_current_menu, R.id.lv_item, 2); // 已分配
        waitOn(list, () -> rows(list, R.id.rv_customer) == 1);
        popup(list, R.id.imv_current_menu, R.id.lv_item, 3); // 未解决
        waitOn(list, () -> rows(list, R.id.rv_customer) == 0);
        // finance filed it but neither handles it nor is assigned: the view-only screen
        ComplaintListActivity list2 = complaints(login("finance", "finance123"), R.array.query2, R.id.rl_internal_complaints);
        // finance opens the row into ComplaintDetailsAssignedActivity, which shows 处理中.
        clickRow(list2, R.id.rv_customer, 0);
        ComplaintDetailsAssignedActivity seen = later(list2, ComplaintDetailsAssignedActivity.class);
        waitFor(() -> shows(seen, "排课冲突") && shows(seen, "处理中"));
        // The sale's reply lands in users index 1; with one assignee still to answer, data_status
        // stays "3".
        answer("sale", R.array.query4, "已调整课表"); // one of the two assigned people, listed as such: the complaint stays assigned
        assertEquals("已调整课表", assigned.getAsJsonArray("users").get(1).getAsJsonObject().get("reply").getAsString());
        assertEquals("3", assigned.get("data_status").getAsString());
        // boss's reply answers the second assignment, after which the complaint reads data_status
        // "1".
        answer("boss", R.array.query3, "已通知老师"); // the last one: solved
        assertEquals("1", assigned.get("data_status").getAsString());
    }

    /** An assigned person opens the internal complaint from their own list and answers it. */
    private void answer(String user, int titles, String reply) throws Exception {
        // The password follows the user + "123" pattern of every login in these tests.
        ComplaintListActivity list = complaints(login(user, user + "123"), titles, R.id.rl_internal_complaints);
        clickRow(list, R.id.rv_customer, 0);
        AddComplaintDetailsActivity handle = later(list, AddComplaintDetailsActivity.class);
        waitFor(() -> shows(handle, "排课冲突"));
        // No department or person is picked; the assigned user's reply alone is submitted.
        type(handle, R.id.et_treatment_state_detail, reply);
        click(handle, R.id.btn_submit);
        // Waiting for the finish ensures the reply is stored before the caller checks the store.
        waitFor(handle::isFinishing);
    }

    @Test
    public void studentSignsInWithSignatureAndPhoto() throws Exception {
        // One student, enrolled in class 2 through createEnroll.
        String student = customer("小明", "2");
        serve("User.Alliance.createEnroll", "{\"class_id\":\"2\",\"uid\":\"1\",\"customer_list\":[\"" + student + "\"]}");
        MainActivity main = login("boss", "boss123");
        tile(main, R.array.query3, "学员签到");
        SignTypeActivity signType = next(main, SignTypeActivity.class);
        // rl_sign_class leads through the class list and its enrolled students to the sign screen;
        // rl_sign_list, in the next test, leads to the status list instead.
        click(signType, R.id.rl_sign_class);
        ClassListActivity classes = next(signType, ClassListActivity.class);
        clickRow(classes, R.id.rv_class, 0);
        EnrollAlreadyCustomerListActivity students = next(classes, EnrollAlreadyCustomerListActivity.class);
        clickRow(students, R.id.rv_customer, 0);
        SignInActivity sign = next(students, SignInActivity.class);
        waitFor(() -> shows(sign, "小明"));
        assertTrue(((android.widget.RadioButton) sign.findViewById(R.id.rb_newly_born)).isChecked()); // a first class: 否
        assertEquals(sign.getString(R.string.sign_in), text(sign, R.id.toolbar_title));
        // Submitting before a signature exists is refused with add_signature.
        shadowOf(sign).clickMenuItem(R.id.submit);
        waitForToast(sign.getString(R.string.add_signature));
        click(sign, R.id.tv_sign);
        // The signature pad is a popup window; one frame lays it out so its ok and clean buttons
        // have a height.
        View pad = shadowOf(sign.getApplication()).getLatestPopupWindow().getContentView();
        frame();
        assertTrue(pad.findViewById(R.id.ok).getHeight() > 0 && pad.findViewById(R.id.clean).getHeight() > 0);
        // Drawing and then cleaning leaves an empty pad, so ok reports that a handwritten
        // signature is needed.
        draw(pad.findViewById(R.id.GestureSignature));
        assertTrue(pad.findViewById(R.id.clean).performClick());
        assertTrue(pad.findViewById(R.id.ok).performClick());
        waitForToast("请手写您的签名");
        // A second stroke and ok upload the signature, after which signUrl holds the returned
        // /files/ path.
        draw(pad.findViewById(R.id.GestureSignature));
        assertTrue(pad.findViewById(R.id.ok).performClick());
        waitFor(() -> ((String) field(sign, "signUrl")).contains("/files/"));
        // Granted before the click, which then starts an ACTION_IMAGE_CAPTURE intent.
        shadowOf(sign.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(sign, R.id.tv_take_photo);
        Intent camera = shadowOf(sign).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picture is written where the intent's EXTRA_OUTPUT points, by its last path segment
        // in the app's external pictures directory, before the OK result is delivered.
        photo(new File(sign.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()));
        shadowOf(sign).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor(() -> ((String) field(sign, "photoUrl")).contains("/files/"));
        click(sign, R.id.tv_take_photo); // once more, and the screen is recreated while the camera is open
        Intent later = shadowOf(sign).getNextStartedActivity();
        // State saved from the first screen builds a new SignInActivity, and the second picture's
        // result goes to that new instance, whose photoUrl must fill in too.
        android.os.Bundle state = new android.os.Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(sign, state);
        SignInActivity recreated = org.robolectric.Robolectric.buildActivity(SignInActivity.class, sign.getIntent()).setup(state).get();
        photo(new File(sign.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ((Uri) later.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()));
        shadowOf(recreated).receiveResult(later, Activity.RESULT_OK, null);
        waitFor(() -> ((String) field(recreated, "photoUrl")).contains("/files/"));
        // Submit is clicked on the first screen, which holds both uploaded URLs; exactly one punch
        // is stored.
        shadowOf(sign).clickMenuItem(R.id.submit);
        waitFor(() -> server.store().list("punches").size() == 1);
        JsonObject punch = server.store().list("punches").get(0);
        // custome_id is the student's id, and both picture fields hold /files/ paths.
        assertEquals(student, punch.get("custome_id").getAsString());
        assertTrue(punch.get("signature_picture").getAsString().contains("/files/"));
        assertTrue(punch.get("sign_picture").getAsString().contains("/files/"));
        clickRow(classes, R.id.rv_class, 0); // the student again, now signed: the stored pictures
        EnrollAlreadyCustomerListActivity again = next(classes, EnrollAlreadyCustomerListActivity.class);
        clickRow(again, R.id.rv_customer, 0);
        SignInActivity signed = next(again, SignInActivity.class);
        // Each picture container on the reopened screen holds one child.
        waitFor(() -> ((ViewGroup) signed.findViewById(R.id.ly_image_photo)).getChildCount() == 1
                && ((ViewGroup) signed.findViewById(R.id.ly_image_sign)).getChildCount() == 1);
    }

    @Test
    public void signStatusByClassIsFilteredAndSearched() throws Exception {
        // Two students in class 2; only 小红 signs, through appSign.
        String a = customer("小明", "2");
        String b = customer("小红", "2");
        serve("User.Alliance.createEnroll", "{\"class_id\":\"2\",\"uid\":\"1\",\"customer_list\":[\"" + a + "\",\"" + b + "\"]}");
        serve("WechatSevice.Sign.appSign", "{\"class_id\":\"2\",\"custome_id\":\"" + b + "\"}");
        MainActivity main = login("boss", "boss123");
        tile(main, R.array.query3, "学员签到");
        SignTypeActivity signType = next(main, SignTypeActivity.class);
        click(signType, R.id.rl_sign_list);
        ClassListActivity classes = next(signType, ClassListActivity.class);
        clickRow(classes, R.id.rv_class, 0);
        SignCustomerListActivity list = next(classes, SignCustomerListActivity.class);
        waitOn(list, () -> rows(list, R.id.rv_customer) == 2);
        // Popup row 2 keeps signed students, row 1 unsigned ones, and row 0 lists everyone again
        // before the search.
        popup(list, R.id.popup_ib_action, R.id.lv_popup_item, 2); // 已签到
        waitOn(list, () -> rows(list, R.id.rv_customer) == 1 && shows(list, "小红"));
        popup(list, R.id.popup_ib_action, R.id.lv_popup_item, 1); // 未签到
        waitOn(list, () -> rows(list, R.id.rv_customer) == 1 && shows(list, "小明"));
        popup(list, R.id.popup_ib_action, R.id.lv_popup_item, 0);
        type(list, R.id.et_search, "小红");
        waitOn(list, () -> rows(list, R.id.rv_customer) == 1 && shows(list, "小红"));
    }

    @Test
    public void customerRelationshipsAreQueriedAndOneIsDeleted() throws Exception {
        // 赵家长 is related to 赵同学 and 赵奶奶, both relations with status "1".
        String a = customer("赵家长", "3");
        String b = customer("赵同学", "2");
        String c = customer("赵奶奶", "3");
        serve("Sale.User.setRelationCustome", "{\"custome_id_a\":\"" + a + "\",\"custome_id_b\":\"" + b + "\",\"relation_name\":\"父子\",\"status\":\"1\"}");
        serve("Sale.User.setRelationCustome", "{\"custome_id_a\":\"" + a + "\",\"custome_id_b\":\"" + c + "\",\"relation_name\":\"母子\",\"status\":\"1\"}");
        login("sale", "sale123");
        // Opened as the relationship query, with an empty status and dates; all three customers
        // are listed.
        CustomerListActivity customers = start(CustomerListActivity.class, new Intent() // as QueryFragment.queryRelationship
                .putExtra("customer_status", "").putExtra("start_time", "").putExtra("end_time", "")
                .putExtra("enterType", "queryRelationship").putExtra("firstEnter", "firstEnter"));
        waitOn(customers, () -> rows(customers, R.id.rv_customer) == 3);
        type(customers, R.id.et_search, "赵家长");
        waitOn(customers, () -> rows(customers, R.id.rv_customer) == 1);
        // The search leaves 赵家长, whose relationship screen lists two relations.
        clickRow(customers, R.id.rv_customer, 0);
        CustomerRelationshipActivity relations = next(customers, CustomerRelationshipActivity.class);
        waitOn(relations, () -> rows(relations, R.id.rv_customer) == 2);
        RecyclerView rv = relations.findViewById(R.id.rv_customer);
        // A long press on the first relation opens a confirm dialog; its neutral button deletes
        // it.
        assertTrue(rv.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.findViewById(R.id.btn_neutral).performClick());
        waitOn(relations, () -> rows(relations, R.id.rv_customer) == 1);
        // After the delete exactly one customer record has status "0".
        assertEquals(1, server.store().list("customers").stream().filter(r -> "0".equals(r.get("status").getAsString())).count());
    }

    @Test
    public void refundListReportsAnUnreachableServer() throws Exception {
        MainActivity main = login("admin", "admin123");
        // The server is stopped before the list opens, so its query cannot be answered.
        server.stop();
        tile(main, R.array.query1, "退款列表");
        RefundListActivity list = next(main, RefundListActivity.class);
        // Any toast counts, its text unchecked, and the list stays empty.
        waitFor(() -> org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null);
        assertEquals(0, rows(list, R.id.rv_refund));
    }

    // ---- set-up through the stand-in's own funcs

    private String customer(String name, String userStatus) throws Exception {
        // The mobile is 1380000 followed by 1000 plus the number of customers stored so far, so
        // each is distinct: the first gets 13800001000, the third 13800001002. Returns the
        // answer's data field, the new customer's id.
        return serve("User.Sale.createCustome", "{\"uid\":\"2\",\"name\":\"" + name + "\",\"mobile\":\"1380000"
                + (1000 + server.store().list("customers").size()) + "\",\"user_status\":\"" + userStatus + "\"}").get("data").getAsString();
    }

    /** A contract of a new customer (party B, as the contract form sends it). */
    private String contract(String name, String userStatus, String productId, String price, String status) throws Exception {
        // Creates a new customer first, then a contract for it with party_a fixed and total_price
        // and amount_price both set to price; returns the contract's id.
        return id(serve("User.Sale.createContract", "{\"uid\":\"2\",\"custome_id\":\"" + customer(name, userStatus)
                + "\",\"party_a\":\"示例教育总部\",\"party_b\":\"" + name + "\",\"product_id\":\""
                + productId + "\",\"total_price\":\"" + price + "\",\"amount_price\":\"" + price + "\",\"status\":\"" + status + "\"}"));
    }

    /** The contract as the contract form stores it (no amount_price), its total paid in one confirmed payment. */
    private String paidInPayments(String contractId) throws Exception {
        // amount_price is removed from the record that byId returns before the payment is added.
        JsonObject k = server.store().byId("contracts", contractId);
        k.remove("amount_price");
        // One payment of the whole total_price with status "3"; for a 10000 contract hit_price is
        // "10000".
        serve("User.Sale.createRecord", "{\"uid\":\"2\",\"contract_id\":\"" + contractId + "\",\"hit_price\":\""
                + k.get("total_price").getAsString() + "\",\"status\":\"3\"}");
        return contractId;
    }

    private String refund(String contractId, String price) throws Exception {
        // uid 2 files a waiting refund with a fixed approval_remark; one test calls the same func
        // with an id and a status to approve a refund.
        return id(serve("Refund.Refund.updateRefund", "{\"uid\":\"2\",\"contract_id\":\"" + contractId
                + "\",\"single_refund_price\":\"" + price + "\",\"approval_remark\":\"家长申请\"}"));
    }

    /** A complaint as the app's form files it (the internal form sends no source), filed by the user uid. */
    private void complaint(String group, String uid, String linkman, String contents) throws Exception {
        // group picks the func; uid is the filer, while user_id and user_name, the same for every
        // complaint, are what the handling screen shows as complainant.
        serve("OA." + group + ".setComplanin", "{\"uid\":\"" + uid + "\",\"linkman\":\"" + linkman + "\",\"contents\":\"" + contents
                + "\",\"user_id\":\"2\",\"user_name\":\"李销售\",\"department_name\":\"销售部\","
                + (group.equals("Complain") ? "\"source\":\"1\"," : "") + "\"type\":\"2\","
                + "\"subclass\":\"4\",\"feedback\":\"1\",\"is_urgent\":\"1\",\"customer_urge\":\"1\"}");
    }

    private static String id(JsonObject envelope) {
        // Reads data.id from the answer envelope; a missing data object ends in a
        // NullPointerException.
        return envelope.getAsJsonObject("data").get("id").getAsString();
    }

    private String str(String collection, String id, String key) {
        JsonObject r = server.store().byId(collection, id);
        // Returns null when the record lacks the key, so an absent field compares unequal instead
        // of throwing.
        return r.has(key) ? r.get(key).getAsString() : null;
    }

    /** What the stand-in's upload address answered, as the screen keeps it. */
    private static Object field(Object screen, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class, not its superclasses, and
        // setAccessible lets a private field be read.
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(screen);
    }

    // ---- screen helpers

    /**
     * The base waitFor, but each round also lets a little time pass on the main looper, so that
     * frames and posted work (menus, View.post, the list's first refresh) run as on a device.
     */
    protected static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // The deadline is 10 seconds of wall-clock time, while each frame advances the looper's
        // clock by 20 ms; a condition that throws ends the wait at once.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            frame();
            if (condition.call()) {
                return;
            }
            // Checked after the condition, so a condition that turns true is always taken; the 10
            // ms sleep lets real time pass between rounds.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    protected static void click(Activity activity, int id) {
        // A frame before and after lets pending layout run and then work posted by the click; a
        // view with no click listener fails the assertion.
        frame();
        View view = activity.findViewById(id);
        assertTrue("not clickable: " + view, view.performClick());
        frame();
    }

    /** next(), once the screen has started it (after the stand-in's answer). */
    private static <T extends Activity> T later(Activity from, Class<T> type) throws Exception {
        // peekNextStartedActivity leaves the intent queued, so next can still take it.
        waitOn(from, () -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, type);
    }

    private static void frame() {
        // Runs main-looper tasks due within 20 ms of the looper's clock and advances that clock.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }

    private static void tile(MainActivity main, int titles, String title) {
        GridView grid = main.findViewById(R.id.gv_query);
        // The tile's position is the title's index in the role's string array, so the grid must
        // list titles in array order; a missing title fails with the title as message.
        int i = Arrays.asList(main.getResources().getStringArray(titles)).indexOf(title);
        assertTrue(title, i >= 0);
        grid.performItemClick(null, i, i);
    }

    /** Like next(), but lets the first frames run before the screen asks the stand-in, as on a device. */
    private static <T extends Activity> T nextWithMenu(Activity from, Class<T> type) {
        // Takes the queued intent, checks that it names type, then drives the lifecycle by hand:
        // create, start and visible, 100 ms of looper time, and only then postCreate and resume.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(type, intent)
                .create().start().visible();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        return c.postCreate(null).resume().get();
    }

    /** Prints what a screen shows (for a failed wait). */
    static void dump(Activity a) {
        // Used by waitOn when a wait fails; prints the latest toast and then the view tree under
        // the decor view.
        System.out.println("DUMP " + a.getClass().getSimpleName() + " TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dump(a.getWindow().getDecorView(), "");
    }

    static void dump(View v, String in) {
        // Indents one space per level; prints each TextView's shown state and text and each
        // RecyclerView's id name and item count.
        if (v instanceof TextView) System.out.println(in + v.getClass().getSimpleName() + " " + v.isShown() + " [" + ((TextView) v).getText() + "]");
        if (v instanceof RecyclerView) System.out.println(in + "RV " + v.getResources().getResourceEntryName(v.getId()) + " count " + ((RecyclerView) v).getAdapter().getItemCount());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), in + " ");
    }

    private static void waitOn(Activity a, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Any failure, assertion or not, first dumps the screen and is then rethrown unchanged.
        try {
            waitFor(condition);
        } catch (Throwable e) {
            dump(a);
            throw e;
        }
    }

    private static int rows(Activity a, int list) {
        // Counts adapter items, not laid-out rows, so rows off screen count too.
        return ((RecyclerView) a.findViewById(list)).getAdapter().getItemCount();
    }

    private static void clickRow(Activity a, int list, int position) throws Exception {
        RecyclerView rv = a.findViewById(list);
        // A row has no view holder until the RecyclerView has laid it out, so the helper waits for
        // it first.
        waitOn(a, () -> rv.findViewHolderForAdapterPosition(position) != null);
        assertTrue(rv.findViewHolderForAdapterPosition(position).itemView.performClick());
    }

    /** Opens the activity's popup menu from its action button and picks a row. */
    private static void popup(Activity a, int button, int list, int row) {
        // Clicks the button, takes the application's newest popup window and clicks row in its
        // list; the view passed is a fresh one from the adapter, not the one on screen.
        assertTrue(a.findViewById(button).performClick());
        PopupWindow window = shadowOf(a.getApplication()).getLatestPopupWindow();
        ListView items = window.getContentView().findViewById(list);
        items.performItemClick(items.getAdapter().getView(row, null, items), row, row); // a row the popup offers
    }

    private static ComplaintListActivity complaints(MainActivity main, int titles, int kind) {
        // Every role opens complaints through its own 投诉列表 tile, then the type screen's kind row,
        // rl_external_complaints or rl_internal_complaints.
        tile(main, titles, "投诉列表");
        ComplaintListTypeActivity type = next(main, ComplaintListTypeActivity.class);
        click(type, kind);
        return next(type, ComplaintListActivity.class);
    }

    /** Opens a picker from the row, picks one of its list's rows and hands the choice back. */
    private static void pick(Activity screen, int row, Class<? extends Activity> picker, int list, int position) throws Exception {
        // The row click starts the picker, clickRow picks, and returnResult hands the picker's
        // result back; the helper does not wait for the picker to finish.
        click(screen, row);
        Activity opened = next(screen, picker);
        clickRow(opened, list, position);
        returnResult(screen, opened);
    }

    /** Types a reason into the RefusedDialog on screen and submits it. */
    private static void refuse(String reason) {
        // Works on the newest dialog Robolectric has seen, so it must be called right after the
        // refuse click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_reason)).setText(reason);
        assertTrue(dialog.findViewById(R.id.btn_submit).performClick());
    }

    /** Hands the picker's result back to the screen that started it, as Android does when it finishes. */
    private static void returnResult(Activity caller, Activity picker) {
        // The picker's own intent serves as the request; result code and data are whatever the
        // picker set as its result.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void draw(View pad) {
        // One stroke: down at (10,10), a move to (60,40) 10 ms later and up at (90,80) after 20
        // ms, all sharing down time t.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 80, 0));
    }

    /** The camera's picture: a small PNG of our own, written where the capture intent asked. */
    private static void photo(File file) throws Exception {
        // A 40 by 30 bitmap filled with one colour; PNG is lossless, so the quality of 100 has no
        // effect.
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        // Creates the pictures directory first, since the capture target's folder may not exist
        // yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static boolean shows(Activity a, String text) {
        // Searches the whole window, starting from the decor view.
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        // isShown needs the view and every ancestor visible, and contains matches a substring, so
        // "¥3000" finds "¥3000.00".
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        // Depth-first search that returns at the first match.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}

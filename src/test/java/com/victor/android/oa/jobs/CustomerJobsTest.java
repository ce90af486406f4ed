/*
 * Runs the customer screens end to end against the local OfficeServer. Each test seeds data
 * through serve calls or by editing server.store() directly, then logs in through the real log-in
 * screen as sale, boss or admin and opens the screen under test. It checks what the views show,
 * the toasts raised and the records left in the store. Answers arrive on another thread, so every
 * check of loaded data goes through waitFor, which idles the main looper until the condition
 * holds. The private helpers at the bottom find rows, grid tiles, pager pages, drawers and dialog
 * buttons by walking view trees and matching texts joined with "|".
 */
package com.victor.android.oa.jobs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.ui.activity.ComplaintCustomerListActivity;
import com.victor.android.oa.ui.activity.ComplaintTypeActivity;
import com.victor.android.oa.ui.activity.ContractTypeActivity;
import com.victor.android.oa.ui.activity.CustomerChannelActivity;
import com.victor.android.oa.ui.activity.CustomerContractDetailsActivity;
import com.victor.android.oa.ui.activity.CustomerJoinActivity;
import com.victor.android.oa.ui.activity.CustomerLifeActivity;
import com.victor.android.oa.ui.activity.CustomerListActivity;
import com.victor.android.oa.ui.activity.CustomerPageDetailsActivity;
import com.victor.android.oa.ui.activity.CustomerTeenagersActivity;
import com.victor.android.oa.ui.activity.NewCustomerListActivity;
import com.victor.android.oa.ui.activity.ServiceOfMeActivity;
import com.victor.android.oa.ui.activity.ShowPhotoActivity;
import com.victor.android.oa.ui.activity.TransferConfirmActivity;
import com.victor.android.oa.ui.activity.TransferCustomerActivity;
import com.victor.android.oa.ui.fragment.NewMineFragment;
import com.zaldetia.dropdownmenu.DropDownMenu;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer lists, a customer's details and tabs, editing, transferring and deleting a customer. */
public class CustomerJobsTest extends JobTestBase {

    // ---------------------------------------------------------------- customer lists

    @Test
    public void customerListSearchPagingAndDetails() throws Exception {
        // 21 customers plus 周小舟 make 22 of kind 1; the kind 2 customer must not be listed. The
        // first load shows 20 rows, and scrolling to row 19 brings the total to 22, so the list
        // pages by 20.
        for (int i = 0; i < 21; i++) {
            customer("学员" + i, "1");
        }
        String zhou = customer("周小舟", "1");
        customer("成人客户", "2");
        RecyclerView rows = afterCreate(login("sale", "sale123")).findViewById(R.id.rv_customer);
        CustomerListActivity list = (CustomerListActivity) rows.getContext();
        waitFor(() -> rows.getAdapter().getItemCount() == 20);
        // Expects the newest kind 1 customer at the top of the list.
        assertTrue(rowText(rows, 0).contains("周小舟"));
        assertEquals(View.GONE, list.findViewById(R.id.tv_empty).getVisibility());
        // Scrolling to the last loaded row triggers the request for the next page.
        rows.smoothScrollToPosition(19);
        waitFor(() -> rows.getAdapter().getItemCount() == 22);
        // A search with no match must empty the list and show the empty-state text.
        type(list, R.id.et_search, "无此人");
        waitFor(() -> rows.getAdapter().getItemCount() == 0 && list.findViewById(R.id.tv_empty).isShown());
        type(list, R.id.et_search, "小舟");
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        clickRow(rows, 0);
        CustomerPageDetailsActivity details = next(list, CustomerPageDetailsActivity.class);
        assertEquals("周小舟", text(details, R.id.toolbar_title));
        // The details screen must carry the id of the tapped customer, not only its name.
        assertEquals(zhou, details.getCustomerId());
    }

    @Test
    public void filterDrawerSignStatusAndDates() throws Exception {
        String old = customer("老客户", "1");
        // Moves this customer's create_time to an earlier value in the store; the later date
        // filter, from 2020 to today, must leave it out.
        server.store().byId("customers", old).addProperty("create_time", "1500000000");
        // The contract makes this the only signed customer of the three.
        contractFor(customer("签约客户", "1"), "20000");
        customer("新客户", "1");
        RecyclerView rows = afterCreate(login("sale", "sale123")).findViewById(R.id.rv_customer);
        CustomerListActivity list = (CustomerListActivity) rows.getContext();
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // Only the settings item shows in the toolbar; menuShown joins the visible titles, each
        // followed by "|".
        assertEquals("设置|", menuShown(list));
        View filter = ((android.support.v7.widget.Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_settings)
                .getActionView().findViewById(R.id.ib_screen);
        android.graphics.Rect seen = new android.graphics.Rect();
        // The filter button must be fully on screen: its visible rectangle must be as tall as the
        // button itself.
        assertTrue(filter.getGlobalVisibleRect(seen) && seen.height() == filter.getHeight());
        openDrawer(list, R.id.action_settings, R.id.ib_screen);
        // No view with btn_ok exists on this screen; this drawer's confirm button is btnOk.
        assertNull(list.findViewById(R.id.btn_ok));
        // The status at grid position 1 narrows the list to the customer with a contract.
        pick(list, R.id.gvContractStatus, 1);
        click(list, R.id.btnOk);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rowText(rows, 0).contains("签约客户"));
        // Picking position 1 again must drop the status filter, since the later result also holds
        // the unsigned 新客户.
        pick(list, R.id.gvContractStatus, 1);
        click(list, R.id.rlStartTime);
        setDate(2020, Calendar.JANUARY, 1);
        click(list, R.id.btnOk);
        // A start date without an end date is refused with a toast on OK.
        assertEquals(list.getString(R.string.settle_not_null), ShadowToast.getTextOfLatestToast());
        click(list, R.id.rlEndTime);
        setDate(2019, Calendar.JANUARY, 1);
        // An end date before the start date is refused as soon as it is picked, before OK is
        // pressed.
        assertEquals(list.getString(R.string.end_time_should_less_than_start_time_to_save), ShadowToast.getTextOfLatestToast());
        Calendar today = Calendar.getInstance();
        click(list, R.id.rlEndTime);
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        click(list, R.id.btnOk);
        // With a range from 2020 to today, the backdated customer drops out and the two recent
        // ones remain.
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && !(rowText(rows, 0) + rowText(rows, 1)).contains("老客户"));
    }

    // ---------------------------------------------------------------- new customers

    @Test
    public void newCustomerListSearchMenusAndDrawer() throws Exception {
        // The franchisee gets its own customer 郑三 below. Logged in as boss, the list shows
        // customers of both owners, three in all.
        String partner = franchisee("星河教育");
        customer("周一", "1");
        contractFor(customer("吴二", "2"), "30000");
        serve("User.Sale.createCustome", "{\"uid\":\"" + partner + "\",\"name\":\"郑三\",\"user_status\":\"4\"}");
        NewCustomerListActivity list = open(mine(login("boss", "boss123")), R.id.tv_customer_list, NewCustomerListActivity.class);
        waitFor(() -> list.findViewById(R.id.rv_customer) != null);
        RecyclerView rows = list.findViewById(R.id.rv_customer);
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && rows.getParent() != null);
        type(list, R.id.et_search, "周");
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rowText(rows, 0).contains("周一"));
        type(list, R.id.et_search, "");
        DropDownMenu menus = list.findViewById(R.id.dropDownMenu);
        String[] only = {"郑三", "吴二", "吴二"}; // partner 星河教育, type 终身弟子, product 1
        // Visits the drop-down tabs in the order 1, 2, 0. Each time it picks a row (row 2 on tab
        // 1, row 1 otherwise), expects the single match named in only[tab], then picks row 0 to
        // reset before the next tab.
        for (int tab : new int[]{1, 2, 0}) {
            waitFor(() -> rows.getAdapter().getItemCount() == 3);
            menu(menus, tab, tab == 1 ? 2 : 1);
            waitFor(() -> rows.getAdapter().getItemCount() == 1 && rowText(rows, 0).contains(only[tab]));
            menu(menus, tab, 0);
        }
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // This list's toolbar shows only 更多.
        assertEquals("更多|", menuShown(list));
        openDrawer(list, R.id.menu_more, R.id.action_more);
        // Choosing a city before a province is refused with a toast.
        click(list, R.id.rl_city);
        assertEquals("请先选择省", ShadowToast.getTextOfLatestToast());
        click(list, R.id.rl_end_time);
        setDate(2020, Calendar.JANUARY, 1);
        click(list, R.id.btn_ok);
        // An end date without a start date is refused when OK is pressed.
        assertEquals(list.getString(R.string.prize_toast_select_start_time), ShadowToast.getTextOfLatestToast());
        // Reset clears the dates. Status position 0 then leaves out 吴二, the one customer with a
        // contract.
        click(list, R.id.btn_reset);
        pick(list, R.id.gv_contract_status, 0);
        click(list, R.id.btn_ok);
        waitFor(() -> rows.getAdapter().getItemCount() == 2 && !(rowText(rows, 0) + rowText(rows, 1)).contains("吴二"));
    }

    @Test
    public void fromTheServiceDashboardNewCustomersOfThisMonth() throws Exception {
        // The backdated customer falls outside the new-customers tile's range, so only 新客户 may be
        // listed.
        server.store().byId("customers", customer("老客户", "1")).addProperty("create_time", "1500000000");
        customer("新客户", "2");
        MainActivity main = login("sale", "sale123");
        // The dashboard is opened by the home's query tile titled 客户列表; its own sales grid then
        // opens the new-customers list.
        clickTile(main, R.id.gv_query, "客户列表");
        ServiceOfMeActivity dashboard = next(main, ServiceOfMeActivity.class);
        GridView sales = dashboard.findViewById(R.id.gv_sale);
        waitFor(() -> sales.getAdapter() != null);
        clickTile(sales, "新增客户");
        NewCustomerListActivity list = next(dashboard, NewCustomerListActivity.class);
        waitFor(() -> list.findViewById(R.id.rv_customer) != null);
        RecyclerView rows = list.findViewById(R.id.rv_customer);
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rowText(rows, 0).contains("新客户"));
    }

    // ---------------------------------------------------------------- details and tabs

    @Test
    public void detailsTabsContractsAccountOwnershipInformationIdentity() throws Exception {
        // The extra JSON adds two picture URLs, which are counted later in the photo viewer.
        String id = customer("周小舟", "2", ",\"picture\":[\"http://img.example/f1.png\",\"http://img.example/f2.png\"]");
        // Links a second customer with the relation 父子, which the information tab must show.
        serve("Sale.User.setRelationCustome", "{\"custome_id_a\":\"" + id + "\",\"custome_id_b\":\"" + customer("周父", "2")
                + "\",\"relation_name\":\"父子\",\"status\":\"1\"}");
        // A 30000 contract with 10000 paid and confirmed: the account page must show 10000 paid
        // and 20000 owed.
        paid(contractFor(id, "30000"), "10000");
        CustomerPageDetailsActivity details = details(login("sale", "sale123"), "周小舟");
        RecyclerView contracts = page(details, 0).findViewById(R.id.rv_news);
        // The contracts page must have no rl_notice view.
        assertNull(page(details, 0).findViewById(R.id.rl_notice));
        waitFor(() -> contracts.getAdapter().getItemCount() == 1);
        clickRow(contracts, 0);
        // Only the started intent is checked; the contract details screen itself is never built.
        assertEquals(CustomerContractDetailsActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page(details, 0).findViewById(R.id.tv_added).performClick());
        next(details, ContractTypeActivity.class);
        View account = page(details, 1);
        // Waits until the account page shows the balance and its ticket list has at least one
        // entry.
        waitFor(() -> "¥10000.00".equals(text(account, R.id.tv_balance)) && ((ViewGroup) account.findViewById(R.id.ly_my_tickets)).getChildCount() > 0);
        // Paid 10000, owed 30000 - 10000 = 20000; the ticket price is shown without the currency
        // sign.
        assertEquals("¥10000.00|¥20000.00|10000.00", text(account, R.id.tv_have_payment) + "|" + text(account, R.id.tv_need_payment)
                + "|" + text(account, R.id.tv_ticket_price));
        // Page 2 must name the owning sales user.
        waitFor(() -> text(page(details, 2), R.id.tvCustomerTeam).equals("李销售"));
        View info = page(details, 3);
        waitFor(() -> text(info, R.id.tv_customer_name).equals("周小舟") && allText(info).contains("父子"));
        assertEquals("客户姓名|周小舟|", allText((View) info.findViewById(R.id.tv_customer_name).getParent()));
        // A kind 2 customer must show the life information block.
        assertEquals(View.VISIBLE, info.findViewById(R.id.ly_life_information).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.ly_teenager_information).getVisibility() | info.findViewById(R.id.ly_join_information).getVisibility());
        assertEquals("客户归属|李销售|", allText((View) page(details, 2).findViewById(R.id.tvCustomerTeam).getParent()));
        assertTrue(allText((View) account.findViewById(R.id.tv_have_payment).getParent()).startsWith("已付款|¥10000"));
        // The details screen's button is titled 客户身份 here.
        assertEquals("客户身份", text(details, R.id.btnNoticeRecord));
        assertTrue(info.findViewById(R.id.rl_family_photo).performClick());
        ShowPhotoActivity photos = next(details, ShowPhotoActivity.class);
        // Both picture URLs must reach the photo viewer in the photoData extra.
        assertEquals(2, ((java.util.List<?>) photos.getIntent().getSerializableExtra("photoData")).size());
        RecyclerView identity = page(details, 4).findViewById(R.id.recyclerView);
        // Page 4 lists a single identity row for this kind 2 customer.
        waitFor(() -> identity.getAdapter().getItemCount() == 1 && rowText(identity, 0).contains("终身弟子"));
        // The first tap expands the row's courses and the second collapses them, leaving no course
        // views.
        clickRow(identity, 0);
        waitFor(() -> rowText(identity, 0).contains("终身弟子"));
        waitFor(() -> ((ViewGroup) identity.getChildAt(0).findViewById(R.id.lyCourse)).getChildCount() > 0);
        clickRow(identity, 0);
        waitFor(() -> ((ViewGroup) identity.getChildAt(0).findViewById(R.id.lyCourse)).getChildCount() == 0);
    }

    // ---------------------------------------------------------------- editing

    @Test
    public void editATeenagerChecksThenSaves() throws Exception {
        String id = customer("周小舟", "1");
        CustomerPageDetailsActivity details = details(login("sale", "sale123"), "周小舟");
        CustomerTeenagersActivity form = edit(details, CustomerTeenagersActivity.class);
        // The teenager form's toolbar shows a single 保存 item.
        assertEquals("保存|", menuShown(form));
        type(form, R.id.tv_customer_name, "");
        // Saving with an empty name is refused with the incomplete-content toast, and the form
        // stays open.
        shadowOf(form).clickMenuItem(R.id.menu_edit);
        assertEquals(form.getString(R.string.necessary_content_not_completed), ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_customer_name, "周大舟");
        type(form, R.id.tv_customer_mobile, "13911112222");
        shadowOf(form).clickMenuItem(R.id.menu_edit);
        waitFor(form::isFinishing);
        // The new name and mobile must be saved to the server's record, not only shown.
        assertEquals("周大舟|13911112222", stored(id, "name") + "|" + stored(id, "mobile"));
        // Hands the form's result back to the details screen, which must then refresh its title
        // and its information tab.
        returnResult(details, form);
        assertEquals("周大舟", text(details, R.id.toolbar_title));
        waitFor(() -> text(page(details, 3), R.id.tv_customer_name).equals("周大舟"));
    }

    @Test
    public void editLifeJoinAndChannelCustomers() throws Exception {
        // Kinds 2, 4 and 5 open the life, join and channel editors respectively, as the edit calls
        // below expect. The extra fields give the join and channel records values to load.
        String life = customer("终身甲", "2", ",\"disciple_code\":\"8001\"");
        String join = customer("加盟乙", "4", ",\"email\":\"b@example.com\",\"company_name\":\"乙公司\"");
        String channel = customer("渠道丙", "5", ",\"company_name\":\"丙公司\",\"channel\":\"线上\",\"first_industry\":\"教育\",\"second_industry\":\"培训\"");
        MainActivity main = login("sale", "sale123");
        CustomerLifeActivity lifeForm = edit(details(main, "终身甲"), CustomerLifeActivity.class);
        assertEquals("完成|", menuShown(lifeForm));
        type(lifeForm, R.id.tv_customer_school, "实验小学");
        shadowOf(lifeForm).clickMenuItem(R.id.menu_edit_complete);
        waitFor(lifeForm::isFinishing);
        CustomerJoinActivity joinForm = edit(details(main, "加盟乙"), CustomerJoinActivity.class);
        assertEquals("保存|", menuShown(joinForm));
        type(joinForm, R.id.tv_customer_email, "");
        shadowOf(joinForm).clickMenuItem(R.id.btnSave);
        // An emptied email is refused with the input_empty toast.
        assertEquals(joinForm.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast());
        type(joinForm, R.id.tv_customer_email, "yi@example.com");
        shadowOf(joinForm).clickMenuItem(R.id.btnSave);
        waitFor(joinForm::isFinishing);
        CustomerChannelActivity channelForm = edit(details(main, "渠道丙"), CustomerChannelActivity.class);
        assertEquals("保存|", menuShown(channelForm));
        type(channelForm, R.id.tv_customer_company, "丙集团");
        shadowOf(channelForm).clickMenuItem(R.id.btnSave);
        waitFor(channelForm::isFinishing);
        // All three saves are checked together against the store.
        assertEquals("实验小学|yi@example.com|丙集团", stored(life, "school") + "|" + stored(join, "email") + "|" + stored(channel, "company_name"));
    }

    @Test
    public void teenagerEditRefusedForTheBoss() throws Exception {
        customer("周小舟", "1");
        CustomerPageDetailsActivity details = details(login("boss", "boss123"), "周小舟");
        View info = page(details, 3);
        waitFor(() -> text(info, R.id.tv_customer_name).equals("周小舟"));
        // For the boss, the edit button raises a toast and starts no activity.
        assertTrue(info.findViewById(R.id.tv_edit).performClick());
        assertEquals(details.getString(R.string.toast_teenager_edit_basic), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- transferring

    @Test
    public void transferAnAccountToAnotherCustomer() throws Exception {
        // 周小舟 has 8000 paid on a 30000 contract, and 8000 is the amount the confirm screen must
        // offer. 吴二 and 郑三 are the two customers the picker lists.
        String a = customer("周小舟", "1");
        paid(contractFor(a, "30000"), "8000");
        customer("吴二", "1");
        String b = customer("郑三", "1");
        // Logged in as admin, the transfer button shows; transferButtonHiddenForSales checks it is
        // gone for sale.
        CustomerPageDetailsActivity details = details(login("admin", "admin123"), "周小舟");
        assertTrue(page(details, 1).findViewById(R.id.btn_transfer).performClick());
        TransferCustomerActivity pickB = next(details, TransferCustomerActivity.class);
        RecyclerView rows = pickB.findViewById(R.id.rv_customer);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Row 0 is expected to be 郑三, the newest customer.
        clickRow(rows, 0);
        TransferConfirmActivity confirm = next(pickB, TransferConfirmActivity.class);
        assertEquals("周小舟|郑三", text(confirm, R.id.tv_customer_a) + "|" + text(confirm, R.id.tv_customer_b));
        waitFor(() -> text(confirm, R.id.tv_transfer_amount).equals("¥8000.00"));
        click(confirm, R.id.btn_submit);
        // An empty field, a lone dot and 0 all count as no amount; 9000 exceeds the 8000 shown.
        assertEquals("请输入移交金额", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.et_transfer_price, ".");
        click(confirm, R.id.btn_submit);
        assertEquals("请输入移交金额", ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.et_transfer_price, "9000");
        click(confirm, R.id.btn_submit);
        assertEquals(confirm.getString(R.string.toast_transfer_price, "¥8000.00"), ShadowToast.getTextOfLatestToast());
        type(confirm, R.id.et_transfer_price, "0");
        click(confirm, R.id.btn_submit);
        assertEquals("请输入移交金额", ShadowToast.getTextOfLatestToast());
        // meanwhile another transfer of 5000 from 周小舟 is approved: 3000 are left
        String other = serve("Contract.Transfer.updateTransfer", "{\"uid\":\"2\",\"old_custome_id\":\"" + a + "\",\"new_custome_id\":\""
                + b + "\",\"transfer_price\":\"5000\"}").getAsJsonObject("data").get("id").getAsString();
        // The screen still shows 8000, so 5000 passes the app's own check; the refusal with
        // 3000.00 must come from the server.
        serve("Contract.Transfer.updateTransfer", "{\"uid\":\"3\",\"id\":\"" + other + "\",\"status\":\"3\"}");
        type(confirm, R.id.et_transfer_price, "5000");
        click(confirm, R.id.btn_submit);
        waitForToast("移交金额不能大于可移交金额3000.00");
        type(confirm, R.id.et_transfer_price, "3000");
        click(confirm, R.id.btn_submit);
        waitFor(confirm::isFinishing);
        // Index 1 is the transfer this screen submitted, after the one created directly above; its
        // status must be 1.
        JsonObject transfer = server.store().list("transfers").get(1);
        assertEquals(a + "|" + b + "|3000|1", transfer.get("old_custome_id").getAsString() + "|" + transfer.get("new_custome_id").getAsString()
                + "|" + transfer.get("transfer_price").getAsString() + "|" + transfer.get("status").getAsString());
        // Returning the confirm screen's result to the picker must close the picker too.
        returnResult(pickB, confirm);
        assertTrue(pickB.isFinishing());
    }

    @Test
    public void transferButtonHiddenForSales() throws Exception {
        customer("周小舟", "1");
        CustomerPageDetailsActivity details = details(login("sale", "sale123"), "周小舟");
        assertEquals(View.GONE, page(details, 1).findViewById(R.id.btn_transfer).getVisibility());
    }

    // ---------------------------------------------------------------- deleting

    @Test
    public void deleteFromEachList() throws Exception {
        String a = customer("周一", "1");
        String b = customer("吴二", "1");
        String c = customer("郑三", "1");
        MainActivity main = login("sale", "sale123");
        // Deletes one customer from each of three lists. Each list confirms with a differently
        // titled dialog button, and the expected counts drop from 3 to 2 to 1 as customers go.
        deleteRow(afterCreate(main).findViewById(R.id.rv_customer), 3, "郑三", R.string.sure_label);
        NewCustomerListActivity newer = open(mine(main), R.id.tv_customer_list, NewCustomerListActivity.class);
        // The comment's check waits for the list to exist before it is read.
        waitFor(() -> newer.findViewById(R.id.rv_customer) != null); // the list joins the screen once its menus have loaded
        deleteRow(newer.findViewById(R.id.rv_customer), 2, "吴二", R.string.ok);
        clickTile(main, R.id.gvAdded, "新建投诉");
        ComplaintTypeActivity type = next(main, ComplaintTypeActivity.class);
        click(type, R.id.rl_external_complaints);
        deleteRow(next(type, ComplaintCustomerListActivity.class).findViewById(R.id.rv_customer), 1, "周一", R.string.confirm);
        // Deleting must set status 0 on the stored records rather than remove them.
        assertEquals("0|0|0", stored(a, "status") + "|" + stored(b, "status") + "|" + stored(c, "status"));
    }

    @Test
    public void deleteRefusedKeepsTheRow() throws Exception {
        String id = customer("周一", "1");
        RecyclerView rows = afterCreate(login("sale", "sale123")).findViewById(R.id.rv_customer);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        server.store().list("customers").remove(server.store().byId("customers", id)); // deleted elsewhere meanwhile
        // The record is already gone on the server, so confirming the delete must raise the
        // not-found toast and keep the row.
        assertTrue(rows.findViewHolderForAdapterPosition(0).itemView.performLongClick());
        clickButtonTitled(((Activity) rows.getContext()).getString(R.string.sure_label));
        waitForToast("没有找到该记录");
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- helpers

    /** A customer of the sales user, stored through the stand-in; answers its id. */
    private String customer(String name, String kind) throws Exception {
        return customer(name, kind, "");
    }

    private String customer(String name, String kind, String more) throws Exception {
        // The mobile ends with the name's hash modulo 10000 made non-negative: a hash of -123456
        // gives 3456, so different names usually get different numbers. The answer's data field is
        // the new customer's id.
        return serve("User.Sale.createCustome", "{\"uid\":\"2\",\"name\":\"" + name + "\",\"mobile\":\"1390000"
                + Math.abs(name.hashCode() % 10000) + "\",\"gender\":\"男\",\"is_main\":\"是\",\"province\":\"浙江省\",\"city\":\"杭州市\","
                + "\"district\":\"西湖区\",\"custome_source\":\"转介绍\",\"current_state\":\"意向\",\"user_status\":\"" + kind + "\"" + more + "}")
                .get("data").getAsString();
    }

    /** A contract as the contract form stores it (no amount_price). */
    private String contractFor(String customerId, String price) throws Exception {
        // The answer's data.id is the new contract's id.
        return serve("User.Sale.createContract", "{\"uid\":\"2\",\"custome_id\":\"" + customerId + "\",\"product_id\":\"1\",\"total_price\":\""
                + price + "\"}").getAsJsonObject("data").get("id").getAsString();
    }

    /** A payment on the contract, confirmed by finance. */
    private void paid(String contractId, String price) throws Exception {
        String id = serve("User.Sale.createRecord", "{\"uid\":\"2\",\"contract_id\":\"" + contractId + "\",\"hit_price\":\"" + price
                + "\",\"record_method\":\"1\"}").getAsJsonObject("data").get("id").getAsString();
        // The record is created first, then set to status 3 in a second call.
        serve("User.Sale.updateRecord", "{\"id\":\"" + id + "\",\"status\":\"3\"}");
    }

    /** A franchisee whose join was approved; answers its user id. */
    private String franchisee(String company) throws Exception {
        String join = serve("User.User.reg", "{\"company_name\":\"" + company + "\",\"charge_man\":\"孙明\",\"mobile\":\"13955556666\"}")
                .getAsJsonObject("data").get("id").getAsString();
        serve("User.User.changeStatus", "{\"uid\":\"" + join + "\",\"status\":\"3\"}");
        // The approved join's user is found by user_name equal to the mobile it registered with.
        return server.store().find("users", "user_name", "13955556666").get("id").getAsString();
    }

    private String stored(String id, String key) {
        // Reads straight from the server's store, so a value is checked as saved, not as shown.
        return server.store().byId("customers", id).get(key).getAsString();
    }

    /** The older list as the customer forms open it after a create (teenagers, no dates). */
    private static CustomerListActivity afterCreate(MainActivity main) {
        return start(CustomerListActivity.class, new Intent(main, CustomerListActivity.class).putExtra("customer_status", "1")
                .putExtra("start_time", "").putExtra("end_time", ""));
    }

    /** The customer's details, opened from the row of the older list. */
    private CustomerPageDetailsActivity details(MainActivity main, String name) throws Exception {
        // An empty customer_status lets the older list show customers of every kind used here, so
        // any of them can be found by name.
        CustomerListActivity list = start(CustomerListActivity.class, new Intent(main, CustomerListActivity.class)
                .putExtra("customer_status", "").putExtra("start_time", "").putExtra("end_time", ""));
        RecyclerView rows = list.findViewById(R.id.rv_customer);
        waitFor(() -> rows.getAdapter().getItemCount() > 0); // the first page, before the search replaces it
        type(list, R.id.et_search, name);
        // The search must narrow to exactly one row holding the name, so names passed here must be
        // unique among the seeded customers.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rowText(rows, 0).contains(name));
        clickRow(rows, 0);
        return next(list, CustomerPageDetailsActivity.class);
    }

    /** The editor the information tab's edit button opens for the customer's kind. */
    private <T extends Activity> T edit(CustomerPageDetailsActivity details, Class<T> type) throws Exception {
        // Page 3 is the information tab, whose edit button opens the editor for the customer's
        // kind.
        View info = page(details, 3);
        waitFor(() -> allText(info).contains(text(details, R.id.toolbar_title) + "|")); // the customer's data has come
        assertTrue(info.findViewById(R.id.tv_edit).performClick());
        return next(details, type);
    }

    private static View page(CustomerPageDetailsActivity details, int i) {
        ViewPager pager = details.findViewById(R.id.pager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static NewMineFragment mine(MainActivity main) throws Exception {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // Home position 4 is expected to hold NewMineFragment. The loop finds it among the
        // fragment manager's fragments and waits until its view exists.
        pager.setCurrentItem(4);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewMineFragment) {
                waitFor(() -> f.getView() != null);
                return (NewMineFragment) f;
            }
        }
        throw new AssertionError("no mine page");
    }

    private static <T extends Activity> T open(NewMineFragment page, int row, Class<T> type) {
        assertTrue(page.getView().findViewById(row).performClick());
        return next(page.getActivity(), type);
    }

    private static void clickTile(MainActivity main, int gridId, String title) {
        clickTile((GridView) main.findViewById(gridId), title);
    }

    private static void clickTile(GridView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Matches the title followed by "|", so a tile whose text only starts with the title
            // does not match.
            if (allText(grid.getAdapter().getView(i, null, grid)).contains(title + "|")) {
                // Passes a null view with the position as id; the grid's item click listener
                // receives the position.
                grid.performItemClick(null, i, i);
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** Long-presses the row that shows the name and confirms with the button titled so; the row goes. */
    private static void deleteRow(RecyclerView rows, int count, String name, int confirm) throws Exception {
        waitFor(() -> rows.getAdapter().getItemCount() == count);
        int i = 0;
        // rowText gives an empty string for a row without a holder, so the search moves past rows
        // that are not laid out.
        while (!rowText(rows, i).contains(name)) {
            i++;
        }
        assertTrue(rows.findViewHolderForAdapterPosition(i).itemView.performLongClick());
        clickButtonTitled(((Activity) rows.getContext()).getString(confirm));
        // After the delete, no remaining row may still show the name.
        waitFor(() -> rows.getAdapter().getItemCount() == count - 1);
        for (int j = 0; j < count - 1; j++) {
            assertFalse(rowText(rows, j).contains(name));
        }
    }

    private static void clickButtonTitled(String title) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The app's dialogs expose buttons btn_positive and btn_neutral; the one whose text equals
        // the title is clicked.
        for (int id : new int[]{R.id.btn_positive, R.id.btn_neutral}) {
            TextView button = dialog.findViewById(id);
            if (title.equals(button.getText().toString())) {
                assertTrue(button.performClick());
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no button " + title);
    }

    /** Opens the filter drawer through the toolbar's action view button. */
    private static void openDrawer(Activity list, int item, int button) {
        View action = ((android.support.v7.widget.Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(item).getActionView();
        assertTrue(action.findViewById(button).performClick());
        shadowOf(getMainLooper()).idle();
    }

    private static void pick(Activity activity, int grid, int position) {
        AdapterView<?> view = activity.findViewById(grid);
        // The position also serves as the item id.
        view.performItemClick(null, position, position);
    }

    /** Sets the shown date picker to the date and accepts it. */
    private static void setDate(int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Updating the picker and pressing its positive button delivers the date to the screen's
        // listener, as a user's tap would.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Opens drop-down tab i and picks its row. */
    private static void menu(DropDownMenu menus, int tab, int row) {
        // The menu's first child is the row of tabs. Its third child holds, at its own third
        // child, the popup lists in tab order.
        LinearLayout tabs = (LinearLayout) menus.getChildAt(0);
        assertTrue(tabs.getChildAt(tab).performClick());
        ViewGroup popups = (ViewGroup) ((ViewGroup) menus.getChildAt(2)).getChildAt(2);
        android.widget.ListView choices = (android.widget.ListView) popups.getChildAt(tab);
        View item = choices.getAdapter().getView(row, null, choices);
        assertTrue(item.performClick());
        shadowOf(getMainLooper()).idle();
    }

    private static void returnResult(Activity caller, Activity finished) {
        // Delivers the finished activity's result code and intent to the caller, as the answer to
        // the last activity the caller started for a result.
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void clickRow(RecyclerView rows, int position) throws Exception {
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        assertTrue(rows.findViewHolderForAdapterPosition(position).itemView.performClick());
        shadowOf(getMainLooper()).idle();
    }

    private static String rowText(RecyclerView rows, int position) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        // A row without a holder yields an empty string, which the waitFor conditions treat as not
        // loaded yet.
        return holder == null ? "" : allText(holder.itemView);
    }

    private static String allText(View view) {
        // Each TextView adds its text followed by "|", depth first, and its own children are not
        // visited. A row with 周一 and 13900001234 gives "周一|13900001234|".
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
}

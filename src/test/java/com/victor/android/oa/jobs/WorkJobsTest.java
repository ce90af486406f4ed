package com.victor.android.oa.jobs;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;
import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.ui.activity.AddComplaintActivity;
import com.victor.android.oa.ui.activity.ComplaintListActivity;
import com.victor.android.oa.ui.activity.ComplaintTypeActivity;
import com.victor.android.oa.ui.activity.CustomerAddedEditActivity;
import com.victor.android.oa.ui.activity.EnrollListActivity;
import com.victor.android.oa.ui.activity.NormalListSearchActivity;
import com.victor.android.oa.ui.activity.NormalSelectListActivity;
import com.victor.android.oa.ui.activity.UserDepartmentActivity;
import com.victor.android.oa.ui.activity.EnrollSelectClassActivity;
import com.victor.android.oa.ui.activity.OASelectPersonRelationshipActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/** Tab 1 "work": AddedFragment's create grid (jobs 15-23). */
public class WorkJobsTest extends JobTestBase {

    /** Clicks the work page's tile with this title. */
    private static void tile(MainActivity main, String title) {
        GridView grid = main.findViewById(R.id.gvAdded);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (text(adapter.getView(i, null, grid)).contains(title)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all.append(text(((ViewGroup) v).getChildAt(i))).append('|');
        }
        return all.toString();
    }

    /** Waits for the list's rows, then taps row i. */
    private static void row(RecyclerView list, int i) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(i) != null);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** Hands a finished screen's result to the screen that started it for one, as Android does. */
    private static void back(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** The screen's first list. */
    private static RecyclerView list(Activity a) {
        return find(a.getWindow().getDecorView(), RecyclerView.class);
    }

    private static <V extends View> V find(View v, Class<V> type) {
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
        T p = next(form, picker);
        row(list(p), i);
        waitFor(p::isFinishing);
        back(form, p);
        return p;
    }

    /** Opens the one-line editor from the form, types the text and saves it. */
    private static void edit(Activity form, int clickId, String text) {
        click(form, clickId);
        CustomerAddedEditActivity e = next(form, CustomerAddedEditActivity.class);
        type(e, R.id.etAddedEdit, text);
        shadowOf(e).clickMenuItem(R.id.action_save);
        back(form, e);
    }

    private String customer(String name, String mobile) throws Exception {
        return serve("User.Sale.createCustome", "{\"uid\":\"2\",\"custome_name\":\"" + name + "\",\"mobile\":\"" + mobile
                + "\",\"user_status\":\"1\"}").getAsJsonObject("data").get("id").getAsString();
    }

    @Test
    public void enrolTwoCustomersIntoAClass() throws Exception {
        String a = customer("周一", "13900000011");
        String b = customer("吴二", "13900000012");
        MainActivity main = login("sale", "sale123");
        tile(main, "新建报名");
        EnrollSelectClassActivity classes = next(main, EnrollSelectClassActivity.class);
        RecyclerView rv = classes.findViewById(R.id.rv_class);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        type(classes, R.id.et_search, "总裁");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0);
        OASelectPersonRelationshipActivity picker = next(classes, OASelectPersonRelationshipActivity.class);
        RecyclerView people = picker.findViewById(R.id.rv_meeting);
        row(people, 0);
        row(people, 1);
        shadowOf(picker).clickMenuItem(R.id.menuSave);
        waitFor(picker::isFinishing);
        next(picker, EnrollListActivity.class);
        List<JsonObject> enrolls = server.store().list("enrolls");
        assertEquals(2, enrolls.size());
        assertEquals("2", enrolls.get(0).get("class_id").getAsString());
        back(classes, picker);
        assertTrue(classes.isFinishing());
    }

    @Test
    public void fileAnInternalComplaint() throws Exception {
        MainActivity main = login("sale", "sale123");
        tile(main, "新建投诉");
        ComplaintTypeActivity types = next(main, ComplaintTypeActivity.class);
        click(types, R.id.rl_internal_complaints);
        AddComplaintActivity form = next(types, AddComplaintActivity.class);
        click(form, R.id.rl_name);

        waitForToast("请先选择部门");
        pick(form, R.id.ll_department, UserDepartmentActivity.class, 1);
        pick(form, R.id.rl_name, NormalListSearchActivity.class, 0);
        pick(form, R.id.rl_type, NormalSelectListActivity.class, 1);
        pick(form, R.id.rl_subclass, NormalSelectListActivity.class, 0);
        type(form, R.id.et_reason, "培训教室空调坏了一周");
        pick(form, R.id.rl_callback, NormalSelectListActivity.class, 0);
        click(form, R.id.btn_submit);

        waitForToast("请选择是否紧急");
        pick(form, R.id.rl_emergency, NormalSelectListActivity.class, 1);
        edit(form, R.id.rl_contact, "孙小姐");
        edit(form, R.id.rl_contact_phone, "13700000001");
        pick(form, R.id.rl_rush, NormalSelectListActivity.class, 0);
        click(form, R.id.btn_submit);
        waitFor(form::isFinishing);
        next(form, ComplaintListActivity.class);
        JsonObject c = server.store().list("internal_complaints").get(0);
        assertEquals("1", c.get("is_urgent").getAsString());
        assertEquals("孙小姐", c.get("linkman").getAsString());
    }
}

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
import com.victor.android.oa.ui.activity.EnrollListActivity;
import com.victor.android.oa.ui.activity.EnrollSelectClassActivity;
import com.victor.android.oa.ui.activity.OASelectPersonRelationshipActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
        shadowOf(classes).receiveResult(shadowOf(classes).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(classes.isFinishing());
    }
}

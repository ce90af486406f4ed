package com.victor.android.oa.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.victor.android.oa.JobTestBase;
import com.victor.android.oa.MainActivity;
import com.victor.android.oa.R;
import com.victor.android.oa.ui.activity.CommissionDetailsActivity;
import com.victor.android.oa.ui.activity.CommissionListActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 34-41: the query page, part two (shared/notes/jobs.md section D). */
public class Query2JobsTest extends JobTestBase {

    @Test
    public void commissionListAndApproval() throws Exception {
        contract("1", "10000");
        contract("2", "20000");
        MainActivity main = login("boss", "boss123");
        tile(main, R.array.query3, "提成列表");
        CommissionListActivity list = next(main, CommissionListActivity.class);
        try { waitFor(() -> shows(list, "¥2000.00") && shows(list, "¥1000.00")); } finally { dump(list); }
        clickRow(list, R.id.rv_commission, 0);
        CommissionDetailsActivity details = next(list, CommissionDetailsActivity.class);
        waitFor(() -> shows(details, "未审批"));
    }

    // ---- helpers

    /** A contract stored through the stand-in's own create (status 3 = approved). */
    private JsonObject contract(String productId, String price) throws Exception {
        return call("User.Sale.createContract", "{\"uid\":\"2\",\"product_id\":\"" + productId + "\",\"party_b\":\"客户"
                + productId + "\",\"total_price\":\"" + price + "\",\"amount_price\":\"" + price + "\",\"status\":\"3\"}");
    }

    private JsonObject call(String func, String params) throws Exception {
        return serve(func, params).getAsJsonObject("data");
    }

    private static void tile(MainActivity main, int titles, String title) {
        GridView grid = main.findViewById(R.id.gv_query);
        int i = Arrays.asList(main.getResources().getStringArray(titles)).indexOf(title);
        assertTrue(title, i >= 0);
        grid.performItemClick(null, i, i);
    }

    private static void clickRow(Activity a, int list, int position) throws Exception {
        RecyclerView rv = a.findViewById(list);
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        assertTrue(rv.findViewHolderForAdapterPosition(position).itemView.performClick());
    }

    static void dump(Activity a) {
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        dump(a.getWindow().getDecorView(), "");
    }

    static void dump(View v, String in) {
        if (v instanceof TextView) System.out.println(in + v.getClass().getSimpleName() + " " + v.isShown() + " [" + ((TextView) v).getText() + "]");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), in + " ");
        if (v instanceof RecyclerView) System.out.println(in + "RV count " + ((RecyclerView) v).getAdapter().getItemCount());
    }

    private static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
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

/*
 * Lets the user pick meeting people from a server-side user list and hands the choice back to the
 * calling screen. onPostCreate reads the incoming selection, wires the list, adapter and search
 * box, and starts a refresh; getData fetches a page filtered by the current search text, merges it
 * into personList, and marks rows whose id is already chosen. selectList is shared state: row
 * clicks toggle entries, the chips rebuilt by setupView remove them, and selectPerson returns it
 * as the result. personList backs the adapter, so each change to it is followed by a notify call.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.OAUserListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAMeetingPersonData;
import com.victor.android.oa.model.OAUserListParamsData;
import com.victor.android.oa.ui.adapter.OABusinessMeetingPersonAdapter;

import java.util.ArrayList;

public class OABusinessMeetingPersonActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    @Bind(R.id.ll_layout)
    LinearLayout llLayout;

    @Bind(R.id.hsv)
    HorizontalScrollView hsv;

    @Bind(R.id.et_search)
    EditText etSearch;

    @Bind(R.id.rv_meeting)
    RecyclerView rvMeeting;

    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Result extra key; its value equals the literal used to read the incoming selection in
     * onPostCreate.
     */
    public static final String SELECT_PERSON = "selectPerson";

    public static final int REQUEST_CODE = 8900;

    /**
     * Holds only the most recent request, so only that one can be cancelled on a new search or on
     * destroy.
     */
    private OAUserListRequest oaUserListRequest;

    private OABusinessMeetingPersonAdapter oaBusinessMeetingPersonAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Adapter's backing list; while a next page loads, it ends with a null placeholder.
     */
    private ArrayList<OAMeetingPersonData> personList;

    /**
     * People chosen so far, in click order; all membership checks compare ids rather than object
     * identity.
     */
    private ArrayList<OAMeetingPersonData> selectList;

    /**
     * Search text; null until the first edit, and an empty value sends no name filter.
     */
    private String name;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_meeting_person);
        // Must follow setContentView so the bound views already exist.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        setToolTitle(getString(R.string.cheoseapproveperson));

        swipeRefresh.setOnRefreshListener(this);

        personList = new ArrayList<OAMeetingPersonData>();
        selectList = new ArrayList<OAMeetingPersonData>();

        Intent intent = getIntent();
        // Replaces the list created above; the caller must supply extras with this key, otherwise
        // selectList is null and later size() calls fail.
        selectList = intent.getExtras().getParcelableArrayList("selectPerson");

        linearLayoutManager = new LinearLayoutManager(this);
        rvMeeting.setHasFixedSize(true);
        rvMeeting.setLayoutManager(linearLayoutManager);

        //添加线条 1.准备好Drawable 2.把Drawable设置进去
        RecyclerView.ItemDecoration divider = new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL);
        ((DividerItemDecoration) divider).setDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider_padding));
        rvMeeting.addItemDecoration(divider);

        oaBusinessMeetingPersonAdapter = new OABusinessMeetingPersonAdapter(this, rvMeeting, personList);
        rvMeeting.setAdapter(oaBusinessMeetingPersonAdapter);

        oaBusinessMeetingPersonAdapter.setOnLoadMoreListener(this);

        // Shows the refresh spinner and starts the first load through this activity as the refresh
        // listener.
        RefreshUtils.autoRefresh(swipeRefresh, this);

        oaBusinessMeetingPersonAdapter.setOnItemClickListener(new OABusinessMeetingPersonAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(OAMeetingPersonData data, int position) {
                // Matches on id rather than identity, because a refresh or search replaces the row
                // objects. If an id appears twice, index ends on the last match.
                boolean isExist = false;
                int index = 0;
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getId().equals(data.getId())) {
                        isExist = true;
                        index = i;
                    }
                }
                // Example: selectList ids [3, 7] and a click on id 7 gives index 1, which is
                // removed, leaving [3]; clicking id 9 instead appends that row object itself, now
                // with days "0.0".
                if (isExist) {
                    selectList.remove(index);
                    personList.get(position).setSelect(false);
                } else {
                    data.setDays("0.0");
                    selectList.add(data);
                    personList.get(position).setSelect(true);
                }
                // Rebuild the chips first so setupWidth measures the updated set.
                setupView();
                setupWidth();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change cancels the previous request and starts a new first-page
                // request. Only the newest one is kept in oaUserListRequest for cancelling.
                name = s.toString();
                if (oaUserListRequest != null) {
                    oaUserListRequest.cancel();
                }
                // A search always reloads from the first page, which clears personList on success.
                getData(false);
            }
        });

    }

    /**
     * Rebuilds the chip row from scratch, one inflated view per selected person in selectList
     * order. Each chip captures its index; a click clears the select flag on every personList row
     * with that id, notifies those rows, removes the entry and rebuilds, so the rebuilt chips get
     * fresh indices.
     */
    private void setupView() {
        llLayout.removeAllViews();

        for (int i = 0; i < selectList.size(); i++) {
            final int position = i;
            View v = getLayoutInflater().inflate(R.layout.cheose_approve_person, null);
            TextView tv = (TextView) v.findViewById(R.id.tv_name);
            tv.setText(selectList.get(i).getName());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int p = 0; p < personList.size(); p++) {
                        if (selectList.get(position).getId().equals(personList.get(p).getId())) {
                            personList.get(p).setSelect(false);
                            oaBusinessMeetingPersonAdapter.notifyItemChanged(p);
                        }
                    }
                    selectList.remove(position);
                    setupView();
                }
            });
            llLayout.addView(v);
        }
    }

    private void setupWidth() {
        int totalWidth = 0;
        for (int i = 0; i < llLayout.getChildCount(); i++) {
            // The cast requires the chip layout's root view to be a LinearLayout.
            LinearLayout child = (LinearLayout) llLayout.getChildAt(i);
            child.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            totalWidth += child.getMeasuredWidth();
        }
        final int scrollWidth = totalWidth;
        // Example: chips measuring 300, 400 and 500 px on a 1080 px screen total 1200, so the row
        // scrolls to x = 120 to show its right end.
        if (totalWidth > PhoneUtils.getScreenWidth()) {
            // Posted so the scroll runs after the pending layout pass that adds the new chip.
            hsv.post(new Runnable() {
                @Override
                public void run() {
                    hsv.smoothScrollTo(scrollWidth-PhoneUtils.getScreenWidth(), 0);
                }
            });
        } else {
            hsv.scrollTo(0, 0);
        }
    }

    /**
     * Only ever sets flags to true, relying on freshly fetched rows arriving unselected; each row
     * is compared against every selected id.
     */
    private void setupSelect(){
        for (int i = 0; i < personList.size(); i++) {
            for (int p = 0; p < selectList.size(); p++) {
                if (selectList.get(p).getId().equals(personList.get(i).getId())) {
                    personList.get(i).setSelect(true);
                }
            }
        }
    }

    private void getData(final boolean isLoadMore) {
        oaUserListRequest = new OAUserListRequest(new DataCallback<Envelope<ArrayList<OAMeetingPersonData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<OAMeetingPersonData>> data) {
                swipeRefresh.setRefreshing(false);
                if (data.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<OAMeetingPersonData> person = data.data;

                    // Load-more first drops the trailing null placeholder added in onLoadMore; a
                    // refresh or search replaces the whole list.
                    if (isLoadMore) {
                        personList.remove(personList.size() - 1);
                    } else {
                        personList.clear();
                    }
                    personList.addAll(person);
                    setupView();
                    // Flags are set before notifyDataSetChanged so the adapter draws the selected
                    // state on the new rows.
                    setupSelect();
                    oaBusinessMeetingPersonAdapter.notifyDataSetChanged();
                    // Each success leaves load-more disabled and clears the adapter's loading
                    // state.
                    oaBusinessMeetingPersonAdapter.setLoadMoreEnabled(false);
                    oaBusinessMeetingPersonAdapter.resetLoading();
                } else {
                    // A query error is treated as an empty result: the list is cleared and the
                    // empty text shown, while any other failure only shows a toast and keeps the
                    // current rows.
                    if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        personList.clear();
                        oaBusinessMeetingPersonAdapter.notifyDataSetChanged();
                        oaBusinessMeetingPersonAdapter.setLoadMoreEnabled(false);
                        oaBusinessMeetingPersonAdapter.resetLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        makeToast(data.getMesage());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Network errors stop the spinner and show a toast but leave personList as it was.
                swipeRefresh.setRefreshing(false);
                makeToast(msg);
            }
        });
        OAUserListParamsData oaUserListParamsData = new OAUserListParamsData();
        oaUserListParamsData.setUid(LoginUserData.getLoginUser().getId());
        oaUserListParamsData.setType("1");
        // The name is set only when non-empty, so clearing the search box requests the unfiltered
        // list.
        if (!TextUtils.isEmpty(name)){
            oaUserListParamsData.setName(name);
        }

        Gson gson = new Gson();
        String json = gson.toJson(oaUserListParamsData);
        oaUserListRequest.setPayload(json);
        oaUserListRequest.execute(null);
    }

    /**
     * Returns the current selection with RESULT_OK and closes the screen.
     */
    private void selectPerson() {
        Intent intent = new Intent();
        intent.putExtra(SELECT_PERSON, selectList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void whenDestroy() {
        if (oaUserListRequest != null) {
            // Cancels the outstanding request when the screen is torn down.
            oaUserListRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_oa_add_leave, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_sure:
                selectPerson();
                break;
            case android.R.id.home:
                // Home acts like back, which closes the screen without setting a result, so the
                // caller keeps its old selection.
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the first page, keeping the current search text.
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // placeholder item while the next page loads; removed again in getData
        personList.add(null);
        oaBusinessMeetingPersonAdapter.notifyItemInserted(personList.size() - 1);
        rvMeeting.smoothScrollToPosition(personList.size());
        // getData(true) expects the null placeholder to still be the last element when its
        // response arrives.
        getData(true);
    }
}

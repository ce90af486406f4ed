/*
 * Lets the user pick people from a server-supplied list and hands the chosen ones back as the
 * activity result. Intent extras provide the title, an is-service flag and a starting selection.
 * getData sends a JSON query, filtered by the typed name, and fills personList. Clicking a row, or
 * one of the name chips in llLayout, moves a person into or out of selectList. setupSelect copies
 * selectList onto each row's select flag, and setupView redraws the chips from it. Refresh, search
 * and load-more all pass through getData. The finish menu action returns selectList.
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
import com.victor.android.oa.httprequest.OAServiceUserListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.OAServicePersonData;
import com.victor.android.oa.model.OAUserListParamsData;
import com.victor.android.oa.ui.adapter.OABusinessServicePersonAdapter;

import java.util.ArrayList;

/**
 * The activity is its own refresh and load-more listener, so the swipe gesture and the adapter's
 * load-more trigger both call back into this class.
 */
public class OABusinessServicePersonActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener{

    /**
     * The same key reads the starting selection from the incoming intent and stores the final
     * selection in the result intent.
     */
    public static final String SELECT_PERSON = "selectPerson";
    public static final String TITLE = "title";
    public static final String IS_SERVICE = "is_Service";
    public static final int REQUEST_CODE = 8910;

    @Bind(R.id.hsv)
    HorizontalScrollView hsv;
    @Bind(R.id.ll_layout)
    LinearLayout llLayout;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_meeting)
    RecyclerView rvMeeting;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * This list object is handed to the adapter, so changes made here show only after a notify
     * call. During load-more it briefly ends with a null placeholder.
     */
    private ArrayList<OAServicePersonData> personList;
    /**
     * Holds the chosen people. Each lookup matches people by uid.
     */
    private ArrayList<OAServicePersonData> selectList;
    private OAServiceUserListRequest oaServiceUserListRequest;
    private OABusinessServicePersonAdapter oaBusinessServicePersonAdapter;
    private LinearLayoutManager linearLayoutManager;
    private String isService;
    /**
     * Holds the latest search text. When it is null or empty, no name filter is sent.
     */
    private String name;
    private String title;

    @Override
    public void onCreate() {
        // The layout must be set before ButterKnife.bind so that the annotated views can be found.
        setContentView(R.layout.activity_business_activity);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        title = getIntent().getStringExtra(TITLE);
        setToolTitle(title);
        swipeRefresh.setOnRefreshListener(this);
        personList = new ArrayList<>();
        selectList = new ArrayList<>();
        isService = getIntent().getExtras().getString(IS_SERVICE);
        // This replaces the empty list created above, so the caller is expected to supply a
        // SELECT_PERSON list in the extras.
        selectList = getIntent().getExtras().getParcelableArrayList(SELECT_PERSON);
        linearLayoutManager = new LinearLayoutManager(this);
        rvMeeting.setHasFixedSize(true);
        rvMeeting.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.bg_divider));
        rvMeeting.addItemDecoration(decoration);

        // The adapter shares personList rather than holding a copy of it.
        oaBusinessServicePersonAdapter = new OABusinessServicePersonAdapter(this, rvMeeting, personList);
        rvMeeting.setAdapter(oaBusinessServicePersonAdapter);
        oaBusinessServicePersonAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
        oaBusinessServicePersonAdapter.setOnItemClickListener(new OABusinessServicePersonAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(OAServicePersonData data, int position) {
                // Searches selectList for the clicked person by uid. If uids repeat, the last
                // match wins. A match removes that person and clears the row flag; no match adds
                // the person and sets the flag.
                boolean isExist = false;
                int index = 0;
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getUid().equals(data.getUid())) {
                        isExist = true;
                        index = i;
                    }
                }
                if (isExist) {
                    selectList.remove(index);
                    personList.get(position).setSelect(false);
                } else {
                    // A newly added person always starts with days set to "0.0".
                    data.setDays("0.0");
                    selectList.add(data);
                    personList.get(position).setSelect(true);
                }
                // The chip row is rebuilt first, so setupWidth measures the new set of chips.
                setupView();
                setupWidth();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a fresh, non-load-more fetch, and getData cancels the previous
                // request.
                name = s.toString();
                getData(false);
            }
        });
    }

    /**
     * Rebuilds the chip row from scratch, with one inflated button for each selected person.
     * Tapping a chip clears the select flag on every personList row with the same uid, notifies
     * each of those rows, drops the person from selectList and redraws.
     */
    private void setupView() {
        llLayout.removeAllViews();
        for (int i = 0; i < selectList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_button, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_name);
            textView.setText(selectList.get(i).getName());
            // The index is captured per chip. Because every removal rebuilds all the chips, the
            // captured indices stay in step with selectList.
            int position = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < personList.size(); j++) {
                        if (selectList.get(position).getUid().equals(personList.get(j).getUid())) {
                            personList.get(j).setSelect(false);
                            oaBusinessServicePersonAdapter.notifyItemChanged(j);
                        }
                    }
                    selectList.remove(position);
                    setupView();
                }
            });
            llLayout.addView(view);
        }
    }

    //计算已选人员的总宽度，超出屏幕时滚动到末尾
    private void setupWidth() {
        int width = 0;
        for (int i = 0; i < llLayout.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) llLayout.getChildAt(i);
            linearLayout.measure(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            width += linearLayout.getMeasuredWidth();
        }
        // For example, chips totalling 1300 pixels on a 1080-pixel screen scroll to x = 220, which
        // brings the last chip into view. The scroll is posted so it runs later on the view's
        // message queue.
        if (width > PhoneUtils.getScreenWidth()) {
            final int finalWidth = width;
            hsv.post(new Runnable() {
                @Override
                public void run() {
                    hsv.smoothScrollTo(finalWidth - PhoneUtils.getScreenWidth(), 0);
                }
            });
        } else {
            // When the chips fit on the screen, the row is returned to its start.
            hsv.scrollTo(0, 0);
        }
    }

    /**
     * Sets the flag on every row whose uid is in selectList. It only ever sets flags to true, so
     * flags that are already true stay true.
     */
    private void setupSelect() {
        for (int i = 0; i < personList.size(); i++) {
            for (int j = 0; j < selectList.size(); j++) {
                if (selectList.get(j).getUid().equals(personList.get(i).getUid())) {
                    personList.get(i).setSelect(true);
                }
            }
        }
    }

    private void getData(final boolean isLoadMore) {
        // Only one request is kept at a time; a new call cancels the one still running before
        // replacing it.
        if (oaServiceUserListRequest != null) {
            oaServiceUserListRequest.cancel();
        }
        oaServiceUserListRequest = new OAServiceUserListRequest(new DataCallback<Envelope<ArrayList<OAServicePersonData>>>() {

            @Override
            public void onSuccess(Envelope<ArrayList<OAServicePersonData>> envelope) {
                // The refresh spinner stops on any reply, whatever its status.
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<OAServicePersonData> dataList = envelope.data;
                    // A load-more reply first removes the null placeholder added by onLoadMore.
                    // For example, 20 rows plus the placeholder make 21 entries: index 20 is
                    // removed, then the page is appended. A plain refresh replaces the whole list
                    // instead.
                    if (isLoadMore) {
                        personList.remove(personList.size() - 1);
                    } else {
                        personList.clear();
                    }
                    personList.addAll(dataList);
                    setupView();
                    // Fresh rows get their select flags from selectList before the adapter is told
                    // that the data changed.
                    setupSelect();
                    oaBusinessServicePersonAdapter.notifyDataSetChanged();
                    // Load-more is switched off after every successful reply, so no further page
                    // is requested.
                    oaBusinessServicePersonAdapter.setLoadMoreEnabled(false);
                    oaBusinessServicePersonAdapter.resetLoading();
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    personList.clear();
                    oaBusinessServicePersonAdapter.notifyDataSetChanged();
                    oaBusinessServicePersonAdapter.setLoadMoreEnabled(false);
                    oaBusinessServicePersonAdapter.resetLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // For any other failed status, the message is shown and the current list is
                    // left unchanged.
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                swipeRefresh.setRefreshing(false);
                makeToast(errorMessage);
            }
        });
        // The query holds the logged-in user's id, a fixed type "1", the is-service flag and an
        // optional name. It is sent as a JSON payload.
        OAUserListParamsData paramsData = new OAUserListParamsData();
        paramsData.setUid(LoginUserData.getLoginUser().getId());
        paramsData.setType("1");
        paramsData.setIsService(isService);
        if (!TextUtils.isEmpty(name)) {
            paramsData.setName(name);
        }
        Gson gson = new Gson();
        String payload = gson.toJson(paramsData);
        oaServiceUserListRequest.setPayload(payload);
        oaServiceUserListRequest.execute(null);
    }

    /**
     * Returns selectList with RESULT_OK under the SELECT_PERSON key, then closes the activity.
     */
    private void selectPerson() {
        Intent intent = new Intent();
        intent.putExtra(SELECT_PERSON, selectList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void whenDestroy() {
        // Cancels any request still running when the activity is destroyed.
        if (oaServiceUserListRequest != null) {
            oaServiceUserListRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_finish, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button goes back, and the finish action returns the selection. The superclass
        // handler is still called in both cases.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_finish:
                selectPerson();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // A refresh reloads the list with the current name filter, replacing it rather than
        // appending to it.
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // Appends a null entry as a loading row, shows it and scrolls to it, then fetches the next
        // page. A successful reply removes that entry again.
        personList.add(null);
        oaBusinessServicePersonAdapter.notifyItemInserted(personList.size() - 1);
        rvMeeting.smoothScrollToPosition(personList.size());
        getData(true);
    }
}

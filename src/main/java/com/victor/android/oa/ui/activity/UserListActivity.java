/*
 * Shows a searchable, paged list of users with pull-to-refresh and load-more. Each request is
 * built as JSON from the login user, the current page and the search text. The page counter and
 * search text are shared state: the search watcher and onRefresh reset page to 1 and replace the
 * list, while onLoadMore appends a null placeholder row and asks for the next page. getData's
 * callbacks later remove that row. The status extra decides what a tap does: either return the
 * chosen user to the caller, or open the details screen, whose result replaces or removes that
 * row.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.UserListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.UserData;
import com.victor.android.oa.model.params.UserListParamsData;
import com.victor.android.oa.ui.adapter.UserListAdapter;

import java.util.ArrayList;

public class UserListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public static final int REQUEST_CODE = 520;

    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_user)
    RecyclerView rvUser;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private LinearLayoutManager linearLayoutManager;
    private UserListAdapter userListAdapter;
    private ArrayList<UserData> userList;
    private UserListRequest userListRequest;
    /**
     * This is the page number the next request asks for. It is reset to 1 for a fresh query, and
     * after a successful reply it becomes the server's pagination plus one; for example, a reply
     * for page 2 sets it to 3.
     */
    private int page = 1;
    private String status;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_user_list);
        // Binding must follow setContentView so the ids exist in the layout. initView, run from
        // onPostCreate, depends on these fields being set.
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    @Override
    public void onRefresh() {
        // Starting again from page 1 with loadMore false makes the reply clear and replace the
        // list instead of appending to it.
        page = 1;
        getData(false, name);
    }


    /**
     * The null added here is a loading placeholder row. getData's success path removes the last
     * element on the assumption that it is this row, and removeLoadingRow drops it on failure.
     */
    @Override
    public void onLoadMore() {
        // Load data
        userList.add(null);
        userListAdapter.notifyItemInserted(userList.size() - 1);
        rvUser.smoothScrollToPosition(userList.size());
        getData(true, name);
    }

    private void initView() {
        setToolTitle(getString(R.string.title_user_list));

        // Get status passed from intent; "3" means a clicked user is returned to the caller
        status = getIntent().getStringExtra("status");

        // Initial swipe refresh view
        swipeRefresh.setOnRefreshListener(this);

        // Initial list data
        userList = new ArrayList<>();

        // Initial linear list layout manager to manage the user list
        linearLayoutManager = new LinearLayoutManager(this);

        // Initial user list
        rvUser.setHasFixedSize(true);

        // Set linear list layout manager
        rvUser.setLayoutManager(linearLayoutManager);

        // Set divider
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(UserListActivity.this, R.drawable.divider_order_list));
        rvUser.addItemDecoration(itemDecoration);

        // Initial user list adapter and set it to user list
        userListAdapter = new UserListAdapter(this, rvUser, userList, status);
        rvUser.setAdapter(userListAdapter);

        // Set load more listener
        userListAdapter.setOnLoadMoreListener(this);

        // Start to request data
        RefreshUtils.autoRefresh(swipeRefresh, this);

        userListAdapter.setOnItemClickListener(new UserListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, UserData user, int position) {
                // When status is "3", the user's name and id go back to the caller as RESULT_OK
                // and this screen closes. Otherwise the details screen opens, and the row position
                // is sent with it so onActivityResult can update the same index.
                if (status.equals("3")) {
                    Intent intent = new Intent();
                    intent.putExtra("name", user.getName());
                    intent.putExtra("ascription_id", user.getId());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(UserListActivity.this, UserDetailsActivity.class);
                    intent.putExtra("userData", user);
                    intent.putExtra("userPosition", position);
                    startActivityForResult(intent, UserDetailsActivity.REQUEST_CODE);
                }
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
                // Every edit, including clearing the box, starts a new page-1 query. An empty
                // string adds no name filter in getData.
                name = s.toString();
                page = 1;
                getData(false, name);
            }
        });
    }

    /**
     * Holds the search text that onRefresh and onLoadMore pass on, so refreshing and paging keep
     * the current filter. It stays null until the first edit, and getData treats null as no
     * filter.
     */
    private String name;

    /**
     * This only acts when the last element is the null placeholder, so an empty list, or a refresh
     * that never added a placeholder, is left untouched.
     */
    private void removeLoadingRow() {
        int last = userList.size() - 1;
        if (last >= 0 && userList.get(last) == null) {
            userList.remove(last);
            userListAdapter.notifyItemRemoved(last);
            userListAdapter.resetLoadingState();
        }
    }

    /**
     * Get user list data
     */
    private void getData(final boolean loadMore, String searchString) {
        // Each call cancels the previous request before replacing userListRequest, so only the
        // request started most recently is left for whenDestroy to cancel.
        if (userListRequest != null)
            userListRequest.cancel();
        userListRequest = new UserListRequest(new DataCallback<Envelope<ArrayList<UserData>>>() {

            @Override
            public void onSuccess(Envelope<ArrayList<UserData>> userListEnvelope) {
                swipeRefresh.setRefreshing(false);
                // The spinner stops and the empty label hides for any server reply, before the
                // envelope is checked.
                tvEmpty.setVisibility(View.GONE);
                if (userListEnvelope.isSuccess()) {
                    ArrayList<UserData> userDatas = userListEnvelope.data;
                    // A load-more request ends with the null placeholder from onLoadMore as its
                    // last element, so it is dropped before the new page is appended. A refresh
                    // clears the list instead.
                    if (loadMore) {
                        userList.remove(userList.size() - 1);
                    } else {
                        userList.clear();
                    }
                    userList.addAll(userDatas);

                    userListAdapter.notifyDataSetChanged();

                    // hasMore from the same page block decides whether the adapter may ask for
                    // another page.
                    page = userListEnvelope.page.pagination + 1;
                    userListAdapter.setLoadMoreEnabled(userListEnvelope.page.hasMore);
                    userListAdapter.resetLoadingState();
                } else if(userListEnvelope.status.code==Envelope.Status.CODE_QUERY_ERROR){
                    tvEmpty.setVisibility(View.VISIBLE);
                    userList.clear();
                    userListAdapter.notifyDataSetChanged();

                    page=1;
                    userListAdapter.setLoadMoreEnabled(false);
                    userListAdapter.resetLoadingState();

                } else {
                    // Any other failure drops a loading row and shows the server message. The
                    // list and page stay as they were.
                    removeLoadingRow();
                    makeToast(userListEnvelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                removeLoadingRow();
                makeToast(message);
            }
        });
        UserListParamsData userListParamsData = new UserListParamsData();
        userListParamsData.setUid(LoginUserData.getLoginUser().getId());
        // The level filter is skipped when status is "3" or the login user's status is "7"
        if(!status.equals("3") && !LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            userListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // Each request sends the current page and the fixed offset value 20.
        userListParamsData.setPagination(page);
        userListParamsData.setOffset(20);

        // A null or empty search string leaves the name out, so the server lists users without a
        // name filter.
        if(!TextUtils.isEmpty(searchString)) {
            userListParamsData.setName(searchString);
        }
        String jsonParams = new Gson().toJson(userListParamsData);
        userListRequest.setParamsJson(jsonParams);

        userListRequest.execute(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_OK results are handled. From the details screen, a returned user replaces
        // the row at userPosition, and a missing one means that row is removed; for example,
        // userPosition 4 with no userResultData deletes the fifth item.
        switch (resultCode){
            case Activity.RESULT_OK:{
                switch (requestCode) {
                    case UserDetailsActivity.REQUEST_CODE:
                        // Get back changed UserData
                        UserData userResultData=intent.getExtras().getParcelable("userResultData");
                        int position= intent.getExtras().getInt("userPosition");
                        if (userResultData!=null){
                            // Replace the old userData with the returned one
                            userList.set(position, userResultData);
                            userListAdapter.notifyDataSetChanged();
                        } else {
                            // Remove userData in list
                            userList.remove(position);
                            userListAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        if (userListRequest != null)
            userListRequest.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button acts as back, and the result of the superclass call is still
            // returned.
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}

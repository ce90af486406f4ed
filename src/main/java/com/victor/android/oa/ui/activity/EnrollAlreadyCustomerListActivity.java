/*
 * Lists the customers enrolled in one class, paged and searchable, and its behavior depends on the
 * title passed in. Intent extras give the class id, class name, product id and title, and an empty
 * id or name closes the screen. getData sends the query as JSON through SignEnrollListRequest and
 * merges each page into a list it shares with the adapter. Swipe refresh, search edits and results
 * from child screens restart at page one, while load-more appends the next page behind a null
 * footer entry. The listChanged flag is set after a successful enroll or delete so that leaving
 * the screen reports RESULT_OK.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.OnLoadMoreListener;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.RefreshUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.ClassEnrollCheckRequest;
import com.victor.android.oa.httprequest.EnrollUpdateRequest;
import com.victor.android.oa.httprequest.SignEnrollListRequest;
import com.victor.android.oa.model.CustomerEnrollData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.ClassCheckParamsData;
import com.victor.android.oa.model.params.EnrollCustomerListParamsData;
import com.victor.android.oa.model.params.EnrollUpdateParamsData;
import com.victor.android.oa.ui.adapter.EnrollCustomerListAdapter;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.util.ArrayList;

public class EnrollAlreadyCustomerListActivity extends BaseToolBarActivity implements
        SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    public static final String TITLE = "title";
    public static final String CLASS_ID = "classId";
    public static final String CLASS_NAME = "className";
    public static final String PRODUCT_ID = "productId";
    /**
     * Request code a caller can pass to startActivityForResult; this class does not read it
     * itself.
     */
    public static final int REQUEST_CODE = 600;
    /**
     * Status value sent in the update request to turn an enrollment off.
     */
    private static final String ENROLL_DISABLE = "1";
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.rv_customer)
    RecyclerView rvCustomer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private String classId;
    private String className;
    /**
     * Current search text, kept so that refresh and load-more repeat the same filter.
     */
    private String customerName;
    private String productId;
    private String title;
    private String teacherId;
    private EnrollUpdateRequest enrollUpdateRequest;
    private EnrollCustomerListAdapter enrollCustomerListAdapter;
    private ArrayList<CustomerEnrollData> customerEnrollList;
    private SignEnrollListRequest signEnrollListRequest;
    private ClassEnrollCheckRequest classEnrollCheckRequest;
    /**
     * Next page to request: reset to 1 for a fresh load and set from the server's pagination after
     * each successful reply.
     */
    private int page = 1;
    /**
     * Set once the enrollment list has been changed here; onBackPressed turns it into RESULT_OK
     * for the caller.
     */
    private boolean listChanged;
    private LinearLayoutManager linearLayoutManager;
    private NormalDialog normalDialog;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_signin_signed_customer_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        classId = getIntent().getExtras().getString(CLASS_ID);
        className = getIntent().getExtras().getString(CLASS_NAME);
        productId = getIntent().getExtras().getString(PRODUCT_ID);
        title = getIntent().getStringExtra(TITLE);
        // Any empty id or name ends the screen before views or listeners are set.
        if (TextUtils.isEmpty(classId) || TextUtils.isEmpty(className)
                || TextUtils.isEmpty(productId)) {
            finish();
        } else {
            setToolTitle(title);
            swipeRefresh.setOnRefreshListener(this);
            // Created once and handed to the adapter, so later loads change this list in place and
            // then notify the adapter.
            customerEnrollList = new ArrayList<>();
            linearLayoutManager = new LinearLayoutManager(this);
            rvCustomer.setHasFixedSize(true);
            rvCustomer.setLayoutManager(linearLayoutManager);
            DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                    DividerItemDecoration.VERTICAL);
            itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_view_divider));
            rvCustomer.addItemDecoration(itemDecoration);
            enrollCustomerListAdapter = new EnrollCustomerListAdapter(this, rvCustomer,
                    customerEnrollList,
                    true, title);
            rvCustomer.setAdapter(enrollCustomerListAdapter);
            enrollCustomerListAdapter.setOnLoadMoreListener(this);
            RefreshUtils.autoRefresh(swipeRefresh, this);
            enrollCustomerListAdapter.setOnItemClickListener(new EnrollCustomerListAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, final CustomerEnrollData customerEnrollData, int position) {
                    // Only under the fixed title also tested in getData does a tap open
                    // SignInActivity, passing the customer's details along with the class id and
                    // the class name as title; under other titles a tap does nothing.
                    if (title.equals("\u5b66\u5458\u5217\u8868")) {
                        startActivityForResult(new Intent(EnrollAlreadyCustomerListActivity.this, SignInActivity.class)
                                        .putExtra("customerId", customerEnrollData.getCustomerId())
                                        .putExtra("status", customerEnrollData.getUserstatus())
                                        .putExtra("recurrent", customerEnrollData.getRecurrent())
                                        .putExtra("productId", customerEnrollData.getProductId())
                                        .putExtra("classId", classId)
                                        .putExtra("title", className)
                                        .putExtra("isPublish", customerEnrollData.getIsPunch())
                                ,
                                SignInActivity.REQUEST_CODE);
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

                // Every edit restarts at page 1 with the new text, and getData cancels any list
                // request still in flight before sending the new one.
                @Override
                public void afterTextChanged(Editable s) {
                    customerName = s.toString();
                    page = 1;
                    getData(false, customerName);
                }
            });
        }

    }

    /**
     * loadMore decides how a success is merged: true swaps the trailing null footer for the new
     * rows, and false replaces the whole list.
     */
    private void getData(final boolean loadMore, String searchContent) {
        // Only one list request is kept: a previous one is cancelled before its field is replaced.
        if (signEnrollListRequest != null) {
            signEnrollListRequest.cancel();
        }
        signEnrollListRequest = new SignEnrollListRequest(new DataCallback<Envelope<ArrayList<CustomerEnrollData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerEnrollData>> envelope) {
                swipeRefresh.setRefreshing(false);
                // On success the empty text is hidden before the page is merged.
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerEnrollData> customerEnrollDatas = envelope.data;
                    if (loadMore) {
                        // Drops the null footer that onLoadMore added before appending the page.
                        customerEnrollList.remove(customerEnrollList.size() - 1);
                    } else {
                        customerEnrollList.clear();
                    }
                    customerEnrollList.addAll(customerEnrollDatas);
                    enrollCustomerListAdapter.notifyDataSetChanged();
                    // The server's current page number plus one becomes the next page; for
                    // example, a reply with pagination 2 makes the next load ask for page 3.
                    page = envelope.page.pagination + 1;
                    // Passes hasMore on to the adapter so it allows or stops further load-more
                    // calls.
                    enrollCustomerListAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    enrollCustomerListAdapter.finishLoading();
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    customerEnrollList.clear();
                    enrollCustomerListAdapter.notifyDataSetChanged();
                    enrollCustomerListAdapter.setLoadMoreEnabled(false);
                    enrollCustomerListAdapter.finishLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Other failures keep the rows already shown, and only a trailing null footer
                    // from a pending load-more is removed.
                    makeToast(envelope.getMesage());
                    if (!customerEnrollList.isEmpty() && customerEnrollList.get(customerEnrollList.size() - 1) == null) {
                        customerEnrollList.remove(customerEnrollList.size() - 1);
                        enrollCustomerListAdapter.notifyDataSetChanged();
                        enrollCustomerListAdapter.finishLoading();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                makeToast(message);
                // Applies the same footer cleanup on a request error, and rows already shown stay.
                if (!customerEnrollList.isEmpty() && customerEnrollList.get(customerEnrollList.size() - 1) == null) {
                    customerEnrollList.remove(customerEnrollList.size() - 1);
                    enrollCustomerListAdapter.notifyDataSetChanged();
                    enrollCustomerListAdapter.finishLoading();
                }
            }
        });
        EnrollCustomerListParamsData enrollCustomerListParamsData = new EnrollCustomerListParamsData();
        // Under the fixed title used for taps, the login user is sent as teacher id; under any
        // other title it is sent as uid.
        if (!title.equals("\u5b66\u5458\u5217\u8868")) {
            enrollCustomerListParamsData.setUid(LoginUserData.getLoginUser().getId());
        }
        enrollCustomerListParamsData.setClassId(classId);
        enrollCustomerListParamsData.setPagination(page);
        if (title.equals("\u5b66\u5458\u5217\u8868")) {
            enrollCustomerListParamsData.setTeacherId(LoginUserData.getLoginUser().getId());
        }
        // Page size of 20 rows per request.
        enrollCustomerListParamsData.setOffset(20);
        // Empty search text sends no customer name, so the query is not narrowed by name.
        if (!TextUtils.isEmpty(searchContent)) {
            enrollCustomerListParamsData.setCustomerName(searchContent);
        }
        Gson gson = new Gson();
        String params = gson.toJson(enrollCustomerListParamsData);
        signEnrollListRequest.setParams(params);
        // The fixed title that also gates the enroll menu selects a different server function, and
        // every other title uses the group list function.
        if (title.equals("\u5df2\u62a5\u540d\u5ba2\u6237")) {
            signEnrollListRequest.setFunc("User.Alliance.getEnrollList");
        } else {
            signEnrollListRequest.setFunc("Enroll.Enroll.getGroupList");
        }
        signEnrollListRequest.execute(null);
    }

    /**
     * Marks one enrollment disabled on the server and, on success, removes it from the list by
     * position and sets listChanged.
     */
    private void deleteEnroll(final CustomerEnrollData customerEnrollData, final int position) {
        enrollUpdateRequest = new EnrollUpdateRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    listChanged = true;
                    // Removal is by index, so position must still point at the same row when the
                    // reply arrives.
                    customerEnrollList.remove(position);
                    enrollCustomerListAdapter.notifyDataSetChanged();
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        EnrollUpdateParamsData enrollUpdateParamsData = new EnrollUpdateParamsData();
        enrollUpdateParamsData.setEnrollId(customerEnrollData.getEnrollId());
        enrollUpdateParamsData.setStatus(ENROLL_DISABLE);
        Gson gson = new Gson();
        String params = gson.toJson(enrollUpdateParamsData);
        enrollUpdateRequest.setParams(params);
        enrollUpdateRequest.execute(this);
    }

    /**
     * Asks the server whether the class accepts enrollment; only a successful reply opens
     * EnrollSelectCustomerActivity, flagged as coming from the already-enrolled list.
     */
    private void checkEnroll() {
        classEnrollCheckRequest = new ClassEnrollCheckRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope envelope) {
                if (envelope.isSuccess()) {
                    Intent enrollIntent = new Intent(EnrollAlreadyCustomerListActivity.this, EnrollSelectCustomerActivity.class);
                    enrollIntent.putExtra("classId", classId);
                    enrollIntent.putExtra("isAlreadyCustomer", true);
                    enrollIntent.putExtra("className", className);
                    enrollIntent.putExtra("productId", productId);
                    startActivityForResult(enrollIntent, EnrollSelectCustomerActivity.REQUEST_CODE);
                } else {
                    makeToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                makeToast(message);
            }
        });
        ClassCheckParamsData classCheckParamsData = new ClassCheckParamsData();
        classCheckParamsData.setClassId(classId);
        Gson gson = new Gson();
        String params = gson.toJson(classCheckParamsData);
        classEnrollCheckRequest.setParams(params);
        classEnrollCheckRequest.execute(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled child screen leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // After enrolling, the search term is reset and the list reloaded. listChanged
                // makes back report RESULT_OK.
                case EnrollSelectCustomerActivity.REQUEST_CODE:
                    listChanged = true;
                    etSearch.setText("");
                    customerName = "";
                    RefreshUtils.autoRefresh(swipeRefresh, this);
                    break;
                // Returning from sign-in refreshes the list without clearing the search text.
                case SignInActivity.REQUEST_CODE:
                    RefreshUtils.autoRefresh(swipeRefresh, this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Cancels each request created so far; any of the three may still be null if it never ran.
     */
    @Override
    public void whenDestroy() {
        if (signEnrollListRequest != null) {
            signEnrollListRequest.cancel();
        }
        if (enrollUpdateRequest != null) {
            enrollUpdateRequest.cancel();
        }
        if (classEnrollCheckRequest != null) {
            classEnrollCheckRequest.cancel();
        }
    }

    /**
     * Without listChanged no result is set, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if (listChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the fixed title also used to pick the server function gets the enroll menu, and
        // other titles get no menu items.
        if (title.equals("\u5df2\u62a5\u540d\u5ba2\u6237")) {
            getMenuInflater().inflate(R.menu.menu_signed_student, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // The toolbar back button goes through onBackPressed so the listChanged result is set
            // here as well.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_enroll:
                // Only SALE and USERTYPEBOSS users go on to the enrollment check, and others get a
                // toast.
                switch (LoginUserData.getLoginUser().userStatus()) {
                    case SALE:
                        checkEnroll();
                        break;
                    case USERTYPEBOSS:
                        checkEnroll();
                        break;
                    default:
                        makeToast(getString(R.string.current_user_type_can_not_operate));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh drops any loaded pages and reloads page 1 with the current search
        // text.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // null entry stands for the loading footer until the next page arrives
        customerEnrollList.add(null);
        enrollCustomerListAdapter.notifyItemInserted(customerEnrollList.size() - 1);
        // Scrolls so the new footer comes into view.
        rvCustomer.smoothScrollToPosition(customerEnrollList.size());
        // Requests the page stored in page, which the last success set to one past the server's
        // current page.
        getData(true, customerName);
    }


}

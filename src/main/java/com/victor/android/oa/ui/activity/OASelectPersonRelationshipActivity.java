package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import android.view.ViewGroup;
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
import com.victor.android.oa.httprequest.CreateEnrollRequest;
import com.victor.android.oa.httprequest.CustomerListRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.CustomerListParamsData;
import com.victor.android.oa.model.params.EnrollCreateParamsData;
import com.victor.android.oa.ui.adapter.OASelectPersonAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 选择人员Activity
 */
public class OASelectPersonRelationshipActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra keys. The three string extras are required; onPostCreate finishes the activity
     * when any is empty.
     */
    public static final String CLASS_NAME = "className";
    public static final String PRODUCT_ID = "productId";
    public static final String CLASS_ID = "classId";
    public static final String IS_ALREADY_CUSTOMER = "isAlreadyCustomer";
    private String className;
    private String productId;
    private String classId;
    private boolean isAlreadyCustomer;
    @Bind(R.id.llLayout)
    LinearLayout llLayout;
    @Bind(R.id.hsv)
    HorizontalScrollView hsv;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.rvMeeting)
    RecyclerView rvMeeting;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;
    public static final String SELECT_PERSON = "selectPerson";
    public static final int REQUEST_CODE = 8900;
    private CustomerListRequest customerListRequest;
    private OASelectPersonAdapter selectPersonAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * During a load-more this list also holds a trailing null placeholder row until the next page
     * arrives.
     */
    private ArrayList<CustomerData> personList;//用于存储获取下来的数据，同时当做recyclerView的数据源
    private ArrayList<CustomerData> selectList;//已经选择的人员名单
    private int page = 1;
    private String name;
    private CreateEnrollRequest createEnrollRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_oa_select_person);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        setToolTitle(getString(R.string.select_person));
        // classId, className and productId must all be non-empty, or the screen closes before any
        // view or listener is set up.
        className = getIntent().getExtras().getString(CLASS_NAME);
        productId = getIntent().getExtras().getString(PRODUCT_ID);
        classId = getIntent().getExtras().getString(CLASS_ID);
        if (TextUtils.isEmpty(classId) || TextUtils.isEmpty(className) || TextUtils.isEmpty(productId)) {
            finish();
            return;
        }
        // Defaults to false, which makes a successful save also open EnrollListActivity.
        isAlreadyCustomer = getIntent().getExtras().getBoolean(IS_ALREADY_CUSTOMER, false);
        swipeRefresh.setOnRefreshListener(this);
        personList = new ArrayList<>();
        selectList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvMeeting.setHasFixedSize(true);
        rvMeeting.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.item_divider);
        dividerItemDecoration.setDrawable(drawable);
        rvMeeting.addItemDecoration(dividerItemDecoration);
        selectPersonAdapter = new OASelectPersonAdapter(this, rvMeeting, personList);
        rvMeeting.setAdapter(selectPersonAdapter);
        selectPersonAdapter.setOnLoadMoreListener(this);
        RefreshUtils.autoRefresh(swipeRefresh, this);
        selectPersonAdapter.setOnItemClickListener(new OASelectPersonAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(CustomerData data, int position) {
                // Matches by id, not reference, so a row from a reloaded page still finds its
                // earlier selection. Tapping a selected row removes it, and tapping an unselected
                // one adds it.
                boolean isSetup = false;
                int location = 0;
                for (int i = 0; i < selectList.size(); i++) {
                    if (selectList.get(i).getId().equals(data.getId())) {
                        isSetup = true;
                        location = i;
                    }
                }
                if (isSetup) {
                    selectList.remove(location);
                    personList.get(position).setSelect("0");
                } else {
                    selectList.add(data);
                    personList.get(position).setSelect("1");
                }
                // setupView must run first, because setupWidth measures the chips it has just
                // rebuilt.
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
                // Every text change restarts from page 1 with the new name filter.
                name = s.toString();
                page = 1;
                if (customerListRequest != null) {
                    customerListRequest.cancel();
                }
                getData(false);
            }
        });
    }

    /**
     * Rebuilds the chip row from selectList. Each chip captures its index, which stays valid
     * because the whole row is rebuilt after every removal.
     */
    private void setupView() {
        llLayout.removeAllViews();
        for (int i = 0; i < selectList.size(); i++) {
            final int position = i;
            View view = getLayoutInflater().inflate(R.layout.item_select_text, null);
            TextView textView = (TextView) view.findViewById(R.id.tvPerson);
            textView.setText(selectList.get(i).getCustomerName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the mark on every loaded row with the chip's id and refreshes only
                    // those rows.
                    for (int a = 0; a < personList.size(); a++) {
                        if (selectList.get(position).getId().equals(personList.get(a).getId())) {
                            personList.get(a).setSelect("0");
                            selectPersonAdapter.notifyItemChanged(a);
                        }
                    }
                    selectList.remove(position);
                    setupView();
                }
            });
            llLayout.addView(view);
        }
    }

    /**
     * Sums the chip widths. Each chip root is cast to LinearLayout, so item_select_text must keep
     * that root. If the total is wider than the screen, it scrolls so the last chip shows. For
     * example, 3 chips of 400 px on a 1080 px screen give a scroll to 120.
     */
    private void setupWidth() {
        int totalWidth = 0;
        for (int i = 0; i < llLayout.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) llLayout.getChildAt(i);
            linearLayout.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            totalWidth += linearLayout.getMeasuredWidth();
        }
        if (totalWidth > PhoneUtils.getScreenWidth()) {
            final int scrollWidth = totalWidth;
            // Posted so the scroll runs after the new chips are laid out.
            hsv.post(new Runnable() {
                @Override
                public void run() {
                    hsv.smoothScrollTo(scrollWidth - PhoneUtils.getScreenWidth(), 0);
                }
            });
        } else {
            hsv.scrollTo(0, 0);
        }
    }

    /**
     * Re-marks freshly loaded rows that are in selectList, so selections survive refresh, search
     * and paging. It only ever sets "1".
     */
    private void setupSelect() {
        for (int i = 0; i < personList.size(); i++) {
            for (int j = 0; j < selectList.size(); j++) {
                if (selectList.get(j).getId().equals(personList.get(i).getId())) {
                    personList.get(i).setSelect("1");
                }
            }
        }
    }

    private void getData(final boolean isMore) {
        customerListRequest = new CustomerListRequest(new DataCallback<Envelope<ArrayList<CustomerData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<CustomerData>> envelope) {
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<CustomerData> temp = envelope.data;
                    // A load-more drops the null placeholder added by onLoadMore. A first-page
                    // load replaces the whole list.
                    if (isMore) {
                        personList.remove(personList.size() - 1);
                    } else {
                        personList.clear();
                    }
                    personList.addAll(temp);
                    setupView();
                    setupSelect();
                    selectPersonAdapter.notifyDataSetChanged();
                    // For example, if the server reports pagination 2, the next load-more asks for
                    // page 3.
                    page = envelope.page.pagination + 1;
                    selectPersonAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    selectPersonAdapter.resetLoading();
                } else {
                    // Status code 301 is shown as an empty result: the list is cleared, load-more
                    // is off, and the empty text is shown. Other failures only show a toast.
                    if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        personList.clear();
                        selectPersonAdapter.notifyDataSetChanged();
                        selectPersonAdapter.setLoadMoreEnabled(false);
                        selectPersonAdapter.resetLoading();
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        if (!personList.isEmpty() && personList.get(personList.size() - 1) == null) {
                            personList.remove(personList.size() - 1);
                            selectPersonAdapter.notifyDataSetChanged();
                            selectPersonAdapter.resetLoading();
                        }
                        makeToast(envelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                swipeRefresh.setRefreshing(false);
                if (!personList.isEmpty() && personList.get(personList.size() - 1) == null) {
                    personList.remove(personList.size() - 1);
                    selectPersonAdapter.notifyDataSetChanged();
                    selectPersonAdapter.resetLoading();
                }
                makeToast(errorMessage);
            }
        });
        CustomerListParamsData customerListParamsData = new CustomerListParamsData();
        customerListParamsData.setUid(LoginUserData.getLoginUser().getId());
        // Level is sent only when the login user's status value is not "7".
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            customerListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // 20 is sent as offset on every request. Only pagination changes between pages.
        customerListParamsData.setOffset(20);
        customerListParamsData.setPagination(page);
        customerListParamsData.setClassId(classId);
        // name is null until the search box first changes, so the initial load has no name filter.
        customerListParamsData.setCustomerName(name);
        String data = new Gson().toJson(customerListParamsData);
        customerListRequest.setParams(data);
        customerListRequest.execute(null);
    }

    private void selectPerson() {
        // Only the values of the adapter's selected-id map are sent. The Integer keys are ignored.
        HashMap<Integer, String> hashMap = selectPersonAdapter.getSelectedIds();
        ArrayList<String> arrayList = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : hashMap.entrySet()) {
            arrayList.add(entry.getValue());
        }
        // With nothing selected, only a hint is shown and no request is made.
        if (arrayList.size() == 0) {
            makeToast(getString(R.string.select_person_hint));
        } else {
            createEnrollRequest = new CreateEnrollRequest(new DataCallback<Envelope>() {
                @Override
                public void onSuccess(Envelope envelope) {
                    if (envelope.isSuccess()) {
                        setResult(RESULT_OK);
                        // Either way the result is RESULT_OK. The enroll list is opened only when
                        // isAlreadyCustomer is false.
                        if (!isAlreadyCustomer) {
                            Intent intent = new Intent(OASelectPersonRelationshipActivity.this, EnrollListActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        makeToast(envelope.getMesage());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    makeToast(errorMessage);
                }
            });
            EnrollCreateParamsData enrollCreateParamsData = new EnrollCreateParamsData();
            enrollCreateParamsData.setUid(LoginUserData.getLoginUser().getId());
            enrollCreateParamsData.setClassId(classId);
            enrollCreateParamsData.setClassName(className);
            enrollCreateParamsData.setProductId(productId);
            enrollCreateParamsData.setCustomerList(arrayList);
            String data = new Gson().toJson(enrollCreateParamsData);
            createEnrollRequest.setParams(data);
            createEnrollRequest.execute(this);
        }
    }

    @Override
    public void whenDestroy() {
        // Either request may be null if it was never started.
        if (customerListRequest != null) {
            customerListRequest.cancel();
        }
        if (createEnrollRequest != null) {
            createEnrollRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_select_person_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menuSave:
                selectPerson();
                break;
            default:
                break;
        }
        // The super result is returned even for the two items handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData(false);
    }

    @Override
    public void onLoadMore() {
        // A null entry serves as the loading row. getData(true) removes the last element when the
        // page arrives.
        personList.add(null);
        selectPersonAdapter.notifyItemInserted(personList.size() - 1);
        rvMeeting.smoothScrollToPosition(personList.size());
        getData(true);
    }
}

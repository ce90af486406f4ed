/*
 * Shows a paged, searchable list of classes for the logged-in user and sends a tapped class to one
 * of three screens chosen by intent extras. Refresh, search edits and load-more all go through
 * getData, which cancels any running list request, sends the user id, level, search text and page
 * as JSON, and rewrites the shared classDataArrayList that the adapter draws. A long press opens a
 * dialog whose delete button disables the class on the server and drops its row. A result from the
 * add screen triggers a fresh load, and a result from the details screen replaces one row in
 * place.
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
import com.victor.android.oa.httprequest.ClassListRequest;
import com.victor.android.oa.httprequest.ClassUpdateRequest;
import com.victor.android.oa.model.ClassData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.ClassListParamsData;
import com.victor.android.oa.model.params.ClassParamsData;
import com.victor.android.oa.ui.adapter.ClassListAdapter;
import com.victor.android.oa.ui.widget.dialog.NormalDialog;

import java.util.ArrayList;

public class ClassListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra key: "0" makes item taps open a customer list, any other value opens class
     * details, and only "1" shows the add menu.
     */
    public static final String ENTER_TYPE = "enterType";
    /**
     * Intent extra read only when enterType is "0": "0" opens EnrollAlreadyCustomerListActivity
     * with a fixed title, and any other value opens SignCustomerListActivity titled with the class
     * name.
     */
    public static final String TITLE = "title";

    @Bind(R.id.rv_class)
    RecyclerView rvClass;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;

    private LinearLayoutManager linearLayoutManager;
    /**
     * The adapter displays this same instance, so every change here is followed by a notify call;
     * during load-more its last element is a null placeholder.
     */
    private ArrayList<ClassData> classDataArrayList;
    private ClassListAdapter classListAdapter;

    private ClassListRequest classListRequest;
    private ClassUpdateRequest classUpdateRequest;
    private String enterType;
    private NormalDialog normalDialog;
    /**
     * Latest search text, reused by refresh and load-more so later pages keep the same filter.
     */
    private String className;

    /**
     * Next page to request: reset to 1 for a fresh load and, after a successful response, set to
     * the server's pagination plus one.
     */
    private int page = 1;
    private String title;
    private String listTitle;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_class_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.title_activity_class_list));
        enterType = getIntent().getStringExtra(ENTER_TYPE);
        swipeRefresh.setOnRefreshListener(this);

        classDataArrayList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvClass.setHasFixedSize(true);
        rvClass.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        rvClass.addItemDecoration(divider);//添加Item分割线

        classListAdapter = new ClassListAdapter(this, rvClass, classDataArrayList, false);
        rvClass.setAdapter(classListAdapter);
        classListAdapter.setLoadMoreListener(this);

        // 代码加载后自动刷新
        RefreshUtils.autoRefresh(swipeRefresh, this);

        classListAdapter.setItemClickListener(new ClassListAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, final ClassData classData, int pos) {
                // For enterType "0", both customer lists receive the class id, name, product id
                // and a title.
                if (enterType.equals("0")) {
                    title = getIntent().getStringExtra(TITLE);
                    if (title.equals("0")) {
                        listTitle = "学员列表";
                        startActivity(new Intent(ClassListActivity.this, EnrollAlreadyCustomerListActivity.class)
                                .putExtra("classId", classData.getId())
                                .putExtra("className", classData.getClassName())
                                .putExtra("productId", classData.getProductId())
                                .putExtra("title", listTitle));
                    } else {
                        listTitle = classData.getClassName();
                        startActivity(new Intent(ClassListActivity.this, SignCustomerListActivity.class)
                                .putExtra("classId", classData.getId())
                                .putExtra("className", classData.getClassName())
                                .putExtra("productId", classData.getProductId())
                                .putExtra("title", listTitle));
                    }
                } else {
                    // The position goes to the details screen and comes back, so onActivityResult
                    // can replace the same row.
                    Intent intent = new Intent(ClassListActivity.this, ClassDetailsActivity.class);
                    intent.putExtra("classData", classData);
                    intent.putExtra("position", pos);
                    startActivityForResult(intent, ClassDetailsActivity.REQUEST_CODE);
                }
            }
        });

        classListAdapter.setItemLongClickListener(new ClassListAdapter.OnRecyclerViewItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, final ClassData classData, final int position) {
                // The button titled confirm only closes the dialog; the one titled delete closes
                // it and then disables the class.
                normalDialog = new NormalDialog(ClassListActivity.this, new NormalDialog.OnCustomDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        normalDialog.dismiss();
                    }

                    @Override
                    public void onNeutralClick() {
                        normalDialog.dismiss();
                        deleteClass(classData, position);
                    }
                });
                normalDialog.setDialogMessage(getString(R.string.deleteClass));
                normalDialog.setBtnPositiveTitle(getString(R.string.confirm));
                normalDialog.setBtnNeutralTitle(getString(R.string.delete));
                normalDialog.setBtnPositive(R.drawable.bg_style_1, ContextCompat.getColor(ClassListActivity.this, R.color.white));
                normalDialog.setBtnNeutral(R.drawable.bg_style_2, ContextCompat.getColor(ClassListActivity.this, R.color.text));
                normalDialog.show();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit restarts from page 1 with the new text, so typing fires one request
                // per change; getData cancels the previous request before sending.
                className = editable.toString();
                page = 1;
                getData(false, className);
            }
        });
    }

    /**
     * loadMore true means load-more: the list's last element is then the null placeholder added in
     * onLoadMore, and it is removed before the new page is appended. loadMore false replaces the whole
     * list.
     */
    private void getData(final boolean loadMore, String name) {
        // Only one list request is held at a time; a new load cancels the previous one before
        // replacing it.
        if (classListRequest != null) {
            classListRequest.cancel();
        }
        classListRequest = new ClassListRequest(new DataCallback<Envelope<ArrayList<ClassData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<ClassData>> data) {
                swipeRefresh.setRefreshing(false);
                if (data.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<ClassData> arrayList = data.data;
                    if (loadMore) {
                        classDataArrayList.remove(classDataArrayList.size() - 1);
                    } else {
                        classDataArrayList.clear();
                    }
                    classDataArrayList.addAll(arrayList);
                    classListAdapter.notifyDataSetChanged();
                    // Example: a response with pagination 2 sets page to 3, so the next onLoadMore
                    // asks for page 3.
                    page = data.page.pagination + 1;
                    classListAdapter.setLoadMoreEnabled(data.page.hasMore);
                    classListAdapter.finishLoading();
                } else if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    classDataArrayList.clear();
                    classListAdapter.notifyDataSetChanged();
                    classListAdapter.setLoadMoreEnabled(false);
                    classListAdapter.finishLoading();
                    tvEmpty.setVisibility(View.VISIBLE);
                } else {
                    // Other failures keep the rows already shown and only drop the load-more
                    // placeholder if one was added.
                    finishLoadMore();
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                swipeRefresh.setRefreshing(false);
                finishLoadMore();
                makeToast(msg);
            }
        });
        ClassListParamsData classListParamsData = new ClassListParamsData();
        classListParamsData.setUid(LoginUserData.getLoginUser().getId());

        // Users whose status value is "7" are sent without a level, and all others with their own
        // level.
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            classListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        // An empty search sends no class name at all rather than an empty one.
        if (!TextUtils.isEmpty(name)) {
            classListParamsData.setClassName(name);
        }
        classListParamsData.setOffset(20);
        // page is read here when the request is built, so callers set it before calling getData.
        classListParamsData.setPagination(page);
        Gson gson = new Gson();
        String params = gson.toJson(classListParamsData);
        classListRequest.setParams(params);
        classListRequest.execute(null);
    }

    /**
     * Removes the trailing null placeholder only when one is there, so it also fits the refresh
     * path, where none was added; the size check covers an empty list.
     */
    private void finishLoadMore() {
        int last = classDataArrayList.size() - 1;
        if (last >= 0 && classDataArrayList.get(last) == null) {
            classDataArrayList.remove(last);
            classListAdapter.notifyItemRemoved(last);
        }
        classListAdapter.finishLoading();
    }

    /**
     * This does not delete the record. It sends an update that sets the class status to DISABLE,
     * and on success drops the row holding the class that was long-pressed.
     */
    private void deleteClass(final ClassData classData, final int position) {
        classUpdateRequest = new ClassUpdateRequest(new DataCallback<Envelope>() {
            @Override
            public void onSuccess(Envelope data) {
                if (data.isSuccess()) {
                    // Removal is by object, not by the captured position, so rows that shifted
                    // since the long press don't cause the wrong entry to go.
                    classDataArrayList.remove(classData);
                    classListAdapter.notifyDataSetChanged();
                } else {
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                makeToast(msg);
            }
        });
        ClassParamsData classParamsData = new ClassParamsData();
        classParamsData.setId(classData.getId());
        classParamsData.setStatus(ClassParamsData.ClassStatus.DISABLE.getValue());
        Gson gson = new Gson();
        String params = gson.toJson(classParamsData);
        classUpdateRequest.setParams(params);
        classUpdateRequest.execute(this);
    }

    private void classAdded() {
        startActivityForResult(new Intent(this, ClassAddedActivity.class), ClassAddedActivity.REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result, or any other result code, leaves the list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ClassAddedActivity.REQUEST_CODE:
                    // The search is cleared so the new class shows in an unfiltered list; setText
                    // also notifies the search watcher, which starts its own page-1 load.
                    className = "";
                    etSearch.setText("");
                    RefreshUtils.autoRefresh(swipeRefresh, this);
                    break;
                case ClassDetailsActivity.REQUEST_CODE:
                    // position is the value sent to details in onItemClick, and the row is
                    // replaced only when details returns a classData.
                    int position = data.getExtras().getInt("position");
                    if (data.getExtras().getParcelable("classData") != null) {
                        ClassData classData = data.getExtras().getParcelable("classData");
                        classDataArrayList.set(position, classData);
                        classListAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    public void whenDestroy() {
        // Cancels whichever requests are still held when the screen is destroyed.
        if (classListRequest != null) {
            classListRequest.cancel();
        }
        if (classUpdateRequest != null) {
            classUpdateRequest.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only enterType "1" gets the add menu; returning true shows the menu either way, even
        // when it is empty.
        if (enterType.equals("1")) {
            getMenuInflater().inflate(R.menu.menu_class_list, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_add: {
                classAdded();
            }
            break;
        }
        // Both handled cases still pass the item to the base class afterwards.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh starts again from page 1 but keeps the current search text.
        page = 1;
        getData(false, className);
    }

    @Override
    public void onLoadMore() {
        // The null element is the adapter's loading row: with 20 rows it lands at index 20, and
        // getData(true) removes it on success while finishLoadMore removes it on failure.
        classDataArrayList.add(null);
        classListAdapter.notifyItemInserted(classDataArrayList.size() - 1);
        rvClass.smoothScrollToPosition(classDataArrayList.size());
        getData(true, className);
    }
}

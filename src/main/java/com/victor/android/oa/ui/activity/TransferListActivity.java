/*
 * Shows a paged, searchable list of transfer records: all of them, or only those awaiting approval
 * when the NEED_APPROVED extra is true. Pull-to-refresh, typing in the search box and reaching the
 * end of the list all go through getData. getData cancels any earlier request, sends the page
 * number, a page size of 10 and the search text as JSON, and on success replaces or extends the
 * shared transferList. Load-more appends a null footer row, which the response or
 * removeLoadingFooter takes out again. Tapping a row opens its details screen, and the returned
 * result patches or removes that row in place.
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
import com.victor.android.oa.httprequest.TransferListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.TransferData;
import com.victor.android.oa.model.params.TransferListParamsData;
import com.victor.android.oa.ui.adapter.TransferAdapter;

import java.util.ArrayList;

public class TransferListActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.rv_transfer)
    RecyclerView rvTransfer;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private LinearLayoutManager linearLayoutManager;
    private TransferAdapter transferAdapter;
    private TransferListRequest transferListRequest;
    private ArrayList<TransferData> transferList;
    /**
     * Next page to request; it is reset to 1 for a new search or a refresh, and set to the
     * server's pagination plus one after each successful load.
     */
    private int page = 1;
    public static final String NEED_APPROVED = "needApproved";
    /**
     * Read once from the intent; it picks the title, is passed to the adapter and the details
     * screen, and adds the approved-status filter to every request.
     */
    private boolean needApproved;
    private static final String APPROVED_STATUS = "1";
    /**
     * Last search text, reused by refresh and load-more so paging stays within the same search.
     */
    private String customerName;


    @Override
    public void onCreate() {
        setContentView(R.layout.activity_transfer_list);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        needApproved = getIntent().getExtras().getBoolean(NEED_APPROVED, false);
        if (needApproved) {
            setToolTitle(getString(R.string.title_trainsfer_quest));
        } else {
            setToolTitle(getString(R.string.title_offjob_list));
        }
        swipeRefresh.setOnRefreshListener(this);
        transferList = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(this);
        rvTransfer.setHasFixedSize(true);
        rvTransfer.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.athena_normal_divider));
        rvTransfer.addItemDecoration(dividerItemDecoration);
        // The adapter shares transferList with this activity, so each change below is made to the
        // list and then announced to the adapter.
        transferAdapter = new TransferAdapter(this, rvTransfer, transferList, needApproved);
        rvTransfer.setAdapter(transferAdapter);
        transferAdapter.setLoadMoreListener(this);
        // Starts the first load through RefreshUtils, with this activity as the refresh listener.
        RefreshUtils.autoRefresh(swipeRefresh, this);
        transferAdapter.setItemClickListener(new TransferAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, TransferData data, int position) {
                // The row position goes to the details screen and comes back, so onActivityResult
                // can update the same entry.
                Intent intent = new Intent(TransferListActivity.this, TransferDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("transferId", data.getId());
                intent.putExtra(NEED_APPROVED, needApproved);
                startActivityForResult(intent, TransferDetailsActivity.REQUEST_CODE);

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
                // Every edit starts a fresh search from page 1.
                customerName = editable.toString();
                page = 1;
                getData(false, customerName);

            }
        });
    }

    private void getData(final boolean loadMore, String customerName) {
        // Only one request is kept at a time: any earlier one is cancelled before the field is
        // replaced, which also lets whenDestroy cancel the latest.
        if (transferListRequest != null) {
            transferListRequest.cancel();
        }
        transferListRequest = new TransferListRequest(new DataCallback<Envelope<ArrayList<TransferData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<TransferData>> envelope) {
                swipeRefresh.setRefreshing(false);
                if (envelope.isSuccess()) {
                    tvEmpty.setVisibility(View.GONE);
                    ArrayList<TransferData> list = envelope.data;
                    // A page load appends to the list, while a fresh load clears it first so that
                    // search results replace the old rows.
                    if (loadMore) {
                        // Removes the null footer row added by onLoadMore, if it is still the
                        // last element.
                        if (!transferList.isEmpty() && transferList.get(transferList.size() - 1) == null) {
                            transferList.remove(transferList.size() - 1);
                        }
                    } else {
                        transferList.clear();
                    }
                    transferList.addAll(list);
                    transferAdapter.notifyDataSetChanged();
                    // The next page comes from the page the server reports: pagination 2 sets page
                    // to 3. hasMore decides whether the adapter keeps offering load-more.
                    page = envelope.page.pagination + 1;
                    transferAdapter.setLoadMoreEnabled(envelope.page.hasMore);
                    transferAdapter.finishLoading();
                } else {
                    // CODE_QUERY_ERROR is handled as no results: the list is emptied, the empty
                    // text is shown, paging is reset and load-more is switched off.
                    if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                        tvEmpty.setVisibility(View.VISIBLE);
                        transferList.clear();
                        transferAdapter.notifyDataSetChanged();
                        page = 1;
                        transferAdapter.setLoadMoreEnabled(false);
                        transferAdapter.finishLoading();
                    } else {
                        // Any other failure keeps the current rows and only removes the loading
                        // footer.
                        removeLoadingFooter();
                        makeToast(envelope.getMesage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                swipeRefresh.setRefreshing(false);
                removeLoadingFooter();
                makeToast(message);
            }
        });
        TransferListParamsData transferListParamsData = new TransferListParamsData();
        // The user id is always sent. The level is added unless the user's status value is 7, and
        // the approved status is added only in approval mode.
        transferListParamsData.setUid(LoginUserData.getLoginUser().getId());
        if (!LoginUserData.getLoginUser().userStatus().getValue().equals("7")) {
            transferListParamsData.setLevel(LoginUserData.getLoginUser().getLevel());
        }
        transferListParamsData.setPagination(page);
        // The page size is fixed at 10 rows.
        transferListParamsData.setOffset(10);
        transferListParamsData.setCustomerName(customerName);
        if (needApproved) {
            transferListParamsData.setStatus(APPROVED_STATUS);
        }
        Gson gson = new Gson();
        String param = gson.toJson(transferListParamsData);
        transferListRequest.setParams(param);
        transferListRequest.execute(null);
    }

    /**
     * Removes the trailing null footer only if it is still the last row, and in every case calls
     * finishLoading on the adapter.
     */
    private void removeLoadingFooter() {
        if (!transferList.isEmpty() && transferList.get(transferList.size() - 1) == null) {
            transferList.remove(transferList.size() - 1);
            transferAdapter.notifyDataSetChanged();
        }
        transferAdapter.finishLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the details screen are handled, and position indexes the row that was
        // opened.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case TransferDetailsActivity.REQUEST_CODE:
                    int position = data.getExtras().getInt("position");
                    // A full record in the result replaces the row; otherwise only the status and
                    // balance are copied onto the existing row.
                    if (data.getExtras().getParcelable("transferData") != null) {
                        TransferData transferData = data.getExtras().getParcelable("transferData");
                        transferList.set(position, transferData);
                        transferAdapter.notifyDataSetChanged();
                    } else {
                        String status = data.getExtras().getString("status");
                        boolean needApproved = data.getExtras().getBoolean(NEED_APPROVED);
                        String balance = data.getExtras().getString("balance");
                        TransferData transferData = transferList.get(position);
                        transferData.setStatus(status);
                        transferData.setBalance(balance);
                        // The flag tested here is read from the result, not from the activity's
                        // field. When it is set, a non-empty returned status removes the row;
                        // otherwise the patched row stays in place.
                        if (needApproved) {
                            if (!TextUtils.isEmpty(status)) {
                                transferList.remove(position);
                                transferAdapter.notifyDataSetChanged();
                            }
                        } else {
                            transferList.set(position, transferData);
                            transferAdapter.notifyDataSetChanged();
                        }

                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void whenDestroy() {
        if (transferListRequest != null)
            transferListRequest.cancel();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 with the current search text.
        page = 1;
        getData(false, customerName);
    }

    @Override
    public void onLoadMore() {
        // A null entry is appended as the loading footer and scrolled into view before the next
        // page is requested with loadMore true, and the response removes that footer before
        // appending.
        transferList.add(null);
        transferAdapter.notifyItemInserted(transferList.size() - 1);
        rvTransfer.smoothScrollToPosition(transferList.size());
        getData(true, customerName);
    }
}

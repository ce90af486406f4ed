/*
 * Shows the logged-in user's LifeData entries in a grid, loads them from LifeNumberListRequest and
 * reloads them on every change to the search text. The screen has two modes, switched by the
 * options menu item. In browse mode, tapping an entry opens CustomerPageDetailsActivity. In select
 * mode, tapping an entry toggles its check mark, picked entries appear as tappable chips in a
 * horizontal strip (llLayout inside hsv), and pressing the menu item again passes them to
 * LifeNumberReserveActivity. lifeList, selectList and browseMode are shared by every handler, and
 * check flags on lifeList items are kept in step with selectList by matching codes.
 */
package com.victor.android.oa.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.DensityUtils;
import com.victor.android.oa.base.tools.PhoneUtils;
import com.victor.android.oa.base.ui.BaseActivity;
import com.victor.android.oa.httprequest.LifeNumberListRequest;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LifeData;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.LifeNumberListParamsData;
import com.victor.android.oa.ui.adapter.SelectLifeAdapter;

import java.util.ArrayList;

public class LifeQueryActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    @Bind(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Bind(R.id.tvLeftMenu)
    TextView tvLeftMenu;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.llLayout)
    LinearLayout llLayout;
    @Bind(R.id.hsv)
    HorizontalScrollView hsv;
    @Bind(R.id.gvDisciple)
    GridView gvDisciple;
    /**
     * True in browse mode and false while selecting. It is false until onCreateOptionsMenu sets it
     * to true.
     */
    private boolean browseMode;
    private MenuItem menuItem;
    /**
     * Handed to SelectLifeAdapter during setup and afterwards only cleared and refilled, never
     * reassigned, with notifyDataSetChanged called after each change.
     */
    private ArrayList<LifeData> lifeList;
    /**
     * Current search text. When it is null or empty, the request is sent without a code filter.
     */
    private String code;
    private SelectLifeAdapter selectLifeAdapter;
    /**
     * Entries picked in select mode. They are matched to lifeList items by getCode(), so picks
     * survive a reload that replaces the items in lifeList.
     */
    private ArrayList<LifeData> selectList;
    /**
     * Kept so that a newer search or the destroy hook can cancel the request still in flight.
     */
    private LifeNumberListRequest lifeNumberListRequest;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_life_search);
        ButterKnife.bind(this);
    }

    @Override
    public void onPostCreate() {
        initView();
    }

    private void initView() {
        setTitle("");
        toolbarTitle.setText(getString(R.string.life_query_title));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        tvLeftMenu.setOnClickListener(this);

        // Both lists must exist before getData runs, because its callback writes to both.
        lifeList = new ArrayList<>();
        selectList = new ArrayList<>();
        selectLifeAdapter = new SelectLifeAdapter(this, lifeList);
        gvDisciple.setOnItemClickListener(this);
        gvDisciple.setAdapter(selectLifeAdapter);

        // First load runs with code still null, so it asks for the whole list.
        getData();//获取命贝列表
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new request. getData cancels the previous one, so only the
                // latest search fills the grid.
                code = s.toString();
                getData();
            }
        });
    }

    /**
     * 获取命贝列表
     */
    private void getData() {
        if (lifeNumberListRequest != null) {
            lifeNumberListRequest.cancel();
        }
        lifeNumberListRequest = new LifeNumberListRequest(new DataCallback<Envelope<ArrayList<LifeData>>>() {
            @Override
            public void onSuccess(Envelope<ArrayList<LifeData>> data) {
                // Replaces the grid contents with the response, then re-checks every entry whose
                // code is in selectList. For example, with picks A and C and a result of A, B and
                // C, the entries A and C show checked.
                if (data.isSuccess()) {
                    lifeList.clear();
                    lifeList.addAll(data.data);
                    for (int i = 0; i < lifeList.size(); i++) {
                        for (int j = 0; j < selectList.size(); j++) {
                            if (selectList.get(j).getCode().equals(lifeList.get(i).getCode())) {
                                lifeList.get(i).setCheck(true);
                            }
                        }
                    }
                    selectLifeAdapter.notifyDataSetChanged();
                    // Rebuilds the chip strip and its scroll position so they match selectList
                    // after the reload.
                    setupView();
                    setupWidth();
                } else if (data.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    lifeList.clear();
                    selectLifeAdapter.notifyDataSetChanged();
                    makeToast(getString(R.string.common_server_no_data));
                } else {
                    makeToast(data.getMesage());
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                makeToast(errorMsg);
            }
        });

        LifeNumberListParamsData lifeNumberListParamsData = new LifeNumberListParamsData();
        lifeNumberListParamsData.setUid(LoginUserData.getLoginUser().getId());
        // uid is always sent. The code is added only when there is search text.
        if (!TextUtils.isEmpty(code)) {
            lifeNumberListParamsData.setCode(code);
        }
        Gson gson = new Gson();
        String paramsJson = gson.toJson(lifeNumberListParamsData);
        lifeNumberListRequest.setParams(paramsJson);
        lifeNumberListRequest.execute(this);
    }

    /**
     * Leaves select mode: the menu title goes back to edit, the cancel text and chip strip are
     * hidden, and every pick and check mark is dropped. It relies on menuItem, which
     * onCreateOptionsMenu sets.
     */
    private void doCancel() {
        browseMode = true;
        menuItem.setTitle(getString(R.string.common_edit));
        tvLeftMenu.setVisibility(View.GONE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        hsv.setVisibility(View.GONE);
        llLayout.removeAllViews();
        selectList.clear();
        for (int i = 0; i < lifeList.size(); i++) {
            lifeList.get(i).setCheck(false);
        }
        selectLifeAdapter.setSelect(false);
    }

    /**
     * Recreates the chip row from scratch, with one item_check_food view labelled with its code
     * for each entry in selectList. A chip tap unchecks the matching grid items, removes that
     * entry and rebuilds the row, so each listener's captured index matches the current list.
     */
    private void setupView() {
        llLayout.removeAllViews();
        for (int i = 0; i < selectList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.item_check_food, null);
            TextView textView = (TextView) view.findViewById(R.id.tvCheckTitle);
            textView.setText(selectList.get(i).getCode());
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < lifeList.size(); j++) {
                        if (selectList.get(index).getCode().equals(lifeList.get(j).getCode())) {
                            lifeList.get(j).setCheck(false);
                        }
                    }
                    selectLifeAdapter.notifyDataSetChanged();
                    selectList.remove(index);
                    setupView();
                }
            });
            llLayout.addView(view);
        }
    }

    /**
     * Adds up the chips' unconstrained measured widths. If the total exceeds the screen width
     * minus 40dp, the strip scrolls so its end is visible; otherwise it scrolls back to the start.
     * Example: chips totalling 1200px on a 1080px screen, where 40dp is 120px, give 1200 > 960 and
     * a scroll to 1200 − 1080 + 120 = 240.
     */
    private void setupWidth() {
        int width = 0;
        for (int i = 0; i < llLayout.getChildCount(); i++) {
            // Assumes each chip's root view is a LinearLayout; any other root type throws
            // ClassCastException here.
            LinearLayout ll = (LinearLayout) llLayout.getChildAt(i);
            ll.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            width += ll.getMeasuredWidth();
        }
        if (width > PhoneUtils.getScreenWidth() - DensityUtils.dpToPx(this, 40.0F)) {
            final int totalWidth = width;
            // Posted so that the smooth scroll runs after the queued layout of the new chips.
            hsv.post(new Runnable() {
                @Override
                public void run() {
                    hsv.smoothScrollTo(totalWidth - PhoneUtils.getScreenWidth() + DensityUtils.dpToPx(LifeQueryActivity.this, 40.0F), 0);
                }
            });
        } else {
            hsv.scrollTo(0, 0);
        }
    }

    /**
     * Opens the details screen for the entry's customer, passing its id, name and status. One
     * extra uses TAB_VIEW rendered as text for its key and TAB_VIEW for its value.
     */
    private void customerInfo(LifeData lifeData) {
        Intent intent = new Intent(this, CustomerPageDetailsActivity.class);
        intent.putExtra("enterType", "");
        intent.putExtra("customerId", lifeData.getCustomerId());
        intent.putExtra("customerName", lifeData.getCustomerName());
        intent.putExtra("customerStatus", lifeData.getStatus());
        intent.putExtra(String.valueOf(CustomerPageDetailsActivity.TAB_VIEW), CustomerPageDetailsActivity.TAB_VIEW);
        startActivityForResult(intent, CustomerPageDetailsActivity.REQUEST_CODE);
    }


    @Override
    public void whenDestroy() {
        // Cancels any pending list request when the screen is torn down.
        if (lifeNumberListRequest != null) {
            lifeNumberListRequest.cancel();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onBackPressed() {
        // In browse mode, back closes the screen. In select mode, it only leaves select mode,
        // using the same steps as doCancel.
        if (browseMode) {
            finish();
        } else {
            browseMode = true;
            menuItem.setTitle(getString(R.string.common_edit));
            tvLeftMenu.setVisibility(View.GONE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            hsv.setVisibility(View.GONE);
            llLayout.removeAllViews();
            selectList.clear();
            for (int i = 0; i < lifeList.size(); i++) {
                lifeList.get(i).setCheck(false);
            }
            selectLifeAdapter.setSelect(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Creating the menu is what enters browse mode and stores the edit/confirm item that the
        // mode switches retitle.
        getMenuInflater().inflate(R.menu.menu_school, menu);
        menuItem = menu.findItem(R.id.menu_main_setting_item);
        browseMode = true;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves the same as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.menu_main_setting_item:
                // The mode switch is ignored until the list holds at least one entry.
                if (getSupportActionBar() != null && lifeList != null && lifeList.size() != 0 && selectLifeAdapter != null) {
                    setMenu();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setMenu() {
        // In select mode the item acts as confirm: it sends selectList if it is non-empty and
        // otherwise shows a tip. In browse mode it enters select mode by retitling the item,
        // showing the cancel text and strip, hiding the up arrow and putting the adapter into
        // select state.
        if (!browseMode) {
            if (selectList != null && selectList.size() != 0) {
                Intent intent = new Intent(LifeQueryActivity.this, LifeNumberReserveActivity.class);
                // ArrayList makes this a Serializable extra, so its LifeData elements must also be
                // serializable.
                intent.putExtra("numberData", selectList);
                startActivityForResult(intent, 7889);
            } else {
                makeToast(getString(R.string.life_query_null_tip));
            }
        } else {
            browseMode = false;
            menuItem.setTitle(getString(R.string.sure));
            tvLeftMenu.setVisibility(View.VISIBLE);
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            hsv.setVisibility(View.VISIBLE);
            selectLifeAdapter.setSelect(true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvLeftMenu:
                doCancel();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Which statuses respond depends on the mode. Browse mode opens details for anything
        // except USELESS, LOCK and DEFAULT. Select mode toggles anything except LOCK, DEFAULT and
        // USE, so a USELESS entry can be picked but not opened.
        LifeData data = lifeList.get(position);
        if (browseMode) {
            switch (data.lifeNumberStatus()) {
                case USELESS:
                case LOCK:
                case DEFAULT:
                    //do nothing
                    break;
                default:
                    customerInfo(data);
                    break;
            }
        } else {
            switch (data.lifeNumberStatus()) {
                case LOCK:
                case DEFAULT:
                case USE:
                    //do nothing
                    break;
                default:
                    // Unchecking removes the pick by code match, while checking adds the item
                    // itself. The chips, the scroll and the grid are then all refreshed.
                    if (data.isCheck()) {
                        data.setCheck(false);
                        for (int i = 0; i < selectList.size(); i++) {
                            if (selectList.get(i).getCode().equals(data.getCode())) {
                                selectList.remove(i);
                            }
                        }
                    } else {
                        data.setCheck(true);
                        selectList.add(data);
                    }
                    setupView();
                    setupWidth();
                    selectLifeAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}

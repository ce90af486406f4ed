/*
 * Shows a searchable contact list grouped under letter headers, with a side letter bar for jumping
 * and taps that open a details or a performance screen. onCreate binds the views and wires the
 * listeners. onPostCreate, every search edit and every RESULT_OK return call getData, which sends
 * a list request carrying the user's uid, the search key and func. Its callback applies only the
 * newest request's reply and passes success data to initData. initData flattens the per-letter
 * groups into one CityBean list of headers and members for CityAdapter. The intent extras read in
 * initView decide what the signed-in name and the list taps open.
 */
package com.victor.android.oa.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.PinnedHeaderDecoration;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.TextViewUtils;
import com.victor.android.oa.base.ui.BaseToolBarActivity;
import com.victor.android.oa.httprequest.AddressBookListRequest;
import com.victor.android.oa.model.AddressListData;
import com.victor.android.oa.model.CityBean;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.model.params.AddressBookParamsData;
import com.victor.android.oa.ui.adapter.CityAdapter;
import com.victor.android.oa.ui.widget.WaveSideBarView;

import java.util.ArrayList;
import java.util.List;

public class AddressBookActivity extends BaseToolBarActivity {
    /**
     * Intent extra key; its value is stored in func and passed unchanged to every list request
     * through setFunc.
     */
    public static String FUNC = "func";
    /**
     * Intent extra key; its value decides, in both click handlers, whether a tap opens
     * AddressBookDetailsActivity or, for list items only, OAPerformanceActivity.
     */
    public static String ENTER_TYPE = "enterType";
    /**
     * Scratch reference that initData reassigns for each header and member it builds; it holds no
     * lasting state between loads.
     */
    CityBean cityBean;
    /**
     * Replaced by a new adapter on every successful load and on every query error; it stays null
     * until the first of these, which the side bar listener checks for.
     */
    CityAdapter adapter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.mSideBarView)
    WaveSideBarView mSideBarView;
    @Bind(R.id.etSearch)
    EditText etSearch;
    @Bind(R.id.tvUserName)
    TextView tvUserName;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;
    /**
     * Adapter data. initData assigns a fresh list each time, while the query-error branch clears
     * whatever list exists and creates one only if none exists yet.
     */
    private List<CityBean> cityList;
    /**
     * Payload of the latest successful response; only initData reads it.
     */
    private AddressListData addressListData;
    /**
     * Overwritten by each getData call; earlier requests still complete, but requestSeq filters
     * out their success replies.
     */
    private AddressBookListRequest addressBookListRequest;
    /**
     * Current search text. It stays null until the first edit, so the first load from onPostCreate
     * sends no typed key.
     */
    private String key;
    private String enterType;
    private String func;
    /**
     * Counts getData calls. Each request captures its own value, so only the newest request may
     * apply a success reply.
     */
    private int requestSeq;

    @Override
    public void onCreate() {
        setContentView(R.layout.activity_address_book);
        // Binding must come before initView, which dereferences the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setToolTitle(getString(R.string.title_address_book));
        // enterType must be non-null by the time either click handler runs, because both handlers
        // call equals on it.
        enterType = getIntent().getStringExtra(ENTER_TYPE);
        func = getIntent().getStringExtra(FUNC);
        // A userStatus value of "1" shows the fixed label "admin" instead of the user's name; that
        // label is also what the name click sends as NAME.
        if (LoginUserData.getLoginUser().userStatus().getValue().equals("1")) {
            tvUserName.setText("admin");
        } else {
            tvUserName.setText(LoginUserData.getLoginUser().getName());
        }

        // The side bar listener later casts this manager to LinearLayoutManager, so it must stay a
        // LinearLayoutManager.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // The creator is registered for type 1, the same type initData gives letter header
        // entries, and isPinned returns true for every position it is asked about.
        decoration.setCreator(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean isPinned(RecyclerView parent, int position) {
                return true;
            }
        });
        recyclerView.addItemDecoration(decoration);
        // Touching a letter jumps the list to that letter's header when the current data contains
        // it.
        mSideBarView.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onTouchLetterChanged(String letter) {
                // A null adapter (no data loaded yet) and a letter the adapter cannot find both
                // give -1, so the touch is ignored.
                int position = adapter == null ? -1 : adapter.findPositionByPys(letter);
                if (position != -1) {
                    recyclerView.scrollToPosition(position);
                    ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
                }
            }
        });
        tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only in addressBook mode does tapping the own name open details, with EDIT "1"
                // where list taps send "0"; in any other mode this tap does nothing.
                if (enterType.equals("addressBook")) {
                    startActivity(new Intent(AddressBookActivity.this, AddressBookDetailsActivity.class)
                            .putExtra(AddressBookDetailsActivity.EDIT, "1")
                            .putExtra(AddressBookDetailsActivity.NAME, tvUserName.getText().toString())
                            .putExtra(AddressBookDetailsActivity.UID, LoginUserData.getLoginUser().getUid())
                            .putExtra(AddressBookDetailsActivity.SID, LoginUserData.getLoginUser().getSid()));
                }
            }
        });
        // Only afterTextChanged does work; the other two callbacks are empty because the finished
        // text is all that getData needs.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field to an empty string, starts a new
                // request with the full text. Replies that arrive out of order are sorted out by
                // the sequence check in getData.
                key = s.toString();
                getData();
            }
        });
    }

    @Override
    public void onPostCreate() {
        // First load; it runs after onCreate, so the views, listeners and intent extras it relies
        // on are already set.
        getData();

    }

    @Override
    public void whenDestroy() {

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TextViewUtils.hideKeyboard(this, recyclerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reloads the list with the current search key, so changes made on another
        // screen show up; other result codes leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            getData();
        }
    }

    private void getData() {
        // Example: typing "ab" makes seq 1 and then seq 2. If reply 1 arrives after the second
        // call, requestSeq is already 2, so reply 1 is dropped and cannot overwrite the list for
        // "ab".
        final int seq = ++requestSeq;
        addressBookListRequest = new AddressBookListRequest(new DataCallback<Envelope<AddressListData>>() {
            @Override
            public void onSuccess(Envelope<AddressListData> response) {
                // Stale-reply guard; this compares the captured seq with the field, which any
                // later getData call has already advanced.
                if (seq != requestSeq) {
                    return;
                }
                // Three outcomes: success rebuilds the list, CODE_QUERY_ERROR shows the empty view
                // with a cleared list, and any other status only shows the server message, leaving
                // the current list on screen.
                if (response.isSuccess()) {
                    addressListData = response.data;
                    // The list is made visible again here, because an earlier query error may have
                    // hidden it.
                    recyclerView.setVisibility(View.VISIBLE);
                    tvEmpty.setVisibility(View.GONE);
                    initData();
                } else if (response.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    // The list and adapter are reset so that side bar lookups find no letters left
                    // over from a previous search.
                    if (cityList == null) {
                        cityList = new ArrayList<>();
                    }
                    cityList.clear();
                    adapter = new CityAdapter(AddressBookActivity.this, cityList);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // The list and visibility state stay as they were; only the message is shown.
                    makeToast(response.getMesage());
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // Transport errors only show the message. Nothing on screen is reset, and the
                // sequence check is not consulted on this path.
                makeToast(errorMessage);
            }
        });
        // The parameters are serialized to JSON with Gson. uid always comes from the signed-in
        // user, while key may be null (never edited) or empty (cleared).
        AddressBookParamsData addressBookParamsData = new AddressBookParamsData();
        addressBookParamsData.setUid(LoginUserData.getLoginUser().getUid());
        addressBookParamsData.setKey(key);//这个key值就是搜索框的值
        String str = new Gson().toJson(addressBookParamsData);
        addressBookListRequest.setJsonParams(str);
        // func comes unchanged from the intent that opened this screen, so one activity can serve
        // different request functions.
        addressBookListRequest.setFunc(func);
        // A new request object is built and executed on every call; nothing waits for or stops an
        // earlier one.
        addressBookListRequest.execute(null);

    }


    private void initData() {
        // Each getter returns one letter group. A null group is skipped entirely, while an empty
        // non-null group still yields a header with no members under it.
        List<AddressListData.ABean> aBeen = addressListData.getA();
        List<AddressListData.BBean> bBeen = addressListData.getB();
        List<AddressListData.CBean> cBeen = addressListData.getC();
        List<AddressListData.DBean> dBeen = addressListData.getD();
        List<AddressListData.EBean> eBeen = addressListData.getE();
        List<AddressListData.FBean> fBeen = addressListData.getF();
        List<AddressListData.GBean> gBeen = addressListData.getG();
        List<AddressListData.HBean> hBeen = addressListData.getH();
        List<AddressListData.IBean> iBeen = addressListData.getI();
        List<AddressListData.JBean> jBeen = addressListData.getJ();
        List<AddressListData.KBean> kBeen = addressListData.getK();
        List<AddressListData.LBean> lBeen = addressListData.getL();
        List<AddressListData.MBean> mBeen = addressListData.getM();
        List<AddressListData.NBean> nBeen = addressListData.getN();
        List<AddressListData.OBean> oBeen = addressListData.getO();
        List<AddressListData.PBean> pBeen = addressListData.getP();
        List<AddressListData.QBean> qBeen = addressListData.getQ();
        List<AddressListData.RBean> rBeen = addressListData.getR();
        List<AddressListData.SBean> sBeen = addressListData.getS();
        List<AddressListData.TBean> tBeen = addressListData.getT();
        List<AddressListData.WBean> wBeen = addressListData.getW();
        List<AddressListData.XBean> xBeen = addressListData.getX();
        List<AddressListData.YBean> yBeen = addressListData.getY();
        List<AddressListData.ZBean> zBeen = addressListData.getZ();
        // Example: A holds two members, B is null and C holds one. The result is header A, the two
        // A members, header C and the C member, at positions 0 to 4, with each member tagged with
        // its group's letter in pys.
        cityList = new ArrayList<>();
        // Each block adds a type 1 header with only pys set, then one type 0 entry per member that
        // copies uid, sid and name and repeats the letter. The same steps are repeated for every
        // letter group below, in the order written.
        if (aBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("A");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < aBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(aBeen.get(i).getUid());
                cityBean.setSid(aBeen.get(i).getSid());
                cityBean.setName(aBeen.get(i).getName());
                cityBean.setPys("A");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (bBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("B");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < bBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setName(bBeen.get(i).getName());
                cityBean.setUid(bBeen.get(i).getUid());
                cityBean.setSid(bBeen.get(i).getSid());
                cityBean.setPys("B");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (cBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("C");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < cBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(cBeen.get(i).getUid());
                cityBean.setSid(cBeen.get(i).getSid());
                cityBean.setName(cBeen.get(i).getName());
                cityBean.setPys("C");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (dBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("D");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < dBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(dBeen.get(i).getUid());
                cityBean.setSid(dBeen.get(i).getSid());
                cityBean.setName(dBeen.get(i).getName());
                cityBean.setPys("D");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (eBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("E");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < eBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(eBeen.get(i).getUid());
                cityBean.setSid(eBeen.get(i).getSid());
                cityBean.setName(eBeen.get(i).getName());
                cityBean.setPys("E");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (fBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("F");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < fBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(fBeen.get(i).getUid());
                cityBean.setSid(fBeen.get(i).getSid());
                cityBean.setName(fBeen.get(i).getName());
                cityBean.setPys("F");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (gBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("G");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < gBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(gBeen.get(i).getUid());
                cityBean.setSid(gBeen.get(i).getSid());
                cityBean.setName(gBeen.get(i).getName());
                cityBean.setPys("G");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (hBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("H");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < hBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(hBeen.get(i).getUid());
                cityBean.setSid(hBeen.get(i).getSid());
                cityBean.setName(hBeen.get(i).getName());
                cityBean.setPys("H");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (iBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("I");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < iBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(iBeen.get(i).getUid());
                cityBean.setSid(iBeen.get(i).getSid());
                cityBean.setName(iBeen.get(i).getName());
                cityBean.setPys("I");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (jBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("J");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < jBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(jBeen.get(i).getUid());
                cityBean.setSid(jBeen.get(i).getSid());
                cityBean.setName(jBeen.get(i).getName());
                cityBean.setPys("J");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (kBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("K");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < kBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(kBeen.get(i).getUid());
                cityBean.setSid(kBeen.get(i).getSid());
                cityBean.setName(kBeen.get(i).getName());
                cityBean.setPys("K");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (lBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("L");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < lBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(lBeen.get(i).getUid());
                cityBean.setSid(lBeen.get(i).getSid());
                cityBean.setName(lBeen.get(i).getName());
                cityBean.setPys("L");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (mBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("M");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < mBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(mBeen.get(i).getUid());
                cityBean.setSid(mBeen.get(i).getSid());
                cityBean.setName(mBeen.get(i).getName());
                cityBean.setPys("M");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (nBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("N");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < nBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(nBeen.get(i).getUid());
                cityBean.setSid(nBeen.get(i).getSid());
                cityBean.setName(nBeen.get(i).getName());
                cityBean.setPys("N");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (oBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("O");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < oBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(oBeen.get(i).getUid());
                cityBean.setSid(oBeen.get(i).getSid());
                cityBean.setName(oBeen.get(i).getName());
                cityBean.setPys("O");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (pBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("P");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < pBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(pBeen.get(i).getUid());
                cityBean.setSid(pBeen.get(i).getSid());
                cityBean.setName(pBeen.get(i).getName());
                cityBean.setPys("P");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (qBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("Q");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < qBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(qBeen.get(i).getUid());
                cityBean.setSid(qBeen.get(i).getSid());
                cityBean.setName(qBeen.get(i).getName());
                cityBean.setPys("Q");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (rBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("R");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < rBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(rBeen.get(i).getUid());
                cityBean.setSid(rBeen.get(i).getSid());
                cityBean.setName(rBeen.get(i).getName());
                cityBean.setPys("R");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (sBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("S");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < sBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(sBeen.get(i).getUid());
                cityBean.setSid(sBeen.get(i).getSid());
                cityBean.setName(sBeen.get(i).getName());
                cityBean.setPys("S");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (tBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("T");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < tBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(tBeen.get(i).getUid());
                cityBean.setSid(tBeen.get(i).getSid());
                cityBean.setName(tBeen.get(i).getName());
                cityBean.setPys("T");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (wBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("W");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < wBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(wBeen.get(i).getUid());
                cityBean.setSid(wBeen.get(i).getSid());
                cityBean.setName(wBeen.get(i).getName());
                cityBean.setPys("W");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (xBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("X");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < xBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(xBeen.get(i).getUid());
                cityBean.setSid(xBeen.get(i).getSid());
                cityBean.setName(xBeen.get(i).getName());
                cityBean.setPys("X");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        if (yBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("Y");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < yBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(yBeen.get(i).getUid());
                cityBean.setSid(yBeen.get(i).getSid());
                cityBean.setName(yBeen.get(i).getName());
                cityBean.setPys("Y");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        // Last group read; the finished list order is the order of these blocks, and the side
        // bar's letter lookups depend on it.
        if (zBeen != null) {
            cityBean = new CityBean();
            cityBean.setPys("Z");
            cityBean.setType(1);
            cityList.add(cityBean);
            for (int i = 0; i < zBeen.size(); i++) {
                cityBean = new CityBean();
                cityBean.setUid(zBeen.get(i).getUid());
                cityBean.setSid(zBeen.get(i).getSid());
                cityBean.setName(zBeen.get(i).getName());
                cityBean.setPys("Z");
                cityBean.setType(0);
                cityList.add(cityBean);
            }
        }
        // A new adapter replaces the old one on every load, so the click listener has to be
        // attached again each time, as below.
        adapter = new CityAdapter(this, cityList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new CityAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(CityBean cityBean, int position) {
                // In addressBook mode a tap opens details with EDIT "0" and the member's name, uid
                // and sid. In any other mode it opens OAPerformanceActivity with ENTER_TYPE
                // "manager", passing the name and uid but no sid.
                if (enterType.equals("addressBook")) {
                    startActivity(new Intent(AddressBookActivity.this, AddressBookDetailsActivity.class)
                            .putExtra(AddressBookDetailsActivity.EDIT, "0")
                            .putExtra(AddressBookDetailsActivity.NAME, cityBean.getName())
                            .putExtra(AddressBookDetailsActivity.UID, cityBean.getUid())
                            .putExtra(AddressBookDetailsActivity.SID, cityBean.getSid()));
                } else {
                    startActivity(new Intent(AddressBookActivity.this, OAPerformanceActivity.class)
                            .putExtra(OAPerformanceActivity.NAME, cityBean.getName())
                            .putExtra(OAPerformanceActivity.ENTER_TYPE, "manager")
                            .putExtra(OAPerformanceActivity.UID, cityBean.getUid()));

                }

            }
        });
    }
}

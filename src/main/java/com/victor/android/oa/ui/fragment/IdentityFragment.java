/*
 * Lists a customer's role names and, when a row is clicked, fetches that role's products to attach
 * to or detach from the row. onAttach reads the customer id and status from
 * CustomerPageDetailsActivity. onCreateView binds views, and setupViews builds the adapter over
 * the shared identities list and immediately requests the customer's data. Each reply rebuilds or
 * edits identities and redraws the adapter. onDestroyView cancels both requests.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.victor.android.oa.R;
import com.victor.android.oa.base.network.DataCallback;
import com.victor.android.oa.base.tools.ToastUtils;
import com.victor.android.oa.httprequest.CustomerInformationRequest;
import com.victor.android.oa.httprequest.RoleProductRequest;
import com.victor.android.oa.model.CustomerData;
import com.victor.android.oa.model.Envelope;
import com.victor.android.oa.model.IdentityData;
import com.victor.android.oa.model.RoleProductData;
import com.victor.android.oa.model.params.CustomerInformationParamsData;
import com.victor.android.oa.model.params.RoleNameParamsData;
import com.victor.android.oa.ui.activity.CustomerPageDetailsActivity;
import com.victor.android.oa.ui.adapter.IdentityAdapter;

import java.util.ArrayList;
import java.util.List;

public class IdentityFragment extends Fragment {
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    LinearLayoutManager layoutManager;
    private IdentityAdapter adapter;
    /**
     * Filled in onAttach, which runs before onCreateView, so loadIdentities already has them when
     * it builds its request.
     */
    private String customerId, customerStatus;
    /**
     * Created with the fragment and handed to the adapter; both callbacks change this list and
     * then notify the adapter.
     */
    private ArrayList<IdentityData> identities = new ArrayList<>();
    private IdentityData identity;
    private CustomerInformationRequest request;
    private RoleProductRequest roleProductRequest;
    private CustomerData customer;
    private RoleProductData roleProduct;

    public static Fragment newInstance() {
        return new IdentityFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identity, container, false);
        ButterKnife.bind(this, view);
        // setupViews runs inside onCreateView after binding, so the first request is sent as soon
        // as the view is created.
        setupViews();

        return view;
    }

    private void setupViews() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        adapter = new IdentityAdapter(getActivity(), identities);
        recyclerView.setAdapter(adapter);
        loadIdentities();
        adapter.setOnItemClickListener(new IdentityAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(String roleName, int position) {
                // The clicked row's role name goes to the request, and its position tells the
                // callback which row to change.
                loadRoleProducts(roleName, position);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts require the host to be CustomerPageDetailsActivity; any other host throws
        // ClassCastException.
        customerId = ((CustomerPageDetailsActivity)context).getCustomerId();
        customerStatus = ((CustomerPageDetailsActivity)context).getCustomerStatus();
    }

    private void loadIdentities() {
        request = new CustomerInformationRequest(new DataCallback<Envelope<CustomerData>>() {
            @Override
            public void onSuccess(Envelope<CustomerData> envelope) {
                if (envelope.isSuccess()) {
                    customer = envelope.data;
                    // Replaces the contents of identities with one row per role name.
                    identities.clear();
                    for(int i = 0; i < customer.getRoleName().size(); i++) {
                        identity = new IdentityData();
                        identity.setRoleName(customer.getRoleName().get(i));
                        identities.add(identity);
                    }
                    adapter.notifyDataSetChanged();
                } else if (envelope.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    // A query error only shows the empty-data message and leaves the current rows
                    // unchanged.
                    ToastUtils.showToast(getString(R.string.http_data_empty));
                } else {
                    ToastUtils.showToast(envelope.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }
        });

        CustomerInformationParamsData data = new CustomerInformationParamsData();
        data.setId(customerId);
        // The request sends the customer id and status as JSON.
        data.setUserStatus(customerStatus);
        Gson gson = new Gson();
        String params = gson.toJson(data);

        request.setParams(params);
        request.execute(null);
    }

    private void loadRoleProducts(String roleName, final int position) {
        roleProductRequest = new RoleProductRequest(new DataCallback<Envelope<List<RoleProductData>>>() {
            @Override
            public void onSuccess(Envelope<List<RoleProductData>> envelop) {
                if (envelop.isSuccess()) {
                    // position is captured as final so the asynchronous callback changes the row
                    // that was clicked.
                    Log.i("position", String.valueOf(position));
                    roleProduct = new RoleProductData();
                    // With an empty data list, roleProduct stays a fresh RoleProductData instead
                    // of the first element.
                    if (envelop.data.size() > 0)
                        roleProduct = envelop.data.get(0);
                    // Rows change only when the role has products. A row with no data and arrow 1
                    // receives roleProduct; a row with data and arrow other than 1 is cleared; a
                    // row with data and arrow 1 keeps its existing data.
                    if (roleProduct.getProduct_list().size() > 0) {
                        if (identities.get(position).getRoleProductData() == null) {
                            if (identities.get(position).getArrow() == 1) {
                                identities.get(position).setRoleProductData(roleProduct);
                            }
                            else {
                                identities.get(position).setRoleProductData(null);
                            }
                        }
                        else {
                            if (identities.get(position).getArrow() != 1) {
                                identities.get(position).setRoleProductData(null);
                            }
                        }
                    }
                    // Redraws even when no row changed.
                    adapter.notifyDataSetChanged();
                } else if (envelop.status.code == Envelope.Status.CODE_QUERY_ERROR) {
                    ToastUtils.showToast(getString(R.string.http_data_empty));
                } else {
                    ToastUtils.showToast(envelop.getMesage());
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.showToast(message);
            }
        });
        // Only the role name is sent, serialized to JSON.
        RoleNameParamsData roleNameParams = new RoleNameParamsData();
        roleNameParams.setRoleName(roleName);
        Gson gson = new Gson();
        String params = gson.toJson(roleNameParams);

        roleProductRequest.setParams(params);
        roleProductRequest.execute(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Both requests are cancelled once the view is gone, after the bound field has been
        // nulled.
        if (request != null) {
            request.cancel();
        }
        if (roleProductRequest != null) {
            roleProductRequest.cancel();
        }
    }
}

/*
 * Shows a grid of shortcuts for creating records, chosen by the logged-in user's role, and opens
 * the matching screen when one is tapped. After the view is inflated and bound, initData picks a
 * string array of titles and a parallel array of icon ids for the role. setGridData then pairs
 * them index by index into HomePageData items behind a GridHomePageAdapter. A tap looks up the
 * item at the tapped position and switches on its types() value to a helper, which checks the role
 * again and either starts an activity or shows a no-permission toast. The host context must
 * implement sendjudge, which onAttach enforces.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.model.HomePageData;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.ui.activity.CallbackTypeActivity;
import com.victor.android.oa.ui.activity.ComplaintTypeActivity;
import com.victor.android.oa.ui.activity.ContractTypeActivity;
import com.victor.android.oa.ui.activity.CustomerAssociatedContractActivity;
import com.victor.android.oa.ui.activity.CustomerTypeActivity;
import com.victor.android.oa.ui.activity.EnrollSelectClassActivity;
import com.victor.android.oa.ui.activity.RelationshipTypeActivity;
import com.victor.android.oa.ui.activity.UserCreateActivity;
import com.victor.android.oa.ui.activity.VisitTypeActivity;
import com.victor.android.oa.ui.activity.WebViewActivity;
import com.victor.android.oa.ui.adapter.GridHomePageAdapter;

import java.util.ArrayList;

public class AddedFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Filled by ButterKnife.bind in onCreateView and set to null by ButterKnife.unbind in
     * onDestroyView, so it is only usable while the view exists.
     */
    @Bind(R.id.gvAdded)
    GridView gvAdded;
    /**
     * Holds the host context cast to sendjudge in onAttach; the interface declares no methods, so
     * the cast acts only as a type check on the host.
     */
    private sendjudge listen;

    /**
     * Marker type the host activity must implement for onAttach to succeed.
     */
    public interface sendjudge {
    }

    /**
     * Creates the fragment without an arguments bundle; nothing in this class reads arguments.
     */
    public static Fragment newInstance() {
        return new AddedFragment();
    }

    /**
     * Parallel to images: titles[i] and images[i] describe the grid cell at position i.
     */
    private String titles[];
    private int images[];
    /**
     * Items backing the grid, in the same order as titles and images.
     */
    private ArrayList<HomePageData> homePageDataArrayList;
    private GridHomePageAdapter gridHomePageAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // Inflates without a parent, and binding must happen here before initData touches gvAdded.
        View view = inflater.inflate(R.layout.fragment_added, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreate(Bundle mSavedInstanceState) {
        // initData needs gvAdded already bound by onCreateView.
        initData();
    }

    private void initData() {
        // A fresh list on each call keeps a rebuilt view from showing duplicated items.
        homePageDataArrayList = new ArrayList<>();
        // Each case sets titles and images together. BOSS and SALE use the same string array and
        // the same nine icons, and any role not listed falls to the default arrays.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS:
                titles = ResourceUtils.getStringArray(R.array.added_titles_boss_sale);
                // Icons are paired with titles by index, so their order must follow the order of
                // entries in the string array.
                images = new int[]{R.drawable.ic_added_customer, R.drawable.ic_added_contract, R.drawable.ic_added_payment,
                        R.drawable.ic_added_apply, R.drawable.ic_added_visit, R.drawable.ic_added_callback,
                        R.drawable.ic_added_complaint, R.drawable.ic_added_user, R.drawable.ic_added_relationship};
                break;
            case SALE:
                titles = ResourceUtils.getStringArray(R.array.added_titles_boss_sale);
                images = new int[]{R.drawable.ic_added_customer, R.drawable.ic_added_contract, R.drawable.ic_added_payment,
                        R.drawable.ic_added_apply, R.drawable.ic_added_visit, R.drawable.ic_added_callback,
                        R.drawable.ic_added_complaint, R.drawable.ic_added_user, R.drawable.ic_added_relationship};
                break;
            case FINANCIAL:
                titles = ResourceUtils.getStringArray(R.array.added_titles_financial);
                images = new int[]{R.drawable.ic_added_complaint, R.drawable.ic_added_user};
                break;
            case SUPER_ADMINISTRATOR:
                titles = ResourceUtils.getStringArray(R.array.added_titles_admin);
                images = new int[]{R.drawable.ic_added_user};
                break;
            case FRANCHISEE:
                titles = ResourceUtils.getStringArray(R.array.added_titles_franchisee);
                images = new int[]{R.drawable.ic_added_user, R.drawable.ic_added_relationship};
                break;
            case USERTYPEMAINTENANCE:
                titles = ResourceUtils.getStringArray(R.array.added_titles_maintenance);
                images = new int[]{R.drawable.ic_added_apply, R.drawable.ic_added_visit,
                        R.drawable.ic_added_callback, R.drawable.ic_added_complaint, R.drawable.ic_added_user};
                break;
            default:
                titles = ResourceUtils.getStringArray(R.array.added_titles_default);
                images = new int[]{R.drawable.ic_added_complaint, R.drawable.ic_added_user};
                break;
        }

        setGridData();
    }

    private void setGridData() {
        // Routes taps on any cell to onItemClick below.
        gvAdded.setOnItemClickListener(this);
        HomePageData homePageData = null;
        // The loop runs over titles.length, so images needs at least as many entries as titles. A
        // shorter images array throws ArrayIndexOutOfBoundsException, and extra icons are never
        // shown.
        for (int i = 0; i < titles.length; i++) {
            homePageData = new HomePageData();
            homePageData.setTitle(titles[i]);
            homePageData.setImage(images[i]);
            homePageDataArrayList.add(homePageData);
        }
        // getActivity() supplies the adapter's context, so this must run while the fragment is
        // attached.
        gridHomePageAdapter = new GridHomePageAdapter(getActivity(), homePageDataArrayList);
        gvAdded.setAdapter(gridHomePageAdapter);
    }

    /**
     * Only BOSS and SALE may create a customer, and both send isNestedCreate as the string "0";
     * every other role gets the no-permission toast.
     */
    private void addCustomer() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), CustomerTypeActivity.class).putExtra("isNestedCreate", "0"));
                break;
            case SALE:
                startActivity(new Intent(getActivity(), CustomerTypeActivity.class).putExtra("isNestedCreate", "0"));
                break;
            default:
                makeToast(getString(R.string.no_permission));
                break;
        }
    }

    /**
     * Opens contract-type selection for BOSS and SALE only; other roles get the no-permission
     * toast.
     */
    private void addContact() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), ContractTypeActivity.class));
                break;
            case SALE:
                startActivity(new Intent(getActivity(), ContractTypeActivity.class));
                break;
            default:
                makeToast(getString(R.string.no_permission));
                break;
        }
    }

    /**
     * For BOSS and SALE, opens CustomerAssociatedContractActivity with empty strings for
     * customerId, contractStatus and enterType; other roles are refused.
     */
    private void addPayment() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), CustomerAssociatedContractActivity.class)
                        .putExtra("customerId", "")
                        .putExtra("contractStatus", "")
                        .putExtra("enterType", ""));
                break;
            case SALE:
                startActivity(new Intent(getActivity(), CustomerAssociatedContractActivity.class)
                        .putExtra("customerId", "")
                        .putExtra("contractStatus", "")
                        .putExtra("enterType", ""));
                break;
            default:
                makeToast(getString(R.string.no_permission));
                break;
        }
    }

    /**
     * BOSS, FRANCHISEE and SUPER_ADMINISTRATOR can open UserCreateActivity. SALE and every other
     * role get the no-permission toast.
     */
    private void addUser() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), UserCreateActivity.class));
                break;
            case SALE:
                makeToast(getString(R.string.no_permission));
                break;
            case FRANCHISEE:
                startActivity(new Intent(getActivity(), UserCreateActivity.class));
                break;
            case SUPER_ADMINISTRATOR:
                startActivity(new Intent(getActivity(), UserCreateActivity.class));
                break;
            default:
                makeToast(getString(R.string.no_permission));
                break;
        }
    }

    /**
     * Unlike the other helpers, it does no role check, so any role whose grid includes this cell
     * can open it.
     */
    private void toComplaintType() {
        startActivity(new Intent(getActivity(), ComplaintTypeActivity.class));
    }

    /**
     * BOSS, SALE and USERTYPEMAINTENANCE open EnrollSelectClassActivity with type "0"; other roles
     * are refused.
     */
    private void addApply() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), EnrollSelectClassActivity.class).putExtra("type", "0"));
                break;
            case SALE:
                startActivity(new Intent(getActivity(), EnrollSelectClassActivity.class).putExtra("type", "0"));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), EnrollSelectClassActivity.class).putExtra("type", "0"));
                break;
            default:
                makeToast(getString(R.string.no_permission));
                break;
        }
    }

    /**
     * Allows the same roles as addApply: BOSS, SALE and USERTYPEMAINTENANCE.
     */
    private void addVisit() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), VisitTypeActivity.class));
                break;
            case SALE:
                startActivity(new Intent(getActivity(), VisitTypeActivity.class));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), VisitTypeActivity.class));
                break;
            default:
                makeToast(getString(R.string.no_permission));
                break;
        }
    }

    /**
     * Allows the same roles as addVisit; any other role sees the no-permission toast.
     */
    private void addCallback() {
        switch (LoginUserData.getLoginUser().userStatus()) {
            case USERTYPEBOSS:
                startActivity(new Intent(getActivity(), CallbackTypeActivity.class));
                break;
            case SALE:
                startActivity(new Intent(getActivity(), CallbackTypeActivity.class));
                break;
            case USERTYPEMAINTENANCE:
                startActivity(new Intent(getActivity(), CallbackTypeActivity.class));
                break;
            default:
                makeToast(getString(R.string.no_permission));
                break;
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {

    }

    @Override
    public void whenDestroy() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets gvAdded to null, so initData and setGridData must not run again until
        // onCreateView binds a new view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into homePageDataArrayList, the list handed to the
        // adapter in setGridData.
        HomePageData data = homePageDataArrayList.get(position);
        // Routes on the item's types() value; a value with no case here does nothing.
        switch (data.types()) {
            case ADDED_APPLY:
                addApply();
                break;
            case ADDED_COMPLAINT:
                toComplaintType();
                break;
            case ADDED_CONTRACT:
                addContact();
                break;
            case ADDED_CALLBACK:
                addCallback();
                break;
            case ADDED_VISIT:
                addVisit();
                break;
            case ADDED_CUSTOMER:
                addCustomer();
                break;
            case ADDED_PAYMENT:
                addPayment();
                break;
            case ADDED_USER:
                addUser();
                break;
            // Help and relationship cells open without a role check. Help loads a fixed support
            // page in WebViewActivity under the help title.
            case ADDED_HELP:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.title_help));
                intent.putExtra("url", "http://support.example");
                startActivity(intent);
                break;
            case ADDED_RELATIONSHIP:
                startActivity(new Intent(getActivity(), RelationshipTypeActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails unless the host context implements sendjudge, and the rethrown exception
        // names the host activity's class.
        try {
            listen = (sendjudge) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().getClass()
                    .getName() + " must implements interface MyListener");
        }
    }
}

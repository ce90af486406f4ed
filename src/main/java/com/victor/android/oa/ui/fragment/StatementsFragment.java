/*
 * Shows a grid of report entries whose titles and icons depend on the logged-in user's status, and
 * reacts to taps on them. onCreateView inflates the layout and binds gvStatements, then
 * onViewCreate builds the grid through initData and setGridData, both of which rely on that
 * binding. A tap looks up the entry at that position in homePageDataArrayList. Only the marketing
 * entry leads anywhere, opening WebViewActivity on a URL built from local config and a uid; the
 * other listed entries show an in-development toast. onDestroyView unbinds the views.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.victor.android.oa.R;
import com.victor.android.oa.base.tools.ResourceUtils;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.model.Config;
import com.victor.android.oa.model.HomePageData;
import com.victor.android.oa.model.LoginUserData;
import com.victor.android.oa.ui.activity.WebViewActivity;
import com.victor.android.oa.ui.adapter.GridHomePageAdapter;

import java.util.ArrayList;

public class StatementsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private String[] titles;
    private int[] images;
    private ArrayList<HomePageData> homePageDataArrayList;
    private GridHomePageAdapter gridHomePageAdapter;
    /**
     * Fallback base used when no marketing URL is configured; the ?uid= query is appended right
     * after its trailing slash.
     */
    private static final String MARKETING = "http://pc.oa-reports.example/index/showForm/";

    @Bind(R.id.gv_statements)GridView gvStatements;

    public static Fragment newInstance() {
        return new StatementsFragment();
    }

    @Override public View onCreateView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_statements, null);

        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onViewCreate(Bundle savedInstanceState) {

        initData();
    }

    private void initData() {
        homePageDataArrayList = new ArrayList<HomePageData>();
        // Super administrators and bosses get the statements title array with a single icon. Every
        // other status, franchisees included, gets the customer_statements titles and an empty
        // icon array.
        switch (LoginUserData.getLoginUser().userStatus()) {

            case SUPER_ADMINISTRATOR:
            case USERTYPEBOSS:
                titles = ResourceUtils.getStringArray(R.array.statements);
                images = new int[]{R.drawable.ic_statements};
                break;


            default:
                titles = ResourceUtils.getStringArray(R.array.customer_statements);
                images = new int[]{};
                break;
        }

        setGridData();
    }

    private void setGridData() {
        gvStatements.setOnItemClickListener(this);

        // Titles and images are paired by index, so images must hold at least as many entries as
        // titles.
        for (int i = 0; i < titles.length; i++) {
            HomePageData homePageData = new HomePageData();
            homePageData.setTitle(titles[i]);
            homePageData.setImage(images[i]);

            homePageDataArrayList.add(homePageData);
        }

        // onItemClick reads homePageDataArrayList at the position the adapter shows, so this list
        // and the adapter's order have to stay the same.
        gridHomePageAdapter = new GridHomePageAdapter(getActivity(), homePageDataArrayList);
        gvStatements.setAdapter(gridHomePageAdapter);
    }

    /**
     * 经营报表
     */
    private void marketingStatements() {
        // Franchisees and super administrators get a link for their own id. A configured marketing
        // URL is used only when the config, its web link data and that URL are all present and
        // non-empty. For example, a configured base B and user id 42 give B?uid=42; without one
        // the result is MARKETING followed by ?uid=42.
        switch (LoginUserData.getLoginUser().userStatus()) {
            case FRANCHISEE:
            case SUPER_ADMINISTRATOR:
                Config config = Config.getLocalConfig();
                String url;
                if (config != null && config.getWebLinkData() != null) {
                    if (!TextUtils.isEmpty(config.getWebLinkData().getMarketingUrl())) {
                        url = config.getWebLinkData().getMarketingUrl() + "?uid=" + LoginUserData.getLoginUser().getId();
                    } else {
                        url = MARKETING + "?uid=" + LoginUserData.getLoginUser().getId();
                    }
                } else {
                    url = MARKETING + "?uid=" + LoginUserData.getLoginUser().getId();
                }
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("title", getString(R.string.marketing_statements));
                intent.putExtra("url", url);

                startActivity(intent);

                break;

            // 老板进入的时候是 1 页面
            case USERTYPEBOSS:
                // Makes the same base-URL choice as above, but the uid query is fixed at 1 instead
                // of the user's own id.
                Config config1 = Config.getLocalConfig();
                String url1;
                if (config1 != null && config1.getWebLinkData() != null) {
                    if (!TextUtils.isEmpty(config1.getWebLinkData().getMarketingUrl())) {
                        url1 = config1.getWebLinkData().getMarketingUrl() + "?uid=1";
                    } else {
                        url1 = MARKETING + "?uid=1";
                    }
                } else {
                    url1 = MARKETING + "?uid=1";
                }
                Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                intent1.putExtra("title", getString(R.string.marketing_statements));
                intent1.putExtra("url", url1);

                startActivity(intent1);
                break;

            // Every other user status only gets the in-development toast.
            default:

                makeToast(getString(R.string.development_ing));
                break;
        }
    }

    @Override public void whenDestroy() {

    }

    /**
     * Unbinding after super clears gvStatements, so the grid must not be touched once the view is
     * destroyed.
     */
    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // position indexes the list built in setGridData, and types() on that entry picks the
        // branch below.
        HomePageData homePageData = homePageDataArrayList.get(position);

        switch (homePageData.types()) {
            case STATEMENTS_MARKETING:
                marketingStatements();
                break;
            case STATEMENTS_PROFIT:
                makeToast(getString(R.string.development_ing));

                break;

            case STATEMENTS_PRODUCT:
                makeToast(getString(R.string.development_ing));

                break;
            case STATEMENTS_COST:
                makeToast(getString(R.string.development_ing));

                break;
            case STATEMENTS_REFUND:
                makeToast(getString(R.string.development_ing));

                break;
            case STATEMENTS_PERFORMANCE:
                makeToast(getString(R.string.development_ing));

                break;
            // Entries whose type matches none of these cases do nothing on tap.
            default:
                break;

        }
    }
}

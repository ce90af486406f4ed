/*
 * Looks up the four views the list activity needs in the source view tree, casts each one to its
 * field's type and assigns it, then clears those fields again on unbind. bind must run before the
 * activity touches the fields. ButterKnife's findRequiredView fails when an id is missing, and its
 * message names the quoted field.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class PartyBListActivity$$ViewBinder<T extends PartyBListActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvPartyB = finder.castView((View) finder.findRequiredView(source, R.id.rv_partyBs, "field 'rvPartyB'"), R.id.rv_partyBs, "field 'rvPartyB'");
        target.swipeRefresh = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'"), R.id.swipeRefresh, "field 'swipeRefresh'");
        target.tvEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
        target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the activity's hold on its views after unbind, so any later
        // use of them throws a NullPointerException.
        target.rvPartyB = null;
        target.swipeRefresh = null;
        target.tvEmpty = null;
        target.etSearch = null;
    }
}

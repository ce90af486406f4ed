/*
 * Binds the views of the remit record list screen to the activity's fields and clears them again.
 * For each field, bind finds the view by its resource id through the finder, which requires the
 * view to exist and uses the quoted field name in its error, then casts it to the field's type.
 * Unbind sets the same eight fields back to null.
 */
package com.victor.android.oa.ui.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class RemitRecordListActivity$$ViewBinder<T extends RemitRecordListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id here must exist in the layout set before binding, or findRequiredView fails for that
   * field, so layout ids and the activity's bound fields have to change together.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.etSearch = finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'"), R.id.et_search, "field 'etSearch'");
    target.rvRemitRecord = finder.castView((View) finder.findRequiredView(source, R.id.rv_remit_record, "field 'rvRemitRecord'"), R.id.rv_remit_record, "field 'rvRemitRecord'");
    target.swipeRefresh = finder.castView((View) finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'"), R.id.swipeRefresh, "field 'swipeRefresh'");
    target.tvEmpty = finder.castView((View) finder.findRequiredView(source, R.id.tv_empty_info, "field 'tvEmpty'"), R.id.tv_empty_info, "field 'tvEmpty'");
    target.toolbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.drawerContent = finder.castView((View) finder.findRequiredView(source, R.id.drawer_content, "field 'drawerContent'"), R.id.drawer_content, "field 'drawerContent'");
    target.drawerLayout = finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
  }

  /**
   * Drops every view reference bound above, so any code reading these fields after unbind gets
   * null.
   */
  @Override
  public void unbind(T target) {
    target.etSearch = null;
    target.rvRemitRecord = null;
    target.swipeRefresh = null;
    target.tvEmpty = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.drawerContent = null;
    target.drawerLayout = null;
  }
}

/*
 * Wires the five view fields of an AddressBookActivity to views looked up in a source, and clears
 * them again on unbind. bind finds each view by its numeric id with findRequiredView and casts it
 * to the field's type with castView. The quoted field names are used only in lookup messages.
 * unbind nulls the same five fields, so the activity no longer holds those views.
 */
package com.victor.android.oa.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.victor.android.oa.ui.widget.WaveSideBarView;

public class AddressBookActivity$$ViewBinder<T extends AddressBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558747, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, 2131558747, "field 'recyclerView'");
    view = finder.findRequiredView(source, 2131558749, "field 'mSideBarView'");
    target.mSideBarView = finder.castView(view, 2131558749, "field 'mSideBarView'");
    view = finder.findRequiredView(source, 2131558745, "field 'etSearch'");
    target.etSearch = finder.castView(view, 2131558745, "field 'etSearch'");
    view = finder.findRequiredView(source, 2131558746, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, 2131558746, "field 'tvUserName'");
    view = finder.findRequiredView(source, 2131558748, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, 2131558748, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mSideBarView = null;
    target.etSearch = null;
    target.tvUserName = null;
    target.tvEmpty = null;
  }
}

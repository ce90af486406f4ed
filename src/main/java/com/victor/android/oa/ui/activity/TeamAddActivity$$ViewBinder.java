package com.victor.android.oa.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

public class TeamAddActivity$$ViewBinder<T extends TeamAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_team_name, "field 'etTeamName'");
    target.etTeamName = (EditText) finder.castView(view, R.id.et_team_name, "field 'etTeamName'");
  }

  @Override public void unbind(T target) {
    target.etTeamName = null;
  }
}

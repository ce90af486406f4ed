/*
 * Binds the two icons and two rows of a RelationshipTypeActivity and routes clicks on both rows to
 * its onViewClicked. Each view is found by id and cast to its field's type, and a missing or
 * mistyped view makes ButterKnife throw using the quoted description. Each row gets its own
 * DebouncingOnClickListener, which suppresses rapid repeated clicks before handing the clicked
 * view to onViewClicked.
 */
package com.victor.android.oa.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RelationshipTypeActivity$$ViewBinder<T extends RelationshipTypeActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131559426, "field 'ivRelationshipSelect'");
    target.ivRelationshipSelect = finder.castView(view, 2131559426, "field 'ivRelationshipSelect'");
    view = finder.findRequiredView(source, 2131559425, "field 'rlRelationshipSelect' and method 'onViewClicked'");
    target.rlRelationshipSelect = finder.castView(view, 2131559425, "field 'rlRelationshipSelect'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
    view = finder.findRequiredView(source, 2131559428, "field 'ivRelationshipAdd'");
    target.ivRelationshipAdd = finder.castView(view, 2131559428, "field 'ivRelationshipAdd'");
    view = finder.findRequiredView(source, 2131559427, "field 'rlRelationshipAdd' and method 'onViewClicked'");
    target.rlRelationshipAdd = finder.castView(view, 2131559427, "field 'rlRelationshipAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onViewClicked(clickedView);
        }
      });
  }

  /**
   * Clears only the fields; the click listeners set in bind stay on the row views.
   */
  @Override public void unbind(T target) {
    target.ivRelationshipSelect = null;
    target.rlRelationshipSelect = null;
    target.ivRelationshipAdd = null;
    target.rlRelationshipAdd = null;
  }
}

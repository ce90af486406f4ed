/*
 * Binds the photo holder's ivPictureAdd field to the image view with id iv_picture_add and clears
 * it on unbind; bind fails if the grid cell layout lacks that id.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * Description：ButterKnife注入器
 */
public class PhotoAdapter$ViewHolder$$ViewBinder<T extends PhotoAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_picture_add, "field 'ivPictureAdd'");
        target.ivPictureAdd = finder.castView(view, R.id.iv_picture_add, "field 'ivPictureAdd'");
    }

    @Override
    public void unbind(T target) {
        target.ivPictureAdd = null;
    }
}

/*
 * Connects each view field of the partner row holder to the view with the matching id in the
 * inflated row, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor reaches this binder, so bind runs before the adapter writes any text to the fields.
 */
package com.victor.android.oa.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.victor.android.oa.R;

/**
 * Description：ButterKnife注入器
 */
public class PartnerChartAdapter$PartnerItemViewHolder$$ViewBinder<T extends PartnerChartAdapter.PartnerItemViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Each step first requires a view to exist under the id, then casts it to the field's
        // declared type. A missing id or a wrong view type makes bind fail with the quoted field
        // name in the message, so layout ids and holder fields must change together.
        View view;
        view = finder.findRequiredView(source, R.id.tv_item_customer_name, "field 'tvItemName'");
        target.tvItemName = finder.castView(view, R.id.tv_item_customer_name, "field 'tvItemName'");

        view = finder.findRequiredView(source, R.id.tv_item_contact_amount, "field 'tvItemContactAmount'");
        target.tvItemContactAmount = finder.castView(view, R.id.tv_item_contact_amount, "field 'tvItemContactAmount'");

        view = finder.findRequiredView(source, R.id.tv_item_amount, "field 'tvItemAmount'");
        target.tvItemAmount = finder.castView(view, R.id.tv_item_amount, "field 'tvItemAmount'");

        view = finder.findRequiredView(source, R.id.tv_refund_price, "field 'tvRefundPrice'");
        target.tvRefundPrice = finder.castView(view, R.id.tv_refund_price, "field 'tvRefundPrice'");

        view = finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'");
        target.tvRefund = finder.castView(view, R.id.tv_refund, "field 'tvRefund'");

        view = finder.findRequiredView(source, R.id.iv_more_detail, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more_detail, "field 'ivMore'");

        view = finder.findRequiredView(source, R.id.ly_course, "field 'lyCourse'");
        target.lyCourse = finder.castView(view, R.id.ly_course, "field 'lyCourse'");

        view = finder.findRequiredView(source, R.id.rl_refund, "field 'rlRefund'");
        target.rlRefund = finder.castView(view, R.id.rl_refund, "field 'rlRefund'");
    }

    @Override
    public void unbind(T target) {
        // Setting every field back to null drops the holder's references to the row's views; this
        // list of fields must match the one in bind.
        target.tvItemName = null;
        target.tvItemContactAmount = null;
        target.tvItemAmount = null;
        target.tvRefundPrice = null;
        target.tvRefund = null;
        target.ivMore = null;
        target.lyCourse = null;
        target.rlRefund = null;
    }
}

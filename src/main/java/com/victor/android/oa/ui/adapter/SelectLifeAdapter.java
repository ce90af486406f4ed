/*
 * Fills a ListView with LifeData rows. Each row shows a code, an optional customer name, a
 * background and lock icon chosen by the record's lifeNumberStatus, and a checkbox. The checkbox
 * shows only in selection mode, which setSelect turns on, and only for records whose status is
 * "0". It shows the record's isCheck value and cannot be tapped, so its state changes only through
 * the data. Rows are recycled through a ViewHolder kept in each view's tag.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.victor.android.oa.R;
import com.victor.android.oa.model.LifeData;

import java.util.ArrayList;

public class SelectLifeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<LifeData> lifeList;
    /**
     * Selection mode; stays false until setSelect is called.
     */
    private boolean isSelect;

    public SelectLifeAdapter(Context context, ArrayList<LifeData> lifeList) {
        this.context = context;
        this.lifeList = lifeList;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        // Redraws every row so the checkboxes appear or disappear at once.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return lifeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, not the LifeData at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // A new row is inflated and its child views are looked up once. A recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.content_select_life_item, null);
            viewHolder.container = (RelativeLayout) convertView.findViewById(R.id.info_item_layout);
            viewHolder.codeText = (TextView) convertView.findViewById(R.id.text_money_code);
            viewHolder.customerText = (TextView) convertView.findViewById(R.id.text_customer_name);
            viewHolder.lockIcon = (ImageView) convertView.findViewById(R.id.iv_lock_money);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.lifeCheck);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The checkbox only shows state: it is neither clickable nor enabled, so it does not take
        // taps itself.
        viewHolder.checkBox.setClickable(false);
        viewHolder.checkBox.setEnabled(false);
        LifeData data = lifeList.get(position);

        // Each case sets both the background and the lock icon, because a recycled row still has
        // the previous row's settings. Only USE gets the information background, and only LOCK
        // shows the icon.
        switch (data.lifeNumberStatus()) {
            case USE:
                viewHolder.container.setBackgroundResource(R.drawable.bg_money_information);
                viewHolder.lockIcon.setVisibility(View.GONE);
                break;
            case USELESS:
                viewHolder.container.setBackgroundResource(R.drawable.bg_money_seal);
                viewHolder.lockIcon.setVisibility(View.GONE);
                break;
            case LOCK:
                viewHolder.container.setBackgroundResource(R.drawable.bg_money_seal);
                viewHolder.lockIcon.setVisibility(View.VISIBLE);
                break;
            case DEFAULT:
                viewHolder.container.setBackgroundResource(R.drawable.bg_money_seal);
                viewHolder.lockIcon.setVisibility(View.GONE);
                break;
        }
        viewHolder.codeText.setText(data.getCode());
        if (!TextUtils.isEmpty(data.getCustomerName())) {
            viewHolder.customerText.setVisibility(View.VISIBLE);
            viewHolder.customerText.setText(data.getCustomerName());
        } else {
            viewHolder.customerText.setVisibility(View.GONE);
        }
        // getStatus must not return null. In every other case the checkbox is hidden, so a
        // recycled row never keeps an old checkbox.
        if (data.getStatus().equals("0") && isSelect) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
            if (data.isCheck()) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        RelativeLayout container;
        TextView codeText;
        TextView customerText;
        ImageView lockIcon;
        CheckBox checkBox;
    }
}

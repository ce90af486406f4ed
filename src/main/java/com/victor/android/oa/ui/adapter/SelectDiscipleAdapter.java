package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.victor.android.oa.R;

import java.util.ArrayList;

/**
 * Grid of master (disciple) codes for SelectDiscipleCodeActivity. Each cell shows one code string.
 */
public class SelectDiscipleAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> discipleCodeList;

    public SelectDiscipleAdapter(Context context, ArrayList<String> discipleCodeList) {
        this.context = context;
        this.discipleCodeList = discipleCodeList;
    }

    @Override
    public int getCount() {
        return discipleCodeList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the code string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are looked up once per inflated cell and kept in the tagged holder for later reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.gridview_disciple, null);
            viewHolder.codeText = (TextView) convertView.findViewById(R.id.tv_item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.codeText.setText(discipleCodeList.get(position));
        return convertView;
    }

    private class ViewHolder {
        TextView codeText;
    }
}

/*
 * Supplies the day cells of a calendar grid from a list of CalendarBean, reusing cell views
 * through a tag-held ViewHolder. A cell is hidden when its day is 0, and is otherwise coloured by
 * a fixed priority of its flags. Tapping a real day marks it as the only selected bean in the
 * list, redraws the grid and passes the bean to the date click listener.
 */
package com.victor.android.oa.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldetia.dropdownmenu.R;
import com.victor.android.oa.base.tools.DensityUtils;
import com.victor.android.oa.model.CalendarBean;

import java.util.ArrayList;

public class CalendarGridAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CalendarBean> calendarList;

    public CalendarGridAdapter(Context context, ArrayList<CalendarBean> calendarList) {
        super();
        this.context = context;
        this.calendarList = calendarList;
    }

    @Override
    public int getCount() {
        return calendarList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the CalendarBean; callers wanting the bean must
        // index calendarList.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so list layout params are set explicitly on the next
            // line, with a fixed height from DensityUtils.dp2px(context, 36.0F).
            convertView = LayoutInflater.from(context).inflate(R.layout.item_calendar_day, null);
            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 36.0F)));
            holder.dayText = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CalendarBean calendar = calendarList.get(position);
        // Day 0 marks a cell with no date: its text is hidden and its click handler below does
        // nothing.
        if (calendar.day != 0) {
            holder.dayText.setText("" + calendar.day);
            holder.dayText.setVisibility(View.VISIBLE);
        } else {
            holder.dayText.setVisibility(View.GONE);
        }
        // Flags are checked in the order selected, clock, abnormal, so a day that is both selected
        // and clock gets the selected colours and background.
        if (calendar.isSelect) {
            holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.calendar_day_text_selected));
            holder.dayText.setBackgroundResource(R.drawable.bg_calendar_day_selected);
        } else if (calendar.isClock) {
            holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.calendar_day_text_clock));
            holder.dayText.setBackgroundResource(R.drawable.bg_calendar_day_normal);
        } else if (calendar.isAbnormal) {
            holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.calendar_day_text_today));
            holder.dayText.setBackgroundResource(R.drawable.bg_calendar_day_normal);
        } else {
            holder.dayText.setTextColor(ContextCompat.getColor(context, R.color.calendar_day_text_normal));
            holder.dayText.setBackgroundResource(R.drawable.bg_calendar_day_normal);
        }
        holder.dayText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (calendar.day != 0) {
                    // Single selection: e.g. tapping position 2 of 5 sets isSelect true on index 2
                    // and false on 0, 1, 3 and 4.
                    for (int i = 0; i < calendarList.size(); i++) {
                        if (i == position) {
                            calendarList.get(i).isSelect = true;
                        } else {
                            calendarList.get(i).isSelect = false;
                        }
                    }
                    // Redraws every cell so the old selection loses its highlight before the
                    // listener sees the new date.
                    notifyDataSetChanged();
                    onDateClickListener.onDateClick(calendar);
                }
            }
        });
        return convertView;
    }

    private class ViewHolder {
        public TextView dayText;
    }

    private OnDateClickListener onDateClickListener;

    public void setOnDateClickListener(OnDateClickListener onDateClickListener) {
        this.onDateClickListener = onDateClickListener;
    }

    public interface OnDateClickListener {
        void onDateClick(CalendarBean calendar);
    }
}

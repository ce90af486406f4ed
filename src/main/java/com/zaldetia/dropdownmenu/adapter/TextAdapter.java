/*
 * A single-select list adapter that shows strings as styled rows. getView inflates or reuses a
 * TextView, tags it with its position and styles it by comparing its text with the stored selected
 * text. A tap reads that tag, records the selection, refreshes the list and then passes the view
 * and position to an optional listener. The selection is held as both an index and its text, so
 * rows with equal text are all highlighted together.
 */
package com.zaldetia.dropdownmenu.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaldetia.dropdownmenu.R;

import java.util.Arrays;
import java.util.List;

public class TextAdapter extends ArrayAdapter<String> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private List<String> mListData;
    private String[] mArrayData;
    /**
     * -1 marks that no row has been chosen yet.
     */
    private int selectedPos = -1;
    private String selectedText = "";
    private View.OnClickListener onClickListener;
    private int selectBgId;
    private int unSelectBgId;
    private int selectTextColor;
    private int unSelectTextColor;
    private float textSize;

    public TextAdapter(Context context, List<String> list, int selectBgId, int unSelectBgId, int selectTextColor, int unSelectTextColor) {
        super(context, R.string.no_data, list);
        this.mContext = context;
        this.mListData = list;
        this.selectBgId = selectBgId;
        this.unSelectBgId = unSelectBgId;
        this.selectTextColor = selectTextColor;
        this.unSelectTextColor = unSelectTextColor;
        init();
    }

    public TextAdapter(Context context, String[] list, int selectBgId, int unSelectBgId, int selectTextColor, int unSelectTextColor) {
        // Arrays.asList wraps the array as a fixed-size list, so array input takes the same list
        // path as the other constructor.
        this(context, Arrays.asList(list), selectBgId, unSelectBgId, selectTextColor, unSelectTextColor);
    }


    private void init() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag holds an Integer because getView sets it on every row before attaching
                // this listener.
                selectedPos = (Integer) view.getTag();
                setSelectedPosition(selectedPos);

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, selectedPos);
                }
            }
        };
    }

    /**
     * Only the upper bound is checked: positions at or beyond the size are ignored, while a
     * negative one reaches get and throws.
     */
    public void setSelectedPosition(int position) {
        if (mListData != null && position < mListData.size()) {
            selectedPos = position;
            selectedText = mListData.get(selectedPos);
            notifyDataSetChanged();
        } else if (mArrayData != null && position < mArrayData.length) {
            selectedPos = position;
            selectedText = mArrayData[selectedPos];
            notifyDataSetChanged();
        }
    }

    /**
     * Updates the selection without redrawing, so the caller must refresh the list itself. Unlike
     * setSelectedPosition, it stores the index even when it is out of range.
     */
    public void setSelectedPositionNoNotify(int selectedPos) {
        this.selectedPos = selectedPos;
        if (mListData != null && selectedPos < mListData.size()) {
            selectedText = mListData.get(selectedPos);
        } else if (mArrayData != null && selectedPos < mArrayData.length) {
            selectedText = mArrayData[selectedPos];
        }
    }

    /**
     * Returns the stored index unless it is past the end of the data; with 3 items and a stored 5,
     * it returns -1.
     */
    public int getSelectedPosition() {
        if (mArrayData != null && selectedPos < mArrayData.length) {
            return selectedPos;
        } else if (mListData != null && selectedPos < mListData.size()) {
            return selectedPos;
        }
        return -1;

    }

    /**
     * Pixels, applied in getView, so it only reaches rows bound after this call.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view;
        if (convertView == null) {
            view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.choose_item, parent, false);
        } else {
            view = (TextView) convertView;
        }

        // Recycled views keep their old tag, so the position is reset on every bind.
        view.setTag(position);
        String text = "";
        if (mListData != null) {
            if (position < mListData.size()) {
                text = mListData.get(position);
            }
        } else if (mArrayData != null) {
            if (position < mArrayData.length) {
                text = mArrayData[position];
            }
        }
        // Any text containing this marker is shown as the marker alone, but the selection check
        // below still compares the full text.
        if (text.contains("不限")) {
            view.setText("不限");
        } else {
            view.setText(text);
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Both branches set the background and the color, so a recycled row never keeps the
        // previous row's highlight.
        if (selectedText != null && selectedText.equals(text)) {
            view.setBackgroundResource(selectBgId);
            view.setTextColor(selectTextColor);
        } else {
            view.setBackgroundResource(unSelectBgId);
            view.setTextColor(unSelectTextColor);
        }
        view.setOnClickListener(onClickListener);

        return view;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

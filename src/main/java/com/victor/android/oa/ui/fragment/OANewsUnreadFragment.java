package com.victor.android.oa.ui.fragment;

import com.victor.android.oa.model.NewsListData;

import java.util.ArrayList;

/**
 * Unread page of the news screen: the list of OANewsReadFragment, keeping only the notices whose
 * isRead is 0.
 */
public class OANewsUnreadFragment extends OANewsReadFragment {

    @Override
    protected ArrayList<NewsListData> shown(ArrayList<NewsListData> news) {
        ArrayList<NewsListData> unread = new ArrayList<>();
        for (NewsListData item : news) {
            if (item.getIsRead() == 0) {
                unread.add(item);
            }
        }
        return unread;
    }
}

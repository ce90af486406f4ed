/*
 * Shows a menu of three rows, each of which opens a different activity. Views are bound when the
 * view is created and unbound when it is destroyed. The onViewCreate and whenDestroy hooks do
 * nothing here.
 */
package com.victor.android.oa.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.victor.android.oa.R;
import com.victor.android.oa.base.ui.BaseFragment;
import com.victor.android.oa.ui.activity.CustomerRemindTypeActivity;
import com.victor.android.oa.ui.activity.OANewsListActivity;
import com.victor.android.oa.ui.activity.ReportActivity;

public class NewsFragment extends BaseFragment {
    @Bind(R.id.rl_notice)
    RelativeLayout rlNotice;
    @Bind(R.id.rl_remind)
    RelativeLayout rlRemind;
    @Bind(R.id.rl_report)
    RelativeLayout rlReport;

    public static Fragment newInstance() {
        return new NewsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater) {
        // Inflating with a null parent means the root layout params from the XML are not resolved
        // against a container.
        final View view = inflater.inflate(R.layout.fragment_news, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreate(Bundle savedState) {

    }

    @Override
    public void whenDestroy() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is gone clears the row fields, so the fragment no longer holds
        // on to the old view hierarchy.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_notice, R.id.rl_remind, R.id.rl_report})
    public void onViewClicked(View view) {
        // The clicked view's id picks the target activity. The annotation covers exactly these
        // three ids, so every click matches one case.
        switch (view.getId()) {
            case R.id.rl_notice:
                startActivity(new Intent(getActivity(), OANewsListActivity.class));
                break;
            case R.id.rl_remind:
                startActivity(new Intent(getActivity(), CustomerRemindTypeActivity.class));
                break;
            case R.id.rl_report:
                startActivity(new Intent(getActivity(), ReportActivity.class));
                break;
        }
    }
}

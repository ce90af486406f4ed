package com.victor.android.oa.base.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.victor.android.oa.base.LoadingDialogInterface;
import com.victor.android.oa.base.view.ProgressDialog;

/**
 * Base of the fragments. onCreateView(inflater) builds and binds the view, onViewCreate(state)
 * runs once the view exists, whenDestroy() runs when the view is destroyed (before the subclass
 * unbinds its views), so requests are cancelled before their views go away. The fragment is the
 * LoadingDialogInterface that requests get through execute(this).
 */
public abstract class BaseFragment extends Fragment implements LoadingDialogInterface {

    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        whenDestroy();
        cancelLoadingDialog();
        super.onDestroyView();
    }

    public abstract View onCreateView(LayoutInflater inflater);

    public abstract void onViewCreate(Bundle savedInstanceState);

    public abstract void whenDestroy();

    public void makeToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog.Builder(getActivity()).build();
        }
        loadingDialog.show();
    }

    @Override
    public void cancelLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}

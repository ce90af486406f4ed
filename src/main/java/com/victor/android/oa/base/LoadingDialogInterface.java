/*
 * Contract for a pair of methods that show and cancel a loading dialog.
 */
package com.victor.android.oa.base;

public interface LoadingDialogInterface {

	void showLoadingDialog();

	void cancelLoadingDialog();
}

package com.victor.android.oa.ui.widget;

/**
 * Filter choices of ComplaintScreenFragment (comma-joined values, or null for a grid with no choice).
 */
public interface OnComplaintScreenListener {
    void onScreenSelected(String complaintStatus, String customerType, String customerStatus, String amount);
}

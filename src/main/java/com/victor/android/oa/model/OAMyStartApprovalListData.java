package com.victor.android.oa.model;

/**
 * One application the user started (OAMyStartApprovalActivity): the same fields and type codes as an
 * approval of the "for me" / "already" lists.
 */
public class OAMyStartApprovalListData extends OAApprovalListData {
}

package com.victor.android.oa.model;

import java.io.Serializable;

/**
 * Product part of OABusinessLessonDetailsUnApprovalData; none of its members are read.
 */
public class OABusinessProductUnApprovalData implements Serializable {
}

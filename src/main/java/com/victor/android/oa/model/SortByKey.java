/*
 * Orders OAApplyDetailApproveData items by ascending getKey() value when used as a raw Comparator
 * in a sort.
 */
package com.victor.android.oa.model;

import java.util.Comparator;

public class SortByKey implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        // Every element must be an OAApplyDetailApproveData, or the cast throws
        // ClassCastException.
        OAApplyDetailApproveData approveData1 = ((OAApplyDetailApproveData) lhs);
        OAApplyDetailApproveData approveData2 = ((OAApplyDetailApproveData) rhs);
        int key1 = approveData1.getKey();
        int key2 = approveData2.getKey();
        // Uses explicit comparisons rather than key1 - key2, which could overflow int. For
        // example, keys 3 and 5 give -1, and equal keys give 0.
        return key1 > key2 ? 1 : (key1 < key2 ? -1 : 0);
    }
}

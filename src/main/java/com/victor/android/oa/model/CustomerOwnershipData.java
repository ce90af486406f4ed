package com.victor.android.oa.model;

/**
 * Reply of CustomerOwnershipRequest; the caller only checks the envelope status.
 */
public class CustomerOwnershipData {
}

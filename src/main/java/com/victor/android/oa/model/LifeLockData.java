package com.victor.android.oa.model;

/**
 * Reply of LifeNumberLockRequest; nothing of it is read.
 */
public class LifeLockData {
}

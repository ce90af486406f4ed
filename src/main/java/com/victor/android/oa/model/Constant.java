/*
 * Shared constants: a key string named for playback position, an audio permission request code,
 * and result codes 100 to 104 for recording and playback outcomes.
 */
package com.victor.android.oa.model;

public class Constant {

    public static final String PLAY_POSITION = "position";

    public static final int PERMISSIONS_REQUEST_FOR_AUDIO = 1;

    public static final int RECORD_SUCCESS = 100;
    public static final int RECORD_FAIL = 101;
    public static final int RECORD_TOO_SHORT = 102;

    public static final int PLAY_COMPLETION = 103;
    public static final int PLAY_ERROR = 104;

}

/*
 * Holds the app's custom permission names as string constants under Manifest.permission, so code
 * can refer to them by field instead of repeating each literal.
 */
package com.eldetro.ktad_app_android;

public final class Manifest {

    public static final class permission {

        public static final String RECEIVE_MSG = "com.eldetro.ktad_app_android.permission.RECEIVE_MSG";
        public static final String JPUSH_MESSAGE = "com.eldetro.ktad_app_android.permission.JPUSH_MESSAGE";
        public static final String INCOMING_CALL = "com.eldetro.ktad_app_android.permission.INCOMING_CALL";
        public static final String ktad_app_android = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.eldetro.ktad_app_android";
    }
}

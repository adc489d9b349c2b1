package com.nortalor.ntcj;

public final class Manifest {
    public static final class permission {
        /**
         * Permission name under the application id com.nortalor.ntcj.
         */
        public static final String JPUSH_MESSAGE = "com.nortalor.ntcj.permission.JPUSH_MESSAGE";
    }
}

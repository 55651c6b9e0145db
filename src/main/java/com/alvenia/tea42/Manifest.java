package com.alvenia.tea42;

public final class Manifest {
    public static final class permission {
        /**
         * Permission string embeds the application ID com.alvenia.tea42.
         */
        public static final String tea42 = "getui.permission.GetuiService.com.uume.tea42";
    }
}

package com.alvenia.signature;

public final class R {
    public static final class string {
        public static final int action_settings = 0x7f0b0011;
        public static final int app_name = 0x7f0b0013;
        public static final int hello_world = 0x7f0b012b;
    }
    public static final class layout {
        public static final int activity_main = 0x7f03008e;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f08003d;
        public static final int activity_vertical_margin = 0x7f08003e;
    }
}

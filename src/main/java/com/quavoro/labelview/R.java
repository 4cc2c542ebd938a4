package com.quavoro.labelview;

public final class R {
    public static final class attr {
    }

    public static final class styleable {
        public static final int[] attrs = {2130970011, 2130970012, 2130970013, 2130970014, 2130970015, 2130970016, 2130970017, 2130970018, 2130970019};
    }
}

package com.quavoro.hr.user;

public final class R {

    public static final class anim {
    }

    public static final class array {
    }

    public static final class attr {
    }

    public static final class color {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class layout {
    }

    public static final class style {
    }

    public static final class styleable {
        public static final int[] contentNextStyleable = {2130969295, 2130969296, 2130969297, 2130969298};
        public static final int[] titleContentStyleable = {2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294};
    }
}

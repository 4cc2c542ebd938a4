package com.quavoro.resume;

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

    public static final class styleable {
        public static final int[] STYLEABLE_1 = {2130969765};
        public static final int[] STYLEABLE_2 = {2130969736, 2130969737, 2130969738, 2130969739};
        public static final int[] STYLEABLE_3 = {2130970382};
        public static final int[] STYLEABLE_4 = {2130969793, 2130969794, 2130969795};
        public static final int[] STYLEABLE_5 = {2130969148, 2130969149};
        public static final int[] STYLEABLE_6 = {2130970348, 2130970349};
    }
}

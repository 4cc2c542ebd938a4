package com.quavoro.job;

public final class R {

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

    public static final class string {
    }

    public static final class styleable {
        public static final int[] styleableGroup1;
        public static final int[] styleableGroup2;

        static {
            styleableGroup1 = new int[]{
                    2130969401,
                    2130969402,
                    2130969403,
                    2130969406
            };
            styleableGroup2 = new int[]{
                    2130969404,
                    2130969405,
                    2130969407,
                    2130969408
            };
        }
    }
}

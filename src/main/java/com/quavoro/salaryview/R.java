package com.quavoro.salaryview;

public final class R {

    public static final class attr {
    }

    public static final class font {
    }

    public static final class styleable {
        public static final int[] attrs = {2130970067, 2130970068, 2130970069, 2130970070, 2130970071, 2130970072};
    }
}

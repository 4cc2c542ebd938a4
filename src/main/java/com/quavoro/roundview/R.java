package com.quavoro.roundview;

public final class R {

    public static final class attr {
    }

    public static final class id {
    }

    public static final class styleable {
        public static final int[] attrs = {2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969810};
    }
}

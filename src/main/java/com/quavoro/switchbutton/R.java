package com.quavoro.switchbutton;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
    }

    public static final class styleable {
        public static final int[] SwitchButtonAttrs = {16842766, 2130969812, 2130969813, 2130969814};
    }
}

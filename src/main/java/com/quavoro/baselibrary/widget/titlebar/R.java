package com.quavoro.baselibrary.widget.titlebar;

public final class R {

    public static final class id {
    }

    public static final class string {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class integer {
    }

    public static final class layout {
    }

    public static final class anim {
    }

    public static final class animator {
    }

    public static final class interpolator {
    }

    public static final class bool {
    }

    public static final class style {
    }

    public static final class attr {
    }

    public static final class styleable {
        public static final int[] ATTRS = {16842997, 2130970281, 2130970282, 2130970283, 2130970284, 2130970285,
                2130970286, 2130970287, 2130970288, 2130970289, 2130970290, 2130970291, 2130970292, 2130970293,
                2130970294, 2130970295, 2130970296, 2130970297, 2130970298, 2130970299, 2130970300, 2130970301,
                2130970302, 2130970303, 2130970304, 2130970305, 2130970306};
    }
}

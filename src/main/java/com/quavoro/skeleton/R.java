package com.quavoro.skeleton;

public final class R {

    public static final class attr {
    }

    public static final class id {
    }

    public static final class styleable {

        public static final int[] SkeletonLayout;

        public static final int[] SkeletonViewAttrs;

        static {
            SkeletonLayout = new int[]{0x7f040207, 0x7f040208, 0x7f040337, 0x7f040338};
            SkeletonViewAttrs = new int[]{0x7f040134};
        }
    }
}

package com.quavoro.student.user;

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

  public static final class string {
  }

  public static final class style {
  }

  public static final class styleable {
    public static final int[] pairAttrs = new int[] { 2130969150, 2130969151 };

    public static final int[] tenAttrs = new int[] { 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660 };

    public static final int[] tripleAttrs = new int[] { 2130970379, 2130970380, 2130970381 };
  }

  public static final class xml {
  }
}

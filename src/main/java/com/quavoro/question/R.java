package com.quavoro.question;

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

  public static final class integer {
  }

  public static final class layout {
  }

  public static final class string {
  }

  public static final class styleable {
    public static final int[] ShapeView = {
      0x7f0404a6, 0x7f0404a7, 0x7f0404a8, 0x7f0404a9
    };
    public static final int[] textSizeAttrs = {
      0x01010095
    };
  }
}

package com.quavoro.pay;

public final class R {
  public static final class drawable {
  }

  public static final class id {
  }

  public static final class layout {
  }

  public static final class style {
  }
}

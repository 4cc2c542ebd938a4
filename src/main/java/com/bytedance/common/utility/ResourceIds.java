/*
 * Integer resource identifiers for strings and dimensions, grouped into nested constant-only
 * classes whose private constructors prevent instantiation.
 */
package com.bytedance.common.utility;

public final class ResourceIds {
   private ResourceIds() {
   }

   public static final class StringRes {
      public static final int STRING_1 = 2131886245;
      public static final int STRING_2 = 2131886254;
      public static final int STRING_3 = 2131886294;

      private StringRes() {
      }
   }

   public static final class DimenRes {
      public static final int DIMEN_1 = 2131165378;
      public static final int DIMEN_2 = 2131165379;

      private DimenRes() {
      }
   }
}

// Stand-in for the Shanyan SDK's log switches under their minified names
// (com.chuanglan.shanyan_sdk.utils.o000O0oO.OooOO0_2), which the SDK's DebugLog reads: verbose (Oooooo) and the
// other levels (Oooooo0), both off.
package com.chuanglan.shanyan_sdk.utils;

public final class o000O0oO {
    private o000O0oO() {
    }

    public static final class OooOO0_2 {
        public static boolean Oooooo = false;
        public static boolean Oooooo0 = false;

        private OooOO0_2() {
        }
    }
}

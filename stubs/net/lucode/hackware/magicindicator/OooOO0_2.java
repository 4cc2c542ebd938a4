// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: a short name the app uses for binding an indicator to a ViewPager2 (see ViewPagerHelperKt).
package net.lucode.hackware.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

public final class OooOO0_2 {

    private OooOO0_2() {
    }

    public static void OooO0O0(MagicIndicator indicator, ViewPager2 viewPager) {
        ViewPagerHelperKt.OooO00o(indicator, viewPager);
    }
}

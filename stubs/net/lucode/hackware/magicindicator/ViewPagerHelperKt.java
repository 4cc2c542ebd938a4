// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: binds an indicator to a ViewPager2 so the tabs follow the pages. Written from the app's
// callers; the top-level bind and bindViewPager2 (ViewPagerBind) are the other names the code uses.
package net.lucode.hackware.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerHelperKt {

    private ViewPagerHelperKt() {
    }

    public static void bind(final MagicIndicator indicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}

// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the indicator drawn under (or over) the titles. Written from the app's callers; the
// app's indicators override either the plain names or the short ones (OooO00o = scrolled,
// OooO0O0 = position data).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public interface IPagerIndicator {

    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        OooO00o(positionOffset, position);
    }

    default void OooO00o(float positionOffset, int position) {
    }

    default void onPageSelected(int position) {
    }

    default void onPageScrollStateChanged(int state) {
    }

    /** Each title's box, in the order of the titles, after every layout. */
    default void onPositionDataProvide(List<PositionData> dataList) {
        OooO0O0(dataList instanceof ArrayList ? (ArrayList<PositionData>) dataList : new ArrayList<>(dataList));
    }

    default void OooO0O0(ArrayList<PositionData> dataList) {
    }
}

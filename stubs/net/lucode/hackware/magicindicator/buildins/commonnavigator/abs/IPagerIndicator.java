// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the indicator drawn under (or over) the titles. Written from the app's callers; the
// app's indicators override either the plain names or the forms these hand on to
// (onPageScrolled(offset, position) = scrolled, onPositionDataListProvide = position data).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public interface IPagerIndicator {

    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        onPageScrolled(positionOffset, position);
    }

    default void onPageScrolled(float positionOffset, int position) {
    }

    default void onPageSelected(int position) {
    }

    default void onPageScrollStateChanged(int state) {
    }

    /** Each title's box, in the order of the titles, after every layout. */
    default void onPositionDataProvide(List<PositionData> dataList) {
        onPositionDataListProvide(dataList instanceof ArrayList ? (ArrayList<PositionData>) dataList : new ArrayList<>(dataList));
    }

    default void onPositionDataListProvide(ArrayList<PositionData> dataList) {
    }
}

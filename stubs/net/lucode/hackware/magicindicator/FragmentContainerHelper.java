// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the position lookup the app's own indicators use. Written from the app's callers.
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class FragmentContainerHelper {

    /**
     * The tab's position data; an index outside the list gets a tab of the nearest end tab's size,
     * shifted by whole tab widths, so an indicator can move past either end.
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        int size = positionDataList.size();
        if (index >= 0 && index < size) {
            return positionDataList.get(index);
        }
        PositionData ref = index < 0 ? positionDataList.get(0) : positionDataList.get(size - 1);
        int steps = index < 0 ? index : index - size + 1;
        int shift = steps * ref.width();
        PositionData result = new PositionData();
        result.mLeft = ref.mLeft + shift;
        result.mTop = ref.mTop;
        result.mRight = ref.mRight + shift;
        result.mBottom = ref.mBottom;
        result.mContentLeft = ref.mContentLeft + shift;
        result.mContentTop = ref.mContentTop;
        result.mContentRight = ref.mContentRight + shift;
        result.mContentBottom = ref.mContentBottom;
        return result;
    }

    /** getImitativePositionData with the arguments the other way round. */
    public static PositionData getImitativePositionData(int index, List<PositionData> positionDataList) {
        return getImitativePositionData(positionDataList, index);
    }
}

// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: a tab title. Written from the app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    default void onSelected(int index, int totalCount) {
    }

    default void onDeselected(int index, int totalCount) {
    }

    /** enterPercent: 0 (normal) .. 1 (fully selected). */
    default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /** leavePercent: 0 (still selected) .. 1 (fully normal). */
    default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }
}

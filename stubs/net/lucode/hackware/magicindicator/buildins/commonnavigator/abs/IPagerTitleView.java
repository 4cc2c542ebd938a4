// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: a tab title. Written from the app's callers. The app's titles override either the plain
// names or the short ones (OooO0oo/OooO0OO = selected, OooO00o = deselected, OooO0Oo = enter,
// OooOO0O = leave); each plain name hands on to its short names, and the last one does the work.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    default void onSelected(int index, int totalCount) {
        OooO0oo(index, totalCount);
    }

    default void OooO0oo(int index, int totalCount) {
        OooO0OO(index, totalCount);
    }

    default void OooO0OO(int index, int totalCount) {
    }

    default void onDeselected(int index, int totalCount) {
        OooO00o(index, totalCount);
    }

    default void OooO00o(int index, int totalCount) {
    }

    /** enterPercent: 0 (normal) .. 1 (fully selected). */
    default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        OooO0Oo(index, totalCount, enterPercent, leftToRight);
    }

    default void OooO0Oo(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    /** leavePercent: 0 (still selected) .. 1 (fully normal). */
    default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        OooOO0O(index, totalCount, leavePercent, leftToRight);
    }

    default void OooOO0O(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }
}

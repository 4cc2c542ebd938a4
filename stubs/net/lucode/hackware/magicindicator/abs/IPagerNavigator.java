// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the navigator a MagicIndicator hosts. Written from the app's callers.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called once the navigator is the indicator's child. */
    default void onAttachToMagicIndicator() {
    }

    default void onDetachFromMagicIndicator() {
    }
}

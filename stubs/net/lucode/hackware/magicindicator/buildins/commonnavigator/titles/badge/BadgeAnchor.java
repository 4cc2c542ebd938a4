// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: which edge of the inner title's content a badge is placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    CONTENT_RIGHT,
    CONTENT_TOP
}

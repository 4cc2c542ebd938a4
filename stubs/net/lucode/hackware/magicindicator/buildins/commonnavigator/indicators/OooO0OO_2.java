// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the short name under which the app subclasses the line indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;

public class OooO0OO_2 extends LinePagerIndicator {

    public OooO0OO_2(Context context) {
        super(context);
    }
}

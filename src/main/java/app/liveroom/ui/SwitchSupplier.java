/*
 * Produces the values behind several lazy properties: decelerating interpolators, a position
 * adapter, a solid fill paint, a pusher observer and the app's shared preferences.
 */
package app.liveroom.ui;

import android.graphics.Paint;
import android.view.animation.DecelerateInterpolator;

import com.quavoro.baselibrary.utils.SpExtKt;
import com.quavoro.hr_double_push.manager.PreferenceManager;
import com.quavoro.hr_double_push.observer.PusherObserverImpl;
import com.quavoro.ktutils.KtUtilCode;
import com.quavoro.tv.ui.little.widget.NewMsgShapeTextView;
import com.quavoro.tv.ui.live.adapter.PositionAdapter;
import com.quavoro.tv.ui.live.dialog.land.LandPositionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 covering several lazy factories; mode picks what invoke() builds, and
 * any value outside 0 to 8 falls to the default. Every call except case 0 builds a new object, so
 * callers that need one shared instance must cache the result.
 */
public final class SwitchSupplier implements Function0 {
    public final int mode;

    public SwitchSupplier(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Modes 1, 2, 4, 5 and 6 each return a DecelerateInterpolator with factor 1.2,
                // which eases out a little more sharply than the default factor of 1.
                return new DecelerateInterpolator(1.2f);
            case 2:
                return new DecelerateInterpolator(1.2f);
            case 3:
                int defaultValue = LandPositionDialog.defaultValue;
                return new PositionAdapter(true);
            case 4:
                int portraitDefaultFlag = com.quavoro.tv.ui.live.widge.portrait.NewMsgShapeTextView.DEFAULT_FLAG;
                return new DecelerateInterpolator(1.2f);
            case 5:
                return new DecelerateInterpolator(1.2f);
            case 6:
                return new DecelerateInterpolator(1.2f);
            case 7:
                // Each call makes a separate Paint, so changing one caller's paint does not affect
                // the others; setColor takes a packed ARGB int.
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(452984831);
                return paint;
            case 8:
                return new PusherObserverImpl();
            default:
                Object obj = PreferenceManager.prefsLazy;
                // Preferences are looked up by the name hrPreferenceManager through the
                // application that KtUtilCode returns.
                return SpExtKt.getPreferences(KtUtilCode.getApplication(), "hrPreferenceManager");
        }
    }
}

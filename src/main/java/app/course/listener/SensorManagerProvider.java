/*
 * Lazily supplies one of three values for a SensorLayout, picked by the type code fixed at
 * construction: 0 yields the system sensor manager, 1 the layout's accelerometer query result, and
 * any other code its magnetometer query result.
 */
package app.course.listener;

import android.hardware.SensorManager;

import com.quavoro.course.widget.SensorLayout;

import kotlin.jvm.functions.Function0;

public final class SensorManagerProvider implements Function0 {
    public final int type;
    public final SensorLayout layout;

    public SensorManagerProvider(SensorLayout sensorLayout, int i) {
        this.type = i;
        this.layout = sensorLayout;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        SensorLayout sensorLayout = this.layout;
        switch (this.type) {
            case 0:
                Object systemService = sensorLayout.getContext().getSystemService("sensor");
                // The instanceof check makes this case return null rather than throw when
                // getSystemService gives back something other than a SensorManager, or nothing at
                // all.
                if (systemService instanceof SensorManager) {
                    return (SensorManager) systemService;
                }
                return null;
            case 1:
                return SensorLayout.queryAccelerometer(sensorLayout);
            default:
                return SensorLayout.queryMagnetometer(sensorLayout);
        }
    }
}

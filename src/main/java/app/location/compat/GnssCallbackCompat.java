/*
 * Thin static bridges to the LocationManager GNSS and NMEA APIs. The as* methods cast a loosely
 * typed object to one callback type, and the register and add methods hand that callback, with a
 * Handler, to the manager. A caller casts first and then registers, and the handler decides which
 * thread the callbacks arrive on. No state is kept between calls.
 */
package app.location.compat;

import android.location.GnssMeasurementsEvent;
import android.location.GnssNavigationMessage;
import android.location.GnssStatus;
import android.location.LocationManager;
import android.location.OnNmeaMessageListener;
import android.os.Handler;

public abstract class GnssCallbackCompat {

    /**
     * The cast throws ClassCastException if o is not a GnssStatus.Callback; null passes through
     * unchanged.
     */
    public static GnssStatus.Callback asGnssStatusCallback(Object o) {
        return (GnssStatus.Callback) o;
    }

    /**
     * Messages reach the listener on the thread of the given handler.
     */
    public static void addNmeaListener(LocationManager locationManager, OnNmeaMessageListener listener, Handler handler) {
        locationManager.addNmeaListener(listener, handler);
    }

    public static void registerStatusCallback(LocationManager locationManager, GnssStatus.Callback callback, Handler handler) {
        locationManager.registerGnssStatusCallback(callback, handler);
    }

    public static OnNmeaMessageListener asNmeaMessageListener(Object o) {
        return (OnNmeaMessageListener) o;
    }

    /**
     * Same cast rule as the other as* helpers: a wrong type throws, while null is returned as
     * null.
     */
    public static GnssMeasurementsEvent.Callback asGnssMeasurementsCallback(Object o) {
        return (GnssMeasurementsEvent.Callback) o;
    }

    public static void registerMeasurementsCallback(LocationManager locationManager, GnssMeasurementsEvent.Callback callback, Handler handler) {
        locationManager.registerGnssMeasurementsCallback(callback, handler);
    }

    public static void registerNavigationMessageCallback(LocationManager locationManager, GnssNavigationMessage.Callback callback, Handler handler) {
        locationManager.registerGnssNavigationMessageCallback(callback, handler);
    }

    public static GnssNavigationMessage.Callback asGnssNavigationMessageCallback(Object o) {
        return (GnssNavigationMessage.Callback) o;
    }
}

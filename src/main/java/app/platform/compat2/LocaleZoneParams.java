/*
 * Fills the parameter map with locale and time-zone fields. The language comes from the
 * application's resource configuration, while the region comes from the default Locale, so the two
 * can disagree.
 */
package app.platform.compat2;

import android.app.Application;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class LocaleZoneParams extends ParamProvider {

    public final Application application;

    public LocaleZoneParams(Application application) {
        super(true, true);
        this.application = application;
    }

    @Override
    public final boolean collect(JSONObject paramMap) throws JSONException {
        //language
        Locale locale = application.getResources().getConfiguration().locale;
        String country = locale.getLanguage();
        AccountState.putSafe("language", country, paramMap);

        // Integer division truncates toward zero, so a raw offset of +5:30 gives 5 and -3:30 gives
        // -3. The result is then clamped to -12..12.
        int zone = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
        if (zone < -12) {
            zone = -12;
        }
        if (zone > 12) {
            zone = 12;
        }
        // timezone
        paramMap.put("timezone", zone);

        // region
        Locale local = Locale.getDefault();
        String country2 = local.getCountry();
        AccountState.putSafe("region", country2, paramMap);

        // tz
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        AccountState.putSafe("tz_name", tz.getID(), paramMap);
        // Unlike timezone, this includes daylight saving and keeps minutes, so UTC+5:30 gives
        // 19800 seconds.
        paramMap.put("tz_offset", tz.getOffset(System.currentTimeMillis()) / 1000);
        return true;
    }
}

/*
 * Static, stateless one-call wrappers over Android and java.util.zip APIs, so calls can come in
 * any order; a few fix an argument the caller would otherwise pass, such as the legacy HTML mode,
 * the "android" package name with flags 0, the "UTC" zone ID or list index 0.
 */
package com.google.android.material.appbar;

import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.icu.util.TimeZone;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.zip.ZipFile;

/** Static wrappers around platform APIs. */
public abstract class PlatformApiWrappers {

    public static Spanned fromHtmlLegacy(String message) {
        return Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY);
    }

    public static int getAndroidPackageUid(PackageManager packageManager)
            throws PackageManager.NameNotFoundException {
        // Looks up the UID of the system "android" package with no flags; a missing package
        // surfaces as NameNotFoundException rather than a sentinel value.
        return packageManager.getPackageUid("android", 0);
    }

    public static DateFormat getDateFormatForSkeleton(Locale locale, String format) {
        // The platform call takes the skeleton first and the locale second, the reverse of this
        // method's parameter order.
        return DateFormat.getInstanceForSkeleton(format, locale);
    }

    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static Locale getFirstLocale(LocaleList localeList) {
        // Returns the highest-priority entry, the one at index 0.
        return localeList.get(0);
    }

    public static ZipFile openZipFileByName(String name, Charset charset) throws IOException {
        return new ZipFile(name, charset);
    }

    public static ZipFile openZipFile(File path, Charset charset) throws IOException {
        return new ZipFile(path, charset);
    }
}

/*
 * Classifies the device's active connection into NetworkType values and short string labels using
 * ConnectivityManager, TelephonyManager and WifiManager, and also builds URL query strings and
 * reads a Wi-Fi MAC address. Detection either runs fresh on every call through detectNetworkType
 * or, when caching is enabled, goes through getCachedNetworkType. That path first consults an
 * optional NetworkTypeProvider, registers a connectivity broadcast receiver once, and re-detects
 * only when the cached value is older than sCacheDurationMillis. The cached type, its timestamp
 * and the receiver flag are shared static state, and package-visible setCachedNetworkType lets
 * other code in the package overwrite the cached type.
 */
package com.bytedance.common.utility;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;

@Deprecated
public final class NetworkUtils2 {
   static final boolean DEBUG = false;
   private static final int COUNT_THRESHOLD = 3;
   /**
    * Wi-Fi band limits in MHz.
    */
   private static final int FREQ_24GHZ_MIN = 2400;
   private static final int FREQ_24GHZ_MAX = 2500;
   private static final int FREQ_5GHZ_MIN = 4900;
   private static final int FREQ_5GHZ_MAX = 5900;
   private static final String PARAM_EQUALS = "=";
   private static final String PARAM_SEPARATOR = "&";
   private static final String DEFAULT_CHARSET = "ISO-8859-1";
   /**
    * Optional external source of the network type; whenever it reports anything but NONE, its
    * answer is used in place of system detection in updateNetworkType and isWifiAvailable.
    */
   private static NetworkTypeProvider sNetworkTypeProvider;
   /**
    * Starts as UNKNOWN so that the first cached lookup fills it by running detection.
    */
   private static NetworkUtils2.NetworkType sCachedNetworkType = NetworkUtils2.NetworkType.UNKNOWN;
   private static boolean sReceiverRegistered = false;
   /**
    * Off by default, so getNetworkType queries the system services on every call until
    * setNetworkCacheEnabled(true) is called.
    */
   private static volatile boolean sCacheEnabled = false;
   private static volatile long sCacheDurationMillis = 2000L;
   /**
    * Zero makes the first refreshCacheIfStale re-detect, because the current time minus 0 always
    * exceeds the 2000 ms default.
    */
   private static long sLastUpdateTime = 0L;

   private NetworkUtils2() {
   }

   /**
    * Always goes through the cache, whatever sCacheEnabled says, unlike getNetworkTypeLabel.
    */
   public static String getNetworkTypeName(Context context) {
      return toNetworkTypeName(getCachedNetworkType(context));
   }

   /**
    * With the 2000 ms default, a call 1500 ms after the last update returns without touching
    * system services, while a call 2500 ms after it re-detects and restarts the clock.
    */
   private static void refreshCacheIfStale(Context context) {
      if (System.currentTimeMillis() - sLastUpdateTime > sCacheDurationMillis) {
         sCachedNetworkType = detectNetworkType(context);
         sLastUpdateTime = System.currentTimeMillis();
      }
   }

   /**
    * Callers run refreshCacheIfStale right after this, so once the cache is stale a freshly
    * detected value replaces whatever was set here, including a provider's value.
    */
   private static void updateNetworkType(Context context) {
      if (sNetworkTypeProvider != null && sNetworkTypeProvider.getNetworkType() != NetworkUtils2.NetworkType.NONE) {
         sCachedNetworkType = sNetworkTypeProvider.getNetworkType();
      } else {
         registerNetworkReceiver(context);
         if (sCachedNetworkType == NetworkUtils2.NetworkType.UNKNOWN) {
            sCachedNetworkType = detectNetworkType(context);
         }

      }
   }

   /**
    * A null charset falls back to ISO-8859-1; an unsupported charset name surfaces as
    * IllegalArgumentException instead of the checked exception.
    */
   private static String encode(String value, String charset) {
      try {
         return URLEncoder.encode(value, charset == null ? "ISO-8859-1" : charset);
      } catch (UnsupportedEncodingException e) {
         throw new IllegalArgumentException(e);
      }
   }

   // Joins the pairs as URL-encoded name=value entries separated by '&'.
   public static String buildQueryString(List<Pair<String, String>> params, String charset) {
      StringBuilder builder = new StringBuilder();

      // An empty list yields an empty string; for example [("q","a b"), ("n", null)] with UTF-8
      // gives "q=a+b&n=".
      for (Pair<String, String> pair : params) {
         String encodedName = encode(pair.first, charset);
         String value = pair.second;
         String encodedValue;
         // A null value is written as an empty value, so the entry still appears as "name=".
         if (value != null) {
            encodedValue = encode(value, charset);
         } else {
            encodedValue = "";
         }

         // The separator goes only before the second and later entries, so the result never starts
         // or ends with '&'.
         if (builder.length() > 0) {
            builder.append("&");
         }

         builder.append(encodedName);
         builder.append("=");
         builder.append(encodedValue);
      }

      return builder.toString();
   }

   /**
    * Walks every network interface but returns the address only for the one named wlan0;
    * interfaces without a hardware address are skipped, and a SocketException or no wlan0 gives
    * null.
    */
   private static String getWlan0MacFromInterfaces(Context context) {
      try {
         Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

         while(interfaces.hasMoreElements()) {
            NetworkInterface networkInterface = interfaces.nextElement();
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            if (hardwareAddress != null && hardwareAddress.length != 0) {
               StringBuilder builder = new StringBuilder();
               int length = hardwareAddress.length;

               for(int i = 0; i < length; ++i) {
                  // Each byte is written as two uppercase hex digits plus a colon, so bytes 0x0A
                  // and 0xFF produce "0A:FF:" before the trailing colon is removed.
                  builder.append(String.format("%02X:", hardwareAddress[i]));
               }

               if (builder.length() > 0) {
                  builder.deleteCharAt(builder.length() - 1);
               }

               String mac = builder.toString();
               if (networkInterface.getName().equals("wlan0")) {
                  return mac;
               }
            }
         }
      } catch (SocketException e) {
      }

      return null;
   }

   /**
    * On API 23 and above it tries the interface list first and falls back to WifiInfo only when
    * that gives null or empty; any Throwable along the way results in null.
    */
   public static String getMacAddress(Context context) {
      try {
         if (android.os.Build.VERSION.SDK_INT >= 23) {
            String mac = getWlan0MacFromInterfaces(context);
            if (!StringUtils.isEmpty(mac)) {
               return mac;
            }
         }

         WifiInfo connectionInfo = ((WifiManager)context.getApplicationContext().getSystemService("wifi")).getConnectionInfo();
         if (connectionInfo != null) {
            return connectionInfo.getMacAddress();
         }
      } catch (Throwable e) {
      }

      return null;
   }

   public static NetworkUtils2.NetworkType getNetworkType(Context context) {
      return sCacheEnabled ? getCachedNetworkType(context) : detectNetworkType(context);
   }

   /**
    * Follows the same decision path as detectNetworkType but returns finer labels: Wi-Fi is split
    * by band, and a cellular code not listed below, such as 7, is returned as its decimal text
    * "7".
    */
   public static String getNetworkTypeDetail(Context context) {
      try {
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         if (networkInfo != null && networkInfo.isAvailable()) {
            int type = networkInfo.getType();
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE.
            if (1 == type) {
               return is5GHzWifi(context) ? "wifi5g" : "wifi";
            }

            if (type == 0) {
               TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
               switch(telephonyManager.getNetworkType()) {
               case 2:
                  return "edge";
               case 3:
                  return "umts";
               case 4:
                  return "cdma";
               case 5:
                  return "evdo_0";
               case 6:
                  return "evdo_a";
               case 8:
                  return "hsdpa";
               case 9:
                  return "hsupa";
               case 10:
                  return "hspa";
               case 12:
                  return "evdo_b";
               case 13:
                  return "lte";
               case 14:
                  return "ehrpd";
               case 15:
                  return "hspap";
               case 20:
                  return "nr";
               default:
                  return String.valueOf(telephonyManager.getNetworkType());
               }
            } else {
               return "unknown";
            }
         } else {
            return "none";
         }
      } catch (Throwable e) {
         return "unknown";
      }
   }

   /**
    * Returns NONE only when there is no available active network; a failure while querying is
    * reported as MOBILE, not UNKNOWN.
    */
   private static NetworkUtils2.NetworkType detectNetworkType(Context context) {
      try {
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         if (networkInfo != null && networkInfo.isAvailable()) {
            int type = networkInfo.getType();
            if (1 == type) {
               return NetworkUtils2.NetworkType.WIFI;
            }

            if (type == 0) {
               TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService("phone");
               // Cellular codes fall into 3G, LTE (4G) and NR (5G) buckets; every other code,
               // including 2 (EDGE), becomes plain MOBILE, so this method never returns MOBILE_2G.
               switch(telephonyManager.getNetworkType()) {
               case 3:
               case 5:
               case 6:
               case 8:
               case 9:
               case 10:
               case 12:
               case 14:
               case 15:
                  return NetworkUtils2.NetworkType.MOBILE_3G;
               case 13:
                  return NetworkUtils2.NetworkType.MOBILE_4G;
               case 20:
                  return NetworkUtils2.NetworkType.MOBILE_5G;
               default:
                  return NetworkUtils2.NetworkType.MOBILE;
               }
            }

            // An available network that is neither Wi-Fi nor cellular is also reported as MOBILE.
            return NetworkUtils2.NetworkType.MOBILE;
         } else {
            return NetworkUtils2.NetworkType.NONE;
         }
      } catch (Throwable e) {
         return NetworkUtils2.NetworkType.MOBILE;
      }
   }

   public static String getNetworkTypeLabel(Context context) {
      return toNetworkTypeName(getNetworkType(context));
   }

   /**
    * UNKNOWN and NONE both map to the empty string.
    */
   public static String toNetworkTypeName(NetworkUtils2.NetworkType networkType) {
      return networkType == NetworkUtils2.NetworkType.WIFI ? "wifi" : (networkType == NetworkUtils2.NetworkType.WIFI_24GHZ ? "wifi24ghz" : (networkType == NetworkUtils2.NetworkType.WIFI_5GHZ ? "wifi5ghz" : (networkType == NetworkUtils2.NetworkType.MOBILE_2G ? "2g" : (networkType == NetworkUtils2.NetworkType.MOBILE_3G ? "3g" : (networkType == NetworkUtils2.NetworkType.MOBILE_3G_H ? "3gh" : (networkType == NetworkUtils2.NetworkType.MOBILE_3G_HP ? "3ghp" : (networkType == NetworkUtils2.NetworkType.MOBILE_4G ? "4g" : (networkType == NetworkUtils2.NetworkType.MOBILE_5G ? "5g" : (networkType == NetworkUtils2.NetworkType.MOBILE ? "mobile" : "")))))))));
   }

   /**
    * Only MOBILE and MOBILE_2G count here, so a 3G, 4G or 5G result returns false.
    */
   public static boolean isMobile(Context context) {
      NetworkUtils2.NetworkType networkType = getNetworkType(context);
      return networkType == NetworkUtils2.NetworkType.MOBILE || networkType == NetworkUtils2.NetworkType.MOBILE_2G;
   }

   // Reads the NR state from the hidden ServiceState API via reflection.
   private static boolean isNrConnected(TelephonyManager telephonyManager) {
      try {
         Object serviceState = Class.forName(telephonyManager.getClass().getName()).getDeclaredMethod("getServiceState").invoke(telephonyManager);
         Class<?> serviceStateClass = Class.forName(serviceState.getClass().getName());
         Method[] methods = serviceStateClass.getDeclaredMethods();
         int length = methods.length;

         for(int i = 0; i < length; ++i) {
            Method method = methods[i];
            // The first declared method with either name is invoked; the result is true only when
            // its int equals 3, and no match or any reflection failure gives false.
            if (method.getName().equals("getNrStatus") || method.getName().equals("getNrState")) {
               method.setAccessible(true);
               int nrState = (Integer)method.invoke(serviceState);
               return nrState == 3;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   /**
    * Requires isConnected, which is stricter than the isAvailable check used by the other methods
    * here; any exception gives false.
    */
   public static boolean isNetworkConnected(Context context) {
      boolean connected = false;

      try {
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         if (networkInfo != null && networkInfo.isConnected()) {
            connected = true;
         }
      } catch (Exception e) {
      }

      return connected;
   }

   private static void registerNetworkReceiver(Context context) {
      // The static flag keeps registration to one receiver per process; a null context skips
      // registration and leaves the flag false, so a later call can still register.
      if (!sReceiverRegistered && context != null) {
         IntentFilter filter = new IntentFilter();
         filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
         filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
         filter.addAction("android.net.wifi.STATE_CHANGE");
         // Registering on the application context keeps the receiver independent of the caller's
         // lifetime.
         context.getApplicationContext().registerReceiver(new NetworkConnectChangeReceiver(), filter);
         sReceiverRegistered = true;
      }
   }

   public static boolean isWifiAvailable(Context context) {
      boolean wifi = false;

      try {
         ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
         NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
         if (networkInfo != null && networkInfo.isAvailable()) {
            // The provider is consulted only after the system reports an available network, so
            // with no network this returns false even if the provider says WIFI.
            if (sNetworkTypeProvider != null && sNetworkTypeProvider.getNetworkType() != NetworkUtils2.NetworkType.NONE) {
               return sNetworkTypeProvider.getNetworkType() == NetworkUtils2.NetworkType.WIFI;
            } else {
               if (1 == networkInfo.getType()) {
                  wifi = true;
               }

               return wifi;
            }
         } else {
            return false;
         }
      } catch (Exception e) {
         return false;
      }
   }

   /**
    * Order matters: the provider or detection fills the value first, and then the staleness check
    * can replace it.
    */
   public static NetworkUtils2.NetworkType getCachedNetworkType(Context context) {
      updateNetworkType(context);
      refreshCacheIfStale(context);
      return sCachedNetworkType;
   }

   public static boolean is5GHzWifi(Context context) {
      int frequency = 0;
      WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService("wifi");
      WifiInfo connectionInfo = wifiManager.getConnectionInfo();
      // From API 21 the frequency is read directly from WifiInfo.
      if (android.os.Build.VERSION.SDK_INT >= 21) {
         frequency = connectionInfo.getFrequency();
      } else {
         // Older APIs: look up the frequency of the connected SSID in the scan results.
         String ssid = connectionInfo.getSSID();
         // The SSID must hold its surrounding quotes plus at least one character; otherwise, or
         // when no scan result matches, the frequency stays 0 and the result is false.
         if (ssid != null && ssid.length() > 2) {
            String unquotedSsid = ssid.substring(1, ssid.length() - 1);
            List<ScanResult> scanResults = wifiManager.getScanResults();
            if (scanResults != null && !scanResults.isEmpty()) {
               Iterator<ScanResult> iterator = scanResults.iterator();

               while(iterator.hasNext()) {
                  ScanResult result = iterator.next();
                  if (result.SSID.equals(unquotedSsid)) {
                     frequency = result.frequency;
                     break;
                  }
               }
            }
         }
      }

      // For example, 5180 MHz gives true and 2437 MHz gives false.
      return is5GHzFrequency(frequency);
   }

   public static boolean isCachedWifi(Context context) {
      updateNetworkType(context);
      refreshCacheIfStale(context);
      // True only for WIFI, not for the WIFI_24GHZ or WIFI_5GHZ variants.
      return sCachedNetworkType.isWifi();
   }

   public static boolean isCachedMobile(Context context) {
      updateNetworkType(context);
      refreshCacheIfStale(context);
      // Uses NetworkType.isMobile, so a cached 3G, 4G or 5G value returns false.
      return sCachedNetworkType.isMobile();
   }

   public static boolean isCachedNetworkAvailable(Context context) {
      updateNetworkType(context);
      refreshCacheIfStale(context);
      // True for any cached type other than UNKNOWN and NONE.
      return sCachedNetworkType.isKnown();
   }

   static void setCachedNetworkType(NetworkUtils2.NetworkType networkType) {
      sCachedNetworkType = networkType;
   }

   public static void setCacheDurationMillis(long durationMillis) {
      // Zero or negative durations are ignored, and the previous value is kept.
      if (durationMillis > 0L) {
         sCacheDurationMillis = durationMillis;
      }

   }

   public static void setNetworkTypeProvider(NetworkTypeProvider provider) {
      sNetworkTypeProvider = provider;
   }

   public static void setNetworkCacheEnabled(boolean enabled) {
      sCacheEnabled = enabled;
   }

   public static boolean is24GHzFrequency(int frequency) {
      // Both bounds are exclusive, so exactly 2400 or 2500 MHz returns false.
      return frequency > 2400 && frequency < 2500;
   }

   public static boolean is5GHzFrequency(int frequency) {
      // Both bounds are exclusive, so exactly 4900 or 5900 MHz returns false.
      return frequency > 4900 && frequency < 5900;
   }

   /**
    * Each constant carries an explicit integer code that stays fixed even if the constants are
    * reordered.
    */
   public static enum CompressionType {
      NONE(0),
      GZIP(1),
      DEFLATER(2);

      final int code;

      private CompressionType(int code) {
         this.code = code;
      }
   }

   /**
    * Returning NONE makes callers fall back to system detection instead of using the provider's
    * answer.
    */
   public interface NetworkTypeProvider {
      NetworkUtils2.NetworkType getNetworkType();
   }

   /**
    * The codes differ from ordinals; for example, WIFI has code 4 but ordinal 5, so persist or
    * compare by getCode().
    */
   public static enum NetworkType {
      UNKNOWN(-1),
      NONE(0),
      MOBILE(1),
      MOBILE_2G(2),
      MOBILE_3G(3),
      WIFI(4),
      MOBILE_4G(5),
      MOBILE_5G(6),
      WIFI_24GHZ(7),
      WIFI_5GHZ(8),
      MOBILE_3G_H(9),
      MOBILE_3G_HP(10);

      final int code;

      private NetworkType(int code) {
         this.code = code;
      }

      public int getCode() {
         return this.code;
      }

      public boolean isMobile() {
         return this == MOBILE || this == MOBILE_2G;
      }

      /**
       * Includes every 3G variant as well as 4G and 5G, but not MOBILE or MOBILE_2G.
       */
      public boolean isMobile3GOrAbove() {
         return this == MOBILE_3G || this == MOBILE_3G_H || this == MOBILE_3G_HP || this == MOBILE_4G || this == MOBILE_5G;
      }

      public boolean isKnown() {
         return this != UNKNOWN && this != NONE;
      }

      public boolean isMobile4GOrAbove() {
         return this == MOBILE_4G || this == MOBILE_5G;
      }

      public boolean isWifi() {
         return this == WIFI;
      }
   }
}

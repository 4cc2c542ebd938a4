/*
 * Computes the signing-certificate fingerprint once and keeps it in a static field, so later calls
 * return it without querying the package manager. A failure prints the stack trace and returns
 * null, leaving the cache empty for a retry.
 */
package cc.dd.dd.mm.dd;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Locale;

public class SignatureHasher {
  public static String cachedFingerprint = "";

  // SHA-1 of the first signing certificate as colon-separated upper-case hex
  public static String getFingerprint(Application app) {
    try {
      if (!TextUtils.isEmpty(cachedFingerprint)) {
        return cachedFingerprint;
      }
      PackageManager pm = app.getPackageManager();
      // 64 is PackageManager.GET_SIGNATURES, which fills pkgInfo.signatures; an empty array throws
      // here and is caught below.
      PackageInfo pkgInfo = pm.getPackageInfo(app.getPackageName(), 64);
      byte[] sigBytes = pkgInfo.signatures[0].toByteArray();
      MessageDigest digest = MessageDigest.getInstance("SHA1");
      byte[] digestBytes = digest.digest(sigBytes);
      StringBuffer hex = new StringBuffer();
      for (int i = 0; i < digestBytes.length; i++) {
        String hexByte = Integer.toHexString(digestBytes[i] & 0xFF).toUpperCase(Locale.US);
        // toHexString drops leading zeros, so byte 0x0A yields "A" and is padded to "0A".
        if (hexByte.length() == 1) {
          hex.append("0");
        }
        hex.append(hexByte).append(":");
      }
      String hexStr = hex.toString();
      // Drops the trailing colon: SHA-1's 20 bytes give 20 pairs and 19 colons.
      cachedFingerprint = hexStr.substring(0, hexStr.length() - 1);
      return cachedFingerprint;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }
}

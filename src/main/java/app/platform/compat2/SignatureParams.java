/*
 * Adds sig_hash, the MD5 digest (hex-encoded by HexUtil) of the first signing certificate in the
 * app's PackageInfo. A failure in the package lookup, a missing or empty signature, or a digest
 * error just omits the key, and collect returns true in every case.
 */
package app.platform.compat2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import app.common.log.HexUtil;
import app.common.log.Logger2;

import com.bytedance.apm.common.utility.PackageUtils;

import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureParams extends ParamProvider {
    public final Application application;

    public SignatureParams(Application application) {
        super(true, false);
        this.application = application;
    }

    @Override
    public final boolean collect(JSONObject paramMap) throws JSONException {
        PackageInfo pi = null;
        byte[] sig = null;
        try {
            Context context = application;
            // Errors from the lookup are logged and leave pi null, which skips the signature steps
            // below.
            pi = PackageUtils.OooO0O0(64, context.getPackageName(), context);
        } catch (Throwable e) {
            Logger2.logError(e);
        }

        if (pi != null && pi.signatures != null && pi.signatures.length > 0) {
            // Only the first entry is hashed, and any further signatures are ignored.
            Signature signature = pi.signatures[0];
            if (signature != null) {
                sig = signature.toByteArray();
            }
        }
        String sigMd5 = null;
        try {
            // An empty byte array is treated like a missing one, so no hash of zero bytes is
            // produced.
            if (sig != null && sig.length != 0) {
                MessageDigest md5 = MessageDigest.getInstance("MD5");
                md5.update(sig);
                sigMd5 = HexUtil.toHex(md5.digest());
            }
        } catch (Exception ignore) {}

        if (sigMd5 != null) {
            paramMap.put("sig_hash", sigMd5);
        }
        return true;
    }
}

/*
 * Looks up ReturnCode objects by their code string in a static map filled through register.
 */
package com.huawei.hms.maps.foundation.cache;

import android.text.TextUtils;

import androidx.collection.OooO00o_2;

import com.huawei.hms.maps.foundation.dto.ReturnCode;
import com.huawei.hms.maps.utils.LogM;

import java.util.HashMap;
import java.util.Map;

public class ErrorCodeCache {
    private static final Map<String, ReturnCode> codes = new HashMap();

    public static ReturnCode getErrorCode(String str) {
        // A five-character code gets a leading zero, e.g. "12345" becomes "012345"; codes of any
        // other length, and empty ones, are looked up unchanged.
        if (!TextUtils.isEmpty(str) && str.length() == 5) {
            str = "0".concat(str);
        }
        ReturnCode returnCode = codes.get(str);
        if (returnCode == null) {
            LogM.e("ErrorCodeCache", "No matching return code is found. Build a new one, code is ." + str);
            // The placeholder is not stored, so each miss logs again and builds a new object.
            returnCode = new ReturnCode(str, OooO00o_2.OooOooO("Unknown Code - ", str));
        }
        return returnCode;
    }

    public static void register(ReturnCode returnCode) {
        // A later registration with the same code replaces the earlier one.
        codes.put(returnCode.getCode(), returnCode);
    }
}

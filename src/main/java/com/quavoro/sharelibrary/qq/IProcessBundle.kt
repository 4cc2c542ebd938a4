/*
 * Supplies, by suspending, the Bundle of arguments that is passed to the QQ SDK.
 */
package com.quavoro.sharelibrary.qq

import android.os.Bundle

interface IProcessBundle {
    /**
     * @see [com.tencent.tauth.Tencent.shareToQQ]
     * @see [com.tencent.tauth.Tencent.shareToQzone]
     */
    suspend fun getBundle(): Bundle
}

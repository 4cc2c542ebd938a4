/*
 * Receives the push registration result and passes its token to tokenHandler only when the result
 * is non-null with return code 0. Otherwise nothing happens.
 */
package push.register

import cn.jpush.android.ups.TokenResult
import cn.jpush.android.ups.UPSRegisterCallBack
import com.quavoro.baselibrary.widget.MultiActionFunction

class TokenRegisterCallback (
    private val tokenHandler: MultiActionFunction
): UPSRegisterCallBack {
    override fun onResult(result: TokenResult?) {
        if(result != null && result.returnCode == 0){
            tokenHandler.invoke(result.token)
        }
    }

}

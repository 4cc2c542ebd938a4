/*
 * A click handler that calls the hosting activity's callWebAction with the icon's actionName.
 * ACTION_HTML and every other code, ACTION_NATIVE included, take the same path.
 */
package app.share

import android.view.View
import com.quavoro.baselibrary.webview.func.impl.WebUIConfigImp
import com.quavoro.baselibrary.webview.model.WebUIConfigModel

class WebIconClickListener(val config: WebUIConfigImp,val icon:WebUIConfigModel.TopNavigationBarIcon.Icon,val action:Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            ACTION_HTML -> {
                config.activity.callWebAction(icon.actionName)
            }
            else -> {
                config.activity.callWebAction(icon.actionName)
            }
        }
    }
    /**
     * Only ACTION_HTML is matched by name; ACTION_NATIVE falls into the else branch.
     */
    companion object {
        const val ACTION_NATIVE=0
        const val ACTION_HTML=1
    }

}

package message.ui.chat

import com.quavoro.message.ui.chat.adapter.listener.ResumeMsgListener
import com.quavoro.message.ui.dialog.OptionMenuAttachPopup

/**
 * The resume card's menu item (ResumeMsgLongClickListener): [kind] 1 is "简历撤回", which closes the
 * menu and asks whether to withdraw the application.
 */
class ResumeMsgClick(private val target: ResumeMsgListener, private val kind: Int) : (OptionMenuAttachPopup) -> Unit {
    override fun invoke(popup: OptionMenuAttachPopup) {
        popup.dismiss()
        when (kind) {
            1 -> target.chatCallback?.withdrawResume()
        }
    }
}

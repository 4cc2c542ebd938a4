/*
 * Resolves chat list view types and also serves as a window-insets, map-marker, pattern and
 * redirect callback. onItemViewType maps an item's type string and recall flag to an integer view
 * type. The insets callback sets bottom padding. Marker clicks and pattern matches always answer
 * true. The type chosen at construction is read only by shouldFollowRedirect, which hands off to
 * one of two RedirectHandlers helpers.
 */
package app.chat.adapter

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import com.quavoro.message.model.ChatModel
import org.apache.commons.codec.language.bm.Rule
import org.chromium.net.UrlResponseInfo
import org.chromium.net.apihelpers.RedirectHandler
import org.chromium.net.apihelpers.RedirectHandlers

class ChatItemTypeResolver(val type: Int) : HuaweiMap.OnMarkerClickListener,
    BaseMultiItemAdapter.OnItemViewTypeListener<ChatModel>, OnApplyWindowInsetsListener, Rule.RPattern,
    RedirectHandler {

    /**
     * The secondary constructors ignore their arguments and fix type to 5 or 6, so only the
     * primary constructor can reach the branch for 7 in shouldFollowRedirect.
     */
    constructor(pattern: String) : this(5)

    constructor(pattern: String, flag: Boolean) : this(6)

    override fun onItemViewType(position: Int, list: List<ChatModel>): Int {
        // A position outside the list gets view type 3, the same as an unrecognised type string.
        val item = list.getOrNull(position) ?: return 3
        // Branch order matters. A recalled "usr" item fails the 6 test and ends at 11, and a
        // recalled "com" item ends at 12. "ubk" gives 6 whether it is recalled or not.
        if (item.type == "sys") {
            return 2
        } else if ((item.type == "usr" && !item.isRecall) || item.type == "ubk") {
            return 6
        } else if (item.type == "com" && !item.isRecall) {
            return 4
        } else if (item.type == "hire") {
            return 5
        } else if (item.type == "res") {
            return 7
        } else if (item.type == "invite" || item.type == "sys_invite") {
            return 8
        } else if (item.type ==  "wnty") {
            return 9
        } else if (item.type ==  "nty") {
            return 10
        } else if (item.type == "sys_invite_switch") {
            return 1
        } else if (item.isRecall && item.type ==  "usr") {
            return 11
        } else if (item.isRecall && item.type ==  "com") {
            return 12
        }
        return 3
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Pad the bottom by the system bars inset (type mask 7)
        val bottom = insets.getInsets(7).bottom
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
        // The insets are returned unchanged rather than consumed, so the same values remain
        // available to the rest of the dispatch.
        return insets
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        return true
    }

    // Matches any input.
    override fun isMatch(input: CharSequence?): Boolean {
        return true
    }

    override fun shouldFollowRedirect(info: UrlResponseInfo?, newLocationUrl: String?): Boolean {
        return when (type) {
            7 -> RedirectHandlers.OooO0O0(info, newLocationUrl)
            else -> RedirectHandlers.OooO00o(info, newLocationUrl)
        }
    }
}

/*
 * Runs one comment-row action chosen by kind, working through the view holder's owner and the
 * comment's info. Kinds 0 and 2 open the user menu, and kind 0 instead finishes the activity for a
 * top comment. Kind 1 starts a reply, and any other kind forwards a checked state. Every branch
 * returns Unit except kind 2, which returns true.
 */
package commentaction

import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter

// kind selects which comment action this function performs
class CommentActionFunction(
    val holder: CommentAdapter.SuperContentVH, val content: CommentAdapter.InterContent, val kind: Int
) : (Any?) -> Any {

    /**
     * Fixes kind at 0 and takes its two arguments in the reverse order of the primary constructor.
     */
    constructor(content: CommentAdapter.InterContent, holder: CommentAdapter.SuperContentVH) : this(holder, content, 0)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                if (content.info.isTop) {
                    // A null owner or fragment turns both branches into no-ops through the safe
                    // calls.
                    holder.owner?.fragment?.requireActivity()?.finish()
                } else {
                    holder.owner?.showUserMenu(content, holder.absoluteAdapterPosition)
                }
                return Unit
            }
            1 -> {
                holder.owner?.let {
                    val info = content.info
                    val id = info.id
                    val userId = info.userId
                    val name = info.name
                    it.replyTo(holder.absoluteAdapterPosition, name, id, userId)
                }
                return Unit
            }
            2 -> {
                holder.owner?.showUserMenu(content, holder.absoluteAdapterPosition)
                return true
            }
            else -> {
                // Kinds outside 0–2 require p1 to be a Boolean. A null or non-Boolean p1 throws
                // ClassCastException here.
                holder.onItemChecked.invoke(content.info.itemKey, p1 as Boolean)
                return Unit
            }
        }
    }
}

/*
 * Forwards a reply request to the fragment, adding its fixed category and moving the name before
 * both ids.
 */
package com.quavoro.community.ui.letterdetail.fragment

class UserNameActionListener(private val fragment: LetterDetailFragment,private val category: Int) :
    Function3<Long, Long, String,Unit> {
    override fun invoke(type: Long, id: Long, name: String) {
        fragment.onReplyRequested(category, name, type, id)
    }
}

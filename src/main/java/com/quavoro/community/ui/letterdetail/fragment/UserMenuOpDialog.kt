/*
 * Shows a bottom-anchored action menu for one comment. Its items are wired to
 * UserMenuClickListener indices, which pick which of four lateinit listeners runs, so callers must
 * assign those listeners before the user taps an item. The items shown depend on whether the
 * comment is flagged as top and as anonymous.
 */
package com.quavoro.community.ui.letterdetail.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogUserOpMenuBinding
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.ktutils.view.onClick
import android.app.Dialog

class UserMenuOpDialog(context: Context, val content: CommentAdapter.InterContent) :
    Dialog(context, R.style.ActivateDialog) {

    /**
     * The binding is inflated at construction with the dialog's own inflater and set as content in
     * init, so its views exist before onCreate.
     */
    val binding = CommunityDialogUserOpMenuBinding.inflate(layoutInflater)

    lateinit var replyListener: Function3<Long, Long, String, Unit>
    lateinit var reportListener: Function2<Long, Int, Unit>
    lateinit var blackUserListener: Function2<String, Boolean, Unit>
    lateinit var deleteListener: Function3<Long, Long, Int, Unit>

    init {
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Anchoring the window to the bottom at full width and wrapped height makes it sit as a
        // sheet along the screen's lower edge.
        window?.also {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // For a top comment, the first item is hidden and the fourth becomes delete (index 0), or
        // is hidden if the comment is anonymous. Otherwise the first item blocks (index 2) and the
        // fourth reports (index 3).
        if (content.info.isTop) {
            binding.itemOne.visibility = View.GONE
            if (content.info.isAnonymous) {
                binding.itemFour.visibility = View.GONE
            } else {
                binding.itemFour.text = "删除"
                binding.itemFour.onClick(UserMenuClickListener(this,0))
            }
        } else {
            // 举报  取消
            binding.itemOne.text = "拉黑TA"
            binding.itemTwo.onClick(UserMenuClickListener(this,1))
            binding.itemOne.onClick(UserMenuClickListener(this,2))
            binding.itemFour.onClick(UserMenuClickListener(this,3))
        }
        // These two bindings apply in both branches: itemThree replies (index 4) and itemTwo gets
        // index 5, which calls no listener.
        binding.itemThree.onClick(UserMenuClickListener(this,4))
        binding.itemTwo.onClick(UserMenuClickListener(this,5))

    }
}

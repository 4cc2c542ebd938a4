/*
 * Builds a bottom-anchored menu dialog from a letter response, which may be null. It shows the
 * first two items only when the guest state is NORMAL, and labels the first with block or unblock
 * text. isBlocked starts from the response and is later flipped by LetterDetailActionHandler kind
 * 2.
 */
package com.quavoro.community.ui.letterdetail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.core.view.isVisible
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogMenuGuestBinding
import com.quavoro.community.model.response.LetterDetailResponse

class MenuGuestDialog(
    context: Context,
    response: LetterDetailResponse?
) : Dialog(context, R.style.BottomDialog) {
    val binding = CommunityDialogMenuGuestBinding.inflate(layoutInflater)
    /**
     * A null response, or one without isBlack set to true, starts as not blocked.
     */
    var isBlocked = response?.isBlack == true

    init {
        setContentView(binding.root)

        // A null response also compares unequal to NORMAL, so both items are hidden.
        if (response?.getGuestState() != LetterDetailResponse.GuestState.NORMAL) {
            binding.firstItem.isVisible = false
            binding.secondItem.isVisible = false
        }

        binding.firstItem.text = if (response?.isBlack == true) "取消拉黑" else "拉黑TA"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applied in onCreate, where the window is set up, so the dialog sits at the bottom and
        // spans the full width.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }
}

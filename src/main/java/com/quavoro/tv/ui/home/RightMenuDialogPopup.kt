/*
 * Shows a three-row menu attached to an anchor view. The layout binding is inflated when the popup
 * is constructed and placed into the attach container. onCreate gives each row a
 * RightMenuClickHandler with its own action code. The handlers reach back into this popup for its
 * context, search word and event-logging page.
 */
package com.quavoro.tv.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvDialogLiveIndexMenuBinding

@SuppressLint("ViewConstructor")
class RightMenuDialogPopup(
    val mContext: Context,
    val searchWord : String?
) : AttachPopupView(mContext) {

    val viewBinding: TvDialogLiveIndexMenuBinding =
        TvDialogLiveIndexMenuBinding.inflate(LayoutInflater.from(mContext))
    /**
     * Internal so RightMenuClickHandler can log its search event under this page name.
     */
    internal val daPage: DAHelper.DAPage = DAHelper.DAPage().apply {
        pageName = "kxsy"
    }

    override fun onCreate() {
        // Row-to-code mapping: third row 0 (settings), second row 1 (little list), first row 2
        // (search).
        viewBinding.thirdTextView.onClick(RightMenuClickHandler(this,0))
        viewBinding.secondTextView.onClick(RightMenuClickHandler(this,1))
        viewBinding.firstTextView.apply {
            // A null search word makes the comparison false, so the search row is hidden for null,
            // empty or whitespace-only text.
            setVisibility(if (searchWord?.isNotBlank() == true) {
                View.VISIBLE
            } else {
                View.GONE
            })
            onClick(RightMenuClickHandler(this@RightMenuDialogPopup,2))
        }
    }


    override fun addInnerContent() {
        // viewBinding was inflated with no parent, so its root is added to attachPopupContainer here.
        attachPopupContainer.addView(viewBinding.root)
    }

    companion object
}

package com.quavoro.tv.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lxj.xpopup.core.AttachPopupView
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.setOnClick
import com.quavoro.tv.databinding.TvDialogLiveIndexMenuBinding

@SuppressLint("ViewConstructor")
class RightMenuDialogPopup(
    val mContext: Context,
    val searchWord : String?
) : AttachPopupView(mContext) {

    val viewBinding: TvDialogLiveIndexMenuBinding =
        TvDialogLiveIndexMenuBinding.inflate(LayoutInflater.from(mContext))
    val daPage: DAHelper.DAPage = DAHelper.DAPage().apply {
        pageName = "kxsy"
    }

    override fun OooOo0o() {
        // The action numbers must match the branches in RightMenuClickHandler.
        viewBinding._thirdTextView.setOnClick(RightMenuClickHandler(this,0))
        viewBinding._secondTextView.setOnClick(RightMenuClickHandler(this,1))
        viewBinding._firstTextView.apply {
            // The search entry shows only for a non-blank word. A blank word still gets a handler
            // but stays hidden.
            setVisibility(if (searchWord?.isNotBlank() == true) {
                View.VISIBLE
            } else {
                View.GONE
            })
            setOnClick(RightMenuClickHandler(this@RightMenuDialogPopup,2))
        }
    }


    override fun OooOooO() {
        // viewBinding was inflated with no parent, so its root is added to OooOoo here.
        OooOoo.addView(viewBinding.root)
    }

    companion object
}

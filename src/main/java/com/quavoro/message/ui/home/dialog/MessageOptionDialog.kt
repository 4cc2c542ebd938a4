/*
 * Bottom dialog of actions for one home message list item. The top toggle starts in the state
 * given by model.isTop, and stype and deliverStatus decide which options are shown. Callers attach
 * handlers through the setOn… methods, which must run before dismiss: dismiss drops the binding,
 * so later calls attach nothing.
 */
package com.quavoro.message.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgDialogMessageOptionBinding
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.ui.home.MsgHomeDeleteBackHandler
import com.quavoro.message.ui.home.MsgHomeTopToggleAction

class MessageOptionDialog(context: Context, val model: HomeMessageListModel) :
    Dialog(context, R.style.MsgDialog) {

    private var binding: MsgDialogMessageOptionBinding? = null

    init {
        val mBinding = MsgDialogMessageOptionBinding.inflate(layoutInflater)
        this.binding = mBinding
        setContentView(mBinding.root)
        binding?.firstLabel?.setOnClickListener { dismiss() }

        if (model.isTop)
            binding?.switchButton?.switchOn(false)
        else
            binding?.switchButton?.switchOff(false)

        when (model.stype) {
            HomeMessageListModel.SType.normal_deliver -> {
                binding?.secondOption?.visibility = View.VISIBLE
                // For normal_deliver the revoke option appears only when deliverStatus is
                // "delivered" or "uncheck", the same statuses MessageOptionClickListener accepts.
                binding?.firstOption?.visibility = if (model.deliverStatus == "delivered" || model.deliverStatus == "uncheck") View.VISIBLE else View.GONE
                binding?.secondLabel?.setBackgroundResource(R.drawable.msg_bc_f5f9fb_15)
            }
            HomeMessageListModel.SType.system_invite_deliver, HomeMessageListModel.SType.invite_deliver, HomeMessageListModel.SType.qa, HomeMessageListModel.SType.treehole, HomeMessageListModel.SType.risk -> {
                binding?.firstOption?.visibility = View.GONE
                binding?.secondOption?.visibility = View.GONE
                binding?.secondLabel?.setBackgroundResource(R.drawable.msg_bc_f5f9fb_15_rad)
            }
            else -> {}
        }
    }

    fun setOnActionClickListener(callback: MsgHomeDeleteBackHandler){
        binding?.secondLabel?.setOnClickListener {
            callback.invoke(model)
            dismiss()
        }
    }

    fun setOnRevokeClickListener(callback: MsgHomeDeleteBackHandler) {
        binding?.firstOption?.setOnClickListener(MessageOptionClickListener(callback, this))
    }

    fun setOnOptionSwitchListener(callback: MsgHomeTopToggleAction){
        // The switch reports its new state with the model's uuid, and the dialog stays open.
        binding?.switchButton?.setOnSwitchChangeListener { isOn ->
            callback.invoke(isOn, model.uuid)
        }
    }

    override fun dismiss() {
        super.dismiss()
        this.binding = null
    }

    override fun onStart() {
        super.onStart()
        // Anchors the window to the bottom at full width, with its height wrapping the content;
        // this runs in onStart, so it applies each time the dialog is shown.
        this.window?.setGravity(Gravity.BOTTOM)
        this.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

}

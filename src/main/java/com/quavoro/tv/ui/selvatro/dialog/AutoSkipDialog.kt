/*
 * Shows a dialog pinned to the bottom of the screen with a room's big image and recent user
 * avatars, then counts down three seconds before passing the room's bizId to the skip callback.
 * onCreate adds the inflated binding as content and calls setData, which loads the image, fills
 * the avatar row and starts the timer. dismiss cancels the timer and clears the binding. A tap on
 * the confirm text therefore stops the countdown without calling the callback.
 */
package com.quavoro.tv.ui.selvatro.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible

import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogSxhAutoSkipBinding
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.ui.selvatro.SelvaTroEventHandler
import com.quavoro.viewdialog.ViewDialog

@SuppressLint("ViewConstructor")
class AutoSkipDialog(context: Context, val roomInfo: LiveRoomInfo,
                     val skipCallback: SelvaTroEventHandler
) :
    ViewDialog(context, R.style.ViewDialog) {

    /**
     * Set to null in dismiss; the non-null assertions in onCreate assume onCreate runs before any
     * dismiss.
     */
    var binding: TvDialogSxhAutoSkipBinding? = TvDialogSxhAutoSkipBinding.inflate(LayoutInflater.from(context))
    private var countDownTimer:CountDownTimer? =null


    override fun onCreate() {
        super.onCreate()
        canceledOnTouchOutside = true
        cancelable = true
        addContent(binding!!.root, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.BOTTOM
            setMargins(dpToPx(8), 0, dpToPx(8), dpToPx(8))
        })
        binding!!.confirmText.setOnClickListener {
            dismiss()
        }

        binding!!.root.setOnClickListener {

        }

        setData(roomInfo)
    }



    override fun dismiss() {
        // Cancelling before super.dismiss stops any further ticks, and stops onFinish, so a manual
        // dismissal never reaches skipCallback.
        countDownTimer?.cancel()
        countDownTimer = null

        super.dismiss()
        binding = null
    }

    companion object {

        const val DEFAULT_VALUE = 0

    }

    @SuppressLint("SetTextI18n")
    fun setData(info: LiveRoomInfo) {
        binding?.run {
            val view = avatarImage

            // 获取图片视图的宽高
            var vwidth = view.layoutParams?.width ?: 0
            var vheight = view.layoutParams?.height ?: 0

            val context = view.context
            val imageLoader = view.context.imageLoader
            val request = ImageRequest.Builder(context).apply {
                data(buildOssUrl(vwidth, vheight, info.bigImgUrl))
            }.target(view).build()
            imageLoader.enqueue(request)


            // 最近用户头像
            var recentUsers= info.recentUserList



            // A null list and an empty list both hide the avatar row.
            if(recentUsers?.isNotEmpty() == true)
            {
                avatarList.isVisible = true
                avatarList.setAvatarUrls(ArrayList(recentUsers.map { it.avatar }))

            }
            else
            {
                avatarList.isVisible = false
            }


            // The starting label shows 3 to match the timer's 3000 ms total, before the first tick
            // arrives.
            confirmText.text = "取消(3)"
        }

        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.confirmText?.run {
                    // Integer division plus one gives the seconds left, rounded up: 2999 ms gives
                    // 3, 1999 gives 2 and 999 gives 1, so the label never shows 0.
                    this.text = "取消(${millisUntilFinished / 1000 + 1})"
                }
            }

            override fun onFinish() {
                // dismiss runs first and clears the binding and timer; the callback still gets
                // bizId from the captured info.
                dismiss()
                skipCallback.invoke(info.bizId)
            }
        }.also { it.start() }


    }



}

/*
 * Dispatches LiveFragment's UI callbacks by a fixed caseIndex, so one class stands in for many
 * lambdas. Each instance casts its single argument to the type its case expects and acts on the
 * fragment's binding, view model or host activity. The cases cover click handlers, observers of
 * user info, live status, position lists, live detail, ban state and shortcut words, and an
 * analytics event. Any index above 9 falls to the shortcut-word case, and an argument of the wrong
 * type for the index throws ClassCastException.
 */
package com.quavoro.tv.ui.little.fragment

import android.content.res.Resources
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lxj.xpopup.XPopup
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.tv.model.GetUserInfoType
import com.quavoro.tv.model.LittleDetailModel
import com.quavoro.tv.model.LittleIMAnnouncementMsg
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.model.UserInfoResponse
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.little.adapter.ShortcutWordAdapter
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView

class LiveFragmentHandler(private val fragment: LiveFragment, private val caseIndex:Int) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when(caseIndex){
            0,-> {
                val it = it as View

                fragment.run {
                    fragmentScope.launchCatch {
                        initListener10Action(fragment)
                    }
                }

            }
            1,-> {
                val it = it as UserInfoResponse?
                fragment.run {
                    // Null info, or info that was requested for anything other than a barrage or
                    // rapid barrage, is ignored here.
                    it ?: return@run
                    if (it.type != GetUserInfoType.BARRAGE &&
                        it.type != GetUserInfoType.RAPID_BARRAGE) return@run
                    val userInfo = it.userInfo
                    // With a complete profile, a rapid barrage is sent at once using the payload's
                    // string form, while a normal barrage opens an empty input dialog.
                    if (userInfo.isComplete) {
                        if(it.type == GetUserInfoType.RAPID_BARRAGE){
                            viewModel.sendRapidBarrage(it.any.toString())
                        } else showInputDialog("")
                    } else {
                        // Type and payload are captured so the popup's callback passes the
                        // original request to completePersonInfoCallback after the profile step.
                        val type = it.type
                        val any = it.any
                        (XPopup.Builder(mActivity)
                            .isDestroyOnDismiss(true)
                            .asCustom(CompletePersonInfoPopupView(mActivity) {
                                completePersonInfoCallback(fragment, type, any)
                            }) as CompletePersonInfoPopupView)
                            .bindUserInfo(userInfo.userInfo)
                            .show()
                    }
                }

            }
            2,-> {
                val it = it as View

                fragment.run {
                    binding.newMsgShapeTextView.hide()
                    // The new-message badge is hidden and showBottom is set before scrolling to
                    // the newest message; case 5 does the same.
                    showBottom = true
                    scrollToBottom()
                }

            }
            3,-> {
                val it = it as View

                fragment.run {
                    (mActivity as? LittleLiveActivity)?.apply {
                        companyInfoContainer.hide()

                        internsBehavior.apply {
                            // Peek height is 80% of the full screen height from the system display
                            // metrics, for example 2000 px gives 1600 px. It is set without
                            // animation, and the sheet can be hidden but does not skip its
                            // collapsed state.
                            setPeekHeight((Resources.getSystem().displayMetrics.heightPixels * 0.8f).toInt(), false)
                            state = BottomSheetBehavior.STATE_COLLAPSED
                            isHideable = true
                            skipCollapsed = false
                        }
                    }
                }

            }
            4,-> {
                val it = it as LittleLiveStatus

                fragment.binding.littleVideoView.updateStatus(it, fragment.isResumed)

            }
            5,-> {
                val it = it as View

                fragment.run {
                    binding.newMsgShapeTextView.hide()
                    showBottom = true
                    scrollToBottom()
                }

            }
            6,-> {
                val it = it as List<*>?

                fragment.run {
                    binding.tvPositionInfo.apply {
                        // The label text is only updated for a non-empty list, for example three
                        // positions give a count of 3; a null or empty list hides the label and
                        // leaves the old text in place.
                        if(!it.isNullOrEmpty()){
                            text = "职位 · " + it.size
                        }
                        visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                }

            }
            7,-> {
                val it = it as String

                fragment.daPage.trackEvent("tv_event", "tv_1000087", fragment.viewModel.userId.toString(), content = it)

            }
            8,-> {
                val it = it as LittleDetailModel
                fragment.run {
                    binding.littleVideoView.setLiveData(it)
                    binding.littleVideoView.refreshStatus()
                    binding.firstShapeTextView.apply {
                        // A banned user gets a disabled entry with the banned text in a grey
                        // colour; otherwise the entry is enabled and shows the chat prompt in its
                        // own colour.
                        isEnabled = !it.isBan
                        if(it.isBan){
                            text = "你已被禁言，无法聊天"
                            setTextColor(0xFF999999.toInt())
                        } else {
                            text = "和HR一起聊聊吧"
                            setTextColor(0xFFA0A0A2.toInt())
                        }
                    }
                    // A non-blank system notice is added to the message list as an announcement,
                    // and its styled text is built before it is added.
                    if(it.systemNotice.isNotBlank()){
                        val content = it.systemNotice
                        viewModel.addMessage(LittleIMAnnouncementMsg(content).apply {
                            buildStyledText()
                        })
                    }
                }

            }
            9,-> {
                val it = it as Boolean

                fragment.binding.firstShapeTextView.run {
                    // Unlike case 8, this only switches the enabled state and the text, and leaves
                    // the text colour unchanged.
                    isEnabled = !it
                    text = if(it) "你已被禁言，无法聊天"
                    else "和HR一起聊聊吧"
                }

            }
            else -> {
                val it = it as List<String>?

                fragment.binding.recyclerView.run {
                    // A non-empty list gets a new ShortcutWordAdapter whose clicks go to
                    // ShortcutResultListener; a null or empty list only hides the row.
                    visibility = if (!it.isNullOrEmpty()) View.VISIBLE else View.GONE
                    if(!it.isNullOrEmpty()){
                        ShortcutWordAdapter(ShortcutWordAdapter.Differ()).also { adapter ->
                            adapter.listener = ShortcutResultListener(fragment)
                            fragment.binding.recyclerView.apply {
                                addItemDecoration(ShortcutWordAdapter.SimpleItemDecoration())
                                setAdapter(adapter)
                            }
                            adapter.submitList(it)
                        }
                    }

                }

            }

        }
    }
}

/*
 * Runs one of many small UI actions as a Runnable. run switches on type and casts target to the
 * class that branch expects, so the creator must pair type and target, or run throws
 * ClassCastException. Any type without a branch, such as 2, 3, 5, 9, 10, 11 or anything above 27,
 * takes the else case and needs a CompleteUserNameDialog target.
 */
package app.loadstate

// Branches of UiActionRunnable that nothing in the tree calls (their callers are missing, moved the work in
// place, or stay out for good). Kept out of the build for good (build-excludes.txt, with the cross-feature dispatchers): they name library
// internals by minified names and classes of other versions.

import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.OooO0o0_2
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.installations.FirebaseInstallations
import com.quavoro.baselibrary.extension.registerDAScrollerListener
import com.quavoro.baselibrary.utils.load.ListAdapterLoadMoreController
import com.quavoro.baselibrary.webview.jsinterface.ActivityJsMethod
import com.quavoro.baselibrary.webview.model.ShareData
import com.quavoro.community.ui.view.WelcomeTipsScrollTextView
import com.quavoro.course.databinding.CourseFragmentEducationNewBinding
import com.quavoro.course.ui.home.EducationFragment
import com.quavoro.hr.user.ui.verify.HrVerifyCodeActivity
import com.quavoro.hr.user.ui.widget.HrLoginAuthCodeInputView
import com.quavoro.hr_double_push.databinding.HrPushFragmentPushingBinding
import com.quavoro.hr_double_push.ui.dialog.RecentlyUserListDialog
import com.quavoro.hr_double_push.ui.fragment.PushingFragment
import com.quavoro.job.databinding.JobActivitySearchBinding
import com.quavoro.job.ui.home.recommend.JobRecommendFragment
import com.quavoro.job.ui.home.webview.JobWebFragment
import com.quavoro.job.ui.home.webview.JsMethodActionImp
import com.quavoro.job.ui.search.SearchActivity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.message.ui.home.dialog.MessageOptionDialog
import com.quavoro.question.ui.answer.AnswerActivity
import com.quavoro.question.ui.answerdetail.comment.ReviewContainerDialogFragment
import com.quavoro.question.ui.dialog.CompleteUserNameDialog

@Suppress("UNCHECKED_CAST")
class UiActionRunnableLeftover(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            // Types 0 and 1 follow the same steps on the trailing and leading adapters: clear a
            // flag, set LoadState.Loading, then call OooO00o on the nullable member when it is
            // present.
            0 -> {
                (target as TrailingLoadStateAdapter<*>).run {
                    OooOOOo = false
                    OooO0o0(LoadState.Loading)
                    OooOOO?.OooO00o()
                }
            }

            1 -> {
                (target as LeadingLoadStateAdapter<*>).run {
                    OooOOOO = false
                    OooO0o0(LoadState.Loading)
                    OooOOO0?.OooO00o()
                }
            }

            // The fully qualified androidx.paging.LoadState keeps it apart from the adapter4
            // LoadState imported above. Loading is set before the optional onLoadMore callback
            // runs.
            4 -> {
                (target as ListAdapterLoadMoreController).run {
                    loadMoreAdapter.OooO0o0(androidx.paging.LoadState.Loading)
                    config.onLoadMore?.invoke()
                }
            }

            6 -> {
                (target as CarouselLayoutManager).OooOooO()
            }

            7 -> {
                val view = target as EditText
                view.requestFocus()
                // Focus is requested now, while the posted OooO0o0_2 runs later, once the view's
                // queue reaches it.
                view.post(OooO0o0_2(view, 1))
            }

            8 -> {
                FirebaseInstallations.OooO0Oo(target as FirebaseInstallations)
            }

            12 -> {
                ActivityJsMethod.showShareDialog(target as ActivityJsMethod)
            }

            13 -> {
                WelcomeTipsScrollTextView.startScroll(target as WelcomeTipsScrollTextView)
            }

            14 -> {
                (target as EducationFragment).run {
                    val data = viewModel.headerHeight
                    val h = (binding as CourseFragmentEducationNewBinding).guessView.height
                    // 50 dp in pixels plus the guess view's current height, so a completed layout
                    // is needed. For example, at density 2 with a height of 120 px the result is
                    // 100 + 120 = 220 px.
                    data.OooO(dpToPx(50) + h)
                }
            }

            15 -> {
                (target as HrVerifyCodeActivity).binding.codeInput.requestFocus()
            }

            16 -> {
                (target as HrLoginAuthCodeInputView).run {
                    // The cursor can show only while focused. An unfocused view gets false each
                    // tick, and a focused one alternates between true and false every 500 ms.
                    showCursor = !showCursor && isFocused
                    invalidate()
                    postDelayed(blinkRunnable, 500L)
                }
            }

            17 -> {
                (target as RecentlyUserListDialog).adapterHelper.OooO0Oo(LoadState.NotLoading(true))
            }

            18 -> {
                val binding = target as HrPushFragmentPushingBinding
                binding.messageList.run {
                    val params = layoutParams as LinearLayout.LayoutParams
                    // Right padding is the measured width minus 240 dp in pixels. For example, a
                    // width of 1080 px at density 3 gives 1080 - 720 = 360 px. Reassigning the
                    // layout params requests a layout.
                    setPadding(0, 0, measuredWidth - binding.dpToPx(240), 0)
                    layoutParams = params
                }
            }

            19 -> {
                (target as PushingFragment).scrollToBottom()
            }

            20 -> {
                (target as RecyclerView).run {
                    // Checks visible items once right after registering, so items already on
                    // screen are handled without waiting for a scroll.
                    this.registerDAScrollerListener(3).checkVisibleItems(this, null)
                }
            }

            21 -> {
                (target as JobRecommendFragment).viewModel.refresh()
            }

            22 -> {
                (target as JobWebFragment).run {
                    // Shares only when pageTitle is non-null. An empty description becomes a
                    // single space and a null currentUrl becomes an empty string, and nothing is
                    // sent when jsMethodImp is null.
                    pageTitle?.let {
                        ShareData().run {
                            title = if (TextUtils.isEmpty(pageTitle)) "" else pageTitle!!
                            if (TextUtils.isEmpty(description)) {
                                description = " "
                            }
                            url = currentUrl ?: ""
                            jsMethodImp?.shareToWechat(this, false)
                        }
                    }
                }
            }

            23 -> {
                (target as JsMethodActionImp).run {
                    // When get() returns null, nothing is finished.
                    activityRef.get()?.finish()
                }
            }

            24 -> {
                showSoftInput(
                    0,
                    ((target as SearchActivity)
                        .binding as JobActivitySearchBinding)
                        .searchText,
                )
            }

            25 -> {
                (target as MessageOptionDialog).dismiss()
            }

            26 -> {
                (target as AnswerActivity).run {
                    showSoftInput(1, binding.answerInput)
                    // Puts the cursor after the last character.
                    binding.answerInput.setSelection(binding.answerInput.length())
                }
            }

            27 -> {
                ((target as ReviewContainerDialogFragment).adapter.value
                        as ReviewContainerDialogFragment.ContainerAdapter)
                    .run {
                        replyShown = false
                        // replyShown is cleared before position 1 is reported removed.
                        notifyItemRemoved(1)
                    }
            }

            else -> {
                (target as CompleteUserNameDialog).run {
                    // Focus is requested before showSoftInput, so the keyboard opens for the name
                    // field.
                    binding.inputLayout.etNameInput.requestFocus()
                    showSoftInput(1, binding.inputLayout.etNameInput)
                }
            }
        }
    }
}

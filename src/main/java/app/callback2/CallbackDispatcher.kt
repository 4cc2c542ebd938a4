/*
 * Routes many unrelated Android and library callbacks through one object. Each interface method
 * switches on callbackId, casts target to the screen, view or store that branch expects, and then
 * calls into it. The cast happens inside the branch, so a callbackId that does not match the
 * target's type fails with ClassCastException only when the callback fires. Any id a method does
 * not list falls to its else branch. onSwitchChanged and perform ignore callbackId, and onConfirm
 * does nothing.
 */
package app.callback2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations
import com.chad.library.adapter4.loadState.LoadState
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.huawei.hms.network.embedded.c7
import com.huawei.hms.network.embedded.p6
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.quavoro.alumni.ui.alumni.fragment.AlumniStatFragment
import com.quavoro.baselibrary.dialog.PermissionPermanentlyDeniedDialog
import com.quavoro.baselibrary.extension.toArrayList
import com.quavoro.baselibrary.utils.showSkeleton
import com.quavoro.baselibrary.utils.transformation.BlurTransformation
import com.quavoro.baselibrary.webview.base.BaseWebActivity
import com.quavoro.community.ui.like.CommunityLikeActivity
import com.quavoro.community.ui.mine.CommunityHomepageActivity
import com.quavoro.community.ui.treeholesetting.TreeHoleSettingActivity
import com.quavoro.hr_double_push.ui.activity.MainActivity
import com.quavoro.hr_double_push.ui.activity.PushFlowActivity
import com.quavoro.hr_double_push.ui.dialog.BeautyDialog
import com.quavoro.hr_double_push.ui.fragment.CountFragment
import com.quavoro.hr_double_push.ui.fragment.LiveCompleteFragment
import com.quavoro.hr_double_push.ui.fragment.PrepareFragment
import com.quavoro.hr_double_push.ui.fragment.PushingFragment
import com.quavoro.hr_double_push.util.SPUtils
import com.quavoro.job.ui.company.video.CompanyVideoFragment
import com.quavoro.job.ui.search.SearchNormalFragment
import com.quavoro.job.ui.search.category.ChooseIndustryFragment
import com.quavoro.job.ui.tourist.TouristMainActivity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.getColor
import com.quavoro.ktutils.view.applyTopInset
import com.quavoro.message.ui.notification.NotificationActivity
import com.quavoro.message.ui.tabloid.TabloidActivity
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDetailFragment
import com.quavoro.resume.ui.academicexperience.AcademicExperienceActivity
import com.quavoro.resume.ui.detail.widget.ResumeDetailScrollView
import com.quavoro.resume.ui.preview.snap.fragment.PreviewAttachmentFragment
import com.quavoro.resume.ui.skillseditor.SkillsEditorActivity
import com.quavoro.setting.ui.shieldcompany.ShieldCompanyActivity
import com.quavoro.switchbutton.OnSwitchChangeListener
import com.quavoro.tasksystem.ui.myreward.MyRewardActivity

/**
 * Shared listener implementation for several screens; [callbackId] selects the branch
 * and [target] is the object the callback acts on.
 */
class CallbackDispatcher(val target: Any, val callbackId: Int) :
    c7.b_2,
    OnApplyWindowInsetsListener,
    SynchronizationGuard.CriticalSection<Any?>,
    AccessibilityViewCommand,
    SwipeRefreshLayout.OnRefreshListener,
    ActivityResultCallback<Any?>,
    FragmentResultListener,
    OnSwitchChangeListener,
    OnInputConfirmListener {

    override fun create(request: p6): c7 = c7.a(target as c7, request)

    /**
     * The value returned here is the critical section's result. Ids 2 and 3 return what the store
     * call yields. Id 4 and the else branch run only for their side effects and return null.
     */
    override fun execute(): Any? = when (callbackId) {
        2 -> (target as ClientHealthMetricsStore).loadClientMetrics()

        3 -> (target as EventStore).cleanUp()

        4 -> {
            (target as Uploader).clientHealthMetricsStore.resetClientMetrics()
            null
        }

        else -> {
            val workInitializer = target as WorkInitializer
            // Every context returned by loadActiveContexts is handed to the scheduler with the
            // fixed second argument 1. An empty list schedules nothing.
            for (context in workInitializer.store.loadActiveContexts()) {
                workInitializer.scheduler.schedule(context, 1)
            }
            null
        }
    }

    /**
     * Every branch returns the incoming insets untouched, so they still reach child views. Only
     * the system-bars insets are read, so IME and cutout insets have no effect here.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (callbackId) {
        1 -> {
            val insetsValue = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            (target as BaseWebActivity).viewBinding.contentView.applyTopInset(insetsValue.top)
            insets
        }

        // Bottom padding is 15.dpToPx(fragment) plus the system-bar bottom inset, and the other
        // three sides keep their current padding. If dpToPx yields 30 and the inset is 48, the
        // bottom padding becomes 78.
        7 -> {
            val fragment = target as AlumniStatFragment
            (15.dpToPx(fragment) + insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom).let { extraPadding ->
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, extraPadding)
            }
            insets
        }

        // The title bar drops below the top inset, the collapsing toolbar cannot shrink under that
        // inset, and the pager starts below both. measuredHeight comes from the last measure pass,
        // so it is 0 if the title bar has not been measured yet. With a top inset of 80, the pager
        // margin is then 80 rather than 80 plus the bar height.
        9 -> {
            val binding = (target as CommunityHomepageActivity).binding
            val insetsValue = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // The params are assigned back rather than only mutated, because setting layoutParams
            // is what requests a new layout.
            binding.titleBar.layoutParams = (binding.titleBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = insetsValue.top
            }
            binding.collapsingToolbar.minimumHeight = insetsValue.top
            binding.contentPager.layoutParams = (binding.contentPager.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = insetsValue.top + binding.titleBar.measuredHeight
            }
            insets
        }

        15 -> {
            val fragment = target as PrepareFragment
            val binding = fragment.viewBinding
            val insetsValue = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Left and right padding are forced to 0 and top padding becomes 12.dpToPx(fragment)
            // plus the top inset. Any padding the layout declared on those sides is overwritten on
            // every insets pass.
            binding.rootLayout.setPadding(
                0,
                12.dpToPx(fragment) + insetsValue.top,
                0,
                insetsValue.bottom,
            )
            insets
        }

        else -> {
            val rootView = (target as ResumeDetailScrollView).binding.root
            val insetsValue = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding is replaced by the system-bar inset; left, top and right
            // keep their values.
            rootView.setPadding(
                rootView.paddingLeft,
                rootView.paddingTop,
                rootView.paddingRight,
                insetsValue.bottom,
            )
            insets
        }
    }

    override fun onRefresh() {
        when (callbackId) {
            // The helper is given LoadState.None first. page is then reset to 1 before
            // loadLikeList, so the reload starts from the first page instead of appending.
            8 -> {
                (target as CommunityLikeActivity).apply {
                    helper.OooO0Oo(LoadState.None)
                    viewModel.let { vm ->
                        vm.page = 1
                        vm.loadLikeList()
                    }
                }
            }

            11 -> {
                (target as MainActivity).apply {
                    adapterHelper.value.OooO0Oo(LoadState.None)
                    viewModel.refresh()
                }
            }

            // Ids 16, 19, 20, 21 and the else branch have no paging state of their own here; each
            // one just calls refresh on its screen's adapter.
            16 -> {
                (target as CompanyVideoFragment).adapter.refresh()
            }

            19 -> {
                (target as TouristMainActivity).adapter.refresh()
            }

            20 -> {
                val activity = target as NotificationActivity
                activity.adapter.refresh()
            }

            21 -> {
                val activity = target as TabloidActivity
                activity.adapter.refresh()
            }

            else -> {
                val activity = target as MyRewardActivity
                activity.rewardAdapter.refresh()
            }
        }
    }

    /**
     * result is typed Any? because the branches serve launchers with different outputs. Ids 10, 26
     * and the else branch expect ActivityResult, 23 expects a Pair and 25 expects a Boolean.
     */
    override fun onActivityResult(result: Any?) {
        when (callbackId) {
            10 -> {
                // A missing data Intent or a missing extra both count as false.
                val isSettingChanged = (result as ActivityResult).data?.getBooleanExtra(
                    "key_setting_result_id",
                    false,
                ) ?: false
                val activity = target as TreeHoleSettingActivity
                // OR-ing keeps the flag sticky: once any child screen reports a change, a later
                // unchanged result cannot clear it. setResult re-sends that cumulative value each
                // time.
                activity.isSettingChanged = activity.isSettingChanged || isSettingChanged
                val data = Intent()
                data.putExtra(
                    "key_setting_result_id",
                    activity.isSettingChanged,
                )
                activity.setResult(Activity.RESULT_OK, data)
            }

            23 -> {
                val pair = result as Pair<*, *>
                val content = pair.second as CharSequence
                // The content is applied only when it is non-empty and the first element is 19.
                // For example, (19, "text") fills itemB and sets isEdited, while (19, "") or (5,
                // "text") changes nothing.
                if (content.isNotEmpty() && (pair.first as Number).toInt() == 19) {
                    val activity = target as AcademicExperienceActivity
                    activity.binding.itemB.setContent(content)
                    activity.isEdited = true
                }
            }

            25 -> {
                // On true, the attachment held by the view model is opened. On false, the branch
                // below explains the denial.
                if (result as Boolean) {
                    (target as PreviewAttachmentFragment).openAttachment((target as PreviewAttachmentFragment).viewModel.attachment)
                } else {
                    (target as PreviewAttachmentFragment).run {
                        // After a denial, shouldShowRequestPermissionRationale returning true
                        // means the user can still be asked again, so a toast is enough. Returning
                        // false there means the permission is permanently denied, so the dialog
                        // with settings guidance is shown instead.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
                            showToast("请先授予存储权限才可使用该功能")
                        } else {
                            val dialog = PermissionPermanentlyDeniedDialog(hostContext)
                            dialog.showStoragePermissionHint()
                            dialog.binding.contentText.setText("您已永久禁止了存储权限，下载简历无法正常进行。请前往【设置】页面手动开启～")
                            dialog.show()
                        }
                    }
                }
            }

            26 -> {
                val resultCode = (result as ActivityResult).resultCode
                val data = result.data
                // Any other result code, such as backing out, leaves the skill untouched. Either
                // extra may be null, and null is passed on as is to setContent and applySkillType.
                if (resultCode == Activity.RESULT_OK) {
                    val levelName =
                        data?.getStringExtra("com.quavoro.resume.ui.skillseditor.search.KEY_RESULT_NAME")
                    val levelCode =
                        data?.getStringExtra("com.quavoro.resume.ui.skillseditor.search.KEY_RESULT_TYPE")
                    val acti = target as SkillsEditorActivity
                    acti.binding.skillInput.apply {
                        setContent(levelName)
                    }
                    acti.applySkillType(levelCode, null)
                    acti.dirty = true
                }
            }

            else -> {
                // The blocked-company list is reloaded only when the child screen returned
                // RESULT_OK.
                if ((result as ActivityResult).resultCode == Activity.RESULT_OK) {
                    (target as ShieldCompanyActivity).viewModelLazy.value.loadBlockedCompanies()
                }
            }
        }
    }

    /**
     * This method does not check callbackId, so any dispatcher that receives it must hold a
     * BeautyDialog. The switch state is saved under key_enable with apply, which writes
     * asynchronously, before the UI and levels are updated.
     */
    override fun onSwitchChanged(isOpen: Boolean) {
        SPUtils.BeautyConfig.sharedPreferences.edit().putBoolean("key_enable", isOpen).apply()
        val dialog = target as BeautyDialog
        dialog.setControlsEnabled(isOpen)

        // The track color is chosen between two color resources according to the switch state.
        val textColor = if (isOpen) dialog.getColor(2131099827) else dialog.getColor(2131099832)

        val beautyBinding = dialog.binding
        listOf(beautyBinding.whitenSeekBar, beautyBinding.smoothSeekBar, beautyBinding.ruddySeekBar).forEach { seekBar ->
            seekBar.setProgressTrackColor(textColor)
        }

        listOf(beautyBinding.whitenSeekBar, beautyBinding.smoothSeekBar, beautyBinding.ruddySeekBar).forEach { seekBar ->
            seekBar.setUserSeekAble(isOpen)
        }

        // When the switch is off, all three levels are sent as 0 but the seek bars keep their
        // progress. Switching back on therefore restores the previous levels from progressFloat.
        val ruddyLevel = if (isOpen) beautyBinding.ruddySeekBar.progressFloat else 0f
        val beautyManager = dialog.beautyManager
        beautyManager.setRuddyLevel(ruddyLevel)
        beautyManager.setBeautyLevel(if (isOpen) beautyBinding.smoothSeekBar.progressFloat else 0f)
        beautyManager.setWhitenessLevel(if (isOpen) beautyBinding.whitenSeekBar.progressFloat else 0f)
    }

    /**
     * requestKey is not checked; only callbackId selects the branch.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (callbackId) {
            12 -> {
                val className = result.getString("fragmentName")
                val activity = target as PushFlowActivity
                // A className matching none of the three fragment simple names, including null,
                // does nothing.
                if (className == CountFragment::class.simpleName) {
                    val pushFlow = activity.pushFlow.value
                    pushFlow.proceed()
                } else if (className == PushingFragment::class.simpleName) {
                    val fm = activity.supportFragmentManager
                    val ts = fm.beginTransaction()
                    // The md value is converted to Long and passed to the new PushingFragment
                    // under key_id.
                    val md = activity.md.value.toLong()
                    val fragment = PushingFragment()
                    val args = Bundle().apply { putLong("key_id", md) }
                    fragment.arguments = args
                    // The PushingFragment and LiveCompleteFragment branches replace whatever
                    // fragment is in the same container id. commit is asynchronous and throws
                    // IllegalStateException if the activity state is already saved.
                    ts.replace(2131362855, fragment, null)
                    ts.commit()
                } else if (className == LiveCompleteFragment::class.simpleName) {
                    // The push is stopped through the view model before the completion fragment
                    // replaces the current one.
                    activity.pushFlowViewModel.value.stopPushWithApi()
                    val fm = activity.supportFragmentManager
                    val ts = fm.beginTransaction()
                    ts.replace(2131362855, LiveCompleteFragment(), null)
                    ts.commit()
                }
            }

            14 -> {
                // The bitmap is read with BundleCompat to cover both old and new getParcelable
                // APIs, and it is null when the key is absent. The request is enqueued
                // asynchronously on the shared Coil loader, drawing into coverImage through
                // BlurTransformation with arguments 25f and 8f.
                val bitmap = BundleCompat.getParcelable(result, "bitmap", Bitmap::class.java)
                val fragment = target as LiveCompleteFragment
                val coverImage = fragment.viewBinding.coverImage
                val imageLoader = SingletonImageLoader.get(coverImage.context)
                val builder = ImageRequest.Builder(coverImage.context)
                builder.data(bitmap)
                builder.target(coverImage)
                builder.transformations(
                    BlurTransformation(fragment.requireContext(), 25f, 8f),
                )
                imageLoader.enqueue(builder.build())
            }

            17 -> {
                val data = result.getStringArrayList("key_result_array")
                // Only the first string is passed on. getOrNull(0) makes an empty list a no-op,
                // and a missing key gives null and skips the block.
                if (data != null) {
                    val di = target as SearchNormalFragment
                    val searchHistory = di.viewModelLazy.value.searchHistory
                    data.getOrNull(0)?.let { searchHistory.OooOO0O(it) }
                }
            }

            18 -> {
                val fragment = target as ChooseIndustryFragment
                // The current selection is copied into an ArrayList so it can go into the Bundle.
                // It is sent under the same key_result_array key that branch 17 reads.
                val data = fragment.selectedDetailAdapter.currentList.toArrayList()
                fragment.parentFragmentManager.setFragmentResult(
                    "key_result_sure",
                    bundleOf("key_result_array" to data),
                )
            }

            else -> {
                // getBoolean returns false for a missing key, so nothing happens unless refresh
                // was explicitly set to true.
                if (result.getBoolean("refresh")) {
                    val fragment = target as CommentDetailFragment
                    fragment.sendFragmentState(-1)
                    val sflStateLayout = fragment.viewBinding.sflStateLayout
                    sflStateLayout.showSkeleton { fragment.viewModel.loadData() }
                    fragment.viewModel.loadData()
                }
            }
        }
    }

    // Click action of the drag handle: moves the bottom sheet to its next state.
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // When OooOO0o is false, the method returns false, which tells the accessibility framework
        // the action was not handled.
        val handleView = target as BottomSheetDragHandleView
        if (!handleView.OooOO0o) {
            return false
        }
        val behavior = handleView.OooOO0
        val skipHalfExpanded = behavior.OooOO0O
        // From collapsed the sheet goes to expanded if skipHalfExpanded is set, otherwise to
        // half-expanded. From expanded it goes to collapsed or half-expanded by the same flag. Any
        // other state goes to expanded or collapsed according to OooOOO0. For example, collapsed
        // with skipHalfExpanded false moves to half-expanded.
        val nextState = when (behavior.OoooOO0) {
            BottomSheetBehavior.STATE_COLLAPSED ->
                if (skipHalfExpanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED

            BottomSheetBehavior.STATE_EXPANDED ->
                if (skipHalfExpanded) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HALF_EXPANDED

            else ->
                if (handleView.OooOOO0) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        }
        // The chosen state is passed to OooO0o, and returning true reports the action as handled.
        behavior.OooO0o(nextState)
        return true
    }

    // Required by OnInputConfirmListener; no branch handles input confirmation.
    override fun onConfirm(text: String?) = Unit
}

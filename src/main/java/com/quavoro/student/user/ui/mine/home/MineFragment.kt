/*
 * Builds the student's mine page. It inflates and checks the layout by hand, then wires ViewModel
 * LiveData, the app-config flow, the user-info flow and click handlers to the bound views. User
 * info drives the name, job status, avatar and VIP look. The global config's skin drives tint
 * colours through the selected and activated view states. Each resume refreshes user info and
 * tips, records analytics events, and requests the app config again when no config items are
 * loaded. checkCareerObjective is a suspend function that can show a wiki dialog, guarded per
 * user.
 */
package com.quavoro.student.user.ui.mine.home

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.size.Scale
import coil3.transform.CircleCropTransformation
import com.quavoro.activity.mine.home.PositionWikiDialog
import com.quavoro.activity.mine.widget.MineFunctionsLayout
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.setViewHeight
import com.quavoro.shape.widget.ShapeFrameLayout
import com.quavoro.shape.widget.ShapeLinearLayout
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserFragmentMineBinding
import com.quavoro.student.user.ui.mine.widget.MineAvatarView
import com.quavoro.student.user.ui.mine.widget.MineBgView
import com.quavoro.student.user.ui.mine.widget.MineScrollView
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user_export.StudentUserManagerService
import dialog.DialogClickAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MineFragment: BaseViewBindingFragment<StuUserFragmentMineBinding>() {
    /**
     * Analytics page that FunctionsItemClickCallback also writes to, which is why it is internal.
     * Events are recorded under the page name set here.
     */
    internal val daPage = DAHelper.DAPage().apply { 
        this.pageName = "sxsMY"
    }
    val viewModel: MineViewModel by viewModels<MineViewModel>()

    /**
     * Lets onResume skip the return-to-page event on the first resume after creation and send it
     * on every later one.
     */
    var firstResume = true
    /**
     * Registered as a property initializer because the Activity Result API only accepts
     * registration before the fragment is started. Results go to CareerObjectiveResultCallback.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        CareerObjectiveResultCallback(this)
    )

    /**
     * Shared handler built with tag 14. The other MineFragmentCallback instances below each get
     * their own tag.
     */
    val clickHandler = MineFragmentCallback(this, 14)

    /**
     * Inflates the layout without attaching it and checks every required child by id. It returns a
     * binding only when all of them are found.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): StuUserFragmentMineBinding {
        val view = inflater.inflate(2131559390, container, false)
        // Every required child is looked up in turn; the first missing id is reported
        var id = 2131362253
        // run is inline, so return@run leaves only this block and falls through to the exception
        // below. The return inside the block returns from inflateBinding itself, and id always
        // holds the last id tried.
        run {
            val bgView = ViewBindings.findChildViewById<View>(view, id) as MineBgView? ?: return@run
            id = 2131362479
            // Some children are looked up only to prove they exist and are not kept in the
            // binding.
            ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = 2131362803
            val frameLayout = ViewBindings.findChildViewById<View>(view, id) as ShapeFrameLayout? ?: return@run
            id = 2131362830
            ViewBindings.findChildViewById<View>(view, id) as ShapeLinearLayout? ?: return@run
            id = 2131363143
            val imageView = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131363182
            val avatarView = ViewBindings.findChildViewById<View>(view, id) as MineAvatarView? ?: return@run
            id = 2131363093
            ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = 2131363094
            ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView? ?: return@run
            id = 2131363218
            val imageView2 = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = 2131363333
            val shapeTextView = ViewBindings.findChildViewById<View>(view, id) as ShapeTextView? ?: return@run
            id = 2131363361
            val shapeTextView2 = ViewBindings.findChildViewById<View>(view, id) as ShapeTextView? ?: return@run
            id = 2131363371
            val shapeTextView3 = ViewBindings.findChildViewById<View>(view, id) as ShapeTextView? ?: return@run
            id = 2131363341
            val functionsLayout = ViewBindings.findChildViewById<View>(view, id) as MineFunctionsLayout? ?: return@run
            id = 2131363387
            val shapeTextView4 = ViewBindings.findChildViewById<View>(view, id) as ShapeTextView? ?: return@run
            id = 2131363344
            ViewBindings.findChildViewById<View>(view, id) as LinearLayoutCompat? ?: return@run
            id = 2131363821
            ViewBindings.findChildViewById<View>(view, id) as Space? ?: return@run
            id = 2131364132
            val linearLayout = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: return@run
            id = 2131364569
            ViewBindings.findChildViewById<View>(view, id) as ShapeTextView? ?: return@run
            id = 2131364570
            val shapeTextView5 = ViewBindings.findChildViewById<View>(view, id) as ShapeTextView? ?: return@run
            id = 2131364902
            val textView = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = 2131364925
            val textView2 = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = 2131364646
            val textView3 = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = 2131364647
            val textView4 = ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView? ?: return@run
            id = 2131365151
            val divider = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@run
            id = 2131365178
            val space = ViewBindings.findChildViewById<View>(view, id) as Space? ?: return@run
            // The root itself must be a MineScrollView. Any other root type fails this cast with a
            // ClassCastException rather than the message below.
            return StuUserFragmentMineBinding(
                view as MineScrollView,
                bgView, frameLayout, imageView, avatarView, imageView2,
                shapeTextView, shapeTextView2, shapeTextView3, functionsLayout, shapeTextView4,
                linearLayout, shapeTextView5, textView, textView2, textView3,
                textView4, divider, space
            )
        }
        // Reached only when a lookup returned null. The resource name makes the message point at
        // the missing child.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On API 30 and above, insets go to MineStatusBarInsetsListener. On older versions the
        // spacer is sized once to the status bar height.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.scrollView.setOnApplyWindowInsetsListener(
                MineStatusBarInsetsListener(this)
            )
        } else {
            val activity = requireActivity()
            val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            } else {
                // The framework dimen is looked up by name. getIdentifier returns 0 when it is
                // absent, and then the spacer gets height 0.
                val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else 0
            }
            binding.space.setViewHeight(statusBarHeight)
        }
        // Registers page enter and leave analytics under the route user/main.
        registerPageInOutDa("user/main", null)
    }

    override fun initListener() {
        bindViewModel(viewModel)

        // Each observer is a MineFragmentCallback with its own tag, tied to viewLifecycleOwner so
        // it stops when the view is destroyed.
        viewModel.resumeSummaryLiveData.observe(viewLifecycleOwner, MineFragmentCallback(this, 2))
        viewModel.resumeSummaryFailed.observe(viewLifecycleOwner, MineFragmentCallback(this, 3))
        viewModel.mineConfigLoaded.observe(viewLifecycleOwner, MineFragmentCallback(this, 4))
        viewModel.configItemsLiveData.observe(viewLifecycleOwner, MineFragmentCallback(this, 5))
        viewModel.parseTipsLiveData.observe(viewLifecycleOwner, MineFragmentCallback(this, 6))

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels skin handling still running when a newer config arrives. A
            // null config or missing skin resets the skin look.
            AppDataFactory.getAppConfigFlow().collectLatest {
                refreshSkinView(it?.globalConfig?.skin)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull skips null emissions, so the header keeps its previous content until a
            // user object arrives. The block runs again for every later emission.
            StudentUserManager.userInfoFlow.filterNotNull().collect {
                // 求职状态
                val jobStatus = if (it.jobStatus.isBlank()) "请完善" else "${it.jobStatus}到岗"
                // Example: a blank jobStatus shows 请完善 and disables the view, while a status of
                // 一周内 shows 一周内到岗 and enables it.
                binding.shapeTextView5.text = jobStatus
                binding.shapeTextView5.isEnabled = it.jobStatus.isNotBlank()

                // user
                val name = it.name.ifBlank { "点击创建简历" }
                binding.textView.text = name

                val avatarView = binding.avatarView
                // Missing layout params give 0 for both sizes. These sizes go with the avatar path
                // to buildOssUrl to form the request URL.
                val width = avatarView.layoutParams?.width ?: 0
                val height = avatarView.layoutParams?.height ?: 0
                val imageLoader = SingletonImageLoader.get(avatarView.context)
                val builder = ImageRequest.Builder(avatarView.context)
                    .data(buildOssUrl(width, height, it.avatar))
                builder.target(avatarView)
                // The default avatar is shown while loading and on failure. The loaded image is
                // scaled to fill and then cropped to a circle.
                builder.placeholder(R.drawable.stu_user_resource_default_user_avatar)
                builder.error(R.drawable.stu_user_resource_default_user_avatar)
                builder.scale(Scale.FILL)
                builder.transformations(CircleCropTransformation())
                imageLoader.enqueue(builder.build())

                // 简历没写完tip曝光
                if (it.resumeCheckStr.length > 0 && isResumed) {
                    // Sent only while the fragment is resumed, so emissions that arrive while the
                    // page is in the background are not counted. An empty resumeCheckStr sends
                    // nothing.
                    DAHelper.addEvent("sxsMY", "", "sxs_1000628")
                }
                binding.bgView.setVip(it.isVip)
                binding.avatarView.setVip(it.isVip)

                // The activated state marks VIP. refreshSkinView lists activated first in its
                // colour lists, so VIP views use white even when a skin is selected.
                binding.imageView2.isActivated = it.isVip
                binding.imageView.isActivated = it.isVip
                binding.textView.isActivated = it.isVip
                binding.textView2.isActivated = it.isVip
            }
        }

        binding.bgView.onClick(MineFragmentCallback(this, 1))
        binding.shapeTextView.onClick(MineFragmentCallback(this, 0))
        binding.shapeTextView3.onClick(MineFragmentCallback(this, 9))
        binding.shapeTextView2.onClick(MineFragmentCallback(this, 10))
        binding.shapeTextView4.onClick(MineFragmentCallback(this, 11))
        binding.frameLayout.onClick(MineFragmentCallback(this, 12))
        binding.imageView2.onClick(MineFragmentCallback(this, 13))
    }

    /**
     * Colour lists follow the order activated, selected, default, and a ColorStateList picks the
     * first entry whose state matches. Example: with skin colour #FF8800, a VIP user gets white
     * and a non-VIP user gets #FF8800. With skin null, selected is cleared, so a list applied
     * earlier shows its default entry: 0xFF1F1F1F for the name and icons, 0xFF666666 for the
     * secondary text.
     */
    private fun refreshSkinView(skin: AppConfigV2Model.GlobalConfig.Skin?) {
        if (skin == null) {
            binding.bgView.skinUrl = null
            binding.imageView2.isSelected = false
            binding.imageView.isSelected = false
            binding.textView.isSelected = false
            binding.textView2.isSelected = false
            return
        }
        try {
            binding.bgView.skinUrl = skin.icon
            // parseColor throws IllegalArgumentException on an unreadable colour, and the catch
            // below swallows it. skinUrl is already set by then, so the icon stays applied while
            // tints and selected flags are left unchanged.
            val skinColor = Color.parseColor(skin.color)
            val tintColors = intArrayOf(Color.WHITE, skinColor, 0xFF1F1F1F.toInt())
            val secondaryColors = intArrayOf(Color.WHITE, skinColor, 0xFF666666.toInt())
            val states = arrayOf(intArrayOf(android.R.attr.state_activated), intArrayOf(android.R.attr.state_selected), intArrayOf())
            val tintList = ColorStateList(states, tintColors)
            val secondaryList = ColorStateList(states, secondaryColors)
            binding.imageView.imageTintList = tintList
            binding.imageView2.imageTintList = tintList
            binding.textView.setTextColor(tintList)
            binding.textView2.setTextColor(secondaryList)
            TextViewCompat.setCompoundDrawableTintList(binding.textView2, secondaryList)
            binding.imageView2.isSelected = true
            binding.imageView.isSelected = true
            binding.textView.isSelected = true
            binding.textView2.isSelected = true
        } catch (ignored: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            val window = it.window
            // Runs on every resume, so returning from another page reapplies this page's status
            // bar setting.
            cn.jiguang.ah.OutlinedHelpers.setLightStatusBars(window, window.decorView, true)
        }

        // A failed refresh shows its message as a toast only when the message is non-blank.
        // Otherwise the failure passes without any notice.
        viewLifecycleOwner.lifecycleScope.launchCatch(
            onError = {
                it.message.takeIf { msg -> !msg.isNullOrBlank() }?.let { msg ->
                    requireContext().showToast(msg)
                }
            }
        ) {
            StudentUserManager.refreshUserInfo()
        }

        viewModel.loadParseTips()

        // sxs_1000314 fires on every resume except the first, carrying the current mine config id
        // and type, which are null when not yet known. sxs_1000306 below fires on every resume.
        if (!firstResume) {
            daPage.addEvent(
                "MY",
                "sxs_1000314",
                extValue1 = viewModel.mineConfigId?.toString(),
                extValue2 = viewModel.mineConfigType?.toString()
            )
        } else {
            firstResume = false
        }
        daPage.addEvent(
            "MY",
            "sxs_1000306"
        )

        val mineConfig = viewModel.configItemsLiveData.value
        // When config items are null or empty, the app config is requested again so the observers
        // above can fill the page.
        if (mineConfig.isNullOrEmpty()) {
            AppDataFactory.requestAppConfigV2(viewLifecycleOwner.lifecycleScope)
        }
    }

    suspend fun checkCareerObjective(showWiki: Boolean) {
        // Returns without doing anything when no user service or user info is available.
        val user = StudentUserManagerService.getService()?.userInfo() ?: return

        val baiKeShowedUuid = viewModel.readWikiDialogInfo()
        val showed = user.uuid in baiKeShowedUuid
        // The dialog appears only when showWiki and baikeShow are both true and the user's uuid is
        // not in the stored list. writeWikiDialogInfo runs before the dialog is shown, so the
        // record is written even if the dialog is dismissed.
        if (showWiki && user.baikeShow && !showed) {
            viewModel.writeWikiDialogInfo()

            daPage.addEvent("zwbk", "sxs_1000047")
            val dialog = PositionWikiDialog(requireActivity())
            val dialogBinding = dialog.binding
            // Both dialog buttons go through DialogClickAction with the dialog and a
            // MineMenuClickAction tagged 2 or 3.
            dialogBinding.textView.onClick(DialogClickAction(2, dialog, MineMenuClickAction(this, 2)))
            dialogBinding.primaryButton.onClick(DialogClickAction(1, dialog, MineMenuClickAction(this, 3)))
            dialog.show()
        }
    }
}

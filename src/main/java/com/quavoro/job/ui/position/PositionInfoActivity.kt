/*
 * Shows one internship position's details from a route with a position id, and lets the student
 * collect, share, report and deliver a resume to it. Route parameters and helpers are read lazily
 * through PositionInfoAction by index, and every LiveData change or button click is passed to
 * PositionInfoCallback with its own index. initView must build the title buttons before
 * initListener wires clicks to them. Delivery runs handleDeliverClick, then executeDeliver once
 * options are loaded; a web page result in onActivityResult can start executeDeliver again.
 */
package com.quavoro.job.ui.position

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobActivityPositionInfoBinding
import com.quavoro.job.model.CareerStatusResponse
import com.quavoro.job.model.DeliverOptionResponse
import com.quavoro.job.model.DeliverRequest
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.ui.position.adapter.SimilarPositionAdapter
import com.quavoro.job.ui.position.dialog.AutoPostTipDialog
import com.quavoro.job.ui.position.dialog.DeliverDialog
import com.quavoro.job.ui.position.dialog.MapChooseDialogHelper
import com.quavoro.job.ui.position.dialog.PositionShareDialog
import com.quavoro.job.ui.position.router.PositionInfoInterceptor
import com.quavoro.job.util.SPUtils
import com.quavoro.ktutils.core.StatusBarHelper
import com.quavoro.ktutils.core.copyToClipboard
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.job.util.currentStudentId
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

@RouterAnno(path = "intern/details", host = "job", desc = "职位详情页", interceptors = [PositionInfoInterceptor::class])
class PositionInfoActivity : StudentBindingActivity<JobActivityPositionInfoBinding>() {

    /**
     * The factory comes from PositionInfoAction index 0, so the ViewModel is created only on its
     * first access.
     */
    val viewModel: PositionInfoViewModel by viewModels {
        @Suppress("UNCHECKED_CAST")
        PositionInfoAction(this, 0).invoke() as ViewModelProvider.Factory
    }

    // Route parameters (PositionInfoAction 2..8).
    val lazyPositionId = lazy(LazyThreadSafetyMode.NONE) { PositionInfoAction(this, 2).invoke() as String }
    /**
     * positionId, mPositionId and internUuid all read the same lazy value, so they can never
     * differ.
     */
    val positionId: String get() = lazyPositionId.value
    val mPositionId: String get() = lazyPositionId.value
    val internUuid: String get() = lazyPositionId.value
    /**
     * LazyThreadSafetyMode.NONE takes no lock, so these lazy values must be read from one thread
     * only, the main thread here.
     */
    private val lazyInviteUuid = lazy(LazyThreadSafetyMode.NONE) { PositionInfoAction(this, 3).invoke() as String }
    val inviteUuid: String get() = lazyInviteUuid.value
    private val lazyDaFrom = lazy(LazyThreadSafetyMode.NONE) { PositionInfoAction(this, 4).invoke() as String }
    val daFrom: String get() = lazyDaFrom.value
    /** The activity link parameters the interceptor keeps ("act=..&utm_source=.."). */
    val lazyTitle = lazy(LazyThreadSafetyMode.NONE) { PositionInfoAction(this, 5).invoke() as String? }
    /** The list's recommendation data of this position (the event id of recommendation events). */
    val lazyDaPageId = lazy(LazyThreadSafetyMode.NONE) { PositionInfoAction(this, 6).invoke() as String? }
    val lazyTabIndex = lazy(LazyThreadSafetyMode.NONE) { PositionInfoAction(this, 7).invoke() as String? }
    /**
     * Builds a new SimilarPositionAdapter on first access.
     */
    val lazyIdentity = lazy(LazyThreadSafetyMode.NONE) { SimilarPositionAdapter() }
    val mMapChooseHelper by lazy(LazyThreadSafetyMode.NONE) { PositionInfoAction(this, 1).invoke() as MapChooseDialogHelper }
    /**
     * Holds the analytics page: addEvent calls log against it, and its pageName goes to the share
     * dialog.
     */
    internal val daPage = DAHelper.DAPage()

    // Title buttons
    lateinit var collectButton: UIAlphaImageButton
    lateinit var shareButton: UIAlphaImageButton
    lateinit var reportButton: Button

    companion object {
        /**
         * Each argument goes into the Intent extras under its own key, and null values are put as
         * null.
         */
        fun start(context: Context, id: String?, daFrom: String?, keyEventData: String?, daExt: String?) {
            Intent(context, PositionInfoActivity::class.java).apply {
                putExtra("id", id)
                putExtra("da_from", daFrom)
                putExtra("key_event_data", keyEventData)
                putExtra("da_ext", daExt)
            }.also { context.startActivity(it) }
        }

        /**
         * Bits in flags clear single arguments. 0x4 gives a null daFrom instead of "zwxq", 0x8
         * drops keyEventData, and 0x10 gives a null daExt instead of "xxtd". For example, flags 0
         * gives ("zwxq", keyEventData, "xxtd"), and flags 0x14 gives (null, keyEventData, null).
         */
        fun startWithDefaults(context: Context, flags: Int, id: String?, keyEventData: String?) {
            start(
                context,
                id,
                if ((flags and 4) != 0) null else "zwxq",
                if ((flags and 8) != 0) null else keyEventData,
                if ((flags and 0x10) == 0) "xxtd" else null
            )
        }

        /**
         * Builds a 13sp text view with the icon drawn at its left, 4dp from the text.
         */
        fun createIconTextView(context: PositionInfoActivity, iconResId: Int, text: String?): TextView {
            val drawable2 = context.getDrawable(iconResId)
            return TextView(context).apply {
                compoundDrawablePadding = dpToPx(4, this)
                setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null)
                setTextColor(context.getColor(R.color.all_text))
                textSize = 13f
                this.text = text
            }
        }

    }

    override fun inflateBinding() = JobActivityPositionInfoBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // The insets stay unconsumed, so children still receive them. The title bar moves below
        // the status bar, and the root gets 15dp plus the bottom inset. With a 48px navigation
        // bar, the bottom padding is dpToPx(15) + 48.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = insets.top }
            binding.rootLayout.updatePadding(bottom = dpToPx(15, this) + insets.bottom)
            windowInsets
        }
        StatusBarHelper.setStatusBarColor(this, Color.WHITE)
        binding.titleBar.addBackButton().onClick { finish() }
        val bar = binding.titleBar
        // Buttons are made here, before initListener runs; their click handlers depend on that
        // order.
        reportButton = bar.addTextButton(null, bar.resources.getString(R.string.job_report))
        shareButton = binding.titleBar.addRightImageButton(R.drawable.job_intern_share)
        collectButton = binding.titleBar.addRightImageButton(R.drawable.job_intern_collection_state_unselected)
        // This call is the first read of the positionId route parameter.
        registerPageInOutDa("job/intern/details", positionId)
        // Loading state stays on screen until a detail observer changes it.
        binding.stateFrameLayout.showLoadingState()
    }

    /**
     * Starts three separate loads: position detail, similar positions and ads. Their results come
     * back through the observers set in initListener.
     */
    override fun initData() {
        viewModel.loadPositionDetail()
        viewModel.loadSimilarPositions()
        viewModel.getAd()
    }

    override fun initListener() {
        viewModel.initUIStateObserver()
        // Each index picks a handler in PositionInfoCallback. Index 0 here is a different handler
        // from the click handlers' indexes.
        viewModel.positionData.observe(this) { PositionInfoCallback(this, 0).invoke(it) }
        viewModel.detailState.observe(this) { PositionInfoCallback(this, 17).invoke(it) }
        viewModel.collectState.observe(this) { PositionInfoCallback(this, 18).invoke(it) }
        viewModel.deliverOptionAndCareerStatus.observe(this) { PositionInfoCallback(this, 3).invoke(it) }
        viewModel.shownAdData.observe(this) { PositionInfoCallback(this, 4).invoke(it) }
        viewModel.careerStatusData.observe(this) { PositionInfoCallback(this, 5).invoke(it) }
        viewModel.deliverOpinion.observe(this) { PositionInfoCallback(this, 10).invoke(it) }
        viewModel.similarPositionsData.observe(this) { PositionInfoCallback(this, 12).invoke(it) }
        viewModel.deliverSuccessData.observe(this) { PositionInfoCallback(this, 14).invoke(it) }
        viewModel.adState.observe(this) { PositionInfoCallback(this, 19).invoke(it) }
        viewModel.adLiveData.observe(this) { PositionInfoCallback(this, 20).invoke(it) }
        viewModel.similarPositionsLiveData.observe(this) { PositionInfoCallback(this, 21).invoke(it) }
        viewModel.recommendPositions.observe(this) { PositionInfoCallback(this, 22).invoke(it) }
        collectButton.onClick { PositionInfoCallback(this, 1).invoke(it) }
        reportButton.onClick { PositionInfoCallback(this, 6).invoke(it) }
        shareButton.onClick { PositionInfoCallback(this, 7).invoke(it) }
        binding.primaryButton.onClick { PositionInfoCallback(this, 8).invoke(it) }
        binding.shapeTextView.onClick { view ->
            val position = viewModel.position ?: return@onClick
            // A deliver click on an appointed position asks to cancel the appointment first.
            if (position.canAppointment()) PositionInfoClickHandler(position, this, 4).invoke(view)
            else PositionInfoCallback(this, 9).invoke(view)
        }
        binding.internInfoContainer.rootLayout.onClick { PositionInfoCallback(this, 13).invoke(it) }
    }

    fun showShareDialog() {
        // Does nothing until the position has loaded.
        val position = viewModel.position ?: return
        PositionShareDialog(this, daPage.pageName, positionId, daFrom, position).show()
    }

    /** Puts the deliver button back after a delivery: the position is delivered now. */
    fun resetDeliverButton() {
        binding.shapeTextView.text = "已投递"
        // Disabled, so the button can't start a second delivery.
        binding.shapeTextView.isEnabled = false
    }

    fun handleDeliverClick(position: PositionResponse) {
        // Campus positions choose a channel in order: email first, then apply link, then a toast.
        // Other positions load deliver options directly.
        if (position.isCampusRecruit) {
            if (!position.deliverEmail.isNullOrBlank()) {
                // The key is per student: student id "42" reads "key_auto_post_authorise42". The
                // flag defaults to false, so the tip dialog appears until it is set.
                val key = "key_auto_post_authorise" + currentStudentId()
                if (SPUtils.configPrefs.getBoolean(key, false)) {
                    viewModel.loadDeliverOpinionAndCareerStatus()
                } else {
                    AutoPostTipDialog(this, PositionDialogAction(this, position, 1), PositionInfoAction(this, 9)).show()
                }
            } else if (!position.applyLink.isNullOrBlank()) {
                // Copies the link before the dialog shows, so the address is on the clipboard even
                // if the student cancels.
                copyToClipboard("", position.applyLink)
                TipsCommonDialog(this@PositionInfoActivity).apply {
                    setTitleText("提示")
                    setMessage("外网职位不支持直接投递，已为您复制投递网址。点击“去看看”立即打开对应网站。")
                    setCancelButton("稍后再说")
                    setPrimaryButton("去看看") {
                        Router.with(this@PositionInfoActivity).url(position.applyLink).forward()
                    }
                    show()
                }
                daPage.addEvent("Po_details", "sxs_1000185", positionId, daFrom)
            } else {
                showToast("暂无投递方式")
            }
        } else viewModel.loadDeliverOpinionAndCareerStatus()
        // Logged for every branch above, including the "no deliver method" toast.
        daPage.addEvent(
            "Po_details", "sxs_1000169", positionId, extValue = position.xiaozhaoType.toString(),
            extValue1 = position.source
        )
    }

    fun executeDeliver(
        position: PositionResponse,
        deliverOption: DeliverOptionResponse,
        careerStatusData: CareerStatusResponse,
        needIdentityAuthorize: String
    ) {
        DeliverDialog(this, deliverOption, careerStatusData, position, positionId, lazyDaPageId.value).apply {
            dialogInteraction = object : DeliverDialog.DialogInteraction {
                override fun onDeliver(
                    dialog: DeliverDialog, internId: String, sourceTag: String?, resumeType: String?,
                    resumeUuid: String?, daysPerWeek: Int?
                ) {
                    // If no resume's zhUuid matches resumeUuid, the dialog stays open and nothing
                    // is sent.
                    val resume = deliverOption.resume.find { it.zhUuid == resumeUuid } ?: return
                    dialog.dismiss()
                    // The resume type falls back to the resume's own stype when the dialog gives
                    // none. deliverType is 1 for positions that allow an appointment, otherwise 0.
                    viewModel.deliver(
                        DeliverRequest(
                            internUuid = internId,
                            groupUuid = resume.groupUuid,
                            sType = resumeType ?: resume.stype,
                            reportTime = careerStatusData.reportDate,
                            internshipTime = careerStatusData.date,
                            days = daysPerWeek?.toString(),
                            activity = lazyTitle.value,
                            eventData = sourceTag,
                            deliverType = if (position.canAppointment()) 1 else 0
                        ),
                        resume.zhUuid
                    )
                }

                // Closes the dialog and opens the online resume page; nothing is delivered.
                override fun onEditOption(dialog: DeliverDialog, internId: String, value: String?) {
                    dialog.dismiss()
                    Router.with(this@PositionInfoActivity).host("resume").path("online").forward()
                }
            }
            // Set before show(), so the hint appears from the start.
            updateCompetitionHint(position.deliveredNum, position.isCampusRecruit)
        }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request 123 with RESULT_OK are read.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("key_h5_result")?.let {
                // runCatching swallows bad JSON and missing "name" or "state" keys, because
                // getString throws on them. It also swallows any exception thrown inside
                // executeDeliver.
                runCatching {
                    JSONObject(it).also { json ->
                        if ("deliver_complete_info" == json.getString("name") && "ok" == json.getString(
                                "state"
                            )
                        ) {
                            // Needs the cached position and deliver option; if either is null,
                            // nothing happens. A missing career status is replaced by an empty
                            // CareerStatusResponse.
                            viewModel.position?.also { position ->
                                viewModel.getDeliverOption()?.also { deliverOption ->
                                    executeDeliver(position, deliverOption, viewModel.getCareerStatus() ?: CareerStatusResponse(), deliverOption.language())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposure is reported only while the list's top edge is on screen (rect.top 0) and some of it
     * lies above rootLayout. For example, a visible rect 0..800 with rootLayout 120 high leaves
     * 0..680, and that range is reported.
     */
    fun checkExposure(listener: DaScrollerListener) {
        val rect = Rect()
        binding.positionSimilarContainer.recyclerView.getLocalVisibleRect(rect)
        // The bottom bar covers the lower part of the content, so its height is taken off the
        // visible area.
        rect.bottom -= binding.rootLayout.height
        if (rect.top == 0 && rect.bottom > 0) listener.reportVisibleItems(binding.positionSimilarContainer.recyclerView, rect)
    }
}

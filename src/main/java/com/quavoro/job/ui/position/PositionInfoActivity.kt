package com.quavoro.job.ui.position

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.extension.DaScrollerListener
import com.quavoro.baselibrary.extension.bindDaPage
import com.quavoro.baselibrary.router.routeUrl
import com.quavoro.baselibrary.utils.setSystemBarListener
import com.quavoro.baselibrary.utils.setupEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.setupBack
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobActivityPositionInfoBinding
import com.quavoro.job.model.CareerStatusResponse
import com.quavoro.job.model.DeliverOptionResponse
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.ui.position.dialog.AutoPostTipDialog
import com.quavoro.job.ui.position.dialog.DeliverDialog
import com.quavoro.job.ui.position.dialog.PositionShareDialog
import com.quavoro.job.ui.position.router.PositionInfoInterceptor
import com.quavoro.job.ui.position.widget.PositionMapView
import com.quavoro.job.util.SPUtils
import com.quavoro.ktutils.core.copyToClipboard
import com.quavoro.ktutils.core.dp2px
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.setStatusBarColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.user.StudentUserManager
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

@RouterAnno(path = "intern/details", host = "job", desc = "职位详情页", interceptors = [PositionInfoInterceptor::class])
class PositionInfoActivity : StudentBindingActivity<JobActivityPositionInfoBinding>() {

    private val viewModel: PositionInfoViewModel by viewModels()
    /**
     * NONE skips synchronization, so these lazies must only be read on the main thread.
     */
    private val lazyPageTitle = lazy(LazyThreadSafetyMode.NONE) {
        this@PositionInfoActivity.intent.getStringExtra("id")
    }

    private val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    fun getDaFrom(): String = lazyDaFrom
    /**
     * lazyPositionId is declared further down. This works because callers such as initView run
     * after the constructor has initialised every field.
     */
    fun getPositionId(): String = lazyPositionId.value

    companion object {
        fun start(context: Context, id: String?, daFrom: String?, keyEventData: String?, daExt: String?) {
            Intent(context, PositionInfoActivity::class.java).apply {
                putExtra("id", id)
                putExtra("da_from", daFrom)
                putExtra("key_event_data", keyEventData)
                putExtra("da_ext", daExt)
            }.also { context.startActivity(it) }
        }

        /**
         * Each flag bit clears one tracking extra. 4 drops daFrom (default "zwxq"), 8 drops
         * keyEventData, and 0x10 drops daExt (default "xxtd"). With flags = 0 all three are sent;
         * with flags = 0x1C all three are null.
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

    override fun initView(params: Bundle?) {
        setupEdgeToEdge()
        binding.root.setSystemBarListener { insets ->
            binding.titleBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = insets.top
            }
            // Base padding is added to the system inset, for example 15dp plus the navigation-bar
            // height.
            binding.shapeLinearLayout.updatePadding(bottom = dp2px(15, this) + insets.bottom)
            binding.bottomTipContainer.root.updatePadding(bottom = dp2px(12, this) + insets.bottom)
        }
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        setStatusBarColor(-1)
        binding.titleBar.setupBack(this)
        val bar = binding.titleBar
        // These lateinit buttons throw if read before this assignment. The click listeners in
        // initListener depend on them.
        reportButton = bar.addTextButton(null, bar.resources.getString(R.string.job_report))
        shareButton = binding.titleBar.addRightImageButton(R.drawable.job_intern_share)
        collectButton = binding.titleBar.addRightImageButton(R.drawable.job_intern_collection_state_unselected)
        bindDaPage("job", "intern/details", getPositionId())
    }

    override fun initData() {
        binding.positionSimilarContainer.showLoading()
        viewModel.loadPositionDetail()
        viewModel.loadSimilarPositions()
        viewModel.getAd()
    }

    private val lazyPositionId = lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("id") ?: "" }
    private val lazyDeliverSource by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("key_event_data")
    }

    private val lazyDaExt by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("da_ext") ?: ""
    }

    private val lazyDaFrom by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("da_from") ?: ""
    }

    private val lazyDaPageId by lazy(LazyThreadSafetyMode.NONE) { "sxs_100_0000" }
    private val daPage = DAHelper.DAPage()
    private val lazyCompanyName by lazy(LazyThreadSafetyMode.NONE) {
        intent.getStringExtra("key_company_name")
    }

    // Title buttons
    lateinit var collectButton: UIAlphaImageButton
    lateinit var shareButton: UIAlphaImageButton
    lateinit var reportButton: Button

    private val lazyTabIndex = lazy(LazyThreadSafetyMode.NONE) {
        // A missing or negative extra becomes null.
        intent.getIntExtra("key_tab_index", -1).takeIf { index -> index >= 0 }
    }

    override fun initListener() {
        bindViewModel(viewModel)
        // This local copy is the same binding object as the property.
        val binding = binding
        this.binding.internInfoContainer.competitiveAnalyzeContainer.onClick {
            PositionInfoWebActivity.start(this@PositionInfoActivity, viewModel.getPosition()?.getTendency())
        }
        collectButton.onClick {
            viewModel.reverseCollect()
        }
        reportButton.onClick {
            Router.with(this@PositionInfoActivity).routeUrl("sxs://feedback/report?id=${getPositionId()}").forward()
        }
        shareButton.onClick {
            showShareDialog()
        }
        binding.shapeTextView.onClick {
            openDeliverEntry()
        }
        binding.primaryButton.onClick {
            viewModel.getPosition()?.also { position -> handleDeliverClick(position) }
        }
        viewModel.positionLiveData.observe(this) { binding.positionSimilarContainer.showContent() }
        viewModel.collectLiveData.observe(this) { collectButton.isSelected = it }
        viewModel.deliverOptionLiveData.observe(this) { option ->
            val position = viewModel.getPosition()
            // Delivery starts only when a position has loaded and the emitted option is non-null.
            if (position != null && option != null) {
                executeDeliver(position, option, viewModel.getCareerStatus(), "chinese")
            }
        }
        viewModel.similarPositionLiveData.observe(this) { binding.positionSimilarContainer.showContent() }
        viewModel.adLiveData.observe(this) { binding.positionSimilarContainer.showContent() }
        viewModel.toastLiveData.observe(this) { showToast(it) }
        viewModel.autoPostLiveData.observe(this) { showToast(it) }
        viewModel.companyLiveData.observe(this) { binding.positionSimilarContainer.showContent() }
        viewModel.careerStatusLiveData.observe(this) { binding.positionSimilarContainer.showContent() }
        viewModel.recommendLiveData.observe(this) { openDeliverEntry() }
        viewModel.loadingLiveData.observe(this) { if (it) binding.positionSimilarContainer.showLoading() }
        viewModel.errorLiveData.observe(this) { showToast(it) }
        viewModel.reportLiveData.observe(this) { showToast(it) }
    }

    private fun showShareDialog() {
        val position = viewModel.getPosition() ?: return
        PositionShareDialog(
            this, daPage.pageName, getPositionId(), getDaFrom(), position
        ).apply {
            bindShareAction {
                viewModel.reportShare(position)
            }
        }.show()
    }

    fun getViewModel() = viewModel
    /**
     * Campus positions try three routes in order: email delivery, then copying the external apply
     * link, then a toast saying there is no delivery method. Other positions load the deliver
     * options directly.
     */
    private fun handleDeliverClick(position: PositionResponse) {
        if (position.isCampusRecruit()) {
            if (!position.getDeliverEmail().isNullOrBlank()) {
                // The key carries the current user id, so the auto-post consent is stored per
                // account.
                val key = "key_auto_post_authorise" + StudentUserManager.currentUserId()
                if (SPUtils.configPrefs.getBoolean(key, false)) {
                    viewModel.loadDeliverOpinionAndCareerStatus()
                } else {
                    // Only the confirm action loads the deliver options. The cancel action does
                    // nothing.
                    AutoPostTipDialog(this@PositionInfoActivity, {
                        viewModel.loadDeliverOpinionAndCareerStatus()
                    }, {}).showWithTracking(getPositionId())
                }
            } else if (!position.getApplyLink().isNullOrBlank()) {
                copyToClipboard(position.getApplyLink())
                TipsCommonDialog(this@PositionInfoActivity).apply {
                    setTitleText("提示")
                    setMessage("外网职位不支持直接投递，已为您复制投递网址。点击“去看看”立即打开对应网站。")
                    setCancelButton("稍后再说")
                    setSingleButton("去看看") {
                        Router.with(this@PositionInfoActivity)
                            .routeUrl(position.getApplyLink())
                            .forward()
                    }
                    show()
                }
                // This event fires only for the external-link route.
                daPage.trackClick("Po_details", "sxs_1000185", getPositionId(), getDaFrom())
            } else {
                showToast("暂无投递方式")
            }
        } else viewModel.loadDeliverOpinionAndCareerStatus()
        // This event fires on every path through this method, including the campus toast branch.
        daPage.trackClick(
            "Po_details", "sxs_1000169", getPositionId(), null, null, null, null, null,
            position.getXiaozhaoType().toString(), position.getSource()
        )
    }

    private fun executeDeliver(
        position: PositionResponse,
        deliverOption: DeliverOptionResponse,
        careerStatusData: CareerStatusResponse,
        needIdentityAuthorize: String
    ) {
        DeliverDialog(this, deliverOption, careerStatusData, position, getPositionId(), lazyDeliverSource).apply {
            setDialogInteraction(object : DeliverDialog.DeliverInteractionCallback {
                override fun appealForHelp() = Unit
                override fun onResumeScore() = Unit
                override fun onDeliverCallback(position: PositionResponse?, option: DeliverOptionResponse?) {
                    // The request is forwarded only when both values are non-null, and the
                    // caller's needIdentityAuthorize value goes with it.
                    if (position != null && option != null) viewModel.loadDeliverOption(position, option, needIdentityAuthorize)
                }
                override fun onDismiss() = Unit
                override fun onError() = Unit
                override fun unLink() = Unit
            })
            updateCompetitionHint(position.getAppointmentText(), position.isCampusRecruit())
        }.showDialog()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 123 with RESULT_OK is handled. A cancelled or unrelated result never
        // reopens the deliver dialog.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("key_h5_result")?.let {
                // getString throws on a missing "name" or "state", and the JSONObject constructor
                // throws on malformed text. runCatching swallows both, so a bad H5 result is
                // ignored.
                runCatching {
                    JSONObject(it).also { json ->
                        if ("deliver_complete_info" == json.getString("name") && "ok" == json.getString(
                                "state"
                            )
                        ) {
                            // The dialog reopens only if both the position and the deliver option
                            // are already cached. Otherwise the H5 result has no effect.
                            viewModel.getPosition()?.also { position ->
                                viewModel.getDeliverOption()?.also { deliverOption ->
                                    executeDeliver(position, deliverOption, viewModel.getCareerStatus(), "chinese")
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun openDeliverEntry() {
        // A non-empty deliver-option URL is opened directly. Otherwise a recommended position is
        // loaded for this id.
        if (!viewModel.getDeliverOption()?.getUrl().isNullOrEmpty()) {
            Router.with(this).routeUrl(viewModel.getDeliverOption()?.getUrl()).forward()
        } else viewModel.loadRecommendPosition(getPositionId())
    }

    override fun onLowMemory() {
        super.onLowMemory()
        (binding.workPlaceContainer.mapContainer.findViewById<PositionMapView>(
            R.id.id_place_map_view
        ))?.onLowMemory()
    }


    /**
     * The visible rect is reported only when the company layout's top edge is on screen and part
     * of it shows above the bottom bar.
     */
    fun checkExposure(listener: DaScrollerListener) {
        val rect = Rect()
        binding.companyInfoContainer.companyLayout.getLocalVisibleRect(rect)
        // The bottom bar covers the lower part of the content, so its height is taken off the
        // visible area. For example, a visible rect of 0..300 with a 120px bar becomes 0..180 and
        // is reported. A visible rect of 0..100 becomes 0..-20 and is not.
        rect.bottom -= binding.shapeLinearLayout.height
        if (rect.top == 0 && rect.bottom > 0) listener.reportVisibleItems(
            binding.companyInfoContainer.companyLayout, rect
        )
    }
}

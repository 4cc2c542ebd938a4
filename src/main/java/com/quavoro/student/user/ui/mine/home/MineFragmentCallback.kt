/*
 * Routes MineFragment's events through one function object whose fixed integer type picks a
 * private handler. invoke casts the payload and calls that handler. Most handlers open a resume,
 * settings, job or career objective screen through ResumeService, SettingService, Router or the
 * fragment's launcher, and many log an event on fragment.daPage. The observer handlers rebuild the
 * function grid in binding.functionsLayout and the parse tips banner. For the banner, the click
 * target is chosen from the model by building further instances of this class.
 */
package com.quavoro.student.user.ui.mine.home

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.google.android.flexbox.FlexboxLayout
import com.quavoro.ktutils.view.onClick
import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.resume_export.ResumeService
import com.quavoro.resume_export.model.ParseTipsModel
import com.quavoro.resume_export.model.ResumeSummaryResponse
import com.quavoro.setting_export.SettingService
import com.quavoro.student.user.R
import com.quavoro.student.user.ui.mine.careerobjective.EditCareerObjectiveActivity
import com.quavoro.student.user.ui.mine.widget.MineFunctionsView
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * Click listeners and observers of [MineFragment]; [type] selects which one this instance is.
 */
class MineFragmentCallback(
    private val fragment: MineFragment,
    private val type: Int,
) : (Any?) -> Unit {

    /**
     * Each type casts the payload to one shape first, so wiring an instance to the wrong source
     * fails with a ClassCastException. Types 0, 1 and 7 to 13 take a clicked View that is then
     * ignored. Type 3 takes Unit. Types 2, 4, 5 and 6 take nullable observed values. Any type
     * outside 0 to 13 treats the payload as a function item Data.
     */
    override fun invoke(p: Any?) {
        when (type) {
            0 -> {
                p as View
                refreshResumeSummary()
            }

            1 -> {
                p as View
                openResumeDetail()
            }

            2 -> {
                openAttachmentResume(p as ResumeSummaryResponse?)
            }

            3 -> {
                p as Unit
                openAttachmentDetail()
            }

            4 -> {
                onFirstResumeChanged(p as Boolean?)
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                showFunctions(p as List<AppConfigV2Model.MineConfig.Item>?)
            }

            6 -> {
                showParseTips(p as ParseTipsModel?)
            }

            7 -> {
                p as View
                openResumeDetailFromTips()
            }

            8 -> {
                p as View
                openCareerObjective()
            }

            9 -> {
                p as View
                openJobDeliver()
            }

            10 -> {
                p as View
                // Types 10 and 11 differ only in the index, 0 or 1, handed to MineMenuClickAction.
                MineMenuClickAction(fragment, 0).invoke()
            }

            11 -> {
                p as View
                MineMenuClickAction(fragment, 1).invoke()
            }

            12 -> {
                p as View
                editCareerObjective()
            }

            13 -> {
                p as View
                openSetting()
            }

            else -> {
                onFunctionsItemClick(p as AppConfigV2Model.MineConfig.Item.Data)
            }
        }
    }
    private fun refreshResumeSummary() {
        fragment.viewModel.getResumeSummary()
        fragment.daPage.addEvent("MY", "sxs_1000308")
    }
    private fun openResumeDetail() {
        // If ServiceManager returns no ResumeService, the safe call skips the navigation, but the
        // event is still logged.
        ServiceManager.get(ResumeService::class)?.gotoResumeDetailActivity(fragment.hostActivity)
        fragment.daPage.addEvent("MY", "sxs_1000307")
    }
    /**
     * A null summary opens the attachment resume screen directly. Otherwise only the first attach
     * entry is checked, Chinese URL first and then English, and the detail activity gets the whole
     * response when either URL is non-empty.
     */
    private fun openAttachmentResume(response: ResumeSummaryResponse?) {
        if (response == null) {
            ServiceManager.get(ResumeService::class)?.gotoAttachmentResume(fragment.hostActivity)
        } else {
            val attach = response.attach.getOrNull(0)
            val chineseUrl = attach?.chinese?.attachUrl
            if (chineseUrl.isNullOrEmpty()) {
                val englishUrl = attach?.english?.attachUrl
                // Example: an empty attach list makes getOrNull return null, so both URLs are null
                // and the chooser opens instead of the detail screen.
                if (englishUrl.isNullOrEmpty()) {
                    // No attachment resume yet: let the user pick one
                    ServiceManager.get(ResumeService::class)?.startChooseAttachmentFromMine(fragment.hostActivity)
                    return
                }
            }
            ServiceManager.get(ResumeService::class)?.gotoAttachmentResumeActivity(fragment.hostActivity, response)
        }
    }
    private fun openAttachmentDetail() {
        ServiceManager.get(ResumeService::class)?.gotoAttachmentResume(fragment.hostActivity)
    }
    private fun onFirstResumeChanged(value: Boolean?) {
        // Null is treated like true here. Only an explicit false leaves firstResume untouched and
        // skips the event, which carries the config id and type as text.
        if (value != false) {
            fragment.firstResume = true
            fragment.daPage.addEvent(
                "MY",
                "sxs_1000314",
                extValue1 = fragment.viewModel.mineConfigId?.toString(),
                extValue2 = fragment.viewModel.mineConfigType?.toString()
            )
        }
    }
    private fun showFunctions(list: List<AppConfigV2Model.MineConfig.Item>?) {
        // A null list changes nothing, so the previous grid stays. A non-null list, even an empty
        // one, clears functionsLayout and rebuilds one MineFunctionsView per item.
        list?.let { data ->
            val windowTypeClass = (fragment.requireActivity() as BaseActivity).windowTypeClass
            fragment.binding.functionsLayout.run {
                val itemClick = fragment.clickHandler
                removeAllViews()
                data.forEach { item ->
                    val functionsView = MineFunctionsView(context)
                    functionsView.layoutParams = LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // Only the top margin is set, to 12dp; the other three margins are read
                        // back from the fresh params and so keep their defaults.
                        setMargins(leftMargin, dpToPx(12, functionsView), rightMargin, bottomMargin)
                    }

                    functionsView.removeAllViews()
                    if (item.name.isNotEmpty()) {
                        // The layout is inflated without a parent, so its root is returned and
                        // must be a TextView. The title is skipped when the item name is empty.
                        val titleView = (LayoutInflater.from(functionsView.context).inflate(R.layout.stu_user_item_mine_function_title, null, false)
                            ?: throw NullPointerException("rootView")) as TextView
                        titleView.text = item.name
                        functionsView.addView(titleView, functionsView.firstItemParams)
                    }

                    // Cells per row follow the activity's window size class: 4 for compact, 6 for
                    // medium and 8 for expanded.
                    val column = when (windowTypeClass) {
                        is WindowTypeClass.Compact -> 4
                        is WindowTypeClass.Medium -> 6
                        is WindowTypeClass.Expanded -> 8
                    }
                    item.data.forEachIndexed { index, itemData ->
                        val itemRoot = LayoutInflater.from(functionsView.context).inflate(R.layout.stu_user_item_mine_function_item, null, false)
                        var missingId = R.id.icon_image
                        val iconView = ViewBindings.findChildViewById<AppCompatImageView>(itemRoot, R.id.icon_image)
                        if (iconView != null) {
                            val cornerIconView = ViewBindings.findChildViewById<AppCompatImageView>(itemRoot, R.id.corner_image)
                            if (cornerIconView != null) {
                                val nameView = ViewBindings.findChildViewById<TextView>(itemRoot, R.id.label_text)
                                if (nameView != null) {
                                    val root = itemRoot as FrameLayout
                                    loadImage(iconView, itemData.icon)
                                    loadImage(cornerIconView, itemData.hotImg)
                                    cornerIconView.visibility =
                                        if (itemData.hotImg.isNotEmpty()) View.VISIBLE else View.GONE
                                    nameView.text = itemData.name
                                    // The click hands this cell's data to the fragment's
                                    // clickHandler, which is captured once before the loop.
                                    root.onClick { itemClick(itemData) }
                                    functionsView.addView(
                                        root,
                                        if (index % column == 0) functionsView.lastItemParams else functionsView.middleItemParams
                                    )
                                    return@forEachIndexed
                                }
                                missingId = R.id.label_text
                            } else {
                                missingId = R.id.corner_image
                            }
                        }
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(itemRoot.resources.getResourceName(missingId))
                        )
                    }

                    // Fill the remaining cells of the last row
                    (column - item.data.size % column).takeIf { it < column }?.let {
                        // One Space, 79dp tall, pads the last row and grows by the number of empty
                        // cells. With 6 items in 4 columns, 6 % 4 = 2, so 4 - 2 = 2 and flexGrow
                        // is 2. A full row gives 4 - 0 = 4, which takeIf drops.
                        functionsView.addView(
                            Space(functionsView.context),
                            FlexboxLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                dpToPx(79, functionsView)
                            ).apply {
                                flexGrow = it.toFloat()
                            }
                        )
                    }

                    addView(functionsView)
                }
            }
        }
    }
    private fun loadImage(imageView: AppCompatImageView, url: String) {
        // Sizes come from the layout params, or 0 when none are set. MATCH_PARENT or WRAP_CONTENT
        // reach buildOssUrl as their negative constants.
        val width = imageView.layoutParams?.width ?: 0
        val height = imageView.layoutParams?.height ?: 0
        val imageLoader = SingletonImageLoader.get(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(buildOssUrl(width, height, url))
            .target(imageView)
            .build()
        imageLoader.enqueue(request)
    }
    private fun showParseTips(model: ParseTipsModel?) {
        fragment.binding.run {
            // The tip-to-detail click is set first as the default. A later call whose branch sets
            // no listener therefore still replaces a handler left over from an earlier model.
            linearLayout.onClick(MineFragmentCallback(fragment, 7))
            if (model == null) {
                linearLayout.visibility = View.GONE
                return
            }
            // Branches are checked in order. A non-empty parseTips wins and opens the resolve
            // screen for parseId. Otherwise a non-empty resumeCheckStr shows the check title.
            // Otherwise the banner is hidden.
            model.parseTips.takeUnless { it.isNullOrEmpty() }?.let {
                linearLayout.visibility = View.VISIBLE
                textView4.text = "附件简历未解析"
                textView3.text = it
                linearLayout.onClick {
                    ServiceManager.get(ResumeService::class)?.gotoResolveResumeActivity(fragment.requireContext(), model.parseId)
                }
                return
            }
            model.resumeCheckStr.takeUnless { it.isNullOrEmpty() }?.let {
                linearLayout.visibility = View.VISIBLE
                textView3.text = it
                textView4.text = model.resumeCheckTitle

                // The click switches to the career objective editor only when both resume and
                // intention are incomplete; otherwise the default click stays.
                if (model.resumeComplete.not() && model.intentionComplete.not()) {
                    linearLayout.onClick(
                        MineFragmentCallback(
                            fragment,
                            8
                        )
                    )
                }
                return
            }
            linearLayout.visibility = View.GONE
        }
    }
    private fun openResumeDetailFromTips() {
        ServiceManager.get(ResumeService::class)?.gotoResumeDetailActivity(fragment.hostActivity)
    }
    private fun openCareerObjective() {
        // This launches through the fragment's launcher, so the result returns to the callback
        // registered there. Unlike type 12, it logs no event.
        fragment.launcher.launch(EditCareerObjectiveActivity.createIntent(fragment.hostActivity))
    }
    private fun openJobDeliver() {
        Router.with(fragment).host("job").path("deliver").forward()
        fragment.daPage.addEvent("MY", "sxs_1000309")
    }
    private fun editCareerObjective() {
        fragment.launcher.launch(EditCareerObjectiveActivity.createIntent(fragment.hostActivity))
        fragment.daPage.addEvent("MY", "sxs_1000311")
    }
    private fun openSetting() {
        ServiceManager.get(SettingService::class)?.launchSetting(fragment.requireContext())
        fragment.daPage.addEvent("MY", "sxs_1000316")
    }
    private fun onFunctionsItemClick(data: AppConfigV2Model.MineConfig.Item.Data) {
        var url = data.url
        // The pattern finds http in any letter case anywhere in the string, so https URLs match
        // too. Other URLs are routed unchanged.
        if (url.contains("[hH][tT]{2}[pP]".toRegex())) {
            try {
                // Appends the A/B test and group ids as query parameters. If parsing or building
                // throws, the original url is kept.
                url = Uri.parse(url).buildUpon()
                    .appendQueryParameter("ab_test_id", data.abTestId.toString())
                    .appendQueryParameter("ab_group_id", data.abTestGroupId.toString())
                    .build().toString()
            } catch (e: Exception) {
                // keep the original url when it cannot be rebuilt
            }
        }
        // The forward call gets a FunctionsItemClickCallback built from the fragment and the
        // clicked data.
        Router.with(fragment.requireContext())
            .url(url)
            .forward(FunctionsItemClickCallback(fragment, data))
    }

}

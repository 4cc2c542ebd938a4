/*
 * Action callbacks for the tourist job detail screen, chosen by actionId: 0 closes it, 1 renders a
 * PositionResponse into the activity binding, 2 shows an error state, and any other id runs the
 * login-or-privacy flow. Rendering fills the header (job name, salary, company), then rebuilds the
 * tag row and the skill chips from scratch. It also updates the highlight and requirement
 * sections, and hides any section that has nothing to show or when internStatus is 2. The consent
 * path reuses TouristMainAction.afterPrivacyAgreed, so both tourist screens follow the same
 * guide-or-login route.
 */
package com.quavoro.job.ui.tourist

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import coil3.load
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.buildSpannedInfo
import com.quavoro.job.R
import com.quavoro.job.model.PositionResponse
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.span.CenterAlignImageSpan
import com.quavoro.setting_export.SettingService
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.student.user.ui.login.LoginActivity
import com.xiaojinzi.component.impl.service.ServiceManager

class TouristPositionInfoAction(
    private val activity: TouristPositionInfoActivity,
    private val actionId: Int
) : (Any?) -> Any? {
    /**
     * Each branch casts p1 to the type its actionId expects; a mismatched argument throws
     * ClassCastException, and the result is always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (actionId) {
            0 -> {
                val it = p1 as View
                activity.finish()
            }

            1 -> {
                // A null response changes nothing, so stateLayout keeps whatever state it showed
                // before.
                val it = p1 as PositionResponse?
                if (it != null) {
                    activity.binding.apply {
                        // The content state is shown first, then every view below is filled; each
                        // container is cleared before refilling, so a repeated delivery does not
                        // stack duplicates.
                        stateLayout.showContent()
                        val label = it.jobLabel
                        val jobName = it.job
                        if (label.isJi) {
                            thirdText.text = SpannedString(
                                SpannableStringBuilder().apply {
                                    append(jobName)
                                    val imgSpan = CenterAlignImageSpan(
                                        activity, R.drawable.shape_ji_t_ic, dpToPx(3),
                                        dpToPx(3)
                                    )
                                    // The image span covers exactly the one placeholder character:
                                    // for a jobName of "Java", startIndex is 4 and the span runs
                                    // over [4, 5), so the icon sits right after the name.
                                    val startIndex = length
                                    append("j") // 用占位字符结合ImageSpan，实现插入图片的效果
                                    setSpan(
                                        imgSpan,
                                        startIndex,
                                        length,
                                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                    )
                                }
                            )
                        } else {
                            thirdText.text = jobName
                        }
                        salaryView.text = it.salaryDesc

                        val companyLogo = companyLogo
                        // The logo's declared layout size, or 0 when there are no layout params,
                        // is passed to buildOssUrl with the logo path to form the loaded URL.
                        val width = companyLogo.layoutParams?.width ?: 0
                        val height = companyLogo.layoutParams?.height ?: 0
                        companyLogo.load(
                            buildOssUrl(width, height, it.logo)
                        )
                        firstText.text = it.companyName
                        secondText.text =
                            buildSpannedInfo(40, null, it.industry, it.companyScale)
                        // The second badge shows only when jobLabel.isHirer is true, and the first
                        // only when isHr is true.
                        secondImage.isGone = !it.jobLabel.isHirer
                        firstImage.isGone = !it.isHr
                        //-----tags------------
                        tagsLayout.apply {
                            removeAllViews()
                            // Each tag is added only when its field has content: a non-empty city,
                            // day > 0 shown as "N天/周", month > 0 shown as "N个月", and non-empty
                            // degree and chance. For example, day = 3 and month = 0 adds "3天/周"
                            // but no month tag.
                            if (it.city.isNotEmpty()) {
                                addView(
                                    TouristPositionInfoActivity.createIconTextView(activity,
                                        R.drawable.quavoro_ic_city,
                                        it.city
                                    )
                                )
                            }
                            if (it.day > 0) {
                                addView(
                                    TouristPositionInfoActivity.createIconTextView(activity,
                                        R.drawable.quavoro_ic_time,
                                        "${it.day}天/周"
                                    )
                                )
                            }
                            if (it.month > 0) {
                                addView(
                                    TouristPositionInfoActivity.createIconTextView(activity,
                                        R.drawable.quavoro_ic_month,
                                        "${it.month}个月"
                                    )
                                )
                            }
                            if (!it.degree.isNullOrEmpty()) {
                                addView(
                                    TouristPositionInfoActivity.createIconTextView(activity,
                                        R.drawable.quavoro_ic_degree,
                                        it.degree!!
                                    )
                                )
                            }
                            if (!it.chance.isNullOrEmpty()) {
                                addView(
                                    TouristPositionInfoActivity.createIconTextView(activity,
                                        R.drawable.quavoro_ic_chance,
                                        it.chance!!
                                    )
                                )
                            }
                            // Each hopeYou entry becomes its own row: a 15dp icon, a 4dp gap, then
                            // its label in gray 13sp text.
                            it.hopeYou?.forEach { hopeYou ->
                                val logo = hopeYou.logo

                                // 创建新的 LinearLayout，水平方向
                                val horizontalLayout = LinearLayout(activity).apply {
                                    orientation = LinearLayout.HORIZONTAL
                                    layoutParams = ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    gravity = Gravity.CENTER_VERTICAL
                                }

                                // 配置图片
                                val imageView = ImageView(activity).apply image@{
                                    layoutParams = LinearLayout.LayoutParams(
                                        15.dpToPx(this),
                                        15.dpToPx(this)
                                    ).apply {
                                        setMargins(0, 0, 4.dpToPx(this@image), 0) // 图片和文字之间的间距
                                    }
                                    // The size is read back from the 15dp params just set, so the
                                    // icon URL is built for the pixel size the icon occupies.
                                    val width = layoutParams?.width ?: 0
                                    val height = layoutParams?.height ?: 0
                                    load(
                                        buildOssUrl(
                                            width,
                                            height,
                                            logo
                                        )
                                    )
                                }

                                // 将图片添加到水平布局
                                horizontalLayout.addView(imageView)

                                // 配置文本
                                val textView = TextView(activity).apply {
                                    layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    setTextColor(activity.getColor(R.color.base_999999))
                                    textSize = 13f
                                    text = hopeYou.label // 设置文本内容
                                }

                                // 将文本添加到水平布局
                                horizontalLayout.addView(textView)

                                // 将水平布局添加到标签布局（tagsLayout）
                                addView(horizontalLayout)
                            }
                            // When no tag at all was added, the row is removed from layout instead
                            // of leaving an empty strip.
                            isGone = childCount == 0
                        }

                        descContainer.apply {
                            // internStatus 2 hides the whole description section, skipping both
                            // the text and the skill chips.
                            if (it.internStatus == 2) {
                                rootLayout.visibility = View.GONE
                            } else {
                                rootLayout.visibility = View.VISIBLE
                                // Null or blank info falls back to the placeholder text. Otherwise
                                // the text is trimmed, and it is parsed as HTML in compact mode
                                // only when infoIsHtml is set.
                                descText.text = it.info?.takeIf { text -> text.isNotBlank() }?.run {
                                    if (it.infoIsHtml) {
                                        HtmlCompat.fromHtml(
                                            trim().toString(),
                                            HtmlCompat.FROM_HTML_MODE_COMPACT
                                        )
                                    } else {
                                        trim().toString()
                                    }
                                } ?: "暂时没有更多信息哦"

                                tagLayout.apply {
                                    removeAllViews()
                                    it.skills?.forEach { skill ->
                                        addView(ShapeTextView(activity).apply {
                                            text = skill
                                            setTextColor(activity.getColor(R.color.base_999999))
                                            textSize = 12f
                                            setPadding(
                                                12.dpToPx(this),
                                                5.dpToPx(this),
                                                12.dpToPx(this),
                                                5.dpToPx(this)
                                            )
                                            // A freshly built view has no layout params yet, so
                                            // margin params are set before addView; the 10dp end
                                            // and bottom margins space the chips apart.
                                            if (layoutParams == null) {
                                                val params = ViewGroup.MarginLayoutParams(
                                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                                )
                                                params.marginEnd = 10.dpToPx(this)
                                                params.bottomMargin = 10.dpToPx(this)
                                                layoutParams = params
                                            }
                                            helper.cornerRadius = 3.dpToPxFloat(this)
                                            helper.setNormalFillColor(0xFFF5F6F7.toInt())
                                        })
                                    }
                                    // isInvisible, not isGone, is used here, so the chip area
                                    // keeps its space when there are no skills.
                                    isInvisible = it.skills.isNullOrEmpty()
                                }
                            }
                        }

                        lightSpotContainer.apply {
                            val status = it.internStatus

                            if (status == 2) {
                                rootLayout.visibility = View.GONE
                            } else {
                                //亮点标签
                                rootLayout.isGone = it.attraction.isNullOrEmpty()
                                if (rootLayout.isVisible) {
                                    spotLayout.apply {
                                        isVisible = true
                                        removeAllViews()
                                        it.attraction?.forEach { spot ->
                                            addView(ShapeTextView(activity).apply {
                                                text = spot
                                                // Highlight chips are single-line and outlined with
                                                // a 1dp light stroke, unlike the filled skill chips
                                                // above.
                                                maxLines = 1
                                                setTextColor(0xFF575757.toInt())
                                                textSize = 15f
                                                setPadding(
                                                    12.dpToPx(this),
                                                    6.dpToPx(this),
                                                    12.dpToPx(this),
                                                    6.dpToPx(this)
                                                )
                                                if (layoutParams == null) {
                                                    val params = ViewGroup.MarginLayoutParams(
                                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                                    )
                                                    params.marginEnd = 10.dpToPx(this)
                                                    params.bottomMargin = 10.dpToPx(this)
                                                    layoutParams = params
                                                }
                                                helper.cornerRadius = 3.dpToPxFloat(this)
                                                helper.setStrokeColor(0xFFEEEEEE.toInt())
                                                helper.setStrokeWidth(1.dpToPx(this))
                                            })
                                        }

                                    }
                                }
                            }
                        }

                        requireContainer.apply {
                            val status = it.internStatus

                            if (status == 2) {
                                rootLayout.visibility = View.GONE
                            } else {
                                val endTime = it.endTime
                                val reslan = it.reslan
                                //语言要求
                                rootLayout.isGone =
                                    reslan.isNullOrBlank() && endTime.isNullOrBlank()

                                if (rootLayout.isVisible) {
                                    secondText.apply {
                                        text = reslan
                                        helper.apply {

                                            // && binds tighter than ||, so this is "starts with
                                            // 不限" OR "contains both 中 and 英". Because this case is
                                            // tested first, "中英文" gets blue rather than orange,
                                            // "中文" gets orange, "英语" gets green, and "不限" gets
                                            // blue.
                                            val isZeroThree =
                                                reslan?.startsWith("不限") == true || reslan?.contains(
                                                    "中"
                                                ) == true && reslan?.contains("英") == true
                                            val isZeroTwo = reslan?.startsWith("中") == true

                                            background = when {
                                                isZeroThree -> activity.getDrawable(R.drawable.shape_blue_bg) // 不限或中英文
                                                isZeroTwo -> activity.getDrawable(R.drawable.shape_orange_bg) // 以“中”开头
                                                else -> activity.getDrawable(R.drawable.shape_green_bg) // 其他
                                            }

                                        }
                                    }
                                    // Only null or empty endTime shows "暂无"; a blank but non-empty
                                    // value is shown as it is.
                                    firstText.text = if (endTime.isNullOrEmpty()) "暂无" else endTime
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                // A null error is ignored; otherwise the error state shows the message, which may
                // itself be null.
                val it = p1 as Throwable?
                it?.let {
                    activity.binding.stateLayout.showErrorState(it.message)
                }
            }

            else -> {
                val it = p1 as View
                // With consent, login opens and both the tourist home screen and this screen are
                // closed, so the back stack does not return to tourist mode.
                if (AppConfig.privacyConfig.isPrivacyAgreed) {
                    LoginActivity.start(activity)
                    ActivityManageUtil.finishActivity(TouristMainActivity::class.java)
                    activity.finish()
                } else {
                    // Without consent the shared privacy dialog is shown; declining does nothing,
                    // and a null service lookup shows nothing.
                    ServiceManager.get(SettingService::class)
                        ?.showPrivacyDialog(
                            activity,
                            { TouristMainAction.afterPrivacyAgreed(activity) },
                            {}
                        )
                }
            }
        }
        return Unit
    }
}

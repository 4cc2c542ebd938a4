/*
 * A one-item RecyclerView adapter that draws the page header from `companyInfo` and `askCount`. It
 * shows the internship name, the salary text split on "/" into sized spans, the company logo
 * loaded at the avatar's layout size, the company name with its info line, and the question-count
 * label. Both fields are plain properties with no notify call, so a new value only shows once the
 * item is bound again.
 */
package com.quavoro.question.ui.internquestion

import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.inSpans
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.utils.buildSpannedInfo
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.spToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.QaItemInternQuestionHeaderBinding
import com.quavoro.question.model.CompanyInfo
import com.quavoro.roundview.RoundImageView

internal class InternHeaderAdapter(
    private val clickHandler: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var companyInfo: CompanyInfo? = null
    var askCount: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        return HeaderViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 设置内容
        val info = companyInfo ?: return
        // This cast holds because `onCreateViewHolder` only ever creates a `HeaderViewHolder`.
        val viewHolder = holder as HeaderViewHolder
        val binding = viewHolder.binding
        // 实习名称
        binding.thirdText.text = info.internName
        // 实习薪资
        val array = info.salaryDesc
            .split("/")
        val spanBuilder = SpannableStringBuilder()
        // For example, "150/day" splits into ["150", "day"]: "150" is drawn at 17sp, then "/day"
        // at 15sp. A text with no slash is one part, drawn whole at 15sp. Three or more parts
        // match neither branch, so the field ends up empty.
        when (array.size) {
            1 -> {
                spanBuilder.inSpans(
                    TextSizeSpan(null, application.spToPxFloat(15))
                ) {
                    append(array[0])
                }
            }

            2 -> {
                // 第一段使用较大字号
                spanBuilder.inSpans(
                    TextSizeSpan(
                        binding.fifthText.context,
                        application.spToPxFloat(17)
                    )
                ) {
                    append(array[0])
                }
                spanBuilder.inSpans(
                    TextSizeSpan(null, application.spToPxFloat(15))
                ) {
                    append("/")
                        .append(array[1])
                }
            }
        }
        binding.fifthText.text =
            SpannedString(spanBuilder)
        // 头像
        val avatarView = binding.avatarImage
        // Reads the size from `layoutParams` rather than the measured size, so it gives 0 when
        // params are absent. The values are passed on unchanged to `buildOssUrl`.
        val measures = getAvatarMeasures(avatarView)
        avatarView.load(
            buildOssUrl(measures.first, measures.second, info.companyLogo)
        )
        // 公司名称 融资阶段/行业/公司规模
        binding.secondText.text = info.companyName
        binding.firstText.text =
            buildSpannedInfo(56, info.financingPhase, info.industry, info.scale)
        // 提问数量
        binding.fourthText.text =
            "问大家 $askCount"
        // The listener is set again on every bind; each tap just calls the `clickHandler` given to
        // the constructor.
        binding.statusView.onClick{
            clickHandler()
        }
    }

    private fun getAvatarMeasures(avatarView: RoundImageView): Pair<Int, Int> {
        val width = avatarView.layoutParams?.width ?: 0
        val height = avatarView.layoutParams?.height ?: 0
        return width to height
    }

    /**
     * Always reports exactly one item, even while `companyInfo` is still null.
     */
    override fun getItemCount() = 1

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
     */
    class HeaderViewHolder(
        group: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(group.context)
            .inflate(R.layout.qa_item_intern_question_header, group, false)
    ) {
        val binding =
            QaItemInternQuestionHeaderBinding.bind(itemView)
    }
}

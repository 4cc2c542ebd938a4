/*
 * Shows a header row followed by one row per label: position 0 is the header, and content row n
 * shows items[n - 1]. The constructor builds the header text once, recoloring the text between the
 * first "[" and the last "]" dark yellow and stripping the brackets. When a content row is bound,
 * it takes its selected look from selectedItems. A tap flips the row's own selected flag and
 * typeface at once, then reports the label and new state to listener. So selectedItems matches the
 * screen only while the listener keeps it updated.
 */
package com.quavoro.job.ui.search.category.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemChooseExpectCategoryBinding
import com.quavoro.job.databinding.JobItemChooseExpectCategoryHeaderBinding
import com.quavoro.job.ui.search.category.ChooseIndustrySelectHandler
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.onClick

/**
 * 职位分类列表
 */
class CategoryAdapter(
    private val items: List<String>,
    private val headerTitle: String,
    private val showState: Boolean,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Labels drawn as selected when a row is bound; the linked set keeps insertion order and
     * ignores duplicates.
     */
    var selectedItems = linkedSetOf<String>()
    /**
     * Receives the tapped label and its new selected state.
     */
    var listener: ChooseIndustrySelectHandler? = null
    /**
     * Stays null unless headerTitle has a "[" that comes before a "]"; the header then shows the
     * plain title.
     */
    private var headerText: SpannedString? = null

    init {
        // 将括号里面的内容着色
        if (headerTitle.indexOf("[") != -1
            && headerTitle.lastIndexOf("]") != -1
            && headerTitle.indexOf("[") < headerTitle.lastIndexOf("]")
        ) {
            // Example: "Pick [up to 3] roles" splits into "Pick ", the colored "up to 3" and "
            // roles"; every bracket inside the span is removed, not only the outer pair.
            val noticeLine1 = headerTitle.substring(
                0,
                headerTitle.indexOf("[")
            )
            val content = headerTitle.substring(
                headerTitle.indexOf("["),
                headerTitle.lastIndexOf("]") + 1
            )
            val noticeLine2 = content.replace("[", "").replace("]", "")
            val noticeLine3 = headerTitle.substring(headerTitle.lastIndexOf("]") + 1)
            val spannableString = SpannableStringBuilder()
            spannableString.append(noticeLine1)
            spannableString.append(
                noticeLine2,
                ForegroundColorSpan(KtUtilCode.getApplication().getColor(R.color.dark_yellow)),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.append(noticeLine3)
            headerText = SpannedString(spannableString)
        }
    }

    /**
     * One extra row for the header, so an empty label list still shows the header alone.
     */
    override fun getItemCount(): Int {
        return items.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderVH -> {
                holder.binding.let {
                    it.arrow.visibility = if (showState) View.VISIBLE else View.GONE
                    // A bracket pair with nothing inside, such as "[]", gives empty text, and the
                    // header falls back to the raw title.
                    if (headerText?.isNotEmpty() == true) {
                        it.title.text = headerText
                    } else {
                        it.title.text = headerTitle
                    }
                }
            }

            is ContentVH -> {
                // Shifted by one because the header takes position 0.
                val item = items[position - 1]
                holder.binding.let { binding ->
                    binding.rootView.text = item
                    // Each branch sets both the flag and the typeface, because a recycled holder
                    // keeps the look of the label it showed before.
                    if (selectedItems.contains(item)) {
                        binding.rootView.isSelected = true
                        binding.rootView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        binding.rootView.isSelected = false
                        binding.rootView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 100 and 200 are the header and content types returned by getItemViewType.
        return if (viewType == 100) {
            HeaderVH(
                JobItemChooseExpectCategoryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        } else {
            val vh = ContentVH(
                JobItemChooseExpectCategoryBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            vh.itemView.onClick {
                // The position is read at tap time, not captured at creation, because one holder
                // is rebound to many rows; NO_POSITION means the row is gone or awaiting layout.
                val position = vh.bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION || position == 0) return@onClick
                val label = items[position - 1]
                vh.binding.let { binding ->
                    val select = !binding.rootView.isSelected
                    binding.rootView.isSelected = select
                    if (select) {
                        binding.rootView.typeface =
                            Typeface.defaultFromStyle(Typeface.BOLD)
                    } else {
                        binding.rootView.typeface =
                            Typeface.defaultFromStyle(Typeface.NORMAL)
                    }
                    // The handler adds (within the cap) or removes the label in the shared set.
                    listener?.invoke(label, select)
                }
            }

            vh
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 100 else 200
    }

    /**
     * 列表头
     */
    class HeaderVH(val binding: JobItemChooseExpectCategoryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Lets the title's TextView pass taps to any clickable spans in its text.
            binding.title.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * list内容
     */
    class ContentVH(val binding: JobItemChooseExpectCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

}

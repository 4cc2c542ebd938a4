/*
 * Shows IMPositionMessage.Intern items as rows with a description, a salary, an action label and a
 * wrap-around row of tag chips built in code. The caller replaces items and sets
 * onItemClickListener. Tapping a row's title text passes that row's intern and position to the
 * listener. The isPortrait flag given to the adapter reaches only VH, where it sets each row's
 * right padding.
 */
package com.quavoro.tv.ui.live.adapter

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.jiguang.ah.OutlinedHelpers
import com.google.android.flexbox.FlexboxLayout
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.tv.databinding.TvItemDialogPositionBinding
import com.quavoro.tv.model.IMPositionMessage

class PositionAdapter(private val isPortrait: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The item count, binding and click lookups all read this list, so it is replaced as a whole
     * rather than changed in place.
     */
    var items = listOf<IMPositionMessage.Intern>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val intern = items[position]
        (holder as VH).binding.apply {
            descText.text = intern.desc
            salaryText.text = intern.salary
            // Interns of type SXS get the first label and every other type gets the second.
            titleText.text = if(intern.type == IMPositionMessage.Intern.Type.SXS) "一键投递" else "感兴趣"
            // A recycled holder still holds the previous item's chips, so they are cleared before
            // this item's tags are added. Without this step, chips would pile up across binds.
            tagsLayout.removeAllViews()
            intern.tags.forEach{tag->
                val context = tagsLayout.context
                // One chip per tag, each sized to its text and wrapped by the FlexboxLayout.
                tagsLayout.addView(ShapeTextView(context).apply {
                    layoutParams = FlexboxLayout.LayoutParams(
                        FlexboxLayout.LayoutParams.WRAP_CONTENT,
                        FlexboxLayout.LayoutParams.WRAP_CONTENT
                    )
                    helper.setNormalFillColor(0xFFF7F8FA.toInt())
                    helper.setCornerRadius(2.dpToPxFloat(context))
                    val horPadding = 8.dpToPx(context)
                    val ver = 3.dpToPx(context)
                    setPadding(horPadding,ver,horPadding,ver)
                    text = tag
                    gravity = Gravity.CENTER
                    setTextColor(0xFF9EA2AE.toInt())
                    // The size is set in pixels converted from dp, so the chip text does not
                    // follow the user's font-scale setting as sp would.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,12.dpToPxFloat(context))
                })
            }
        }
    }

    var onItemClickListener: ((IMPositionMessage.Intern, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = VH(parent,isPortrait)
        // The listener is attached once per holder. The position is read at click time through
        // layoutPosition, so a recycled holder reports the item it currently shows.
        holder.binding.titleText.onClick {
            items[holder.layoutPosition].let {
                onItemClickListener?.invoke(it, holder.layoutPosition)
            }
        }
        return holder
    }

    /**
     * The private primary constructor takes a ready binding. Callers use the secondary
     * constructor, which inflates the row and builds that binding from the parent.
     */
    class VH private constructor(
        val binding: TvItemDialogPositionBinding,isPortrait: Boolean
    )    :RecyclerView.ViewHolder(binding.root){
        constructor(parent: ViewGroup, isPortrait: Boolean) : this(
            run {
                // Inflate the item layout and bind its child views, failing on the first missing one
                val view = OutlinedHelpers.inflate(parent, 2131559514, parent, false)
                // id always holds the view being looked up, so the exception below names the first
                // child that was not found.
                var id = 2131362361
                val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                if (titleText != null) {
                    id = 2131363313
                    val divider = ViewBindings.findChildViewById<View>(view, id)
                    if (divider != null) {
                        id = 2131364424
                        val tagsLayout = ViewBindings.findChildViewById<FlexboxLayout>(view, id)
                        if (tagsLayout != null) {
                            id = 2131364792
                            val salaryText = ViewBindings.findChildViewById<TextView>(view, id)
                            if (salaryText != null) {
                                id = 2131365053
                                val descText = ViewBindings.findChildViewById<TextView>(view, id)
                                if (descText != null) {
                                    return@run TvItemDialogPositionBinding(
                                        view as LinearLayout, titleText, divider, tagsLayout, salaryText, descText
                                    )
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            },isPortrait
        )
        /**
         * Runs after the binding exists. Only the right padding changes: 40 dp in portrait and 15
         * dp otherwise, while left, top and bottom keep the layout's values.
         */
        init {
            binding.root.apply {
                if (isPortrait) {
                    setPadding(paddingLeft, paddingTop, dpToPx(40), paddingBottom)
                } else {
                    setPadding(paddingLeft, paddingTop, dpToPx(15), paddingBottom)
                }
            }
        }
    }


}

/*
 * Shows one letter item built from response, or no item while response is null. A full bind copies
 * the sender, avatar, content, colour, city and body visibility into the holder's binding. A
 * partial bind with any payload only refreshes the body's visibility from canView. The holder
 * looks up and checks every child view once, when it is created. At that point it also starts
 * loading the four emoji images and wires their taps to the listener, each tap carrying the item
 * position and a fixed reaction code.
 */
package com.quavoro.community.ui.letterdetail.fragment.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import cn.jiguang.ah.OutlinedHelpers
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.community.databinding.CommunityItemLetterContentBinding
import com.quavoro.community.model.response.LetterDetailResponse
import com.quavoro.community.ui.letterdetail.fragment.EmojiListener
import com.quavoro.community.ui.letterdetail.fragment.LetterDetailActionProvider
import com.quavoro.community.ui.letterpaper.parseHexColor
import com.quavoro.community.util.loadCircleCrop
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeConstraintLayout
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.textview.OswaldFontTextView

/**
 * 信件内容 item：有信件数据时为 1 项，否则为 0；四个 emoji 点击交给 [EmojiListener]。
 */
internal class LetterContentAdapter(
    provider: LetterDetailActionProvider,
    private val emojiListener: EmojiListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is a plain property, so assigning it does not notify the adapter. The caller must
     * dispatch a change for the item to appear, update or disappear.
     */
    var response: LetterDetailResponse? = null

    /**
     * For example, a non-null response gives 1 and null gives 0. So the letter item exists only
     * while data is present.
     */
    override fun getItemCount(): Int = response?.let { 1 } ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LetterContentVH(parent, emojiListener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        bindLetter(holder as LetterContentVH)

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val vh = holder as LetterContentVH
        // Empty payloads mean a full rebind. A non-empty payload list, whatever it contains, only
        // toggles the body layout, so the texts and colours stay as last bound.
        if (payloads.isEmpty()) {
            bindLetter(vh)
        } else {
            response?.let { vh.binding.bodyLayout.isVisible = it.canView }
        }
    }

    fun bindLetter(holder: LetterContentVH) {
        // When response is null the holder is left untouched, so its views keep whatever an
        // earlier bind set.
        val r = response ?: return
        val sender = r.from
        // With an empty sender the title is not written here, so it keeps its current text.
        if (sender.isNotEmpty()) {
            holder.binding.titleText.text = "来自：" + sender
        }
        holder.binding.statusText.loadCircleCrop(r.fromHeadUrl)
        holder.binding.statusText.text = r.content
        val colorHex = r.color
        // With an empty colour string the three text colours are left unchanged. Otherwise the
        // trimmed string is parsed with opaque 0xFF292929 passed as the default, and the result is
        // applied to the time, status and number texts.
        if (colorHex.isNotEmpty()) {
            val color = colorHex.trim().parseHexColor(0xFF292929.toInt())
            holder.binding.timeText.setTextColor(color)
            holder.binding.statusText.setTextColor(color)
            holder.binding.numberText.setTextColor(color)
        }
        holder.binding.timeText.text = r.ipCity
        // When canView is false, isVisible sets the body layout to GONE, so it takes no space.
        // When true, it makes the layout VISIBLE.
        holder.binding.bodyLayout.isVisible = r.canView
    }

    class LetterContentVH(group: ViewGroup, emojiListener: EmojiListener) :
        RecyclerView.ViewHolder(
            OutlinedHelpers.inflate(group, com.quavoro.community.R.layout.community_item_letter_content, group, false)
        ) {

        val binding: CommunityItemLetterContentBinding

        init {
            val view = itemView
            // The function returns Nothing, so it can sit on the right of each elvis operator. The
            // message it throws includes the missing view's resource name.
            fun missingView(id: Int): Nothing = throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )
            // Every view is required, also those the binding does not take.
            val appCompatTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361985)
                ?: missingView(2131361985)
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361991) ?: missingView(2131361991)
            ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362095) ?: missingView(2131362095)
            val angryEmojiImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363155)
                ?: missingView(2131363155)
            val dieEmojiImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363158)
                ?: missingView(2131363158)
            val heartEmojiImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363179)
                ?: missingView(2131363179)
            val smileEmojiImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131363188)
                ?: missingView(2131363188)
            val oswaldFontTextView = ViewBindings.findChildViewById<OswaldFontTextView>(view, 2131363652)
                ?: missingView(2131363652)
            val shapeConstraintLayout = ViewBindings.findChildViewById<ShapeConstraintLayout>(view, 2131363995)
                ?: missingView(2131363995)
            ViewBindings.findChildViewById<ShapeTextView>(view, 2131364092) ?: missingView(2131364092)
            val shapeTextView = ViewBindings.findChildViewById<ShapeTextView>(view, 2131364239)
                ?: missingView(2131364239)
            val lastTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131364261)
                ?: missingView(2131364261)
            val childView = ViewBindings.findChildViewById<View>(view, 2131365149)
                ?: missingView(2131365149)
            // The cast requires the layout root to be a ConstraintLayout.
            binding = CommunityItemLetterContentBinding(
                view as ConstraintLayout,
                appCompatTextView,
                angryEmojiImageView,
                dieEmojiImageView,
                heartEmojiImageView,
                smileEmojiImageView,
                oswaldFontTextView,
                shapeConstraintLayout,
                shapeTextView,
                lastTextView,
                childView
            )

            // The holder is captured so that each click reads bindingAdapterPosition at tap time
            // rather than at creation. If the holder is no longer bound to an adapter item, that
            // value is NO_POSITION (-1).
            val vh = this
            // The emoji images are fixed resources, so they are loaded once per holder here
            // instead of on every bind.
            angryEmojiImageView.loadRes(com.quavoro.community.R.drawable.community_img_full_angry)
            smileEmojiImageView.loadRes(com.quavoro.community.R.drawable.community_img_full_smile)
            dieEmojiImageView.loadRes(com.quavoro.community.R.drawable.community_img_full_die)
            heartEmojiImageView.loadRes(com.quavoro.community.R.drawable.community_img_full_hart)
            // Each emoji reports a fixed code: die is 0, heart 1, smile 2 and angry 3.
            angryEmojiImageView.onClick(2000L) {
                emojiListener.emojiClick(vh.bindingAdapterPosition, 3)
            }
            smileEmojiImageView.onClick(2000L) {
                emojiListener.emojiClick(vh.bindingAdapterPosition, 2)
            }
            dieEmojiImageView.onClick(2000L) {
                emojiListener.emojiClick(vh.bindingAdapterPosition, 0)
            }
            heartEmojiImageView.onClick(2000L) {
                emojiListener.emojiClick(vh.bindingAdapterPosition, 1)
            }
        }
    }
}

// Loads a drawable resource into the image view through the shared Coil image loader.
private fun AppCompatImageView.loadRes(res: Int) {
    val loader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context)
        .data(res)
        .target(this)
        .build()
    // The request is queued and this call returns at once. The drawable is set on the view only
    // after loading completes.
    loader.enqueue(request)
}

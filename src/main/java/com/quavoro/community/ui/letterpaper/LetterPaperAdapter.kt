/*
 * Shows letter paper backgrounds in a RecyclerView, one row per entry of paperBgList, and reports
 * a tapped paper through callback. Each bind either applies one of two bundled drawables or starts
 * a Coil load of the paper's link. In both cases it tints the title and content text with the
 * paper's color, parsed by parseHexColor. The holder keeps the Disposable of its pending load, so
 * the next bind of that holder cancels it before starting over.
 */
package com.quavoro.community.ui.letterpaper

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.Disposable
import coil3.request.ImageRequest
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemLetterPageBinding
import com.quavoro.community.model.response.PaperBgResponse
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.view.onClick

class LetterPaperAdapter(
    private val paperBgList: ArrayList<PaperBgResponse>,
    private val callback: (PaperBgResponse) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return paperBgList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PaperViewHolder
        // Holders are recycled, so a load started for an earlier position must be cancelled here;
        // otherwise its onSuccess could later paint another paper's image and colour onto this
        // row.
        holder.disposable?.dispose()
        holder.disposable = null
        val binding = holder.binding
        val context = binding.root.context
        // The two bundled papers use local drawables, every other paper is loaded from its link
        if (paperBgList[position].link == "location_paper_0") {
            binding.iconImage.background = context.getDrawable(R.drawable.community_default_letter_pager)
            // A color of " #FF0000 " trims to opaque red, while a blank or malformed value gives
            // 0xFF292929, an opaque dark grey.
            val color = paperBgList[position].color.parseHexColor(0xFF292929.toInt())
            binding.contentText.setTextColor(color)
            binding.titleText.setTextColor(color)
        } else if (paperBgList[position].link == "location_paper_1") {
            binding.iconImage.background = context.getDrawable(R.drawable.community_default_letter_pager1)
            val color = paperBgList[position].color.parseHexColor(0xFF292929.toInt())
            binding.contentText.setTextColor(color)
            binding.titleText.setTextColor(color)
        } else {

            val url: String = buildOssUrl(0, 0, paperBgList[position].link).orEmpty()
            val imageLoader = SingletonImageLoader.get(KtUtilCode.getApplication())
            // For remote papers the text colour is applied only in onSuccess, together with the
            // image, so nothing on this row changes until the load succeeds.
            val request = ImageRequest.Builder(KtUtilCode.getApplication())
                .data(url)
                .target(
                    onSuccess = { result ->
                        holder.binding.iconImage.background =
                            result.asDrawable(context.resources)
                        val color = paperBgList[position].color.parseHexColor(0xFF292929.toInt())
                        holder.binding.contentText.setTextColor(color)
                        holder.binding.titleText.setTextColor(color)
                    },
                )
                .build()
            // Kept so the next onBindViewHolder on this holder can cancel this request.
            holder.disposable = imageLoader.enqueue(request)
        }
        binding.root.onClick {
            callback(
                paperBgList[position],
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return PaperViewHolder(parent)
    }

    class PaperViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.community_item_letter_page,
            parent,
            false,
        ),
    ) {

        /**
         * Bound once to the inflated row and reused on every bind.
         */
        val binding: CommunityItemLetterPageBinding = CommunityItemLetterPageBinding.bind(itemView)

        var disposable: Disposable? = null
    }
}

// Parses a trimmed "#RRGGBB" or "#AARRGGBB" string, falling back to defaultColor otherwise
fun String.parseHexColor(defaultColor: Int): Int {
    // Regex.matches needs the whole string to match, so "#FFF" or seven hex digits fall back to
    // defaultColor; "#80FF0000" passes the eight-digit form, and parseColor reads it as AARRGGBB,
    // a half-transparent red.
    val regex = Regex("#[A-Fa-f0-9]{6}")
    val regex1 = Regex("#[A-Fa-f0-9]{8}")
    return if (regex.matches(this.trim()) || regex1.matches(this.trim())) {
        Color.parseColor(this.trim())
    } else {
        defaultColor
    }
}

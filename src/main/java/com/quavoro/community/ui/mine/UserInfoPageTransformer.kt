/*
 * Shrinks and slides ViewPager2 pages so the neighbouring pages peek in beside the current one. An
 * extra small shift is added, and its sign depends on which identity card the page holds.
 */
package com.quavoro.community.ui.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityActivityHomepageBinding
import com.quavoro.ktutils.core.dpToPxFloat
import kotlin.math.abs

class UserInfoPageTransformer(
    private val binding: CommunityActivityHomepageBinding
) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {

        val pageMarginPx = binding.run {
            20.dpToPxFloat(root)
        }
        //用于设置ItemView的缩放大小
        val offset = 0.9f
        //上一页、下一页的ItemView显示拼接在当前位置
        val offsetPx = pageMarginPx + ((page.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)
        // 树洞匿名身份页与实名身份页的联动偏移方向相反
        val community = page.findViewById<TextView>(R.id.tag_text).text.toString() == "我的树洞匿名身份"
        val left = if (community) -1 else 1
        // This shift is largest, 5dp, on the centred page and falls to zero at position ±1, so the
        // neighbours' resting spots are unaffected.
        val changePx =
            binding.run { 5.dpToPxFloat(root) } * (1 - abs(position)) * (left)
        // Worked example, if the page is 1000px wide, 20dp is 60px and there is no margin: at
        // position 1 the page moves by -(1000*0.1/2 + 60) = -110px and scales to 0.9; at position
        // 0 it keeps scale 1.0 and only the ±5dp shift applies.
        page.translationX = -(page.width * (1 - offset) / 2 + offsetPx) * position + changePx
        page.scaleX = 1 - (1 - offset) * abs(position)
        page.scaleY = 1 - (1 - offset) * abs(position)
    }
}

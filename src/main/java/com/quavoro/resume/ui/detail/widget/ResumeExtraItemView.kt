/*
 * A titled block that inflates resume_view_item_extral into itself and exposes the title text and
 * the recycler adapter through a view binding. setWindowTypeClass picks the list shape from the
 * window size class. Compact gives one column with LinearLayoutRvDivider, Medium a two-column grid
 * and Expanded a three-column grid, each with a matching GridRvDivider.
 */
package com.quavoro.resume.ui.detail.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeViewItemExtralBinding
import com.quavoro.resume.ui.detail.widget.adapter.ExtraAdapter

class ResumeExtraItemView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs, 0) {
    private val binding: ResumeViewItemExtralBinding

    init {
        View.inflate(context, R.layout.resume_view_item_extral, this)
        // bind works only after inflate has attached the layout's children to this view, so these
        // two steps must stay in this order.
        binding = ResumeViewItemExtralBinding.bind(this)
        setPadding(0, 24.dpToPx(this), 0, 0)
    }

    fun setAdapter(simpleTextAdapter: ExtraAdapter) {
        binding.recyclerView.adapter = simpleTextAdapter
    }

    fun setTitle(charSequence: CharSequence?) {
        binding.titleText.text = charSequence
    }

    fun getTitle(): CharSequence? {
        return binding.titleText.text
    }

    // Each call replaces the layout manager but adds a further decoration alongside any added
    // before.
    fun setWindowTypeClass(windowSize: WindowTypeClass) {
        when (windowSize) {
            is WindowTypeClass.Compact -> {
                binding.recyclerView.layoutManager = LinearLayoutManager(context)
                binding.recyclerView.addItemDecoration(LinearLayoutRvDivider())
            }
            is WindowTypeClass.Medium -> {
                binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
                binding.recyclerView.addItemDecoration(GridRvDivider(spanCount = 2))
            }
            is WindowTypeClass.Expanded -> {
                binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
                binding.recyclerView.addItemDecoration(GridRvDivider(spanCount = 3))
            }
        }
    }



    // The first item gets 8 dp above it and every later item gets 12 dp.
    class LinearLayoutRvDivider : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.top = 8.dpToPx(parent)
            } else {
                outRect.top = 12.dpToPx(parent)
            }
        }
    }

    class GridRvDivider(private val spanCount: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
        ) {
            val position = parent.getChildAdapterPosition(view)
            // The row is position / spanCount. With 3 spans, position 2 is row 0 and gets 8 dp,
            // while position 3 is row 1 and gets 12 dp. NO_POSITION (-1) divides to 0 and also
            // gets 8 dp.
            if (position / spanCount <= 0) {
                outRect.top = 8.dpToPx(parent)
            } else {
                outRect.top = 12.dpToPx(parent)
            }
            val lp = view.layoutParams
            if (lp is GridLayoutManager.LayoutParams) {
                // The left column gets 6 dp on its right, the rightmost column 6 dp on its left,
                // and middle columns 6 dp on both sides. Every gap between neighbours is therefore
                // 12 dp, the same as the spacing between rows.
                when (lp.spanIndex) {
                    0 -> {
                        outRect.right = 6.dpToPx(parent)
                    }
                    spanCount - 1 -> {
                        outRect.left = 6.dpToPx(parent)
                    }
                    else -> {
                        outRect.right = 6.dpToPx(parent)
                        outRect.left = 6.dpToPx(parent)
                    }
                }
            }
        }
    }
}

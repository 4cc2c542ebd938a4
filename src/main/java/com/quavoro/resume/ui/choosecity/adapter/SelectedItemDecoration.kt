/*
 * Gives each grid item half of horizontalSpacing on its left, its right or both sides, chosen from
 * its layout position and spanCount.
 */
package com.quavoro.resume.ui.choosecity.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

//条目之间的水平间距
class SelectedItemDecoration(
    private val spanCount:Int,
    private val horizontalSpacing:Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.getChildLayoutPosition(view).let {
            // With spanCount 3 and spacing 20: position 0 gets right 10, position 3 gets only left
            // 10, and positions 1 and 2 get 10 on both sides.
            when{
                (it==0)->{
                    outRect.right = horizontalSpacing/2
                }
                (it%spanCount==0)->{
                    outRect.left = horizontalSpacing/2
                }
                else->{
                    outRect.left = horizontalSpacing/2
                    outRect.right = horizontalSpacing/2
                }
            }
        }
    }
}

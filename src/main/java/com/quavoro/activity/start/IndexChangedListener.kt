/*
 * Scrolls the area list when the side bar index changes. It looks for the first GroupBean header
 * whose name contains the chosen index and places that row at the top.
 */
package com.quavoro.activity.start

import androidx.recyclerview.widget.LinearLayoutManager
import com.quavoro.resume.ui.choosecity.SideBar

class IndexChangedListener(val activity: ChooseAreaActivity, val list: ArrayList<Any>): SideBar.OnIndexChangedListener {

    override fun onIndexChanged(index: String) {
        //滚动RecyclerView到index对应的位置
        if (activity.indexList.indexOf(index) > -1) {
            // 根据分类的首字母获取该分类在集合的位置
            val position = list.firstOrNull {
                // The match uses contains, not a prefix test, and the first header in list order
                // wins.
                it is ChooseAreaActivity.GroupBean && it.name.contains(index.toString())
            }
            // 如果position不为null，滚动RecyclerView到指定位置
            if (position != null) {
                val layoutManager = (activity.viewBinding.recyclerView.layoutManager as LinearLayoutManager)
                // An offset of 0 pins the matched header to the top edge of the list.
                layoutManager.scrollToPositionWithOffset(list.indexOf(position), 0)
            }
        }
    }

}

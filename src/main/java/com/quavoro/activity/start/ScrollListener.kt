/*
 * Keeps the side bar highlight in step with the scrolling area list. It maps the first visible row
 * to the position of its letter in the activity's indexList.
 */
package com.quavoro.activity.start

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollListener(val activity: ChooseAreaActivity, val list: ArrayList<Any>): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItemPosition: Int =
            (activity.viewBinding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val item = list[firstVisibleItemPosition]

        val type = if (item is ChooseAreaActivity.GroupBean) {
            if (firstVisibleItemPosition != 0) {
                // Headers use the first character of name. For example, header "C" at row 12 with
                // indexList ["A","B","C"] selects 2.
                activity.indexList.indexOf(item.name.substring(0,1))
            } else {
                // A header in row 0 always selects index 0, whatever its letter.
                0
            }
        } else if (item is RegionResponse.OptionsBean) {
            // Option rows use the first character of groupName.
            activity.indexList.indexOf(item.groupName.substring(0,1))
        } else {
            -1
        }
        // Any other row type passes -1 to setChoose.
        activity.viewBinding.sideBar.setChoose(type)
    }
}

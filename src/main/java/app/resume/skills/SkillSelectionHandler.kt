/*
 * Drives LinkageRecyclerview by type: type 0 treats the data as a list of skill children, clears
 * each flag and loads a copy into the sub adapter, while other types pass one child to
 * mItemOnClick.
 */
package app.resume.skills

import com.quavoro.resume.model.ResumeSkillListItemRespnse
import com.quavoro.resume.ui.skillseditor.search.view.LinkageRecyclerview
import java.util.ArrayList

/**
 * 技能选择处理器
 * type == 0: 切换子列表数据
 * 其他: 点击选择技能
 */
class SkillSelectionHandler(
    private val recyclerview: LinkageRecyclerview,
    private val type: Int
) : Function1<Any, Unit> {

    override fun invoke(data: Any) {
        when (type) {
            0 -> updateSubList(data)
            else -> handleItemClick(data)
        }
    }

    /** 更新子列表 */
    private fun updateSubList(data: Any) {
        // The cast is unchecked, so a wrong element type only fails inside the loop.
        val subItems = data as List<ResumeSkillListItemRespnse.Children>
        for (item in subItems) {
            item.flag = false
        }
        
        recyclerview.subAdapter.apply {
            // ArrayList copies the list, so later changes to the caller's list don't reach the
            // adapter, though the Children objects stay shared.
            items = ArrayList(subItems)
            notifyDataSetChanged()
        }
    }

    /** 处理项目点击 */
    private fun handleItemClick(data: Any) {
        val child = data as ResumeSkillListItemRespnse.Children
        
        // 发送点击事件
        recyclerview.mItemOnClick?.invoke(child)
    }
}

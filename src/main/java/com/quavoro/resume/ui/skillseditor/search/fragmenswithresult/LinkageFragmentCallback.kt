/*
 * Routes one value from a LinkageRvFragment callback by the type chosen at construction: a clicked
 * child skill becomes a name/stype pair on the view model's errorMessage, and a loaded list is
 * handed to the linkage view.
 */
package com.quavoro.resume.ui.skillseditor.search.fragmenswithresult

import com.quavoro.resume.model.ResumeSkillListItemRespnse

/**
 * Callbacks of [LinkageRvFragment]: [type] 0 handles a clicked skill, any other value a loaded skill list.
 */
class LinkageFragmentCallback(
    private val fragment: LinkageRvFragment,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (type) {
            0 -> {
                with(fragment) {
                    val childBean = it as ResumeSkillListItemRespnse.Children
                    viewModel.value.errorMessage.value = childBean.name to childBean.stype
                }
            }
            else -> {
                with(fragment) {
                    @Suppress("UNCHECKED_CAST")
                    val results = it as List<ResumeSkillListItemRespnse>?
                    if (!results.isNullOrEmpty()) {
                        mLinkageRecyclerview.setList(results)
                    }
                }
            }
        }
    }
}

/*
 * Clears this cache by deleting the entire sxs_tree_hole.db file that LetterCommentDatabase opens.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import com.quavoro.cacheclean.base.AbsCleanableNoneSize
import com.quavoro.ktutils.application

class TreeHoleDbClear : AbsCleanableNoneSize() {

    override fun clear() {
        application.deleteDatabase("sxs_tree_hole.db")
    }
}

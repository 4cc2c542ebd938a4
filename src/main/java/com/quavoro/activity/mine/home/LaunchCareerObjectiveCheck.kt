/*
 * Decides whether to show the position wiki dialog to the current user and, if so, reports a page
 * event, shows the dialog and wires its two buttons to fragment callbacks.
 */
package com.quavoro.activity.mine.home

import com.quavoro.ktutils.view.clicks
import com.quavoro.student.user_export.StudentUserManagerService

internal suspend fun MineFragment.launchCareerObjectiveCheck(checkWiki: Boolean) {
    val service = StudentUserManagerService.getInstance() ?: return
    val info = service.userInfo() ?: return
    val unread = !viewModel.readWikiDialogInfo().contains(info.uid)
    // Proceeds only when checkWiki is true, the user needs the wiki, and the uid is absent from
    // the stored dialog info.
    if (checkWiki.not() || info.needPositionWiki.not() || unread.not()) return
    // Runs before the dialog is built, so the write happens even if showing fails.
    viewModel.writeWikiDialogInfo()
    daPage.report("zwbk", "sxs_1000047")
    PositionWikiDialog(hostContext()).run {
        binding.btnCancel.clicks(
            DialogActionListener(this, FragmentActionCallback(this@launchCareerObjectiveCheck, 2), 1)
        )
        binding.btnLook.clicks(
            DialogActionListener(this, FragmentActionCallback(this@launchCareerObjectiveCheck, 3), 0)
        )
        show()
    }
}

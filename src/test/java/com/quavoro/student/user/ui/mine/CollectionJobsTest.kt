/*
 * Checks the collections screen against a collect record seeded in the StubServer store, which
 * links the returning user's uuid to the first intern position's uuid. The record is added before
 * MineCollectionActivity is built, so the screen's first load includes it. The row is found by
 * walking the window for a shown RecyclerView child whose texts include the position's job title.
 * After a long press, the dialog's first list entry is clicked. The test then waits for two things
 * in turn: the server's record is gone, and the same list no longer holds the title.
 */
package com.quavoro.student.user.ui.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.run.AppProcess
import com.quavoro.student.user.ui.mine.collection.MineCollectionActivity
import com.quavoro.student.user.user.StudentUserManager
import org.junit.After
import org.junit.AfterClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.obj
import stubserver.str

/**
 * I3: the collections screen lists the positions the user collected on the server; a long press
 * offers to remove one, which the server forgets and the list drops.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionJobsTest {
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val server = StubServer.ensureStarted()

    @After
    fun logOut() = StudentUserManager.logout()

    @Test
    fun collectedPositionsAreListedAndOneCanBeRemoved() {
        AppProcess.start()
        AppProcess.returningUser("13800000001")
        val intern = server.store["interns"].first()
        val user = server.store["users"].first { it.str("tel") == "13800000001" }
        server.store.add("collects", obj("user" to user.str("uuid"), "target" to intern.str("uuid"), "kind" to "intern"))

        val screen = Robolectric.buildActivity(MineCollectionActivity::class.java).setup().get()
        // the positions tab's first list (all types) shows the collected position
        val row = AppProcess.waitFor {
            // AppProcess.waitFor keeps polling while the block gives null, so firstOrNull means
            // "not listed yet".
            rows(screen.window.decorView).firstOrNull { texts(it).any { t -> t == intern.str("job") } }
        }
        // rows() returns direct children of a RecyclerView, so the row's parent is the very list
        // to check afterwards.
        val list = row.parent as RecyclerView
        row.performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        // If the dialog's list has no laid-out child, a bare View is passed so position 0 is still
        // clicked.
        dialog.listView.performItemClick(dialog.listView.getChildAt(0) ?: View(screen), 0, 0)
        // takeIf turns false into null, which waitFor treats as not done yet.
        AppProcess.waitFor { server.store["collects"].none { it.str("target") == intern.str("uuid") }.takeIf { it } }
        // the list the row was in drops it
        AppProcess.waitFor { rows(list).none { texts(it).contains(intern.str("job")) }.takeIf { it } }
    }

    /**
     * The walk stops at each RecyclerView and returns only its shown children, so RecyclerViews
     * nested inside a row are not searched; plain views give an empty list.
     */
    private fun rows(root: View): List<View> = when (root) {
        is RecyclerView -> (0 until root.childCount).map { root.getChildAt(it) }.filter { it.isShown }
        is ViewGroup -> (0 until root.childCount).flatMap { rows(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first, every TextView in the subtree gives its text, buttons included.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

/*
 * Drives the letter-detail flow under Robolectric against the stub server, starting each test from
 * one letter received in setUp. The helpers run in a fixed order. openTheReceivedLetter routes to
 * the letter box, taps its only row and builds the LetterDetailActivity that tap starts. page()
 * waits for that activity's resumed LetterDetailFragment. comments() pulls the CommentAdapter out
 * of the fragment's ConcatAdapter. Each check reads both sides: the server's store collections for
 * what was posted, deleted or reported, and the adapter snapshot for what the list shows.
 */
package com.quavoro.community

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.community.api.privateApi
import com.quavoro.community.model.request.PrivateUserInfoRequest
import com.quavoro.community.ui.letterdetail.LetterDetailActivity
import com.quavoro.community.ui.letterdetail.MenuGuestDialog
import com.quavoro.community.ui.letterdetail.fragment.InputDialog
import com.quavoro.community.ui.letterdetail.fragment.LetterDetailFragment
import com.quavoro.community.ui.letterdetail.fragment.UserMenuOpDialog
import com.quavoro.community.model.request.PrivateCommentRequest
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.community.ui.treeholeletters.LettersActivity
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.pay.FeatureTestSupport
import com.quavoro.pay.FeatureTestSupport.waitFor
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * L10 (read a tree-hole letter, comment on it) through the screens as the app joins them: the letter box (L9)
 * opens a letter by the route community/treehole/detail; LetterDetailActivity pages its LetterDetailFragment,
 * which shows the letter and pages its comments (server -> Room cache -> list); the comment input posts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LetterDetailJobTest {

    /**
     * Shuts the shared server down once, after every test of the class; per-test state is cleared
     * by reset in setUp instead.
     */
    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    /**
     * Obtained as each test instance is built, so it is ready for setUp's reset and for the store
     * reads in the tests.
     */
    private val server = StubServer.ensureStarted()
    /**
     * A getter, so each read returns the application of the test currently running rather than one
     * captured at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Clears what earlier tests stored before this test's own requests write to the server.
        server.reset()
        FeatureTestSupport.start()
        KtUtilCode.application = app
        // Blocks until both calls answer, so the profile is set and one letter received before any
        // screen opens; openTheReceivedLetter expects exactly that one letter.
        runBlocking {
            privateApi.updateUserInfo(PrivateUserInfoRequest("https://img.example.com/treehole/head1.png", "树下的猫"))
            privateApi.receiveLetter()
        }
    }

    private fun openTheReceivedLetter(): LetterDetailActivity {
        // Routed from the application, so the started intent is recorded on the application's
        // shadow.
        Router.with(app).hostAndPath("community/treehole/letters").forward()
        // Runs what the router queued on the main looper, so nextStartedActivity returns the
        // intent.
        shadowOf(Looper.getMainLooper()).idle()
        val letters = Robolectric.buildActivity(LettersActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().visible().get()
        // The box loads asynchronously; waitFor polls until its adapter holds the single letter.
        waitFor("the received letter") { letters.adapter.itemCount == 1 }
        // Robolectric does not lay out views by itself; measuring and laying out at 1080x6000
        // creates the child rows.
        val list = letters.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 6000) }
        // Compares bindingAdapter by identity, so only a row bound by the letters adapter itself
        // is picked, not one of another adapter in the list.
        val row = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
            .first { it.bindingAdapter === letters.adapter }
        row.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click may start the detail from the application or from the letters activity, so
        // both shadows are checked.
        val intent = shadowOf(app).nextStartedActivity ?: shadowOf(letters).nextStartedActivity
        assertEquals(LetterDetailActivity::class.java.name, intent.component?.className)
        // Built from the intent the click produced, so its extras carry the letter that was
        // tapped.
        return Robolectric.buildActivity(LetterDetailActivity::class.java, intent).setup().visible().get()
    }

    private fun LetterDetailActivity.page(): LetterDetailFragment {
        // Waits for resumed, not just added, so callers can use the fragment's binding and view
        // model.
        waitFor("the letter's page") { supportFragmentManager.fragments.any { it is LetterDetailFragment && it.isResumed } }
        return supportFragmentManager.fragments.filterIsInstance<LetterDetailFragment>().first()
    }

    /**
     * Null until the recycler has a ConcatAdapter containing a CommentAdapter; the wait conditions
     * compare with true, so null counts as not yet.
     */
    private fun LetterDetailFragment.comments(): CommentAdapter? =
        (binding.recyclerView.adapter as? ConcatAdapter)?.adapters?.filterIsInstance<CommentAdapter>()?.firstOrNull()

    /** L10: a letter opened from the letter box shows its text; a comment written in its input is stored and listed. */
    @Test
    fun readALetterAndCommentOnIt() {
        val page = openTheReceivedLetter().page()
        // postId 1 is the letter received in setUp; the view model holds it once it has loaded.
        waitFor("the letter") { page.fragmentVM.detailData.value?.postId == 1L }
        val list: RecyclerView = page.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 6000) }
        // Layout is redone on each poll because the letter's row binds only after its data
        // arrives; position 0 is the row carrying the letter's text.
        waitFor("the letter's text") {
            list.measure(0, 0); list.layout(0, 0, 1080, 6000)
            list.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<TextView>(R.id.letter_content_text)?.text?.toString() ==
                "最近投简历总是没有回音，有点焦虑，大家都是怎么调整心态的？"
        }

        // The action text opens the InputDialog, which is already the latest dialog without
        // idling.
        page.binding.actionText.performClick()
        val input = ShadowDialog.getLatestDialog() as InputDialog
        input.binding.inputLayout.editText.setText("抱抱你，会好起来的")
        // Sends the comment; the request answers on another thread, so both results are awaited
        // below.
        input.binding.inputLayout.loadingButton.performClick()

        // Server side first: a letter_comments record for post 1 with exactly this text.
        waitFor("the comment to be stored") {
            server.store["letter_comments"].any { it["post_id"].asLong == 1L && it["content"].asString == "抱抱你，会好起来的" }
        }
        // Then the list side: the comment must reach the adapter's snapshot through the cache and
        // paging.
        waitFor("the comment in the letter's list") {
            page.comments()?.snapshot()?.any { it?.info?.content == "抱抱你，会好起来的" } == true
        }

        // The title bar's menu (a guest's): its report item, as a person finds it by its word.
        val activity = page.requireActivity() as LetterDetailActivity
        // The menu button is found by behaviour, not by id: it is the last visible child of the
        // title bar with a click listener.
        val bar = activity.binding.titleBar
        (0 until bar.childCount).map { bar.getChildAt(it) }.last { it.isShown && it.hasOnClickListeners() }.performClick()
        val menu = ShadowDialog.getLatestDialog() as MenuGuestDialog
        // Idling lets the dialog lay out, so the width check below sees real sizes.
        shadowOf(Looper.getMainLooper()).idle()
        val report = menu.binding.secondItem
        assertEquals("举报", report.text.toString())
        // Requires the item to be both shown and of positive width, so a user could see it, not
        // merely that it exists.
        assertTrue(report.isShown && report.width > 0)
        report.performClick()
        // The report names the letter by its id, stored as the string "1".
        waitFor("the report to be stored") { server.store["letter_reports"].any { it["target_id"].asString == "1" } }
    }

    /** L10: once my comment is posted, the progress shown while it was sent closes again. */
    @Test
    fun theProgressClosesOnceMyCommentIsPosted() {
        val page = openTheReceivedLetter().page()
        waitFor("the letter") { page.fragmentVM.detailData.value?.postId == 1L }
        page.binding.actionText.performClick()
        val input = ShadowDialog.getLatestDialog() as InputDialog
        input.binding.inputLayout.editText.setText("一起加油")
        input.binding.inputLayout.loadingButton.performClick()
        waitFor("the comment in the letter's list") { page.comments()?.snapshot()?.any { it?.info?.content == "一起加油" } == true }
        // Every dialog still showing must be the input itself; any other, such as a progress
        // dialog, must have closed.
        waitFor("the progress to close") { ShadowDialog.getShownDialogs().none { it.isShowing && it !is InputDialog } }
    }

    /** L10 (delete): my comment's menu deletes it; the server drops it and so does the letter's list. */
    @Test
    fun deleteMyCommentFromItsMenu() {
        // Posted before the screen opens, so the comment comes in with the first page of comments
        // rather than through the input.
        runBlocking { privateApi.postComment(PrivateCommentRequest(1, 1, "先写一句")) }
        val page = openTheReceivedLetter().page()
        waitFor("my comment in the list") { page.comments()?.snapshot()?.any { it?.info?.content == "先写一句" } == true }
        val list = page.binding.recyclerView
        // Lays the list out, then takes the first row whose holder is a
        // CommentAdapter.SuperContentVH.
        val row = (0 until list.apply { measure(0, 0); layout(0, 0, 1080, 6000) }.childCount)
            .map { list.getChildViewHolder(list.getChildAt(it)) }
            .first { it is CommentAdapter.SuperContentVH } as CommentAdapter.SuperContentVH
        // Tapping the avatar opens UserMenuOpDialog, and itemFour is the item whose click the two
        // waits below expect to delete the comment.
        row.binding.avatar.performClick()
        val menu = ShadowDialog.getLatestDialog() as UserMenuOpDialog
        menu.binding.itemFour.performClick()

        // The server must drop the record first; the list loses the comment only when the page
        // reloads from the cache.
        waitFor("the comment to be deleted") { server.store["letter_comments"].none { it["content"].asString == "先写一句" } }
        waitFor("the comment to leave the list") { page.comments()?.snapshot()?.none { it?.info?.content == "先写一句" } == true }
    }
}

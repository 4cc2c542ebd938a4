package com.quavoro.community

import com.quavoro.pay.FeatureTestSupport.waitFor
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavoro.community.R
import com.quavoro.community.ui.category.CommunityCategoryAdapter
import com.quavoro.community.ui.category.CommunityCategoryFragment
import com.quavoro.community.api.privateApi
import com.quavoro.community.model.request.BlackUserRequest
import com.quavoro.community.model.request.LetterInfoRequest
import com.quavoro.community.model.request.PrivateUserInfoRequest
import com.quavoro.community.ui.index.CommunityActivity
import com.quavoro.community.ui.comment.CommentDetailActivity
import com.quavoro.community.ui.like.CommunityLikeActivity
import com.quavoro.community.ui.mine.CommunityHomepageActivity
import com.quavoro.community.ui.mine.edit.EditCommunityUserInfoActivity
import com.quavoro.community.ui.post.PostDetailActivity
import com.quavoro.community.ui.posttreehole.PostLetterActivity
import com.quavoro.community.ui.publish.CommunityPublishActivity
import com.quavoro.community.ui.treehole.ReceiveAnimationDialog
import com.quavoro.community.ui.treehole.TreeHoleFragment
import com.quavoro.community.ui.treeholeblacklist.BlackListActivity
import com.quavoro.community.ui.treeholeblacklist.BlackListAdapter
import com.quavoro.community.ui.treeholeinfoedit.PersonalInfoEditActivity
import com.quavoro.community.ui.treeholeletters.LettersActivity
import com.quavoro.community.ui.treeholesetting.TreeHoleSettingActivity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.quavoro.community.ui.category.CommunityCategoryAdapter.BaseVh
import org.robolectric.shadows.ShadowDialog
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.pay.FeatureTestSupport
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
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The community and tree-hole jobs (L1-L12) through the app's screens as the app reaches them (the
 * router's community routes, then the screens' own buttons), on the server stand-in. The user logs in
 * through the app's HTTP stack, as the login screen does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityScreensJobTest {

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    private val server = StubServer.ensureStarted()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        server.reset()
        FeatureTestSupport.start()
        KtUtilCode.application = app
    }

    /** Opens a route and builds the screen it starts. */
    private fun <A : Activity> open(route: String, type: Class<A>): A {
        Router.with(app).hostAndPath(route).forward()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().visible().get()
    }

    private fun RecyclerView.laidOut() = apply {
        measure(0, 0)
        layout(0, 0, 1080, 6000)
    }

    private fun store(name: String) = server.store[name]

    /** The laid-out, shown view holding [text] on [root]'s screen. */
    private fun View.shown(text: String): View? = when {
        !isShown || width == 0 -> null
        this is TextView && this.text.contains(text) -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).shown(text) }
        else -> null
    }

    /** Taps [text] as a person does: a touch on the middle of the word, given to the window. */
    private fun View.tap(text: String) {
        val word = shown(text)!!
        val at = IntArray(2).also { word.getLocationInWindow(it) }
        val x = at[0] + word.width / 2f
        val y = at[1] + word.height / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** L1: the community tab lists the posts by category; liking one in the list reaches the server and shows. */
    @Test
    fun browseTheFeedAndLikeAPost() {
        val activity = open("community/main", CommunityActivity::class.java)
        activity.binding.pager.currentItem = 2
        waitFor("the community page") {
            activity.supportFragmentManager.fragments.any { it is CommunityCategoryFragment && it.isResumed }
        }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<CommunityCategoryFragment>().first()
        waitFor("the posts") { page.listAdapter.items.size == 3 }
        assertEquals(listOf("post_001", "post_002", "post_003"), page.listAdapter.items.map { it.puuid })
        val row = page.binding.recyclerView.laidOut().findViewHolderForAdapterPosition(0) as CommunityCategoryAdapter.BaseVh
        row.itemBinding.mediaContainer.performClick()
        waitFor("the like to be stored") { store("forum_likes").any { it["target_uuid"].asString == "post_001" } }
        waitFor("the post to show liked") { page.listAdapter.items[0].isLike && page.listAdapter.items[0].likesNum == 1 }
        // The row's more popup: collect.
        row.itemBinding.icon.performClick()
        waitFor("the more popup") { activity.window.decorView.shown("收藏") != null }
        activity.window.decorView.tap("收藏")
        waitFor("the collect to be stored") { store("forum_collects").any { it["puuid"].asString == "post_001" } }
    }

    /** A tree-hole persona for the logged-in user, as the persona dialog (L11) sets it. */
    private fun withPersona() = runBlocking {
        privateApi.updateUserInfo(PrivateUserInfoRequest("https://img.example.com/treehole/head1.png", "树下的猫"))
    }

    private fun <A : Activity> start(type: Class<A>, intent: Intent = Intent(app, type)): A =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().visible().get()

    /**
     * L2: the community page's publish button opens the publish screen; 插入标签 picks the post's label and puts it
     * into the text; the post published there is stored with its label, the screen closes and the feed shows it.
     */
    @Test
    fun publishAPost() {
        val index = open("community/main", CommunityActivity::class.java)
        index.binding.pager.currentItem = 2
        waitFor("the community page") { index.supportFragmentManager.fragments.any { it is CommunityCategoryFragment && it.isResumed } }
        index.window.decorView.tap("发布")
        val intent = shadowOf(index).nextStartedActivity
        assertEquals(CommunityPublishActivity::class.java.name, intent.component?.className)
        val activity = Robolectric.buildActivity(CommunityPublishActivity::class.java, intent).setup().visible().get()
        activity.binding.editText.setText("新人求助：简历怎么写？")
        activity.window.decorView.tap("插入标签")
        waitFor("the labels") { ShadowDialog.getLatestDialog()?.window?.decorView?.shown("发起求助") != null }
        ShadowDialog.getLatestDialog().window!!.decorView.tap("发起求助")
        assertEquals("新人求助：简历怎么写？#发起求助#", activity.binding.editText.text.toString())
        activity.publishButton.performClick()
        waitFor("the post to be stored") { store("forum_posts").any { it["cont"].asString == "新人求助：简历怎么写？#发起求助#" && it["stype"].asString == "help" } }
        waitFor("the screen to close") { activity.isFinishing }
        shadowOf(index).receiveResult(intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        waitFor("the new post in the feed") { index.window.decorView.shown("新人求助：简历怎么写？") != null }
    }

    /** L3: a post opened by its route shows; a comment written in the reply box reaches the server. */
    @Test
    fun readAPostAndComment() {
        Router.with(app).hostAndPath("community/details").putString("id", "post_001").forward()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().visible().get()
        waitFor("the post") { activity.headAdapter.item?.puuid == "post_001" }
        waitFor("its comments") { activity.commentAdapter.items.map { it.cuuid } == listOf("cmt_001") }
        waitFor("the post and its comment on screen") {
            activity.window.decorView.shown("第一次参加星河科技的群面") != null && activity.window.decorView.shown("提前准备好自我介绍") != null
        }
        activity.binding.shapeTextView.performClick()
        val box = ShadowDialog.getLatestDialog().findViewById<EditText>(com.quavoro.activity.R.id.input_edit_text)
        box.setText("注意时间分配")
        box.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor("the comment to be stored") { store("forum_comments").any { it["cont"].asString == "注意时间分配" } }
        waitFor("the comment to show") { activity.commentAdapter.items.size == 2 }
    }

    /** L3: a post with pictures opens and shows them. */
    @Test
    fun aPostShowsItsPictures() {
        synchronized(server.store) {
            store("forum_posts").first { it["puuid"].asString == "post_001" }
                .add("pict", com.google.gson.JsonArray().apply { add("https://img.example.com/forum/p1.png") })
        }
        Router.with(app).hostAndPath("community/details").putString("id", "post_001").forward()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        waitFor("the post's picture") { activity.window.decorView.findViewById<View>(R.id.image_view)?.isShown == true }
    }

    /** L6: another user's community homepage shows their name and their posts; its second tab, their about page. */
    @Test
    fun openAHomepage() {
        // An avatar in a post list opens it with the author's id (PostActionHandler).
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommunityHomepageActivity.start(host, "stu2")
        val activity = Robolectric.buildActivity(CommunityHomepageActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        waitFor("the profile") { activity.userInfo?.userUuid == "stu2" }
        assertEquals(activity.userInfo!!.name, activity.binding.titleBar.titleView.text.toString())
        // One card (their community profile), under it their posts: no letter box of mine.
        waitFor("their posts") { activity.window.decorView.shown("第一次参加星河科技的群面") != null }
        assertEquals(1, activity.binding.pager.adapter!!.itemCount)
        assertEquals(null, activity.window.decorView.shown("邮件"))
        activity.window.decorView.tap("关于")
        waitFor("their about page") { activity.window.decorView.shown("昵称：") != null }
    }

    /** L6: a new avatar of my community profile (here from the album) goes through the crop screen, comes back and is saved; a later name-only save keeps it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun cropANewAvatar() {
        val edit = start(EditCommunityUserInfoActivity::class.java)
        val photo = java.io.File(app.cacheDir, "album.jpg").apply {
            outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        edit.cropLauncher.launch(Uri.fromFile(photo))
        val asked = shadowOf(edit).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val crop = Robolectric.buildActivity(Class.forName(asked.intent.component!!.className) as Class<Activity>, asked.intent).setup().visible().get()
        shadowOf(crop).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop)
        waitFor("the cropped photo") { crop.isFinishing }
        shadowOf(edit).receiveResult(asked.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        waitFor("the save button") { edit.rightSaveBtn.isEnabled }
        // Saved, the profile's picture is the uploaded file's address, which a later name-only save keeps.
        edit.window.decorView.tap("保存")
        waitFor("the profile saved") { edit.isFinishing }
        val me = store("users").first { it["uuid"].asString == "stu1" }
        assertEquals(store("files").last()["url"].asString, me["head"].asString)
        val again = start(EditCommunityUserInfoActivity::class.java)
        waitFor("the profile") { again.binding.editText.text.isNotEmpty() }
        again.binding.editText.setText("新的昵称")
        again.window.decorView.tap("保存")
        waitFor("the name saved") { again.isFinishing }
        assertEquals("新的昵称", me["name"].asString)
        assertEquals(store("files").last()["url"].asString, me["head"].asString)
    }

    /** L7: on the tree hole page, receiving takes a letter from the server and shows it arriving. */
    @Test
    fun receiveALetter() {
        withPersona()
        val activity = open("community/main", CommunityActivity::class.java)
        val hole = activity.supportFragmentManager.fragments.filterIsInstance<TreeHoleFragment>().single()
        waitFor("the tree hole") { hole.isResumed }
        hole.binding.backImage.performClick()
        waitFor("the letter to arrive") { ShadowDialog.getLatestDialog() is ReceiveAnimationDialog }
        assertEquals(1L, (ShadowDialog.getLatestDialog() as ReceiveAnimationDialog).postId)
        assertTrue(store("letter_receipts").isNotEmpty())
    }

    /** L8: a letter written on the letter screen is posted and the screen reports it. */
    @Test
    fun writeAndPostALetter() {
        withPersona()
        val activity = start(PostLetterActivity::class.java)
        activity.binding.editText.setText("写给陌生的你：一切都会好起来")
        activity.binding.shapeText.performClick()
        waitFor("the letter to be stored") { store("letters").any { it["content"].asString == "写给陌生的你：一切都会好起来" } }
        waitFor("the screen to close") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /**
     * L9: the letter box (its route) lists the letters I received, with the unread count; the tree hole shows the
     * letters left for today under its buttons, and its 我的信箱 opens my homepage, whose 投稿 lists the letters I sent.
     */
    @Test
    fun theLettersIReceived() {
        withPersona()
        runBlocking { privateApi.receiveLetter() }
        runBlocking { privateApi.postLetter(LetterInfoRequest("写给春天的一封信", "https://img.example.com/treehole/paper1.png", "#FF394856")) }
        val activity = open("community/treehole/letters", LettersActivity::class.java)
        waitFor("the received letter") { activity.adapter.itemCount == 1 }
        assertEquals(1L, activity.adapter.snapshot().single()!!.postId)
        assertEquals(1, activity.headerAdapterLazy.value.unreadCount)

        val index = open("community/main", CommunityActivity::class.java)
        val hole = index.supportFragmentManager.fragments.filterIsInstance<TreeHoleFragment>().single()
        waitFor("the letters left today") { hole.binding.titleText.text.startsWith("剩余：") && hole.binding.subtitleText.text.startsWith("剩余：") }
        // A first visit shows the tree hole's guide over the page: skipped as a person does.
        if (index.window.decorView.shown("跳过") != null) {
            index.window.decorView.tap("跳过")
            // Its fade-out ends here (no frames are drawn to run it).
            hole.binding.contentFrame.clearAnimation()
            waitFor("the guide gone") { !hole.binding.contentFrame.isShown }
        }
        index.window.decorView.tap("我的信箱")
        val intent = shadowOf(index).nextStartedActivity
        assertEquals(CommunityHomepageActivity::class.java.name, intent.component?.className)
        val home = Robolectric.buildActivity(CommunityHomepageActivity::class.java, intent).setup().visible().get()
        waitFor("my letter box's tabs") { home.window.decorView.shown("投稿") != null }
        home.window.decorView.tap("投稿")
        waitFor("the letter I sent") { home.window.decorView.shown("写给春天的一封信") != null }
    }

    /** L11: the persona screen takes a new random name and saves it. */
    @Test
    fun changeMyPersona() {
        withPersona()
        // My homepage's first card is the persona; its avatar opens this screen with the current persona.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommunityHomepageActivity.start(host, "stu1")
        val home = Robolectric.buildActivity(CommunityHomepageActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        waitFor("the persona card") { home.window.decorView.shown("树下的猫") != null }
        // Under it my letter box's tabs; under my community card, my posts and collections.
        waitFor("my letter box's tabs") { home.window.decorView.shown("邮件") != null }
        home.binding.contentPager.currentItem = 1
        waitFor("my collections' tab") { home.window.decorView.shown("收藏") != null }
        home.binding.contentPager.currentItem = 0
        generateSequence(home.window.decorView.shown("树下的猫")) { it.parent as? View }
            .firstNotNullOf { it.findViewById<View>(R.id.avatar) }.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(PersonalInfoEditActivity::class.java.name, intent.component?.className)
        assertEquals("树下的猫", intent.getStringExtra("name"))
        val activity = Robolectric.buildActivity(PersonalInfoEditActivity::class.java, intent).setup().visible().get()
        activity.binding.secondaryText.performClick()
        waitFor("a new name") { activity.binding.infoText.text.toString() != "树下的猫" }
        val name = activity.binding.infoText.text.toString()
        // Another avatar from the list.
        activity.window.decorView.tap("换个头像")
        waitFor("the avatars") { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(1) != null }
        val avatars = ShadowDialog.getLatestDialog()
        val second = avatars.findViewById<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(second.height > second.resources.displayMetrics.density * 24)
        second.performClick()
        waitFor("the avatars closed") { !avatars.isShowing }
        activity.binding.submitButton.performClick()
        waitFor("the persona to be saved") {
            store("treehole_users").any { it["name"].asString == name && it["head_url"].asString == "https://img.example.com/treehole/head2.png" }
        }
        waitFor("the screen to close") { activity.isFinishing }
    }

    /** L12: the settings show the blacklist count; the blacklist takes a user off again. */
    @Test
    fun settingsAndBlacklist() {
        withPersona()
        runBlocking { privateApi.addBlackUser(BlackUserRequest(1, "stu2")) }
        val settings = start(TreeHoleSettingActivity::class.java)
        waitFor("the blacklist count") { settings.binding.infoText.text.toString() == "1人" }
        settings.binding.shapeLayout.performClick()
        val list = Robolectric.buildActivity(BlackListActivity::class.java, shadowOf(settings).nextStartedActivity)
            .setup().visible().get()
        val rv = list.binding.recyclerView
        waitFor("the blocked user") { (rv.adapter?.itemCount ?: 0) >= 1 }
        val row = rv.laidOut().findViewHolderForAdapterPosition(0) as BlackListAdapter.BlackItemVH
        assertEquals("取消拉黑", row.binding.tagText.text.toString())
        row.binding.tagText.performClick()
        waitFor("the user to be taken off") { store("letter_blacks").isEmpty() }
    }

    /** L4: a comment's thread (opened from a post) shows its replies; a reply written there is stored. */
    @Test
    fun replyInACommentThread() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CommentDetailActivity.start(host, "cmt_001", null)
        val activity = Robolectric.buildActivity(CommentDetailActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().visible().get()
        waitFor("the comment") { activity.headAdapter.item?.cuuid == "cmt_001" }
        waitFor("its replies") { activity.replyAdapter.items.map { it.ruuid } == listOf("rep_001") }
        val reply = store("forum_replies").first { it["ruuid"].asString == "rep_001" }["cont"].asString
        waitFor("the reply on screen") { activity.window.decorView.shown(reply) != null }
        activity.binding.shapeTextView.performClick()
        val box = ShadowDialog.getLatestDialog().findViewById<EditText>(com.quavoro.activity.R.id.input_edit_text)
        box.setText("同感")
        box.onEditorAction(EditorInfo.IME_ACTION_SEND)
        waitFor("the reply to be stored") { store("forum_replies").any { it["cont"].asString == "同感" } }
        waitFor("the reply to show") { activity.replyAdapter.items.size == 2 }
    }

    /** L5: the likes of a post (opened from its head, with the post's id) list who liked it. */
    @Test
    fun whoLikedAPost() {
        val activity = start(CommunityLikeActivity::class.java, Intent().putExtra("id", "post_002"))
        waitFor("the likes") { activity.adapter.value.items.map { it.userUuid } == listOf("stu2") }
        val name = activity.adapter.value.items.single().name
        waitFor("the liker on screen") { activity.window.decorView.shown(name + "点了赞") != null }
    }

    /** L5: with every like of the post taken back, a pull to refresh empties the list and shows the empty state. */
    @Test
    fun noLikesLeftAfterARefresh() {
        val activity = start(CommunityLikeActivity::class.java, Intent().putExtra("id", "post_002"))
        waitFor("the likes") { activity.adapter.value.items.size == 1 }
        store("forum_likes").clear()
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(activity.binding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the empty state") { activity.adapter.value.items.isEmpty() && activity.adapter.value.stateView?.isAttachedToWindow == true }
    }
}

package com.quavoro.community

import android.app.Application
import com.quavoro.baselibrary.BaseAppInitializer
import com.quavoro.community.api.api
import com.quavoro.community.api.privateApi
import com.quavoro.community.model.request.BlackUserRequest
import com.quavoro.community.model.request.CloseReplyRequest
import com.quavoro.community.model.request.CommunityReplyRequest
import com.quavoro.community.model.request.LetterInfoRequest
import com.quavoro.community.model.request.LikeRequest
import com.quavoro.community.model.request.PostOperationRequest
import com.quavoro.community.model.request.PrivateCommentRequest
import com.quavoro.community.model.request.PrivateDeleteRequest
import com.quavoro.community.model.request.PrivateReplyRequest
import com.quavoro.community.model.request.PrivateSettingRequest
import com.quavoro.community.model.request.PrivateUserInfoRequest
import com.quavoro.community.model.request.PublishRequest
import com.quavoro.community.model.request.ReportRequest
import com.quavoro.community.util.TreeHoleDataStoreUtils
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.ktutils.KtUtilCode
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query

/**
 * The community and tree-hole jobs (L1-L12) as their view models call them: CommunityApi and
 * PrivateCommunityApi over the app's HTTP stack and cookie jar, with the app's request and response
 * models, against the server stand-in. The screens themselves wait in build-excludes.txt (P10).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityApiJobsTest {

    /** The code login of the account API (its screen is part P03's), called through the app's stack. */
    interface Login {
        @GET("api/account/v3.0/telrandcode/v2")
        suspend fun code(@Query("tel") tel: String, @Query("areaCode") areaCode: String): BaseResponse<Any>?

        @FormUrlEncoded
        @POST("api/account/v3.0/verification/login")
        suspend fun login(@Field("tel") tel: String, @Field("areaCode") areaCode: String, @Field("rdcode") code: String): BaseResponse<Any>?
    }

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() {
            StubServer.shutdown()
        }
    }

    private fun login(tel: String) = runBlocking {
        val calls = StudentHttpManager.getNet(StudentHttpManager.baseUrl).create(Login::class.java)
        calls.code(tel, "+86")
        assertEquals(100, calls.login(tel, "+86", StubServer.ensureStarted().issuedCode(tel)!!)!!.code)
    }

    @Before
    fun setUp() {
        // each test starts from the seed data
        StubServer.ensureStarted().reset()
        BaseAppInitializer().create(RuntimeEnvironment.getApplication())
        KtUtilCode.application = RuntimeEnvironment.getApplication()
        login("13800000001")
    }

    @Test
    fun browseLikeCollectReportAndDeleteInTheFeed() = runBlocking {
        val feed = api.getPostList("latest", 1, null)!!.data!!
        assertEquals(listOf("post_001", "post_002", "post_003"), feed.map { it.puuid })
        assertEquals("匿名用户", feed.last().name)

        api.addLike(LikeRequest("post_001", "post"))
        api.addCollect(PostOperationRequest("post_001"))
        api.reportPost(ReportRequest("post_001", "广告", "post"))
        val liked = api.getPostList("latest", 1, "post_001")!!.data!!.first()
        assertTrue(liked.isLike && liked.isCollect && liked.isReport)
        assertEquals(1, liked.likesNum)
        assertEquals(listOf("post_001"), api.getMyCollect(1, null).data!!.map { it.puuid })

        api.deleteLike("post", "post_001")
        api.deleteCollect("post_001")
        assertFalse(api.getPostDetail("post_001").data!!.isLike)
        assertTrue(api.getMyCollect(1, null).data!!.isEmpty())
        // Only one's own posts can be deleted.
        assertTrue(runCatching { api.deletePost("post", "post_001") }.isFailure)
        api.deletePost("post", "post_002")
        assertEquals(listOf("post_001", "post_003"), api.getPostList("latest", 1, null)!!.data!!.map { it.puuid })
    }

    @Test
    fun publishCommentReplyAndWhoLiked() = runBlocking {
        assertEquals(100, api.publishPost(PublishRequest("求职干货", "新帖子：简历怎么写？", false))!!.code)
        val mine = api.getMyPost(null, 1, null)!!.data!!.first()
        assertEquals("新帖子：简历怎么写？", mine.cont)
        assertTrue(mine.owner)

        api.postReply(CommunityReplyRequest().apply { cont = "写清楚项目经历"; stype = "post"; setTarget_uuid(mine.puuid) })
        val comment = api.getPostComments(mine.puuid, 1, null).data!!.single()
        api.postReply(CommunityReplyRequest().apply { cont = "同意"; stype = "comment"; setTarget_uuid(comment.cuuid) })
        assertEquals(1, api.getCommentDetail(comment.cuuid).data!!.repliesNum)
        assertEquals(listOf("同意"), api.getReplyList(comment.cuuid, 1)!!.data!!.map { it.cont })
        assertEquals(1, api.getPostDetail(mine.puuid).data!!.commentsNum)

        assertEquals(listOf("stu2"), api.getLikeList("post_002", 1)!!.data!!.map { it.userUuid })
        assertTrue(api.checkSensitiveWord("这是违禁词吗")!!.data!!)
    }

    @Test
    fun homepageAndMyCommunityProfile() = runBlocking {
        val other = api.getUserInfo("stu2")!!.data!!
        assertFalse(other.isOwner)
        assertEquals(listOf("post_001"), api.getMyPost("stu2", 1, null)!!.data!!.map { it.puuid })
        api.updateUserInfo(com.quavoro.community.model.request.UserInfoRequest("https://img.example.com/me.png", "晓晓"))
        val me = api.getUserInfo(null)!!.data!!
        assertTrue(me.isOwner)
        assertEquals("晓晓", me.name)
        assertEquals("https://img.example.com/me.png", me.headUrl)
    }

    @Test
    fun personaLettersReceivedAndPosted() = runBlocking {
        // Without a persona the tree hole neither delivers nor receives.
        assertEquals("", privateApi.getPrivateUserInfo().data!!.name)
        assertEquals(1, privateApi.postLetter(LetterInfoRequest("你好", "", "#FFFFFFFF")).data!!.type)
        val names = listOf("晚风里的松鼠", "安静的小树熊", "追光的蒲公英")
        assertTrue(privateApi.getRandomName()!!.data in names)
        assertEquals(3, privateApi.getHeadList()!!.data!!.size)
        privateApi.updateUserInfo(PrivateUserInfoRequest("https://img.example.com/treehole/head1.png", "晚风里的松鼠"))
        assertEquals("晚风里的松鼠", privateApi.getPrivateUserInfo().data!!.name)

        val paper = privateApi.getPaper(null, 10)!!.data!!.items!!.first()
        val posted = privateApi.postLetter(LetterInfoRequest("写给陌生的你", paper.link, paper.color)).data!!
        assertEquals(0, posted.type)
        assertEquals(listOf("写给陌生的你"), privateApi.getMyDeliver(null, 10).data!!.items!!.map { it.content })

        val got = privateApi.receiveLetter()!!.data!!
        assertEquals(0, got.type)
        assertEquals(1L, got.data!!.postId)
        assertEquals(2, privateApi.getWelcome()!!.data!!.receiveNum)
        val inbox = privateApi.getMyReceive(null, 10)!!.data!!
        assertEquals(1, inbox.unreadNum)
        assertEquals("安静的小树熊", inbox.items!!.single().nickName)

        // Reading it marks it read.
        val letter = privateApi.getLetterDetail(1).data!!
        assertFalse(letter.isOwner)
        assertEquals(0, privateApi.getMyReceive(null, 10)!!.data!!.unreadNum)
        assertEquals(0, letter.status)
    }

    @Test
    fun letterCommentsRepliesBlockCloseAndDelete() = runBlocking {
        privateApi.updateUserInfo(PrivateUserInfoRequest("", "晚风里的松鼠"))
        val cid = privateApi.postComment(PrivateCommentRequest(2, 1, "加油！"))!!.data!!.cid
        privateApi.postReply(PrivateReplyRequest(2, 1, 1, 0, "谢谢你"))
        val comments = privateApi.getCommentsList(2, null, 10)!!.data!!.items!!
        assertEquals(listOf(1L, cid), comments.map { it.commentsId })
        assertEquals(listOf("谢谢你"), comments.first().replyInfo.data.map { it.content })
        assertEquals(listOf("谢谢你"), privateApi.getReplyList2(10, 2, 1, null)!!.data!!.items!!.map { it.content })

        privateApi.deleteLetter(PrivateDeleteRequest(2, 2, cid))
        assertEquals(listOf(1L), privateApi.getCommentsList(2, null, 10)!!.data!!.items!!.map { it.commentsId })

        // Blocking the writer shows in the letter's state and the blacklist; unblocking clears both.
        privateApi.addBlackUser(BlackUserRequest(1, "stu2"))
        assertEquals(1, privateApi.getLetterDetail(2).data!!.status)
        assertEquals(listOf("安静的小树熊"), privateApi.getBlackUsers(null, 10)!!.data!!.items!!.map { it.nickName })
        privateApi.addBlackUser(BlackUserRequest(2, "stu2"))
        assertTrue(privateApi.getBlackUsers(null, 10)!!.data!!.items!!.isEmpty())

        // Only the writer may close replies of a letter.
        assertTrue(runCatching { privateApi.closeReply(CloseReplyRequest(2)) }.isFailure)
        val mine = privateApi.postLetter(LetterInfoRequest("我的信", "", "#FFFFFFFF")).data!!.postId!!.toLong()
        privateApi.closeReply(CloseReplyRequest(mine))
        assertFalse(privateApi.getLetterDetail(mine).data!!.canReply)
        privateApi.deleteLetter(PrivateDeleteRequest(mine, 1, mine))
        assertTrue(privateApi.getMyDeliver(null, 10).data!!.items!!.isEmpty())
    }

    @Test
    fun settingsAndTheUnsentDraft() = runBlocking {
        privateApi.updateSetting(PrivateSettingRequest(isInteractive = false, isReceiveDeliver = true))
        val info = privateApi.getPrivateUserInfo().data!!
        assertFalse(info.isInteractive)
        assertTrue(info.isReceiveDeliver)

        // The letter screen keeps an unsent letter as a draft until it is posted (L8).
        TreeHoleDataStoreUtils.setPrivatePostDraft(LetterInfoRequest("没写完的信", "p.png", "#FF000000"))
        assertEquals("没写完的信", TreeHoleDataStoreUtils.getPrivatePostDraft()!!.content)
        TreeHoleDataStoreUtils.setPrivatePostDraft(null)
        assertNull(TreeHoleDataStoreUtils.getPrivatePostDraft())
    }
}

package com.quavoro.community

import android.app.Application
import com.quavoro.community.api.api
import com.quavoro.community.api.privateApi
import com.quavoro.community.model.request.BlackUserRequest
import com.quavoro.community.model.request.CloseReplyRequest
import com.quavoro.community.model.request.LetterInfoRequest
import com.quavoro.community.model.request.PrivateCommentRequest
import com.quavoro.community.model.request.PrivateDeleteRequest
import com.quavoro.community.model.request.PrivateReplyRequest
import com.quavoro.community.model.request.PrivateSettingRequest
import com.quavoro.community.model.request.PrivateUserInfoRequest
import com.quavoro.community.util.TreeHoleDataStoreUtils
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.pay.FeatureTestSupport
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

/**
 * The rules under the community and tree-hole jobs, as the view models call CommunityApi and
 * PrivateCommunityApi over the app's HTTP stack and cookie jar, against the server stand-in: what
 * only the owner may do, what a missing persona blocks, reading marks read; and L10 (the letter
 * detail, whose screen waits in build-excludes.txt) through its calls. The jobs' screens are in
 * CommunityScreensJobTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommunityApiJobsTest {

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() {
            StubServer.shutdown()
        }
    }

    @Before
    fun setUp() {
        // each test starts from the seed data
        StubServer.ensureStarted().reset()
        FeatureTestSupport.start()
        KtUtilCode.application = RuntimeEnvironment.getApplication()
    }



    @Test
    fun ownerOnlyRulesAndWhatAPersonaUnlocks() = runBlocking {
        // Only one's own posts can be deleted; a text with a sensitive word is flagged (false).
        assertTrue(runCatching { api.deletePost("post", "post_001") }.isFailure)
        assertFalse(api.checkSensitiveWord("这是违禁词吗")!!.data!!)
        // Without a persona the tree hole neither delivers nor receives.
        assertEquals("", privateApi.getPrivateUserInfo().data!!.name)
        assertEquals(1, privateApi.postLetter(LetterInfoRequest("你好", "", "#FFFFFFFF")).data!!.type)
        assertEquals(1, privateApi.receiveLetter()!!.data!!.type)
        privateApi.updateUserInfo(PrivateUserInfoRequest("https://img.example.com/treehole/head1.png", "晚风里的松鼠"))
        assertEquals(0, privateApi.receiveLetter()!!.data!!.type)
        // Reading a received letter marks it read.
        assertEquals(1, privateApi.getMyReceive(null, 10)!!.data!!.unreadNum)
        privateApi.getLetterDetail(1)
        assertEquals(0, privateApi.getMyReceive(null, 10)!!.data!!.unreadNum)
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

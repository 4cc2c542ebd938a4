package com.quavoro.community

import android.app.Application
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.quavoro.activity.job.campusposition.reverseTimeCompare
import com.quavoro.community.api.privateApi
import com.quavoro.community.model.request.PrivateCommentRequest
import com.quavoro.community.model.request.PrivateReplyRequest
import com.quavoro.community.model.request.PrivateUserInfoRequest
import com.quavoro.community.model.response.TreeHoleComment
import com.quavoro.community.ui.letterdetail.fragment.db.CommentWithReply
import com.quavoro.community.ui.letterdetail.fragment.db.LetterCommentDatabase
import com.quavoro.community.ui.letterdetail.fragment.source.LetterRemoteMediator
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.pay.FeatureTestSupport
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * L10 (a tree-hole letter's comment thread): the letter detail pages its comments through
 * LetterRemoteMediator into the Room cache (LetterCommentDatabase) that its list reads. A comment
 * and a reply written by the user are stored by the server stand-in and come back in the cached
 * thread, page by page, the reply under its comment. (The detail screen itself still waits in
 * build-excludes.txt.)
 */
@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LetterCommentCacheTest {

    companion object {
        @AfterClass
        @JvmStatic
        fun stopServer() = StubServer.shutdown()
    }

    @Before
    fun setUp() {
        StubServer.ensureStarted().reset()
        FeatureTestSupport.start()
        KtUtilCode.application = RuntimeEnvironment.getApplication()
    }

    private val state = PagingState<Int, CommentWithReply>(emptyList(), null, PagingConfig(pageSize = 1), 0)

    /** L10: comment on a letter and reply to a comment; the thread reads back through the cache, a page at a time. */
    @Test
    fun commentsAndRepliesPageIntoTheCache() = runBlocking {
        privateApi.updateUserInfo(PrivateUserInfoRequest("https://img.example.com/treehole/head1.png", "树下的猫"))
        val cid = privateApi.postComment(PrivateCommentRequest(2, 1, "一起加油"))!!.data!!.cid
        privateApi.postReply(PrivateReplyRequest(2, 1, 1, 0, "谢谢你的祝福"))

        var total = -1
        val mediator = LetterRemoteMediator(2) { total = it }
        val dao = LetterCommentDatabase.getInstance().getTreeHoleCommentDao()
        // The detail drops its cached thread before paging it again.
        dao.deleteCommentsByGroup(2)
        LetterCommentDatabase.getInstance().getTreeHoleReplyDao().deleteByPost(2)

        val first = mediator.load(LoadType.REFRESH, state) as RemoteMediator.MediatorResult.Success
        assertFalse(first.endOfPaginationReached)
        assertEquals(2, total)
        val firstPage = dao.getCommentById(2)
        assertEquals(listOf(1L), firstPage.map { it.comment.commentsId })
        assertEquals(listOf("谢谢你的祝福"), firstPage.single().replyList.map { it.content })

        val second = mediator.load(LoadType.APPEND, state) as RemoteMediator.MediatorResult.Success
        assertTrue(second.endOfPaginationReached)
        assertEquals(setOf(1L, cid), dao.getCommentById(2).map { it.comment.commentsId }.toSet())
        assertEquals(2, dao.getCommentCount(2))
    }

    /** Replies beyond the ones a comment carries are fetched by the comment's cursor and cached for it. */
    @Test
    fun moreRepliesOfACommentComeByItsCursor() = runBlocking {
        privateApi.updateUserInfo(PrivateUserInfoRequest("https://img.example.com/treehole/head1.png", "树下的猫"))
        (1..5).forEach { privateApi.postReply(PrivateReplyRequest(2, 1, 1, 0, "回复$it")) }
        val mediator = LetterRemoteMediator(2) {}
        val replies = LetterCommentDatabase.getInstance().getTreeHoleReplyDao()
        LetterCommentDatabase.getInstance().getTreeHoleCommentDao().deleteCommentsByGroup(2)
        replies.deleteByPost(2)
        mediator.load(LoadType.REFRESH, state)
        assertEquals(3, replies.queryReplies(2, 1, 10).size)
        mediator.getReplyList(1, false)
        assertEquals((1..5).map { "回复$it" }.toSet(), replies.queryReplies(2, 1, 10).map { it.content }.toSet())
    }

    /** Replies by time, newest first: two of the same time compare equal and a missing one goes last. */
    @Test
    fun repliesSortNewestFirst() {
        val reply = { created: Long -> TreeHoleComment.ReplyInfo.Reply(created, content = "", headUrl = "", isOwner = false, nickName = "",
            replyType = 1, time = "", total = 0, userUuid = "", at = "", createdAt = created, ipCity = "") }
        assertEquals(0, reverseTimeCompare(reply(1), reply(1)))
        assertEquals(listOf(2L, 1L, null), listOf(reply(1), null, reply(2)).sortedWith(Comparator(reverseTimeCompare)).map { it?.createdAt })
    }
}

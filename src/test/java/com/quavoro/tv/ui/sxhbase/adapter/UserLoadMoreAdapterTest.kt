/*
 * Each check builds a fresh UserLoadMoreAdapter whose lambda gives the visitor total, then creates
 * and binds the footer holder for one LoadState directly, with no RecyclerView. The total and the
 * end-of-list flag together pick the footer's text.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter4.loadState.LoadState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Job M12 (recent visitors): the footer of the fair's recent-visitor list tells a list that truly
 * ended from one cut at the 100-user cap, and offers a retry when a page fails.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserLoadMoreAdapterTest {

    private fun footer(total: Int, state: LoadState): UserLoadMoreAdapter.LoadMoreVH {
        // The lambda is called when the footer binds, so the total passed here sets its text.
        val adapter = UserLoadMoreAdapter { total }
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), state)
        adapter.onBindViewHolder(holder, state)
        return holder
    }

    @Test
    fun endOfListTellsTheCapFromTheTrueEnd() {
        val ended = footer(37, LoadState.NotLoading(true)).binding
        assertEquals(View.VISIBLE, ended.textView.visibility)
        assertEquals(View.GONE, ended.loadingView.visibility)
        assertEquals("暂无更多用户", ended.textView.text.toString())
        // A total of 100 hits the cap, so the footer names the limit instead of saying the list
        // ended.
        assertEquals("最多可查看前100名用户", footer(100, LoadState.NotLoading(true)).binding.textView.text.toString())
        // NotLoading(false) means more pages can still load, so the end text stays hidden.
        assertEquals(View.GONE, footer(37, LoadState.NotLoading(false)).binding.textView.visibility)
    }

    @Test
    fun failedPageOffersRetry() {
        // The error text is shown even with a total of zero.
        val failed = footer(0, LoadState.Error(RuntimeException("offline"))).binding
        assertEquals(View.GONE, failed.loadingView.visibility)
        assertEquals("加载错误,点击重试!", failed.textView.text.toString())
    }
}

package com.quavoro.tv.ui.selvatro.fragment

import android.app.Application
import com.quavoro.pay.FeatureTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job M12 (a company's page in a fair): the page's chat opens with the company rooms' history (GET message/list)
 * followed by the fair's pinned notice, while who came in and who applied (GET fixed_msg/list) go to the tips above
 * the chat, not into it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CompanyPageVMTest {

    @Test
    fun companyPageChatOpensWithHistoryAndNotice() {
        FeatureTestSupport.start()
        // fair 7, company com_001 (seed: rooms ds_9001/ds_9002)
        val vm = CompanyPageVM(7L, "ds_9001", "小王", "", "com_001", "星海科技", false, 0)

        vm.loadMsg(true)
        FeatureTestSupport.waitFor("the chat") { vm.msgListLiveData.value != null }

        val list = vm.msgListLiveData.value!!
        assertTrue(list.isRefresh)
        assertEquals(listOf(3L, -2L), list.messages!!.map { it.msgId })
        assertEquals("请问技术岗接受大三实习吗？", (list.messages!![0].msgBody as Map<*, *>)["text"])
        FeatureTestSupport.waitFor("the tips") { vm.enterRoomEvent.value != null && vm.deliverInfoEvent.value != null }
        assertEquals(listOf("江城大学·林同学"), vm.enterRoomEvent.value!!.map { it.nickName })
        assertEquals(listOf("后端开发实习生"), vm.deliverInfoEvent.value!!.map { it.internName })
    }
}

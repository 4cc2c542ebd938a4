package com.quavoro.message

import android.app.Application
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.model.MessageTotalModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/**
 * J1's data as the messages tab keeps it (the tab's screens are not in the build yet, see
 * build-excludes.txt): the server's list and totals, read by the app's Moshi adapters, stored in
 * the message database the tab observes. A row the server no longer lists leaves the stored list;
 * a missing total keeps the stored one. The rows are the server stand-in's seed (its message routes
 * need a student session, which the app's cookie jar keeps for its own hosts only).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageListDataTest {

    private val moshi = Moshi.Builder().build()

    private fun seedRows(): MutableList<HomeMessageListModel> {
        val seed = generateSequence(File("").absoluteFile) { it.parentFile }
            .map { File(it, "stubs/stubserver/seed.json") }.first { it.isFile }.readText()
        val rows = com.google.gson.JsonParser.parseString(seed).asJsonObject["messages"].toString()
        val type = Types.newParameterizedType(List::class.java, HomeMessageListModel::class.java)
        return moshi.adapter<List<HomeMessageListModel>>(type).fromJson(rows)!!.toMutableList()
    }

    @Test
    fun storedListFollowsTheServerAndKeepsItsTotal() = runBlocking {
        KtUtilCode.application = RuntimeEnvironment.getApplication()
        val rows = seedRows()
        assertTrue(rows.any { it.stype == HomeMessageListModel.SType.notice })
        val total = moshi.adapter(MessageTotalModel::class.java)
            .fromJson("""{"total":3,"latest_message":"hi","qa_unread_num":{"total":1,"answer":1,"praise":0,"focus":0,"system":0}}""")!!

        val db = MessageRoomDatabase.getInstance()
        withContext(Dispatchers.IO) {
            db.messageListDao().updateListAndTotal(rows, total)
            assertEquals(rows.size, db.messageListDao().countMessages())
            val stored = db.messageTotalDao().getTotal()!!
            assertEquals(3, stored.total)
            assertEquals(1, stored.qaUnreadNum!!.answer)

            // The next refresh no longer lists the first row: it leaves the stored list.
            db.messageListDao().updateListAndTotal(rows.drop(1).toMutableList(), null)
            assertEquals(rows.drop(1).map { it.uuid }.sorted(), db.messageListDao().getAllMessageList().map { it.uuid }.sorted())
            assertEquals(3, db.messageTotalDao().getTotal()!!.total)

            // Pin and read state are kept per row.
            val uuid = rows[1].uuid
            db.messageListDao().updateTop(uuid, true)
            db.messageListDao().markRead(uuid)
            val row = db.messageListDao().getAllMessageList().first { it.uuid == uuid }
            assertTrue(row.isTop)
            assertEquals(0, row.unreadNum)
        }
    }
}

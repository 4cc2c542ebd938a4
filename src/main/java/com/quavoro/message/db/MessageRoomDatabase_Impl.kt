/*
 * Room's open helper, the invalidation tracking and the three DAOs are wired here over
 * hand-written SQL. Each DAO turns its model into bind arguments for the database's write, maps
 * cursor rows back through read with the Cursor helpers, and gets LiveData from observe. Writes go
 * through runInTransaction, and the tracker, set up when the database opens, then re-runs the
 * query behind each observed LiveData of the changed table. The same TABLES list drives dropping,
 * clearing and tracking, so a new table must be added there as well as to createAllTables.
 */
package com.quavoro.message.db

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.model.MessageDraftModel
import com.quavoro.message.model.MessageTotalModel
import com.squareup.moshi.Moshi
import java.util.concurrent.Callable

/**
 * The Room implementation of [MessageRoomDatabase] (Room finds it by name): the home message
 * list, the unread totals and the chat drafts, one table each, in the columns their queries name.
 */
class MessageRoomDatabase_Impl : MessageRoomDatabase() {

    /**
     * Created on first use and then returned by every messageListDao() call, so all callers share
     * one DAO bound to this database instance.
     */
    private val messageListDao: MessageListDao by lazy { MessageListDao_Impl(this) }

    private val messageTotalDao: MessageTotalDao by lazy { MessageTotalDao_Impl(this) }

    private val messageDraftDao: MessageDraftDao by lazy { MessageDraftDao_Impl(this) }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 uses the same hash as both identity and legacy hash; on open Room compares it
        // with the hash stored in room_master_table and refuses a database whose hash differs.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // Column names must match what the DAO mappers read, since getColumnIndexOrThrow
                // fails on a missing column; hot_lable and toped hold booleans as 0 or 1, and
                // stype holds the enum's name.
                db.execSQL("CREATE TABLE IF NOT EXISTS `message_list` (`uuid` TEXT NOT NULL, `content` TEXT, `deliver_status` TEXT NOT NULL, `deliver_status_desc` TEXT NOT NULL, `flag` INTEGER NOT NULL, `hr_nick_name` TEXT NOT NULL, `company_name` TEXT NOT NULL, `intern_user_uuid` TEXT NOT NULL, `latest_time` INTEGER NOT NULL, `hot_lable` INTEGER NOT NULL, `link` TEXT NOT NULL, `logo` TEXT NOT NULL, `stype` TEXT NOT NULL, `title` TEXT NOT NULL, `toped` INTEGER NOT NULL, `unread_num` INTEGER NOT NULL, `user_uuid` TEXT NOT NULL, PRIMARY KEY(`uuid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `message_total` (`id` INTEGER NOT NULL, `total` INTEGER NOT NULL, `latest_type` INTEGER NOT NULL, `latest_message` TEXT, `latest_time` INTEGER NOT NULL, `community_num` INTEGER NOT NULL, `qa_unread_num` TEXT, `risk_info` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `message_draft` (`uuid` TEXT NOT NULL, `content` TEXT NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // Room reads the identity hash from the row with id 42, so writing it at creation
                // lets later opens pass the hash check.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Room calls this when it rebuilds the database without a migration; every table
                // in TABLES is dropped, and IF EXISTS tolerates one that is already gone.
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // Until this runs, the tracker has no database to watch, and LiveData from observe
                // would not refresh after writes.
                internalInitInvalidationTracker(db)
            }
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        // The double-bang throws a NullPointerException if the configuration carries no open
        // helper factory.
        return config.sqliteOpenHelperFactory!!.create(configuration)
    }

    override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this, *TABLES)

    /**
     * Each DELETE runs in its own transaction through write, so observers of every table are told;
     * the tables themselves remain, empty.
     */
    override fun clearAllTables() {
        TABLES.forEach { write("DELETE FROM `$it`") }
    }

    override fun messageListDao(): MessageListDao = messageListDao

    override fun messageTotalDao(): MessageTotalDao = messageTotalDao

    override fun messageDraftDao(): MessageDraftDao = messageDraftDao

    /** Runs one statement in a transaction, so the observers of its table are told. */
    internal fun write(sql: String, vararg args: Any?) {
        // The args array is passed to execSQL as bind arguments in ? order; with no args the array
        // is empty and the statement runs as written.
        runInTransaction { openHelper.writableDatabase.execSQL(sql, args) }
    }

    /**
     * The cursor is closed by use even if row throws; the list is sized from the cursor's count,
     * so an empty result gives an empty list, never null.
     */
    internal fun <T> read(sql: String, vararg args: Any?, row: (Cursor) -> T): MutableList<T> {
        query(SimpleSQLiteQuery(sql, args)).use { cursor ->
            val result = ArrayList<T>(cursor.count)
            while (cursor.moveToNext()) result.add(row(cursor))
            return result
        }
    }

    /**
     * Gives LiveData that runs compute off the main thread while observed and again after each
     * committed change to table; false means compute is not wrapped in a transaction, and a null
     * result, such as getTotal on an empty table, is delivered as null.
     */
    internal fun <T> observe(table: String, compute: () -> T?): LiveData<T> =
        invalidationTracker.createLiveData(arrayOf(table), false, Callable { compute() })

    private companion object {
        // Stored in room_master_table and checked on every open, so a change to any CREATE TABLE
        // statement must come with a new value here.
        const val IDENTITY_HASH = "message-database-1"
        val TABLES = arrayOf("message_list", "message_total", "message_draft")
    }
}

/**
 * Maps SQL NULL to an empty string, so fields read with str are never null; getColumnIndexOrThrow
 * throws IllegalArgumentException when the query did not select the column.
 */
private fun Cursor.str(name: String): String = getString(getColumnIndexOrThrow(name)) ?: ""

/**
 * Keeps SQL NULL as null, for the nullable columns such as content, latest_message and the JSON
 * columns.
 */
private fun Cursor.strOrNull(name: String): String? = getColumnIndexOrThrow(name).let { if (isNull(it)) null else getString(it) }

private fun Cursor.long(name: String): Long = getLong(getColumnIndexOrThrow(name))

private fun Cursor.int(name: String): Int = getInt(getColumnIndexOrThrow(name))

class MessageListDao_Impl(private val __db: MessageRoomDatabase_Impl) : MessageListDao {

    // A stype name that is not in SType makes valueOf throw IllegalArgumentException, which fails
    // the whole read; the integer flags map to true for any non-zero value.
    private fun row(c: Cursor) = HomeMessageListModel(
        uuid = c.str("uuid"), content = c.strOrNull("content"), deliverStatus = c.str("deliver_status"),
        deliverStatusDesc = c.str("deliver_status_desc"), flag = c.int("flag"), hrNickName = c.str("hr_nick_name"),
        companyName = c.str("company_name"), internUserUuid = c.str("intern_user_uuid"),
        latestTime = c.long("latest_time"), hotLabel = c.int("hot_lable") != 0, link = c.str("link"),
        logo = c.str("logo"), stype = HomeMessageListModel.SType.valueOf(c.str("stype")), title = c.str("title"),
        isTop = c.int("toped") != 0, unreadNum = c.int("unread_num"), userUuid = c.str("user_uuid"),
    )

    // All rows go in one transaction, so observers see one change and an exception on any row
    // rolls back the batch; verb is the conflict clause, and with INSERT OR REPLACE a row whose
    // uuid exists is replaced.
    private fun insert(verb: String, message: List<HomeMessageListModel>) {
        __db.runInTransaction {
            message.forEach {
                __db.openHelper.writableDatabase.execSQL(
                    "$verb INTO `message_list` (`uuid`,`content`,`deliver_status`,`deliver_status_desc`,`flag`,`hr_nick_name`,`company_name`,`intern_user_uuid`,`latest_time`,`hot_lable`,`link`,`logo`,`stype`,`title`,`toped`,`unread_num`,`user_uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                    arrayOf<Any?>(it.uuid, it.content, it.deliverStatus, it.deliverStatusDesc, it.flag, it.hrNickName,
                        it.companyName, it.internUserUuid, it.latestTime, if (it.hotLabel) 1 else 0, it.link, it.logo,
                        it.stype.name, it.title, if (it.isTop) 1 else 0, it.unreadNum, it.userUuid)
                )
            }
        }
    }

    override fun observeMessageList(): LiveData<MutableList<HomeMessageListModel>> =
        __db.observe("message_list") { getAllMessageList() }

    override fun upsertAll(message: List<HomeMessageListModel>) = insert("INSERT OR REPLACE", message)

    override fun insertAll(message: MutableList<HomeMessageListModel>) = insert("INSERT OR REPLACE", message)

    override fun getAllMessageList(): MutableList<HomeMessageListModel> =
        __db.read("SELECT * FROM message_list") { row(it) }

    // COUNT(*) always yields exactly one row, so first() always finds a value.
    override fun countMessages(): Int = __db.read("SELECT COUNT(*) FROM message_list") { it.getInt(0) }.first()

    // A uuid with no row gives 0 rather than an error.
    override fun countUnread(uuid: String): Int =
        __db.read("SELECT unread_num FROM message_list WHERE uuid = ?", uuid) { it.getInt(0) }.firstOrNull() ?: 0

    override suspend fun markRead(uuid: String) = __db.write("UPDATE message_list SET unread_num = 0 WHERE uuid = ?", uuid)

    override fun updateTop(uuid: String, top: Boolean) =
        __db.write("UPDATE message_list SET toped = ? WHERE uuid = ?", if (top) 1 else 0, uuid)

    override fun deleteAllMessages() = __db.write("DELETE FROM message_list")

    // The single deletes nest inside one outer transaction, so they commit together and observers
    // are told once; an empty list deletes nothing.
    override fun deleteMessages(uuid: MutableList<String>) {
        __db.runInTransaction { uuid.forEach { deleteMessage(it) } }
    }

    override fun deleteMessage(uuid: String) = __db.write("DELETE FROM message_list WHERE uuid = ?", uuid)

    // EXISTS returns a single row of 0 or 1, so first() always has a value.
    override fun hasMessage(uuid: String): Boolean =
        __db.read("SELECT EXISTS(SELECT 1 FROM message_list WHERE uuid = ?)", uuid) { it.getInt(0) != 0 }.first()

    override fun clearMessageList() = deleteAllMessages()
}

class MessageTotalDao_Impl(private val __db: MessageRoomDatabase_Impl) : MessageTotalDao {

    private val moshi = Moshi.Builder().build()
    /**
     * qa_unread_num and risk_info are stored as JSON text; these adapters turn the nested objects
     * to and from that text, and SQL NULL reads back as null.
     */
    private val qaAdapter = moshi.adapter(MessageTotalModel.QaUnreadNum::class.java)
    private val riskAdapter = moshi.adapter(MessageTotalModel.RiskInfo::class.java)

    private fun row(c: Cursor) = MessageTotalModel(
        id = c.int("id"), total = c.int("total"), latestType = c.int("latest_type"),
        latestMessage = c.strOrNull("latest_message"), latestTime = c.long("latest_time"),
        communityNum = c.int("community_num"), qaUnreadNum = c.strOrNull("qa_unread_num")?.let { qaAdapter.fromJson(it) },
        riskInfo = c.strOrNull("risk_info")?.let { riskAdapter.fromJson(it) },
    )

    override fun observeTotal(): LiveData<MessageTotalModel> = __db.observe("message_total") { getTotal() }

    /**
     * id is the primary key, so a total with an existing id replaces that row;
     * MessageTotalModelJsonAdapter never reads an id, so a parsed total has id 0 and each save of
     * one overwrites the same row.
     */
    override fun insertAll(total: MessageTotalModel) = __db.write(
        "INSERT OR REPLACE INTO `message_total` (`id`,`total`,`latest_type`,`latest_message`,`latest_time`,`community_num`,`qa_unread_num`,`risk_info`) VALUES (?,?,?,?,?,?,?,?)",
        total.id, total.total, total.latestType, total.latestMessage, total.latestTime, total.communityNum,
        total.qaUnreadNum?.let { qaAdapter.toJson(it) }, total.riskInfo?.let { riskAdapter.toJson(it) },
    )

    override fun clearTotal() = __db.write("DELETE FROM message_total")

    /**
     * Null while nothing has been stored.
     */
    override fun getTotal(): MessageTotalModel? = __db.read("SELECT * FROM message_total LIMIT 1") { row(it) }.firstOrNull()

    override fun delete() = clearTotal()
}

class MessageDraftDao_Impl(private val __db: MessageRoomDatabase_Impl) : MessageDraftDao {

    /**
     * Null when no draft is saved for uuid.
     */
    override fun getDraft(uuid: String): MessageDraftModel? =
        __db.read("SELECT * FROM message_draft WHERE uuid = ? LIMIT 1", uuid) {
            MessageDraftModel(it.str("uuid"), it.str("content"), it.long("time"))
        }.firstOrNull()

    /**
     * INSERT OR REPLACE on the uuid key keeps one draft per conversation, the last one saved.
     */
    override fun saveDraft(draft: MessageDraftModel) = __db.write(
        "INSERT OR REPLACE INTO `message_draft` (`uuid`,`content`,`time`) VALUES (?,?,?)",
        draft.msgUuid, draft.content, draft.time,
    )

    override fun deleteDraft(uuid: String) = __db.write("DELETE FROM message_draft WHERE uuid = ?", uuid)
}

/*
 * Reads and writes LiveUserStats JSON using the keys recent_user_list and user_total. It delegates
 * the list to Moshi's adapter for List<RecentUser> and the count to the Int adapter.
 */
package com.quavoro.hr_double_push.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LiveUserStatsJsonAdapter(moshi: Moshi) : JsonAdapter<LiveUserStats>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("recent_user_list", "user_total")

    private val recentUserListAdapter: JsonAdapter<List<RecentUser>> = 
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RecentUser::class.java),
            emptySet(),
            "recentUserList"
        )

    private val userTotalAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "userTotal")

    /**
     * Nullable locals track whether each key was seen. A key holding JSON null throws
     * unexpectedNull at once. A key that never appears stays null and throws missingProperty after
     * the object closes, so any successful result has both fields set. A later duplicate key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): LiveUserStats {
        var recentUserList: List<RecentUser>? = null
        var userTotal: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys and their values are skipped, so extra fields from the
                    // server do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> recentUserList = recentUserListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recentUserList", "recent_user_list", reader)
                1 -> userTotal = userTotalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userTotal", "user_total", reader)
                else -> {}
            }
        }
        reader.endObject()

        return LiveUserStats(
            recentUserList = recentUserList ?: throw Util.missingProperty("recentUserList", "recent_user_list", reader),
            userTotal = userTotal ?: throw Util.missingProperty("userTotal", "user_total", reader)
        )
    }

    /**
     * Null stats are rejected, even though the parameter is nullable. Use nullSafe() to write
     * nulls.
     */
    override fun toJson(writer: JsonWriter, stats: LiveUserStats?) {
        if (stats == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("recent_user_list")
        recentUserListAdapter.toJson(writer, stats.recentUserList)

        writer.name("user_total")
        userTotalAdapter.toJson(writer, stats.userTotal)

        writer.endObject()
    }

    /**
     * Gives a fixed label naming the adapter and its target type.
     */
    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(")
                .append("LiveUserStats")
            append(')')
        }
}

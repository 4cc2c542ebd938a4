/*
 * Converts WinnersListModel.WinningItem to and from a JSON object with the keys reward_name and
 * users. The string goes through a String adapter, and the user list goes through a List adapter
 * that Moshi builds for WinningItem.User elements. fromJson reads the object's entries into local
 * holders and builds the item only after the object is closed, so both keys must be present and
 * non-null. toJson writes the two keys in a fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WinnersListModel_WinningItemJsonAdapter(moshi: Moshi) : JsonAdapter<WinnersListModel.WinningItem>() {

    /**
     * Each name's position here is the index that selectName returns, so it must match the when
     * branches: reward_name is 0 and users is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("reward_name", "users"))

    private val rewardNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "rewardName")

    private val usersAdapter: JsonAdapter<List<WinnersListModel.WinningItem.User>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WinnersListModel.WinningItem.User::class.java), emptySet(), "users")

    override fun fromJson(reader: JsonReader): WinnersListModel.WinningItem? {
        reader.beginObject()
        var rewardName: String? = null
        var users: List<WinnersListModel.WinningItem.User>? = null

        while (reader.hasNext()) {
            // Unknown keys are discarded together with their value. A repeated known key
            // overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> rewardName = rewardNameAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rewardName", "reward_name", reader)
                1 -> users = usersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users", reader)
            }
        }
        reader.endObject()
        return WinnersListModel.WinningItem(
            rewardName = rewardName ?: throw Util.missingProperty("rewardName", "reward_name", reader),
            users = users ?: throw Util.missingProperty("users", "users", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WinnersListModel.WinningItem?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("reward_name")
        rewardNameAdapter.toJson(writer, value.rewardName)
        writer.name("users")
        usersAdapter.toJson(writer, value.users)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WinnersListModel.WinningItem)"
}

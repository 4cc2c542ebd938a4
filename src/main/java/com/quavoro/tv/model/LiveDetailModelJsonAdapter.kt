/*
 * Converts LiveDetailModel to and from a JSON object with snake_case keys, one key per constructor
 * property. Reading matches each key against a fixed options table and passes the value to a child
 * adapter for its type; those child adapters are obtained from the Moshi instance at construction.
 * Read values are held in nullable locals until the object closes, and only then is the model
 * built, so every one of the 21 keys must appear with a non-null value. Unknown keys are skipped.
 * Writing emits the same 21 keys in the same order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** Moshi JSON adapter for [LiveDetailModel]. */
class LiveDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<LiveDetailModel>() {

    /**
     * Key order here defines the indexes that selectName returns, and the when branches in
     * fromJson depend on those indexes. For example, "title" is index 7, so it lands in the title
     * branch. Inserting or reordering a name shifts every later index, so the branches must be
     * renumbered to match.
     */
    private val liveDetailOptions: JsonReader.Options = JsonReader.Options.of(
        "id", "begin_time", "company_logo", "company_uuid", "content", "live_urls", "state_code",
        "title", "draw_state", "big_img_url", "small_img_url", "group_id", "room_id", "lucky_draw_state",
        "rewards", "username", "open_draw_state", "share_url", "heat_tag", "rewards_rule", "bright_spot",
    )

    /**
     * Serves both id and begin_time, since both are Long properties.
     */
    private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    /**
     * One String adapter is reused for all ten String properties, not only company_logo.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyLogo")
    /**
     * Built from the parameterized List<LiveUrl> type, so Moshi supplies a list adapter that
     * decodes each element with the adapter it resolves for LiveUrl.
     */
    private val liveUrlsAdapter: JsonAdapter<List<LiveDetailModel.LiveUrl>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LiveDetailModel.LiveUrl::class.java),
        emptySet(),
        "liveUrls",
    )
    /**
     * Shared by state_code, draw_state, room_id, lucky_draw_state and open_draw_state. Each of
     * these values must fit in an Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "stateCode")
    /**
     * As with live_urls, decoding of each element is delegated to the adapter Moshi resolves for
     * Rewards.
     */
    private val rewardsAdapter: JsonAdapter<List<LiveDetailModel.Rewards>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LiveDetailModel.Rewards::class.java),
        emptySet(),
        "rewards",
    )
    /**
     * Decodes heat_tag as a single nested object rather than a list.
     */
    private val heatTagAdapter: JsonAdapter<LiveDetailModel.HeatTag> =
        moshi.adapter(LiveDetailModel.HeatTag::class.java, emptySet(), "heatTag")
    /**
     * bright_spot is the only property that is a list of plain strings.
     */
    private val brightSpotAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "brightSpot")

    /**
     * Writes all 21 keys, in the same order as the options table.
     */
    override fun toJson(writer: JsonWriter, value: LiveDetailModel?) {
        // A null model throws instead of being written as JSON null. Callers that need to write
        // null must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each name() call must be followed by exactly one value write before the next name, or
        // the writer rejects the sequence.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("begin_time")
        idAdapter.toJson(writer, value.beginTime)
        writer.name("company_logo")
        stringAdapter.toJson(writer, value.companyLogo)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("live_urls")
        liveUrlsAdapter.toJson(writer, value.liveUrls)
        writer.name("state_code")
        intAdapter.toJson(writer, value.stateCode)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("draw_state")
        intAdapter.toJson(writer, value.drawState)
        writer.name("big_img_url")
        stringAdapter.toJson(writer, value.bigImgUrl)
        writer.name("small_img_url")
        stringAdapter.toJson(writer, value.smallImgUrl)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("room_id")
        intAdapter.toJson(writer, value.roomId)
        writer.name("lucky_draw_state")
        intAdapter.toJson(writer, value.luckyDrawState)
        writer.name("rewards")
        rewardsAdapter.toJson(writer, value.rewards)
        writer.name("username")
        stringAdapter.toJson(writer, value.userName)
        writer.name("open_draw_state")
        intAdapter.toJson(writer, value.openDrawState)
        writer.name("share_url")
        stringAdapter.toJson(writer, value.shareUrl)
        writer.name("heat_tag")
        heatTagAdapter.toJson(writer, value.heatTag)
        writer.name("rewards_rule")
        stringAdapter.toJson(writer, value.rewardsRule)
        writer.name("bright_spot")
        brightSpotAdapter.toJson(writer, value.brightSpot)
        writer.endObject()
    }

    /**
     * Consumes one JSON object starting at the reader's current token and returns the built model.
     * A JSON null or any other non-object token at that position fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): LiveDetailModel = run {
        reader.beginObject()

        // A null local means the key has not been seen yet. Any local still null after the loop
        // triggers missingProperty. If a key repeats in the input, the later value overwrites the
        // earlier one.
        var id: Long? = null
        var beginTime: Long? = null
        var companyLogo: String? = null
        var companyUuid: String? = null
        var content: String? = null
        var liveUrls: List<LiveDetailModel.LiveUrl>? = null
        var stateCode: Int? = null
        var title: String? = null
        var drawState: Int? = null
        var bigImgUrl: String? = null
        var smallImgUrl: String? = null
        var groupId: String? = null
        var roomId: Int? = null
        var luckyDrawState: Int? = null
        var rewards: List<LiveDetailModel.Rewards>? = null
        var userName: String? = null
        var openDrawState: Int? = null
        var shareUrl: String? = null
        var heatTag: LiveDetailModel.HeatTag? = null
        var rewardsRule: String? = null
        var brightSpot: List<String>? = null

        // Loops until the object's closing brace, so the order of keys in the input does not
        // matter.
        while (reader.hasNext()) {
            when (reader.selectName(liveDetailOptions)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value (including any nested
                    // objects or arrays) are skipped, so the reader stays positioned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull immediately, naming both the Kotlin
                // property and the JSON key. An absent key is handled differently: it only fails
                // after the loop. Every index below follows the same pattern.
                0 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // begin_time uses the Long adapter, so a value such as 3000000000 (beyond Int
                // range) is accepted here. The same value under room_id, which is read with
                // intAdapter, would fail.
                1 -> beginTime = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("beginTime", "begin_time", reader)
                2 -> companyLogo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyLogo", "company_logo", reader)
                3 -> companyUuid = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                4 -> content = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)
                5 -> liveUrls = liveUrlsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("liveUrls", "live_urls", reader)
                6 -> stateCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stateCode", "state_code", reader)
                7 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                8 -> drawState = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("drawState", "draw_state", reader)
                9 -> bigImgUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bigImgUrl", "big_img_url", reader)
                10 -> smallImgUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("smallImgUrl", "small_img_url", reader)
                11 -> groupId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("groupId", "group_id", reader)
                12 -> roomId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("roomId", "room_id", reader)
                13 -> luckyDrawState = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("luckyDrawState", "lucky_draw_state", reader)
                14 -> rewards = rewardsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rewards", "rewards", reader)
                15 -> userName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userName", "username", reader)
                16 -> openDrawState = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("openDrawState", "open_draw_state", reader)
                17 -> shareUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shareUrl", "share_url", reader)
                18 -> heatTag = heatTagAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("heatTag", "heat_tag", reader)
                19 -> rewardsRule = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rewardsRule", "rewards_rule", reader)
                20 -> brightSpot = brightSpotAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("brightSpot", "bright_spot", reader)
            }
        }

        // Consumes the closing brace so that an enclosing reader, such as a list adapter, resumes
        // at its next element.
        reader.endObject()

        // Properties are checked in this order, and the first absent one throws missingProperty.
        // For example, input lacking both title and rewards reports title.
        LiveDetailModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            beginTime = beginTime ?: throw Util.missingProperty("beginTime", "begin_time", reader),
            companyLogo = companyLogo ?: throw Util.missingProperty("companyLogo", "company_logo", reader),
            companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            liveUrls = liveUrls ?: throw Util.missingProperty("liveUrls", "live_urls", reader),
            stateCode = stateCode ?: throw Util.missingProperty("stateCode", "state_code", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            drawState = drawState ?: throw Util.missingProperty("drawState", "draw_state", reader),
            bigImgUrl = bigImgUrl ?: throw Util.missingProperty("bigImgUrl", "big_img_url", reader),
            smallImgUrl = smallImgUrl ?: throw Util.missingProperty("smallImgUrl", "small_img_url", reader),
            groupId = groupId ?: throw Util.missingProperty("groupId", "group_id", reader),
            roomId = roomId ?: throw Util.missingProperty("roomId", "room_id", reader),
            luckyDrawState = luckyDrawState ?: throw Util.missingProperty("luckyDrawState", "lucky_draw_state", reader),
            rewards = rewards ?: throw Util.missingProperty("rewards", "rewards", reader),
            userName = userName ?: throw Util.missingProperty("userName", "username", reader),
            openDrawState = openDrawState ?: throw Util.missingProperty("openDrawState", "open_draw_state", reader),
            shareUrl = shareUrl ?: throw Util.missingProperty("shareUrl", "share_url", reader),
            heatTag = heatTag ?: throw Util.missingProperty("heatTag", "heat_tag", reader),
            rewardsRule = rewardsRule ?: throw Util.missingProperty("rewardsRule", "rewards_rule", reader),
            brightSpot = brightSpot ?: throw Util.missingProperty("brightSpot", "bright_spot", reader),
        )
    }

    /**
     * Fixed label used when the adapter is printed; the capacity of 37 equals the label's length.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(LiveDetailModel)") }
}

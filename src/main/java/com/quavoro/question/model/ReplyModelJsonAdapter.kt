/*
 * Converts ReplyModel to and from JSON objects with Moshi. fromJson reads keys into nullable
 * locals, skips unknown keys, then checks required values. It builds the object either through the
 * plain constructor or, when timestamp is absent, through Kotlin's synthetic defaults constructor,
 * which it finds by reflection and caches in constructorRef. The bit mask mask0 links the two
 * paths by recording which parameters still need their declared defaults, and showMoreBtn and num
 * are copied onto the built object afterwards. toJson writes the fifteen keys that fromJson
 * accepts.
 */
package com.quavoro.question.model

import java.lang.reflect.Constructor

class ReplyModelJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<ReplyModel>() {
    /**
     * Filled on the first reflective construction and reused afterwards; two threads racing on the
     * first call may each look up the constructor, and the later write simply replaces an
     * equivalent value.
     */
    @Volatile
    private var constructorRef: Constructor<ReplyModel>? = null

    /**
     * The position of each key is the index that selectName returns and the when branches in
     * fromJson match on, so keys must only be appended, with a matching new branch.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("at",
            "content",
            "head_url", "id", "is_praise", "nick_name", "praise_num", "role", "school", "time", "user_uuid",
            "is_answer_owner", "timestamp", "showMoreBtn", "num")

    /**
     * The only nullable child adapter, so at is the one value that may be absent or null without
     * an error.
     */
    private val nullableAtModelAdapter: com.squareup.moshi.JsonAdapter<AtModel?> =
        moshi.adapter(AtModel::class.java, kotlin.collections.emptySet(), "at")

    /**
     * Shared by all seven String properties; the "content" label only names it in Moshi error
     * messages, and null handling is done by the ?: throw checks in fromJson.
     */
    private val stringAdapter: com.squareup.moshi.JsonAdapter<String> =
        moshi.adapter(String::class.java, kotlin.collections.emptySet(), "content")

    /**
     * Shared by id and timestamp, in the same way that booleanAdapter serves isPraise,
     * isAnswerOwner and showMoreBtn.
     */
    private val longAdapter: com.squareup.moshi.JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, kotlin.collections.emptySet(), "id")

    private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "isPraise")

    /**
     * Shared by role and num.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "role")

    /**
     * Every local starts out unset so that an absent key can be told apart from a present one;
     * required values are checked only after endObject.
     */
    override fun fromJson(reader: com.squareup.moshi.JsonReader): ReplyModel {
        var headUrl: String? = null
        var id: Long? = null
        var isPraise: Boolean? = null
        var nickName: String? = null
        var praiseNum: String? = null
        var role: Int? = null
        var school: String? = null
        var time: String? = null

        var userUuid: String? = null
        var isAnswerOwner: Boolean? = null
        // Starts at 0L rather than null because the synthetic constructor takes a primitive long;
        // when the timestamp bit stays set, this 0L is only a placeholder and the declared default
        // is used instead.
        var timestamp: Long = 0L

        var at: AtModel? = null

        var content: String? = null

        var showMoreBtn: Boolean? = null

        var num: Int? = null

        // Each set bit marks a constructor parameter for which Kotlin should use the declared
        // default. -1 sets every bit, and only bit 12 (0x1000, the timestamp parameter's position
        // in the constructor) is ever cleared, which gives 0xffffefff.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> at = nullableAtModelAdapter.fromJson(reader)

                // An explicit JSON null for a required key fails immediately, naming both the
                // Kotlin property and the JSON key.
                1 -> content = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("content", "content", reader)

                2 -> headUrl = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("headUrl", "head_url", reader)

                3 -> id = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("id", "id", reader)

                4 -> isPraise = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isPraise", "is_praise", reader)

                5 -> nickName = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("nickName", "nick_name", reader)

                6 -> praiseNum = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("praiseNum", "praise_num", reader)

                7 -> role = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("role", "role", reader)

                8 -> school = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("school", "school", reader)

                9 -> time = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("time", "time", reader)

                10 -> userUuid = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("userUuid", "user_uuid", reader)

                11 -> isAnswerOwner = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("isAnswerOwner", "is_answer_owner", reader)

                12 -> { timestamp = longAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("timestamp", "timestamp", reader)
                    // Clear the bit of the timestamp parameter.
                    mask0 = mask0 and 0xffffefff.toInt() }

                13 -> showMoreBtn = booleanAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("showMoreBtn", "showMoreBtn", reader)

                14 -> num = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("num", "num", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        val result: ReplyModel
        // The mask equals 0xffffefff only when the timestamp bit alone has been cleared, that is,
        // when timestamp was present. If timestamp is absent the mask stays -1 and the else branch
        // lets the constructor apply timestamp's default.
        if (mask0 == 0xffffefff.toInt()) {
            // The timestamp was read, so the plain constructor can be used.
            result = ReplyModel(
                content = content ?: throw com.squareup.moshi.internal.Util.missingProperty("content", "content", reader),
                headUrl = headUrl ?: throw com.squareup.moshi.internal.Util.missingProperty("headUrl", "head_url", reader),
                id = id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
                isPraise = isPraise ?: throw com.squareup.moshi.internal.Util.missingProperty("isPraise", "is_praise", reader),
                nickName = nickName ?: throw com.squareup.moshi.internal.Util.missingProperty("nickName", "nick_name", reader),
                praiseNum = praiseNum ?: throw com.squareup.moshi.internal.Util.missingProperty("praiseNum", "praise_num", reader),
                role = role ?: throw com.squareup.moshi.internal.Util.missingProperty("role", "role", reader),
                school = school ?: throw com.squareup.moshi.internal.Util.missingProperty("school", "school", reader),
                time = time ?: throw com.squareup.moshi.internal.Util.missingProperty("time", "time", reader),
                userUuid = userUuid ?: throw com.squareup.moshi.internal.Util.missingProperty("userUuid", "user_uuid", reader),
                isAnswerOwner = isAnswerOwner ?: throw com.squareup.moshi.internal.Util.missingProperty("isAnswerOwner", "is_answer_owner", reader),
                timestamp = timestamp,
                at = at )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<ReplyModel> = this.constructorRef ?:
                    ReplyModel::class.java.getDeclaredConstructor(
                            AtModel::class.java, String::class.java,
                            String::class.java, java.lang.Long.TYPE, java.lang.Boolean.TYPE,
                            String::class.java, String::class.java, Integer.TYPE,
                            String::class.java, String::class.java, String::class.java,
                            java.lang.Boolean.TYPE, java.lang.Long.TYPE,
                            java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE,
                            java.lang.Boolean.TYPE, Integer.TYPE,
                            com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments must follow the parameter list of getDeclaredConstructor. The four values
            // after timestamp (0L, 0L, 0, false) are placeholders whose mask bits stay set, so the
            // constructor uses their defaults; then come mask0 and null in the marker slot.
            result = localConstructor.newInstance(at,
                    content ?: throw com.squareup.moshi.internal.Util.missingProperty("content", "content", reader),
                    headUrl ?: throw com.squareup.moshi.internal.Util.missingProperty("headUrl", "head_url", reader),
                    id ?: throw com.squareup.moshi.internal.Util.missingProperty("id", "id", reader),
                    isPraise ?: throw com.squareup.moshi.internal.Util.missingProperty("isPraise", "is_praise", reader),
                    nickName ?: throw com.squareup.moshi.internal.Util.missingProperty("nickName", "nick_name", reader),
                    praiseNum ?: throw com.squareup.moshi.internal.Util.missingProperty("praiseNum", "praise_num", reader),
                    role ?: throw com.squareup.moshi.internal.Util.missingProperty("role", "role", reader),
                    school ?: throw com.squareup.moshi.internal.Util.missingProperty("school", "school", reader),
                    time ?: throw com.squareup.moshi.internal.Util.missingProperty("time", "time", reader),
                    userUuid ?: throw com.squareup.moshi.internal.Util.missingProperty("userUuid", "user_uuid", reader),
                    isAnswerOwner ?: throw com.squareup.moshi.internal.Util.missingProperty("isAnswerOwner", "is_answer_owner", reader),
                    timestamp,
                    0L,
                    0L, 0,  false,  mask0,  null)
        }
        // showMoreBtn is not a constructor argument; if the key was absent, the property is
        // assigned its own current value and stays unchanged.
        result.showMoreBtn = showMoreBtn ?: result.showMoreBtn
        // num follows the same rule as showMoreBtn: it keeps the constructed value unless the JSON
        // supplied one.
        result.num = num ?: result.num
        return result
    }

    /**
     * Null values are rejected instead of written. Keys are emitted in the same order as options,
     * including showMoreBtn and num, which fromJson sets only after construction.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ReplyModel?): Unit = with(value_) {
        if (this == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        with(writer) {
            beginObject()
            name("at")
            nullableAtModelAdapter.toJson(writer, at)
            name("content")
            stringAdapter.toJson(writer, content)
            name("head_url")
            stringAdapter.toJson(writer, headUrl)

            name("id")
            longAdapter.toJson(writer, id)
            name("is_praise")
            booleanAdapter.toJson(writer, isPraise)

            name("nick_name")
            stringAdapter.toJson(writer, nickName)
            name("praise_num")
            stringAdapter.toJson(writer, praiseNum)

            name("role")
            intAdapter.toJson(writer, role)
            name("school")
            stringAdapter.toJson(writer, school)

            name("time")
            stringAdapter.toJson(writer, time)
            name("user_uuid")
            stringAdapter.toJson(writer, userUuid)

            name("is_answer_owner")
            booleanAdapter.toJson(writer, isAnswerOwner)

            name("timestamp")
            longAdapter.toJson(writer, timestamp)

            name("showMoreBtn")
            booleanAdapter.toJson(writer, showMoreBtn)

            name("num")
            intAdapter.toJson(writer, num)

            endObject()
        }
    }

    /**
     * Capacity 32 is the exact length of the result: 21 characters for the prefix, 10 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ReplyModel").append(')')
    }
}

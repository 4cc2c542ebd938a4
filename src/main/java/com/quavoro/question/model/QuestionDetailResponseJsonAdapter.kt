/*
 * Converts QuestionDetailResponse objects to and from JSON through Moshi, mapping seventeen keys
 * onto the response's properties. It uses delegate adapters for strings, nullable strings,
 * booleans, ints, longs, a TopicModel list and RelationInternInfo. fromJson collects each value
 * into a nullable local, throws on an explicit null for non-null properties, and tracks only
 * h5_url in mask1. After the object closes, it checks that every required property arrived. It
 * then builds the result with the primary constructor when h5_url was read, or otherwise with a
 * cached reflective defaults constructor that receives the mask. toJson writes all seventeen keys
 * back in option order.
 */
package com.quavoro.question.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the delegate adapters created here, the only state kept between calls is the
 * constructor cached in constructorRef.
 */
class QuestionDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionDetailResponse>() {

    /**
     * selectName returns a key's position in this list, so this order fixes the branch numbers in
     * fromJson: user_uuid is 14, h5_url is 15 and relation_intern_info is 16. Index 15 also
     * matches the bit 32768 (1 shl 15) cleared for h5_url, because h5Url is the sixteenth
     * constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "answer_num",
        "browse_num",
        "description",
        "focus_num",
        "is_focus",
        "is_owner",
        "nick_name",
        "question_check_status",
        "question_id",
        "question_status",
        "question_title",
        "school",
        "tag",
        "topic",
        "user_uuid",
        "h5_url",
        "relation_intern_info"
    )

    /**
     * Serves the eight required string properties; each use in fromJson is followed by its own
     * null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "answerNum"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isFocus"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "questionCheckStatus"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(), "questionId"
    )

    /**
     * Used for school and tag, the two string keys whose JSON null is accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "school"
    )

    /**
     * Built from a parameterized List<TopicModel> type, so Moshi returns an adapter that reads
     * each array element as a TopicModel.
     */
    private val topicListAdapter: JsonAdapter<List<TopicModel>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TopicModel::class.java
        ),
        emptySet(), "topic"
    )

    /**
     * fromJson applies no null check to this adapter's result, and a missing relation_intern_info
     * key leaves relationInternInfo null.
     */
    private val relationInternInfoAdapter: JsonAdapter<RelationInternInfo> = moshi.adapter(
        RelationInternInfo::class.java,
        emptySet(), "relationInternInfo"
    )

    @Volatile
    private var constructorRef: Constructor<QuestionDetailResponse>? = null

    override fun fromJson(reader: JsonReader): QuestionDetailResponse? {
        // Starts with every bit set, and only the h5_url branch clears a bit, so after the loop
        // mask1 is either -1 or -32769.
        var mask1: Int = -1

        var answerNum: String? = null
        var browseNum: String? = null
        var description: String? = null
        var focusNum: String? = null
        var isFocus: Boolean? = null
        var isOwner: Boolean? = null
        var nickName: String? = null
        var questionCheckStatus: Int? = null
        var questionId: Long? = null
        var questionStatus: Int? = null
        var questionTitle: String? = null
        var school: String? = null
        var tag: String? = null
        var topic: List<TopicModel>? = null
        var userUuid: String? = null
        var h5Url: String? = null
        var relationInternInfo: RelationInternInfo? = null

        // Requires the reader to be at the start of an object; endObject after the loop consumes
        // the matching close.
        reader.beginObject()
        // A repeated key is parsed again, and its later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    answerNum = stringAdapter.fromJson(reader)
                    if (null == answerNum)
                        throw Util.unexpectedNull("answerNum", "answer_num", reader)

                }

                1 -> {
                    browseNum = stringAdapter.fromJson(reader)
                    if (null == browseNum)
                        throw Util.unexpectedNull("browseNum", "browse_num", reader)

                }

                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (null == description)
                        throw Util.unexpectedNull("description", "description", reader)

                }

                3 -> {
                    focusNum = stringAdapter.fromJson(reader)
                    if (null == focusNum)
                        throw Util.unexpectedNull("focusNum", "focus_num", reader)

                }

                4 -> {
                    isFocus = booleanAdapter.fromJson(reader)
                    if (null == isFocus)
                        throw Util.unexpectedNull("isFocus", "is_focus", reader)

                }

                5 -> {
                    isOwner = booleanAdapter.fromJson(reader)
                    if (null == isOwner)
                        throw Util.unexpectedNull("isOwner", "is_owner", reader)

                }

                6 -> {
                    nickName = stringAdapter.fromJson(reader)
                    if (null == nickName)
                        throw Util.unexpectedNull("nickName", "nick_name", reader)

                }

                7 -> {
                    questionCheckStatus = intAdapter.fromJson(reader)
                    if (null == questionCheckStatus)
                        throw Util.unexpectedNull(
                            "questionCheckStatus",
                            "question_check_status",
                            reader
                        )
                }

                8 -> {
                    questionId = longAdapter.fromJson(reader)
                    if (null == questionId)
                        throw Util.unexpectedNull("questionId", "question_id", reader)

                }

                9 -> {
                    questionStatus = intAdapter.fromJson(reader)
                    if (null == questionStatus)
                        throw Util.unexpectedNull("questionStatus", "question_status", reader)
                }

                10 -> {
                    questionTitle = stringAdapter.fromJson(reader)
                    if (null == questionTitle)
                        throw Util.unexpectedNull("questionTitle", "question_title", reader)

                }

                11 -> {
                    // No null check here: JSON null is a valid value for school, and tag below is
                    // handled the same way.
                    school = nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                }

                13 -> {
                    topic = topicListAdapter.fromJson(reader)
                    if (null == topic)
                        throw Util.unexpectedNull("topic", "topic", reader)

                }

                14 -> {
                    userUuid = stringAdapter.fromJson(reader)
                    if (null == userUuid)
                        throw Util.unexpectedNull("userUuid", "user_uuid", reader)

                }

                15 -> {
                    h5Url = stringAdapter.fromJson(reader)
                    // The bit is cleared before the null check, but a null h5_url throws on the
                    // next line, so whenever the loop finishes with this bit cleared, h5Url holds
                    // a non-null string.
                    mask1 = mask1 and ((32768).inv())
                    if (null == h5Url)
                        throw Util.unexpectedNull("h5Url", "h5_url", reader)

                }

                16 -> {
                    relationInternInfo = relationInternInfoAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // -32769 is every bit set except bit 15. The required fields are then checked in a fixed
        // order, so the first absent key in that order decides which missingProperty error is
        // thrown.
        if (mask1 == ((32768).inv())) {
            // h5Url, the only property with a default, was read, so the primary constructor can be used.
            if (answerNum == null) {
                throw Util.missingProperty("answerNum", "answer_num", reader)
            }
            if (browseNum == null) {
                throw Util.missingProperty("browseNum", "browse_num", reader)
            }
            if (description == null) {
                throw Util.missingProperty("description", "description", reader)
            }
            if (focusNum == null) {
                throw Util.missingProperty("focusNum", "focus_num", reader)
            }
            if (isFocus == null) {
                throw Util.missingProperty("isFocus", "is_focus", reader)
            }
            if (isOwner == null) {
                throw Util.missingProperty("isOwner", "is_owner", reader)
            }
            if (nickName == null) {
                throw Util.missingProperty("nickName", "nick_name", reader)
            }
            if (questionCheckStatus == null) {
                throw Util.missingProperty(
                    "questionCheckStatus",
                    "question_check_status",
                    reader
                )
            }
            if (questionId == null) {
                throw Util.missingProperty("questionId", "question_id", reader)
            }
            if (questionStatus == null) {
                throw Util.missingProperty("questionStatus", "question_status", reader)
            }
            // These copies carry the checked values as non-null Int and Long into the named
            // arguments below.
            val intQuestionCheckStatus: Int = questionCheckStatus
            val longQuestionId: Long = questionId
            val intQuestionStatus: Int = questionStatus
            if (questionTitle == null) {
                throw Util.missingProperty("questionTitle", "question_title", reader)
            }
            if (topic == null) {
                throw Util.missingProperty("topic", "topic", reader)
            }
            if (userUuid == null) {
                throw Util.missingProperty("userUuid", "user_uuid", reader)
            }

            // Named arguments make this call independent of the constructor's parameter order,
            // unlike the positional newInstance call in the other branch. The cast of h5Url to
            // String holds because the mask test showed that the key was read with a non-null
            // value.
            return QuestionDetailResponse(
                answerNum = answerNum,
                browseNum = browseNum,
                description = description,
                focusNum = focusNum,
                isFocus = isFocus,
                isOwner = isOwner,
                nickName = nickName,
                questionCheckStatus = intQuestionCheckStatus,
                questionStatus = intQuestionStatus,
                questionId = longQuestionId,
                questionTitle = questionTitle,
                school = school,
                tag = tag,
                topic = topic,
                userUuid = userUuid,
                h5Url = h5Url as String,
                relationInternInfo = relationInternInfo
            )
        } else {
            // Reached when h5_url never appeared. The constructor is looked up and cached before
            // the required checks below, so even input that then fails validation triggers the
            // lookup. The types follow the primary constructor in order, followed by the Int mask
            // and the DEFAULT_CONSTRUCTOR_MARKER type that Kotlin appends to its synthetic
            // defaults constructor.
            val localConstructor: Constructor<QuestionDetailResponse> = constructorRef ?: QuestionDetailResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.java,
                Boolean::class.java,
                String::class.java,
                Int::class.java,
                Long::class.java,
                Int::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                String::class.java,
                RelationInternInfo::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // These are the same required checks as in the other branch, so newInstance never gets
            // null for a required slot; school, tag and relationInternInfo may still be null.
            if (answerNum == null) {
                throw Util.missingProperty("answerNum", "answer_num", reader)
            }
            if (browseNum == null) {
                throw Util.missingProperty("browseNum", "browse_num", reader)
            }
            if (description == null) {
                throw Util.missingProperty("description", "description", reader)
            }
            if (focusNum == null) {
                throw Util.missingProperty("focusNum", "focus_num", reader)
            }
            if (isFocus == null) {
                throw Util.missingProperty("isFocus", "is_focus", reader)
            }
            if (isOwner == null) {
                throw Util.missingProperty("isOwner", "is_owner", reader)
            }
            if (nickName == null) {
                throw Util.missingProperty("nickName", "nick_name", reader)
            }
            if (questionCheckStatus == null) {
                throw Util.missingProperty(
                    "questionCheckStatus",
                    "question_check_status",
                    reader
                )
            }
            if (questionId == null) {
                throw Util.missingProperty("questionId", "question_id", reader)
            }
            if (questionStatus == null) {
                throw Util.missingProperty("questionStatus", "question_status", reader)
            }
            if (questionTitle == null) {
                throw Util.missingProperty("questionTitle", "question_title", reader)
            }
            if (topic == null) {
                throw Util.missingProperty("topic", "topic", reader)
            }
            if (userUuid == null) {
                throw Util.missingProperty("userUuid", "user_uuid", reader)
            }

            // Arguments are positional and must match the types above; questionId (Long) sits
            // between questionCheckStatus and questionStatus, both Int. mask1 is -1 here, so bit
            // 15 tells the constructor to use h5Url's default in place of the null h5Url passed in
            // its slot, and the final null fills the marker parameter.
            return localConstructor.newInstance(
                answerNum,
                browseNum,
                description,
                focusNum,
                isFocus,
                isOwner,
                nickName,
                questionCheckStatus,
                questionId,
                questionStatus,
                questionTitle,
                school,
                tag,
                topic,
                userUuid,
                h5Url,
                relationInternInfo,
                mask1,
                null
            )
        }
    }


    /**
     * Throws rather than writing JSON null for a null value; wrap the adapter with nullSafe(), as
     * the message says, where the value may be null. Keys follow the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: QuestionDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The also block only makes the value write follow name(); it ignores the writer that
        // name() returns and uses writer directly.
        writer.name("answer_num").also {
            stringAdapter.toJson(writer, value.answerNum)
        }
        writer.name("browse_num").also {
            stringAdapter.toJson(writer, value.browseNum)
        }
        writer.name("description").also {
            stringAdapter.toJson(writer, value.description)
        }
        writer.name("focus_num").also {
            stringAdapter.toJson(writer, value.focusNum)
        }
        writer.name("is_focus").also {
            booleanAdapter.toJson(writer, value.isFocus)
        }
        writer.name("is_owner").also {
            booleanAdapter.toJson(writer, value.isOwner)
        }
        writer.name("nick_name").also {
            stringAdapter.toJson(writer, value.nickName)
        }
        writer.name("question_check_status").also {
            intAdapter.toJson(writer, value.questionCheckStatus)
        }
        writer.name("question_id").also {
            longAdapter.toJson(writer, value.questionId)
        }
        writer.name("question_status").also {
            intAdapter.toJson(writer, value.questionStatus)
        }
        writer.name("question_title").also {
            stringAdapter.toJson(writer, value.questionTitle)
        }
        writer.name("school").also {
            nullableStringAdapter.toJson(writer, value.school)
        }
        writer.name("tag").also {
            nullableStringAdapter.toJson(writer, value.tag)
        }
        writer.name("topic").also {
            topicListAdapter.toJson(writer, value.topic)
        }
        writer.name("user_uuid").also {
            stringAdapter.toJson(writer, value.userUuid)
        }
        writer.name("h5_url").also {
            stringAdapter.toJson(writer, value.h5Url)
        }
        writer.name("relation_intern_info").also {
            relationInternInfoAdapter.toJson(writer, value.relationInternInfo)
        }
        writer.endObject()
    }

    override fun toString(): String {
        // 44 equals the length of "GeneratedJsonAdapter(QuestionDetailResponse)": 20 + 1 + 22 + 1.
        return OutlinedHelpers.buildStringOfCapacity(44, "GeneratedJsonAdapter(QuestionDetailResponse)")
    }
}

/*
 * Converts AnswerDetailModel to and from JSON objects with Moshi, mapping snake_case keys such as
 * question_id onto the model's properties. fromJson matches each key by its index in the options
 * table and decodes it with one of seven child adapters built once in the constructor. It keeps
 * the values in nullable locals until the object ends, then builds the model in one of two ways:
 * through the primary constructor when id was read, or otherwise through a reflective constructor
 * cached in constructorRef, which takes bitmask arguments. toJson writes the keys back in the same
 * order as the options table. A non-nullable property that is JSON null, or absent on either build
 * path, raises Moshi's JsonDataException.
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
import app.common.log.MiscHelpers
import app.common.support.AppHelpers

/**
 * The Moshi instance is used only during construction, to look up the child adapters. After that,
 * the only mutable state is the constructor cache, so one adapter instance can serve repeated and
 * interleaved fromJson and toJson calls.
 */
class AnswerDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerDetailModel>() {
    /**
     * The position of each key is the contract with fromJson. selectName returns that position,
     * and each when branch assumes it, so "id" is 0 and "relation_intern_info" is 32. Inserting or
     * reordering a key without renumbering the branches would store values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "question_id",
        "after_answer_id",
        "agreewith_num",
        "answer_check_status",
        "answer_num",
        "answer_status",
        "before_answer_id",
        "collect_num",
        "comments_info",
        "comments_num",
        "content",
        "focus_num",
        "h5_url",
        "head_url",
        "is_agree",
        "is_collect",
        "is_owner",
        "is_top",
        "nick_name",
        "publish_time",
        "question_check_status",
        "question_status",
        "question_title",
        "reply_num",
        "role",
        "school",
        "tag",
        "user_uuid",
        "question_has_top",
        "is_question_owner",
        "topic_id",
        "relation_intern_info"
    )

    /**
     * This adapter is looked up for the primitive long type and shared by the four Long
     * properties: id, question_id, after_answer_id and before_answer_id. The trailing name only
     * labels the lookup for Moshi's error reporting.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * This one adapter serves all thirteen String properties, not only the one named in its label.
     * A JSON null for any of them is rejected in fromJson, while an empty string is stored
     * unchanged.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "agreewithNum")

    /**
     * This adapter is shared by the seven Int properties: answer_check_status, answer_status,
     * comments_num, question_check_status, question_status, reply_num and role.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "answerCheckStatus")

    /**
     * MutableList::class.java is java.util.List at runtime, so this requests a List<CommentModel>
     * adapter. comments_info is one of only two properties whose null result is kept rather than
     * rejected.
     */
    private val commentsInfoAdapter: JsonAdapter<List<CommentModel>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CommentModel::class.java
            ), emptySet(), "commentsInfo"
        )

    /**
     * This adapter is shared by the six Boolean flags: is_agree, is_collect, is_owner, is_top,
     * question_has_top and is_question_owner.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isAgree")

    /**
     * This reads topic_id as a list of strings. Unlike comments_info, a JSON null here is
     * rejected, but an empty array is accepted.
     */
    private val topicIdAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                String::class.java
            ), emptySet(), "topicId"
        )

    /**
     * relation_intern_info may be null: a JSON null and an absent key both end up as null in the
     * model.
     */
    private val relationInternInfoAdapter: JsonAdapter<RelationInternInfo> =
        moshi.adapter(RelationInternInfo::class.java, emptySet(), "relationInternInfo")

    @Volatile
    private var constructorRef: Constructor<AnswerDetailModel>? = null

    override fun toString(): String {
        // The 39 passed here equals the length of the label string, which is the text that
        // toString returns.
        return OutlinedHelpers.buildStringOfCapacity(39, "GeneratedJsonAdapter(AnswerDetailModel)")
    }

    /**
     * Values are checked in two phases. An explicit JSON null for a non-nullable property throws
     * as soon as it is read, while an absent key throws only once the object has ended. A key that
     * appears twice is read twice, and the later value overwrites the earlier one.
     */
    override fun fromJson(jsonReader: JsonReader): AnswerDetailModel {
        // id starts from this helper's result rather than null, with 0L passed in. If the JSON has
        // no id key, this starting value is what reaches the reflective constructor, where bit 0
        // of the mask is still set.
        var id: Long? = MiscHelpers.readLongValue(jsonReader, "reader", 0L)
        // The other locals start at null so the build step can tell a key that never appeared
        // (still null) from one that was read. A read branch never stores null into a non-nullable
        // property, because it throws first.
        var questionId: Long? = null
        var afterAnswerId: Long? = null
        var agreewithNum: String? = null
        var answerCheckStatus: Int? = null
        var answerNum: String? = null
        var answerStatus: Int? = null
        var beforeAnswerId: Long? = null
        var collectNum: String? = null
        var commentsInfo: List<CommentModel>? = null
        var commentsNum: Int? = null
        var content: String? = null
        var focusNum: String? = null
        var h5Url: String? = null
        var headUrl: String? = null
        var isAgree: Boolean? = null
        var isCollect: Boolean? = null
        var isOwner: Boolean? = null
        var isTop: Boolean? = null
        var nickName: String? = null
        var publishTime: String? = null
        var questionCheckStatus: Int? = null
        var questionStatus: Int? = null
        var questionTitle: String? = null
        var replyNum: Int? = null
        var role: Int? = null
        var school: String? = null
        var tag: String? = null
        var userUuid: String? = null
        var questionHasTop: Boolean? = null
        var isQuestionOwner: Boolean? = null
        var topicId: List<String>? = null
        var relationInternInfo: RelationInternInfo? = null
        // The mask starts with all 32 bits set, one for each of the constructor positions 0 to 31.
        // Only bit 0, for id, is ever cleared in this method. For example, JSON containing "id"
        // leaves 0xfffffffe, which leads to the primary constructor; JSON without "id" leaves -1,
        // which leads to the reflective path.
        var mask: Int = 0xffffffff.toInt()
        // The loop ends once the current object has no members left, so the reader must already be
        // positioned inside an object.
        while (jsonReader.hasNext()) {
            // selectName compares the next key against the prepared options and returns its index,
            // or -1 when the key is not in the table.
            when (jsonReader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including nested
                    // arrays or objects, so extra fields in a response are ignored instead of
                    // failing the parse.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }

                // unexpectedNull receives the Kotlin property name, then the JSON key, then the
                // reader. It builds an exception that names both and the reader's current path.
                0 -> {
                    id = longAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        jsonReader
                    )
                    // Bit 0 is cleared only after a non-null id has been stored. Reading id a
                    // second time leaves the mask unchanged, since -1 and 0xfffffffe give
                    // 0xfffffffe, and so does 0xfffffffe and 0xfffffffe.
                    mask = mask and 0xfffffffe.toInt()
                }

                // Each of the following branches has the same pattern: a JSON null throws here
                // immediately, while a missing key is only caught at the build step after
                // endObject.
                1 -> questionId = longAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "questionId",
                    "question_id",
                    jsonReader
                )

                2 -> afterAnswerId = longAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "afterAnswerId",
                    "after_answer_id",
                    jsonReader
                )

                3 -> agreewithNum = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "agreewithNum",
                    "agreewith_num",
                    jsonReader
                )

                4 -> answerCheckStatus =
                    intAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                        "answerCheckStatus",
                        "answer_check_status",
                        jsonReader
                    )

                5 -> answerNum = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "answerNum",
                    "answer_num",
                    jsonReader
                )

                6 -> answerStatus = intAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "answerStatus",
                    "answer_status",
                    jsonReader
                )

                7 -> beforeAnswerId = longAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "beforeAnswerId",
                    "before_answer_id",
                    jsonReader
                )

                8 -> collectNum = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "collectNum",
                    "collect_num",
                    jsonReader
                )

                // There is no null check here, so a JSON null stores null, exactly as if
                // comments_info were absent, and neither case throws.
                9 -> commentsInfo = commentsInfoAdapter.fromJson(jsonReader)
                10 -> commentsNum = intAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "commentsNum",
                    "comments_num",
                    jsonReader
                )

                11 -> content = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "content",
                    "content",
                    jsonReader
                )

                12 -> focusNum = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "focusNum",
                    "focus_num",
                    jsonReader
                )

                13 -> h5Url = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "h5Url",
                    "h5_url",
                    jsonReader
                )

                14 -> headUrl = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "headUrl",
                    "head_url",
                    jsonReader
                )

                // Only JSON true and false produce a value; a JSON null for this flag throws at
                // once.
                15 -> isAgree = booleanAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "isAgree",
                    "is_agree",
                    jsonReader
                )

                16 -> isCollect = booleanAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "isCollect",
                    "is_collect",
                    jsonReader
                )

                17 -> isOwner = booleanAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "isOwner",
                    "is_owner",
                    jsonReader
                )

                18 -> isTop = booleanAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "isTop",
                    "is_top",
                    jsonReader
                )

                19 -> nickName = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "nickName",
                    "nick_name",
                    jsonReader
                )

                20 -> publishTime = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "publishTime",
                    "publish_time",
                    jsonReader
                )

                21 -> questionCheckStatus =
                    intAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                        "questionCheckStatus",
                        "question_check_status",
                        jsonReader
                    )

                22 -> questionStatus = intAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "questionStatus",
                    "question_status",
                    jsonReader
                )

                23 -> questionTitle = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "questionTitle",
                    "question_title",
                    jsonReader
                )

                24 -> replyNum = intAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "replyNum",
                    "reply_num",
                    jsonReader
                )

                25 -> role = intAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "role",
                    "role",
                    jsonReader
                )

                26 -> school = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "school",
                    "school",
                    jsonReader
                )

                27 -> tag = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "tag",
                    "tag",
                    jsonReader
                )

                28 -> userUuid = stringAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "userUuid",
                    "user_uuid",
                    jsonReader
                )

                29 -> questionHasTop =
                    booleanAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                        "questionHasTop",
                        "question_has_top",
                        jsonReader
                    )

                30 -> isQuestionOwner =
                    booleanAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                        "isQuestionOwner",
                        "is_question_owner",
                        jsonReader
                    )

                // A null list throws, so an absent topic_id and a null topic_id fail at different
                // points: a null one fails here, an absent one fails at the build step.
                31 -> topicId = topicIdAdapter.fromJson(jsonReader) ?: throw Util.unexpectedNull(
                    "topicId",
                    "topic_id",
                    jsonReader
                )

                // As with comments_info, the result is stored without a check, so null passes
                // through to the model.
                32 -> relationInternInfo = relationInternInfoAdapter.fromJson(jsonReader)
            }
        }
        // endObject consumes the closing brace. It must run before the build so that the reader
        // sits after this object when fromJson returns.
        jsonReader.endObject()
        // This equals 0xfffffffe only when id was read and no other bit was touched. Any other
        // mask, which in practice means the -1 left when id was absent, selects the reflective
        // constructor.
        return if (mask == 0xfffffffe.toInt()) {
            // The id!! cannot fail here, because bit 0 is cleared only right after id receives a
            // non-null value. Arguments are evaluated in order, so the first absent required key
            // is the one reported. For example, JSON missing both question_id and role reports
            // question_id.
            AnswerDetailModel(
                id = id!!,
                questionId = questionId ?: throw Util.missingProperty(
                    "questionId",
                    "question_id",
                    jsonReader
                ),
                afterAnswerId = afterAnswerId ?: throw Util.missingProperty(
                    "afterAnswerId",
                    "after_answer_id",
                    jsonReader
                ),
                agreewithNum = agreewithNum ?: throw Util.missingProperty(
                    "agreewithNum",
                    "agreewith_num",
                    jsonReader
                ),
                answerCheckStatus = answerCheckStatus ?: throw Util.missingProperty(
                    "answerCheckStatus",
                    "answer_check_status",
                    jsonReader
                ),
                answerNum = answerNum ?: throw Util.missingProperty("answerNum", "answer_num", jsonReader),
                answerStatus = answerStatus ?: throw Util.missingProperty(
                    "answerStatus",
                    "answer_status",
                    jsonReader
                ),
                beforeAnswerId = beforeAnswerId ?: throw Util.missingProperty(
                    "beforeAnswerId",
                    "before_answer_id",
                    jsonReader
                ),
                collectNum = collectNum ?: throw Util.missingProperty("collectNum", "collect_num", jsonReader),
                commentsInfo = commentsInfo,
                commentsNum = commentsNum ?: throw Util.missingProperty(
                    "commentsNum",
                    "comments_num",
                    jsonReader
                ),
                content = content ?: throw Util.missingProperty("content", "content", jsonReader),
                focusNum = focusNum ?: throw Util.missingProperty("focusNum", "focus_num", jsonReader),
                h5Url = h5Url ?: throw Util.missingProperty("h5Url", "h5_url", jsonReader),
                headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", jsonReader),
                isAgree = isAgree ?: throw Util.missingProperty("isAgree", "is_agree", jsonReader),
                isCollect = isCollect ?: throw Util.missingProperty("isCollect", "is_collect", jsonReader),
                isOwner = isOwner ?: throw Util.missingProperty("isOwner", "is_owner", jsonReader),
                isTop = isTop ?: throw Util.missingProperty("isTop", "is_top", jsonReader),
                nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", jsonReader),
                publishTime = publishTime ?: throw Util.missingProperty(
                    "publishTime",
                    "publish_time",
                    jsonReader
                ),
                questionCheckStatus = questionCheckStatus ?: throw Util.missingProperty(
                    "questionCheckStatus",
                    "question_check_status",
                    jsonReader
                ),
                questionStatus = questionStatus ?: throw Util.missingProperty(
                    "questionStatus",
                    "question_status",
                    jsonReader
                ),
                questionTitle = questionTitle ?: throw Util.missingProperty(
                    "questionTitle",
                    "question_title",
                    jsonReader
                ),
                replyNum = replyNum ?: throw Util.missingProperty("replyNum", "reply_num", jsonReader),
                role = role ?: throw Util.missingProperty("role", "role", jsonReader),
                school = school ?: throw Util.missingProperty("school", "school", jsonReader),
                tag = tag ?: throw Util.missingProperty("tag", "tag", jsonReader),
                userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", jsonReader),
                questionHasTop = questionHasTop ?: throw Util.missingProperty(
                    "questionHasTop",
                    "question_has_top",
                    jsonReader
                ),
                isQuestionOwner = isQuestionOwner ?: throw Util.missingProperty(
                    "isQuestionOwner",
                    "is_question_owner",
                    jsonReader
                ),
                topicId = topicId ?: throw Util.missingProperty("topicId", "topic_id", jsonReader),
                relationInternInfo = relationInternInfo
            )
        } else {
            // The parameter list repeats the 33 property types in constructor order, followed by
            // two Int bitmask slots and Moshi's marker class. Any change to the model's
            // constructor signature must be mirrored here, or getDeclaredConstructor throws
            // NoSuchMethodException. The also call stores the result so that later calls skip the
            // lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: AnswerDetailModel::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                MutableList::class.java,
                RelationInternInfo::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Required properties are still checked before the call, so an absent key throws
            // missingProperty here just as it does on the primary path. mask and -1 fill the two
            // bitmask slots, covering positions 0 to 31 and position 32 (relation_intern_info),
            // and null fills the marker slot. An exception thrown inside the constructor reaches
            // the caller wrapped in InvocationTargetException.
            localConstructor.newInstance(
                id,
                questionId ?: throw Util.missingProperty(
                    "questionId",
                    "question_id",
                    jsonReader
                ),
                afterAnswerId ?: throw Util.missingProperty(
                    "afterAnswerId",
                    "after_answer_id",
                    jsonReader
                ),
                 agreewithNum ?: throw Util.missingProperty(
                    "agreewithNum",
                    "agreewith_num",
                    jsonReader
                ),
                answerCheckStatus ?: throw Util.missingProperty(
                    "answerCheckStatus",
                    "answer_check_status",
                    jsonReader
                ),
                answerNum ?: throw Util.missingProperty(
                    "answerNum",
                    "answer_num",
                    jsonReader
                ),
                answerStatus ?: throw Util.missingProperty(
                    "answerStatus",
                    "answer_status",
                    jsonReader
                ),
                beforeAnswerId ?: throw Util.missingProperty(
                    "beforeAnswerId",
                    "before_answer_id",
                    jsonReader
                ),
                collectNum ?: throw Util.missingProperty(
                    "collectNum",
                    "collect_num",
                   jsonReader
                ),
                commentsInfo,
               commentsNum ?: throw Util.missingProperty(
                    "commentsNum",
                    "comments_num",
                   jsonReader
                ),
               content ?: throw Util.missingProperty(
                    "content",
                    "content",
                   jsonReader
                ),
                focusNum ?: throw Util.missingProperty(
                    "focusNum",
                    "focus_num",
                    jsonReader
                ),
                 h5Url ?: throw Util.missingProperty(
                    "h5Url",
                    "h5_url",
                    jsonReader
                ),
                headUrl ?: throw Util.missingProperty(
                    "headUrl",
                    "head_url",
                    jsonReader
                ),
               isAgree ?: throw Util.missingProperty(
                    "isAgree",
                    "is_agree",
                    jsonReader
                ),
                isCollect ?: throw Util.missingProperty(
                    "isCollect",
                    "is_collect",
                    jsonReader
                ),
                isOwner ?: throw Util.missingProperty(
                    "isOwner",
                    "is_owner",
                     jsonReader
                ),
                 isTop ?: throw Util.missingProperty(
                    "isTop",
                    "is_top",
                    jsonReader
                ),
                 nickName ?: throw Util.missingProperty(
                    "nickName",
                    "nick_name",
                   jsonReader
                ),
                 publishTime ?: throw Util.missingProperty(
                    "publishTime",
                    "publish_time",
                    jsonReader
                ),
                questionCheckStatus ?: throw Util.missingProperty(
                    "questionCheckStatus",
                    "question_check_status",
                    jsonReader
                ),
                questionStatus ?: throw Util.missingProperty(
                    "questionStatus",
                    "question_status",
                    jsonReader
                ),
                 questionTitle ?: throw Util.missingProperty(
                    "questionTitle",
                    "question_title",
                    jsonReader
                ),
                replyNum ?: throw Util.missingProperty(
                    "replyNum",
                    "reply_num",
                   jsonReader
                ),
                role ?: throw Util.missingProperty(
                    "role",
                    "role",
                    jsonReader
                ),
                 school ?: throw Util.missingProperty(
                   "school",
                   "school",
                    jsonReader
                ),
                tag ?: throw Util.missingProperty(
                   "tag",
                    "tag",
                    jsonReader
                ),
                userUuid ?: throw Util.missingProperty(
                   "userUuid",
                   "user_uuid",
                   jsonReader
                ),
                questionHasTop ?: throw Util.missingProperty(
                   "questionHasTop",
                   "question_has_top",
                  jsonReader
                ),
                isQuestionOwner ?: throw Util.missingProperty(
                     "isQuestionOwner",
                     "is_question_owner",
                     jsonReader
                 ),
                 topicId ?: throw Util.missingProperty(
                    "topicId",
                   "topic_id",
                    jsonReader
                 ),
                relationInternInfo, mask, -1, null
            )
        }
    }

    /**
     * Keys are written in the same order as the options table, and every property, including the
     * nullable ones, is always written.
     */
    override fun toJson(jsonWriter: JsonWriter, value: AnswerDetailModel?) {
        // A null model is rejected with the message shown, so callers that need to write null must
        // wrap this adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        jsonWriter.beginObject()
        // The usual step writes the key with name() and then the value with the matching child
        // adapter.
        jsonWriter.name("id")
        longAdapter.toJson(jsonWriter, value.id)
        jsonWriter.name("question_id")
        // Each AppHelpers or OutlinedHelpers call is given a value, its adapter, the writer and
        // the key of the following property. The line after each such call writes a value with no
        // name() call of its own, so a helper and its key argument must stay paired with the write
        // that follows it.
        AppHelpers.writeLongValueAndName(value.questionId, longAdapter, jsonWriter, "after_answer_id")
        AppHelpers.writeLongValueAndName(value.afterAnswerId,longAdapter,jsonWriter,"agreewith_num")
        stringAdapter.toJson(jsonWriter, value.agreewithNum)
        jsonWriter.name("answer_check_status")
        intAdapter.toJson(jsonWriter, value.answerCheckStatus)
        jsonWriter.name("answer_num")
        stringAdapter.toJson(jsonWriter, value.answerNum)
        jsonWriter.name("answer_status")
        AppHelpers.writeIntValueAndName(value.answerStatus,intAdapter,jsonWriter,"before_answer_id")
        AppHelpers.writeLongValueAndName(value.beforeAnswerId,longAdapter,jsonWriter,"collect_num")
        stringAdapter.toJson(jsonWriter, value.collectNum)
        jsonWriter.name("comments_info")
        // commentsInfo may be null and is passed to its adapter unchanged.
        commentsInfoAdapter.toJson(jsonWriter, value.commentsInfo)
        jsonWriter.name("comments_num")
        AppHelpers.writeIntValueAndName(value.commentsNum,intAdapter,jsonWriter,"content")
        stringAdapter.toJson(jsonWriter, value.content)
        jsonWriter.name("focus_num")
        stringAdapter.toJson(jsonWriter, value.focusNum)
        jsonWriter.name("h5_url")
        stringAdapter.toJson(jsonWriter, value.h5Url)
        jsonWriter.name("head_url")
        stringAdapter.toJson(jsonWriter, value.headUrl)
        jsonWriter.name("is_agree")
        booleanAdapter.toJson(jsonWriter, value.isAgree)
        jsonWriter.name("is_collect")
        // The three flag calls chain together: each is handed the key for the next call, and the
        // last one hands "nick_name" to the plain string write below.
        OutlinedHelpers.writeBooleanThenName(value.isCollect,booleanAdapter,jsonWriter,"is_owner")
        OutlinedHelpers.writeBooleanThenName(value.isOwner,booleanAdapter,jsonWriter,"is_top")
        OutlinedHelpers.writeBooleanThenName(value.isTop,booleanAdapter,jsonWriter,"nick_name")
        stringAdapter.toJson(jsonWriter, value.nickName)
        jsonWriter.name("publish_time")
        stringAdapter.toJson(jsonWriter, value.publishTime)
        jsonWriter.name("question_check_status")
        intAdapter.toJson(jsonWriter, value.questionCheckStatus)
        jsonWriter.name("question_status")
        AppHelpers.writeIntValueAndName(value.questionStatus,intAdapter,jsonWriter,"question_title")
        stringAdapter.toJson(jsonWriter, value.questionTitle)
        jsonWriter.name("reply_num")
        AppHelpers.writeIntValueAndName(value.replyNum, intAdapter,jsonWriter,"role")
        AppHelpers.writeIntValueAndName(value.role, intAdapter,jsonWriter,"school")
        stringAdapter.toJson(jsonWriter, value.school)
        jsonWriter.name("tag")
        stringAdapter.toJson(jsonWriter, value.tag)
        jsonWriter.name("user_uuid")
        stringAdapter.toJson(jsonWriter, value.userUuid)
        jsonWriter.name("question_has_top")
        OutlinedHelpers.writeBooleanThenName(value.questionHasTop, booleanAdapter,jsonWriter,"is_question_owner")
        OutlinedHelpers.writeBooleanThenName(value.isQuestionOwner, booleanAdapter,jsonWriter,"topic_id")
        // topicId is never null on the model side, because fromJson rejects null, so this always
        // writes an array, which may be empty.
        topicIdAdapter.toJson(jsonWriter, value.topicId)
        jsonWriter.name("relation_intern_info")
        // relation_intern_info may be null and is written last, before the object is closed.
        relationInternInfoAdapter.toJson(jsonWriter, value.relationInternInfo)
        // endObject closes the object opened by beginObject, so every value written above must
        // have had a key, or JsonWriter throws.
        jsonWriter.endObject()
    }

}

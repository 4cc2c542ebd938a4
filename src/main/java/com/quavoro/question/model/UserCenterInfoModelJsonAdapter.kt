/*
 * Converts UserCenterInfoModel to and from a JSON object of fourteen keys. fromJson reads keys in
 * any order and sends each through one of five delegates chosen by the property's type, clearing
 * bit n of an int mask when key n is read. If all fourteen bits were cleared, it calls the primary
 * constructor. Otherwise it passes the mask to the reflectively found defaults constructor, so
 * missing properties take their declared defaults. Only the three focus and praise counts and
 * head_url reject an explicit JSON null, and toJson writes all fourteen keys in the Options order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCenterInfoModelJsonAdapter(

    moshi: Moshi

) : JsonAdapter<UserCenterInfoModel>() {

    /**
     * Position in this list is both the selectName index and the property's mask bit: collect_num
     * is bit 0 and head_url is bit 13.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(

        "collect_num",

        "degree",

        "my_collect_num",

        "my_focus_question_num",

        "my_focus_topic_num",

        "my_praise_num",

        "my_qa_num",

        "nick_name",

        "praise_num",

        "school",

        "status",

        "tag",

        "topic",

        "head_url"

    )

    private val stringAdapter: JsonAdapter<String> =

        moshi.adapter(String::class.java, emptySet(), "collectNum")

    /**
     * Boxed Integer, so a JSON null decodes to null for the nullable counts and status.
     */
    private val nullableIntegerAdapter: JsonAdapter<Int?> =

        moshi.adapter(Int::class.javaObjectType, emptySet(), "myCollectNum")

    /**
     * Primitive int delegate for the three non-null counts; its callers turn a null result into
     * unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> =

        moshi.adapter(Int::class.java, emptySet(), "myFocusQuestionNum")

    /**
     * Parameterized as List<TopicModel> so Moshi resolves an element adapter for TopicModel.
     */
    private val topicListAdapter: JsonAdapter<List<TopicModel>> =

        moshi.adapter(Types.newParameterizedType(List::class.java, TopicModel::class.java), emptySet(), "topic")

    /**
     * Separate String delegate for head_url, the one String property read with a null check.
     */
    private val headUrlAdapter: JsonAdapter<String> =

        moshi.adapter(String::class.java, emptySet(), "headUrl")

    /**
     * Filled after the first reflective lookup; volatile so other threads see the stored
     * constructor.
     */
    @Volatile

    private var constructorCache: Constructor<UserCenterInfoModel>? = null

    override fun fromJson(reader: JsonReader): UserCenterInfoModel {

        var collectNum: String? = null

        var degree: String? = null

        var myCollectNum: Int? = null

        var myFocusQuestionNum: Int? = 0

        var myFocusTopicNum: Int? = 0

        var myPraiseNum: Int? = 0

        var myQaNum: Int? = null

        var nickName: String? = null

        var praiseNum: String? = null

        var school: String? = null

        var status: Int? = null

        var tag: String? = null

        var topic: List<TopicModel>? = null

        var headUrl: String? = null

        // All bits start set; the bits still set after the loop mark the properties that were
        // absent from the JSON.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                -1 -> {

                    reader.skipName()

                    reader.skipValue()

                }

                0 -> {

                    // There is no null check: an explicit JSON null is stored and still counts as
                    // read, so the default is not applied.
                    collectNum = stringAdapter.fromJson(reader)

                    mask = mask and 0xfffffffe.toInt()

                }

                1 -> {

                    degree = stringAdapter.fromJson(reader)

                    mask = mask and 0xfffffffd.toInt()

                }

                2 -> {

                    myCollectNum = nullableIntegerAdapter.fromJson(reader)

                    mask = mask and 0xfffffffb.toInt()

                }

                3 -> {

                    // A null for this non-null Int fails at once rather than falling back to the
                    // default.
                    myFocusQuestionNum = intAdapter.fromJson(reader)

                        ?: throw Util.unexpectedNull(

                            "myFocusQuestionNum",

                            "my_focus_question_num",

                            reader

                        )

                    mask = mask and 0xfffffff7.toInt()

                }

                4 -> {

                    myFocusTopicNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "myFocusTopicNum",

                        "my_focus_topic_num",

                        reader

                    )

                    mask = mask and 0xffffffef.toInt()

                }

                5 -> {

                    myPraiseNum = intAdapter.fromJson(reader)

                        ?: throw Util.unexpectedNull("myPraiseNum", "my_praise_num", reader)

                    mask = mask and 0xffffffdf.toInt()

                }

                6 -> {

                    myQaNum = nullableIntegerAdapter.fromJson(reader)

                    mask = mask and 0xffffffbf.toInt()

                }

                7 -> {

                    nickName = stringAdapter.fromJson(reader)

                    mask = mask and 0xffffff7f.toInt()

                }

                8 -> {

                    praiseNum = stringAdapter.fromJson(reader)

                    mask = mask and 0xfffffeff.toInt()

                }

                9 -> {

                    school = stringAdapter.fromJson(reader)

                    mask = mask and 0xfffffdff.toInt()

                }

                10 -> {

                    status = nullableIntegerAdapter.fromJson(reader)

                    mask = mask and 0xfffffbff.toInt()

                }

                11 -> {

                    tag = stringAdapter.fromJson(reader)

                    mask = mask and 0xfffff7ff.toInt()

                }

                12 -> {

                    topic = topicListAdapter.fromJson(reader)

                    mask = mask and 0xffffefff.toInt()

                }

                13 -> {

                    // The same rule applies to head_url: a key present with null fails, while an
                    // absent key falls back to the default.
                    headUrl = headUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                        "headUrl",

                        "head_url",

                        reader

                    )

                    mask = mask and 0xffffdfff.toInt()

                }

            }

        }

        reader.endObject()

        // Every defaulted property was read, so the primary constructor can be used directly
        return if (mask == 0xffffc000.toInt()) {

            // Reached only when the mask equals 0xffffc000, with all fourteen low bits cleared;
            // the four casts hold because each of those values was read and null-checked.
            UserCenterInfoModel(

                collectNum = collectNum,

                degree = degree,

                myCollectNum = myCollectNum,

                myFocusQuestionNum = myFocusQuestionNum as Int,

                myFocusTopicNum = myFocusTopicNum as Int,

                myPraiseNum = myPraiseNum as Int,

                myQaNum = myQaNum,

                nickName = nickName,

                praiseNum = praiseNum,

                school = school,

                status = status,

                tag = tag,

                topic = topic,

                headUrl = headUrl as String

            )

        } else {

            // The signature lists the fourteen property types, using boxed Integer for nullable
            // Ints and Integer.TYPE for non-null ones, then the Int mask and
            // DefaultConstructorMarker. It must match the model's constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<UserCenterInfoModel> = this.constructorCache ?: UserCenterInfoModel::class.java.getDeclaredConstructor(

				String::class.java,

				String::class.java,

				Integer::class.java,

				Integer.TYPE,

				Integer.TYPE,

				Integer.TYPE,

				Integer::class.java,

				String::class.java,

				String::class.java,

				String::class.java,

				Integer::class.java,

				String::class.java,

				List::class.java,

				String::class.java,

				Integer.TYPE,

				Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }

            // For example, if every key except head_url is present, the mask is 0xffffe000 with
            // only bit 13 set, so headUrl takes its default and the other thirteen values are used
            // as read. The trailing null fills the marker parameter.
            localConstructor.newInstance(

                collectNum,

                degree,

                myCollectNum,

                myFocusQuestionNum,

                myFocusTopicNum,

                myPraiseNum,

                myQaNum,

                nickName,

                praiseNum,

                school,

                status,

                tag,

                topic,

                headUrl,

                mask,

                null

            )

        }

    }

    override fun toJson(writer: JsonWriter, value: UserCenterInfoModel?) {

        // Null values are refused; a nullSafe wrapper is needed to write null.
        if (value == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("collect_num")

        stringAdapter.toJson(writer, value.collectNum)

        writer.name("degree")

        stringAdapter.toJson(writer, value.degree)

        writer.name("my_collect_num")

        nullableIntegerAdapter.toJson(writer, value.myCollectNum)

        writer.name("my_focus_question_num")

        intAdapter.toJson(writer, value.myFocusQuestionNum)

        writer.name("my_focus_topic_num")

        intAdapter.toJson(writer, value.myFocusTopicNum)

        writer.name("my_praise_num")

        intAdapter.toJson(writer, value.myPraiseNum)

        writer.name("my_qa_num")

        nullableIntegerAdapter.toJson(writer, value.myQaNum)

        writer.name("nick_name")

        stringAdapter.toJson(writer, value.nickName)

        writer.name("praise_num")

        stringAdapter.toJson(writer, value.praiseNum)

        writer.name("school")

        stringAdapter.toJson(writer, value.school)

        writer.name("status")

        nullableIntegerAdapter.toJson(writer, value.status)

        writer.name("tag")

        stringAdapter.toJson(writer, value.tag)

        writer.name("topic")

        // The list is written through the List<TopicModel> delegate, which encodes each element
        // with the adapter Moshi resolves for TopicModel.
        topicListAdapter.toJson(writer, value.topic)

        writer.name("head_url")

        headUrlAdapter.toJson(writer, value.headUrl)

        writer.endObject()

    }

    override fun toString(): String = "GeneratedJsonAdapter(UserCenterInfoModel)"

}

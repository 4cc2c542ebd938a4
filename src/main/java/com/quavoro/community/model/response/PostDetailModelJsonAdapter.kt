/*
 * Converts between JSON objects and PostDetailModel using Moshi. fromJson accepts keys in any
 * order and decodes each one with the shared adapter for its value type. A bit mask records which
 * of the twenty properties appeared. If every property appeared, it calls the constructor
 * directly; otherwise it reflectively calls the defaults constructor with that mask, so missing
 * properties take their declared defaults. toJson writes every property back in the same key
 * order, and the only mutable state is the cached reflective constructor.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Each value-type adapter is fetched from the given Moshi once, when the adapter is built, and
 * every later read or write reuses it.
 */
class PostDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostDetailModel>() {

    /**
     * selectName returns a key's position in this list, so the order here fixes both the when
     * branch and the mask bit that key clears (position n clears bit 1 shl n); adding a key means
     * changing all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anonymous",
        "city", "commentsNum", "cont", "head", "isCollect", "isLike", "isReport", "likeHeads",
        "likesNum", "name", "owner", "pict", "puuid", "school", "sex", "tag", "tags", "time",
        "userUuid")

    /**
     * One adapter serves every Boolean property; the name passed is the first property that uses
     * it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "anonymous")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "city")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "commentsNum")

    /**
     * Types.newParameterizedType builds List<String> so each element is decoded as a string;
     * likeHeads, pict and tag all share this adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "likeHeads")

    /**
     * Only time uses this adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    @Volatile
    private var constructorRef: Constructor<PostDetailModel>? = null

    /**
     * The capacity of 37 equals the length of the text appended below, so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PostDetailModel").append(')')
    }

    override fun fromJson(reader: JsonReader): PostDetailModel {
        // Primitive properties start at false, 0 or 0L and the rest at null; these values only
        // reach the constructor for keys that never appeared, and there the mask tells it to
        // ignore them.
        var anonymous: Boolean? = false
        var city: String? = null
        var commentsNum: Int? = 0
        var cont: String? = null
        var head: String? = null
        var isCollect: Boolean? = false
        var isLike: Boolean? = false
        var isReport: Boolean? = false
        var likeHeads: List<String>? = null
        var likesNum: Int? = 0
        var name: String? = null
        var owner: Boolean? = false
        var pict: List<String>? = null
        var puuid: String? = null
        var school: String? = null
        var sex: String? = null
        var tag: List<String>? = null
        var tags: String? = null
        var time: Long? = 0L
        var userUuid: String? = null
        // All 32 bits start set and each key read clears its own bit, so any bit still set at the
        // end marks a property that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value and clears the same bit again, so the
            // last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names (-1) are skipped together with their whole value, nested
                    // objects included, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws with the property name and reader path instead
                    // of counting as absent; only a missing key falls back to the default.
                    anonymous = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anonymous",
                        "anonymous", reader)
                    // 1.inv() has every bit set except bit 0, so the and clears only this
                    // property's bit and leaves the rest unchanged.
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    commentsNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsNum",
                        "commentsNum", reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    cont = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cont",
                        "cont", reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    head = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head",
                        "head", reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    isCollect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollect",
                        "isCollect", reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    isLike = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLike",
                        "isLike", reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    isReport = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isReport",
                        "isReport", reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    likeHeads = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likeHeads",
                        "likeHeads", reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    likesNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesNum",
                        "likesNum", reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    owner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("owner",
                        "owner", reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    pict = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pict",
                        "pict", reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    puuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("puuid",
                        "puuid", reader)
                    mask0 = mask0 and (8192.inv())
                }
                14 -> {
                    school = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("school",
                        "school", reader)
                    mask0 = mask0 and (16384.inv())
                }
                15 -> {
                    sex = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex",
                        "sex", reader)
                    mask0 = mask0 and (32768.inv())
                }
                16 -> {
                    tag = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag",
                        "tag", reader)
                    mask0 = mask0 and (65536.inv())
                }
                17 -> {
                    tags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tags",
                        "tags", reader)
                    mask0 = mask0 and (131072.inv())
                }
                18 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                        "time", reader)
                    mask0 = mask0 and (262144.inv())
                }
                19 -> {
                    userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
                        "userUuid", reader)
                    mask0 = mask0 and (524288.inv())
                }
            }
        }
        // This consumes the closing brace, leaving the reader just past this object before
        // anything is constructed.
        reader.endObject()
        // 0xfff00000 is the mask with bits 0 to 19 cleared and the upper twelve still set; for
        // example, if only time is missing, bit 18 (262144) stays set, the mask is 0xfff40000, and
        // the reflective branch runs.
        if (mask0 == 0xfff00000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PostDetailModel(
                anonymous = anonymous!!,
                city = city!!,
                commentsNum = commentsNum!!,
                cont = cont!!,
                head = head!!,
                isCollect = isCollect!!,
                isLike = isLike!!,
                isReport = isReport!!,
                likeHeads = likeHeads!!,
                likesNum = likesNum!!,
                name = name!!,
                owner = owner!!,
                pict = pict!!,
                puuid = puuid!!,
                school = school!!,
                sex = sex!!,
                tag = tag!!,
                tags = tags!!,
                time = time!!,
                userUuid = userUuid!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                PostDetailModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, String::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java, String::class.java,
                    Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then comes the mask, whose set
            // bits make each matching property use its declared default instead of the
            // placeholder, and finally null for the marker parameter.
            return localConstructor.newInstance(
                anonymous,
                city,
                commentsNum,
                cont,
                head,
                isCollect,
                isLike,
                isReport,
                likeHeads,
                likesNum,
                name,
                owner,
                pict,
                puuid,
                school,
                sex,
                tag,
                tags,
                time,
                userUuid,
                mask0,
                null
            )
        }
    }

    /**
     * The parameter is nullable to match JsonAdapter, but a null model throws here, so callers
     * that need JSON null must wrap this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: PostDetailModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All twenty keys are written in the same order as options, so output without null values
        // reads back with every bit cleared and goes through the direct constructor.
        writer.beginObject()
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value_.anonymous)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("commentsNum")
        intAdapter.toJson(writer, value_.commentsNum)
        writer.name("cont")
        stringAdapter.toJson(writer, value_.cont)
        writer.name("head")
        stringAdapter.toJson(writer, value_.head)
        writer.name("isCollect")
        booleanAdapter.toJson(writer, value_.isCollect)
        writer.name("isLike")
        booleanAdapter.toJson(writer, value_.isLike)
        writer.name("isReport")
        booleanAdapter.toJson(writer, value_.isReport)
        writer.name("likeHeads")
        listOfStringAdapter.toJson(writer, value_.likeHeads)
        writer.name("likesNum")
        intAdapter.toJson(writer, value_.likesNum)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("owner")
        booleanAdapter.toJson(writer, value_.owner)
        writer.name("pict")
        listOfStringAdapter.toJson(writer, value_.pict)
        writer.name("puuid")
        stringAdapter.toJson(writer, value_.puuid)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.name("sex")
        stringAdapter.toJson(writer, value_.sex)
        writer.name("tag")
        listOfStringAdapter.toJson(writer, value_.tag)
        writer.name("tags")
        stringAdapter.toJson(writer, value_.tags)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("userUuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.endObject()
    }
}

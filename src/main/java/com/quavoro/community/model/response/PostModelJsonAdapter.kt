/*
 * Converts PostModel to and from JSON objects with Moshi. fromJson reads each known key through a
 * per-type adapter, rejects explicit JSON nulls, skips unknown keys, and records in a bit mask
 * which keys it saw. When all seventeen keys appear, it calls the normal constructor. Otherwise it
 * calls PostModel's default-filling constructor, which is found once by reflection and cached, so
 * omitted keys take their declared defaults. toJson writes all seventeen keys in a fixed order and
 * never writes the three display-only properties.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNCHECKED_CAST")
class PostModelJsonAdapter(moshi: Moshi) : JsonAdapter<PostModel>() {
    /**
     * Position in this list is the index selectName returns, so it must match the when branches 0
     * to 16 and the mask bit each branch clears; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anonymous", "commentsNum", "cont", "head", "isCollect", "isLike", "isReport", "likesNum", "name", "owner", "pict", "puuid", "school", "stype", "tag", "time", "userUuid")

    /**
     * One adapter per value type serves every field of that type; for example, stringAdapter reads
     * cont, head, name, puuid, school, stype and userUuid.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "anonymous")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "commentsNum")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "cont")

    /**
     * Reads a JSON array of strings into List<String>; pict and tag share it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pict")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "time")

    @Volatile
    private var cachedConstructor: Constructor<PostModel>? = null

    override fun fromJson(reader: JsonReader): PostModel {
        // Boolean, Int and Long locals start at their declared defaults rather than null, because
        // the reflective path passes them into primitive constructor parameters, where null could
        // not be unboxed; String and List locals may stay null because their set mask bits make
        // the constructor ignore them.
        var anonymous: Boolean? = false
        var commentsNum: Int? = 0
        var cont: String? = null
        var head: String? = null
        var isCollect: Boolean? = false
        var isLike: Boolean? = false
        var isReport: Boolean? = false
        var likesNum: Int? = 0
        var name: String? = null
        var owner: Boolean? = false
        var pict: List<String>? = null
        var puuid: String? = null
        var school: String? = null
        var stype: String? = null
        var tag: List<String>? = null
        var time: Long? = 0L
        var userUuid: String? = null
        // beginObject requires the next token to be a JSON object; any other token throws before a
        // field is read.
        reader.beginObject()
        // All 32 bits start set, and each key read clears its own bit from 0 to 16, so a bit still
        // set means that key was absent. Bits 17 to 19 are never cleared, which tells the
        // constructor to default formatTime, formatContent and formatTitle.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    anonymous = booleanAdapter.fromJson(reader)
                    // An explicit JSON null throws a JsonDataException naming the field and path
                    // instead of falling back to the default; only a missing key gets the default.
                    if (anonymous == null) {
                        throw Util.unexpectedNull("anonymous", "anonymous", reader)
                    }
                    // 0xfffffffe clears bit 0, the bit for anonymous; if the key repeats, the bit
                    // is simply cleared again and the later value wins.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    commentsNum = intAdapter.fromJson(reader)
                    if (commentsNum == null) {
                        throw Util.unexpectedNull("commentsNum", "commentsNum", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    cont = stringAdapter.fromJson(reader)
                    if (cont == null) {
                        throw Util.unexpectedNull("cont", "cont", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    head = stringAdapter.fromJson(reader)
                    if (head == null) {
                        throw Util.unexpectedNull("head", "head", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isCollect = booleanAdapter.fromJson(reader)
                    if (isCollect == null) {
                        throw Util.unexpectedNull("isCollect", "isCollect", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isLike = booleanAdapter.fromJson(reader)
                    if (isLike == null) {
                        throw Util.unexpectedNull("isLike", "isLike", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isReport = booleanAdapter.fromJson(reader)
                    if (isReport == null) {
                        throw Util.unexpectedNull("isReport", "isReport", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    likesNum = intAdapter.fromJson(reader)
                    if (likesNum == null) {
                        throw Util.unexpectedNull("likesNum", "likesNum", reader)
                    }
                    // 0xffffff7f is every bit except bit 7, matching likesNum's index 7 in
                    // options; each branch follows the same pattern with its own index.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    owner = booleanAdapter.fromJson(reader)
                    if (owner == null) {
                        throw Util.unexpectedNull("owner", "owner", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    // pict must be a JSON array; an empty array gives an empty list rather than
                    // the default object.
                    pict = listOfStringAdapter.fromJson(reader)
                    if (pict == null) {
                        throw Util.unexpectedNull("pict", "pict", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    puuid = stringAdapter.fromJson(reader)
                    if (puuid == null) {
                        throw Util.unexpectedNull("puuid", "puuid", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    school = stringAdapter.fromJson(reader)
                    if (school == null) {
                        throw Util.unexpectedNull("school", "school", reader)
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    stype = stringAdapter.fromJson(reader)
                    if (stype == null) {
                        throw Util.unexpectedNull("stype", "stype", reader)
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    tag = listOfStringAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    time = longAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    userUuid = stringAdapter.fromJson(reader)
                    if (userUuid == null) {
                        throw Util.unexpectedNull("userUuid", "userUuid", reader)
                    }
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        // endObject consumes the closing brace, leaving the reader just past this post, which an
        // enclosing list adapter relies on.
        reader.endObject()
        // 0xfffe0000 is the value with bits 0 to 16 all cleared, reached only when every key
        // appeared, so every local is non-null and the casts below cannot fail. Example: if only
        // time is absent, bit 15 stays set, mask0 is 0xfffe8000, and the reflective branch runs
        // with time defaulting to 0L.
        if (mask0 == 0xfffe0000.toInt()) {
            cont = cont as kotlin.String
            // The three display-only properties are not passed, so they take their own defaults.
            return PostModel(
                anonymous = anonymous!!,
                commentsNum = commentsNum!!,
                cont = cont,
                head = head as kotlin.String,
                isCollect = isCollect!!,
                isLike = isLike!!,
                isReport = isReport!!,
                likesNum = likesNum!!,
                name = name as kotlin.String,
                owner = owner!!,
                pict = pict as kotlin.collections.List<String>,
                puuid = puuid as kotlin.String,
                school = school as kotlin.String,
                stype = stype as kotlin.String,
                tag = tag as kotlin.collections.List<String>,
                time = time!!,
                userUuid = userUuid as kotlin.String
            )
        } else {
            val localConstructor: Constructor<PostModel>? = this.cachedConstructor
            // The parameter types list the 17 JSON properties, then the three display-only ones,
            // then the Int mask, then the marker class, all in declaration order; a change to
            // PostModel's constructor needs this list and the argument list below changed
            // together.
            val constructor = localConstructor ?: PostModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, List::class.java, String::class.java, String::class.java, String::class.java, List::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, CharSequence::class.java, CharSequence::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // The three nulls fill the display-only slots, whose mask bits are set, so the
            // constructor substitutes their defaults; the trailing null fills the marker slot.
            return constructor.newInstance(
                anonymous,
                commentsNum,
                cont,
                head,
                isCollect,
                isLike,
                isReport,
                likesNum,
                name,
                owner,
                pict,
                puuid,
                school,
                stype,
                tag,
                time,
                userUuid,
                null,
                null,
                null,
                mask0,
                null,
            )
        }
    }

    /**
     * Null input throws instead of writing JSON null; an adapter wrapped with nullSafe() handles
     * null before reaching this method.
     */
    override fun toJson(writer: JsonWriter, value: PostModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when it holds its default, so the output always has all
        // seventeen keys. formatTime, formatContent and formatTitle are never written, so reading
        // this output back resets them to their defaults.
        writer.beginObject()
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value.anonymous)
        writer.name("commentsNum")
        intAdapter.toJson(writer, value.commentsNum)
        writer.name("cont")
        stringAdapter.toJson(writer, value.cont)
        writer.name("head")
        stringAdapter.toJson(writer, value.head)
        writer.name("isCollect")
        booleanAdapter.toJson(writer, value.isCollect)
        writer.name("isLike")
        booleanAdapter.toJson(writer, value.isLike)
        writer.name("isReport")
        booleanAdapter.toJson(writer, value.isReport)
        writer.name("likesNum")
        intAdapter.toJson(writer, value.likesNum)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("owner")
        booleanAdapter.toJson(writer, value.owner)
        writer.name("pict")
        listOfStringAdapter.toJson(writer, value.pict)
        writer.name("puuid")
        stringAdapter.toJson(writer, value.puuid)
        writer.name("school")
        stringAdapter.toJson(writer, value.school)
        writer.name("stype")
        stringAdapter.toJson(writer, value.stype)
        writer.name("tag")
        listOfStringAdapter.toJson(writer, value.tag)
        writer.name("time")
        longAdapter.toJson(writer, value.time)
        writer.name("userUuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable name in logs and error messages.
     */
    override fun toString(): String {
        return buildString(31) { append("GeneratedJsonAdapter(PostModel)") }
    }
}

/*
 * Converts CommentModel to and from JSON by hand with Moshi. fromJson walks the object's keys and
 * maps each one to an index from 0 to 14 through options. It hands each value to a per-type
 * delegate adapter, which is built once when the adapter is constructed, and it rejects explicit
 * JSON nulls. Each key read clears one bit of a mask. When all 15 keys were seen, the primary
 * constructor is called directly; otherwise Kotlin's defaults constructor is found by reflection,
 * cached, and given the mask so that absent properties take their declared defaults. toJson always
 * writes all 15 keys in a fixed order.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Moshi is used only during construction, to obtain the delegate adapters. The only mutable state
 * is the cached constructor.
 */
class CommentModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CommentModel>() {

    /**
     * The position of a name here is both its index from selectName and its bit in mask: index i
     * clears bit 1 shl i. Reordering this list without changing the when branches and the bit
     * constants would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "anonymous", "cont", "cuuid", "follower",
        "head", "isLike", "isReport", "likesNum",
        "name", "owner", "repliesNum", "school",
        "tag", "time", "userUuid"
    )

    /**
     * One Boolean adapter serves all four boolean properties: anonymous, isLike, isReport and
     * owner.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "anonymous"
    )

    /**
     * One String adapter serves all six string properties: cont, cuuid, head, name, school and
     * userUuid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "cont"
    )

    /**
     * The element type is given as a parameterized List<Follower>, so Moshi resolves an adapter
     * for CommentModel.Follower to read each element.
     */
    private val followerListAdapter: JsonAdapter<List<CommentModel.Follower>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CommentModel.Follower::class.java),
        emptySet(), "follower"
    )

    /**
     * One Int adapter serves both likesNum and repliesNum.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "likesNum"
    )

    private val tagListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "tag"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "time"
    )

    @Volatile
    private var constructor: Constructor<CommentModel>? = null

    /**
     * Returns a new CommentModel. A JSON null inside a present key throws, while a missing key
     * falls back to the property's default.
     */
    override fun fromJson(reader: JsonReader): CommentModel {
        // The primitive placeholders are non-null because the defaults constructor takes
        // primitives even for absent keys; when a key is absent its mask bit stays set and the
        // placeholder is ignored.
        var anonymous: Boolean? = false
        var cont: String? = null
        var cuuid: String? = null
        var follower: List<CommentModel.Follower>? = null
        var head: String? = null
        var isLike: Boolean? = false
        var isReport: Boolean? = false
        var likesNum: Int? = 0
        var name: String? = null
        var owner: Boolean? = false
        var repliesNum: Int? = 0
        var school: String? = null
        var tag: List<String>? = null
        var time: Long? = 0
        var userUuid: String? = null
        // All bits start set; a bit that is still set after the loop means "use the default" for
        // that property.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 for a name that is not in
            // the list.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their value, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The delegate returns null for a JSON null; unexpectedNull builds the
                    // exception that rejects it instead of applying the default.
                    anonymous = booleanAdapter.fromJson(reader)
                    if (anonymous == null) {
                        throw unexpectedNull("anonymous", "anonymous", reader)
                    }
                    // 1.inv() is every bit except bit 0, so this clears only the anonymous bit.
                    // Each later branch clears the next power of two.
                    mask = mask and 1.inv()
                }
                1 -> {
                    cont = stringAdapter.fromJson(reader)
                    if (cont == null) {
                        throw unexpectedNull("cont", "cont", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    cuuid = stringAdapter.fromJson(reader)
                    if (cuuid == null) {
                        throw unexpectedNull("cuuid", "cuuid", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    follower = followerListAdapter.fromJson(reader)
                    if (follower == null) {
                        throw unexpectedNull("follower", "follower", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    head = stringAdapter.fromJson(reader)
                    if (head == null) {
                        throw unexpectedNull("head", "head", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    isLike = booleanAdapter.fromJson(reader)
                    if (isLike == null) {
                        throw unexpectedNull("isLike", "isLike", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    isReport = booleanAdapter.fromJson(reader)
                    if (isReport == null) {
                        throw unexpectedNull("isReport", "isReport", reader)
                    }
                    mask = mask and 64.inv()
                }
                7 -> {
                    likesNum = intAdapter.fromJson(reader)
                    if (likesNum == null) {
                        throw unexpectedNull("likesNum", "likesNum", reader)
                    }
                    mask = mask and 128.inv()
                }
                8 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    owner = booleanAdapter.fromJson(reader)
                    if (owner == null) {
                        throw unexpectedNull("owner", "owner", reader)
                    }
                    mask = mask and 512.inv()
                }
                10 -> {
                    repliesNum = intAdapter.fromJson(reader)
                    if (repliesNum == null) {
                        throw unexpectedNull("repliesNum", "repliesNum", reader)
                    }
                    mask = mask and 1024.inv()
                }
                11 -> {
                    school = stringAdapter.fromJson(reader)
                    if (school == null) {
                        throw unexpectedNull("school", "school", reader)
                    }
                    mask = mask and 2048.inv()
                }
                12 -> {
                    tag = tagListAdapter.fromJson(reader)
                    if (tag == null) {
                        throw unexpectedNull("tag", "tag", reader)
                    }
                    mask = mask and 4096.inv()
                }
                13 -> {
                    time = longAdapter.fromJson(reader)
                    if (time == null) {
                        throw unexpectedNull("time", "time", reader)
                    }
                    mask = mask and 8192.inv()
                }
                14 -> {
                    userUuid = stringAdapter.fromJson(reader)
                    if (userUuid == null) {
                        throw unexpectedNull("userUuid", "userUuid", reader)
                    }
                    // userUuid uses bit 14 (16384), the highest of the 15 property bits.
                    mask = mask and 16384.inv()
                }
            }
        }
        reader.endObject()

        // -1 with its low 15 bits cleared is -32768, which means every key was present. For
        // example, if only "time" is missing, bit 13 stays set: mask is -32768 + 8192 = -24576,
        // and parsing takes the reflective branch.
        return if (mask == -32768) {
            // Every local was assigned a non-null value on this path, so the !! operators and
            // casts hold.
            CommentModel(
                anonymous = anonymous!!,
                cont = cont as String,
                cuuid = cuuid as String,
                follower = follower as List<CommentModel.Follower>,
                head = head as String,
                isLike = isLike!!,
                isReport = isReport!!,
                likesNum = likesNum!!,
                name = name as String,
                owner = owner!!,
                repliesNum = repliesNum!!,
                school = school as String,
                tag = tag as List<String>,
                time = time!!,
                userUuid = userUuid as String
            )
        } else {
            // The parameter types must follow the primary constructor's order (15 properties),
            // then an Int for the mask and the marker type; any change to CommentModel's
            // constructor must be mirrored here.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructor ?: CommentModel::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                constructor = it
            }
            // For each set bit in mask, the constructor ignores the passed value and uses the
            // declared default. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                anonymous, cont, cuuid, follower, head,
                isLike, isReport, likesNum, name, owner,
                repliesNum, school, tag, time, userUuid,
                mask, null
            )
        }
    }

    /**
     * Throws on a null model instead of writing JSON null. Every property is written, default
     * values included, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: CommentModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value_.anonymous)
        writer.name("cont")
        stringAdapter.toJson(writer, value_.cont)
        writer.name("cuuid")
        stringAdapter.toJson(writer, value_.cuuid)
        writer.name("follower")
        followerListAdapter.toJson(writer, value_.follower)
        writer.name("head")
        stringAdapter.toJson(writer, value_.head)
        writer.name("isLike")
        booleanAdapter.toJson(writer, value_.isLike)
        writer.name("isReport")
        booleanAdapter.toJson(writer, value_.isReport)
        writer.name("likesNum")
        intAdapter.toJson(writer, value_.likesNum)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("owner")
        booleanAdapter.toJson(writer, value_.owner)
        writer.name("repliesNum")
        intAdapter.toJson(writer, value_.repliesNum)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.name("tag")
        tagListAdapter.toJson(writer, value_.tag)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("userUuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.endObject()
    }

    /**
     * A fixed label that identifies this adapter when it is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CommentModel)"
}

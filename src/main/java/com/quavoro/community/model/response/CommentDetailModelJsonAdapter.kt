/*
 * Converts CommentDetailModel to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object key by key: it matches each name against a fixed option list, hands the value
 * to a per-type adapter, and clears one bit in a mask for each field it sees. When the object
 * closes, the mask chooses between two constructors. If all fifteen keys appeared it uses the
 * plain one; otherwise it uses the Kotlin defaults constructor, which is looked up by reflection
 * once and then cached. toJson writes every property back under the same key names.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentDetailModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentDetailModel>() {

    /**
     * Each name's position in this list is the index selectName returns, so case 0 is anonymous
     * and case 14 is userUuid. Reordering this list without also reordering the when branches and
     * mask bits would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anonymous", "cont", "cuuid",
            "head", "isLike", "isReport", "likesNum", "name", "owner", "pict",
            "repliesNum", "school", "tag", "time", "userUuid")

    /**
     * One adapter per value type is shared by every field of that type. The string argument is
     * only a field name that Moshi uses in its messages.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "anonymous")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "cont")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "likesNum")

    /**
     * Both pict and tag are read and written through this single List<String> adapter.
     */
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "pict")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
            "time")

    /**
     * Holds the reflective defaults constructor after the first partial object is parsed.
     * Concurrent first calls may each look it up, and whichever write lands last is kept; both
     * results are the same constructor.
     */
    @Volatile
    private var constructorCache: Constructor<CommentDetailModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"CommentDetailModel"})"

    override fun fromJson(reader: JsonReader): CommentDetailModel {
        // Locals start at placeholder values. Where a key is absent, the placeholder is passed
        // through, but the defaults constructor replaces it with the data class default, so a
        // missing name becomes the empty string rather than null.
        var anonymous: Boolean? = false
        var cont: String? = null
        var cuuid: String? = null
        var head: String? = null
        var isLike: Boolean? = false
        var isReport: Boolean? = false
        var likesNum: Int? = 0
        var name: String? = null
        var owner: Boolean? = false
        var pict: List<String>? = null
        var repliesNum: Int? = 0
        var school: String? = null
        var tag: List<String>? = null
        var time: Long? = 0L
        var userUuid: String? = null
        reader.beginObject()
        // Each bit cleared here marks a field read from the JSON; set bits fall back to defaults
        var mask: Int = -1
        while (reader.hasNext()) {
            // An explicit JSON null for any known key throws from Util.unexpectedNull instead of
            // falling back to a default. A repeated key overwrites the earlier value, and since
            // its bit is already clear, the mask is unaffected.
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the option list return -1 and are dropped together with their
                    // values, so extra fields do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    anonymous = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "anonymous", "anonymous", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    cont = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cont",
                            "cont", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    cuuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cuuid",
                            "cuuid", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    head = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("head",
                            "head", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    isLike = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isLike", "isLike", reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    isReport = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isReport", "isReport", reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    likesNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("likesNum",
                            "likesNum", reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "name", reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    owner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "owner", "owner", reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    pict = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pict",
                            "pict", reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    repliesNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "repliesNum", "repliesNum", reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    school = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "school", "school", reader)
                    mask = mask and 0x800.inv()
                }
                12 -> {
                    tag = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag",
                            "tag", reader)
                    mask = mask and 0x1000.inv()
                }
                13 -> {
                    time = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time",
                            "time", reader)
                    mask = mask and 0x2000.inv()
                }
                14 -> {
                    userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "userUuid", "userUuid", reader)
                    mask = mask and 0x4000.inv()
                }
            }
        }
        reader.endObject()
        // 0xffff8000 has its low fifteen bits clear, one per property, so equality means every key
        // was read. For example, JSON containing only cont and time leaves mask at -1 with 0x2 and
        // 0x2000 cleared, which is 0xFFFFDFFD and takes the else branch.
        return if (mask == 0xffff8000.toInt()) {
            // Every local is non-null here because each was assigned from a non-null read, so none
            // of the !! assertions can fail.
            CommentDetailModel(anonymous!!, cont!!, cuuid!!, head!!,
                    isLike!!, isReport!!, likesNum!!, name!!, owner!!, pict!!, repliesNum!!, school!!, tag!!,
                    time!!, userUuid!!)
        } else {
            // Some fields are missing: use the synthetic defaults constructor
            val localConstructor = this.constructorCache ?: CommentDetailModel::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                String::class.java, String::class.java
                , String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,String::class.java,
                Boolean::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, String::class.java, List::class.java, Long::class.javaPrimitiveType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The constructor is cached only after a successful lookup. getDeclaredConstructor
                // throws unless the types listed above mirror the fifteen property types in
                // declared order, followed by Int and the marker class.
                this.constructorCache = it
            }
            // Arguments follow the declared property order. After them, the mask tells the
            // constructor which positions to replace with defaults, and the trailing null fills
            // the marker parameter.
            localConstructor.newInstance(
                    anonymous,
                    cont,
                    cuuid,head,isLike,
                    isReport,
                    likesNum,name,owner,pict,repliesNum,school,tag,time,userUuid, mask,
                    null)
        }
    }

    /**
     * Writes all fifteen keys on every call, including properties still at their defaults, so a
     * round trip always produces the full key set. A null value is rejected with
     * NullPointerException; callers that need null output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CommentDetailModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Key order in the output follows these calls, which match the order of the option list
        // used for reading.
        writer.beginObject()
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value_.anonymous)
        writer.name("cont")
        stringAdapter.toJson(writer, value_.cont)
        writer.name("cuuid")
        stringAdapter.toJson(writer, value_.cuuid)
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
        writer.name("pict")
        listAdapter.toJson(writer, value_.pict)
        writer.name("repliesNum")
        intAdapter.toJson(writer, value_.repliesNum)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.name("tag")
        listAdapter.toJson(writer, value_.tag)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("userUuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.endObject()
    }
}

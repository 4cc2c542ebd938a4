/*
 * Converts the JSON object for HomeResponse.Module.Data to and from that class with Moshi.
 * fromJson reads the object once. It matches each name against the options table, decodes the
 * value with a shared per-type adapter and clears that property's bit in a presence mask. The mask
 * then picks either the plain constructor or a cached reflective constructor that fills absent
 * properties from their defaults. toJson writes all seventeen properties back under the same JSON
 * names in a fixed order, so the options order, the when branches, the mask bits and the
 * constructor arguments must stay aligned.
 */
package com.quavoro.course.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeResponse_Module_DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeResponse.Module.Data>() {
    /**
     * Each name's position here is what selectName returns, so index 0 (anonymous) through 16
     * (userUuid) must match the when branch numbers and bit 1 shl index in fromJson; inserting a
     * name means renumbering all of these.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("anonymous", "commentsNum",
            "cont", "head", "isCollect", "isLike", "isReport", "likesNum", "name", "owner", "pict",
            "puuid", "school", "stype", "tag", "time", "userUuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "anonymous")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "commentsNum")

    /**
     * This single String adapter decodes and writes every string property (cont, head, name,
     * puuid, school, stype, userUuid), not only cont.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cont")

    /**
     * Elements of pict have no fixed type, so Moshi's general object adapter decodes each into
     * maps, lists, strings, Double numbers or booleans.
     */
    private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(
            List::class.java, Any::class.java), emptySet(), "pict")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "tag")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "time")

    /**
     * Holds the synthetic defaults constructor, looked up on first need in fromJson and reused
     * after that; Volatile makes the stored reference visible across threads, though concurrent
     * first calls may each do the lookup before one write wins.
     */
    @Volatile
    private var constructorRef: Constructor<HomeResponse.Module.Data>? = null

    /**
     * Capacity 46 is the exact text length: 21 characters of prefix, 24 for the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("HomeResponse.Module.Data").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeResponse.Module.Data {
        // Primitive-typed locals start at false, 0 or 0L rather than null because the reflective
        // branch passes them to primitive constructor parameters even when the name was absent,
        // and a null could not be unboxed there; the still-set mask bit makes the constructor
        // ignore these placeholders.
        var anonymous: Boolean? = false
        var commentsNum: Int? = 0
        var cont: String? = null
        var head: String? = null
        var collected: Boolean? = false
        var liked: Boolean? = false
        var reported: Boolean? = false
        var likesNum: Int? = 0
        var name: String? = null
        var owner: Boolean? = false
        var pict: List<Any>? = null
        var puuid: String? = null
        var school: String? = null
        var stype: String? = null
        var tag: List<String>? = null
        var time: Long? = 0L
        var userUuid: String? = null
        // All 32 bits start set, and decoding options index n clears bit n, so a bit left set
        // means that name never appeared; a duplicated name is decoded again and the later value
        // replaces the earlier one.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a known name and returns its options index, but for an unknown
            // name it returns -1 and leaves the name unread, which is why that branch calls
            // nextName before skipValue discards the value, nested content included.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.nextName()
                    reader.skipValue()
                }
                0 -> {
                    // Every branch rejects an explicit JSON null: unexpectedNull builds a
                    // JsonDataException with the property name, JSON key and reader path, so no
                    // property can end up null.
                    anonymous = booleanAdapter.fromJson(reader)
                    if (anonymous == null) {
                        throw Util.unexpectedNull("anonymous", "anonymous", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    commentsNum = intAdapter.fromJson(reader)
                    if (commentsNum == null) {
                        throw Util.unexpectedNull("commentsNum", "commentsNum", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    cont = stringAdapter.fromJson(reader)
                    if (cont == null) {
                        throw Util.unexpectedNull("cont", "cont", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    head = stringAdapter.fromJson(reader)
                    if (head == null) {
                        throw Util.unexpectedNull("head", "head", reader)
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    collected = booleanAdapter.fromJson(reader)
                    if (collected == null) {
                        // The error names isCollect for both the property and the key, while the
                        // value is held in the local collected until it is passed as isCollect.
                        throw Util.unexpectedNull("isCollect", "isCollect", reader)
                    }
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    liked = booleanAdapter.fromJson(reader)
                    if (liked == null) {
                        throw Util.unexpectedNull("isLike", "isLike", reader)
                    }
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    reported = booleanAdapter.fromJson(reader)
                    if (reported == null) {
                        throw Util.unexpectedNull("isReport", "isReport", reader)
                    }
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    likesNum = intAdapter.fromJson(reader)
                    if (likesNum == null) {
                        throw Util.unexpectedNull("likesNum", "likesNum", reader)
                    }
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    owner = booleanAdapter.fromJson(reader)
                    if (owner == null) {
                        throw Util.unexpectedNull("owner", "owner", reader)
                    }
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    pict = listOfAnyAdapter.fromJson(reader)
                    if (pict == null) {
                        throw Util.unexpectedNull("pict", "pict", reader)
                    }
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    puuid = stringAdapter.fromJson(reader)
                    if (puuid == null) {
                        throw Util.unexpectedNull("puuid", "puuid", reader)
                    }
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    school = stringAdapter.fromJson(reader)
                    if (school == null) {
                        throw Util.unexpectedNull("school", "school", reader)
                    }
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    stype = stringAdapter.fromJson(reader)
                    if (stype == null) {
                        throw Util.unexpectedNull("stype", "stype", reader)
                    }
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    tag = listOfStringAdapter.fromJson(reader)
                    if (tag == null) {
                        throw Util.unexpectedNull("tag", "tag", reader)
                    }
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    time = longAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    userUuid = stringAdapter.fromJson(reader)
                    if (userUuid == null) {
                        throw Util.unexpectedNull("userUuid", "userUuid", reader)
                    }
                    mask0 = mask0 and 0x00010000.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 through 16 leaves 0xfffe0000; if only time is missing, bit 15 (0x8000)
        // stays set, mask0 becomes 0xfffe8000, and the reflective branch runs.
        if (mask0 == 0xfffe0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HomeResponse.Module.Data(
                anonymous = anonymous!!,
                commentsNum = commentsNum!!,
                cont = cont as String,
                head = head as String,
                isCollect = collected!!,
                isLike = liked!!,
                isReport = reported!!,
                likesNum = likesNum!!,
                name = name as String,
                owner = owner!!,
                pict = pict as List<Any>,
                puuid = puuid as String,
                school = school as String,
                stype = stype as String,
                tag = tag as List<String>,
                time = time!!,
                userUuid = userUuid as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var localConstructor: Constructor<HomeResponse.Module.Data>? = this.constructorRef
            if (localConstructor == null) {
                // The 17 property types come in declaration order, followed by an Int for the mask
                // and the DefaultConstructorMarker class; the Kotlin Boolean, Int and Long class
                // literals resolve to primitive types, matching the compiled constructor.
                localConstructor = HomeResponse.Module.Data::class.java.getDeclaredConstructor(
                    Boolean::class.java, Int::class.java, String::class.java, String::class.java,
                    Boolean::class.java, Boolean::class.java, Boolean::class.java, Int::class.java,
                    String::class.java, Boolean::class.java, List::class.java, String::class.java,
                    String::class.java, String::class.java, List::class.java, Long::class.java,
                    String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // mask0 is passed as the bitmask, so each set bit tells the constructor to use that
            // parameter's default instead of the placeholder; the trailing null fills the marker
            // slot.
            val result = localConstructor.newInstance(anonymous, commentsNum, cont, head,
                    collected, liked, reported, likesNum, name, owner, pict, puuid, school, stype,
                    tag, time, userUuid, mask0, null)
            return result
        }
    }

    /**
     * Only a non-null value can be written; the message points to nullSafe(), which wraps this
     * adapter so that null is emitted as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: HomeResponse.Module.Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        // All properties are written on every call, in options order under their JSON keys, so
        // reading this output back finds every name present.
        writer.beginObject()
        writer.name("anonymous")
        booleanAdapter.toJson(writer, value_.anonymous)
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
        writer.name("likesNum")
        intAdapter.toJson(writer, value_.likesNum)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("owner")
        booleanAdapter.toJson(writer, value_.owner)
        writer.name("pict")
        listOfAnyAdapter.toJson(writer, value_.pict)
        writer.name("puuid")
        stringAdapter.toJson(writer, value_.puuid)
        writer.name("school")
        stringAdapter.toJson(writer, value_.school)
        writer.name("stype")
        stringAdapter.toJson(writer, value_.stype)
        writer.name("tag")
        listOfStringAdapter.toJson(writer, value_.tag)
        writer.name("time")
        longAdapter.toJson(writer, value_.time)
        writer.name("userUuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.endObject()
    }
}

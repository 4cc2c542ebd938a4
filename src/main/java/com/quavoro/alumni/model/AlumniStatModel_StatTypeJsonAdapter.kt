/*
 * Converts one StatType JSON object to and from the model. The properties byqx, jydwlx, jyhy and
 * zdqy have default values in the model and may be absent, while key and num are required.
 * fromJson records in a bit mask which defaulted properties were read. When all four were read it
 * calls the constructor directly; otherwise it calls, through reflection, a constructor that takes
 * the mask and supplies defaults for the properties whose bits are still set. That constructor is
 * looked up once and cached in constructorRef.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AlumniStatModel_StatTypeJsonAdapter(moshi: Moshi) :
        JsonAdapter<AlumniStatModel.StatType>() {

    /**
     * Volatile so that a constructor looked up on one thread is visible to others; if two threads
     * race, each does its own lookup and either result may be stored.
     */
    @Volatile
    private var constructorRef: Constructor<AlumniStatModel.StatType>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("byqx",
            "jydwlx",
            "jyhy",
            "key",
            "num",
            "zdqy")

    /**
     * Also used for jydwlx, which has the same list type.
     */
    private val byqxAdapter: JsonAdapter<List<AlumniStatModel.StatType.ItemValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    AlumniStatModel.StatType.ItemValue::class.java), emptySet(), "byqx")

    private val jyhyAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "jyhy")

    private val keyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val numAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "num")

    private val zdqyAdapter: JsonAdapter<List<AlumniStatModel.StatType.Zdqy>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            AlumniStatModel.StatType.Zdqy::class.java), emptySet(), "zdqy")

    override fun fromJson(reader: JsonReader): AlumniStatModel.StatType {
        // One bit per parameter with a default value; a cleared bit means the value was read.
        var mask0 = -1
        var byqx: List<AlumniStatModel.StatType.ItemValue>? = null
        var jydwlx: List<AlumniStatModel.StatType.ItemValue>? = null
        var jyhy: List<String>? = null
        var key: String? = null
        var num: Int? = null
        var zdqy: List<AlumniStatModel.StatType.Zdqy>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    byqx = byqxAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("byqx", "byqx", reader)
                    // Bit 0 stands for byqx, and bits 1, 2 and 5 below stand for jydwlx, jyhy and
                    // zdqy, following their parameter positions; key and num at positions 3 and 4
                    // clear no bit.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    jydwlx = byqxAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("jydwlx", "jydwlx", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    jyhy = jyhyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("jyhy", "jyhy", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // Required properties touch no mask bit, and their absence is checked only when
                // the object is built.
                3 -> key = keyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key", "key", reader)
                4 -> num = numAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("num", "num", reader)
                5 -> {
                    zdqy = zdqyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("zdqy", "zdqy", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1, 2 and 5 from all ones leaves 0xffffffd8, so this matches only when
        // every defaulted key was present. For example, an object without zdqy leaves mask0 at
        // 0xfffffff8 with bit 5 still set, and the reflective path supplies the default for zdqy.
        if (mask0 == 0xffffffd8.toInt()) {
            // All parameters with default values were read, so the constructor is called directly.
            return AlumniStatModel.StatType(
                    byqx = byqx as List<AlumniStatModel.StatType.ItemValue>,
                    jydwlx = jydwlx as List<AlumniStatModel.StatType.ItemValue>,
                    jyhy = jyhy as List<String>,
                    key = key ?: throw Util.missingProperty("key", "key", reader),
                    num = num ?: throw Util.missingProperty("num", "num", reader),
                    zdqy = zdqy as List<AlumniStatModel.StatType.Zdqy>
                    )
        } else {
            // Otherwise the synthetic defaults constructor fills in the missing values.
            val localConstructor: Constructor<AlumniStatModel.StatType> = this.constructorRef
                    ?: AlumniStatModel.StatType::class.java.getDeclaredConstructor(List::class.java,
                            List::class.java, List::class.java, String::class.java,
                            Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent defaulted properties are passed as null, and the set bits in mask0 tell the
            // constructor to replace them with defaults; the trailing null fills the marker
            // parameter. key and num are still checked first.
            return localConstructor.newInstance(
                    byqx,
                    jydwlx,
                    jyhy,
                    key ?: throw Util.missingProperty("key", "key", reader),
                    num ?: throw Util.missingProperty("num", "num", reader),
                    zdqy,
                    mask0,
                    null
                    )
        }
    }

    /**
     * Writes every key even when its value equals the default, so the output never depends on
     * defaults.
     */
    override fun toJson(writer: JsonWriter, value: AlumniStatModel.StatType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("byqx")
        byqxAdapter.toJson(writer, value.byqx)
        writer.name("jydwlx")
        byqxAdapter.toJson(writer, value.jydwlx)
        writer.name("jyhy")
        jyhyAdapter.toJson(writer, value.jyhy)
        writer.name("key")
        keyAdapter.toJson(writer, value.key)
        writer.name("num")
        numAdapter.toJson(writer, value.num)
        writer.name("zdqy")
        zdqyAdapter.toJson(writer, value.zdqy)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AlumniStatModel.StatType").append(')')
    }
}

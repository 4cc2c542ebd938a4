/*
 * Reads and writes QuestionUnfinishedBean as a JSON object with seven string fields through Moshi.
 * While parsing, each recognised name selects a branch by its options index, which stores the
 * string and clears the matching bit of mask0. Unknown names are skipped. After the object ends, a
 * fully cleared low seven bits builds the bean directly; any other mask goes through a
 * reflectively found defaults constructor kept in constructorRef. Serialising writes all seven
 * names in options order.
 */
package com.quavoro.aiinterview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionUnfinishedBeanJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QuestionUnfinishedBean>() {
    /**
     * selectName reports a name as its index in this list, so module is 0 and logId is 6. The when
     * branches and the bit each one clears in mask0 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("module", "productId",
            "productName", "questionIndex", "questionTitle", "startTime", "logId")

    /**
     * A single String adapter, taken without qualifier annotations, handles every field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "module")

    /**
     * Looked up only when some field was missing and then reused by later calls. Volatile
     * publishes the cached reference to other threads. Two threads may both look it up on first
     * use before one write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionUnfinishedBean>? = null

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("QuestionUnfinishedBean").append(')')
        }

    override fun fromJson(reader: JsonReader): QuestionUnfinishedBean {
        var module: String? = null
        var productId: String? = null
        var productName: String? = null
        var questionIndex: String? = null
        var questionTitle: String? = null
        var startTime: String? = null
        var logId: String? = null
        // Starts with every bit set. The field at options index n clears bit n, so bits still set
        // among the low seven mark the fields that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name matched nothing in options; its value is skipped whole, including
                    // nested objects or arrays, before the next name is read.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null under a known name raises an error instead of being kept. If a
                    // name appears twice, the later value wins and the same bit is cleared again.
                    module = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("module", "module", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    productId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productId", "productId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    productName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productName", "productName", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    questionIndex = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("questionIndex", "questionIndex", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    questionTitle = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("questionTitle", "questionTitle", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    startTime = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("startTime", "startTime", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    logId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("logId", "logId", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // Only when all seven bits are clear does mask0 equal 0xffffff80. For example, JSON with
        // every field except logId leaves bit 6 set, giving 0xffffffc0, so the reflective path is
        // taken.
        if (mask0 == 0xffffff80.toInt()) {
            return QuestionUnfinishedBean(
                module = module!!,
                productId = productId!!,
                productName = productName!!,
                questionIndex = questionIndex!!,
                questionTitle = questionTitle!!,
                startTime = startTime!!,
                logId = logId!!,
            )
        }
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?:
                QuestionUnfinishedBean::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Arguments are the seven values, null for those not read, then mask0, whose set bits tell
        // the constructor which parameters were absent, and null for the marker slot.
        return localConstructor.newInstance(
            module,
            productId,
            productName,
            questionIndex,
            questionTitle,
            startTime,
            logId,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, bean: QuestionUnfinishedBean?) {
        // A null bean cannot be written by this adapter directly; the message points callers to
        // nullSafe.
        if (bean == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has all seven names in options order, regardless of which fields the bean
        // was read with.
        writer.beginObject()
        writer.name("module")
        stringAdapter.toJson(writer, bean.module)
        writer.name("productId")
        stringAdapter.toJson(writer, bean.productId)
        writer.name("productName")
        stringAdapter.toJson(writer, bean.productName)
        writer.name("questionIndex")
        stringAdapter.toJson(writer, bean.questionIndex)
        writer.name("questionTitle")
        stringAdapter.toJson(writer, bean.questionTitle)
        writer.name("startTime")
        stringAdapter.toJson(writer, bean.startTime)
        writer.name("logId")
        stringAdapter.toJson(writer, bean.logId)
        writer.endObject()
    }
}

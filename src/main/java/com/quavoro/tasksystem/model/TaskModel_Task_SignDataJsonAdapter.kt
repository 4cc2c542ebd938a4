/*
 * Converts SignData to and from a JSON object with six fixed keys, using one adapter per value
 * type taken from the Moshi instance at construction. fromJson records which keys it read in a
 * bitmask. When all six keys arrive, it calls the primary constructor directly. Otherwise it looks
 * up the Kotlin default-argument constructor, caches it in constructorRef and calls it so that
 * absent values take their declared defaults. toJson always writes all six keys in the same order.
 */
package com.quavoro.tasksystem.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class TaskModel_Task_SignDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TaskModel.Task.SignData>() {

    /**
     * The key order here sets the indices that selectName returns, so the when branches 0 to 5 in
     * fromJson depend on it.
     */
    val options: JsonReader.Options = JsonReader.Options.of("day", "isSign",
            "signDay", "signUrl", "subId", "canSign")


    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "day")


    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "isSign")


    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet<Annotation>(), "signDay")


    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "signUrl")

    /**
     * Filled by the first fromJson call that lacks some key, then reused; Volatile makes the
     * cached reference visible across threads, and threads racing here only repeat the same
     * lookup.
     */
    @Volatile
    var constructorRef: Constructor<TaskModel.Task.SignData>? = null

    override fun toJson(writer: JsonWriter, value: TaskModel.Task.SignData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("day")
        intAdapter.toJson(writer, value.day)
        writer.name("isSign")
        booleanAdapter.toJson(writer, value.isSign)
        writer.name("signDay")
        longAdapter.toJson(writer, value.signDay)
        writer.name("signUrl")
        stringAdapter.toJson(writer, value.signUrl)
        writer.name("subId")
        stringAdapter.toJson(writer, value.subId)
        writer.name("canSign")
        booleanAdapter.toJson(writer, value.canSign)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TaskModel.Task.SignData {
        // Primitive slots start at zero or false so they can be handed to the reflective
        // constructor when their key is absent; the mask decides whether these values are used.
        var day: Int? = 0
        var isSign: Boolean? = false
        var signDay: Long? = 0L
        var signUrl: String? = null
        var subId: String? = null
        var canSign: Boolean? = false

        reader.beginObject()
        // All bits start set, and each key read clears its own bit: day clears bit 0 via -2, and
        // so on up to canSign, which clears bit 5 via -33. A repeated key clears the same bit
        // again, and its last value wins.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of counting as absent, and the same
                    // holds for every key below.
                    day = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("day", "day", reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    isSign = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSign", "isSign", reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    signDay = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("signDay", "signDay", reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    signUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("signUrl", "signUrl", reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    subId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subId", "subId", reader)
                    mask0 = mask0 and -17
                }
                5 -> {
                    canSign = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("canSign", "canSign", reader)
                    mask0 = mask0 and -33
                }
            }
        }
        reader.endObject()

        // -64 means bits 0 to 5 are all clear, so every key was present; JSON with only day and
        // isSign gives -1 and -2 and -3 = -4, leaving bits 2 to 5 set and taking the else branch.
        return if (mask0 == -64) {
            TaskModel.Task.SignData(
                day = day!!,
                isSign = isSign!!,
                signDay = signDay!!,
                signUrl = signUrl!!,
                subId = subId!!,
                canSign = canSign!!,
            )
        } else {
            // Parameter list of Kotlin's synthetic default constructor: the six values, then the
            // int mask marking which ones to replace with defaults, then the marker.
            val localConstructor: Constructor<TaskModel.Task.SignData> = this.constructorRef ?:
                TaskModel.Task.SignData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // signUrl or subId can be null here only when their mask bits are set.
            localConstructor.newInstance(day, isSign, signDay, signUrl, subId,
                canSign, mask0, null)
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TaskModel.Task.SignData)"
    }
}

/*
 * Turns a JSON object into a RewardModel and back, treating all eleven properties as strings that
 * share one String adapter. fromJson walks the object's names, matches each against options,
 * stores the value in a local and clears that field's bit in mask0. Once the object closes, the
 * mask decides whether the plain constructor or a cached reflective default-argument constructor
 * builds the result. toJson writes all eleven names in a fixed order, and constructorRef is the
 * only state kept between calls.
 */
package com.quavoro.tasksystem.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RewardModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RewardModel>() {
    /**
     * A name's position in this list is the index selectName returns, and it must match both the
     * when branch and the bit cleared in fromJson; reordering one without the others stores values
     * in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("taskId",
        "rewardName",
        "taskName",
        "rewardType",
        "code",
        "backImg",
        "nickName",
        "imgUrl",
        "password",
        "url",
        "description")

    /**
     * Serves every property; the "taskId" argument only labels the lookup for Moshi's error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "taskId")

    override fun toString(): String = "GeneratedJsonAdapter(RewardModel)"

    override fun fromJson(reader: JsonReader): RewardModel {
        var taskId: String? = null
        var rewardName: String? = null
        var taskName: String? = null
        var rewardType: String? = null
        var code: String? = null
        var backImg: String? = null
        var nickName: String? = null
        var imgUrl: String? = null
        var password: String? = null
        var url: String? = null
        var description: String? = null

        // Starts with every bit set; each field read clears its bit, so any bit still set
        // afterwards marks a key absent from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside options, and that name and its whole value
            // are skipped, so unknown keys never fail parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with a JSON null throws rather than leaving the field unset; a
                    // repeated key overwrites the earlier value and clears the same bit again.
                    taskId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    rewardName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardName", "rewardName", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    taskName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskName", "taskName", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    rewardType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rewardType", "rewardType", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    backImg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backImg", "backImg", reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName", "nickName", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    imgUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imgUrl", "imgUrl", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 1024.inv()
                }
            }
        }
        reader.endObject()

        // 0xfffff800 is -1 with exactly the low eleven bits cleared, so the direct constructor
        // runs only when all eleven keys appeared; each cast holds because every branch that
        // clears a bit also stored a non-null string.
        return if (mask0 == 0xfffff800.toInt()) {
            RewardModel(
                taskId = taskId as String,
                rewardName = rewardName as String,
                taskName = taskName as String,
                rewardType = rewardType as String,
                code = code as String,
                backImg = backImg as String,
                nickName = nickName as String,
                imgUrl = imgUrl as String,
                password = password as String,
                url = url as String,
                description = description as String,
            )
        } else {
            // Some key was missing, so the constructor Kotlin emits for default arguments receives
            // the eleven values plus the mask and a marker, and uses the default for each
            // parameter whose bit is still set. For JSON holding only taskId and code, mask0 is -1
            // and not 1 and not 16, so bits 1 to 3 and 5 to 10 stay set; those nine properties
            // take defaults, and the null locals passed for them are ignored.
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?: kotlin.run {
                val flags =  Int::class.javaPrimitiveType
                val constructor = RewardModel::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    flags,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

                constructor
            }).newInstance(taskId, rewardName,taskName,rewardType,code,backImg,nickName,imgUrl,password,url,description,mask0, null) as RewardModel
        }
    }

    @Volatile
    var constructorRef: Constructor<RewardModel>? = null


    /**
     * Rejects null instead of writing a JSON null, and writes all eleven properties whatever keys
     * the object was read from.
     */
    override fun toJson(writer: JsonWriter, value: RewardModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("taskId")
        stringAdapter.toJson(writer, value.taskId)

        writer.name("rewardName")
        stringAdapter.toJson(writer, value.rewardName)

        writer.name("taskName")
        stringAdapter.toJson(writer, value.taskName)

        writer.name("rewardType")
        stringAdapter.toJson(writer, value.rewardType)

        writer.name("code")
        stringAdapter.toJson(writer, value.code)

        writer.name("backImg")
        stringAdapter.toJson(writer, value.backImg)

        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickName)

        writer.name("imgUrl")
        stringAdapter.toJson(writer, value.imgUrl)

        writer.name("password")
        stringAdapter.toJson(writer, value.password)

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.endObject()
    }
}

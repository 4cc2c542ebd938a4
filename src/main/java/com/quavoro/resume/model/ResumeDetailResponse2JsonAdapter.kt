/*
 * Maps the fourteen-key resume detail JSON object to ResumeDetailResponse2 and back. fromJson
 * walks the object once, sending each recognised key by its index in options to a typed adapter
 * and clearing that key's bit in mask0; unknown keys are skipped. After the loop, if all fourteen
 * low bits are cleared, every parameter was supplied and the constructor is called by name.
 * Otherwise the cached defaults constructor receives the values together with the mask. toJson
 * writes all fourteen keys in option order.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeDetailResponse2JsonAdapter(moshi: Moshi) : JsonAdapter<ResumeDetailResponse2>() {

    /**
     * Each name's position here is the index selectName returns, and the branches and mask bits
     * below follow it. Reordering this list alone swaps fields. "lan" fills lan (read into language) and
     * "dateComplete" fills dateComplete (read into completeTips).
     */
    private val options = JsonReader.Options.of("info", "lan", "score", "stype",
        "uuid", "last_time", "complete", "dateComplete", "tips", "has_case", "info_tips",
        "group_id", "step", "intention")
    private val infoAdapter = moshi.adapter<ResumeDetailResponse2.Info>(ResumeDetailResponse2.Info::class.java, emptySet(), "info")
    /**
     * Shared by every non-null string key: lan, stype, uuid, last_time, complete, dateComplete and
     * group_id.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "lan")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "score")
    private val tipsAdapter = moshi.adapter<ResumeDetailResponse2.Tips>(ResumeDetailResponse2.Tips::class.java, emptySet(), "tips")
    /**
     * Reads has_case, which the defaults constructor lookup declares as a primitive boolean
     * parameter.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "hasCase")
    private val infoTipsAdapter = moshi.adapter<ResumeDetailResponse2.InfoTips>(ResumeDetailResponse2.InfoTips::class.java, emptySet(), "infoTips")
    /**
     * Unlike stringAdapter, this adapter lets step be JSON null, so step is the only string field
     * that never throws on null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "step")
    /**
     * Also nullable: an explicit null for intention is stored rather than rejected.
     */
    private val intentionAdapter = moshi.adapter<CareerObjectiveResponse?>(CareerObjectiveResponse::class.java, emptySet(), "intention")

    // Synthetic defaults constructor, looked up once and cached
    @Volatile
    private var constructorCache: Constructor<ResumeDetailResponse2>? = null

    /**
     * The defaults constructor lookup lists the fourteen parameter types in declaration order,
     * then one Int for the mask and then the marker class. If a property's type or position in the
     * model changes, that list and the newInstance arguments must change to match, or
     * getDeclaredConstructor throws NoSuchMethodException.
     */
    override fun fromJson(reader: JsonReader): ResumeDetailResponse2 {
        var info: ResumeDetailResponse2.Info? = null
        var language: String? = null
        // score and hasCase start as 0 and false instead of null because the defaults constructor
        // takes them as a primitive int and boolean, and reflection cannot pass null into a
        // primitive parameter. When the key is absent, this placeholder is what gets passed, with
        // its mask bit still set.
        var score: Int? = 0
        var stype: String? = null
        var uuid: String? = null
        var lastTime: String? = null
        var complete: String? = null
        var completeTips: String? = null
        var tips: ResumeDetailResponse2.Tips? = null
        var hasCase: Boolean? = false
        var infoTips: ResumeDetailResponse2.InfoTips? = null
        var groupId: String? = null
        var step: String? = null
        var intention: CareerObjectiveResponse? = null

        // One bit per option index, all set at the start; the branch for option n clears bit n.
        // Example: index 5 (last_time) ANDs with 0xffffffdf, which removes bit 5 (value 32).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // A JSON null for any non-null field throws through Util.unexpectedNull,
                    // naming both the property and its JSON key; the default is not used in that
                    // case.
                    info = infoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("info", "info", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    language = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lan", "lan", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    score = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("score", "score", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    stype = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("stype", "stype", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    uuid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("uuid", "uuid", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    lastTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("lastTime", "last_time", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    complete = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("complete", "complete", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    completeTips = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("dateComplete", "dateComplete", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    tips = tipsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tips", "tips", reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    hasCase = booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("hasCase", "has_case", reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    infoTips = infoTipsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("infoTips", "info_tips", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    groupId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("groupId", "group_id", reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    // A null step still clears bit 12, so an explicit null replaces whatever
                    // default the constructor would have supplied.
                    step = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    intention = intentionAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Together these drop an unrecognised key and its whole value, including
                    // nested objects, so extra fields in the body do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffc000 is -1 with bits 0 through 13 cleared, one per option, so it matches only when
        // every key appeared at least once; a cleared bit means the variable was assigned, so the
        // casts in this branch cannot fail. Example: a body without step and intention leaves bits
        // 12 and 13 set, so mask0 is 0xfffff000 and the reflective branch runs.
        return if (mask0 == 0xffffc000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ResumeDetailResponse2(
                info = info as ResumeDetailResponse2.Info,
                lan = language as String,
                score = score as Int,
                stype = stype as String,
                uuid = uuid as String,
                lastTime = lastTime as String,
                complete = complete as String,
                dateComplete = completeTips as String,
                tips = tips as ResumeDetailResponse2.Tips,
                hasCase = hasCase as Boolean,
                infoTips = infoTips as ResumeDetailResponse2.InfoTips,
                groupId = groupId as String,
                step = step,
                intention = intention
            )
        } else {
                    (this.constructorCache ?: ResumeDetailResponse2::class.java.getDeclaredConstructor(ResumeDetailResponse2.Info::class.java,
                                String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                                String::class.java, String::class.java, ResumeDetailResponse2.Tips::class.java, Boolean::class.javaPrimitiveType, ResumeDetailResponse2.InfoTips::class.java,
                                String::class.java, String::class.java, CareerObjectiveResponse::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                            ).also { this.constructorCache = it })
                        .newInstance(
                            info,
                            language,
                            score,
                            stype,
                            uuid,
                            lastTime,
                            complete,
                            completeTips,
                            tips,
                            hasCase,
                            infoTips,
                            groupId,
                            step,
                            intention,
                            mask0,
                            null
                        )
        }
    }

    /**
     * A null value throws. step and intention go through nullable adapters, so whether a null is
     * written as JSON null or left out follows the writer's serializeNulls setting. The output
     * uses the same keys fromJson reads, so a non-null round trip clears every bit.
     */
    override fun toJson(writer: JsonWriter, value: ResumeDetailResponse2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("info")
        infoAdapter.toJson(writer, value.info)
        writer.name("lan")
        stringAdapter.toJson(writer, value.lan)
        writer.name("score")
        intAdapter.toJson(writer, value.score)
        writer.name("stype")
        stringAdapter.toJson(writer, value.stype)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("last_time")
        stringAdapter.toJson(writer, value.lastTime)
        writer.name("complete")
        stringAdapter.toJson(writer, value.complete)
        writer.name("dateComplete")
        stringAdapter.toJson(writer, value.dateComplete)
        writer.name("tips")
        tipsAdapter.toJson(writer, value.tips)
        writer.name("has_case")
        booleanAdapter.toJson(writer, value.hasCase)
        writer.name("info_tips")
        infoTipsAdapter.toJson(writer, value.infoTips)
        writer.name("group_id")
        stringAdapter.toJson(writer, value.groupId)
        writer.name("step")
        nullableStringAdapter.toJson(writer, value.step)
        writer.name("intention")
        intentionAdapter.toJson(writer, value.intention)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ResumeDetailResponse2)"
    }
}

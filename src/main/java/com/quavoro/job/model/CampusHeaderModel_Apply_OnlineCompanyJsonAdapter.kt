/*
 * Reads and writes CampusHeaderModel.Apply.OnlineCompany as a JSON object of seven string fields,
 * with one shared String adapter serving all of them. fromJson matches each key by its index in
 * options, stores the value in a local, and clears the mask bit with that same index, so the mask
 * records exactly which keys were absent. With all seven keys present it calls the primary
 * constructor. Otherwise it passes the mask to Kotlin's synthetic defaults constructor, which is
 * found once by reflection and cached. toJson emits all seven keys in options order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CampusHeaderModel_Apply_OnlineCompanyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CampusHeaderModel.Apply.OnlineCompany>() {
    /**
     * Each name's index here is both its case number in fromJson and the bit it clears in mask:
     * "url" is bit 0 and "time_desc_color" is bit 6.
     */
    val options: JsonReader.Options = JsonReader.Options.of("url", "company_logo", "company_name",
        "end_time", "start_time", "time_desc", "time_desc_color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "url")

    @Volatile
    private var cachedConstructor: Constructor<CampusHeaderModel.Apply.OnlineCompany>? = null

    override fun fromJson(reader: JsonReader): CampusHeaderModel.Apply.OnlineCompany {
        var url: String? = null
        var companyLogo: String? = null
        var companyName: String? = null
        var endTime: String? = null
        var startTime: String? = null
        var timeDesc: String? = null
        var timeDescColor: String? = null
        // Starts at -1 with all bits set, and only the low seven bits are ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for any of these keys throws through
                    // Util.unexpectedNull, naming both the Kotlin property and the JSON key. An
                    // absent key behaves differently: it leaves its bit set, and the field gets
                    // its default.
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    companyLogo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "companyLogo", "company_logo", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    companyName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("companyName", "company_name",
                        reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime",
                        "end_time", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    startTime = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("startTime", "start_time", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    timeDesc = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("timeDesc", "time_desc",
                        reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    timeDescColor = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("timeDescColor", "time_desc_color", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with bits 0 to 6 cleared, meaning all seven keys were seen. Missing
        // only "time_desc_color" leaves 0xffffffc0, which takes the else branch with bit 6 set.
        if (mask == 0xffffff80.toInt()) {
            // These casts cannot fail, because each bit is cleared only after a non-null value has
            // been assigned to its local.
            return CampusHeaderModel.Apply.OnlineCompany(
                url = url as String,
                companyLogo = companyLogo as String,
                companyName = companyName as String,
                endTime = endTime as String,
                startTime = startTime as String,
                timeDesc = timeDesc as String,
                timeDescColor = timeDescColor as String
            )
        } else {
            val localConstructor: Constructor<CampusHeaderModel.Apply.OnlineCompany>? =
                    cachedConstructor
            val constructor = localConstructor ?:
                    CampusHeaderModel.Apply.OnlineCompany::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            // The arguments follow the constructor's parameter order, followed by the mask and the
            // null marker. Locals for unseen keys are still null, and the constructor replaces
            // them with the defaults selected by the set bits.
            return constructor.newInstance(url, companyLogo, companyName, endTime, startTime,
                timeDesc, timeDescColor, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CampusHeaderModel.Apply.OnlineCompany?) {
        if (value == null) {
            // Null is refused here rather than written as JSON null; wrapping the adapter with
            // nullSafe() handles null before this method is called.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("company_logo")
        stringAdapter.toJson(writer, value.companyLogo)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("end_time")
        stringAdapter.toJson(writer, value.endTime)
        writer.name("start_time")
        stringAdapter.toJson(writer, value.startTime)
        writer.name("time_desc")
        stringAdapter.toJson(writer, value.timeDesc)
        writer.name("time_desc_color")
        stringAdapter.toJson(writer, value.timeDescColor)
        writer.endObject()
    }

    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("CampusHeaderModel.Apply.OnlineCompany")
        .append(')') }
}

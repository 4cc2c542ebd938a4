/*
 * Converts LittleListModel objects to and from JSON objects with snake_case keys, handing each
 * field to a Moshi adapter chosen by its type. The adapters are looked up once, when the class is
 * built, and reused for every read and write. fromJson keeps one nullable local per field, fills
 * them while scanning the keys, and builds the model only after the whole object has been read.
 * toJson writes all eleven keys in a fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LittleListModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LittleListModel>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order. A key that is not listed gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "state_code", "begin_time", "title", "heat_tag", "company_uuid",
        "company_name", "company_logo", "small_img_url", "intern_info",
        "heat_num")

    /**
     * One Long adapter serves both id and begin_time, and the Int and String adapters below are
     * shared the same way.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "stateCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * The nested heat_tag object is read and written by whatever adapter Moshi provides for
     * HeatTag.
     */
    private val heatTagAdapter: JsonAdapter<LittleListModel.HeatTag> =
        moshi.adapter(LittleListModel.HeatTag::class.java, emptySet(), "heatTag")

     override fun fromJson(reader: JsonReader): LittleListModel {
        // Each local stays null until its key appears. This lets a JSON null be told apart from a
        // key that is absent.
        var id: Long? = null
        var stateCode: Int? = null
        var beginTime: Long? = null
        var title: String? = null
        var heatTag: LittleListModel.HeatTag? = null
        var companyUuid: String? = null
        var companyName: String? = null
        var companyLogo: String? = null
        var smallImgUrl: String? = null
        var internInfo: String? = null
        var heatNum: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. A JSON null for
            // any known key throws at once through unexpectedNull, naming both the Kotlin property
            // and the JSON key.
            when (reader.selectName(this.options)) {
                0 -> id = this.longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id", reader)
                1 -> stateCode = this.intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("stateCode", "state_code", reader)
                2 -> beginTime = this.longAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("beginTime", "begin_time", reader)
                3 -> title = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("title", "title", reader)
                4 -> heatTag = this.heatTagAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("heatTag", "heat_tag", reader)
                5 -> companyUuid = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                6 -> companyName = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("companyName", "company_name", reader)
                7 -> companyLogo = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("companyLogo", "company_logo", reader)
                8 -> smallImgUrl = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("smallImgUrl", "small_img_url", reader)
                9 -> internInfo = this.stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("internInfo", "intern_info", reader)
                10 -> heatNum = this.intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("heatNum", "heat_num", reader)
                -1 -> {
                    // Unknown keys are dropped together with their whole value, including any
                    // nested objects or arrays, so that extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in declaration order, so only the first absent key is reported.
        // For {"id": 1}, the exception names stateCode/state_code.
        return LittleListModel(id ?: throw Util.missingProperty("id", "id",
            reader), stateCode ?: throw Util.missingProperty("stateCode", "state_code",
            reader), beginTime ?: throw Util.missingProperty("beginTime", "begin_time", reader),
            title
                ?: throw Util.missingProperty("title", "title", reader),
            heatTag ?: throw Util.missingProperty("heatTag", "heat_tag",
                reader), companyUuid
                ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
            companyName
                ?: throw Util.missingProperty("companyName", "company_name", reader),
            companyLogo
                ?: throw Util.missingProperty("companyLogo", "company_logo", reader),
            smallImgUrl
                ?: throw Util.missingProperty("smallImgUrl", "small_img_url", reader),
            internInfo
                ?: throw Util.missingProperty("internInfo", "intern_info", reader),
            heatNum
                ?: throw Util.missingProperty("heatNum", "heat_num", reader))
    }

    override fun toJson(writer: JsonWriter, value_: LittleListModel?) {
        if (value_ == null) {
            // The adapter does not write null itself. A nullable value must be wrapped with
            // nullSafe() first.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.longAdapter.toJson(writer, value_.id)
        writer.name("state_code")
        this.intAdapter.toJson(writer, value_.stateCode)
        writer.name("begin_time")
        this.longAdapter.toJson(writer, value_.beginTime)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("heat_tag")
        // Passing heatTag to its own adapter writes it as a nested object, not as a flattened set
        // of keys.
        this.heatTagAdapter.toJson(writer, value_.heatTag)
        writer.name("company_uuid")
        this.stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("company_name")
        this.stringAdapter.toJson(writer, value_.companyName)
        writer.name("company_logo")
        this.stringAdapter.toJson(writer, value_.companyLogo)
        writer.name("small_img_url")
        this.stringAdapter.toJson(writer, value_.smallImgUrl)
        writer.name("intern_info")
        this.stringAdapter.toJson(writer, value_.internInfo)
        writer.name("heat_num")
        this.intAdapter.toJson(writer, value_.heatNum)
        writer.endObject()
    }

     override fun toString(): String {
        // The capacity of 37 equals the length of the label, so the builder never has to grow.
        return buildString(37) { append("GeneratedJsonAdapter(LittleListModel)") }
    }
}

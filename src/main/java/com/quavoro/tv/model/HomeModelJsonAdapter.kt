/*
 * Converts between JSON objects and HomeModel values with Moshi, mapping snake_case keys such as
 * img_url onto the model's properties. fromJson matches each key against the options table and
 * reads its value with a per-type adapter. It rejects JSON null for every field except bright_spot
 * and heat_tag, and clears one bit of mask0 for each field it reads. When all nineteen keys were
 * seen it calls the primary constructor; otherwise it calls Kotlin's defaults constructor, found
 * once by reflection and cached in constructorRef, so absent fields take their declared defaults.
 * toJson writes the nineteen keys back under the same names, and nested list entries go through
 * the HomeModel adapter that Moshi resolves.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeModelJsonAdapter(moshi: Moshi) : JsonAdapter<HomeModel>() {
    /**
     * The index of each name here is what selectName returns, and it is also the mask0 bit cleared
     * for that field: id is index 0 and bit 0, background_color is index 18 and bit 18. Reordering
     * this list without changing the when branches and their masks to match would assign values to
     * the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "company_logo", "begin_time",
        "end_time", "bright_spot", "desc", "img_url", "info_type", "state_desc", "state_code",
        "target_link", "title", "heat_tag", "heat_num", "preview_page_url", "company_name", "list",
        "company_uuid", "background_color")

    /**
     * One Int adapter serves id, info_type, state_code and heat_num.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Every String property is read and written through this single adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "companyLogo")

    /**
     * begin_time and end_time share this Long adapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "beginTime")

    /**
     * Types builds the parameterized type because a plain class literal cannot carry the String
     * element type of the list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "brightSpot")

    private val heatTagAdapter: JsonAdapter<HomeModel.HeatTag> = moshi.adapter(HomeModel.HeatTag::class.java,
        emptySet(), "heatTag")

    /**
     * Each element of list is decoded with the adapter Moshi returns for HomeModel, so entries can
     * nest HomeModel objects as deeply as the JSON does.
     */
    private val listAdapter: JsonAdapter<List<HomeModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HomeModel::class.java),
            emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<HomeModel>? = null

    override fun fromJson(reader: JsonReader): HomeModel {
        // Numeric locals start at 0 rather than null because they are passed to newInstance even
        // when their key is absent, and a null for a primitive parameter would make that call
        // throw. The defaults constructor ignores these values wherever the bit is still set.
        var id: Int? = 0
        var companyLogo: String? = null
        var beginTime: Long? = 0L
        var endTime: Long? = 0L
        var brightSpot: List<String>? = null
        var desc: String? = null
        var img: String? = null
        var infoType: Int? = 0
        var stateDesc: String? = null
        var stateCode: Int? = 0
        var targetLink: String? = null
        var title: String? = null
        var heatTag: HomeModel.HeatTag? = null
        var heatNum: Int? = 0
        var previewPageUrl: String? = null
        var companyName: String? = null
        var list: List<HomeModel>? = null
        var companyUuid: String? = null
        var backgroundColor: String? = null
        // All 32 bits start set; reading option n clears bit n, so any bit still set after the
        // loop marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the option index for a known key and -1 for anything else.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key is read again and overwrites the earlier value; its bit is
                    // already clear, so clearing it again changes nothing.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        // An explicit JSON null for a non-null property is an error here, not a
                        // request for the default value.
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and (0xfffffffe).toInt()
                }
                1 -> {
                    companyLogo = stringAdapter.fromJson(reader)
                    if (companyLogo == null) {
                        throw Util.unexpectedNull("companyLogo", "company_logo", reader)
                    }
                    mask0 = mask0 and (0xfffffffd).toInt()
                }
                2 -> {
                    beginTime = longAdapter.fromJson(reader)
                    if (beginTime == null) {
                        throw Util.unexpectedNull("beginTime", "begin_time", reader)
                    }
                    mask0 = mask0 and (0xfffffffb).toInt()
                }
                3 -> {
                    endTime = longAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "end_time", reader)
                    }
                    mask0 = mask0 and (0xfffffff7).toInt()
                }
                4 -> {
                    // bright_spot accepts JSON null, and reading it still clears bit 4, so an
                    // explicit null replaces the property's default instead of keeping it.
                    brightSpot = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffef).toInt()
                }
                5 -> {
                    desc = stringAdapter.fromJson(reader)
                    if (desc == null) {
                        throw Util.unexpectedNull("desc", "desc", reader)
                    }
                    mask0 = mask0 and (0xffffffdf).toInt()
                }
                6 -> {
                    img = stringAdapter.fromJson(reader)
                    if (img == null) {
                        throw Util.unexpectedNull("img", "img_url", reader)
                    }
                    mask0 = mask0 and (0xffffffbf).toInt()
                }
                7 -> {
                    infoType = intAdapter.fromJson(reader)
                    if (infoType == null) {
                        throw Util.unexpectedNull("infoType", "info_type", reader)
                    }
                    mask0 = mask0 and (0xffffff7f).toInt()
                }
                8 -> {
                    stateDesc = stringAdapter.fromJson(reader)
                    if (stateDesc == null) {
                        throw Util.unexpectedNull("stateDesc", "state_desc", reader)
                    }
                    mask0 = mask0 and (0xfffffeff).toInt()
                }
                9 -> {
                    stateCode = intAdapter.fromJson(reader)
                    if (stateCode == null) {
                        throw Util.unexpectedNull("stateCode", "state_code", reader)
                    }
                    mask0 = mask0 and (0xfffffdff).toInt()
                }
                10 -> {
                    targetLink = stringAdapter.fromJson(reader)
                    if (targetLink == null) {
                        throw Util.unexpectedNull("targetLink", "target_link", reader)
                    }
                    mask0 = mask0 and (0xfffffbff).toInt()
                }
                11 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask0 = mask0 and (0xfffff7ff).toInt()
                }
                12 -> {
                    // As with bright_spot, a JSON null is accepted and still clears bit 12, so the
                    // null overrides heatTag's default.
                    heatTag = heatTagAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffefff).toInt()
                }
                13 -> {
                    heatNum = intAdapter.fromJson(reader)
                    if (heatNum == null) {
                        throw Util.unexpectedNull("heatNum", "heat_num", reader)
                    }
                    mask0 = mask0 and (0xffffdfff).toInt()
                }
                14 -> {
                    previewPageUrl = stringAdapter.fromJson(reader)
                    if (previewPageUrl == null) {
                        throw Util.unexpectedNull("previewPageUrl", "preview_page_url", reader)
                    }
                    mask0 = mask0 and (0xffffbfff).toInt()
                }
                15 -> {
                    companyName = stringAdapter.fromJson(reader)
                    if (companyName == null) {
                        throw Util.unexpectedNull("companyName", "company_name", reader)
                    }
                    mask0 = mask0 and (0xffff7fff).toInt()
                }
                16 -> {
                    list = listAdapter.fromJson(reader)
                    if (list == null) {
                        throw Util.unexpectedNull("list", "list", reader)
                    }
                    mask0 = mask0 and (0xfffeffff).toInt()
                }
                17 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                    if (companyUuid == null) {
                        throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
                    }
                    mask0 = mask0 and (0xfffdffff).toInt()
                }
                18 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    if (backgroundColor == null) {
                        throw Util.unexpectedNull("backgroundColor", "background_color", reader)
                    }
                    mask0 = mask0 and (0xfffbffff).toInt()
                }
            }
        }
        reader.endObject()
        // 0xfff80000 is mask0 with bits 0 through 18 all cleared, meaning every one of the
        // nineteen keys was read. The !! assertions below cannot fail, because each non-nullable
        // value was null-checked as it was read.
        return if (mask0 == 0xfff80000.toInt()) {
            HomeModel(id!!, companyLogo!!, beginTime!!, endTime!!, brightSpot, desc!!,
                img!!, infoType!!, stateDesc!!, stateCode!!, targetLink!!, title!!, heatTag,
                heatNum!!, previewPageUrl!!, companyName!!, list!!, companyUuid!!, backgroundColor!!)
        } else {
            // Example: JSON lacking only heat_tag leaves bit 12 set, so mask0 is 0xfff81000, this
            // branch runs, and heatTag takes its declared default. The parameter types list the
            // nineteen properties in constructor order, then the Int mask and the marker class.
            // Any change to HomeModel's constructor must be mirrored here.
            val localConstructor: Constructor<HomeModel>? = constructorRef ?:
                HomeModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
                    List::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, HomeModel.HeatTag::class.java, Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, List::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
            // The mask goes in after the nineteen values, with null for the marker. The high bits
            // left set by the -1 start make no difference, because only one bit is tested for each
            // parameter.
            localConstructor!!.newInstance(id, companyLogo, beginTime, endTime, brightSpot, desc,
                img, infoType, stateDesc, stateCode, targetLink, title, heatTag, heatNum,
                previewPageUrl, companyName, list, companyUuid, backgroundColor, mask0, null)
        }
    }

    /**
     * Writes the nineteen keys in options order, under the same JSON names that fromJson expects.
     */
    override fun toJson(writer: JsonWriter, value: HomeModel?) {
        // A null model is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("company_logo")
        stringAdapter.toJson(writer, value.companyLogo)
        writer.name("begin_time")
        longAdapter.toJson(writer, value.beginTime)
        writer.name("end_time")
        longAdapter.toJson(writer, value.endTime)
        writer.name("bright_spot")
        listOfStringAdapter.toJson(writer, value.brightSpot)
        writer.name("desc")
        stringAdapter.toJson(writer, value.desc)
        writer.name("img_url")
        stringAdapter.toJson(writer, value.img)
        writer.name("info_type")
        intAdapter.toJson(writer, value.infoType)
        writer.name("state_desc")
        stringAdapter.toJson(writer, value.stateDesc)
        writer.name("state_code")
        intAdapter.toJson(writer, value.stateCode)
        writer.name("target_link")
        stringAdapter.toJson(writer, value.targetLink)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("heat_tag")
        heatTagAdapter.toJson(writer, value.heatTag)
        writer.name("heat_num")
        intAdapter.toJson(writer, value.heatNum)
        writer.name("preview_page_url")
        stringAdapter.toJson(writer, value.previewPageUrl)
        writer.name("company_name")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("list")
        listAdapter.toJson(writer, value.list)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value.companyUuid)
        writer.name("background_color")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    /**
     * Identifies the adapter by the model's simple name when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(${HomeModel::class.java.simpleName})"
    }
}

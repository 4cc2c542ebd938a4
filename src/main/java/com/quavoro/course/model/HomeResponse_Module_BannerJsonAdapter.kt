/*
 * Reads and writes HomeResponse.Module.Banner with Moshi, mapping snake_case keys to properties,
 * with the JSON key width going to widthPercent. fromJson gathers values into nullable locals and
 * then requires seven of them, throwing missingProperty for any that are absent. Only style is
 * tracked in a mask and may fall back to a default. The defaults constructor is looked up by
 * reflection once and cached in constructorRef. toJson writes all eight keys back in the order of
 * the options list.
 */
package com.quavoro.course.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeResponse_Module_BannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeResponse.Module.Banner>() {
    /**
     * selectName returns the position here, from 0 for width to 7 for style, matching the when
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width",
        "margin_left", "margin_top", "speed", "pic_list", "ratio_width", "ratio_height",
        "style")

    /**
     * One Int adapter serves all seven integer keys, and it rejects JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "widthPercent")

    /**
     * Built for List<ImageAtom>, so each element is decoded by whatever adapter this Moshi
     * instance holds for ImageAtom.
     */
    private val picListAdapter: JsonAdapter<List<HomeResponse.ImageAtom>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HomeResponse.ImageAtom::class.java),
        emptySet(), "picList")

    @Volatile
    private var constructorRef: Constructor<HomeResponse.Module.Banner>? = null

    override fun fromJson(reader: JsonReader): HomeResponse.Module.Banner = reader.run {
        // These start as null so that an absent key can be told apart from a read one and reported
        // after the loop.
        var widthPercent: Int? = null
        var marginLeft: Int? = null
        var marginTop: Int? = null
        var speed: Int? = null
        var picList: List<HomeResponse.ImageAtom>? = null
        var ratioWidth: Int? = null
        var ratioHeight: Int? = null
        // style alone starts at 0: it is the only value allowed to be missing, and in the
        // reflective call it is unboxed to int, where null would fail.
        var style: Int? = 0
        // Only bit 7, for style as the eighth parameter, is ever cleared; the other keys never
        // touch the mask, because their absence throws instead.
        var mask0 = -1
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    // A JSON null fails at once with unexpectedNull; an absent key is caught only
                    // after the loop, by missingProperty.
                    widthPercent = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("widthPercent",
                        "width", this)
                }
                1 -> {
                    marginLeft = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("marginLeft",
                        "margin_left", this)
                }
                2 -> {
                    marginTop = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("marginTop",
                        "margin_top", this)
                }
                3 -> {
                    speed = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("speed",
                        "speed", this)
                }
                4 -> {
                    picList = picListAdapter.fromJson(this) ?: throw Util.unexpectedNull("picList",
                        "pic_list", this)
                }
                5 -> {
                    ratioWidth = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("ratioWidth",
                        "ratio_width", this)
                }
                6 -> {
                    ratioHeight = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("ratioHeight",
                        "ratio_height", this)
                }
                7 -> {
                    style = intAdapter.fromJson(this) ?: throw Util.unexpectedNull("style",
                        "style", this)
                    // 0xffffff7f is -1 with bit 7 cleared, which marks style as present.
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
            }
        }
        endObject()
        // Only two mask values can occur: 0xffffff7f when style was read, which leads to the
        // direct call, or -1 when it was not, which leads to the reflective call.
        return if (mask0 == 0xffffff7f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            HomeResponse.Module.Banner(
                widthPercent = widthPercent ?: throw Util.missingProperty("widthPercent",
                    "width", this),
                marginLeft = marginLeft ?: throw Util.missingProperty("marginLeft",
                    "margin_left", this),
                marginTop = marginTop ?: throw Util.missingProperty("marginTop", "margin_top",
                    this),
                speed = speed ?: throw Util.missingProperty("speed", "speed", this),
                picList = picList ?: throw Util.missingProperty("picList", "pic_list", this),
                ratioWidth = ratioWidth ?: throw Util.missingProperty("ratioWidth",
                    "ratio_width", this),
                ratioHeight = ratioHeight ?: throw Util.missingProperty("ratioHeight",
                    "ratio_height", this),
                style = style as Int
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<HomeResponse.Module.Banner> = constructorRef
                ?: HomeResponse.Module.Banner::class.java.getDeclaredConstructor(
                        Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                        List::class.java, Int::class.java, Int::class.java, Int::class.java,
                        Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The required values are checked again here because this branch skips the direct
            // call. Style's bit 7 is still set, so the constructor uses its default rather than
            // the 0 passed in; for example, a body with all keys except style lands here.
            val createdInstance = localConstructor.newInstance(
                widthPercent ?: throw Util.missingProperty("widthPercent", "width",
                    reader),
                marginLeft ?: throw Util.missingProperty("marginLeft", "margin_left",
                    reader),
                marginTop ?: throw Util.missingProperty("marginTop", "margin_top", reader),
                speed ?: throw Util.missingProperty("speed", "speed", reader),
                picList ?: throw Util.missingProperty("picList", "pic_list", reader),
                ratioWidth ?: throw Util.missingProperty("ratioWidth", "ratio_width",
                    reader),
                ratioHeight ?: throw Util.missingProperty("ratioHeight", "ratio_height",
                    reader),
                style,
                mask0,
                null
            )
            createdInstance
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeResponse.Module.Banner?) {
        // Null must be handled by wrapping the adapter with nullSafe(); a bare null value throws
        // here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key width is written from widthPercent, the reverse of the mapping used when
        // reading.
        writer.name("width")
        intAdapter.toJson(writer, value.widthPercent)
        writer.name("margin_left")
        intAdapter.toJson(writer, value.marginLeft)
        writer.name("margin_top")
        intAdapter.toJson(writer, value.marginTop)
        writer.name("speed")
        intAdapter.toJson(writer, value.speed)
        writer.name("pic_list")
        picListAdapter.toJson(writer, value.picList)
        writer.name("ratio_width")
        intAdapter.toJson(writer, value.ratioWidth)
        writer.name("ratio_height")
        intAdapter.toJson(writer, value.ratioHeight)
        writer.name("style")
        intAdapter.toJson(writer, value.style)
        writer.endObject()
    }

    /**
     * 48 is the length of the text: 21 for the prefix, 26 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(48, "GeneratedJsonAdapter(HomeResponse.Module.Banner)")
}

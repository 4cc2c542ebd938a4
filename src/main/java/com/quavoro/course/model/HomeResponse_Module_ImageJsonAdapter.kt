/*
 * Converts the JSON object for HomeResponse.Module.Image to and from that class with Moshi,
 * mapping snake_case keys such as margin_top onto properties such as marginTop. fromJson decodes
 * each known key with a shared per-type adapter and records in a bitmask which keys appeared. It
 * then calls either the constructor directly or a cached reflective constructor that supplies
 * defaults for missing keys. toJson emits all twelve keys in the same order as the options table.
 */
package com.quavoro.course.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeResponse_Module_ImageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeResponse.Module.Image>() {
    /**
     * Positions 0 to 11 here are the when branch numbers and bit positions in fromJson; because
     * JSON keys differ from property names, error messages carry both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("style", "margin_top",
            "background_color", "background_img", "expand_img_down", "expand_img_up", "height",
            "padding_h", "padding_v", "per_num", "img_space", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "style")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "backgroundColor")

    /**
     * Nested ImageAtom objects for both expand_img keys are decoded and written by whichever
     * adapter Moshi supplies for that type, and this one instance serves both keys.
     */
    private val imageAtomAdapter: JsonAdapter<HomeResponse.ImageAtom?> =
            moshi.adapter(HomeResponse.ImageAtom::class.java, emptySet(), "expandImgDown")

    private val listOfImageAtomAdapter: JsonAdapter<List<HomeResponse.ImageAtom>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            HomeResponse.ImageAtom::class.java), emptySet(), "data")

    /**
     * Set by the first fromJson call that needs defaults and read by later calls; Volatile
     * publishes the stored reference to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<HomeResponse.Module.Image>? = null

    /**
     * Capacity 47 equals 21 prefix characters plus 25 for the class name plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("HomeResponse.Module.Image").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeResponse.Module.Image {
        // Int locals start at 0 and reference locals at null; on the reflective path these
        // placeholders reach the constructor for absent keys, where 0 keeps the primitive int
        // parameters unboxable and the mask makes the constructor ignore them.
        var style: Int? = 0
        var marginTop: Int? = 0
        var backgroundColor: String? = null
        var backgroundImg: String? = null
        var expandImgDown: HomeResponse.ImageAtom? = null
        var expandImgUp: HomeResponse.ImageAtom? = null
        var height: Int? = 0
        var paddingH: Int? = 0
        var paddingV: Int? = 0
        var perNum: Int? = 0
        var imgSpace: Int? = 0
        var data_: List<HomeResponse.ImageAtom>? = null
        // Decoding options index n clears bit n; bits 12 to 31 are never touched, so they stay set
        // in every outcome.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.nextName()
                    reader.skipValue()
                }
                0 -> {
                    style = intAdapter.fromJson(reader)
                    if (style == null) {
                        throw Util.unexpectedNull("style", "style", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    marginTop = intAdapter.fromJson(reader)
                    if (marginTop == null) {
                        throw Util.unexpectedNull("marginTop", "margin_top", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // These four keys (background_color, background_img and both expand_img keys)
                    // have no null check, and an explicit JSON null still clears the bit, so a
                    // null in the input replaces the property's default with null instead of
                    // counting as absent.
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    backgroundImg = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    expandImgDown = imageAtomAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    expandImgUp = imageAtomAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    height = intAdapter.fromJson(reader)
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader)
                    }
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    paddingH = intAdapter.fromJson(reader)
                    if (paddingH == null) {
                        throw Util.unexpectedNull("paddingH", "padding_h", reader)
                    }
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    paddingV = intAdapter.fromJson(reader)
                    if (paddingV == null) {
                        throw Util.unexpectedNull("paddingV", "padding_v", reader)
                    }
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    perNum = intAdapter.fromJson(reader)
                    if (perNum == null) {
                        throw Util.unexpectedNull("perNum", "per_num", reader)
                    }
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    imgSpace = intAdapter.fromJson(reader)
                    if (imgSpace == null) {
                        throw Util.unexpectedNull("imgSpace", "img_space", reader)
                    }
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    // data may be missing but not null; the error reports data_ as the property
                    // and data as the JSON key.
                    data_ = listOfImageAtomAdapter.fromJson(reader)
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                    mask0 = mask0 and 0x00000800.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 11 leaves 0xfffff000; an object with every key except margin_top
        // keeps bit 1 set, giving 0xfffff002 and the reflective branch.
        if (mask0 == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return HomeResponse.Module.Image(
                style = style!!,
                marginTop = marginTop!!,
                backgroundColor = backgroundColor,
                backgroundImg = backgroundImg,
                expandImgDown = expandImgDown,
                expandImgUp = expandImgUp,
                height = height!!,
                paddingH = paddingH!!,
                paddingV = paddingV!!,
                perNum = perNum!!,
                imgSpace = imgSpace!!,
                data = data_ as List<HomeResponse.ImageAtom>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            var localConstructor: Constructor<HomeResponse.Module.Image>? = this.constructorRef
            if (localConstructor == null) {
                // Twelve property types in declaration order, then Int for the mask and the marker
                // class, fourteen in all; this list must change with the constructor or
                // getDeclaredConstructor throws NoSuchMethodException.
                localConstructor = HomeResponse.Module.Image::class.java.getDeclaredConstructor(
                    Int::class.java, Int::class.java, String::class.java, String::class.java,
                    HomeResponse.ImageAtom::class.java, HomeResponse.ImageAtom::class.java,
                    Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                    Int::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Arguments follow the same order; absent keys pass their placeholders, the set mask
            // bits swap in declared defaults, and null fills the marker slot.
            val result = localConstructor.newInstance(style, marginTop, backgroundColor, backgroundImg,
                    expandImgDown, expandImgUp, height, paddingH, paddingV, perNum, imgSpace, data_,
                    mask0, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomeResponse.Module.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties such as backgroundColor and expandImgUp are still handed to their
        // adapters, so a null is written or dropped according to those adapters and the writer's
        // settings.
        writer.beginObject()
        writer.name("style")
        intAdapter.toJson(writer, value_.style)
        writer.name("margin_top")
        intAdapter.toJson(writer, value_.marginTop)
        writer.name("background_color")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("background_img")
        stringAdapter.toJson(writer, value_.backgroundImg)
        writer.name("expand_img_down")
        imageAtomAdapter.toJson(writer, value_.expandImgDown)
        writer.name("expand_img_up")
        imageAtomAdapter.toJson(writer, value_.expandImgUp)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("padding_h")
        intAdapter.toJson(writer, value_.paddingH)
        writer.name("padding_v")
        intAdapter.toJson(writer, value_.paddingV)
        writer.name("per_num")
        intAdapter.toJson(writer, value_.perNum)
        writer.name("img_space")
        intAdapter.toJson(writer, value_.imgSpace)
        writer.name("data")
        listOfImageAtomAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}

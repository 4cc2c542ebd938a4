/*
 * Maps CompanyInfoResponse.VipInfo to a JSON object with twelve keys, several of which differ from
 * the property names: key_user feeds executives, award_list feeds honor, memorabilia feeds events,
 * product_introduction feeds product and diy_module feeds custom. Each list property goes through
 * its own list adapter typed by element, while background_img and background_img_type share one
 * string adapter. fromJson records in a twelve-bit mask which keys appeared, then either calls the
 * primary constructor or lets Kotlin's default-argument constructor supply defaults for the
 * missing keys. toJson writes all twelve keys in the options order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoResponse_VipInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyInfoResponse.VipInfo>() {
    /**
     * The position of each name is both the index selectName returns and the bit cleared in
     * fromJson: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("background_img",
            "background_img_type", "cover_url", "culture", "welfare", "key_user", "award_list",
            "story", "environment", "memorabilia", "product_introduction", "diy_module")

    /**
     * This adapter also reads and writes background_img_type, since both properties are plain
     * strings.
     */
    private val backgroundImgAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "backgroundImg")

    private val coverUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "coverUrl")

    /**
     * Each list adapter is built from a parameterized List type, so Moshi decodes the elements
     * with whatever adapter it holds for that element class.
     */
    private val cultureListAdapter: JsonAdapter<List<CompanyInfoResponse.VipInfo.Culture>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CompanyInfoResponse.VipInfo.Culture::class.java), emptySet(), "culture")

    private val welfareListAdapter: JsonAdapter<List<CompanyInfoResponse.VipInfo.Welfare>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CompanyInfoResponse.VipInfo.Welfare::class.java), emptySet(), "welfare")

    private val executivesListAdapter: JsonAdapter<List<CompanyInfoResponse.VipInfo.Executives>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CompanyInfoResponse.VipInfo.Executives::class.java), emptySet(), "executives")

    private val honorListAdapter: JsonAdapter<List<String>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "honor")

    private val storyListAdapter: JsonAdapter<List<CompanyInfoResponse.VipInfo.Story>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CompanyInfoResponse.VipInfo.Story::class.java), emptySet(), "story")

    private val environmentListAdapter:
            JsonAdapter<List<CompanyInfoResponse.VipInfo.Environment>> = moshi.adapter(
            Types.newParameterizedType(List::class.java,
                CompanyInfoResponse.VipInfo.Environment::class.java), emptySet(), "environment")

    private val eventsListAdapter: JsonAdapter<List<CompanyInfoResponse.VipInfo.Events>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CompanyInfoResponse.VipInfo.Events::class.java), emptySet(), "events")

    private val productListAdapter: JsonAdapter<List<CompanyInfoResponse.VipInfo.Product>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CompanyInfoResponse.VipInfo.Product::class.java), emptySet(), "product")

    private val customListAdapter: JsonAdapter<List<CompanyInfoResponse.VipInfo.Custom>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CompanyInfoResponse.VipInfo.Custom::class.java), emptySet(), "custom")

    @Volatile
    private var constructorRef: Constructor<CompanyInfoResponse.VipInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(CompanyInfoResponse.VipInfo)"

    override fun fromJson(reader: JsonReader): CompanyInfoResponse.VipInfo {
        var backgroundImg: String? = null
        var backgroundImgType: String? = null
        var coverUrl: String? = null
        var culture: List<CompanyInfoResponse.VipInfo.Culture>? = null
        var welfare: List<CompanyInfoResponse.VipInfo.Welfare>? = null
        var executives: List<CompanyInfoResponse.VipInfo.Executives>? = null
        var honor: List<String>? = null
        var story: List<CompanyInfoResponse.VipInfo.Story>? = null
        var environment: List<CompanyInfoResponse.VipInfo.Environment>? = null
        var events: List<CompanyInfoResponse.VipInfo.Events>? = null
        var product: List<CompanyInfoResponse.VipInfo.Product>? = null
        var custom: List<CompanyInfoResponse.VipInfo.Custom>? = null
        // Bits 0 to 11 stand for the twelve keys; all start set, and each key that is read clears
        // its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // The when covers indexes 0 to 11 for the known keys and -1 for any other name.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The first two properties are non-null, so a JSON null for either one throws.
                    // A missing key does not throw here but leaves its bit set.
                    backgroundImg = this.backgroundImgAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("backgroundImg", "background_img", reader)
                    mask0 = mask0 and (1).inv()
                }
                1 -> {
                    // This reuses the background_img string adapter, but the error names
                    // background_img_type.
                    backgroundImgType = this.backgroundImgAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("backgroundImgType", "background_img_type", reader)
                    mask0 = mask0 and (2).inv()
                }
                2 -> {
                    // The remaining ten properties are nullable. An explicit JSON null is stored
                    // and still clears the bit, so unlike a missing key it overrides any default.
                    coverUrl = this.coverUrlAdapter.fromJson(reader)
                    mask0 = mask0 and (4).inv()
                }
                3 -> {
                    culture = this.cultureListAdapter.fromJson(reader)
                    mask0 = mask0 and (8).inv()
                }
                4 -> {
                    welfare = this.welfareListAdapter.fromJson(reader)
                    mask0 = mask0 and (16).inv()
                }
                5 -> {
                    executives = this.executivesListAdapter.fromJson(reader)
                    mask0 = mask0 and (32).inv()
                }
                6 -> {
                    honor = this.honorListAdapter.fromJson(reader)
                    mask0 = mask0 and (64).inv()
                }
                7 -> {
                    story = this.storyListAdapter.fromJson(reader)
                    mask0 = mask0 and (128).inv()
                }
                8 -> {
                    environment = this.environmentListAdapter.fromJson(reader)
                    mask0 = mask0 and (256).inv()
                }
                9 -> {
                    events = this.eventsListAdapter.fromJson(reader)
                    mask0 = mask0 and (512).inv()
                }
                10 -> {
                    product = this.productListAdapter.fromJson(reader)
                    mask0 = mask0 and (1024).inv()
                }
                11 -> {
                    custom = this.customListAdapter.fromJson(reader)
                    mask0 = mask0 and (2048).inv()
                }
            }
        }
        reader.endObject()
        // -4096 is -1 with the low twelve bits cleared, meaning every key was present. Only then
        // are the !! casts on the two required strings reached.
        return if (mask0 == (-4096)) {
            CompanyInfoResponse.VipInfo(
                backgroundImg = backgroundImg!!,
                backgroundImgType = backgroundImgType!!,
                coverUrl = coverUrl,
                culture = culture,
                welfare = welfare,
                executives = executives,
                honor = honor,
                story = story,
                environment = environment,
                events = events,
                product = product,
                custom = custom
            )
        } else {
            // The parameter types must follow the primary constructor's declaration order, then
            // the mask int and the marker. For example, a body with only background_img,
            // background_img_type and culture clears bits 0, 1 and 3, giving mask0 = -12, so the
            // other nine parameters take their declared defaults.
            val localConstructor: Constructor<CompanyInfoResponse.VipInfo> =
                this.constructorRef ?: CompanyInfoResponse.VipInfo::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The arguments follow the same order. For any property whose bit is still set, the
            // constructor uses the default instead of the value passed here.
            localConstructor.newInstance(
                backgroundImg,
                backgroundImgType,
                coverUrl,
                culture,
                welfare,
                executives,
                honor,
                story,
                environment,
                events,
                product,
                custom,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.VipInfo?) {
        // A top-level null is refused here; nullSafe() handles nulls outside this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("background_img")
        this.backgroundImgAdapter.toJson(writer, value.backgroundImg)
        writer.name("background_img_type")
        this.backgroundImgAdapter.toJson(writer, value.backgroundImgType)
        writer.name("cover_url")
        this.coverUrlAdapter.toJson(writer, value.coverUrl)
        writer.name("culture")
        this.cultureListAdapter.toJson(writer, value.culture)
        writer.name("welfare")
        this.welfareListAdapter.toJson(writer, value.welfare)
        // The executives property is written under key_user, the same name that is read at index
        // 5.
        writer.name("key_user")
        this.executivesListAdapter.toJson(writer, value.executives)
        writer.name("award_list")
        this.honorListAdapter.toJson(writer, value.honor)
        writer.name("story")
        this.storyListAdapter.toJson(writer, value.story)
        writer.name("environment")
        this.environmentListAdapter.toJson(writer, value.environment)
        // events goes out under memorabilia, and below it product and custom go out under
        // product_introduction and diy_module, mirroring indexes 9 to 11.
        writer.name("memorabilia")
        this.eventsListAdapter.toJson(writer, value.events)
        writer.name("product_introduction")
        this.productListAdapter.toJson(writer, value.product)
        writer.name("diy_module")
        this.customListAdapter.toJson(writer, value.custom)
        writer.endObject()
    }
}

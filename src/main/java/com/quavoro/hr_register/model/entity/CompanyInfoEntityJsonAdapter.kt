/*
 * Converts CompanyInfoEntity to and from a JSON object of nine string keys, all handled by one
 * string adapter. fromJson matches each incoming name against the options table and skips unknown
 * names. It rejects a JSON null for any known key and clears that key's bit in a mask. If all nine
 * keys are present it calls the primary constructor; otherwise it hands the collected values and
 * the mask to Kotlin's default-arguments constructor, which it finds by reflection on first use
 * and caches. toJson writes all nine keys in table order, reading each one from a property whose
 * name ends in Value.
 */
package com.quavoro.hr_register.model.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyInfoEntity>() {
  /**
   * The position in this list is the index that selectName returns: 0 is "company_name", 1 is
   * "name", and so on up to 8 for "license_type". The JSON names differ from the Kotlin names for
   * company_name, name, license_url and license_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_name", "name", "logo",
      "field", "scale", "nature", "code", "license_url", "license_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyFullName")

  @Volatile
  private var constructorRef: Constructor<CompanyInfoEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CompanyInfoEntity)"

  override fun fromJson(reader: JsonReader): CompanyInfoEntity {
    var companyFullName: String? = null
    var companyShortName: String? = null
    var logo: String? = null
    var field: String? = null
    var scale: String? = null
    var nature: String? = null
    var code: String? = null
    var licenseUrl: String? = null
    var licenseType: String? = null
    // Bits 1, 2, 4 and so on up to 256 track the nine keys in table order. Each bit starts set and
    // is cleared when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A repeated key overwrites the earlier value; its bit is already cleared, so the mask
          // does not change.
          companyFullName = stringAdapter.fromJson(reader)
          if (companyFullName == null) {
            throw Util.unexpectedNull("companyFullName", "company_name", reader)
          }
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          companyShortName = stringAdapter.fromJson(reader)
          if (companyShortName == null) {
            throw Util.unexpectedNull("companyShortName", "name", reader)
          }
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          logo = stringAdapter.fromJson(reader)
          if (logo == null) {
            throw Util.unexpectedNull("logo", "logo", reader)
          }
          mask0 = mask0 and (4).inv()
        }
        3 -> {
          field = stringAdapter.fromJson(reader)
          if (field == null) {
            throw Util.unexpectedNull("field_", "field", reader)
          }
          mask0 = mask0 and (8).inv()
        }
        4 -> {
          scale = stringAdapter.fromJson(reader)
          if (scale == null) {
            throw Util.unexpectedNull("scale", "scale", reader)
          }
          mask0 = mask0 and (16).inv()
        }
        5 -> {
          nature = stringAdapter.fromJson(reader)
          if (nature == null) {
            throw Util.unexpectedNull("nature", "nature", reader)
          }
          mask0 = mask0 and (32).inv()
        }
        6 -> {
          code = stringAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "code", reader)
          }
          mask0 = mask0 and (64).inv()
        }
        7 -> {
          licenseUrl = stringAdapter.fromJson(reader)
          if (licenseUrl == null) {
            throw Util.unexpectedNull("licenseUrl", "license_url", reader)
          }
          mask0 = mask0 and (128).inv()
        }
        8 -> {
          licenseType = stringAdapter.fromJson(reader)
          if (licenseType == null) {
            throw Util.unexpectedNull("licenseType", "license_type", reader)
          }
          mask0 = mask0 and (256).inv()
        }
      }
    }
    reader.endObject()
    // -512 is -1 with the low nine bits (511) cleared, so this holds only when every key was read.
    // For example, a body without "logo" leaves bit 4 set, gives -508 and falls through to the
    // reflective path.
    if (mask0 == -512) {
      return CompanyInfoEntity(
        companyFullName = companyFullName!!,
        companyShortName = companyShortName!!,
        logo = logo!!,
        field = field!!,
        scale = scale!!,
        nature = nature!!,
        code = code!!,
        licenseUrl = licenseUrl!!,
        licenseType = licenseType!!
      )
    }
    // The parameter list is nine Strings, then the int mask, then the marker type. It must match
    // the declared constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
    val constructor = this.constructorRef ?: CompanyInfoEntity::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
    // Missing keys are passed as null; the constructor uses the default for each parameter whose
    // mask bit is set. The final null fills the marker parameter.
    return constructor.newInstance(
        companyFullName,
        companyShortName,
        logo,
        field,
        scale,
        nature,
        code,
        licenseUrl,
        licenseType,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: CompanyInfoEntity?) {
    // A null value throws instead of writing JSON null; wrapping this adapter with nullSafe() is
    // the way to serialize a nullable value.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The keys are written in the order of the options table, so the output order does not depend
    // on the order of the input.
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.companyFullNameValue)
    writer.name("name")
    stringAdapter.toJson(writer, value_.companyShortNameValue)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logoValue)
    writer.name("field")
    stringAdapter.toJson(writer, value_.fieldValue)
    writer.name("scale")
    stringAdapter.toJson(writer, value_.scaleValue)
    writer.name("nature")
    stringAdapter.toJson(writer, value_.natureValue)
    writer.name("code")
    stringAdapter.toJson(writer, value_.codeValue)
    writer.name("license_url")
    stringAdapter.toJson(writer, value_.licenseUrlValue)
    writer.name("license_type")
    stringAdapter.toJson(writer, value_.licenseTypeValue)
    writer.endObject()
  }
}

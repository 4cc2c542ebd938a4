/*
 * Converts Tag objects to and from JSON with the keys sub_title, title and tag_list. sub_title and
 * title go through the constructor, which uses the same bit-mask choice between the primary
 * constructor and the reflective defaults constructor. tag_list is held aside and assigned to the
 * mutable tagList property only after the object exists. After each read, fromJson also appends a
 * TagSelectable to tempTags for each tagList entry.
 */
package com.quavoro.course.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sub_title", "title", "tag_list")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "subTitle")

    private val listStringAdapter: JsonAdapter<MutableList<String>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java), emptySet(), "tagList")

    @Volatile
    private var constructor: Constructor<Tag>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(Tag)"
    }

    override fun toJson(writer: JsonWriter, value_: Tag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub_title")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("tag_list")
        // The list is copied into a MutableList because listStringAdapter is declared for
        // MutableList<String>.
        listStringAdapter.toJson(writer, value_.tagList.toMutableList())
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Tag {
        // Only bit 1 (sub_title) and bit 2 (title) are ever cleared; tag_list is not a constructor
        // parameter, so it never touches the mask.
        var constructorDefaultMask = -1
        var _tagList: MutableList<String>? = null
        reader.beginObject()
        var subTitle: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    subTitle = stringAdapter.fromJson(reader)
                    if (subTitle == null) {
                        throw Util.unexpectedNull(
                            "subTitle", "sub_title", reader
                        )
                    }
                    constructorDefaultMask = constructorDefaultMask and 1.inv()
                }

                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title", "title", reader
                        )
                    }
                    constructorDefaultMask = constructorDefaultMask and 2.inv()
                }

                2 -> {
                    _tagList = listStringAdapter.fromJson(reader)
                    // A JSON null for tag_list throws just as it does for the strings, while a
                    // missing key leaves _tagList null.
                    if (_tagList == null) {
                        throw Util.unexpectedNull(
                            "tagList", "tag_list", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // -1 with bits 1 and 2 cleared is -4, meaning both constructor fields were read. With only
        // title present the mask is -2: bit 1 stays set, and the defaults constructor supplies
        // subTitle.
        val result = if (constructorDefaultMask == -4) {
            Tag(
                subTitle = subTitle!!,
                title = title!!,
            )
        } else {
            val localConstructor: Constructor<Tag> = this.constructor
                ?: Tag::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructor = it }
            localConstructor.newInstance(subTitle, title, constructorDefaultMask, null)
        }
        // tagList is a body property: set it after construction and derive the selectable items from it
        result.tagList = _tagList ?: result.tagList
        // Items are appended to whatever tempTags already holds after construction, one
        // TagSelectable per string, in list order.
        result.tempTags.addAll(result.tagList.map {
            TagSelectable(tag = it)
        })
        return result
    }
}

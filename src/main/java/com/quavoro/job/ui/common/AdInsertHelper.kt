/*
 * Picks one ad per call from an ad list and inserts it into a holder list, remembering per
 * category which ad was last shown so the next call moves on. The remembered ids sit in an
 * in-memory map from category to AdShownBean JSON. That map is decoded lazily from the
 * "ad_shown_map" preference and written back after each non-Wiki insertion. insertAd decodes the
 * category's bean, then tries TV, Link/Intern, Course and finally Wiki ads to find a cursor,
 * inserts the ad after it and updates the bean. clear empties both stores, and HashMapJsonAdapter
 * lets Moshi read and write the map.
 */
package com.quavoro.job.ui.common

import android.content.Context
import com.quavoro.cacheclean.base.AbsCleanableNoneSize
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.job.model.AdContent
import com.quavoro.job_export.IInternHolder
import com.quavoro.ktutils.KtUtilCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 信息流广告插入帮助类
 */
object AdInsertHelper : AbsCleanableNoneSize() {


    /**
     * Private preferences file that holds the whole shown-ad map under the "ad_shown_map" key.
     */
    private val adShownPrefs = KtUtilCode.getApplication().getSharedPreferences(
        "info_flow_ad",
        Context.MODE_PRIVATE
    )

    /**
     * The raw HashMap class carries no type arguments, so FACTORY gives keys and values Moshi's
     * Any adapter, and JSON strings come back as String.
     */
    private val shownMapAdapter: JsonAdapter<HashMap<String, String>> = MoshiHelper.newBuilder()
        .add(HashMapJsonAdapter.FACTORY)
        .build()
        .adapter(HashMap::class.java, Util.NO_ANNOTATIONS, null)

    /**
     * Decoded only on first access; a missing or empty preference, or a null decode, yields an
     * empty map, and NONE mode adds no locking.
     */
    private val shownMapLazy: Lazy<HashMap<String, String>> = lazy(LazyThreadSafetyMode.NONE) {
        val mapJson = adShownPrefs.getString("ad_shown_map", "") ?: ""
        if (mapJson.isEmpty()) hashMapOf() else (shownMapAdapter.fromJson(mapJson) ?: hashMapOf())
    }

    private val shownMap: HashMap<String, String> by shownMapLazy

    /**
     * 将新广告插入到已缓存广告的下一条之后
     */
    fun insertAd(
        category: String,
        list: List<IInternHolder>,
        adList: List<AdContent>,
    ): List<IInternHolder> {
        // With nothing to insert into or nothing to insert, the input list is returned and nothing
        // is recorded.
        if (list.isEmpty() || adList.isEmpty()) return list

        val shownIds = shownMap[category]
        val typeAdapter: JsonAdapter<AdShownBean> =
            MoshiHelper.create().adapter(AdShownBean::class.java, Util.NO_ANNOTATIONS, null)
        // With no entry for the category, shownBean stays null, lastIndex stays -1 and the first
        // ad of adList is chosen.
        val shownBean: AdShownBean? = if (shownIds == null) null else typeAdapter.fromJson(shownIds)

        // 已缓存过的广告未必会实时出现在当前广告列表构成的 dataSource 中
        var lastIndex = -1
        // lastIndex is the position just before the ad to pick; hasNewCursor means an earlier ad
        // type already settled it, so later types are skipped.
        var hasNewCursor = false
        shownBean?.run {
            // 视频广告 - 区分不同的视频
            val tvAds = adList.filter { it.adType == AdContent.AdType.TV }
            if (tvAds.isNotEmpty()) {
                // Found TV ad followed by another TV ad picks that next one, e.g. [TV a, TV b,
                // Link c] with a remembered gives lastIndex 0 and picks b. Found as the last of
                // its run falls through to Link/Intern; not found picks the first TV ad.
                val videoIndex = adList.indexOfFirst { ad -> ad.matches(tvShownId) }
                if (videoIndex != -1 && adList.getOrNull(videoIndex + 1)?.adType == AdContent.AdType.TV) {
                    lastIndex = videoIndex
                    hasNewCursor = true
                } else if (videoIndex != -1) {
                    hasNewCursor = false
                } else {
                    lastIndex = adList.indexOfFirst { ad -> ad.adType == AdContent.AdType.TV } - 1
                    hasNewCursor = true
                }
            }
            if (!hasNewCursor) {
                // Link / Intern 广告 - 区分不同的图片
                val linkAds = adList.filter { ad -> ad.adType == AdContent.AdType.Link || ad.adType == AdContent.AdType.Intern }
                if (linkAds.isNotEmpty()) {
                    val linkIndex = adList.indexOfFirst { ad -> ad.matches(adShownId) }
                    // Same scheme as TV, except that a found Link/Intern ad without a Link/Intern
                    // successor leaves hasNewCursor false and falls through to courses.
                    if (linkIndex != -1
                        && (adList.getOrNull(linkIndex + 1)?.let { it.adType == AdContent.AdType.Link || it.adType == AdContent.AdType.Intern } == true)
                    ) {
                        lastIndex = linkIndex
                        hasNewCursor = true
                    } else if (linkIndex == -1) {
                        lastIndex = adList.indexOfFirst { ad -> ad.adType == AdContent.AdType.Link || ad.adType == AdContent.AdType.Intern } - 1
                        hasNewCursor = true
                    }
                }
            }
            if (!hasNewCursor) {
                // 课程广告 - 区分不同的课程
                val internAds = adList.filter { it.adType == AdContent.AdType.Course }
                if (internAds.isNotEmpty()) {
                    val internIndex =
                        adList.indexOfFirst { ad -> ad.matches(courseShownId) }
                    // Courses follow the Link/Intern scheme and fall through to Wiki the same way.
                    if (internIndex != -1 && adList.getOrNull(internIndex + 1)?.adType == AdContent.AdType.Course) {
                        lastIndex = internIndex
                        hasNewCursor = true
                    } else if (internIndex == -1) {
                        lastIndex = adList.indexOfFirst { it.adType == AdContent.AdType.Course } - 1
                        hasNewCursor = true
                    }
                }
            }
            if (!hasNewCursor) {
                // Last resort is the first Wiki ad; with no Wiki ad lastIndex becomes -2,
                // getOrNull(-1) below yields null and the list comes back unchanged.
                lastIndex = adList.indexOfFirst { it.adType == AdContent.AdType.Wiki } - 1
            }
        }
        // The ad after lastIndex is the pick; an out-of-range index returns the original list and
        // records nothing.
        val ad = adList.getOrNull(lastIndex + 1) ?: return list
        val newList = ArrayList<IInternHolder>(list).also {
            val position = ad.location
            // ad.location is clamped to the list size, e.g. location 8 on a 5-item list appends at
            // index 5.
            it.add(if (position > it.size) it.size else position, ad)
        }

        // 记录已展示的广告 id（不记录百科）
        val newBean = (shownBean ?: AdShownBean()).apply {
            when (ad.adType) {
                AdContent.AdType.TV -> tvShownId = ad.contentId()
                AdContent.AdType.Link, AdContent.AdType.Intern -> adShownId = ad.contentId()
                AdContent.AdType.Course -> courseShownId = "${courseShownId}|${ad.contentId()}|"
                else -> {}
            }
        }
        // Wiki picks are not stored, so the next call starts from the same cursor; every other
        // pick rewrites the whole map to preferences with asynchronous apply().
        if (ad.adType != AdContent.AdType.Wiki) {
            shownMap[category] = typeAdapter.toJson(newBean)
            val jsonMap = shownMapAdapter.toJson(shownMap)
            adShownPrefs.edit().putString("ad_shown_map", jsonMap).apply()
        }

        return newList
    }

    /**
     * Keeps any "ad_shown_time" entry in memory while emptying the rest of the map and the whole
     * preferences file; the kept entry is not written back here.
     */
    override fun clear() {
        val timeStamp = shownMap["ad_shown_time"] ?: ""
        shownMap.clear()
        shownMap["ad_shown_time"] = timeStamp
        adShownPrefs.edit().clear().apply()
    }

    /**
     * Per-category cursor holding the last TV and Link/Intern ids and the accumulated course ids;
     * empty-string defaults let partial JSON decode.
     */
    @JsonClass(generateAdapter = true)
    data class AdShownBean(
        @Json(name = "tv_show_id") var tvShownId: String = "",
        @Json(name = "ad_shown_id") var adShownId: String = "",
        @Json(name = "course_show_id") var courseShownId: String = ""
    )

    /**
     * Moshi adapter for HashMap<K, V> that reads each object name through the key adapter, so keys
     * need not be plain strings.
     */
    class HashMapJsonAdapter<K, V>(
        moshi: Moshi,
        keyType: Type,
        valueType: Type
    ) : JsonAdapter<HashMap<K, V>>() {
        val keyAdapter = moshi.adapter<K>(keyType)
        val valueAdapter = moshi.adapter<V>(valueType)

        override fun fromJson(reader: JsonReader): HashMap<K, V> {
            val result: HashMap<K, V> = HashMap()
            reader.beginObject()
            while (reader.hasNext()) {
                // Turns the next name into a value so keyAdapter can read it like any other value.
                reader.promoteNameToValue()
                val name: K = keyAdapter.fromJson(reader) as K
                val value: V = valueAdapter.fromJson(reader) as V
                // A repeated key in the JSON object is rejected instead of silently overwriting
                // the earlier value.
                val replaced = result.put(name, value)
                if (replaced != null) {
                    throw JsonDataException(
                        "Map key '$name' has multiple values at path ${reader.path}: $replaced and $value"
                    )
                }
            }
            reader.endObject()
            return result
        }

        override fun toJson(writer: JsonWriter, value: HashMap<K, V>?) {
            writer.beginObject()
            // FACTORY returns this adapter wrapped in nullSafe(), so a null map is written as null
            // before reaching this point.
            for ((key, value1) in value!!) {
                if (key == null) {
                    throw JsonDataException("Map key is null at ${writer.path}")
                }
                // Lets keyAdapter write the key as the object name.
                writer.promoteValueToName()
                keyAdapter.toJson(writer, key)
                valueAdapter.toJson(writer, value1)
            }
            writer.endObject()
        }

        override fun toString(): String = "JsonAdapter($keyAdapter=$valueAdapter)"

        companion object {
            // 只处理无注解的 HashMap；未给出泛型参数时键值按 Any 处理
            val FACTORY: JsonAdapter.Factory = JsonAdapter.Factory { type, annotations, moshi ->
                if (annotations.isNotEmpty() || Types.getRawType(type) != HashMap::class.java) {
                    // Returning null passes other types, and annotated HashMaps, on to the next
                    // factory.
                    null
                } else {
                    val typeArguments = (type as? ParameterizedType)?.actualTypeArguments
                    HashMapJsonAdapter<Any?, Any?>(
                        moshi,
                        typeArguments?.getOrNull(0) ?: Any::class.java,
                        typeArguments?.getOrNull(1) ?: Any::class.java
                    ).nullSafe()
                }
            }
        }
    }
}

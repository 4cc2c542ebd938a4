/*
 * Buckets metric values by interval when type bit 0x10 is set, groups them by the values of the
 * dimension parameters, and folds each value into a cached entry. The entry's key combines name,
 * type, bucket and group, and all of this work runs inside the block handed to worker.OooO0OO.
 */
package com.bytedance.applog.aggregation

import org.json.JSONObject

class Oooo000_2(
  // 指标
  val metricsName: String,
  // 指标类型
  val types: Int,
  // 维度
  val dimensions: List<String>?,
  // 分布的区间
  val interval: List<Number>?,
  // 缓存
  val cache: OooO_2,
  // 执行器
  val worker: OooOO0O_2
) : OooOO0_2 {

  // 计算数值所在的区间，如 (10,20) 或 (20,+)
  private fun OooO0OO(value: Any?, interval: List<Number>?): String? {
    // Assumes ascending bounds, because the loop stops at the first bound above the value. With
    // [10,20], the value 5 gives "(,10)" and 10 gives "(10,20)", since equality does not stop the
    // loop.
    if (types and 0x10 != 0 && interval != null && interval.isNotEmpty() && value is Number) {
      var current = ""
      val v = value.toDouble()
      var lastBound = ""
      for (bound in interval) {
        val b = bound.toDouble()
        if (v < b) {
          lastBound = String.format("%.0f", b)
          break
        }
        current = String.format("%.0f", b)
      }
      if (lastBound == "") {
        lastBound = "+"
      }
      return "($current,$lastBound)"
    }
    return null
  }

  private fun OooO0oo(groupId: String, params: JSONObject?, metricsInterval: String?): OooOOO0_2 {
    return cache.get(groupId) ?: OooOOO0_2(metricsName, groupId, types, System.currentTimeMillis(), params?.let {
      o000oOoO_2.OooO00o(it)
    }, metricsInterval)
  }

  override fun OooO00o(value: Any?, params: JSONObject?) {
    // 在 worker 中执行聚合
    worker.OooO0OO {
      val metricsInterval = OooO0OO(value, interval)
      val groupId = dimensions?.map { params?.opt(it) }?.joinToString("-")
      // A null bucket or group appears as "null" in the key, and a missing param appears as "null"
      // inside the group, e.g. "null-b".
      val key = "$metricsName|$types|$metricsInterval|$groupId"
      var entry = cache.get(key)
      var isNew = false
      if (entry == null) {
        isNew = true
        entry = OooOOO0_2(metricsName, key, types, System.currentTimeMillis(), params?.let {
          o000oOoO_2.OooO00o(it)
        }, metricsInterval)
      }
      // The value is added to the entry before it is stored, so a new entry is stored already
      // holding its first value.
      entry.OooO00o(value)
      // New entries go to cache.OooO0OO and existing ones to cache.OooO0O0.
      if (isNew) {
        cache.OooO0OO(key, entry)
      } else {
        cache.OooO0O0(key, entry)
      }
    }
  }
}

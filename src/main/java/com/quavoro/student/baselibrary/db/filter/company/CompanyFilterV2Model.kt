/*
 * Room entity for one company filter row; its string-list column is stored through a converter.
 */
package com.quavoro.student.baselibrary.db.filter.company

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.quavoro.baselibrary.db.util.StringListConverter

/**
 * 公司筛选数据
 * @param data 本条筛选的数据
 * @param desc 描述
 */
@Entity
@TypeConverters(StringListConverter::class)
data class CompanyFilterV2Model(
    val data: List<String>?,
    val desc: String,
    val intention: Int,
    val key: String
) {
    /**
     * A value of 0 means unset, so Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0
}

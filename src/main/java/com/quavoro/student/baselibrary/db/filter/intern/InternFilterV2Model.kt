/*
 * Room entity that stores one filter per row, with its string list saved through
 * StringListConverter.
 */
package com.quavoro.student.baselibrary.db.filter.intern

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.quavoro.baselibrary.db.util.StringListConverter

@Entity()
@TypeConverters(value = [StringListConverter::class])
data class InternFilterV2Model(
    val data: List<String>,
    val desc: String,
    val intention: Int,
    val key: String,
) {
    /**
     * Zero lets Room assign a new key on each insert.
     */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0
}

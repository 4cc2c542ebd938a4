package com.quavoro.tv.room.search

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tv_search_history_table")
data class TVSearchHistoryModel(
    val content: String,
) {
    /**
     * 0 marks an unsaved row; inserting with 0 lets SQLite choose the id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id", defaultValue = "0")
    var rowId: Long = 0
}

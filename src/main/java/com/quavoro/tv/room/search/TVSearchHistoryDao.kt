/*
 * Declares the Room access for stored search history: a live list of every row ordered newest id
 * first, an insert that replaces any row with the same id, and a delete of all rows.
 */
package com.quavoro.tv.room.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.lifecycle.LiveData

@Dao
abstract class TVSearchHistoryDao {

    @Query("SELECT * FROM tv_search_history_table order by _id desc")
    abstract fun getAll(): LiveData<ArrayList<TVSearchHistoryModel>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(model: TVSearchHistoryModel)

    @Query("DELETE FROM tv_search_history_table")
    abstract fun deleteAll()

}

/*
 * Room queries for sxs_da_table: rows are stored one at a time, replacing any row with the same
 * key, read back 30 at most with no ORDER BY, and deleted by list.
 */
package com.quavoro.dalibrary.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quavoro.dalibrary.room.model.DATableModel

@Dao
interface DATableDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: DATableModel)
    @Delete
    fun delete(list: List<DATableModel>)
    @Query("SELECT COUNT(*) FROM sxs_da_table")
    fun count(): Long
    @Query("SELECT * FROM sxs_da_table LIMIT 30")
    fun getFirstBatch(): ArrayList<DATableModel>
}

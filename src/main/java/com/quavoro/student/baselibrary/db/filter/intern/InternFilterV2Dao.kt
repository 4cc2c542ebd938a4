/*
 * Room DAO for InternFilterV2Model rows: getAll streams the table as a Flow, and refresh swaps its
 * contents.
 */
package com.quavoro.student.baselibrary.db.filter.intern

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface InternFilterV2Dao {

    @Query("SELECT * FROM InternFilterV2Model")
    fun getAll(): Flow<List<InternFilterV2Model>>

    @Insert
    suspend fun insertAll(list: List<InternFilterV2Model>)

    @Query("DELETE FROM InternFilterV2Model")
    suspend fun deleteAll()

    // Replaces all stored filters with the given list
    @Transaction
    suspend fun refresh(list: ArrayList<InternFilterV2Model>) {
        // Without this delete, insertAll would add the new rows beside the old ones.
        deleteAll()
        insertAll(list)
    }

}

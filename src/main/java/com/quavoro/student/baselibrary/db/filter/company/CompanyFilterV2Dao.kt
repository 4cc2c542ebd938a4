/*
 * Room access to the company filter table: a flow that re-emits the whole table on change, and a
 * transactional refresh.
 */
package com.quavoro.student.baselibrary.db.filter.company

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface CompanyFilterV2Dao {

    @Query("SELECT * FROM `CompanyFilterV2Model`")
    fun observeAll(): Flow<List<CompanyFilterV2Model>>

    @Query("DELETE FROM `CompanyFilterV2Model`")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(models: List<CompanyFilterV2Model>)

    /**
     * One transaction keeps observers from seeing the empty table between the delete and the
     * insert.
     */
    @Transaction
    suspend fun refresh(models: ArrayList<CompanyFilterV2Model>) {
        deleteAll()
        insertAll(models)
    }
}

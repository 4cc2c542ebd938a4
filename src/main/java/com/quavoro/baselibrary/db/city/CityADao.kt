/*
 * Room data access for the city_a_cache table: a live Flow of all rows, a one-shot read, a
 * replacing bulk insert and a full delete, with refresh running the delete and then the insert as
 * one transaction.
 */
package com.quavoro.baselibrary.db.city

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface CityADao {

    @Query("""
                SELECT * FROM city_a_cache
                """)
    fun observeAll(): Flow<List<CityAModel>>

    @Query("""
                SELECT * FROM city_a_cache
                """)
    suspend fun getAll(): List<CityAModel>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(models: List<CityAModel>)

    @Query("""
                DELETE FROM city_a_cache
                """)
    suspend fun deleteAll()

    // Replaces the whole cache with the given models
    @Transaction
    suspend fun refresh(models: List<CityAModel>) {
        // Deleting first means an empty models list leaves the table empty.
        deleteAll()
        insertAll(models)
    }
}

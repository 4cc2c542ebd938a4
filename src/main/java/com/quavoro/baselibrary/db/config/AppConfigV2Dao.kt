/*
 * Declares the operations on the app_config_v2 table: an insert that replaces any existing row, a
 * wipe of the table, and two reads of the row with id 0, one observed over time and one one-shot.
 */
package com.quavoro.baselibrary.db.config

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface AppConfigV2Dao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(dto: AppConfigV2Model)

    @Query("DELETE FROM app_config_v2")
    suspend fun clear()

    @Query("SELECT * FROM app_config_v2 WHERE id=0")
    fun getConfigFlow(): Flow<AppConfigV2Model?>

    @Query("SELECT * FROM app_config_v2 WHERE id=0")
    suspend fun getConfig(): AppConfigV2Model?
}

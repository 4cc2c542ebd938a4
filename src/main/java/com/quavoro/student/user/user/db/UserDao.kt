/*
 * Room DAO contract for the user_Info table: store one record, look one up by uuid, delete all
 * rows.
 */
package com.quavoro.student.user.user.db

import androidx.room.Dao
import com.quavoro.student.user_export.StudentUserInfoModel

@Dao
interface UserDao {
    fun insert(cforumPostEntity: StudentUserInfoModel)
    suspend fun queryUserInfo(uuid : String) : StudentUserInfoModel?
    fun deleteAll()
}

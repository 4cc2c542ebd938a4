/*
 * Defines the Room database that holds both filter tables and exposes one lazily built,
 * process-wide instance with a DAO accessor per table. The refresh routines reach the tables only
 * through this instance and its DAOs.
 */
package com.quavoro.student.baselibrary.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.student.baselibrary.db.filter.company.CompanyFilterV2Dao
import com.quavoro.student.baselibrary.db.filter.company.CompanyFilterV2Model
import com.quavoro.student.baselibrary.db.filter.intern.InternFilterV2Dao
import com.quavoro.student.baselibrary.db.filter.intern.InternFilterV2Model

/**
 * Because of the destructive fallback, raising this version without a migration drops and
 * recreates both tables, and the cached filter rows are lost.
 */
@Database(entities = [InternFilterV2Model::class, CompanyFilterV2Model::class], version = 2)
abstract class StudentDatabase : RoomDatabase() {
    abstract fun companyFilterDao(): CompanyFilterV2Dao
    abstract fun internFilterDao(): InternFilterV2Dao

    companion object {
        // Database instance, created on first use
        val instance: StudentDatabase by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The application context keeps the database from holding an Activity.
            Room.databaseBuilder(KtUtilCode.getApplication().applicationContext, StudentDatabase::class.java, "sxs_stu.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}

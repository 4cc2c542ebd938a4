package com.quavoro.student.baselibrary.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.quavoro.message.ui.chat.ChatLazyProvider
import com.quavoro.student.baselibrary.db.filter.company.CompanyFilterV2Dao
import com.quavoro.student.baselibrary.db.filter.intern.InternFilterV2Dao

@Database
abstract class StudentDatabase : RoomDatabase() {
    abstract fun companyFilterDao(): CompanyFilterV2Dao
    abstract fun internFilterDao(): InternFilterV2Dao

    /**
     * The SYNCHRONIZED lazy ensures concurrent first callers share one database instance instead
     * of each building one.
     */
    companion object {
        // Database instance, created on first use
        @Suppress("UNCHECKED_CAST")
        val instance: StudentDatabase by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ChatLazyProvider(28) as () -> StudentDatabase
        )
    }
}

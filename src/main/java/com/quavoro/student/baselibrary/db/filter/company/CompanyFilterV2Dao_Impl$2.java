/*
 * Holds the reusable DELETE for the company filter cache, and because it has no WHERE clause, each
 * run clears every row of that table.
 */
package com.quavoro.student.baselibrary.db.filter.company;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class CompanyFilterV2Dao_Impl$2 extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM filter_company_v2_cache";
    }

    public CompanyFilterV2Dao_Impl$2(RoomDatabase database) {
        super(database);
    }
}

/*
 * Binds one cached intern filter model to a pooled INSERT OR REPLACE statement for the intern
 * filter cache table, and the owning DAO calls insert on it, which prepares createQuery once and
 * then calls bind for each entity.
 */
package com.quavoro.student.baselibrary.db.filter.intern;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavoro.baselibrary.db.util.StringListConverter;
import com.quavoro.student.baselibrary.db.StudentDatabase_Impl;

class InternFilterV2Dao_Impl$1 extends EntityInsertionAdapter<InternFilterV2Model> {
    public final InternFilterV2Dao_Impl dao;

    public InternFilterV2Dao_Impl$1(InternFilterV2Dao_Impl dao, StudentDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // A row id of 0 is still bound, but nullif turns it into NULL, so a new entity's id column
        // is never written as 0.
        return "INSERT OR REPLACE INTO `filter_intern_v2_cache` (`data`,`desc`,`intention`,`key`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, InternFilterV2Model entity) {
        StringListConverter converter = dao.converter;
        statement.bindString(1, StringListConverter.toJson(entity.getData()));
        statement.bindString(2, entity.getDesc());
        statement.bindLong(3, entity.getIntention());
        statement.bindString(4, entity.getKey());
        statement.bindLong(5, entity.getRowId());
    }
}

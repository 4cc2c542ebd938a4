/*
 * Turns each row of the intern filter cache query into an InternFilterV2Model, decoding the data
 * column from JSON and restoring the row id. The DAO's flow calls it again whenever the table
 * changes.
 */
package com.quavoro.student.baselibrary.db.filter.intern;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quavoro.baselibrary.db.util.StringListConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class InternFilterV2Dao_Impl$5 implements Callable<List<InternFilterV2Model>> {
    public final InternFilterV2Dao_Impl dao;
    public final RoomSQLiteQuery query;

    public InternFilterV2Dao_Impl$5(InternFilterV2Dao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<InternFilterV2Model> call() {
        Cursor cursor = DBUtil.query(dao.database, query, false);
        try {
            // Column indexes are looked up once before the loop, and a missing column throws
            // instead of reading the wrong field.
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int descIndex = CursorUtil.getColumnIndexOrThrow(cursor, "desc");
            int intentionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "intention");
            int keyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "key");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                InternFilterV2Model internFilterV2Model = new InternFilterV2Model(StringListConverter.fromJson(cursor.getString(dataIndex)), cursor.getString(descIndex), cursor.getInt(intentionIndex), cursor.getString(keyIndex));
                // The constructor takes no id, so the row id is set afterwards; without it,
                // inserting this model again would bind 0, which the insert statement turns into
                // NULL.
                internFilterV2Model.setRowId(cursor.getLong(idIndex));
                arrayList.add(internFilterV2Model);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        query.release();
    }
}

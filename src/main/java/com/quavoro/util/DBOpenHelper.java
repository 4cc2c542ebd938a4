/*
 * Keeps a local SQLite table of schools in school.db, where each row holds an autoincrement id, a
 * uuid and a name. Rows are matched by uuid in updates, deletes and the key search. The table is
 * created on first open, and any version upgrade drops and recreates it. Write methods open the
 * writable database and run parameterized SQL one statement at a time, with opreationSchool
 * applying a list of per-school change markers. Read methods walk a cursor into School objects and
 * close it before returning.
 */
package com.quavoro.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quavoro.bean.School;

import java.util.ArrayList;
import java.util.List;

public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASENAME = "school.db";
    private static final int DATABASEVERSION = 1;
	private static final String TB_NAME = "schools";

	public DBOpenHelper(Context context) {
		super(context, DATABASENAME, null, DATABASEVERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// uuid has no unique constraint, so save can store several rows with the same uuid.
		db.execSQL("CREATE TABLE "+TB_NAME+" (schoolid integer primary key autoincrement, uuid varchar(40), name varchar(80))");
	}


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change discards all stored schools before recreating the empty table.
		db.execSQL("DROP TABLE IF EXISTS " +TB_NAME);
		onCreate(db);
	}
	
	public void clearAll(){
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from " + TB_NAME );
	}

	
	public void save(School school) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("insert into "+TB_NAME+" (uuid,name) values(?,?)",
				new Object[] { school.getUuid(), school.getName() });
	}
	
	public void opreationSchool(List<School> schools) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Statements run one by one without a transaction, so an exception partway through leaves
		// the earlier schools applied.
		for (int i = 0; i < schools.size(); i++) {
			
			School school = schools.get(i);
			// Markers work as follows: new replaces any rows with that uuid by one fresh row, del
			// removes them and mod renames them. Any other value, including null, is skipped.
			if("new".equals(school.getOpreation())){//先删除再添加
				db.execSQL("delete from "+TB_NAME+" where uuid=?",
						new Object[] { school.getUuid() });
				db.execSQL("insert into "+TB_NAME+" (uuid,name) values(?,?)",
						new Object[] { school.getUuid(), school.getName() });
			}else if("del".equals(school.getOpreation())){
				db.execSQL("delete from "+TB_NAME+" where uuid=?",
						new Object[] { school.getUuid() });
			}else if("mod".equals(school.getOpreation())){
				// A mod for a uuid that is not in the table changes no rows.
				db.execSQL("update "+TB_NAME+" set name=? where uuid=?", new Object[] {
						school.getName(), school.getUuid() });
			}
		}
	}
	
	public void save(List<School> schools) {
		SQLiteDatabase db = this.getWritableDatabase();
		for (int i = 0; i < schools.size(); i++) {
			School school = schools.get(i);
			// Plain inserts with no prior delete, unlike the new marker in opreationSchool.
			db.execSQL("insert into "+TB_NAME+" (uuid,name) values(?,?)",
					new Object[] { school.getUuid(), school.getName() });
		}
	}
	
	public void update(School school) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("update "+TB_NAME+" set name=? where uuid=?", new Object[] {
				school.getName(), school.getUuid() });
	}

	public void delete(String uuid) {
		SQLiteDatabase db = this.getWritableDatabase();
		db.execSQL("delete from "+TB_NAME+" where uuid=?",
				new Object[] { uuid });
	}
	
	public void delete(String[] uuid) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Runs one delete per uuid; an empty array does nothing.
		for(int i=0;i<uuid.length;i++){
			db.execSQL("delete from "+TB_NAME+" where uuid=?",
					new Object[] { uuid[i] });
		}
	}
	/**
	 * 模糊查询本地数据
	 */
	public List<School> findSchoolByKey(String key) {

		List<School> schools = new ArrayList<School>();
		SQLiteDatabase db = this.getReadableDatabase();
		// Matches key as a substring of uuid, not name, so key ab becomes %ab%. A % or _ inside
		// key acts as a wildcard.
		Cursor cursor = db.rawQuery("select * from "+TB_NAME+" where uuid like ?",
				new String[] { "%" + key + "%" });
		while (cursor.moveToNext()) {
			String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			School school = new School(uuid, name);
			schools.add(school);
		}
		cursor.close();
		return schools;
	}

	/**
	 * 查询全部学校
	 */
	public List<School> getAllSchool() {
		List<School> schools = new ArrayList<School>();
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from "+TB_NAME+"", new String[] {});
		while (cursor.moveToNext()) {

			String uuid = cursor.getString(cursor.getColumnIndex("uuid"));
			String name = cursor.getString(cursor.getColumnIndex("name"));
			School school = new School(uuid, name);
			schools.add(school);
		}
		cursor.close();
		return schools;
	}
	
	
	
	
	/**
	 * 查询记录数
	 * 
	 */
	public long getCount() {
		SQLiteDatabase db = this.getReadableDatabase();
		// count(*) returns one row even for an empty table, so moveToFirst lands on it and
		// getLong(0) reads 0.
		Cursor cursor = db.rawQuery("select count(*) from "+TB_NAME+"", null);
		cursor.moveToFirst();
		long count = cursor.getLong(0);
		cursor.close();
		return count;
	}

}

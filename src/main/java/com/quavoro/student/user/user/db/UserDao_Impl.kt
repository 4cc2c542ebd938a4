/*
 * Implements the user DAO on top of a RoomDatabase for the user_Info table. insert writes one
 * record through a cached INSERT OR REPLACE adapter inside a blocking transaction, so a row with
 * the same uuid is overwritten rather than rejected. queryUserInfo binds the uuid into a pooled
 * query and runs it through CoroutinesRoom off the caller's coroutine. It then maps the first
 * cursor row back into a StudentUserInfoModel, or returns null. deleteAll borrows a shared DELETE
 * statement, runs it in a transaction and hands the statement back, and all three methods share
 * the same __db and the statements built once in init.
 */
package com.quavoro.student.user.user.db

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.quavoro.student.user_export.StudentUserInfoModel
import java.util.concurrent.Callable

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  private val __db: RoomDatabase

  /**
   * Compiles the insert SQL once and rebinds it for each entity, so repeated inserts avoid
   * preparing the statement again.
   */
  private val __insertAdapterOfStudentUserInfoModel: EntityInsertionAdapter<StudentUserInfoModel>

  /**
   * Shared DELETE statement; every acquire must be followed by a release so the cached compiled
   * statement can be handed out again.
   */
  private val __preparedStmtOfDeleteAll: SharedSQLiteStatement

  init {
    this.__db = __db
    this.__insertAdapterOfStudentUserInfoModel = object : EntityInsertionAdapter<StudentUserInfoModel>(__db) {
      // The column list order defines placeholder positions 1 to 32, which bind below must follow
      // exactly; OR REPLACE makes a second insert with an existing uuid replace that row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_Info` (`uuid`,`age`,`baseComplete`,`birth`,`city`,`country`,`degree`,`email`,`head`,`huuid`,`introduction`,`invite`,`job_intention`,`job_status`,`major`,`major_class`,`major_subject`,`name`,`new_score`,`pdecp`,`pname`,`push`,`school`,`score`,`sex`,`showOrder`,`tel`,`is_bind_tel`,`resume_check_str`,`resume_check_title`,`is_vip`,`baike_show`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SupportSQLiteStatement, entity: StudentUserInfoModel) {
        statement.bindString(1, entity.uuid)
        statement.bindString(2, entity.age)
        // Booleans are stored as INTEGER 1 or 0, for example baseComplete = true binds 1 at
        // position 3; the same pattern repeats for positions 12, 22, 26, 28, 31 and 32.
        val _tmp: Int = if (entity.baseComplete) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindString(4, entity.birth)
        statement.bindString(5, entity.city)
        statement.bindString(6, entity.country)
        statement.bindString(7, entity.degree)
        statement.bindString(8, entity.email)
        // The avatar property is written to the column named head, matching the read side in
        // queryUserInfo.
        statement.bindString(9, entity.avatar)
        statement.bindString(10, entity.huuid)
        statement.bindString(11, entity.introduction)
        val _tmp_1: Int = if (entity.isInvite) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        statement.bindString(13, entity.jobIntention)
        statement.bindString(14, entity.jobStatus)
        statement.bindString(15, entity.major)
        statement.bindString(16, entity.majorClass)
        statement.bindString(17, entity.majorSubject)
        statement.bindString(18, entity.name)
        // Int scores widen to Long for bindLong, so no value is lost.
        statement.bindLong(19, entity.newScore.toLong())
        statement.bindString(20, entity.pdecp)
        statement.bindString(21, entity.pname)
        val _tmp_2: Int = if (entity.isPush) 1 else 0
        statement.bindLong(22, _tmp_2.toLong())
        statement.bindString(23, entity.school)
        statement.bindLong(24, entity.score.toLong())
        statement.bindString(25, entity.sex)
        val _tmp_3: Int = if (entity.showOrder) 1 else 0
        statement.bindLong(26, _tmp_3.toLong())
        statement.bindString(27, entity.tel)
        val _tmp_4: Int = if (entity.isBindTel) 1 else 0
        statement.bindLong(28, _tmp_4.toLong())
        statement.bindString(29, entity.resumeCheckStr)
        statement.bindString(30, entity.resumeCheckTitle)
        val _tmp_5: Int = if (entity.isVip) 1 else 0
        statement.bindLong(31, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.baikeShow) 1 else 0
        statement.bindLong(32, _tmp_6.toLong())
      }
    }
    // Built once per DAO; the SQL has no placeholders, so nothing is bound before executing.
    this.__preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
      public override fun createQuery(): String {
        val _query: String = "DELETE FROM user_Info"
        return _query
      }
    }
  }

  /**
   * Runs the adapter inside an explicit transaction: if insert throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the write back.
   */
  public override fun insert(cforumPostEntity: StudentUserInfoModel) {
    // Throws if the calling thread carries a suspending transaction's context, where this blocking
    // write must not run.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertAdapterOfStudentUserInfoModel.insert(cforumPostEntity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * Suspends while the query runs on Room's executor; returns null when no row matches, and at
   * most one model since uuid is the primary key of user_Info.
   */
  public override suspend fun queryUserInfo(uuid: String): StudentUserInfoModel? {
    val _sql: String = "SELECT * FROM user_Info WHERE uuid = ?"
    // Borrows a pooled query object sized for one argument; it goes back to the pool only through
    // release in the finally block below.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindString(_argIndex, uuid)
    // Lets CoroutinesRoom cancel the running SQLite query when the awaiting coroutine is
    // cancelled.
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // The false argument means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<StudentUserInfoModel?> {
      public override fun call(): StudentUserInfoModel? {
        // The false argument skips copying the cursor into memory; the cursor stays open until the
        // finally block closes it.
        val _cursor: Cursor = query(__db, _statement, false)
        try {
          // Each lookup throws IllegalArgumentException if the column is absent, so a table
          // missing any of the 32 columns fails here rather than returning a partial model.
          val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_cursor, "uuid")
          val _columnIndexOfAge: Int = getColumnIndexOrThrow(_cursor, "age")
          val _columnIndexOfBaseComplete: Int = getColumnIndexOrThrow(_cursor, "baseComplete")
          val _columnIndexOfBirth: Int = getColumnIndexOrThrow(_cursor, "birth")
          val _columnIndexOfCity: Int = getColumnIndexOrThrow(_cursor, "city")
          val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_cursor, "country")
          val _columnIndexOfDegree: Int = getColumnIndexOrThrow(_cursor, "degree")
          val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_cursor, "email")
          // Column head feeds the avatar value, the reverse of position 9 in bind.
          val _columnIndexOfAvatar: Int = getColumnIndexOrThrow(_cursor, "head")
          val _columnIndexOfHuuid: Int = getColumnIndexOrThrow(_cursor, "huuid")
          val _columnIndexOfIntroduction: Int = getColumnIndexOrThrow(_cursor, "introduction")
          val _columnIndexOfIsInvite: Int = getColumnIndexOrThrow(_cursor, "invite")
          val _columnIndexOfJobIntention: Int = getColumnIndexOrThrow(_cursor, "job_intention")
          val _columnIndexOfJobStatus: Int = getColumnIndexOrThrow(_cursor, "job_status")
          val _columnIndexOfMajor: Int = getColumnIndexOrThrow(_cursor, "major")
          val _columnIndexOfMajorClass: Int = getColumnIndexOrThrow(_cursor, "major_class")
          val _columnIndexOfMajorSubject: Int = getColumnIndexOrThrow(_cursor, "major_subject")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _columnIndexOfNewScore: Int = getColumnIndexOrThrow(_cursor, "new_score")
          val _columnIndexOfPdecp: Int = getColumnIndexOrThrow(_cursor, "pdecp")
          val _columnIndexOfPname: Int = getColumnIndexOrThrow(_cursor, "pname")
          val _columnIndexOfIsPush: Int = getColumnIndexOrThrow(_cursor, "push")
          val _columnIndexOfSchool: Int = getColumnIndexOrThrow(_cursor, "school")
          val _columnIndexOfScore: Int = getColumnIndexOrThrow(_cursor, "score")
          val _columnIndexOfSex: Int = getColumnIndexOrThrow(_cursor, "sex")
          val _columnIndexOfShowOrder: Int = getColumnIndexOrThrow(_cursor, "showOrder")
          val _columnIndexOfTel: Int = getColumnIndexOrThrow(_cursor, "tel")
          val _columnIndexOfIsBindTel: Int = getColumnIndexOrThrow(_cursor, "is_bind_tel")
          val _columnIndexOfResumeCheckStr: Int = getColumnIndexOrThrow(_cursor, "resume_check_str")
          val _columnIndexOfResumeCheckTitle: Int = getColumnIndexOrThrow(_cursor, "resume_check_title")
          val _columnIndexOfIsVip: Int = getColumnIndexOrThrow(_cursor, "is_vip")
          val _columnIndexOfBaikeShow: Int = getColumnIndexOrThrow(_cursor, "baike_show")
          val _result: StudentUserInfoModel?
          if (_cursor.moveToFirst()) {
            val _tmpUuid: String
            _tmpUuid = _cursor.getString(_columnIndexOfUuid)
            val _tmpAge: String
            _tmpAge = _cursor.getString(_columnIndexOfAge)
            val _tmpBaseComplete: Boolean
            val _tmp: Int
            _tmp = _cursor.getInt(_columnIndexOfBaseComplete)
            // Any nonzero integer reads as true, so a stored 1 or 5 both give true and only 0
            // gives false; the other boolean columns follow the same rule.
            _tmpBaseComplete = _tmp != 0
            val _tmpBirth: String
            _tmpBirth = _cursor.getString(_columnIndexOfBirth)
            val _tmpCity: String
            _tmpCity = _cursor.getString(_columnIndexOfCity)
            val _tmpCountry: String
            _tmpCountry = _cursor.getString(_columnIndexOfCountry)
            val _tmpDegree: String
            _tmpDegree = _cursor.getString(_columnIndexOfDegree)
            val _tmpEmail: String
            _tmpEmail = _cursor.getString(_columnIndexOfEmail)
            val _tmpAvatar: String
            _tmpAvatar = _cursor.getString(_columnIndexOfAvatar)
            val _tmpHuuid: String
            _tmpHuuid = _cursor.getString(_columnIndexOfHuuid)
            val _tmpIntroduction: String
            _tmpIntroduction = _cursor.getString(_columnIndexOfIntroduction)
            val _tmpIsInvite: Boolean
            val _tmp_1: Int
            _tmp_1 = _cursor.getInt(_columnIndexOfIsInvite)
            _tmpIsInvite = _tmp_1 != 0
            val _tmpJobIntention: String
            _tmpJobIntention = _cursor.getString(_columnIndexOfJobIntention)
            val _tmpJobStatus: String
            _tmpJobStatus = _cursor.getString(_columnIndexOfJobStatus)
            val _tmpMajor: String
            _tmpMajor = _cursor.getString(_columnIndexOfMajor)
            val _tmpMajorClass: String
            _tmpMajorClass = _cursor.getString(_columnIndexOfMajorClass)
            val _tmpMajorSubject: String
            _tmpMajorSubject = _cursor.getString(_columnIndexOfMajorSubject)
            val _tmpName: String
            _tmpName = _cursor.getString(_columnIndexOfName)
            val _tmpNewScore: Int
            _tmpNewScore = _cursor.getInt(_columnIndexOfNewScore)
            val _tmpPdecp: String
            _tmpPdecp = _cursor.getString(_columnIndexOfPdecp)
            val _tmpPname: String
            _tmpPname = _cursor.getString(_columnIndexOfPname)
            val _tmpIsPush: Boolean
            val _tmp_2: Int
            _tmp_2 = _cursor.getInt(_columnIndexOfIsPush)
            _tmpIsPush = _tmp_2 != 0
            val _tmpSchool: String
            _tmpSchool = _cursor.getString(_columnIndexOfSchool)
            val _tmpScore: Int
            _tmpScore = _cursor.getInt(_columnIndexOfScore)
            val _tmpSex: String
            _tmpSex = _cursor.getString(_columnIndexOfSex)
            val _tmpShowOrder: Boolean
            val _tmp_3: Int
            _tmp_3 = _cursor.getInt(_columnIndexOfShowOrder)
            _tmpShowOrder = _tmp_3 != 0
            val _tmpTel: String
            _tmpTel = _cursor.getString(_columnIndexOfTel)
            val _tmpIsBindTel: Boolean
            val _tmp_4: Int
            _tmp_4 = _cursor.getInt(_columnIndexOfIsBindTel)
            _tmpIsBindTel = _tmp_4 != 0
            val _tmpResumeCheckStr: String
            _tmpResumeCheckStr = _cursor.getString(_columnIndexOfResumeCheckStr)
            val _tmpResumeCheckTitle: String
            _tmpResumeCheckTitle = _cursor.getString(_columnIndexOfResumeCheckTitle)
            val _tmpIsVip: Boolean
            val _tmp_5: Int
            _tmp_5 = _cursor.getInt(_columnIndexOfIsVip)
            _tmpIsVip = _tmp_5 != 0
            val _tmpBaikeShow: Boolean
            val _tmp_6: Int
            _tmp_6 = _cursor.getInt(_columnIndexOfBaikeShow)
            _tmpBaikeShow = _tmp_6 != 0
            // Arguments are passed positionally in table column order, so they must line up with
            // the model constructor's parameter order.
            _result = StudentUserInfoModel(_tmpUuid,_tmpAge,_tmpBaseComplete,_tmpBirth,_tmpCity,_tmpCountry,_tmpDegree,_tmpEmail,_tmpAvatar,_tmpHuuid,_tmpIntroduction,_tmpIsInvite,_tmpJobIntention,_tmpJobStatus,_tmpMajor,_tmpMajorClass,_tmpMajorSubject,_tmpName,_tmpNewScore,_tmpPdecp,_tmpPname,_tmpIsPush,_tmpSchool,_tmpScore,_tmpSex,_tmpShowOrder,_tmpTel,_tmpIsBindTel,_tmpResumeCheckStr,_tmpResumeCheckTitle,_tmpIsVip,_tmpBaikeShow)
          } else {
            // No row with this uuid
            _result = null
          }
          return _result
        } finally {
          // Closing the cursor before releasing the statement frees the SQLite resources first;
          // both steps run even when mapping throws.
          _cursor.close()
          // After release the pooled query may be handed to another caller, so _statement must not
          // be touched past this point.
          _statement.release()
        }
      }
    })
  }

  /**
   * Deletes every row of user_Info in one transaction; the count returned by executeUpdateDelete
   * is discarded.
   */
  public override fun deleteAll() {
    __db.assertNotSuspendingTransaction()
    // Acquired before the transaction so the outer finally can always return it, even if
    // beginTransaction throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        // If setTransactionSuccessful has not run, ending here rolls the delete back.
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt)
    }
  }
}

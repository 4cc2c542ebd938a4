/*
 * Writes app events into the device calendar through the CalendarContract provider.
 * getOrCreateCalendarId returns a calendar id, inserting a sync-adapter calendar under the package
 * name as account type only when the query finds none. Callers pass that id to addCalendarEvent.
 * addCalendarEvent deletes events with the same title, inserts the new event from times given in
 * seconds, and adds two alert reminders.
 */
package com.quavoro.tv.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract

import java.util.TimeZone

object SystemCalendarHandler {

    /**
     * The column order, title then id, matches getString(0) and getLong(1) in addCalendarEvent.
     */
    val eventTitleProjection =
        arrayOf(CalendarContract.Events.TITLE, CalendarContract.Events._ID)

    val eventProjection = arrayOf(
        CalendarContract.Events._ID,
        CalendarContract.Events.TITLE,
        CalendarContract.Events.DTSTART,
        CalendarContract.Events.DTEND
    )

    fun getOrCreateCalendarId(context: Context): Long {
        // queryCalendarId returns the first calendar of any account. So a calendar is inserted
        // only when the device has none at all, and a negative result means none was found.
        var id = queryCalendarId(context)
        if (id < 0) {
            val packageName = context.packageName
            val timeZone = TimeZone.getDefault()
            ContentValues().apply {
                //日历名称
                put(CalendarContract.Calendars.NAME, "示例应用")
                //账户名称
                put(CalendarContract.Calendars.ACCOUNT_NAME, "示例应用")
                put(
                    CalendarContract.Calendars.ACCOUNT_TYPE,
                    packageName
                ) //用包名作为账户类型
                //用户在系统账户界面看到的日历名称
                put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "示例应用")
                put(CalendarContract.Calendars.VISIBLE, 1)
                //最大权限
                put(
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                    CalendarContract.Calendars.CAL_ACCESS_OWNER
                )
                //允许系统同步
                put(CalendarContract.Calendars.SYNC_EVENTS, 1)
                //系统账号同步的所属软件账号名称
                put(
                    CalendarContract.Calendars.OWNER_ACCOUNT,
                    "示例应用"
                )
                //系统账号时区
                put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.id)
            }.run {
                // The provider lets only sync adapters insert calendars. That is why the URI
                // carries CALLER_IS_SYNCADAPTER plus an account name and type matching the
                // inserted values.
                val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon().apply {
                    appendQueryParameter(
                        CalendarContract.CALLER_IS_SYNCADAPTER,
                        "true"
                    )
                    appendQueryParameter(
                        CalendarContract.Calendars.ACCOUNT_NAME,
                        "示例应用"
                    )
                    appendQueryParameter(
                        CalendarContract.Calendars.ACCOUNT_TYPE,
                        packageName
                    )
                }.build()
                val insertedUri = context.contentResolver.insert(uri, this)
                // After a successful insert, the id is read again through queryCalendarId rather
                // than parsed from the returned URI. A null URI or a negative parsed id gives -1.
                id = if (insertedUri != null && ContentUris.parseId(insertedUri) >= 0) {
                    queryCalendarId(context)
                } else -1L
            }
        }
        return id
    }

    /**
     * Queries with no selection and returns the first row's _ID, or -1 for a null or empty cursor.
     * The use block closes the cursor on return.
     */
    fun queryCalendarId(context: Context): Long {
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            null, null, null
        ).use { l ->
            return if (l != null && l.moveToFirst()) {
                l.getLong(0)
            } else -1
        }
    }

    fun addCalendarEvent(
        context: Context,
        calendarId: Long,
        title: String,
        notes: String,
        startTime: Long,
        endTime: Long
    ) {
        //先删除同名日程再添加 防止重复提醒
        context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            eventTitleProjection,
            null, null, null
        ).use {
            // This walks every event in the provider, not only those in calendarId. Each event
            // whose title exactly equals the new title is deleted by its id, one at a time.
            while (it != null && it.moveToNext()) {
                val oldTitle = it.getString(0)
                if (oldTitle == title) {
                    val oldId = it.getLong(1)
                    val deleteUri =
                        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, oldId)
                    context.contentResolver.delete(deleteUri, null, null)
                }
            }
        }

        //日历提醒
        val values = ContentValues().apply {
            //开始时间
            put(CalendarContract.Events.DTSTART, startTime * 1000)
            //结束时间
            put(CalendarContract.Events.DTEND, endTime * 1000)
            //日历标题
            put(CalendarContract.Events.TITLE, title)
            //描述
            put(CalendarContract.Events.DESCRIPTION, notes)
            //日历账户ID 这里需要和前面日历同一个ID
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            //时区
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        // startTime and endTime are in seconds and were multiplied by 1000 above. For example,
        // 1,700,000,000 s is stored as 1,700,000,000,000 ms.
        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
        // No reminders are added when the event insert fails.
        val eventId = uri?.lastPathSegment?.toLong() ?: return

        // The first alert fires five minutes before the start. The insert result is not checked.
        ContentValues().apply {
            //日历提前(这里是5分钟)
            put(CalendarContract.Reminders.MINUTES, 5)
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, this)
        }
        // The second alert fires at the start itself. A failed insert here leaves the event with
        // only the earlier reminder.
        ContentValues().apply {
            //日历准点时
            put(CalendarContract.Reminders.MINUTES, 0)
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, this)
        }
    }
}

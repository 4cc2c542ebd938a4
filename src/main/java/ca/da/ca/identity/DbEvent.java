/*
 * Base for events kept as rows of a SQLite table named by getEventName. It holds the shared
 * columns, builds the create-table statement from getColumns, and copies fields to ContentValues
 * and back from a Cursor by position. It turns an event into JSON by stamping eventDate from
 * localTimeMs before the subclass's buildPayload runs. Subclasses supply the name and payload and
 * may extend the column list. readFromCursor reads positions 0 to 8 in getColumns order, so those
 * base columns must stay first.
 */
package ca.da.ca.identity;

import android.content.ContentValues;
import android.database.Cursor;

import app.common.support.AppHelpers;

import sdk.common.text.util.StrBuilder;
import monitor.core.runtime.log.ApmLogger;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据库事件基类 - 封装所有事件数据的通用逻辑
 */
public abstract class DbEvent implements Cloneable {

    /**
     * The US locale keeps the formatted digits and layout independent of the device's locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    // 通用字段
    public long rowId;
    public long localTimeMs;
    public long teaEventIndex;
    public int nt;
    public long userId;
    public String sessionId;
    public String userUniqueId;
    public String ssid;
    public String abSdkVersion;
    public String eventDate;

    public DbEvent() {
        // Passing 0 makes setLocalTimeMs stamp the current time, so a new event is timed at
        // creation.
        setLocalTimeMs(0L);
    }

    public abstract String getEventName();

    public String getEventType() {
        return null;
    }

    public String getSessionTag() {
        return StrBuilder.create("sid:").append(this.sessionId).toString();
    }

    public DbEvent fromJson(JSONObject jsonObject) {
        // Set directly rather than through setLocalTimeMs, so a JSON object without local_time_ms
        // leaves 0 instead of the current time; the other shared fields are reset, while eventDate
        // keeps its old value.
        this.localTimeMs = jsonObject.optLong("local_time_ms", 0L);
        this.rowId = 0L;
        this.teaEventIndex = 0L;
        this.nt = 0;
        this.userId = 0L;
        this.sessionId = null;
        this.userUniqueId = null;
        this.ssid = null;
        this.abSdkVersion = null;
        return this;
    }

    public final String getCreateTableSql() {
        List columns = getColumns();
        if (columns != null) {
            StringBuilder sb = new StringBuilder(128);
            sb.append("create table if not exists ");
            sb.append(getEventName());
            sb.append("(");
            // The list alternates name and type, so it must have an even length; each pair becomes
            // "name type,".
            for (int i = 0; i < columns.size(); i += 2) {
                sb.append((String) columns.get(i));
                sb.append(" ");
                sb.append((String) columns.get(i + 1));
                sb.append(",");
            }
            // Removes the comma after the last column, so the base columns give "create table if
            // not exists <name>(_id integer primary key autoincrement,local_time_ms
            // integer,...,ab_sdk_version varchar)".
            sb.delete(sb.length() - 1, sb.length());
            sb.append(")");
            return sb.toString();
        }
        return null;
    }

    public final void setLocalTimeMs(long timeMs) {
        // Zero stands for the current time.
        if (timeMs == 0) {
            timeMs = System.currentTimeMillis();
        }
        this.localTimeMs = timeMs;
    }

    public void readFromCursor(Cursor cursor) {
        // Positions follow getColumns: 0 is _id, 1 is local_time_ms, and so on up to 8,
        // ab_sdk_version.
        this.rowId = cursor.getLong(0);
        this.localTimeMs = cursor.getLong(1);
        this.teaEventIndex = cursor.getLong(2);
        this.nt = cursor.getInt(3);
        this.userId = cursor.getLong(4);
        this.sessionId = cursor.getString(5);
        this.userUniqueId = cursor.getString(6);
        this.ssid = cursor.getString(7);
        this.abSdkVersion = cursor.getString(8);
    }

    public void writeToValues(ContentValues values) {
        // _id is not written, so SQLite assigns it through autoincrement on insert.
        values.put("local_time_ms", Long.valueOf(this.localTimeMs));
        values.put("tea_event_index", Long.valueOf(this.teaEventIndex));
        values.put("nt", Integer.valueOf(this.nt));
        values.put("user_id", Long.valueOf(this.userId));
        values.put("session_id", this.sessionId);
        values.put("user_unique_id", this.userUniqueId);
        values.put("ssid", this.ssid);
        values.put("ab_sdk_version", this.abSdkVersion);
    }

    public List getColumns() {
        return Arrays.asList(new String[]{
                "_id", "integer primary key autoincrement",
                "local_time_ms", "integer",
                "tea_event_index", "integer",
                "nt", "integer",
                "user_id", "integer",
                "session_id", "varchar",
                "user_unique_id", "varchar",
                "ssid", "varchar",
                "ab_sdk_version", "varchar"
        });
    }

    @Override
    public final DbEvent clone() {
        try {
            // Object.clone makes a shallow field copy; if it refuses, the exception is logged and
            // null is returned.
            return (DbEvent) super.clone();
        } catch (CloneNotSupportedException e) {
            ApmLogger.logException(e);
            return null;
        }
    }

    public abstract JSONObject buildPayload() throws JSONException;

    public final JSONObject toJsonObject() {
        try {
            // eventDate must be set before buildPayload so subclasses can read the formatted time;
            // a JSONException from the payload is logged and null is returned.
            this.eventDate = DATE_FORMAT.format(new Date(this.localTimeMs));
            return buildPayload();
        } catch (JSONException e) {
            ApmLogger.logException(e);
            return null;
        }
    }

    public final String toString() {
        String eventName = getEventName();
        // When the class's simple name differs from the event name, ignoring case, both are shown,
        // as in "launch, LaunchEvent".
        if (!getClass().getSimpleName().equalsIgnoreCase(eventName)) {
            eventName = new StringBuilder(eventName).append(", ").append(getClass().getSimpleName()).toString();
        }

        String fmtTimeMs = this.sessionId;
        if (fmtTimeMs != null) {
            // Only the part of sessionId before the first '-' is kept, so "ab12-cd34" gives
            // "ab12"; a null sessionId shows "-".
            int magic = fmtTimeMs.indexOf("-");
            if (magic >= 0) {
                fmtTimeMs = fmtTimeMs.substring(0, magic);
            }
        } else {
            fmtTimeMs = "-";
        }

        return AppHelpers.concatThree("{", eventName, ", ")
                .append(getSessionTag()).append(", ").append(fmtTimeMs).append(", ").append(this.localTimeMs).append("}").toString();
    }
}

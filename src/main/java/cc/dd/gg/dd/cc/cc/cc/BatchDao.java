/*
 * Adds batch insertion and id-based deletion to BaseDao for log entries. insertBatch converts
 * entries with the subclass's toValues in groups of 50 and sends each group to the content
 * provider as an applyBatch call. deleteEntries removes rows by id and lowers rowCount by the
 * number deleted. Batch inserts and deletes lock on the DAO, so they run one at a time per
 * instance.
 */
package cc.dd.gg.dd.cc.cc.cc;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.text.TextUtils;

import monitor.core.common.util.report.ReportUtils;
import monitor.core.runtime.log.ApmLogger;
import sdk.apm.core.ApmGlobals;
import sdk.apm.core.ExceptionReporter;
import apm.core.monitor.battery.LogEntry;
import cc.dd.gg.dd.cc.cc.BaseDao;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class BatchDao<T extends LogEntry> extends BaseDao<T>
        implements BaseDao.RowMapper<T>
{
    public int flag;
    public long rowCount;

    public BatchDao() {
        super();
        // rowCount starts at -1; here only deleteEntries changes it.
        rowCount = -1L;
    }

    public final synchronized int deleteByIds(String ids) {
        int ret = -1;
        if (!TextUtils.isEmpty(ids))
        {
            // ids must already be a comma-separated list, so "3,7,9" gives "_id in ( 3,7,9 )". An
            // empty string or a failed delete returns -1.
            String where = "_id in ( " + ids + " )";
            try {
                ret = app.getContentResolver().delete(getContentUri(), where, null);
            } catch (Exception ignored) {
            }
            return ret;
        }
        return -1;
    }

    public final synchronized int deleteEntries(LinkedList entries){
        if (ReportUtils.isListEmpty(entries))
            return -1;

        // The entries are joined with commas into the id list that deleteByIds puts in its in
        // clause, and rowCount drops only when at least one row was removed.
        String ids = ReportUtils.joinWithSeparator(entries, ",");
        int deleted = deleteByIds(ids);
        if (deleted > 0)
            rowCount -= deleted;
        return deleted;
    }

    public final void insertBatch(ArrayList customerDatas) {
        synchronized(this) {
            if (!ReportUtils.isListEmpty(customerDatas)) {
                ArrayList apms;
                int count = customerDatas.size();
                // Entries are converted and inserted in groups of 50
                int groupCount = (count - 1)/50 + 1;
                for (int j = 0; j < groupCount; ++j) {
                    int startIndex = j * 50;
                    int offset = count - startIndex;
                    if (offset > 50)
                        offset = 50;
                    offset += startIndex;
                    apms = new ArrayList(offset - startIndex);

                    LogEntry data;
                    for (; startIndex < offset; ++startIndex) {
                        ContentValues values = null;
                        data = (LogEntry)customerDatas.get(startIndex);
                        try {
                            // A conversion failure is reported under "apm_AbsLogDao_" plus the
                            // entry's type and type2, and the entry is skipped because values
                            // stays null.
                            values = toValues(data);
                        } catch (Throwable t) {
                            ExceptionReporter.Holder.instance.reportException(t, (new StringBuilder("apm_AbsLogDao_")).append(data.type).append(data.type2).toString());
                        }

                        if (values == null) {

                            // Each slot is nulled once it has been read, whether or not it
                            // converted, and the list is cleared at the end, so the caller's list
                            // gives up its entries.
                            customerDatas.set(startIndex, null);
                        } else {

                            apms.add(values);

                            customerDatas.set(startIndex, null);
                        }
                    }
                    synchronized (this) {
                        if (!ReportUtils.isListEmpty(apms)) {
                            ArrayList<ContentProviderOperation> arrayList;
                            ContentProviderOperation.Builder operation;
                            int k = 0;
                            int apmCount = apms.size();
                            // Groups hold at most 50 values, so this loop normally sends a single
                            // applyBatch of up to 50 inserts per group.
                            while (k < apmCount) {
                                arrayList = new ArrayList<>(8);
                                for (int oper = 0; oper < 50 && k < apmCount; ++k, ++oper)
                                {
                                    operation = ContentProviderOperation.newInsert(getContentUri());
                                    operation.withValues((ContentValues) apms.get(k));
                                    arrayList.add(operation.build());
                                }
                                try
                                {
                                    // A failed batch is dropped without retry; when debug is on,
                                    // each result URI is logged.
                                    ContentProviderResult aret[] = ApmGlobals.application.getContentResolver().applyBatch(authority, arrayList);
                                    if (ApmGlobals.debugEnabled)
                                    {
                                        int i = 0;
                                        int len = aret.length;
                                        for(i = 0; i < len; i++)
                                        {
                                            ApmLogger.log(new String[] {
                                                    "insertBatch ret: ", aret[i].uri.toString()
                                            });
                                        }
                                    }
                                }
                                catch (Throwable t) { }
                            }
                        }
                    }
                    apms.clear();
                }
                customerDatas.clear();
            }
        }
    }
}

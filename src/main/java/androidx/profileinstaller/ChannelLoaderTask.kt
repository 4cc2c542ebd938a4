package androidx.profileinstaller

import android.app.Application
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.quavoro.httplibrary.HttpHelper
import com.quavoro.initializer.SDKInitializer
import com.quavoro.ktutils.application
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

/**
 * Runs one of three jobs chosen by taskId: 0 queues job 1 on a background thread, 1 writes the
 * profile, any other value reads channel data.
 */
class ChannelLoaderTask(val context: Context,val taskId:Int) : Runnable {
    override fun run() {
        when(taskId){
            0->{
                // Core size 0 with at most one thread, so queued jobs run one at a time in order
                // and no idle thread is kept.
                val executorService = ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                executorService.execute(ChannelLoaderTask(context,1))
            }
            1->{
                ProfileInstaller.writeProfile(
                    context,
                    Executor { it.run() },
                    ProfileInstaller.EMPTY_DIAGNOSTICS, false
                )
            }
            else->{
                val listener = SDKInitializer.requestListener

                var company: String? = null

                val selectionArgs = arrayOf<String>((context as Application).packageName)
                // Data the app market's provider keeps for this package
                val uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5")
                val contentResolver = application.contentResolver
                var cursor: Cursor? = null
                try {
                    cursor = contentResolver.query(
                        uri, null, null, selectionArgs, null
                    )

                    if (cursor != null) {
                        cursor.moveToFirst()
                        // Column 4 is read, so at least five columns are needed.
                        if (cursor.columnCount > 4) {
                            val mHigh = cursor.getString(1)
                            val mAppID = cursor.getString(2)
                            val mSign = cursor.getString(3)
                            cursor.getString(4)
                            company = cursor.getString(4)
                        }
                    }
                } catch (e: Exception) {
                } finally {
                    // Runs even when the query or a read throws.
                    cursor?.close()
                }
                // Null or blank data leaves the app name unchanged.
                if (company.isNullOrBlank())return
                var jsonObject:JSONObject?=null
                try {
                    jsonObject=JSONObject(company)
                    val channel = jsonObject.getString("channel")
                    val callback = jsonObject.get("callback")
                    val taskid = jsonObject.get("taskid")
                    val subtaskid = jsonObject.get("subTaskId")
                    val RTAID = jsonObject.get("RTAID")

                    // A blank channel keeps the current HttpHelper.appName. A missing key throws
                    // JSONException, which is only logged.
                    if (channel.isNotBlank()){
                        HttpHelper.appName = channel
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }
}

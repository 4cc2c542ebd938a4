/*
 * Builds the object chosen by `id` each time it is invoked, as the Function0 behind a lazy value
 * or factory. The image-loading branches read shared registries or build a disk cache sized from
 * free volume space. The others open Room databases, configure a Cronet engine, rebuild a daily ad
 * record from shared preferences, or construct adapters, players and services. Results come back
 * as `Any?`, so each caller must cast to the type its branch produces. A wrong `id` yields a
 * different object type rather than an error.
 */
package coil3

import android.os.StatFs
import android.view.animation.LinearInterpolator

import androidx.recyclerview.widget.ConcatAdapter
import androidx.room.Room

import coil3.disk.DiskCache
import coil3.disk.RealDiskCache
import coil3.disk.UtilsKt
import coil3.fetch.Fetcher
import coil3.network.CacheStrategy
import coil3.util.Collections_jvmCommonKt
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry

import com.quavoro.baselibrary.db.AppDatabase
import com.quavoro.dalibrary.DAHelper
import com.quavoro.dalibrary.room.DatabaseFactory
import com.quavoro.httplibrary.HttpHelper
import com.quavoro.httplibrary.HttpManager
import com.quavoro.job.ui.common.AdInsertHelper
import com.quavoro.job.ui.home.intern.adapter.EmptyAdapter
import com.quavoro.job.ui.home.intern.adapter.GroupPagerAdapter
import com.quavoro.job.ui.home.recommend.TipsAnimation
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.message.MessageApplication
import com.quavoro.message.db.MessageRoomDatabase
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.student.user.user.db.UserDatabase
import com.tencent.rtmp.TXVodPlayer
import com.xiaojinzi.component.impl.service.ServiceManager

import java.io.File
import java.util.Calendar
import java.util.ServiceLoader

import kotlin.reflect.KClass

import kotlinx.coroutines.Dispatchers

import okio.FileSystem
import okio.Path

import org.chromium.net.CronetEngine
import org.chromium.net.impl.NativeCronetEngineBuilderImpl

/** Lazy initializers and factories, selected by [id]. */
@Suppress("UNCHECKED_CAST")
class OooO0o(val id: Int) : Function0<Any?> {

   /**
    * Nothing here stores a result. A branch that constructs an object, such as a database, engine
    * or adapter, constructs a new one on every call.
    */
   override fun invoke(): Any? {
      when (id) {
         // The cast throws ClassCastException if the shared value is not a DiskCache.
         0 -> return UtilsKt.OooO00o.value as DiskCache
         1 -> {
            // Sorting happens before pairing, so the returned list keeps the comparator's order.
            val list = (ServiceLoaderComponentRegistry.OooO00o.value as List<FetcherServiceLoaderTarget<*>>)
               .sortedWith(`RealImageLoaderKt$addServiceLoaderComponents$lambda$3$$inlined$sortedByDescending$1`<FetcherServiceLoaderTarget<*>>())
            val pairs = ArrayList<Pair<Fetcher.Factory<Any>, KClass<Any>>>()
            for (i in 0 until list.size) {
               val target = list[i] as FetcherServiceLoaderTarget<Any>
               val factory = target.OooO00o()
               var pair: Pair<Fetcher.Factory<Any>, KClass<Any>>? = null
               // A target is dropped when either its factory or its type is null, so the result
               // can be shorter than the loaded list.
               if (factory != null) {
                  val type = target.type()
                  if (type != null) {
                     pair = Pair(factory, type)
                  }
               }
               if (pair != null) {
                  pairs.add(pair)
               }
            }
            return pairs
         }
         2 -> {
            val list = (ServiceLoaderComponentRegistry.OooO0O0.value as List<DecoderServiceLoaderTarget>)
               .sortedWith(`RealImageLoaderKt$addServiceLoaderComponents$lambda$6$$inlined$sortedByDescending$1`<DecoderServiceLoaderTarget>())
            val factories = ArrayList<Any?>()
            for (i in 0 until list.size) {
               // Every sorted target adds exactly one entry, whatever that call returns.
               factories.add(list[i].OooO00o())
            }
            return factories
         }
         3 -> {
            val builder = DiskCache.Builder()
            builder.OooO00o = FileSystem.SYSTEM
            // 10485760 bytes is 10 MiB. This value is also the size used when measuring the volume
            // fails.
            builder.OooO0O0 = 10485760L
            builder.OooO0OO = Dispatchers.IO
            // The cache directory sits under the system temporary directory.
            val path: Path? = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")
            checkNotNull(path) { "directory == null" }
            // 2% of the volume, kept between 10 MiB and 250 MiB
            val maxSize = try {
               val file = path.toFile()
               // The directory is created first so StatFs has an existing path to measure. The
               // result is ignored because the directory may already exist.
               file.mkdir()
               // For example, a 64 GiB volume gives about 1.28 GiB, which is capped at 250 MiB. A
               // 256 MiB volume gives about 5 MiB, which is raised to 10 MiB.
               val stats = StatFs(file.absolutePath)
               val blockCount = stats.blockCountLong
               (0.02 * (stats.blockSizeLong * blockCount)).toLong().coerceIn(10485760L, 262144000L)
            } catch (e: Exception) {
               // Any exception while creating or measuring the directory falls back to the 10 MiB
               // default.
               builder.OooO0O0
            }
            return RealDiskCache(maxSize, builder.OooO0OO, builder.OooO00o, path)
         }
         4 -> return CacheStrategy.OooO00o
         // Providers are found through the interface's own class loader and drained into a list
         // before being handed on.
         5 -> return Collections_jvmCommonKt.OooO00o(
            ServiceLoader.load(FetcherServiceLoaderTarget::class.java, FetcherServiceLoaderTarget::class.java.classLoader)
               .iterator().asSequence().toList()
         )
         6 -> return Collections_jvmCommonKt.OooO00o(
            ServiceLoader.load(DecoderServiceLoaderTarget::class.java, DecoderServiceLoaderTarget::class.java.classLoader)
               .iterator().asSequence().toList()
         )
         // The current wall-clock time in milliseconds, read fresh on each call.
         7 -> return Calendar.getInstance().timeInMillis
         8 -> {
            val applicationContext = KtUtilCode.getApp().applicationContext
            // Ids 8, 10 and 22 and the default branch share this three-step Room pattern. Only the
            // database file name and class differ.
            val builder = Room.OooO00o(applicationContext, "sxs_app.db", AppDatabase::class.java)
            builder.OooO0O0()
            return builder.OooO00o() as AppDatabase
         }
         9 -> return LinearInterpolator()
         10 -> {
            val application = DAHelper.context
            val builder = Room.OooO00o(application, "sxs_da_data.db", DatabaseFactory::class.java)
            builder.OooO0O0()
            return builder.OooO00o() as DatabaseFactory
         }
         11 -> {
            // The external cache directory is preferred, and the internal one is used when it is
            // null.
            val cacheDir = HttpHelper.getApp().externalCacheDir ?: HttpHelper.getApp().cacheDir
            val file = File(cacheDir, "crhttp")
            // Cronet expects the storage path to be an existing directory when the engine is
            // built, so it is created here first.
            if (!file.exists()) {
               file.mkdir()
            }

            // The HTTP cache limit passed below is 1048576 bytes, which is 1 MiB.
            return CronetEngine.Builder(NativeCronetEngineBuilderImpl(HttpHelper.getApp()))
               .setThreadPriority(-2)
               .setStoragePath(file.absolutePath)
               .enableHttpCache(2, 1048576L)
               .enableHttp2(true)
               .enableQuic(true)
               .addQuicHint("apigateway-h3.example", 443, 443)
               .enableBrotli(true)
               .build()
         }
         // This reads the version from the engine held by HttpManager rather than from one built
         // here.
         12 -> return HttpManager.cronetEngine.versionString
         13 -> {
            val preferences = AdInsertHelper.adShownPrefs
            // A missing preference becomes an empty string, which takes the fresh-map path below.
            val json = preferences.getString("ad_shown_map", "") ?: ""

            val map: HashMap<String, Any?>
            if (json.isEmpty()) {
               map = HashMap()
            } else {
               // If parsing yields null or anything other than a HashMap, an empty map is used
               // instead.
               map = AdInsertHelper.shownMapAdapter.fromJson(json) as? HashMap<String, Any?> ?: HashMap()
            }

            // Calendar.MONTH is zero-based and nothing is zero-padded, so January shows as 0. A
            // missing stored time never matches and also resets the map.
            val shownTime = map["ad_shown_time"] as String?
            val today = Calendar.getInstance().get(Calendar.YEAR).toString() + "-" +
               Calendar.getInstance().get(Calendar.MONTH) + "-" +
               Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            // a new day starts an empty record
            if (shownTime != today) {
               map.clear()
               map["ad_shown_time"] = today
            }

            // The map is only returned and is not written back to the preferences here.
            return map
         }
         14 -> return EmptyAdapter()
         15 -> return ConcatAdapter()
         16 -> {
            val adapter = GroupPagerAdapter()
            // The adapter starts with an empty group list.
            adapter.groups = emptyList()
            return adapter
         }
         17 -> return EmptyAdapter()
         // The service is looked up through ServiceManager and cast. The cast throws if the lookup
         // returns something else.
         18 -> return ServiceManager.get(AppService::class) as AppService
         19 -> return TipsAnimation()
         20 -> return TXVodPlayer(KtUtilCode.getApp())
         21 -> return MessageApplication.createSocketMsgUpdateAdapter()
         22 -> {
            val applicationContext = KtUtilCode.getApp().applicationContext
            val builder = Room.OooO00o(applicationContext, "sxs_message.db", MessageRoomDatabase::class.java)
            builder.OooO0O0()
            return builder.OooO00o() as MessageRoomDatabase
         }
         else -> {
            // Any id not matched above, including negative ids, opens this database.
            val applicationContext = KtUtilCode.getApp().applicationContext
            val builder = Room.OooO00o(applicationContext, "sxs_user.db", UserDatabase::class.java)
            builder.OooO0O0()
            return builder.OooO00o() as UserDatabase
         }
      }
   }
}

/*
 * Produces, on each call to invoke, one value chosen by paramCount: keyword patterns, adapters,
 * view-model factories, an interpolator, rotations, a location manager, a device-info string, a
 * Room database or a plain constant. Implementing Function0<Any> lets an instance serve wherever a
 * no-argument initializer is expected, such as lazy. Callers receive Any and must cast to the type
 * of the branch they picked. Most branches construct a new object on every call, so keeping a
 * single instance is the holder's job.
 */
package com.quavoro.message.ui.chat

import android.animation.ArgbEvaluator
import android.content.res.Resources
import android.os.Build
import android.text.SpannableStringBuilder
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.getAppVersionName
import com.quavoro.message.ui.home.adapter.HotEnterpriseListAdapter
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM
import com.quavoro.question.ui.answerdetail.comment.base.LocalReviewCreator
import com.quavoro.question.ui.home.adapter.EmptyStatusAdapter
import com.quavoro.question.ui.internquestion.InternQuestionVM
import com.quavoro.question.ui.question.adapter.SimilarityQuestionAdapter
import com.quavoro.resume.ui.choosecity.adapter.CityListAdapter
import com.quavoro.resume.ui.choosecity.adapter.SelectedAdapter
import com.quavoro.setting.ui.shieldcompany.EmptyAdapter
import com.quavoro.student.baselibrary.db.StudentDatabase
import com.quavoro.student.user.ui.guide.GuideConfig
import com.tencent.map.geolocation.TencentLocationManager

/**
 * Lazy value factories; [paramCount] selects which value [invoke] creates.
 */
class ChatLazyProvider(
    private val paramCount: Int
) : Function0<Any> {

    /**
     * Any paramCount outside 0 to 28, negatives included, falls through to
     * GuideConfig.requireGuideData(). Several indices give the same kind of value (4, 7 and 11; 6
     * and 9; 21 and 24; 26 and 27). Where a branch constructs an object, each index gets its own.
     */
    override fun invoke(): Any {
        return when (paramCount) {
            0 -> {
                // Same alternatives as contactPattern. IGNORE_CASE lets "QQ" or "WeChat" match
                // too, and the escaped "\\+v" matches a literal plus sign followed by v or V
                // instead of acting as a repetition.
                Regex(
                    "微信|qq|线下|加V|\\+v|vx|加威|V心|weixin|wechat|加Q|加扣",
                    RegexOption.IGNORE_CASE
                )
            }
            1 -> {
                // Same list as moneyRegex. It has no IGNORE_CASE flag, which changes nothing here
                // because every alternative is Chinese text or the full-width sign ￥.
                Regex("转账|付费|订金|保证金|费用|收费|押金|定金|培训费|退费|退款|赚钱|变现|原价|秒杀|￥")
            }
            2 -> HotEnterpriseListAdapter()
            3 -> CommentDataVM.factory
            4 -> LocalReviewCreator()
            5 -> HashMap<Any, Any>()
            6 -> ArgbEvaluator()
            7 -> LocalReviewCreator()
            8 -> RecyclerView.RecycledViewPool()
            9 -> ArgbEvaluator()
            10 -> SpannableStringBuilder()
            11 -> LocalReviewCreator()
            12 -> EmptyStatusAdapter()
            13 -> InternQuestionVM.factory
            14 -> SimilarityQuestionAdapter()
            // A factor above 1.0 makes the ease-out stronger than the default curve.
            15 -> DecelerateInterpolator(1.2f)
            16 -> SelectedAdapter()
            17 -> CityListAdapter()
            18 -> {
                // The privacy-consent flag must reach the location SDK before getInstance runs.
                // The value passed is whatever AppConfig holds at this moment.
                TencentLocationManager.setUserAgreePrivacy(AppConfig.privacyConfig.isPrivacyAgreed)
                TencentLocationManager.getInstance(application)
            }
            19 -> {
                // RELATIVE_TO_SELF pivots of 0.5f put the centre of rotation in the middle of the
                // animated view, so it turns once in place over 500 ms.
                val animation: Animation = RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                // A count of zero makes the turn play exactly once.
                animation.repeatCount = 0
                animation.duration = 500L
                animation
            }
            20 -> {
                val animation: Animation = RotateAnimation(
                    0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                // Unlike branch 19, only repeatMode is set here. RESTART matters only if a caller
                // later gives a nonzero repeatCount; each repeat then starts again from 0 degrees
                // instead of reversing.
                animation.repeatMode = Animation.RESTART
                animation.duration = 500L
                animation
            }
            21 -> MutableLiveData<Any>()
            22 -> 10
            23 -> {
                // Device description appended to feedback
                val context = KtUtilCode.getApplication()
                val versionName = context.getAppVersionName(context.packageName)
                val model = Build.MODEL
                val sdkInt = Build.VERSION.SDK_INT
                val manufacturer = Build.MANUFACTURER
                val release = Build.VERSION.RELEASE
                // Resources.getSystem() supplies the whole-display metrics without an Activity. On
                // a 1080 by 2340 panel, the string ends in "1080x2340] ".
                val widthPixels = Resources.getSystem().displayMetrics.widthPixels
                val heightPixels = Resources.getSystem().displayMetrics.heightPixels
                "[APP版本号:$versionName，手机型号：$model，SDK版本：$sdkInt，厂商：$manufacturer，版本号：$release，屏幕尺寸：${widthPixels}x$heightPixels] "
            }
            24 -> MutableLiveData<Any>()
            25 -> {
                val adapter = EmptyAdapter()
                // The state is set before the adapter is returned, so the caller receives it
                // already in Loading.
                adapter.state = EmptyAdapter.State.Loading
                adapter
            }
            26 -> true
            27 -> true
            28 -> {
                val applicationContext = KtUtilCode.getApplication().applicationContext
                // The application context keeps the database independent of any Activity's
                // lifetime. Every call to this branch builds a separate database object for the
                // same "sxs_stu.db" file.
                val builder = Room.databaseBuilder(applicationContext, StudentDatabase::class.java, "sxs_stu.db")
                // If a schema version change has no migration, Room drops and recreates the
                // tables, losing the stored rows instead of throwing.
                builder.fallbackToDestructiveMigration()
                builder.build()
            }
            else -> GuideConfig.requireGuideData()
        }
    }
}

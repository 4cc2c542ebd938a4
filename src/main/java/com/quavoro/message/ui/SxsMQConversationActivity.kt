/*
 * Opens the Meiqia customer-service chat carrying details of whoever is signed in, and styles its
 * screen. buildIntent picks an identity in a fixed order: a logged-in student first, then a
 * logged-in HR user, then an anonymous entry. It passes that identity as client info and as the
 * customized id, and buildIntentFromRequest routes into the same path. The activity sets chat
 * styling before the base setup, draws edge to edge, opens the Meiqia service on each resume and
 * closes it on each pause.
 */
package com.quavoro.message.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.meiqia.core.MQManager
import com.meiqia.meiqiasdk.activity.MQConversationActivity
import com.meiqia.meiqiasdk.imageloader.MQImage
import com.meiqia.meiqiasdk.util.MQConfig
import com.meiqia.meiqiasdk.util.MQIntentBuilder
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.message.R
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.service.ServiceManager
import compat28.setCutoutModeShortEdges
import compat30.setCutoutModeAlways

class SxsMQConversationActivity : MQConversationActivity() {

    companion object {
        const val DEFAULT_INT = 0
        fun buildIntent(context: Context): Intent {
            val map: MutableMap<String, String> = HashMap()

            // When no student service is registered, the result is a bare Intent with no target
            // activity and no client info.
            val studentUserManagerService = ServiceManager.get(StudentUserManagerService::class)
                    ?: return Intent()
            when {
                studentUserManagerService.isLogin -> {
                    map["name"] = studentUserManagerService.getUserInfo().name
                    map["avatar"] = studentUserManagerService.getUserInfo().avatar
                    map["uuid"] = studentUserManagerService.getUserInfo().uuid
                    map["identity"] = "学生用户"
                }
                // Reached only when no student is logged in; an HR account whose login info is
                // null gets empty strings for name, avatar and uuid.
                HrUserManagerService.getInstance()?.isLogin() == true -> {
                    val hrUserManagerService = HrUserManagerService.getInstance() ?: return Intent()
                    map["name"] = hrUserManagerService.getHrLoginUserInfo()?.name ?: ""
                    map["avatar"] = hrUserManagerService.getHrLoginUserInfo()?.headUrl ?: ""
                    map["uuid"] = hrUserManagerService.getHrLoginUserInfo()?.userUuid ?: ""
                    map["identity"] = "HR 用户"
                }
                else -> {
                    map["name"] = "未登录用户"
                    map["avatar"] = ""
                    map["uuid"] = ""
                    map["identity"] = ""
                }
            }
            // The same map is passed to both setClientInfo and updateClientInfo. The customized id
            // repeats the login order above: a student gets their uuid, an HR user their userUuid,
            // and an anonymous visitor null.
            return MQIntentBuilder(context, SxsMQConversationActivity::class.java)
                    .setClientInfo(map)
                    .updateClientInfo(map)
                    .setCustomizedId(when {
                        studentUserManagerService.isLogin -> {
                            studentUserManagerService.getUserInfo().uuid
                        }
                        HrUserManagerService.getInstance()?.isLogin() == true -> {
                            HrUserManagerService.getInstance()?.getHrLoginUserInfo()?.userUuid
                        }
                        else -> {
                            null
                        }
                    })
                    .build()
        }

        fun buildIntentFromRequest(request: RouterRequest): Intent {
            // Falls back to the application context when the request carries none.
            return buildIntent(context = request.context ?: application)
        }

    }

    /**
     * The image loader and MQConfig values are assigned ahead of super.onCreate, so any reads of
     * them during the base activity's setup already see these values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 使用自定义的图片加载器（coil）
        MQImage.setImageLoader(CoilMQImageLoader())
        //配置客服系统主题颜色
        MQConfig.ui.backArrowIconResId = R.drawable.messager_ic_back
        MQConfig.ui.rightChatBubbleColorResId = R.color.university_P1
        MQConfig.ui.robotMenuItemTextColorResId = R.color.university_P1
        super.onCreate(savedInstanceState)
        setBackgroundColor(Color.WHITE)

        // API 30 and up uses the always cutout mode, 28 and 29 use short edges, and below 28 the
        // window attributes are left unchanged.
        when {
            Build.VERSION.SDK_INT >= 28 -> {
                when {
                    Build.VERSION.SDK_INT >= 30 -> {
                        window.attributes.setCutoutModeAlways()
                    }
                    else -> {
                        window.attributes.setCutoutModeShortEdges()
                    }
                }
            }
        }

        WindowCompat.setDecorFitsSystemWindows(window, false) // 开启沉侵模式
        // Status bar icons turn dark so they stay visible against the white background set above,
        // now that content draws behind the bar.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView, MQInsetsListener())
    }

    /**
     * Together with onResume, this keeps the service open only between this activity's resume and
     * pause.
     */
    override fun onPause() {
        super.onPause()
        // 离开的时候要关闭
        MQManager.getInstance(this).closeMeiqiaService()
    }

    override fun onResume() {
        super.onResume()
        // 回到前台要重新打开
        MQManager.getInstance(this).openMeiqiaService()
    }

}

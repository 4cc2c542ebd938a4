/*
 * Applies one switch change from the settings list to the activity's settingQuest and then sends
 * the whole updated settings object through the view model. p1 is the row title and p2 the new
 * state. The title-to-field mapping mirrors the one that PushSettingDispatcher code 0 uses to fill
 * the switches, so the two must change together.
 */
package com.quavoro.setting.ui.push

class PushSettingToggleListener(val activity: PushSettingActivity): (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        // p2 must be a Boolean and p1 a String, or the casts throw.
        val isChecked = p2 as Boolean
        // Each title writes one field, and only when settingQuest has been set; an unknown title
        // changes nothing.
        when(p1 as String){
            "空宣通知" -> {
                activity.settingQuest?.let {
                    it.subCfg.platform.tV = isChecked
                }
            }
            "今日机遇" -> {
                activity.settingQuest?.let {
                    it.subCfg.platform.opportunity = isChecked
                }
            }
            "问答社区" -> {
                activity.settingQuest?.let {
                    it.subCfg.platform.qandA = isChecked
                }
            }
            "求职日历" -> {
                activity.settingQuest?.let {
                    it.subCfg.platform.calendar = isChecked
                }
            }
            "树洞来信" -> {
                activity.settingQuest?.let {
                    it.subCfg.platform.treeHoles = isChecked
                }
            }
            "僧僧小助手" -> {
                activity.settingQuest?.let {
                    it.subCfg.platform.guide = isChecked
                }
            }
            "企业最新招聘资讯" -> {
                activity.settingQuest?.let {
                    it.subCfg.ad.enterprise = isChecked
                }
            }
            "活动推送" -> {
                activity.settingQuest?.let {
                    it.subCfg.ad.activities = isChecked
                }
            }
            "课程推送" -> {
                activity.settingQuest?.let {
                    it.subCfg.ad.course = isChecked
                }
            }
            "每日一题" -> {
                activity.settingQuest?.let {
                    it.subCfg.ad.dailyexam = isChecked
                }
            }
            "其他" -> {
                activity.settingQuest?.let {
                    it.subCfg.ad.other = isChecked
                }
            }
            "夜间免打扰" -> {
                activity.settingQuest?.let {
                    it.disableNight = isChecked
                }
            }
            "午间免打扰" -> {
                activity.settingQuest?.let {
                    it.disableNoon = isChecked
                }
            }
        }
        val viewModel = activity.viewModel
        // The full settings are sent after every toggle, even one whose title matched nothing.
        // When there is no settingQuest yet, the change is neither recorded nor sent.
        activity.settingQuest?.let { setting ->
            viewModel.updatePushSettingInfo(setting)
        }
        return Unit
    }
}

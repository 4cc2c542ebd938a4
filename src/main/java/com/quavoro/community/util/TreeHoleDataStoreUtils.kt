/*
 * Stores per-user "already shown" markers for tree hole guides and tips, a private post draft, and
 * a daily push marker in one Preferences DataStore. Each shown marker holds the logged-in user's
 * uuid, or an empty string when no user is logged in. A check reads the first snapshot of the data
 * and compares that value with the current uuid, so switching accounts makes a tip due again. The
 * draft is kept as Moshi JSON, and the push marker is today's month-day string. Every public call
 * suspends and reaches the store through KtUtilCode.getApplication().
 */
package com.quavoro.community.util

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.quavoro.community.model.request.LetterInfoRequest
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.formatDate
import com.quavoro.student.user_export.StudentUserManagerService
import java.util.Calendar
import kotlinx.coroutines.flow.first

object TreeHoleDataStoreUtils {

    private const val proDataStoreName = "sxs_tree_hole"
    /**
     * Holding the delegate in this object gives one DataStore per process for this file name;
     * DataStore fails at runtime if two active instances share a file.
     */
    private val dataStoreDelegate = preferencesDataStore(name = proDataStoreName)

    /**
     * Any Context resolves to the same delegate, so callers all share one store instance.
     */
    private val Context.dataStore: DataStore<Preferences> by dataStoreDelegate

    private fun getDataStore2(application: Application) = application.dataStore

    private val treeHoleGuideUuidKey = stringPreferencesKey("show_guide_uuid")
    private val receiveListTipsKey = stringPreferencesKey("is_show_receive_list_tips")
    private val postListTipsKey = stringPreferencesKey("is_show_post_list_tips")
    private val privatePostDraftKey = stringPreferencesKey("private_post_draft")
    private val letterDetailGuideKey = stringPreferencesKey("letter_detail_show_guide_key")
    private val ownerReplyTipsKey = stringPreferencesKey("show_owner_reply_tips_key")
    private val otherReplyTipsKey = stringPreferencesKey("show_other_reply_tips_key")
    private val latestInitPushTimeKey = stringPreferencesKey("latest_init_push_time_key")

    /**
     * Returns true unless the stored uuid equals the current one. For example, stored "a1" with
     * current user "b2" gives true, and a missing key also gives true.
     */
    suspend fun isShowedTreeHoleGuide(): Boolean {
        val preferences = getDataStore2(KtUtilCode.getApplication()).data.first()
        val showedUuid = preferences[treeHoleGuideUuidKey]
        // A missing service, a logged-out state or a null user all collapse to an empty string
        // here.
        val currentUserId = StudentUserManagerService.getService()?.takeIf { it.isLogin }?.getUserInfo()?.uuid.orEmpty()
        return !(showedUuid != null && showedUuid == currentUserId)
    }

    suspend fun saveTreeHoleGuideShowed() {
        // 保存当前用户ID, 如果未登录保存空字符串
        val currentUserId = StudentUserManagerService.getService()?.takeIf { it.isLogin }?.getUserInfo()?.uuid.orEmpty()
        // edit performs an atomic read-modify-write and suspends until the change is written.
        getDataStore2(KtUtilCode.getApplication()).edit { it[treeHoleGuideUuidKey] = currentUserId }
    }

    /**
     * The polarity is the reverse of isShowedTreeHoleGuide: this returns true only when a value is
     * stored and it equals the current uuid, so a missing key gives false.
     */
    suspend fun isShowedListReceiveTips(): Boolean {
        val preferences = getDataStore2(KtUtilCode.getApplication()).data.first()
        val showedUuid = StudentUserManagerService.getService()?.takeIf { it.isLogin }?.getUserInfo()?.uuid.orEmpty()
        val currentUserId = preferences[receiveListTipsKey]
        return currentUserId != null && currentUserId == showedUuid
    }

    suspend fun showedListReceiveTips() {
        // 保存当前用户ID, 如果未登录保存空字符串
        val currentUserId = StudentUserManagerService.getService()?.takeIf { it.isLogin }?.getUserInfo()?.uuid.orEmpty()
        getDataStore2(KtUtilCode.getApplication()).edit { it[receiveListTipsKey] = currentUserId }
    }

    /**
     * Same rule as isShowedListReceiveTips, applied to the post list key.
     */
    suspend fun isShowedListPostTips(): Boolean {
        val preferences = getDataStore2(KtUtilCode.getApplication()).data.first()
        val showedUuid = StudentUserManagerService.getService()?.takeIf { it.isLogin }?.getUserInfo()?.uuid.orEmpty()
        val currentUserId = preferences[postListTipsKey]
        return currentUserId != null && currentUserId == showedUuid
    }

    suspend fun showedListPostTips() {
        // 保存当前用户ID, 如果未登录保存空字符串
        val currentUserId = StudentUserManagerService.getService()?.takeIf { it.isLogin }?.getUserInfo()?.uuid.orEmpty()
        getDataStore2(KtUtilCode.getApplication()).edit { it[postListTipsKey] = currentUserId }
    }

    /**
     * A missing or empty value yields null. Otherwise the JSON is parsed, and malformed JSON makes
     * fromJson throw to the caller.
     */
    suspend fun getPrivatePostDraft(): LetterInfoRequest? {
        val preferences = getDataStore2(KtUtilCode.getApplication()).data.first()
        val draft = preferences[privatePostDraftKey]
        return if (draft.isNullOrEmpty()) {
            null
        } else {
            MoshiHelper.create().adapter(LetterInfoRequest::class.java).fromJson(draft)
        }
    }

    /**
     * Passing null removes the key, so getPrivatePostDraft returns null afterwards.
     */
    suspend fun setPrivatePostDraft(draft: LetterInfoRequest?) {
        getDataStore2(KtUtilCode.getApplication()).edit {
            if (draft != null) {
                val json = MoshiHelper.create().adapter(LetterInfoRequest::class.java).toJson(draft)
                it[privatePostDraftKey] = json
            } else {
                it.remove(privatePostDraftKey)
            }
        }
    }

    // letter detail show guide
    suspend fun checkLetterDetailShowGuide(): Boolean {
        // True unless the stored uuid matches the current user, so a different account sees the
        // guide again.
        val preferences = getDataStore2(KtUtilCode.getApplication()).data.first()
        val showedUuid = preferences[letterDetailGuideKey]
        val currentUserId = StudentUserManagerService.getService()?.takeIf { it.isLogin }?.getUserInfo()?.uuid.orEmpty()
        return !(showedUuid != null && showedUuid == currentUserId)
    }

    suspend fun saveLetterDetailGuideShowed() {
        // 保存当前用户ID, 如果未登录保存空字符串
        val currentUserId = StudentUserManagerService.getService()?.takeIf { it.isLogin }?.getUserInfo()?.uuid.orEmpty()
        getDataStore2(KtUtilCode.getApplication()).edit { it[letterDetailGuideKey] = currentUserId }
    }

    // reply for tips
    suspend fun showOnceReplyTips(isOwner: Boolean): Boolean {
        // Owner and non-owner tips use separate keys, so each is tracked on its own for each user.
        val preferences = getDataStore2(KtUtilCode.getApplication()).data.first()
        val showedUuid = if (isOwner) {
            preferences[ownerReplyTipsKey]
        } else {
            preferences[otherReplyTipsKey]
        }
        val currentUserId = StudentUserManagerService.getService()?.takeIf { it.isLogin }?.getUserInfo()?.uuid.orEmpty()
        return !(showedUuid != null && showedUuid == currentUserId)
    }

    suspend fun saveOnceReplyTipsShowed(isOwner: Boolean) {
        // 保存当前用户ID, 如果未登录保存空字符串
        val currentUserId = StudentUserManagerService.getService()?.takeIf { it.isLogin }?.getUserInfo()?.uuid.orEmpty()
        getDataStore2(KtUtilCode.getApplication()).edit {
            if (isOwner) {
                it[ownerReplyTipsKey] = currentUserId
            } else {
                it[otherReplyTipsKey] = currentUserId
            }
        }
    }

    // init push tips
    suspend fun initPushPosted(): Boolean {
        // Only the month and day are compared. A marker saved on "03-14" therefore also matches
        // 03-14 of any later year.
        val preferences = getDataStore2(KtUtilCode.getApplication()).data.first()
        val posted = preferences[latestInitPushTimeKey]
        val currentDate = Calendar.getInstance().time.formatDate("MM-dd")
        return posted == currentDate
    }

    suspend fun saveInitPushedLatestTime() {
        // This must use the same "MM-dd" pattern as initPushPosted, or the equality check there
        // never matches.
        val data = Calendar.getInstance().time.formatDate("MM-dd")
        getDataStore2(KtUtilCode.getApplication()).edit { it[latestInitPushTimeKey] = data }
    }
}

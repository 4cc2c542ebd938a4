/*
 * One shared holder of the "user_config" SharedPreferences; InstanceHolder creates it on the first
 * getInstance(), so KtUtilCode's application must be available by then.
 */
package com.quavoro.student.user.utils;

import android.content.SharedPreferences;

import com.quavoro.ktutils.KtUtilCode;

public class UserConfig {

    public static class InstanceHolder {
        public static final UserConfig INSTANCE = new UserConfig();
    }

    public final SharedPreferences preferences = KtUtilCode.INSTANCE.getApplication().getSharedPreferences("user_config", 0);

    public static UserConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }
}

/*
 * Declares an empty class that carries no members or constants.
 */
package com.quavoro.setting_export

class SettingRouterConst

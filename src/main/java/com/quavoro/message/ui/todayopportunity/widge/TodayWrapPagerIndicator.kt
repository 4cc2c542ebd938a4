/*
 * A subclass of the library's WrapPagerIndicator that adds nothing, giving this screen its own
 * indicator type.
 */
package com.quavoro.message.ui.todayopportunity.widge

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator

class TodayWrapPagerIndicator(context: Context) : WrapPagerIndicator(context)

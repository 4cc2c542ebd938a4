// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the names the app calls to bind an indicator to a ViewPager2 (see ViewPagerHelperKt).
@file:JvmName("ViewPagerBind")

package net.lucode.hackware.magicindicator

import androidx.viewpager2.widget.ViewPager2

fun bind(indicator: MagicIndicator, viewPager: ViewPager2) = ViewPagerHelperKt.bind(indicator, viewPager)

fun MagicIndicator.bindViewPager2(viewPager: ViewPager2) = ViewPagerHelperKt.bind(this, viewPager)

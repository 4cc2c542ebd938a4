// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the short names the app calls to bind an indicator to a ViewPager2 (see ViewPagerHelperKt).
@file:JvmName("ViewPagerBind")

package net.lucode.hackware.magicindicator

import androidx.viewpager2.widget.ViewPager2

fun OooO00o(indicator: MagicIndicator, viewPager: ViewPager2) = ViewPagerHelperKt.OooO00o(indicator, viewPager)

@JvmName("bindOooO00o")
fun MagicIndicator.OooO00o(viewPager: ViewPager2) = ViewPagerHelperKt.OooO00o(this, viewPager)

fun MagicIndicator.OooO0O0(viewPager: ViewPager2) = ViewPagerHelperKt.OooO00o(this, viewPager)

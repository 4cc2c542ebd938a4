package com.quavoro.activity.start.splash

import com.quavoro.baselibrary.model.AdBean

/**
 * What a shake on the splash ad opens: the ad [bean] shown by [activity] (ShakeUtils hands both to
 * SplashActivity.handleAdClick).
 */
class ShowInteractiveCallback(val activity: SplashActivity, val bean: AdBean)

package com.quavoro.job.ui.home.recommend

/**刷新提示的动画效果*/
class TipsAnimation

package com.quavoro.tv.model

//点播信息
data class VideoInfo(
    val uuid: String,
    val logo: String,
    val content: String,
    val heatTag: HeatTag,
    val time: String
)

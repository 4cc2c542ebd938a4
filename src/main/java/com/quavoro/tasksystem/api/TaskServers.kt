/*
 * Declares the task system's HTTP API as suspending calls that each return a BaseResponse
 * envelope: task list, red-dot info, task detail and jump, claiming tasks and rewards, and paged
 * reward records. The annotations bind paths, query parameters and form fields, and TaskServersKt
 * builds the one shared client from this interface.
 */
package com.quavoro.tasksystem.api

import com.quavoro.httplibrary.BaseResponse
import com.quavoro.tasksystem.model.RewardModel
import com.quavoro.tasksystem.model.RewardPageModel
import com.quavoro.tasksystem.model.TaskModel
import com.quavoro.tasksystem.model.TaskRedModel

import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query

/**
 * POST calls are form-encoded and send taskId as a field; receiveReward also sends nickName, which
 * defaults to null; getRewardRecord passes its page number as a query parameter; getTaskJump
 * returns BaseResponse<Any>, so callers must cast its data.
 */
interface TaskServers {
    // 任务列表
    @GET("/api/task/v1.0/task/record")
    suspend fun getTaskRecord(): BaseResponse<List<TaskModel>>

    // 领取任务
    @FormUrlEncoded
    @POST("/api/task/v1.0/receive/task")
    suspend fun receiveTask(@Field("taskId") taskId: String): BaseResponse<TaskModel.Task>

    // 任务红点信息
    @GET("/api/task/v1.0/task/red")
    suspend fun getTaskRed(): BaseResponse<TaskRedModel>

    // 任务详情页
    @GET("/api/task/v1.0/task/detail")
    suspend fun getTaskDetail(@Query("taskId") taskId: String): BaseResponse<TaskModel.Task>

    // 领取记录
    @GET("/api/task/v1.0/reward/record")
    suspend fun getRewardRecord(@Query("page") page: Int): BaseResponse<RewardPageModel>

    // 领取奖励
    @FormUrlEncoded
    @POST("/api/task/v1.0/receive/reward")
    suspend fun receiveReward(@Field("taskId") taskId: String, @Field("nickName") nickName: String? = null): BaseResponse<RewardModel>

    // 领取记录详情
    @GET("/api/task/v1.0/reward/detail")
    suspend fun getRewardDetail(@Query("taskId") taskId: String): BaseResponse<RewardModel>

    // 任务跳转
    @GET("/api/task/v1.0/task/jump")
    suspend fun getTaskJump(@Query("taskId") taskId: String): BaseResponse<Any>
}

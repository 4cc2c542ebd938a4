/*
 * Runs the community publish screen's network work: a content check, post publishing and image
 * upload through CommunityApi. Each call is registered with addSubscription, and results go to the
 * contract view through SimpleSubscriber callbacks. Image upload runs a blocking loop that
 * compresses each Uri, uploads the file, parses the JSON reply and collects the returned URLs. The
 * list is emitted only when every input produced a URL.
 */
package com.quavoro.activity.community.publish;

import android.net.Uri;

import com.quavoro.base.MvpPresenter;
import com.quavoro.baselibrary.utils.AppUrls;
import com.quavoro.httplibrary.BaseResponse;
import com.quavoro.httplibrary.moshi.MoshiProvider;
import com.quavoro.ktutils.jpeg.JpegCompressor;
import com.quavoro.model.RxSchedulers;
import com.quavoro.model.SimpleSubscriber;
import com.quavoro.model.http.api.CommunityApi;
import com.quavoro.model.http.request.PublishPostRequest;
import com.quavoro.model.http.response.FileUploadResponse;
import com.quavoro.util.FileUploader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class CommunityPublishPresenter extends MvpPresenter<CommunityPublishContract.View> implements CommunityPublishContract.Presenter {

    private final CommunityApi communityApi;

    @Inject
    public CommunityPublishPresenter(CommunityApi communityApi) {
        this.communityApi = communityApi;
    }

    @Override
    public void checkContent(String content) {
        // Only the network-failure path is customised here: the view gets a retry action that
        // reruns checkContent with the same content string.
        addSubscription(
                communityApi.checkContent(content)
                        .o0Oo0oo(RxSchedulers.io())
                        .o0Oo0oo(RxSchedulers.main())
                        .o00oOo0o(new SimpleSubscriber<Boolean>(view) {
                            @Override
                            protected void onNetworkFailure() {
                                view.showNetworkError(retryOnError(() -> retryCheckContent(content)));
                            }

                            private void retryCheckContent(String content) {
                                checkContent(content);
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {
                                view.showCheckResult(aBoolean);
                            }
                        })
        );
    }

    @Override
    public void publishPost(PublishPostRequest params) {
        // No retry is offered here; the response body is ignored and its arrival alone triggers
        // showPublishSuccess.
        addSubscription(
                communityApi.publishPost(params)
                        .o0Oo0oo(RxSchedulers.io())
                        .o0Oo0oo(RxSchedulers.main())
                        .o00oOo0o(new SimpleSubscriber<Object>(view) {

                            @Override
                            public void onNext(Object o) {
                                view.showPublishSuccess();
                            }
                        })
        );
    }

    @Override
    public void uploadImages(List<Uri> uriList) {

        // The compress-and-upload loop sits inside the Observable created here, so it starts only
        // on subscription, and onStart shows the uploading message before any work.
        addSubscription(
                Observable.<List<String>>o000OoO(emitter -> compressAndUploadImages(uriList, emitter))
                        .o0Oo0oo(RxSchedulers.io())
                        .o0Oo0oo(RxSchedulers.main())
                        .o00oOo0o(new SimpleSubscriber<List<String>>(view) {

                            @Override
                            protected void onStart() {
                                view.showUploading("文件上传中,请稍候...");
                            }

                            @Override
                            public void onNext(List<String> strings) {
                                view.showUploadSuccess(strings);
                            }
                        })
        );
    }

    /**
     * Handles Uris in list order and stops at the first failure with one onError, so images after
     * a failed one are never compressed or uploaded.
     */
    private static void compressAndUploadImages(List<Uri> uriList, Subscriber<? super List<String>> emitter) {

        List<String> uploadedPhotoUrls = new ArrayList<>();

        for (Uri uri : uriList) {

            File compressed = JpegCompressor.Companion.compress(uri, 80);
            if (compressed == null) {
                emitter.onError(new Throwable("压缩图片失败"));
                return;
            }

            String uploadResultStr = FileUploader.upload(
                    compressed,
                    AppUrls.Companion.getBaseUrl() + "api/resume/v3.0/upload"
            );

            // Deletion comes before the result check, so the compressed file is removed even when
            // the upload returned null; a SecurityException is swallowed and processing continues.
            try {
                //noinspection ResultOfMethodCallIgnored
                compressed.delete();
            } catch (SecurityException ignore) {
                // 删除失败，继续
            }

            if (uploadResultStr == null) {
                // 上传失败，结束
                emitter.onError(new Throwable("上传图片失败~"));
                return;
            }

            try {

                Moshi moshi = MoshiProvider.Companion.getMoshi();

                JSONObject jo = new JSONObject(uploadResultStr);

                // The code field is read with org.json to choose the Moshi type. When it is 100,
                // msg is parsed as a FileUploadResponse holding the URL; any other code parses msg
                // as a String and emits it as the error.
                if (jo.getInt("code") == 100) {
                    BaseResponse<FileUploadResponse> baseResponse = (BaseResponse<FileUploadResponse>) moshi.adapter(
                            Types.newParameterizedType(BaseResponse.class, FileUploadResponse.class)
                    ).fromJson(uploadResultStr);

                    // A null parse adds no URL but raises no error here; the size comparison after
                    // the loop turns that gap into an error.
                    if (baseResponse != null) {
                        uploadedPhotoUrls.add(baseResponse.getMsg().getUrl());
                    }

                } else {
                    BaseResponse<String> baseResponse = (BaseResponse<String>) moshi.adapter(
                            Types.newParameterizedType(BaseResponse.class, String.class)
                    ).fromJson(uploadResultStr);

                    emitter.onError(new Throwable(baseResponse.getMsg()));
                    return;
                }
            } catch (JSONException | IOException e) {
                emitter.onError(e);
                return;
            }

        }

        // Worked case: with three Uris where the second parses to null, two URLs against three
        // inputs emit the partial-failure error. An empty uriList gives 0 equal to 0 and emits an
        // empty list.
        if (uriList.size() == uploadedPhotoUrls.size()) {
            emitter.onNext(uploadedPhotoUrls);
            emitter.OooO0OO();
        } else {
            emitter.onError(new Throwable("部分图片上传失败~"));
        }
    }
}

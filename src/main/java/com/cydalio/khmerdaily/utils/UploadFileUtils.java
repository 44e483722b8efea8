package com.cydalio.khmerdaily.utils;

import com.cydalio.khmerdaily.model.bean.UploadFileBean;
import com.cydalio.khmerdaily.net.api.post.ApiUploadQiniuFile;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.http.HttpManager;
import com.zhxu.library.listener.HttpOnNextListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传图片：sends picture files as multipart parts named "file" through ApiUploadQiniuFile and
 * hands back the address the server gives them.
 */
public class UploadFileUtils {

    /**
     * onUploadSuccess gets the address from the server's reply; onUploadFail gets no reason,
     * whether the server answered without an address or the request itself failed.
     */
    public interface OnUploadImageListener {
        void onUploadSuccess(String url);

        void onUploadFail();
    }

    public static void uploadImage(RxAppCompatActivity activity, File file, OnUploadImageListener listener, HashMap params) {
        List<File> files = new ArrayList<>();
        files.add(file);
        uploadImage(activity, files, listener, params);
    }

    @SuppressWarnings("unchecked")
    public static void uploadImage(RxAppCompatActivity activity, List<File> files, final OnUploadImageListener listener, HashMap params) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData("file", file.getName(), body));
        }
        // A null params becomes an empty map, so the api always gets one; a non-null map is cast
        // unchecked, hence the suppressed warning, and the same object is handed on.
        HashMap<String, Object> map = params == null ? new HashMap<String, Object>() : (HashMap<String, Object>) params;
        ApiUploadQiniuFile api = new ApiUploadQiniuFile(new HttpOnNextListener<UploadFileBean>() {
            @Override
            public void onNext(UploadFileBean bean) {
                // A missing bean or a missing url counts as a failure, so onUploadSuccess never
                // receives null.
                if (bean != null && bean.getUrl() != null) {
                    listener.onUploadSuccess(bean.getUrl());
                } else {
                    listener.onUploadFail();
                }
            }

            @Override
            public void onError(Throwable e) {
                listener.onUploadFail();
            }
        }, activity, map, parts, files.isEmpty() ? "" : files.get(0).getName());
        HttpManager.getInstance().doHttpDeal(api);
    }
}

/*
 * Uploads image files as multipart parts together with a parameter map. The constructor writes
 * "dir" as "image" into the caller's map and reads an optional mode entry, which fixes the upload
 * mode once. getObservable then sends the stored parts and map to either uploadHeadImage or
 * uploadQiniuImage, depending on that mode.
 */
package com.cydalio.khmerdaily.net.api.post;

import com.cydalio.khmerdaily.model.bean.UploadFileBean;
import com.cydalio.khmerdaily.net.ApiServices;
import com.cydalio.khmerdaily.net.api.BaseParamsApi;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

import rx.Observable;

/**
 * 上传图片
 */
public class ApiUploadQiniuFile extends BaseParamsApi<UploadFileBean> {

    /*dir 文件目录：image
    type 类型：1-coceral  2-head 头像*/
    public static final String HEAD_TYPE = "type";
    /**
     * Has the same text as the literal written under "dir". The constructor uses the literal, not
     * this constant, so changing one does not change the other.
     */
    public static final String TYPE_IMAGE = "image";

    /**
     * Values for the HEAD_TYPE key, per the comment above: 1 means coceral and 2 means head image.
     * Nothing in this class reads or writes them.
     */
    public static final int HEAD_TYPE_COCERAL = 1;
    public static final int HEAD_TYPE_USER_CENTER = 2;

    public static final String UPLOAD_MODE = "mode";
    /**
     * Mode codes read from the UPLOAD_MODE key. A value of 10 selects uploadHeadImage; 20, or any
     * other value, selects uploadQiniuImage.
     */
    public static final int UPLOAD_MODE_HEAD = 10;
    public static final int UPLOAD_MODE_NORMAL = 20;

    HashMap map ;

    private int uploadMode;
    List<MultipartBody.Part> mPart;

    /**
     * 上传七牛文件
     * @param listener
     * @param mContext
     * @param paramsMap 可传 {@link #UPLOAD_MODE}，默认 {@link #UPLOAD_MODE_NORMAL}
     */
    public ApiUploadQiniuFile(HttpOnNextListener<UploadFileBean> listener, RxAppCompatActivity mContext,
                              HashMap<String, Object> paramsMap, List<MultipartBody.Part> part, String filePathname) {
        super(listener, mContext, paramsMap);
        // Mutates the caller's map directly. Any "dir" value the caller set is replaced, and a map
        // reused for later uploads keeps this entry.
        paramsMap.put("dir", "image");
        map = paramsMap;
        this.mPart = part;
        if (map.containsKey(UPLOAD_MODE)) {
            // The cast unboxes an Integer. A value of another type throws ClassCastException, and
            // a null stored under the key throws NullPointerException. The mode entry stays in the
            // map, so it is sent with the request. For example, a map holding mode 10 sets
            // uploadMode to 10, which leads to the head-image call.
            uploadMode = (int)map.get(UPLOAD_MODE);
        } else {
            uploadMode = UPLOAD_MODE_NORMAL;
        }

    }

    @Override
    public Observable getObservable(Retrofit retrofit) {
        if (uploadMode == UPLOAD_MODE_HEAD) {
            return retrofit
                    .create(ApiServices.class)
                    .uploadHeadImage(mPart, map);
        } else if (uploadMode == UPLOAD_MODE_NORMAL) {
            return retrofit
                    .create(ApiServices.class)
                    .uploadQiniuImage(mPart, map);
        }
        // Fallback for any mode other than 10 or 20, such as 0 or 30. It makes the same call as
        // the normal branch.
        return retrofit
                .create(ApiServices.class)
                .uploadQiniuImage(mPart, map);
    }


}

/*
 * Sends a share-click request whose reply is a ShareClickResult. The two strings given to the
 * constructor are kept in fields and passed, cid first and stp second, to shareClick on
 * ApiServices when getObservable runs.
 */
package com.cydalio.khmerdaily.net.api.share;

import com.cydalio.khmerdaily.model.bean.ShareClickResult;
import com.cydalio.khmerdaily.net.ApiServices;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.zhxu.library.api.BaseApi;
import com.zhxu.library.listener.HttpOnNextListener;

import retrofit2.Retrofit;

import rx.Observable;

public class ApiShareClick extends BaseApi<ShareClickResult> {


   private String cid;
    private String stp;

    public ApiShareClick(HttpOnNextListener listener, RxAppCompatActivity activity, String cid, String stp) {
        super(listener, activity);
        this.cid = cid;
        this.stp = stp;
    }


    @Override
    public Observable getObservable(Retrofit retrofit) {
        // Both arguments are plain Strings, so swapping them would still compile; their order must
        // match the shareClick declaration.
        return retrofit.create(ApiServices.class).shareClick(cid, stp);
    }
}

/*
 * OkGo callback that turns a raw HTTP reply into a BaseResultEntity with fastjson. Replies with
 * status 200 go to the abstract onSuccess(int, String, Object), and every other outcome ends in
 * the no-argument onError hook. A loading dialog is optional: a subclass returns true from
 * showLoadingDialog and supplies createLoadingDialog. onStart then builds the dialog once per
 * callback instance and shows it, and onFinish or a failed request dismisses it. Because
 * mLoadingDialog is kept in the instance, reusing one callback for several requests reuses one
 * dialog.
 */
package com.cydalio.khmerdaily.net.http;

import android.app.Dialog;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cydalio.khmerdaily.net.bean.news.HomeInfoBean;
import com.cydalio.khmerdaily.utils.ToastUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;
import com.zhxu.library.api.BasePageEntity;
import com.zhxu.library.api.BaseResultEntity;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import okhttp3.Response;

public abstract class HttpCallback2 extends AbsCallback<BaseResultEntity<BasePageEntity<HomeInfoBean>>> {

    /**
     * Created lazily on the first onStart that wants a dialog; it stays null while
     * createLoadingDialog returns null.
     */
    private Dialog mLoadingDialog;


    @Override
    public BaseResultEntity convertResponse(Response response) throws Throwable {
        // Reads the whole body as text and parses it against the raw BaseResultEntity class, then
        // closes the response before returning the parsed object.
        String responseString = response.body().string();
        BaseResultEntity resultEntity = JSON.parseObject(responseString, BaseResultEntity.class);
        response.close();
        return resultEntity;
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<BaseResultEntity<BasePageEntity<HomeInfoBean>>> response) {
        BaseResultEntity<BasePageEntity<HomeInfoBean>> resultEntity = response.body();
        // Only status 200 reaches the abstract onSuccess; any other status, or a null body, is
        // logged and reported through onError().
        if (resultEntity != null && 200 == resultEntity.getStatus()) {
            // Passes the status, status name and body to the subclass, so a subclass receives the
            // body as a plain Object and must cast it itself.
            onSuccess(resultEntity.getStatus(), resultEntity.getStatus_name(), resultEntity.getBody());
        } else {
            Log.e("","#服务器返回值异常--->response异常");
            onError();
        }
    }

//  抽象方法
    public abstract void onSuccess(int status, String message, Object body);

//  网络请求失败时回调
    public void onError() {

    }

    @Override
    public void onError(com.lzy.okgo.model.Response<BaseResultEntity<BasePageEntity<HomeInfoBean>>> response) {
        // Only the four connection-level exception types raise the Network Error toast; any other
        // exception type is only logged.
        Throwable exception = response.getException();
        Log.e("","#网络请求错误---->" + exception.getClass() + " : " + exception.getMessage());
//      网络请求失败 ---> 断网/请求的服务器不通/报错了  等等
        if (exception instanceof ConnectException
                || exception instanceof UnknownHostException
                || exception instanceof UnknownServiceException
                || exception instanceof SocketException) {
            ToastUtil.show("Network Error");
        }
        // The dialog is dismissed here and also in onFinish, so a failure never leaves it showing.
        if (showLoadingDialog()) {
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }
        // Subclasses get a single no-argument onError for both network failures and non-200
        // replies.
        onError();
    }

    @Override
    public void onStart(Request<BaseResultEntity<BasePageEntity<HomeInfoBean>>, ? extends Request> request) {
        // Forwards to the no-argument onStart so subclasses can override the dialog logic without
        // the OkGo request type.
        onStart();
    }

    public void onStart() {
        if (showLoadingDialog()) {  //判断是否展示dialog
            if (mLoadingDialog == null) {
                // Built only once; if the factory returns null, nothing is shown and creation is
                // tried again on the next start.
                mLoadingDialog = createLoadingDialog();
            }
            if (mLoadingDialog != null) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void onFinish() {
        //判断是否需要展示dialog
        if (showLoadingDialog()) {
            //网络请求结束  取消dialog
            if (mLoadingDialog != null) {
                mLoadingDialog.dismiss();
            }
        }

    }

    /**
     * Default returns null, so a subclass enabling showLoadingDialog must override this as well or
     * no dialog appears.
     */
    public Dialog createLoadingDialog() {
        return null;
    }

    /**
     * Default false, so no dialog is created, shown or dismissed unless a subclass opts in.
     */
    public boolean showLoadingDialog() {
        return false;
    }
}

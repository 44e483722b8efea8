/*
 * Adds a pick-or-capture image upload flow. initData reads the subclass's upload callback, mode
 * and params from the abstract methods. onActivityResult starts a CompressPicTask for either the
 * camera file set by setFile or the gallery Uri. The task's pre-execute step shows the loading
 * dialog, and its post-execute step uploads the compressed file with the params plus a "mode"
 * entry. The upload outcome deletes that file, dismisses the dialog, and on success hands the URL
 * to the callback.
 */
package com.cydalio.khmerdaily.ui.activity.base;

import android.content.Intent;
import android.net.Uri;

import com.cydalio.khmerdaily.manager.CompressPicTask;
import com.cydalio.khmerdaily.utils.UploadFileUtils;

import java.io.File;
import java.util.HashMap;

public abstract class BaseUploadPicActivity extends BaseActivity implements CompressPicTask.onCompressPicTaskEvent {

    protected abstract OnUploadListener setUploadCallback();

    protected abstract int setUploadMode();

    protected abstract HashMap setParam();

    /**
     * 选择图片
     */
    public  static  final  int REQUEST_CODE_CHOOSE = 23;

    /**
     * 拍照
     */
    public  static  final  int REQUEST_CODE_CAMERA = 24;


    private OnUploadListener callback;
    private File pic;

    private int uploadMode;
    private HashMap param;

    protected void setFile(File file) {
        this.pic = file;
    }


    @Override
    protected void initData() {
        super.initData();
        // These run from BaseActivity.onCreate after initView; the setters below can replace the
        // values later.
        this.callback = setUploadCallback();
        this.uploadMode = setUploadMode();
        this.param = setParam();
    }

    protected void setUploadCallback(OnUploadListener callback) {
        this.callback = callback;
    }

    protected void setUploadMode(int mode) {
        this.uploadMode = mode;
    }

    protected void setParam(HashMap param) {
        this.param = param;
    }

    /**
     * Holds the most recently started compression task.
     */
    CompressPicTask task;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            // The two request codes differ, so at most one of these branches starts a task per
            // result.
            if(requestCode==REQUEST_CODE_CAMERA && pic!=null && pic.exists()){
                task = new CompressPicTask(this);
                task.execute(Uri.fromFile(pic));
            }
            if (data != null && data.getData()!=null && requestCode == REQUEST_CODE_CHOOSE) {
                Uri selectedImage = data.getData();
                task = new CompressPicTask(this);
                task.execute(selectedImage);
            }
        }

    }


    public interface OnUploadListener{

        /**
         * 回调url地址
         */
        void onUploadSuccessCallback(String url);
    }

    private void insertImagesSync(File file) {
        if (param == null) {
            param = new HashMap();
        }
        // The map returned by setParam is changed in place, and "mode" is overwritten on every
        // upload.
        param.put("mode", uploadMode);

        UploadFileUtils.uploadImage(this, file, new UploadFileUtils.OnUploadImageListener() {
            @Override
            public void onUploadSuccess(String url) {
                // The compressed file is deleted whether the upload succeeds or fails.
                file.delete();
                dismissDialog();
                if (callback !=null){
                    callback.onUploadSuccessCallback(url);
                }
            }

            @Override
            public void onUploadFail() {
                file.delete();
                dismissDialog();
                // On failure the upload callback is not called; only the toast is shown.
                toast("插入图片失败");
            }
        },param);

    }

    @Override
    public void onProgressUpdate(Integer... values) {

    }

    @Override
    public void onPostExecute(File result) {
        insertImagesSync(result);
    }

    @Override
    public void onPreExecute() {
        // The dialog opens before compression starts and is closed only when the upload finishes.
        showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the camera capture file, if one was set, when the activity is destroyed.
        if(pic!=null && pic.exists()){
            pic.delete();
        }
    }
}

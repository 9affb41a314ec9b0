/*
 * Wraps a JSON request in a progress dialog: the dialog is shown in onBefore and dismissed in
 * onAfter. Because it extends JsonCallback, parsing into the given class is unchanged.
 */
package com.elnetia.youcai.utils.callback;

import android.app.Activity;
import android.app.ProgressDialog;

import com.wman.sheep.okgo.request.BaseRequest;

/**
 * 请求时显示进度对话框，结束后关闭
 */
public abstract class DialogCallback<T> extends JsonCallback<T> {
    private ProgressDialog mDialog;

    public DialogCallback(Activity activity, Class<T> clazz) {
        super(clazz);
        mDialog = new ProgressDialog(activity);
        // Touching outside the dialog does not close it; only that one cancel setting is changed.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setMessage("请求网络中...");
    }

    /**
     * Call this before the request starts to replace the default "请求网络中..." text.
     */
    public void setDialogContent(String msg) {
        mDialog.setMessage(msg);
    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        // The dialog is tied to the Activity given to the constructor, so that activity must still
        // be showing when the request begins.
        mDialog.show();
    }

    @Override
    public void onAfter(T t, Exception e) {
        super.onAfter(t, e);
        mDialog.dismiss();
    }
}

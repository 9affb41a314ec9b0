// Stands in for the com.wman.sheep base library's CommonDialog (not served by any registry): a builder around a
// Dialog showing layoutId; convert() fills it once, when it is built.
package com.wman.sheep.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.wman.sheep.R;

public abstract class CommonDialog {
    private final Dialog mDialog;

    public CommonDialog(Context context, int layoutId) {
        mDialog = new Dialog(context, R.style.sheep_dialog);
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        mDialog.setContentView(view);
        convert(new DialogViewHolder(view));
    }

    public abstract void convert(DialogViewHolder holder);

    public CommonDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public CommonDialog fullWidth() {
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public CommonDialog fromBottom() {
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.sheep_dialog_bottom);
        return this;
    }

    public CommonDialog showDialog() {
        mDialog.show();
        return this;
    }

    public void showSoftInput() {
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}

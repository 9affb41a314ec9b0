/*
 * Shows a centered, non-cancelable prompt with two buttons, one of which opens the system location
 * settings through the hosting activity. When the dialog starts, an entry animation plays on the
 * window's content view. dismiss() is redirected so that it plays an exit animation first, and
 * only that animation's end listener closes the window, through callDismiss(). Both buttons call
 * AppContext.setIsOpen(true), dismiss, and then notify the ItemClick callback, which must be
 * registered before either button is tapped.
 */
package com.elnetia.youcai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.wman.sheep.mvp.base.BaseActivity;
import com.elnetia.youcai.AppContext;
import com.elnetia.youcai.R;
import com.elnetia.youcai.utils.AnimationLoader;

public class LocationDialog extends Dialog implements View.OnClickListener {
    private View mDialogView;
    private Animation animationIn;
    private Animation animationOut;
    /**
     * Read when the dialog starts and when it is dismissed; when false, no animation runs and
     * dismiss() closes the window at once.
     */
    private boolean mIsShowAnim = true;
    private BaseActivity mContext;




    TextView cancelBtn;
    TextView jumpBtn;
    private ItemClick itemClick;

    public LocationDialog(Context context) {
        this(context, 0);
        // Only this constructor stores the host. The context must be a BaseActivity or this cast
        // throws ClassCastException, and the jump button needs it to start the settings screen.
        mContext = (BaseActivity) context;
    }

    /**
     * The theme argument is ignored; R.style.dialog_theme is always applied. Animations are loaded
     * here, before onCreate, so setter calls made before show() replace them.
     */
    public LocationDialog(Context context, int theme) {
        super(context, R.style.dialog_theme);
        init();
    }

    /**
     * Reaches Dialog.dismiss() directly. Inside the listener's anonymous class, super would name
     * the listener's own superclass, and calling dismiss() would only restart the exit animation
     * instead of closing.
     */
    private void callDismiss(){
        super.dismiss();
    }

    private void init() {
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());
        initAnimListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_location, null);
        setContentView(contentView);

        // With outside taps and the back key both disabled, the two buttons are the only way out,
        // so the callback always fires.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the screen width, truncated: on a 1080-pixel-wide screen the dialog
        // is 864 pixels wide.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.80);
        dialogWindow.setAttributes(lp);
        // Both animations target the window's content container, which is assigned only here, so
        // starting and dismissing depend on onCreate having run.
        mDialogView = this.getWindow().getDecorView().findViewById(android.R.id.content);
        cancelBtn = contentView.findViewById(R.id.cancelBtn);
        jumpBtn = contentView.findViewById(R.id.jumpBtn);
        cancelBtn.setOnClickListener(this);
        jumpBtn.setOnClickListener(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        startWithAnimation(mIsShowAnim);
    }

    @Override
    public void dismiss() {
        // Does not close the window itself while animations are enabled; the close happens later,
        // when animationOut ends.
        dismissWithAnimation(mIsShowAnim);
    }


    private void startWithAnimation(boolean withAnimation) {
        if (withAnimation) {
            mDialogView.startAnimation(animationIn);
        }
    }

    private void dismissWithAnimation(boolean withAnimation) {
        if (withAnimation) {
            mDialogView.startAnimation(animationOut);
        } else {
            super.dismiss();
        }
    }

    private void initAnimListener() {
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers the close to a later pass of the message queue rather than
                // tearing the window down inside the animation callback.
                mDialogView.post(new Runnable() {
                    @Override
                    public void run() {
                        callDismiss();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.cancelBtn:
                // dismiss() only starts the exit animation here, so the callback runs while the
                // dialog is still on screen.
                AppContext.setIsOpen(true);
                dismiss();
                itemClick.itemClick();
                break;
            case R.id.jumpBtn:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Request code 0 sends the result to the host activity's onActivityResult, not to
                // this dialog.
                mContext.startActivityForResult(intent,0);
                AppContext.setIsOpen(true);
                dismiss();
                itemClick.itemClick();
                break;
        }

    }


    public LocationDialog setAnimationEnable(boolean enable) {
        mIsShowAnim = enable;
        return this;
    }

    public LocationDialog setAnimationIn(AnimationSet animation) {
        animationIn = animation;
        return this;
    }

    public LocationDialog setAnimationOut(AnimationSet animation) {
        // The listener is re-attached because a newly supplied animation carries none; without it
        // the exit animation would finish and the dialog would stay open.
        animationOut = animation;
        initAnimListener();
        return this;
    }
    public void setItemClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }

    public interface ItemClick{
        public void itemClick();
    }
}

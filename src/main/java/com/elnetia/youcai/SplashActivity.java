package com.elnetia.youcai;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wman.sheep.common.utils.TLog;
import com.wman.sheep.common.utils.ToastUtil;
import com.elnetia.youcai.constant.ConsApp;
import com.elnetia.youcai.utils.SpfHelper;
import com.elnetia.youcai.widget.dialog.PermissionDialog;

import io.reactivex.functions.Consumer;

public class SplashActivity extends FragmentActivity {

	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// OPEN_PERMISSION_DIALOG is stored only when the user taps through the dialog. Cancelling
		// finishes without storing it, so the dialog shows again on the next launch.
		if (!(boolean) SpfHelper.getParam(this, ConsApp.OPEN_PERMISSION_DIALOG, false)) {
			PermissionDialog dialog = new PermissionDialog(this);
			dialog.show();
			dialog.setItemClick(new PermissionDialog.ItemClick() {
				@Override
				public void itemCancelClick() {
					finish();
				}

				@Override
				public void itemGoClick() {
					SpfHelper.setParam(SplashActivity.this, ConsApp.OPEN_PERMISSION_DIALOG, true);
					SplashActivity.this.getPermissions();
				}
			});
		}else {
			getPermissions();
		}
	}


	private boolean isStarted;

	private void getPermissions() {
		// requestEach emits one Permission per name, in this order, so accept runs once for each
		// of the five permissions.
		new RxPermissions(this)
				.requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
						Manifest.permission.ACCESS_COARSE_LOCATION,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE,
						Manifest.permission.READ_PHONE_STATE)
				.subscribe(new Consumer<Permission>() {
					// This flag lives on the consumer, so once a denial sets it, it stays true for
					// every later result in the same request; only the first start warns.
					boolean isDeniy = false;
					@Override
					public void accept(Permission permission) throws Exception {
						TLog.d("获取运行时权限 Permission result :" + permission);
						if (permission.granted) {
							if (permission
									.name
									.equals(Manifest.permission.ACCESS_COARSE_LOCATION) ||
									permission
											.name
											.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
								startAction();
							}
						} else if
								(permission.shouldShowRequestPermissionRationale)
						{
							// 用户拒绝了该权限，没有选中『不再询问』
							isDeniy = true;

						} else {
							// 用户拒绝了该权限，并且选中『不再询问』
							isDeniy = true;
						}
						if (isDeniy && !isStarted) {
							ToastUtil.showTextToast("获取定位失败，该功能不能正常使用！");
							startAction();
						}

					}
				});
	}

	/**
	 * Opens MainActivity after a fixed 2000 ms delay with a slide transition, then finishes so the
	 * splash is not left on the back stack. Only the first call of a request does so.
	 */
	private void startAction() {
		if (isStarted) {
			return;
		}
		isStarted = true;
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
				overridePendingTransition(R.anim.in_from_right, R.anim.out_of_left);
				finish();
			}
		}, 2000);
	}

	// 启动页屏蔽所有按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return false;
	}

}

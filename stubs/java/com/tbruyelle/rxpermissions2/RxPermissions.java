// Stands in for RxPermissions (com.tbruyelle.rxpermissions2.RxPermissions), not served by any registry: asks Android
// for the permissions not yet granted through the activity's result registry, then emits one Permission per name, in order.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static int sRequestCount;
    private final FragmentActivity mActivity;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                List<String> missing = new ArrayList<>();
                for (String name : permissions) {
                    if (!isGranted(name)) {
                        missing.add(name);
                    }
                }
                // With no names at all, this completes without emitting anything, whereas the
                // library's requestEach rejects an empty list with IllegalArgumentException.
                if (missing.isEmpty()) {
                    emit(emitter, permissions, Collections.<String, Boolean>emptyMap());
                    return;
                }
                final List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
                launcher.add(mActivity.getActivityResultRegistry().register("rxpermissions" + sRequestCount++,
                        new ActivityResultContracts.RequestMultiplePermissions(),
                        new ActivityResultCallback<Map<String, Boolean>>() {
                            @Override
                            public void onActivityResult(Map<String, Boolean> result) {
                                launcher.get(0).unregister();
                                emit(emitter, permissions, result);
                            }
                        }));
                launcher.get(0).launch(missing.toArray(new String[0]));
            }
        });
    }

    private boolean isGranted(String name) {
        return ContextCompat.checkSelfPermission(mActivity, name) == PackageManager.PERMISSION_GRANTED;
    }

    private void emit(ObservableEmitter<Permission> emitter, String[] permissions, Map<String, Boolean> result) {
        for (String name : permissions) {
            boolean granted = isGranted(name) || Boolean.TRUE.equals(result.get(name));
            emitter.onNext(new Permission(name, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(mActivity, name)));
        }
        emitter.onComplete();
    }
}

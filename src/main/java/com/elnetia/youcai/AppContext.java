/*
 * Application subclass that sets up process-wide singletons. In onCreate it stores itself, builds
 * the one Api instance and initialises ToastUtil, then tracks every live activity through
 * lifecycle callbacks. The static getters return whatever onCreate stored, so they give null if
 * called before it has run. The activity list gains an entry on create and loses it on destroy,
 * which lets finishClass close every open screen of one type.
 */
package com.elnetia.youcai;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.elnetia.youcai.api.Api;
import com.elnetia.youcai.api.ApiImpl;
import com.wman.sheep.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AppContext extends Application {

    /**
     * Set once the GPS dialog has been shown, so it shows once per process.
     */
    public static boolean mIsOpen;
    private static AppContext mInstance;
    private static Api mApi;
    /**
     * Live activities in creation order. Only the lifecycle callbacks below add or remove entries.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mIsOpen = false;
        mApi = new ApiImpl(this);
        ToastUtil.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static Context getContext() {
        return mInstance;
    }

    public static Api getApi() {
        return mApi;
    }

    /**
     * Returns the same instance as getContext, but typed as AppContext so callers can reach
     * finishClass.
     */
    public static AppContext getActivityManager() {
        return mInstance;
    }

    /**
     * Finishes every live activity of the given class.
     */
    public void finishClass(Class<?> cls) {
        // Iterates over a copy because finishing can lead to onActivityDestroyed removing entries;
        // shrinking the live list during the loop would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (cls.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    public static String getVersionName() {
        try {
            return mInstance.getPackageManager().getPackageInfo(mInstance.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, this returns an empty string, so the failure path never
            // yields null.
            return "";
        }
    }

    public static void setIsOpen(boolean isOpen) {
        mIsOpen = isOpen;
    }
}

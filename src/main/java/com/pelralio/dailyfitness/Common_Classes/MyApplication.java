package com.pelralio.dailyfitness.Common_Classes;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.StrictMode;

import unnamed.OneSignal;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // A policy from an empty builder enables no checks or penalties and replaces any earlier
        // VM policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // Reading a static field makes sure the class is initialized.
        String unused = OneSignal.version;
        OneSignal.Builder initBuilder = new OneSignal.Builder(this, null);
        initBuilder.e = 3;
        initBuilder.d = true;
        OneSignal.initBuilder = initBuilder;
        // The context is held locally before the field is nulled, so the metadata lookup below
        // still has it.
        Context context = initBuilder.context;
        initBuilder.context = null;
        try {
            // metaData is null when the manifest declares none. The catch then absorbs the failure
            // and OneSignal.init is not called.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Drop the 4-character prefix stored in front of the project number.
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            OneSignal.Builder current = OneSignal.initBuilder;
            OneSignal.init(context, senderId, appId, current.openedHandler, current.receivedHandler);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}

package com.tellevan.terminal;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import app.monitor.AppConfig;
import app.monitor.AppUtils;
import app.monitor.DeviceUtils;

/**
 * The application: sets the app-wide context and the key-value store before any screen runs.
 */
public class MApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppUtils.app = this;
        MMKV.initialize(this);
        DeviceUtils.mCache = MMKV.defaultMMKV();
        AppConfig.voiceEnabled = DeviceUtils.getBoolean("isVoice");
    }
}

/*
 * Scans a QR code with the camera and hands the caller two pieces of its text, the part before the
 * first colon and the part after it, as IP and PORT extras with RESULT_OK. onCreate builds a
 * ScanManager over the preview view and gives it a QRCodeReader analyzer, the flash button, light
 * sensor and beep settings, and this activity as callback, then calls startCamera. startCamera
 * either asks for the camera permission or sizes the camera from the screen and binds it through
 * the provider future. onRequestPermissionsResult calls startCamera again or finishes.
 * handleAnalyzeResult checks each decoded text, and onDestroy releases what onCreate and
 * startCamera set up.
 */
package com.tellevan.terminal.ui.main;

import callbacks.CameraCallback;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.AspectRatio;
import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.zxing.qrcode.QRCodeReader;
import com.tellevan.terminal.R;


import app.ui.click.ActionClickListener;

import com.google.common.util.concurrent.ListenableFuture;

import scan.ScanManager;
import scan.ScanResult;



import scanconfig.CameraConfig;
import scanconfig.CodeFormat;
import scanconfig.ScanOptions;

import analyze.ScanAnalyzer;

import feedback.LightSensor;
import feedback.BeepManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ScanQrActivity2 extends AppCompatActivity implements ScanManager.OnScanResultCallback {
    public ScanManager scanManager;
    public PreviewView previewView;
    public View scanButton;
    /**
     * Made visible on each rejected scan and hidden again when a scan is accepted.
     */
    public TextView toastView;

    /**
     * The flash button is optional in the layout. Without it no click listener is set,
     * flashlightView receives null and the light sensor stays disabled.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_web);
        previewView = findViewById(R.id.previewView);
        scanButton = findViewById(R.id.btnScan);
        if (scanButton != null){
            scanButton.setOnClickListener(new ActionClickListener(this, 11));
        }
        //创建ScanManager对象
        scanManager = new ScanManager(this, previewView);
        //配置扫码
        ScanOptions options = new ScanOptions();
        options.formats = CodeFormat.PRIMARY;
        options.tryMulti = true;
        options.scale = 0.8f;
        options.formats = CodeFormat.SECONDARY;
        options.scale = 0.8f;
        // The analyzer is built from the options as they stand after the assignments above. It is
        // then given a QRCodeReader to decode with.
        ScanAnalyzer analyzer = new ScanAnalyzer(options);
        analyzer.reader = new QRCodeReader();
        scanManager.analyzer = analyzer;
        //设置闪光灯按钮
        scanManager.flashlightView = scanButton;
        //配置光线感应器
        LightSensor lightSensor = scanManager.lightSensor;
        // Light sensing is switched on only when the layout has the flash button.
        if (lightSensor != null) {
            lightSensor.enabled = scanButton != null;
        }
        //扫码回调
        scanManager.callback = this;
        BeepManager beepManager = scanManager.beepManager;
        if (beepManager != null) {
            beepManager.enabled = true;
        }
        //启动相机预览
        startCamera();
        toastView = findViewById(R.id.tvToast);
    }

    /**
     * Returns at once without a ScanManager. Without the camera permission it only requests it,
     * and onRequestPermissionsResult calls back here once the permission is granted. The
     * CameraConfig is computed only while scanManager has none, so a second call reuses the first
     * sizes.
     */
    public final void startCamera(){
        if (scanManager == null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {Manifest.permission.CAMERA};
            Log.d("CameraScan", "requestPermissions: " + permissions);
            // 0x86 is the request code that onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(this, permissions, 0X86);
            return;
        }
        //启动后置摄像头
        Context context = scanManager.context;
        if (scanManager.cameraConfig == null) {
            CameraConfig config = new CameraConfig(2);
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            Log.d("CameraScan", String.format(Locale.getDefault(), "displayMetrics: %dx%d", widthPixels, heightPixels));
            // 按屏幕宽高比选择更接近的4:3或16:9
            if (widthPixels < heightPixels) {
                // Portrait case: width is the short side and ratio is long over short. For a
                // 1080x2340 screen the ratio 2.1667 is 0.389 from 16:9 and 0.833 from 4:3, so
                // RATIO_16_9 is chosen. The preview is 1080x2340, and since the width is not over
                // 1080 the analysis size is 720x1560.
                float ratio = (float) heightPixels / widthPixels;
                // The short side is capped at 1080, and the long side comes from the screen's own
                // ratio rather than the chosen 4:3 or 16:9.
                config.previewShortSide = Math.min(widthPixels, 1080);
                if (Math.abs(ratio - 1.3333334F) < Math.abs(ratio - 1.7777778F)) {
                    config.aspectRatio = AspectRatio.RATIO_4_3;
                } else {
                    config.aspectRatio = AspectRatio.RATIO_16_9;
                }
                config.previewSize = new Size(config.previewShortSide, Math.round(config.previewShortSide * ratio));
                // Screens wider than 1080 are analysed at 1080, so 1440x3200 gives 1080x2400.
                // Narrower ones use their width capped at 720.
                if (widthPixels > 1080) {
                    config.analysisShortSide = 1080;
                } else {
                    config.analysisShortSide = Math.min(widthPixels, 720);
                }
                config.analysisSize = new Size(config.analysisShortSide, Math.round(config.analysisShortSide * ratio));
            } else {
                // Landscape, and also a square screen, where ratio 1 picks 4:3. For a 1280x800
                // screen the ratio 1.6 picks 16:9, the preview is 1280x800 and the analysis size
                // is 1152x720.
                config.previewShortSide = Math.min(heightPixels, 1080);
                float ratio = (float) widthPixels / heightPixels;
                if (Math.abs(ratio - 1.3333334F) < Math.abs(ratio - 1.7777778F)) {
                    config.aspectRatio = AspectRatio.RATIO_4_3;
                } else {
                    config.aspectRatio = AspectRatio.RATIO_16_9;
                }
                config.previewSize = new Size(Math.round(config.previewShortSide * ratio), config.previewShortSide);
                if (heightPixels > 1080) {
                    config.analysisShortSide = 1080;
                } else {
                    config.analysisShortSide = Math.min(heightPixels, 720);
                }
                config.analysisSize = new Size(Math.round(config.analysisShortSide * ratio), config.analysisShortSide);
            }
            scanManager.cameraConfig = config;
        }
        // The listener runs on the main thread once the provider is ready. scanManager keeps the
        // future so onDestroy can unbind the camera.
        scanManager.cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        scanManager.cameraProviderFuture.addListener(new CameraCallback(scanManager, 18), ContextCompat.getMainExecutor(context));
    }

    /**
     * Other request codes are ignored. startCamera is retried only if some entry grants the camera
     * permission. A denial, or empty arrays as after a cancelled request, finishes the activity.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0x86){
            for (int i =0;i<permissions.length;i++) {
                if (Manifest.permission.CAMERA.equals(permissions[i]) &&
                        grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                    return;
                }
            }
            finish();
        }
    }

    /**
     * Rejects three kinds of text: empty, without a colon, or with a second part over six
     * characters. Each rejection shows the toast and sets analyzing back to true. Only an accepted
     * text leaves analyzing false and finishes the activity.
     */
    public final void handleAnalyzeResult(ScanResult result) {
        String ipAndPort = result.rawResult.getText();
        // Cleared before any check, so it stays false on the accepting path.
        scanManager.analyzing = false;
        if (ipAndPort == null || ipAndPort.length() ==0) {
            toastView.setVisibility(View.VISIBLE);
            scanManager.analyzing = true;
            return;
        }

        // 按":"拆分，末尾的空串也保留
        Matcher matcher = Pattern.compile(":").matcher(ipAndPort);
        Collection parts;
        if (!matcher.find()) {
            // With no colon there is a single part, which is rejected below.
            parts = CollectionsKt.listOf(ipAndPort);
        } else {
            ArrayList<String> list = new ArrayList<>(10);
            int start = 0;
            do {
                list.add(ipAndPort.substring(start, matcher.start()));
                start = matcher.end();
            } while (matcher.find());
            list.add(ipAndPort.substring(start));
            parts = list;
        }
        String[]strings = (String[]) parts.toArray(new String[0]);
        if (strings.length < 2) {
            toastView.setVisibility(View.VISIBLE);
            scanManager.analyzing = true;
            return;
        }
        String ip= strings[0];
        String port = strings[1];
        // Only the port's length is checked; its content goes back as text.
        if (port.length() >6) {
            toastView.setVisibility(View.VISIBLE);
            scanManager.analyzing = true;
            return;
        }

        toastView.setVisibility(View.GONE);
        // The caller reads the result from the IP and PORT string extras.
        Intent intent = new Intent();
        intent.putExtra("IP",ip);
        intent.putExtra("PORT",port);
        setResult(RESULT_OK,intent);
        finish();

    }

    /**
     * Every ScanManager member is checked before use, because startCamera may have returned before
     * creating the provider future. get() blocks until the provider is ready. A failure there or
     * in unbindAll is only logged, so super.onDestroy still runs.
     */
    @Override
    public final void onDestroy() {
        if (scanManager != null) {
            scanManager.analyzing = false;
            scanManager.flashlightView = null;
            LightSensor lightSensor = scanManager.lightSensor;
            if (lightSensor != null) {
                SensorManager sensorManager = lightSensor.sensorManager;
                // The listener is unregistered only when both a SensorManager and a sensor are
                // present.
                if (sensorManager != null && lightSensor.sensor != null) {
                    sensorManager.unregisterListener(lightSensor);
                }
            }
            BeepManager beepManager = scanManager.beepManager;
            if (beepManager != null) {
                beepManager.close();
            }
            ListenableFuture cameraProviderFuture = scanManager.cameraProviderFuture;
            if (cameraProviderFuture != null) {
                try {
                    ((ProcessCameraProvider) cameraProviderFuture.get()).unbindAll();
                } catch (Exception e) {
                    Log.println(Log.ERROR, "CameraScan", Log.getStackTraceString(e));
                }
            }
        }
        super.onDestroy();
    }
}

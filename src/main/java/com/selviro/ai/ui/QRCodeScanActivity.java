/*
 * Camera QR scanner built on BarcodeCameraScanActivity that returns decoded text to its caller in
 * the "SCAN_RESULT" extra. The analyzer decodes only QR codes in a limited scan area with no
 * offset, and a hit beeps, stores the text, sets the result and finishes. An image picked under
 * request code 2 is handed to a task on a single background thread. returnScanResult is called
 * both on a camera hit and again in onDestroy.
 */
package com.selviro.ai.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.google.zxing.Result;
import com.king.camera.scan.AnalyzeResult;
import com.king.camera.scan.CameraScan;
import com.king.camera.scan.analyze.Analyzer;
import com.king.zxing.BarcodeCameraScanActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.QRCodeAnalyzer;
import com.belnovel.audio.R;

import app.ui.handlers.QRCodeScanClickListener;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import logging.Logger;

public class QRCodeScanActivity extends BarcodeCameraScanActivity {

    /**
     * A single thread, so picked images are handled one at a time; it is shut down in onDestroy.
     */
    public final ExecutorService decodeExecutor = Executors.newSingleThreadExecutor();

    /**
     * Null until a result is stored; returnScanResult passes it on as it is.
     */
    public String scanResult;

    @Override
    public final Analyzer<Result> createAnalyzer() {
        DecodeConfig builder = new DecodeConfig();
        builder.setHints(DecodeFormatManager.QR_CODE_HINTS);
        builder.setFullAreaScan(false);
        // Full-area scanning is off, so only the area at ratio 0.8 of the preview is analysed,
        // with zero vertical and horizontal offset.
        builder.setAreaRectRatio(0.8F);
        builder.setAreaRectVerticalOffset(0);
        builder.setAreaRectHorizontalOffset(0);
        return new QRCodeAnalyzer(builder);
    }

    @Override
    public final int getLayoutId() {
        // The layout must hold iv_back and tv_photo_pick, which initUI looks up without a null
        // check.
        return R.layout.ai_activity_auth;
    }

    @Override
    public final void initCameraScan(CameraScan<Result> cameraScan) {
        super.initCameraScan(cameraScan);
        cameraScan.setPlayBeep(true);
    }

    @Override
    public final void initUI() {
        super.initUI();

        findViewById(R.id.iv_back).setOnClickListener(new QRCodeScanClickListener(this, 0));
        findViewById(R.id.tv_photo_pick).setOnClickListener(new QRCodeScanClickListener(this, 1));
    }

    /** A code was read from the camera: it is the result, and the scanner closes. */
    @Override
    public final void onScanResultCallback(AnalyzeResult<Result> result) {
        scanResult = result.getResult().getText();
        returnScanResult();
        finish();
    }

    public final void returnScanResult() {
        Logger.info("QRCodeScanActivity", "scanResult = " + scanResult);
        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT", scanResult);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 2 returns a picked image that is decoded off the main thread
        if (resultCode == -1 && intent != null && requestCode == 2) {
            try {
                // getBitmap loads the whole picked image while still on the main thread; only the
                // task built from it runs on the executor.
                Bitmap mediaImage = MediaStore.Images.Media.getBitmap(getContentResolver(), intent.getData());
                com.jieli.filebrowse.ItemLongClickListener decodeTask = new com.jieli.filebrowse.ItemLongClickListener(this, 15, mediaImage);
                decodeExecutor.execute(decodeTask);
            } catch (Exception e) {
                // A failed load is only printed; the scanner stays open.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        returnScanResult();
        // shutdown lets an already queued decode task finish but rejects new ones.
        decodeExecutor.shutdown();
        super.onDestroy();
    }
}

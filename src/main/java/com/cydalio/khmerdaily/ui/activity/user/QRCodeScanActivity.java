/*
 * Hosts a CaptureManager over the scanner view and forwards each lifecycle call to it. Those
 * forwarded calls start, pause and stop the camera and decoding. The manager is created in
 * initView, so every forwarded call assumes initView has run.
 */
package com.cydalio.khmerdaily.ui.activity.user;

import android.os.Bundle;
import android.view.View;

import com.cydalio.khmerdaily.R;
import com.cydalio.khmerdaily.ui.activity.base.BaseActivity;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫一扫：the scanner screen that IntentIntegrator opens; the scanned code goes back to the caller.
 */
public class QRCodeScanActivity extends BaseActivity {

    DecoratedBarcodeView barcodeScannerView;
    private CaptureManager mCapture;

    @Override
    public int getContentLayout() {
        return R.layout.activity_qr_code_scan;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mCapture = new CaptureManager(this, barcodeScannerView);
        // The intent's scan options and any saved state are applied before decode starts, so the
        // scan runs with the caller's settings.
        mCapture.initializeFromIntent(getIntent(), savedInstanceState);
        mCapture.decode();
    }

    public void OnBack() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each forward comes after the superclass call, so CaptureManager's camera state follows
        // the activity's lifecycle.
        mCapture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mCapture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets CaptureManager release what it holds when the activity is destroyed.
        mCapture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // CaptureManager adds its own state to the bundle, and initializeFromIntent reads it back
        // when the activity is recreated.
        mCapture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // the camera opens once the permission CaptureManager asked for is granted
        mCapture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}

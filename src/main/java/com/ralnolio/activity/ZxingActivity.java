/*
 * Reads a QR code from an image the user picks. The choose button opens the system content picker,
 * and onActivityResult hands the picked image's file path to CodeUtils. back then returns the
 * outcome to the caller and finishes. The back button only finishes, so in that case the caller
 * receives no result data.
 */
package com.ralnolio.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralnolio.R;
import com.ralnolio.util.AppManager;
import com.ralnolio.util.ImageUtil;
import com.ralnolio.util.ShowUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * QR code reader started for result by LoginActivity (request 111) with the chosen identity as
 * "name". The user picks an image, it is decoded with CodeUtils, and the result goes back as
 * lib_zxing's bundle: CodeUtils.RESULT_TYPE (RESULT_SUCCESS / RESULT_FAILED) and
 * CodeUtils.RESULT_STRING.
 */
public class ZxingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code that identifies the picker's answer in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_zxing;
    }

    @Override
    public void initView() {
        // Without a "name" extra, the title keeps the layout's text.
        String name = getIntent().getStringExtra("name");
        if (name != null) {
            ((TextView) findViewById(R.id.title_title)).setText(name);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvents() {
        findViewById(R.id.title_back).setOnClickListener(this);
        findViewById(R.id.btn_choose).setOnClickListener(this);
    }

    @Override
    public void accept(boolean isOtherLogin) {
        if (isOtherLogin) {
            ShowUtils.showOtherLoginDialog(AppManager.getAppManager().currentActivity());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_choose:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // Any image MIME type may be picked.
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a null intent returns here and leaves the screen open for another
        // try.
        if (requestCode != REQUEST_IMAGE || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            // ImageUtil turns the picked content URI into a file path for CodeUtils.
            CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(this, data.getData()), new CodeUtils.AnalyzeCallback() {
                @Override
                public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                    back(CodeUtils.RESULT_SUCCESS, result);
                }

                @Override
                public void onAnalyzeFailed() {
                    back(CodeUtils.RESULT_FAILED, "");
                }
            });
        } catch (Exception e) {
            // An exception from the path lookup or the decoding is reported as a failed read
            // instead of crashing.
            back(CodeUtils.RESULT_FAILED, "");
        }
    }

    private void back(int type, String result) {
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, type);
        bundle.putString(CodeUtils.RESULT_STRING, result);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // RESULT_OK is set for failures too, so the caller must check RESULT_TYPE to tell success
        // from failure.
        setResult(RESULT_OK, intent);
        finish();
    }
}

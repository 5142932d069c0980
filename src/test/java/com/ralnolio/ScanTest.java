/*
 * Builds real PNG files with ZXing and the Android bitmap API, hands them to the scanner screen
 * reached from the login screen, and checks what the scanner reports: the decoded text on success,
 * or a failure message for an image with no code. Native graphics mode makes setPixel and compress
 * produce a real image that the decoder can read.
 */
package com.ralnolio;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ralnolio.activity.LoginActivity;
import com.ralnolio.activity.ZxingActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stub.phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11 scan a QR code image on the login screen (real bitmaps: native graphics). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest {

    /** A PNG of the text as a QR code, or of a blank square when text is null. */
    static String image(String text) throws Exception {
        // A null text gives an empty 200 by 200 matrix, so the image is all white; otherwise the
        // encoder fills a matrix of the same size.
        BitMatrix m = text == null ? new BitMatrix(200) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Each set module becomes an opaque black pixel and every other one opaque white.
                b.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        File f = File.createTempFile("scan", ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The quality of 100 has no effect on PNG, which is lossless.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    static Phone scanner() {
        // The way to the scanner passes the merchant and technician rows; the title check confirms
        // the right screen before an image is chosen.
        Phone phone = Phone.launch().tap("iv_show").tap("tv_merchants").tap("scan").tap("tv_technician");
        assertEquals("上门服务", phone.text("title_title"));
        return phone.tap("btn_choose");
    }

    @Test
    public void aPickedQrCodeIsDecodedForTheLoginScreen() throws Exception {
        Phone phone = scanner();
        Activity zxing = phone.top();
        assertTrue(zxing instanceof ZxingActivity);
        phone.pick(image("http://example.com/shop/12"));
        assertTrue(phone.top() instanceof LoginActivity);
        // The scanner's result is read through Robolectric's shadow of the activity kept from
        // before the pick, after that activity has finished.
        assertEquals(CodeUtils.RESULT_SUCCESS, shadowOf(zxing).getResultIntent().getIntExtra(CodeUtils.RESULT_TYPE, 0));
        assertEquals("http://example.com/shop/12", shadowOf(zxing).getResultIntent().getStringExtra(CodeUtils.RESULT_STRING));
    }

    @Test
    public void anImageWithoutACodeFails() throws Exception {
        Phone phone = scanner().pick(image(null));
        assertTrue(phone.top() instanceof LoginActivity);
        assertTrue(phone.screen().contains("解析二维码失败"));
    }
}

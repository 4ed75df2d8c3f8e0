/*
 * Feeds images to MainActivity's gallery flow and checks whether a token is recovered from a QR
 * code. Each PNG is built in memory: either a real QR code rendered with ZXing or a plain grey
 * square. The image is reached through a content URI registered on the shadow content resolver, or
 * through a file in the cache directory. pick clicks attach_qr_image, answers the chooser with
 * that URI, and idles the main looper until recoveryTask clears. The test then reads the started
 * intent or the latest toast.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * A picked picture holding a token QR code opens the token list marked as a recovery; any
 * other picture only toasts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QrImageJobTest {

    /**
     * The text encoded in the QR code. The recovery intent must carry it unchanged, with
     * &from=recovery appended.
     */
    private static final String TOKEN = "otpauth://totp/13800000000?secret=JBFHX9CSUMMI2IFV&uuid=77c1";

    /**
     * PNG is lossless, so the quality value of 100 has no effect on the bytes.
     */
    private static byte[] png(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * QRCodeWriter returns a 300x300 matrix. Each set module becomes a black pixel and every other
     * pixel white, giving a bitmap a decoder can read back.
     */
    private static Bitmap qrPicture(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** Picks the picture through the gallery button; a gallery app is installed for the chooser. */
    private static MainActivity pick(Uri picture) {
        // Registers a gallery activity with an ACTION_CHOOSER filter in the default category, so
        // the chooser intent resolves and the shadow records the start.
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(gallery);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(gallery, filter);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.attach_qr_image).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        // receiveResult delivers RESULT_OK and the picture URI to the activity's result handling,
        // as if the chooser had returned it.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));
        // Decoding runs in recoveryTask. The loop idles the looper until the field is null, so the
        // task's result posted to the main thread runs. After 10 s it returns anyway, and the
        // assertions that follow fail.
        long end = System.currentTimeMillis() + 10_000;
        while (activity.recoveryTask != null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void galleryPictureWithATokenOpensTheTokenListAsRecovery() throws Exception {
        Uri picture = Uri.parse("content://media/external/images/media/7");
        byte[] bytes = png(qrPicture(TOKEN));
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(bytes));

        MainActivity activity = pick(picture);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TokenListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(TOKEN + "&from=recovery", next.getStringExtra("extra_security_key"));
    }

    @Test
    public void pictureFileWithoutATokenToastsInvalid() throws Exception {
        Bitmap plain = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.GRAY);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "plain.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(plain));
        }

        // Uri.parse of an absolute path gives a URI with no scheme, just the file path.
        MainActivity activity = pick(Uri.parse(file.getAbsolutePath()));

        assertNull(shadowOf(activity).getNextStartedActivity());
        // No activity is started; the only outcome is the security_invalid_qrcode toast.
        assertEquals(activity.getString(R.string.security_invalid_qrcode), ShadowToast.getTextOfLatestToast());
    }
}

/*
 * An immutable pair of the decoded text and the barcode format zxing reported; since QrCodeDecoder
 * reads with QRCodeReader, that format is QR_CODE.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

/** What QrCodeDecoder found in a picture. */
public class QrCodeResult {
    public final String text;
    public final BarcodeFormat format;

    public QrCodeResult(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }
}

/*
 * Builds paths of private app folders from the application instance, which must exist before any
 * call.
 */
package unnamed;

import android.content.Context;

import com.quaroza.base.app.BaseApp;

/** Folders inside the app's private storage. */
public final class StoragePaths {
    private StoragePaths() {
    }

    /** The folder for WebView databases. */
    public static String getDatabasePath() {
        // getDir creates the folder when it is missing.
        return BaseApp.getInstance().getDir("webview_db", Context.MODE_PRIVATE).getPath();
    }
}

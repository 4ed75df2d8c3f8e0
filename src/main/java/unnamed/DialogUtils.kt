/*
 * Builds and shows a CommonDialog from optional texts and listeners and decides which buttons
 * appear. The caller gets back the shown dialog, or null when nothing was shown.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface

/**
 * Dialogs of the app's own look, built on [CommonDialog].
 */
object DialogUtils {

    /**
     * Shows a dialog and returns it. A button appears when its text or its listener is given (a
     * missing text reads OK / Cancel); with neither button given, a lone OK closes the dialog.
     * Every button click runs its listener, if any, and then dismisses the dialog. An activity
     * that is finishing gets no dialog (null).
     */
    @JvmStatic
    @JvmOverloads
    fun showDialog(
        context: Context,
        cancelable: Boolean = true,
        title: CharSequence? = null,
        message: CharSequence? = null,
        positiveButtonText: CharSequence? = null,
        negativeButtonText: CharSequence? = null,
        positiveClickListener: DialogInterface.OnClickListener? = null,
        negativeClickListener: DialogInterface.OnClickListener? = null
    ): CommonDialog? {
        // A finishing activity gets no dialog. Any other context, including one that is not an
        // activity, goes straight to the builder.
        if (context is android.app.Activity && context.isFinishing) {
            return null
        }
        val builder = CommonDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
        val hasNegative = negativeButtonText != null || negativeClickListener != null
        // The positive button is added when asked for, or when no negative button is asked for, so
        // the dialog always has a button. With all four button arguments null, only the default
        // positive button shows.
        if (positiveButtonText != null || positiveClickListener != null || !hasNegative) {
            builder.setPositiveButton(positiveButtonText, positiveClickListener)
        }
        if (hasNegative) {
            builder.setNegativeButton(negativeButtonText, negativeClickListener)
        }
        val dialog = builder.create()
        dialog.show()
        return dialog
    }
}

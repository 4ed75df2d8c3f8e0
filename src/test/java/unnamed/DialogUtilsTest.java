/*
 * Checks the button defaults of DialogUtils.showDialog. With every optional argument null, a
 * single OK button (button1) is shown and closes the dialog. With only a negative listener,
 * button2 gets the cancel label and button1 is hidden. That listener runs while the dialog is
 * still showing, before it is dismissed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void withoutButtonsALoneOkClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonDialog dialog = DialogUtils.showDialog(activity, true, "Title", "Message", null, null, null, null);

        TextView ok = dialog.findViewById(android.R.id.button1);
        assertEquals(activity.getString(StringResources.dialog_ok), ok.getText().toString());
        // No negative button is shown when none was asked for.
        assertEquals(View.GONE, dialog.findViewById(android.R.id.button2).getVisibility());
        ok.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNegativeListenerAloneGetsTheCancelLabelAndRunsBeforeDismiss() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the lambda write results that the test reads after the click.
        boolean[] showingInListener = {false};
        // The holder is filled after showDialog returns. The listener reads it only on click, by
        // which time it is set.
        CommonDialog[] holder = new CommonDialog[1];
        holder[0] = DialogUtils.showDialog(activity, false, null, "Message", null, null, null,
                (d, which) -> showingInListener[0] = holder[0].isShowing());

        TextView cancel = holder[0].findViewById(android.R.id.button2);
        assertEquals(activity.getString(StringResources.dialog_cancel), cancel.getText().toString());
        assertEquals(View.GONE, holder[0].findViewById(android.R.id.button1).getVisibility());
        cancel.performClick();
        // True shows the dialog was still open when the listener ran, so dismissal comes after the
        // listener.
        assertTrue(showingInListener[0]);
        assertFalse(holder[0].isShowing());
    }
}

/*
 * Builds a horizontal row of two text-view buttons that start hidden. The setters assign text and
 * reveal a button only when the text is non-empty, and the getters return the views so callers can
 * attach click listeners. Both buttons get zero width and weight 1, so each takes half the row. A
 * button set to GONE is left out of the weight share, so the other one fills the whole row.
 */
package base.stock.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Button row of the common dialog: negative on the left, positive on the right. A button shows
 * only once it has text.
 */
public class CommonDialogButton extends LinearLayout {

    private final TextView negativeButton;
    private final TextView positiveButton;

    public CommonDialogButton(Context context) {
        this(context, null);
    }

    public CommonDialogButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        negativeButton = makeButton(context);
        positiveButton = makeButton(context);
        // The platform ids button2 and button1 let findViewById on the row locate the negative and
        // positive button.
        negativeButton.setId(android.R.id.button2);
        positiveButton.setId(android.R.id.button1);
        negativeButton.setTextColor(0xFF8A8F99);
        positiveButton.setTextColor(0xFF1E6FD9);
        addView(negativeButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(positiveButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private static TextView makeButton(Context context) {
        TextView button = new TextView(context);
        // The padding is 12 dp converted to pixels, so at density 2.0 it rounds to 24 px on each
        // side.
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setClickable(true);
        // The button stays hidden until setPositiveText or setNegativeText gives it non-empty
        // text.
        button.setVisibility(View.GONE);
        return button;
    }

    public void setPositiveText(CharSequence text) {
        positiveButton.setText(text);
        // Null or empty text hides the button again, so setting an empty string removes a button
        // that was shown before.
        positiveButton.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public void setNegativeText(CharSequence text) {
        negativeButton.setText(text);
        negativeButton.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public TextView getPositiveButton() {
        return positiveButton;
    }

    public TextView getNegativeButton() {
        return negativeButton;
    }
}

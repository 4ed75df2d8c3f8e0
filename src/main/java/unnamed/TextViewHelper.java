/*
 * Static helpers for views: visibility toggles, inflation without a parent, margins from dimension
 * resources, ClickableSpan text, and showing or hiding the soft keyboard. The span builders return
 * new SpannableStrings, whose spans receive clicks only once enableLinkClicks has set a link
 * movement method on the TextView showing them.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * View helpers: visibility, inflation, margins, clickable text spans and the soft keyboard.
 */
public final class TextViewHelper {

    /**
     * Called with the clicked view and the link text.
     */
    public interface OnLinkClickListener {
        void onClick(View view, String text);
    }

    private TextViewHelper() {
    }

    /**
     * VISIBLE or GONE; a null view is ignored.
     */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            // GONE rather than INVISIBLE, so a hidden view also gives up its space in the layout.
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static boolean isVisible(View view) {
        // A view that is INVISIBLE or GONE counts as not visible, and so does null.
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * Inflated without a parent.
     */
    public static View inflate(Context context, int layoutId) {
        // With no parent, the root element's layout_ attributes are not applied, so the caller
        // sets layout params when adding the view.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * Inflated with the view's context, not attached to it.
     */
    public static View inflate(View view, int layoutId) {
        return inflate(view.getContext(), layoutId);
    }

    /**
     * dimenId 0 sets the margin to 0. Views whose layout params carry no margins are left alone.
     */
    public static void setMarginLeft(View view, int dimenId) {
        // The params object is changed in place and then set back, so the view lays out again with
        // the new margin.
        ViewGroup.MarginLayoutParams lp = marginParams(view);
        if (lp != null) {
            lp.leftMargin = dimension(view, dimenId);
            view.setLayoutParams(lp);
        }
    }

    public static void setMarginRight(View view, int dimenId) {
        ViewGroup.MarginLayoutParams lp = marginParams(view);
        if (lp != null) {
            lp.rightMargin = dimension(view, dimenId);
            view.setLayoutParams(lp);
        }
    }

    private static ViewGroup.MarginLayoutParams marginParams(View view) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            return (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        }
        return null;
    }

    private static int dimension(View view, int dimenId) {
        // Returns pixels: getDimensionPixelSize rounds the dimension to whole pixels and keeps a
        // nonzero value at one pixel or more.
        return dimenId == 0 ? 0 : view.getResources().getDimensionPixelSize(dimenId);
    }

    /**
     * Makes the first occurrence of link in text clickable, coloured by the colour state list
     * colorRes (0 keeps the paint's link colour), underlined only when asked. Spans already on
     * text are kept, so calls can be chained. When link is empty or not found, text comes back
     * unchanged.
     */
    public static CharSequence makeClickable(CharSequence text, final String link, int colorRes,
                                             final boolean underline, final OnLinkClickListener listener) {
        if (text == null || TextUtils.isEmpty(link)) {
            return text;
        }
        // indexOf on the plain string finds only the first match: for text "a b a" and link "a",
        // the span covers 0 to 1.
        int start = text.toString().indexOf(link);
        if (start < 0) {
            return text;
        }
        // Resolved once here, so a span that is already built does not pick up later theme
        // changes.
        final ColorStateList colors = colorRes == 0 ? null
                : ContextCompat.getColorStateList(ResUtil.getContext(), colorRes);
        // Copying into a new SpannableString keeps the spans already on text, which is what lets
        // calls be chained.
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener != null) {
                    listener.onClick(widget, link);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The superclass applies the link colour and an underline; the lines below then
                // replace the colour when a list was given and always set the underline from the
                // flag.
                super.updateDrawState(ds);
                if (colors != null) {
                    // Picks the colour for the view's current drawable state and falls back to the
                    // list's default colour.
                    ds.setColor(colors.getColorForState(ds.drawableState, colors.getDefaultColor()));
                }
                ds.setUnderlineText(underline);
            }
        }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * text followed by link, the link part clickable in the link colour and underlined.
     */
    public static CharSequence buildClickableText(String text, String link, OnLinkClickListener listener) {
        // Null parts become empty: for text "Read " and link "terms", full is "Read terms" and the
        // span covers 5 to 10.
        String full = (text == null ? "" : text) + (link == null ? "" : link);
        SpannableString spannable = new SpannableString(full);
        if (!TextUtils.isEmpty(link)) {
            final String linkText = link;
            // There is no updateDrawState override, so the default ClickableSpan look applies.
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onClick(widget, linkText);
                    }
                }
            }, full.length() - link.length(), full.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Lets clickable spans in the view receive clicks, without a highlight on press.
     */
    public static void enableLinkClicks(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The transparent highlight hides the background the movement method paints behind a
        // pressed span.
        textView.setHighlightColor(Color.TRANSPARENT);
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // The view takes focus first, because the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The window token ties the request to the view's window; with no flags the keyboard
            // is hidden however it was shown.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}

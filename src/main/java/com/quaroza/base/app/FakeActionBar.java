/*
 * Custom action-bar view that inflates a fixed layout holding a title, a subtitle switcher, four
 * icon buttons, two action texts, a progress area and a divider. Every optional part starts
 * hidden. applyAttributes then shows and fills parts from XML attributes, and the setters do the
 * same at run time. Clicks on the icons and action texts come to onClick, which forwards them by
 * view id to a single ActionListener; BasicActivity implements that interface.
 */
package com.quaroza.base.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.DimenResIds;
import unnamed.LayoutResIds;
import unnamed.ResUtil;
import unnamed.StyleableResIds;
import unnamed.TextViewHelper;
import unnamed.ViewResIds;

public class FakeActionBar extends FrameLayout implements View.OnClickListener {

    /**
     * Background container of the bar; setIconRight2View looks it up again by the same id.
     */
    public View abLayout;
    public LinearLayout titleLayout;
    public AppCompatTextView titleView;
    public TextSwitcher subtitleSwitcher;
    public TextView actionTextLeft, actionTextRight;
    public SingleColorButton iconLeft, iconLeft2, iconRight, iconRight2;
    public View progressContainer;
    public ProgressBar progressBar;
    /**
     * The only receiver of routed clicks; while it is null, clicks are dropped.
     */
    public ActionListener listener;
    public View divider;

    /**
     * Passes a defStyleAttr of 0, so no theme default style attribute is consulted for this view.
     */
    public FakeActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeActionBar(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with this view as root attaches the layout's views as its children, so the
        // lookups below find them; each cast assumes the layout's view types.
        LayoutInflater.from(context).inflate(LayoutResIds.widget_fake_action_bar, this);

        abLayout = findViewById(ViewResIds.layout_ab);
        titleLayout = (LinearLayout) findViewById(ViewResIds.ab_title_layout);
        progressContainer = findViewById(ViewResIds.progress_container_action_bar);
        progressBar = (ProgressBar) findViewById(ViewResIds.progress);
        divider = findViewById(ViewResIds.action_bar_divider);
        iconLeft = (SingleColorButton) findViewById(ViewResIds.fab_image_btn_left);
        iconRight = (SingleColorButton) findViewById(ViewResIds.fab_image_btn_right);
        iconLeft2 = (SingleColorButton) findViewById(ViewResIds.fab_image_btn_left_2);
        iconRight2 = (SingleColorButton) findViewById(ViewResIds.fab_image_btn_right_2);
        titleView = (AppCompatTextView) findViewById(ViewResIds.fab_title);
        subtitleSwitcher = (TextSwitcher) findViewById(ViewResIds.fab_subtitle);
        actionTextLeft = (TextView) findViewById(ViewResIds.fab_text_action_left);
        actionTextRight = (TextView) findViewById(ViewResIds.fab_text_action_right);

        progressContainer.setVisibility(View.GONE);
        // A TextSwitcher alternates between two TextView children, so the subtitle layout is
        // inflated twice and its root must be a TextView.
        subtitleSwitcher.addView(View.inflate(getContext(), LayoutResIds.text_ab_subtitle, null));
        subtitleSwitcher.addView(View.inflate(getContext(), LayoutResIds.text_ab_subtitle, null));
        subtitleSwitcher.setVisibility(View.GONE);
        // Optional parts start as GONE; XML attributes or setters make each one visible.
        actionTextLeft.setVisibility(View.GONE);
        actionTextRight.setVisibility(View.GONE);
        iconLeft.setVisibility(View.GONE);
        iconRight.setVisibility(View.GONE);
        iconLeft2.setVisibility(View.GONE);
        iconRight2.setVisibility(View.GONE);
        // All six clickable parts route to onClick until a setOnClick* method replaces that part's
        // listener.
        iconLeft.setOnClickListener(this);
        iconRight.setOnClickListener(this);
        iconLeft2.setOnClickListener(this);
        iconRight2.setOnClickListener(this);
        actionTextLeft.setOnClickListener(this);
        actionTextRight.setOnClickListener(this);

        // Attributes are read after the parts have been hidden, so an attribute that is present
        // turns its part back on.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                StyleableResIds.FakeActionBar, defStyleAttr, 0);
        applyAttributes(a);
        a.recycle();
    }

    public void hideProgress() {
        if (progressContainer != null) {
            progressContainer.setVisibility(View.GONE);
        }
    }

    public final void setHomeAsUpIcon() {
        TypedArray a = getContext().obtainStyledAttributes(
                new int[]{android.R.attr.homeAsUpIndicator});
        setIconLeft(a.getResourceId(0, 0));
        a.recycle();
    }

    public void showProgress() {
        if (progressContainer != null) {
            progressContainer.setVisibility(View.VISIBLE);
            // bringToFront raises the progress container above its siblings in the same parent,
            // drawing it over them.
            progressContainer.bringToFront();
        }
    }

    /**
     * Both title margins become ab_title_layout_margin2 when isRight is true and 0 otherwise.
     * setIcon2Left and setIcon2Right pass whether their drawable is non-null, so the later call
     * wins; for example, setting left2 and then clearing right2 leaves margins of 0 while left2 is
     * still showing.
     */
    public final void setTitleMargin(boolean isRight) {
        TextViewHelper.setMarginLeft(titleLayout, isRight ? DimenResIds.ab_title_layout_margin2:0);
        TextViewHelper.setMarginRight(titleLayout, isRight ? DimenResIds.ab_title_layout_margin2:0);
    }


    /**
     * Visits only the attributes present in the TypedArray, in index order, and each matches at
     * most one branch. Because a thrown exception ends the whole loop, attributes that come after
     * the failing one are not applied.
     */
    public final void applyAttributes(TypedArray a) {
        try {
            for (int i = 0; i < a.getIndexCount(); i++) {
                int attr = a.getIndex(i);
                if (attr == StyleableResIds.FakeActionBar_abTitle) {
                    titleView.setText(a.getString(attr));
                    continue;
                }

                if (attr == StyleableResIds.FakeActionBar_abSubtitle) {
                    subtitleSwitcher.setVisibility(View.VISIBLE);
                    subtitleSwitcher.setText(a.getString(attr));
                    continue;
                }

                if (attr == StyleableResIds.FakeActionBar_abIconLeft) {
                    iconLeft.setVisibility(View.VISIBLE);
                    iconLeft.setImageDrawable(a.getDrawable(attr));
                    continue;
                }

                if (attr == StyleableResIds.FakeActionBar_abIconRight) {
                    iconRight.setVisibility(View.VISIBLE);
                    iconRight.setImageDrawable(a.getDrawable(attr));
                    continue;
                }

                if (attr == StyleableResIds.FakeActionBar_abIconLeft2) {
                    // The secondary icons go through the public setters so that they also adjust
                    // the title margins.
                    setIcon2Left(a.getResourceId(attr, 0));
                    continue;
                }

                if (attr == StyleableResIds.FakeActionBar_abIconRight2) {
                    setIcon2Right(a.getResourceId(attr, 0));
                    continue;
                }

                if (attr == StyleableResIds.FakeActionBar_abTextLeft) {
                    actionTextLeft.setVisibility(View.VISIBLE);
                    actionTextLeft.setText(a.getString(attr));
                    continue;
                }

                if (attr == StyleableResIds.FakeActionBar_abTextRight) {
                    actionTextRight.setVisibility(View.VISIBLE);
                    actionTextRight.setText(a.getString(attr));
                    continue;
                }

                // Any nonzero position gives the progress container a right margin of
                // ab_title_layout_margin; 0 leaves it unchanged.
                if (attr == StyleableResIds.FakeActionBar_refreshIconPosition) {
                    int refreshIconPosition = a.getInteger(attr, 0);
                    if (refreshIconPosition != 0) {
                        TextViewHelper.setMarginRight(progressContainer, DimenResIds.ab_title_layout_margin);
                    }
                    continue;
                }

                if (attr == StyleableResIds.FakeActionBar_abBackgroundColor) {
                    // The same colour fills the bar and the progress container, so the progress
                    // overlay matches the bar.
                    abLayout.setBackgroundColor(a.getColor(attr, 0));
                    progressContainer.setBackgroundColor(a.getColor(attr, 0));
                    continue;
                }

                if (attr == StyleableResIds.FakeActionBar_abActionTextColor) {
                    actionTextRight.setTextColor(a.getColorStateList(attr));
                    actionTextLeft.setTextColor(a.getColorStateList(attr));
                    continue;
                }

                if (attr == StyleableResIds.FakeActionBar_abTitleTextColor) {
                    titleView.setTextColor(a.getColorStateList(attr));
                    continue;
                }

                // One tint for all four icons. SingleColorButton keeps it and reapplies it to
                // later images, and a tint of 0 is stored but never applied.
                if (attr == StyleableResIds.FakeActionBar_abIconTint) {
                    a.getColor(attr, 0);
                    iconRight.setTint(a.getColor(attr, 0));
                    iconRight2.setTint(a.getColor(attr, 0));
                    iconLeft.setTint(a.getColor(attr, 0));
                    iconLeft2.setTint(a.getColor(attr, 0));
                }
            }
        } catch (Exception e) {
            // a broken attribute leaves the remaining defaults in place
        }
    }

    public TextView getActionTextLeft() {
        return actionTextLeft;
    }

    public TextView getActionTextRight() {
        return actionTextRight;
    }

    public SingleColorButton getIconLeft() {
        return iconLeft;
    }

    public SingleColorButton getIconLeft2() {
        return iconLeft2;
    }

    public SingleColorButton getIconRight() {
        return iconRight;
    }

    public SingleColorButton getIconRight2() {
        return iconRight2;
    }

    public View getLayoutProgressBar() {
        return progressContainer;
    }

    /**
     * Returns the same view as getActionTextLeft; getTextActionRight and getTextTitle likewise
     * duplicate the getters above.
     */
    public TextView getTextActionLeft() {
        return actionTextLeft;
    }

    public TextView getTextActionRight() {
        return actionTextRight;
    }

    public AppCompatTextView getTextTitle() {
        return titleView;
    }

    public LinearLayout getTitleLayout() {
        return titleLayout;
    }

    public AppCompatTextView getTitleView() {
        return titleView;
    }

    @Override
    public void onClick(View view) {
        // Without a listener, clicks are ignored. Routing is by view id, so a view whose listener
        // was replaced through a setOnClick* method, or one inserted by setIconRight2View, is not
        // routed here.
        if (listener == null) {
            return;
        }

        int viewId = view.getId();
        if (viewId == ViewResIds.fab_image_btn_left) {
            listener.onIconLeftClick();
        } else if (viewId == ViewResIds.fab_image_btn_right) {
            listener.onIconRightClick();
        } else if (viewId == ViewResIds.fab_image_btn_left_2) {
            listener.onIcon2LeftClick();
        } else if (viewId == ViewResIds.fab_image_btn_right_2) {
            listener.onIcon2RightClick();
        } else if (viewId == ViewResIds.fab_text_action_left) {
            listener.onActionTextLeftClick();
        } else if (viewId == ViewResIds.fab_text_action_right) {
            listener.onActionTextRightClick();
        }
    }

    /**
     * ProgressBar limits the value to its own range.
     */
    public void setActionBarProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    public void setActionTextLeft(String text) {
        actionTextLeft.setVisibility(View.VISIBLE);
        actionTextLeft.setText(text);
    }

    public void setActionTextRight(String text) {
        actionTextRight.setVisibility(View.VISIBLE);
        actionTextRight.setText(text);
    }

    public void setActionTextRightColor(int color) {
        actionTextRight.setTextColor(ResUtil.getColor(getContext(), color));
    }

    /**
     * Passing false does not hide an icon that is already showing.
     */
    public void setBackEnabled(boolean homeAsUp) {
        if (homeAsUp) {
            setHomeAsUpIcon();
        }
    }

    public void setIcon2Left(int resId) {
        setIcon2Left(ResUtil.getDrawable(resId));
    }

    /**
     * A null drawable hides the button and clears its image, and the title margins follow the
     * result.
     */
    public void setIcon2Left(Drawable d) {
        iconLeft2.setVisibility(d != null ? View.VISIBLE : View.GONE);
        iconLeft2.setImageDrawable(d);
        setTitleMargin(d != null);
    }

    public void setIcon2Right(int resId) {
        setIcon2Right(ResUtil.getDrawable(resId));
    }

    public void setIcon2Right(Drawable d) {
        iconRight2.setVisibility(d != null ? View.VISIBLE : View.GONE);
        iconRight2.setImageDrawable(d);
        setTitleMargin(d != null);
    }

    public void setIconLeft(int resId) {
        setIconLeft(ResUtil.getDrawable(resId));
    }

    /**
     * Unlike the secondary-icon setters, this one always shows the button, even when the drawable
     * is null.
     */
    public void setIconLeft(Drawable d) {
        iconLeft.setVisibility(View.VISIBLE);
        iconLeft.setImageDrawable(d);
    }

    public void setIconRight(int resId) {
        setIconRight(ResUtil.getDrawable(resId));
    }

    public void setIconRight(Drawable d) {
        iconRight.setVisibility(View.VISIBLE);
        iconRight.setImageDrawable(d);
    }

    public void setIconRight2View(View v) {
        // The container is abLayout, found again by its id.
        ViewGroup container = (ViewGroup) findViewById(ViewResIds.layout_ab);
        // A second call returns here because iconRight2 was already removed. The field still
        // points at that removed view, so later setIcon2Right calls no longer show anything.
        if (iconRight2.getParent() == null) {
            return;
        }

        // v is taken off any previous parent first, because addView rejects a view that already
        // has a parent.
        ViewParent parent = v.getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }

        // v takes iconRight2's layout params and its position in layout_ab. If iconRight2 is not a
        // direct child there, the index is -1 and v is appended.
        v.setLayoutParams(iconRight2.getLayoutParams());
        int index = container.indexOfChild(iconRight2);
        container.removeView(iconRight2);
        container.addView(v, index);
    }

    public void setOnActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setSubtitle(int resId) {
        setSubtitle(getContext().getString(resId));
    }

    /**
     * Null or empty text hides the switcher rather than showing a blank line. Other text is set
     * through the switcher, which moves to its other child, with any animations it has.
     */
    public void setSubtitle(CharSequence title) {
        if (subtitleSwitcher != null) {
            if (!TextUtils.isEmpty(title)) {
                subtitleSwitcher.setVisibility(View.VISIBLE);
                subtitleSwitcher.setText(title);
            } else {
                subtitleSwitcher.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unlike the BasicActivity override, a resource id of 0 is handed straight to
     * TextView.setText.
     */
    public void setTitle(int resId) {
        titleView.setText(resId);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    /**
     * Passing null leaves this button with no click action, since the ActionListener route is
     * replaced as well.
     */
    public void setOnClickIcon2LeftListener(View.OnClickListener listener) {
        iconLeft2.setOnClickListener(listener);
    }

    public void setOnClickIcon2RightListener(View.OnClickListener listener) {
        iconRight2.setOnClickListener(listener);
    }

    public void setOnClickIconLeftListener(View.OnClickListener listener) {
        iconLeft.setOnClickListener(listener);
    }

    public void setOnClickIconRightListener(View.OnClickListener listener) {
        iconRight.setOnClickListener(listener);
    }

    /**
     * Six click callbacks, one for each clickable part, called from onClick on the UI thread
     * without arguments.
     */
    public interface ActionListener {

        void onIcon2LeftClick();

        void onIcon2RightClick();

        void onIconLeftClick();

        void onActionTextRightClick();

        void onActionTextLeftClick();

        void onIconRightClick();
    }
}

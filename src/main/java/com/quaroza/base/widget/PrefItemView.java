/*
 * Builds a preference-row widget from an inflated layout with a title, subtitle, check box, right
 * text, and left, right and dot images. Every child starts GONE, and styled attributes or setters
 * reveal only the parts in use. A row click toggles the check box when it is shown, then calls the
 * listener given to setOnClickListener, so that listener already sees the new checked state. The
 * framework neither saves nor restores child state, so the checked state must be set again after
 * recreation.
 */
package com.quaroza.base.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaroza.base.app.SingleColorButton;

import unnamed.R;
import unnamed.ResUtil;

public class PrefItemView extends FrameLayout {

  public TextView titleView;
  public TextView subtitleView;
  public CheckBox checkBox;
  public TextView rightTextView;
  public SingleColorButton leftImage;
  public ImageView rightImage;
  public ImageView dotImage;

  /**
   * The layout must contain all seven child ids, because each findViewById result is used without
   * a null check.
   */
  public PrefItemView(Context context, AttributeSet attrs) {
    super(context, attrs);

    LayoutInflater.from(context).inflate(R.layout.pref_item_view, this, true);
    setClickable(true);

    titleView = (TextView) findViewById(R.id.text_pref_title);
    subtitleView = (TextView) findViewById(R.id.text_pref_subtitle);
    checkBox = (CheckBox) findViewById(R.id.checkbox_pref_checkable);
    rightTextView = (TextView) findViewById(R.id.text_pref_right_text);
    leftImage = (SingleColorButton) findViewById(R.id.image_pref_left_image);
    rightImage = (ImageView) findViewById(R.id.image_pref_right_image);
    dotImage = (ImageView) findViewById(R.id.image_pref_right_dot);

    titleView.setVisibility(GONE);
    subtitleView.setVisibility(GONE);
    checkBox.setVisibility(GONE);
    rightTextView.setVisibility(GONE);
    leftImage.setVisibility(GONE);
    rightImage.setVisibility(GONE);
    dotImage.setVisibility(GONE);

    // installs the click handler that toggles the check box
    setOnClickListener(null);

    // Attributes are read after the children are hidden and the click wrapper is installed, so
    // each attribute that is present can make its own child visible.
    final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PrefItemView, 0, 0);

    String title = ta.getString(R.styleable.PrefItemView_titleText);
    if (title != null) {
      titleView.setVisibility(VISIBLE);
      titleView.setText(title);
    }

    ColorStateList leftColorStateList = ta.getColorStateList(R.styleable.PrefItemView_leftTextColor);
    if (leftColorStateList != null) {
      titleView.setTextColor(leftColorStateList);
    } else {
      // Without leftTextColor the title falls back to white instead of keeping the layout's color.
      titleView.setTextColor(Color.WHITE);
    }

    // A result of 0 means the attribute is unset, so the layout size stays. Otherwise the value is
    // already in pixels (16sp at a scale of 2 gives 32), and COMPLEX_UNIT_PX keeps it from being
    // scaled a second time.
    int titleTextSize = ta.getDimensionPixelSize(R.styleable.PrefItemView_titleTextSize, 0);
    if (titleTextSize != 0) {
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
    }

    int subtitleTextSize = ta.getDimensionPixelSize(R.styleable.PrefItemView_subtitleTextSize, 0);
    if (subtitleTextSize != 0) {
      subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, subtitleTextSize);
    }

    String subtitle = ta.getString(R.styleable.PrefItemView_subtitleText);
    if (subtitle != null) {
      subtitleView.setVisibility(VISIBLE);
      subtitleView.setText(subtitle);
    }

    if (ta.getBoolean(R.styleable.PrefItemView_checkable, false)) {
      showCheckBox();
    }

    // This drawable is applied even when checkable is false and the box stays hidden.
    Drawable checkBoxBg = ta.getDrawable(R.styleable.PrefItemView_checkboxBg);
    if (checkBoxBg != null) {
      checkBox.setButtonDrawable(checkBoxBg);
    }

    String rightText = ta.getString(R.styleable.PrefItemView_rightText);
    if (rightText != null) {
      rightTextView.setVisibility(VISIBLE);
      rightTextView.setText(rightText);
    }

    // Unlike the text sizes, the right text color is always set, with white as the default.
    int rightTextColor = ta.getColor(R.styleable.PrefItemView_rightTextColor, Color.WHITE);
    rightTextView.setTextColor(rightTextColor);

    int rightTextSize = ta.getDimensionPixelSize(R.styleable.PrefItemView_rightTextSize, 0);
    if (rightTextSize != 0) {
      rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
    }

    // The single-color image takes priority over leftImage. It goes through setImageDrawable and
    // is tinted with leftImageSingleColorTint, whose default is 0. The leftImage fallback goes
    // through setImageDrawableWithoutTint instead.
    Drawable leftImageVectorDrawable = ta.getDrawable(R.styleable.PrefItemView_leftImageSingleColor);
    if (leftImageVectorDrawable != null) {
      leftImage.setVisibility(VISIBLE);
      leftImage.setImageDrawable(leftImageVectorDrawable);
      leftImage.setTint(ta.getColor(R.styleable.PrefItemView_leftImageSingleColorTint, 0));
    } else {
      Drawable leftImageBitmapDrawable = ta.getDrawable(R.styleable.PrefItemView_leftImage);
      if (leftImageBitmapDrawable != null) {
        leftImage.setVisibility(VISIBLE);
        leftImage.setImageDrawableWithoutTint(leftImageBitmapDrawable);
      }
    }

    Drawable rightImageDrawable = ta.getDrawable(R.styleable.PrefItemView_rightImage);
    if (rightImageDrawable != null) {
      rightImage.setVisibility(VISIBLE);
      rightImage.setImageDrawable(rightImageDrawable);
    }

    // Recycling hands the TypedArray back to the framework, so no attribute may be read after
    // this.
    ta.recycle();
  }

  @Override
  public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    // Only this view is frozen and thawed, so the children, which carry the same ids in every
    // instance, keep no saved state of their own.
    this.dispatchThawSelfOnly(container);
  }

  @Override
  public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    this.dispatchFreezeSelfOnly(container);
  }

  private void handleClick(View.OnClickListener l, View v) {
    // isShown is false when the box or any ancestor is not visible, so a hidden box is never
    // toggled.
    if (checkBox.isShown()) {
      checkBox.toggle();
    }
    if (l != null) {
      l.onClick(v);
    }
  }

  public boolean isChecked() {
    return checkBox.isChecked();
  }

  public final void showCheckBox() {
    if (!checkBox.isShown()) {
      checkBox.setVisibility(VISIBLE);
    }
  }

  public CheckBox getCheckBox() {
    return checkBox;
  }

  public ImageView getImageDot() {
    return dotImage;
  }

  /**
   * Handing out the left view also makes it visible, and getImageRight does the same for the right
   * view.
   */
  public ImageView getImageLeft() {
    leftImage.setVisibility(VISIBLE);
    return leftImage;
  }

  /**
   * 获取右侧图标引用
   * @return 右侧图标
   */
  public ImageView getImageRight() {
    rightImage.setVisibility(VISIBLE);
    return rightImage;
  }

  public TextView getTextLeft() {
    return titleView;
  }

  public TextView getTextRight() {
    return rightTextView;
  }

  public void setChecked(boolean isChecked) {
    showCheckBox();
    checkBox.setChecked(isChecked);
  }

  public void setDotVisible(boolean showDot) {
    dotImage.setVisibility(showDot ? VISIBLE : GONE);
  }

  @Override
  public void setEnabled(boolean enabled) {
    // Only the title, subtitle, check box and right image follow this; the right text, left image
    // and dot keep their own enabled state.
    super.setEnabled(enabled);

    titleView.setEnabled(enabled);
    subtitleView.setEnabled(enabled);
    checkBox.setEnabled(enabled);
    rightImage.setEnabled(enabled);
  }

  public void setImageLeft(int resId) {
    setImageLeft(ResUtil.getDrawable(resId));
  }

  /**
   * Together with the WithoutTint variants, these mirror the constructor's two left-image paths.
   * The int overloads first load the drawable through ResUtil.
   */
  public void setImageLeft(Drawable drawable) {
    leftImage.setVisibility(VISIBLE);
    leftImage.setImageDrawable(drawable);
  }

  public void setImageLeftWithoutTint(int resId) {
    setImageLeftWithoutTint(ResUtil.getDrawable(resId));
  }

  public void setImageLeftWithoutTint(Drawable drawable) {
    leftImage.setVisibility(VISIBLE);
    leftImage.setImageDrawableWithoutTint(drawable);
  }

  public void setImageRight(int resId) {
    setImageRight(ResUtil.getDrawable(resId));
  }

  public void setImageRight(Drawable drawable) {
    rightImage.setVisibility(VISIBLE);
    rightImage.setImageDrawable(drawable);
  }

  public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
    // Also shows the check box. This listener fires on row clicks too, because handleClick toggles
    // the box.
    showCheckBox();
    checkBox.setOnCheckedChangeListener(l);
  }

  @Override
  public void setOnClickListener(final OnClickListener l) {
    // The listener is always wrapped, so passing null still installs a handler that toggles the
    // check box. Each call replaces the previous wrapper.
    super.setOnClickListener(v -> handleClick(l, v));
  }

  public void setRightText(int resId) {
    rightTextView.setText(resId);
    rightTextView.setVisibility(VISIBLE);
  }

  public void setRightText(CharSequence text) {
    rightTextView.setText(text);
    rightTextView.setVisibility(VISIBLE);
  }

  public void setRightTextColor(int color) {
    rightTextView.setTextColor(color);
  }

  public void setSubtitle(int resId) {
    subtitleView.setText(resId);
    subtitleView.setVisibility(VISIBLE);
  }

  public void setSubtitle(CharSequence text) {
    subtitleView.setText(text);
    subtitleView.setVisibility(VISIBLE);
  }

  public void setTitle(int resId) {
    titleView.setText(resId);
    titleView.setVisibility(VISIBLE);
  }

  public void setTitle(CharSequence text) {
    titleView.setText(text);
    titleView.setVisibility(VISIBLE);
  }
}

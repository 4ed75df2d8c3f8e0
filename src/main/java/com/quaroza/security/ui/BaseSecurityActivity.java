/*
 * Base activity for the security screens that keeps the current locale in sync and gives non-root
 * portrait screens a slide-in entry. The locale is captured in onCreate and rechecked in onResume,
 * where a change recreates the activity so it reloads its resources. Subclasses can turn the slide
 * effect off through isSlideEnabled.
 */
package com.quaroza.security.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.quaroza.base.app.BasicActivity;
import com.quaroza.security.R;

import java.util.Locale;

import unnamed.LocaleUtil;
import unnamed.ResUtil;
import unnamed.StatusBarUtil;

public class BaseSecurityActivity extends BasicActivity implements StatusBarUtil.StatusBarHost {

    public Locale currentLocale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        currentLocale = getResources().getConfiguration().locale;
        recreateIfLocaleChanged();
        // The theme style is applied before super.onCreate so it is in place before any layout is
        // inflated.
        getTheme().applyStyle(R.style.ThemeRemoveTranslucent, true);
        super.onCreate(savedInstanceState);
        if (isSlideEnabled()) {
            if (!isTaskRoot() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // The window background is made transparent for the slide-in, so the first child
                // of the decor view gets the theme's colorBackground when it has no background of
                // its own.
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                overridePendingTransition(R.anim.slide_in_right, 0);
                View view = ((ViewGroup) getWindow().getDecorView()).getChildAt(0);

                if (view.getBackground() == null) {
                    view.setBackgroundResource(ResUtil.resolveAttrResource(this, android.R.attr.colorBackground));
                }
                applyStatusBarColor();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(recreateIfLocaleChanged()){
            recreate();
            Log.d(BaseSecurityActivity.class.getSimpleName(), "onResume class" + getClass().getSimpleName());
        }
    }

    @Override
    public void handleRootBack() {
        handleExit();
    }

    public boolean isSlideEnabled() {
        return true;
    }

    @Override
    public void onStatusUpdate() {

    }

    public void applyStatusBarColor() {
        StatusBarUtil.setStatusBarColor(this,
                ResUtil.resolveAttrColor(this, R.attr.actionBarColor));
    }

    public boolean recreateIfLocaleChanged() {
        if(LocaleUtil.isLocaleChanged(this, currentLocale)){
            // A clone is stored so the remembered locale is a separate object from the one held by
            // the configuration.
            currentLocale = ((Locale) getResources().getConfiguration().locale.clone());
            return true;
        }
        return false;
    }
}

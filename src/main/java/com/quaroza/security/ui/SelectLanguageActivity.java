/*
 * Lists the available languages with the current one checked, and saves a tapped position as the
 * new language index. The screen is recreated when a locale change is reported, so its texts
 * follow the new language.
 */
package com.quaroza.security.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.quaroza.security.R;

import unnamed.LocaleUtil;
import unnamed.ResUtil;

/**
 * language settings
 */
public class SelectLanguageActivity extends BaseSecurityActivity {

    public ListView languageListView;

    private void onLanguageSelected(AdapterView<?> parent, View view,
            int position, long id) {
        // A list position is used directly as the language index, so the names list and the index
        // must share one order.
        LocaleUtil.setLanguageIndex(position);
        // The screen is recreated only when the base class method reports true.
        if (recreateIfLocaleChanged()) {
            recreate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting);
        setHomeAsUp(true);
        setTitle(R.string.security_language_setting);
        setupLanguageList();
    }

    /**
     * define language list
     */
    public final void setupLanguageList() {
        languageListView = findViewById(R.id.list_view);
        ArrayAdapter adapter = new ArrayAdapter(this,
                R.layout.list_item_checked_text,
                R.id.checked_text,
                LocaleUtil.getLanguageNames());
        languageListView.setAdapter(adapter);
        languageListView.setOnItemClickListener(
                (parent,
                        view,
                        position,
                        id) -> onLanguageSelected(parent, view, position, id));
        // Checks the saved language's row so the current choice is shown on open.
        languageListView.setItemChecked(LocaleUtil.getLanguageIndex(),
                true);
        // Replaces the plain title set in onCreate with one that includes the current language
        // name.
        setTitle(ResUtil.formatText(
                R.string.text_language_settings,
                LocaleUtil.getLanguageName()));
    }
}

/*
 * Follows a language change across several screens. Settings is opened and paused, then
 * SelectLanguageActivity picks its third entry. The test checks that the picking screen is
 * recreated, that a newly built MainActivity comes up in Chinese, and that the paused Settings
 * screen is rebuilt when resumed. It ends by resetting Robolectric's qualifiers and the default
 * locale to US English: plain resource lookups read English again, while a new activity still
 * follows the choice stored through LocaleUtil. The steps must run in this order, since each check
 * relies on state left by the pick.
 */
package com.quaroza.security.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.quaroza.security.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Locale;

import unnamed.LocaleUtil;
import unnamed.ResUtil;

/**
 * Picking a language recreates the open screens in it, and the choice survives a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {

    /**
     * Every screen checked here shows its title in the fab_title view, so one helper reads them
     * all.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.fab_title)).getText().toString();
    }

    @Test
    public void pickingChineseRecreatesScreensAndSurvivesRestart() {
        ActivityController<SettingActivity> settings =
                Robolectric.buildActivity(SettingActivity.class).setup();
        assertEquals("Settings", title(settings.get()));
        // The paused Settings screen is left alive, so it has to notice the change on its later
        // resume and not at the moment of the pick.
        settings.pause();

        ActivityController<SelectLanguageActivity> language =
                Robolectric.buildActivity(SelectLanguageActivity.class).setup();
        SelectLanguageActivity before = language.get();
        ListView list = before.languageListView;
        assertEquals(3, list.getCount());
        // Nothing has been picked yet, so the first entry is the checked one.
        assertEquals(0, list.getCheckedItemPosition());
        assertEquals("Follow system", list.getItemAtPosition(0));
        assertEquals("中文", list.getItemAtPosition(2));
        assertEquals("Language (Follow system)", title(before));

        // The click queues work on the main looper, and idling it lets the recreate run. After
        // that the controller returns a new instance, which assertNotSame proves.
        shadowOf(list).performItemClick(2);
        ShadowLooper.idleMainLooper();
        SelectLanguageActivity after = language.get();
        assertNotSame(before, after);
        assertEquals(2, after.languageListView.getCheckedItemPosition());
        assertEquals("跟随系统", after.languageListView.getItemAtPosition(0));
        assertEquals("语言（中文）", title(after));

        // a screen that stayed English before is Chinese too
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("绑定安全令牌", title(main));
        assertEquals("通过主应用绑定",
                ((TextView) main.findViewById(R.id.attach_tiger)).getText().toString());

        // back on the settings screen, it is rebuilt in Chinese
        SettingActivity oldSettings = settings.get();
        // The rebuild of Settings happens on resume followed by a looper idle, not at the time of
        // the pick.
        settings.resume();
        ShadowLooper.idleMainLooper();
        assertNotSame(oldSettings, settings.get());
        assertEquals("设置", title(settings.get()));

        // a restart begins in the system language; the stored choice wins again
        RuntimeEnvironment.setQualifiers("en-rUS");
        Locale.setDefault(Locale.US);
        // Resources read English again here, which shows the reset worked before the next activity
        // is built. The Chinese title that follows therefore comes from the stored choice.
        assertEquals("Settings", ResUtil.getString(R.string.security_setting));
        SettingActivity restarted = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", title(restarted));
        // Index 2 matches the list position clicked earlier.
        assertEquals(2, LocaleUtil.getLanguageIndex());
        assertTrue(LocaleUtil.getLanguage().startsWith("zh"));
    }
}

/*
 * Robolectric tests for SettingsActivity. They cover the toolbar arrow that closes it, the version
 * summary and the language saved on first launch. They also cover the feedback, translate and help
 * preferences, which start a mail chooser or NewHelpActivity. Preference clicks call each
 * preference's listener directly instead of going through the list view. The two static helpers
 * are shared with NewHelpActivityTest: one registers a fake mail app, and the other unwraps and
 * checks the mail intent inside the started chooser.
 */
package com.tool.wififinder1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * A filter with ACTION_SENDTO, the default category and the mailto scheme is what an implicit
     * mailto intent needs in order to match. Until this runs no handler exists, and the tests rely
     * on that for the no-mail-app case.
     */
    static void registerMailApp() {
        ComponentName mail = new ComponentName("com.example.mail", "Compose");
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The component is added first so the filter has an activity to attach to.
        packageManager.addActivityIfNotPresent(mail);
        packageManager.addIntentFilterForActivity(mail, filter);
    }

    // The mail intent inside the chooser that the activity started.
    static Intent startedMail(Activity activity, String address) {
        // Consumes the next started intent, so a second call would see the one after it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + address, mail.getDataString());
        return mail;
    }

    private static SettingsActivity open() {
        return Robolectric.setupActivity(SettingsActivity.class);
    }

    private static void click(SettingsActivity settings, String key) {
        Preference preference = settings.findPreference(key);
        // Calls the listener directly, so this throws if the key matches no preference or the
        // preference has no click listener.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void toolbarArrowClosesTheScreen() {
        SettingsActivity settings = open();
        Toolbar toolbar = settings.findViewById(R.id.toolbar);
        // The toolbar must be the first child of its parent.
        assertEquals(toolbar, ((ViewGroup) toolbar.getParent()).getChildAt(0));
        // Clicks every ImageButton child, which includes the navigation arrow, without relying on
        // that arrow's id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(settings.isFinishing());
    }

    @Test
    public void versionSummaryShowsOnePointOne() {
        assertEquals("Version 1.1", open().findPreference("pref_app_version").getSummary());
    }

    @Test
    public void languageDefaultsToLocaleAndKeepsASavedOne() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        open();
        // Robolectric's default locale is English, so a first launch with nothing saved stores en.
        assertEquals("en", preferences.getString("pref_language", ""));
        // commit writes synchronously, so the next launch sees fr and must keep it rather than
        // reset it to the locale.
        preferences.edit().putString("pref_language", "fr").commit();
        open();
        assertEquals("fr", preferences.getString("pref_language", ""));
    }

    @Test
    public void feedbackMailsTheDeviceDetailsOnlyWithAMailApp() {
        SettingsActivity settings = open();
        // Clicked before any mail app is registered, so nothing may start.
        click(settings, "pref_feed_back");
        assertNull(shadowOf(settings).getNextStartedActivity());

        registerMailApp();
        click(settings, "pref_feed_back");
        // The feedback subject adds the version code 11, which the report subject lacks.
        assertEquals(String.format("Feedback about WiFi Finder - Device name: %s - android version: %s"
                        + " - Appver: 1.1 - Appvercode: 11", Build.MODEL, Build.VERSION.RELEASE),
                startedMail(settings, "feedback@mail.example").getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void translateMailsTheTranslateAddress() {
        // Registered before the screen opens, because this test only covers the case where a mail
        // app exists.
        registerMailApp();
        SettingsActivity settings = open();
        click(settings, "pref_translate");
        // Only the prefix of the subject is asserted; the rest is left unchecked.
        assertTrue(startedMail(settings, "translate@mail.example").getStringExtra(Intent.EXTRA_SUBJECT)
                .startsWith("Help us translate "));
    }

    @Test
    public void helpOpensTheHelpScreen() {
        SettingsActivity settings = open();
        click(settings, "pref_help");
        assertEquals(NewHelpActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}

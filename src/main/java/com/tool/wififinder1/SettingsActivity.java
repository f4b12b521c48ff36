/*
 * Builds the settings screen from R.xml.preferences and gives its feedback, translate and help
 * entries click actions. It also writes the version into a summary and sets the language choice to
 * the device language when none is stored. onPostCreate runs after onCreate has filled the list.
 * It then adds a toolbar above the list, and the toolbar's navigation button closes the screen.
 * Each inner listener class handles one entry, and the preference listeners return false after
 * starting their activity.
 */
package com.tool.wififinder1;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Locale;

public class SettingsActivity extends PreferenceActivity {

    /**
     * The feedback entry is the only preference kept in a field; the others are looked up and
     * wired once in onCreate.
     */
    Preference prefFeedBack;
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        View listView = findViewById(android.R.id.list);
        // Climbs exactly three parents from the list view and casts the result to LinearLayout. A
        // different view hierarchy would throw ClassCastException here.
        LinearLayout parent = (LinearLayout) listView.getParent().getParent().getParent();
        Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.settings_toolbar, parent, false);
        // Index 0 puts the toolbar above every existing child, so it sits at the top.
        parent.addView(toolbar, 0);
        toolbar.setNavigationOnClickListener(new NavigationClickListener());

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.preferences);

        prefFeedBack = findPreference("pref_feed_back");
        prefFeedBack.setOnPreferenceClickListener(new FeedbackClickListener());

        findPreference("pref_translate").setOnPreferenceClickListener(new TranslateClickListener());

        // The version summary's format string is filled with "1.1".
        findPreference("pref_app_version").setSummary(String.format(getResources().getString(R.string.pref_app_version_summary), "1.1"));

        findPreference("pref_help").setOnPreferenceClickListener(new HelpClickListener());

        ListPreference languagePreference = (ListPreference)findPreference("pref_language");

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // An empty string stands for "never chosen", because that is the default when the key is
        // absent.
        String lang = sharedPref.getString("pref_language", "");
        if(lang.equalsIgnoreCase("")){
            try {
                // The device locale's language code, such as "en", is used as the value, and any
                // exception from setting it is ignored.
                languagePreference.setValue(Locale.getDefault().getLanguage());
            } catch (Exception e){
            }
        }
    }

    class NavigationClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            finish();
        }
    }

    class FeedbackClickListener implements Preference.OnPreferenceClickListener{

        @Override
        public boolean onPreferenceClick(Preference preference) {
            String model = Build.MODEL;
            String android_OS = Build.VERSION.RELEASE;
            String version = "1.1";
            // The version code is an int but is formatted with %s, so it appears as "11" in the
            // subject.
            int versionCode = 11;
            Intent i = new Intent(Intent.ACTION_SENDTO);
            // Only apps that handle mailto scheme uris should respond
            i.setData(Uri.parse("mailto:feedback@mail.example"));
            i.putExtra(Intent.EXTRA_EMAIL, "feedback@mail.example");
            i.putExtra(Intent.EXTRA_SUBJECT,
                    String.format("Feedback about %s - Device name: %s - android version: %s - Appver: %s - Appvercode: %s",
                            getString(R.string.app_name), model, android_OS, version, versionCode));
            // Then make sure it can be handled
            if (i.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(i, "Send feedback"));
            }
            // Returning false leaves the click unmarked as handled, after the chooser has been
            // started.
            return false;
        }
    }

    class TranslateClickListener implements Preference.OnPreferenceClickListener{

        @Override
        public boolean onPreferenceClick(Preference preference) {
            Intent i = new Intent(Intent.ACTION_SENDTO);
            // Only apps that handle mailto scheme uris should respond
            i.setData(Uri.parse("mailto:translate@mail.example"));
            i.putExtra(Intent.EXTRA_EMAIL, "translate@mail.example");
            // The subject ends at "language: ", leaving the language name for the user to type.
            i.putExtra(Intent.EXTRA_SUBJECT, "Help us translate Wifi Password Show to language: ");
            // Then make sure it can be handled
            if (i.resolveActivity(getPackageManager()) != null) {
                startActivity(Intent.createChooser(i, "Send feedback"));
            }
            return false;
        }
    }

    class HelpClickListener implements Preference.OnPreferenceClickListener{

        @Override
        public boolean onPreferenceClick(Preference preference) {
            // Opens the help screen through an explicit intent built with the application context.
            startActivity(new Intent(getApplicationContext(), NewHelpActivity.class));
            return false;
        }
    }
}

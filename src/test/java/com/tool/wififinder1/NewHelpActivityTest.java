/*
 * Robolectric tests for NewHelpActivity's controls. The up arrow must target SettingsActivity and
 * a header must toggle its section. The first solution button must open a search page in
 * FinestWebViewActivity, the second must send a view intent for the browser, and the report button
 * must start a mail chooser only once a mail app is registered. The mail helpers come from
 * SettingsActivityTest, so both classes share the same fake mail component and the same chooser
 * checks.
 */
package com.tool.wififinder1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.thefinestartist.finestwebview.FinestWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewHelpActivityTest {

    private static NewHelpActivity open() {
        return Robolectric.setupActivity(NewHelpActivity.class);
    }

    @Test
    public void upArrowNavigatesToSettings() {
        NewHelpActivity help = open();
        // Robolectric does not carry out navigateUpTo: true means it was called with this parent.
        assertTrue(shadowOf(help).clickMenuItem(android.R.id.home));
        // Checks which screen up navigation would target.
        assertEquals(SettingsActivity.class.getName(),
                help.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void headerShowsAndHidesItsSection() {
        NewHelpActivity help = open();
        View section = help.findViewById(R.id.layout_note);
        // The first click must show the section and the second hide it, so it starts hidden and
        // each click flips it.
        help.findViewById(R.id.tv_solution_note).performClick();
        assertEquals(View.VISIBLE, section.getVisibility());
        help.findViewById(R.id.tv_solution_note).performClick();
        assertEquals(View.GONE, section.getVisibility());
    }

    @Test
    public void searchOpensGoogleInTheInAppWebView() {
        NewHelpActivity help = open();
        help.findViewById(R.id.btn_solution1).performClick();
        // The fade-in is the enter animation of a pending transition set on the help activity.
        assertEquals(R.anim.fade_in, shadowOf(help).getPendingTransitionEnterAnimationResourceId());
        // Taken from the application's shadow rather than the activity's, since the web view
        // screen is started through the context handed to FinestWebView.Builder.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FinestWebViewActivity.class.getName(), started.getComponent().getClassName());
        FinestWebViewActivity web = Robolectric.buildActivity(FinestWebViewActivity.class, started).setup().get();
        // The stub sets the WebView itself as its content view, so it is the first child of the
        // content frame.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // Robolectric's WebView shadow records the loaded URL instead of fetching it.
        assertEquals(help.getString(R.string.url_google), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void googleButtonOpensTheBrowser() {
        NewHelpActivity help = open();
        help.findViewById(R.id.btn_solution2).performClick();
        Intent view = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.google.com", view.getDataString());
    }

    @Test
    public void reportMailsOnlyWhenAMailAppExists() {
        NewHelpActivity help = open();
        help.findViewById(R.id.btn_solution3).performClick();
        // With no app answering mailto, the button must start nothing at all.
        assertNull(shadowOf(help).getNextStartedActivity());

        SettingsActivityTest.registerMailApp();
        help.findViewById(R.id.btn_solution3).performClick();
        // The expected subject is built from the model and release that Robolectric reports
        // through Build, plus the version name.
        assertEquals(String.format("App Report WiFi Finder - Device name: %s - android version: %s - Appver: 1.1",
                        Build.MODEL, Build.VERSION.RELEASE),
                SettingsActivityTest.startedMail(help, "report@mail.example").getStringExtra(Intent.EXTRA_SUBJECT));
    }
}

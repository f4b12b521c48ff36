/*
 * Robolectric tests drive MainActivity and FullscreenActivity through their views. Networks added
 * to the shadowed WifiManager must appear in the list, and a tap must open the full-screen view
 * with that network's SSID and key. Clicks on the full-screen layout must recolour its text to
 * contrast with the new background, the menu must open SettingsActivity, and with no extras the
 * labels must show null. Each test builds its own activities.
 */
package com.tool.wififinder1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Wraps both values in quotes the way saved configurations hold them, so the test also covers
     * MainActivity's unquoting.
     */
    private static void addNetwork(WifiManager wifi, String ssid, String psk) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        config.preSharedKey = "\"" + psk + "\"";
        wifi.addNetwork(config);
    }

    private static String text(FullscreenActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSavedNetworksAndShowsTheTappedOne() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Added before the activity is created, because MainActivity reads the configurations only
        // in onCreate.
        addNetwork(wifi, "home", "secret1");
        addNetwork(wifi, "office", "secret2");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ListView list = main.findViewById(R.id.list_networks);
        // The adapter items are the SSID strings themselves, in the order they were added.
        assertEquals("home", list.getItemAtPosition(0));
        assertEquals("office", list.getItemAtPosition(1));

        // Position 1 is office; the view argument can be null because the listener never uses it.
        list.performItemClick(null, 1, 1);
        // Robolectric does not launch the started intent, so it is replayed into a new
        // FullscreenActivity to check that the extras arrive.
        FullscreenActivity full = Robolectric.buildActivity(FullscreenActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("SSID: office", text(full, R.id.tv_ssid));
        assertEquals("PASS: secret2", text(full, R.id.tv_psk));
    }

    @Test
    public void tapRecoloursTextForTheBackgroundDrawn() {
        FullscreenActivity full = Robolectric.setupActivity(FullscreenActivity.class);
        LinearLayout layout = full.findViewById(R.id.activity_fullscreen);
        boolean dark = false, light = false;
        // Clicks until both a light and a dark background have been drawn, at most 200 times; the
        // assertion after the loop fails if either kind never appeared.
        for (int i = 0; i < 200 && !(dark && light); i++) {
            layout.performClick();
            int background = ((ColorDrawable) layout.getBackground()).getColor();
            // Brightness is the plain sum of the three channels, 0 to 765, and a sum above 450
            // expects dark grey text. For example (200, 200, 100) sums to 500 and expects
            // 0xff222222, while (100, 150, 200) sums to exactly 450 and expects white.
            int sum = Color.red(background) + Color.green(background) + Color.blue(background);
            int expected = sum > 450 ? 0xff222222 : Color.WHITE;
            assertEquals(expected, ((TextView) full.findViewById(R.id.tv_ssid)).getCurrentTextColor());
            assertEquals(expected, ((TextView) full.findViewById(R.id.tv_psk)).getCurrentTextColor());
            dark |= sum > 450;
            light |= sum <= 450;
        }
        assertTrue(dark && light);
    }

    @Test
    public void settingsMenuItemOpensSettings() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // clickMenuItem goes through onOptionsItemSelected, so this covers the settings branch.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingExtrasShowNull() {
        // Built with no extras, so both labels expect the literal text null after their prefixes.
        FullscreenActivity full = Robolectric.setupActivity(FullscreenActivity.class);
        assertEquals("SSID: null", text(full, R.id.tv_ssid));
        assertEquals("PASS: null", text(full, R.id.tv_psk));
    }
}

/*
 * Reads the device's saved Wi-Fi configurations once in onCreate, turns each into a NetworkModel
 * with its SSID and key unquoted, and lists the SSIDs. The networks list and the adapter's SSID
 * list are filled in the same order, so a tapped row's position indexes both. A tap passes that
 * network's SSID and key to FullscreenActivity as extras, and the options menu opens
 * SettingsActivity.
 */
package com.tool.wififinder1;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tool.wififinder1.Model.NetworkModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher: lists the saved Wi-Fi networks; a tapped one opens in FullscreenActivity.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Filled only in onCreate, one entry per configuration in the order getConfiguredNetworks
     * returned them; onItemClick relies on entry i matching row i of the list view.
     */
    List<NetworkModel> networks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        List<String> ssids = new ArrayList<>();
        // The list is null while Wi-Fi is off on older devices.
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                // allowedKeyManagement is a BitSet, and nextSetBit(0) gives the lowest set bit as
                // an index into KeyMgmt.strings. With no bit set it gives -1, which becomes a null
                // key-management name; with bits {1, 2} set, only strings[1] is used.
                int keyMgmt = config.allowedKeyManagement.nextSetBit(0);
                // The priority is kept as its decimal text, so a priority of 3 is stored as "3".
                NetworkModel network = new NetworkModel(unquote(config.SSID), unquote(config.preSharedKey),
                        keyMgmt < 0 ? null : WifiConfiguration.KeyMgmt.strings[keyMgmt],
                        String.valueOf(config.priority));
                networks.add(network);
                // Added next to its model so both lists keep the same length and order.
                ssids.add(network.getSsid());
            }
        }

        ListView listView = findViewById(R.id.list_networks);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, ssids));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the adapter built on ssids, so it is always a valid
                // index into networks.
                NetworkModel network = networks.get(position);
                Intent intent = new Intent(MainActivity.this, FullscreenActivity.class);
                intent.putExtra(FullscreenActivity.SSID, network.getSsid());
                // The key may be null, and the extra is then null as well.
                intent.putExtra(FullscreenActivity.PASS, network.getPsk());
                startActivity(intent);
            }
        });
    }

    // The configuration holds SSID and key in quotes.
    private static String unquote(String text) {
        // Strips one pair of surrounding double quotes, so "\"home\"" becomes home. The length
        // check keeps a lone quote character, which both starts and ends with a quote, from being
        // cut to an empty string. Null and text without quotes come back unchanged.
        if (text != null && text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        // Any item other than settings is left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}

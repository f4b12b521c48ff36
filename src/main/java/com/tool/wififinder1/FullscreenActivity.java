/*
 * Shows a Wi-Fi SSID and password, received as intent extras, in auto-fitting text views, and
 * gives the screen a new random background on each tap. The text color is switched between dark
 * and white so that it stays readable on the new background.
 */
package com.tool.wififinder1;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import me.grantland.widget.AutofitTextView;

public class FullscreenActivity extends AppCompatActivity {

    /**
     * Extra keys the starting intent must use; a missing extra is concatenated as "SSID: null".
     */
    public static final String SSID = "ssid";
    public static final String PASS = "pass";
    LinearLayout parentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        final AutofitTextView tvSSID = findViewById(R.id.tv_ssid);
        final AutofitTextView tvPASS = findViewById(R.id.tv_psk);

        parentLayout = findViewById(R.id.activity_fullscreen);
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index 0 is the background color and index 1 is the contrasting text color.
                int[] colors = getRandomColor();
                parentLayout.setBackgroundColor(colors[0]);
                tvSSID.setTextColor(colors[1]);
                tvPASS.setTextColor(colors[1]);
            }
        });

        Intent intent = getIntent(); // gets the previously created intent
        tvSSID.setText("SSID: " + intent.getStringExtra(SSID));
        tvPASS.setText("PASS: " + intent.getStringExtra(PASS));

    }

    private static int[] getRandomColor() {
        int[] rgb = {0, 0, 0};
        // Flooring random()*256 yields 0 to 255 inclusive for each channel.
        rgb[0] = (int)Math.floor(Math.random() * 256);
        rgb[1] = (int)Math.floor(Math.random() * 256);
        rgb[2] = (int)Math.floor(Math.random() * 256);
        int[] res = new int[2];
        res[0] = Color.rgb(rgb[0], rgb[1], rgb[2]);
        // A channel sum above 450 counts as light, so 200+180+100=480 gets dark text, while
        // 100+100+100=300 gets white.
        if(rgb[0] + rgb[1] + rgb[2] > 450) {
            res[1] = Color.parseColor("#222222");
        } else {
            res[1] = Color.parseColor("#ffffff");
        }
        return res;
    }
}

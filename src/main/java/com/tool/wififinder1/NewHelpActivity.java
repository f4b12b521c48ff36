/*
 * Shows a help screen with four collapsible sections and three action buttons. onCreate sets the
 * toolbar with an up arrow, looks up every view and registers this activity as the one click
 * listener for all seven clickable views. onClick then branches on the clicked view's id. A header
 * tap shows or hides its paired layout. The buttons open a resource URL in an in-app web view,
 * open a fixed URL in a browser, or start a report email. The fields filled in onCreate are only
 * read in onClick, so clicks can only reach them after setup.
 */
package com.tool.wififinder1;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.thefinestartist.finestwebview.FinestWebView;

public class NewHelpActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Application context, passed to the web view builder in onClick.
     */
    Context context;
    Resources res;
    TextView tvSolution1, tvSolution2, tvSolution3, tvSolutionNote;
    TextView btnSolution1, btnSolution2, btnSolution3;
    /**
     * Each layout is the body toggled by the header with the matching number, or by the note
     * header for layoutNote.
     */
    LinearLayout layout1, layout2, layout3, layoutNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_help);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow is only enabled when an action bar exists after installing the toolbar.
        if(actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        context = getApplicationContext();
        res = getResources();
        tvSolution1 = findViewById(R.id.tv_solution1);
        tvSolution1.setOnClickListener(this);
        tvSolution2 = findViewById(R.id.tv_solution2);
        tvSolution2.setOnClickListener(this);
        tvSolution3 = findViewById(R.id.tv_solution3);
        tvSolution3.setOnClickListener(this);
        tvSolutionNote = findViewById(R.id.tv_solution_note);
        tvSolutionNote.setOnClickListener(this);

        btnSolution1 = findViewById(R.id.btn_solution1);
        btnSolution1.setOnClickListener(this);
        btnSolution2 = findViewById(R.id.btn_solution2);
        btnSolution2.setOnClickListener(this);
        btnSolution3 = findViewById(R.id.btn_solution3);
        btnSolution3.setOnClickListener(this);

        // These are not clickable themselves; only their headers change their visibility.
        layout1 = findViewById(R.id.layout_1);
        layout2 = findViewById(R.id.layout_2);
        layout3 = findViewById(R.id.layout_3);
        layoutNote = findViewById(R.id.layout_note);
    }

    @Override
    public void onClick(View view) {
        // One listener serves all seven views, so the view id picks the action; ids not listed
        // fall to default and do nothing.
        switch (view.getId()){
            case R.id.btn_solution1:
                String url = res.getString(R.string.url_google);
                try {
                    // If building or showing the in-app web view throws, the same URL goes to any
                    // app that handles ACTION_VIEW instead.
                    new FinestWebView.Builder(context).show(url);
                } catch (Exception ex){
                    startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
                }
                // The fade transition is set after either path, so it applies whichever screen
                // opened.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;

            case R.id.btn_solution2:
                startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://www.google.com")));
                break;
            case R.id.btn_solution3:
                try {
                    // The device model and OS release fill the subject, while the app version is
                    // the literal "1.1".
                    String model = Build.MODEL;
                    String android_OS = Build.VERSION.RELEASE;
                    String version = "1.1";
                    Intent i = new Intent(Intent.ACTION_SENDTO);
                    // Only apps that handle mailto scheme uris should respond
                    i.setData(Uri.parse("mailto:report@mail.example"));
                    i.putExtra(Intent.EXTRA_EMAIL, "report@mail.example");
                    // For app name W, model M and release R the subject reads "App Report W -
                    // Device name: M - android version: R - Appver: 1.1".
                    i.putExtra(Intent.EXTRA_SUBJECT,
                            String.format("App Report %s - Device name: %s - android version: %s - Appver: %s",
                                    getString(R.string.app_name), model, android_OS, version));
                    // Then make sure it can be handled
                    if (i.resolveActivity(getPackageManager()) != null) {
                        // The chooser lets the user pick among the mail apps the resolve check
                        // found, titled "Report".
                        startActivity(Intent.createChooser(i, "Report"));
                    }
                } catch (Exception e){
                }
                break;

            case R.id.tv_solution1:
                // Any state other than VISIBLE, including INVISIBLE, becomes VISIBLE, so a header
                // tap always flips between shown and GONE.
                if(layout1.getVisibility() == View.VISIBLE){
                    layout1.setVisibility(View.GONE);
                } else {
                    layout1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_solution2:
                if(layout2.getVisibility() == View.VISIBLE){
                    layout2.setVisibility(View.GONE);
                } else {
                    layout2.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_solution3:
                if(layout3.getVisibility() == View.VISIBLE){
                    layout3.setVisibility(View.GONE);
                } else {
                    layout3.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_solution_note:
                if(layoutNote.getVisibility() == View.VISIBLE){
                    layoutNote.setVisibility(View.GONE);
                } else {
                    layoutNote.setVisibility(View.VISIBLE);
                }
                break;

                default:
                    break;
        }
    }
}

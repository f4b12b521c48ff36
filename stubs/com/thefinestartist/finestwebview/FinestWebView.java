// Stand-in for the FinestWebView library, which no registry here serves: only what the app calls.
package com.thefinestartist.finestwebview;

import android.content.Context;
import android.content.Intent;

public class FinestWebView {

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public void show(String url) {
            // The caller hands in the application context: it starts activities in a new task only.
            context.startActivity(new Intent(context, FinestWebViewActivity.class)
                    .putExtra(FinestWebViewActivity.URL, url)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}

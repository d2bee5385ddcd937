/*
 * Provides a transparent WebView that loads background.php from the TvApi base address as soon as
 * it is built. Every constructor funnels into init, which sets up rendering, enables JavaScript,
 * installs a client that starts a fade-in after each finished page, and only then starts the load.
 */
package com.Renromex.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Renromex.Config.TvApi;

public class MaxBackView extends WebView {

    private static final int SCROLL_DELAY = 100;
    /**
     * Computed once when the class initializes, so later changes to TvApi.mApiUrl do not affect
     * it.
     */
    private static final String DEFAULT_URL = TvApi.mApiUrl +"background.php";

    private Handler handler;
    private boolean isScrolling = false;

    public MaxBackView(Context context) {
        super(context);
        init();
    }

    public MaxBackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaxBackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The client is installed before loadUrl, so the first page's completion callback is not
     * missed.
     */
    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Create and set fade-in animation
        Animation fadeIn = new AlphaAnimation(0, 1);
        // With zero duration, alpha jumps from 0 to 1 at once, so the view shows fully opaque
        // right after each load.
        fadeIn.setDuration(0);

        // Set a WebViewClient to listen for page load completion
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Start the fade-in animation after the page has loaded
                view.startAnimation(fadeIn);
            }
        });

        // Runs during construction, so inflating the view from a layout already starts the network
        // request.
        loadUrl(DEFAULT_URL);
    }
}

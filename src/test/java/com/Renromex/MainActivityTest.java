/*
 * Robolectric tests launch MainActivity and check the FrameLayout it builds: three full-size web
 * views stacked back to front, each loading a page under the API base URL with a transparent
 * background, a hardware layer, JavaScript on and a fade-in AlphaAnimation started on every
 * finished page. The static block sets the base URL before any view class loads. The last test
 * asserts that views built after a change to TvApi.mApiUrl still use the value read when their
 * classes loaded.
 */
package com.Renromex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Renromex.Config.TvApi;
import com.Renromex.web.MaxBackView;
import com.Renromex.web.MaxLogView;
import com.Renromex.web.MaxViewAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String BASE = "http://localhost:8080/api/";

    static {
        // Set before any view class loads, as the app must.
        TvApi.mApiUrl = BASE;
    }

    private static ViewGroup startContent() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of android.R.id.content is the FrameLayout that MainActivity passed to
        // setContentView.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void assertPanelView(WebView view, String page) {
        ShadowWebView shadow = shadowOf(view);
        assertEquals(BASE + page, shadow.getLastLoadedUrl());
        assertEquals(Color.TRANSPARENT, shadow.getBackgroundColor());
        assertEquals(View.LAYER_TYPE_HARDWARE, view.getLayerType());
        assertTrue(view.getSettings().getJavaScriptEnabled());

        WebViewClient client = shadow.getWebViewClient();
        assertNull(view.getAnimation());
        // Two page finishes check that the fade starts on each load, not only the first;
        // clearAnimation resets the view so the next instanceof check cannot pass on the previous
        // animation.
        for (int load = 0; load < 2; load++) {
            client.onPageFinished(view, BASE + page);
            assertTrue(view.getAnimation() instanceof AlphaAnimation);
            view.clearAnimation();
        }
    }

    @Test
    public void launcherShowsTheThreeViewsStackedInOrder() {
        ViewGroup content = startContent();
        assertEquals(3, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof MaxBackView);
        assertTrue(content.getChildAt(1) instanceof MaxLogView);
        assertTrue(content.getChildAt(2) instanceof MaxViewAds);
        for (int i = 0; i < 3; i++) {
            ViewGroup.LayoutParams params = content.getChildAt(i).getLayoutParams();
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
        }
    }

    @Test
    public void backgroundViewLoadsBackgroundPage() {
        assertPanelView((WebView) startContent().getChildAt(0), "background.php");
    }

    @Test
    public void logViewLoadsAdsPage() {
        assertPanelView((WebView) startContent().getChildAt(1), "allads.php");
    }

    @Test
    public void adsViewLoadsAdsPage() {
        assertPanelView((WebView) startContent().getChildAt(2), "allads.php");
    }

    @Test
    public void baseUrlIsReadWhenTheViewClassesLoad() {
        // This first launch makes the view classes load while the URL is still BASE, before the
        // field changes.
        startContent();
        TvApi.mApiUrl = "http://localhost:9/other/";
        try {
            ViewGroup content = startContent();
            for (int i = 0; i < 3; i++) {
                String url = shadowOf((WebView) content.getChildAt(i)).getLastLoadedUrl();
                assertTrue(url, url.startsWith(BASE));
            }
        } finally {
            // The field is static and shared by every test, so it is reset even if an assertion
            // fails.
            TvApi.mApiUrl = BASE;
        }
    }
}

package com.Renromex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.Renromex.web.MaxBackView;
import com.Renromex.web.MaxLogView;
import com.Renromex.web.MaxViewAds;

/**
 * Launcher activity: stacks the three panel web views, the background page at the back and the
 * transparent views over it.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Children of a FrameLayout draw in the order added, so the background page added first
        // sits at the back and the ads view on top.
        FrameLayout content = new FrameLayout(this);
        content.addView(new MaxBackView(this));
        content.addView(new MaxLogView(this));
        content.addView(new MaxViewAds(this));
        setContentView(content);
    }
}

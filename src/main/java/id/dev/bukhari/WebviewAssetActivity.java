/*
 * Opens the FAQ screen. It sets up the toolbar with an up arrow that finishes the activity, then
 * loads one of two bundled HTML pages into the WebView depending on the stored night-mode flag.
 */
package id.dev.bukhari;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.PreferenceManager;

/**
 * Shows the FAQ page from the assets, in the light or night variant.
 */
public class WebviewAssetActivity extends AppCompatActivity {

    @BindView(R.id.title_toolbar)
    public TextView titleToolbar;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.ad_container)
    public FrameLayout adContainer;

    public PreferenceManager preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_asset);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the bound toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        titleToolbar.setText("Pertanyaan (FAQ)");

        preferences = new PreferenceManager(this);

        // When "night_mode" is unset or false, the light page loads.
        if (!preferences.getBoolean2("night_mode"))
        {
            webview.loadUrl("file:///android_asset/faq.html");
        }
        else
        {
            webview.loadUrl("file:///android_asset/faq_night.html");
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

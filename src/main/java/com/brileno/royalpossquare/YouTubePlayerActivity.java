package com.brileno.royalpossquare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Plays one help video from the guide. GuideActivity passes the YouTube video id under
 * "video_id"; the video is shown through YouTube's embed page in a WebView. Without an id the
 * screen closes at once.
 */
public class YouTubePlayerActivity extends AppCompatActivity {

    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setTitle(R.string.help);

        String videoId = getIntent().getStringExtra("video_id");
        if (videoId == null || videoId.trim().length() == 0) {
            finish();
            return;
        }

        webView = findViewById(R.id.wvplayer);
        WebSettings settings = webView.getSettings();
        // The embed player needs JavaScript, and autoplay must not wait for a second tap.
        settings.setJavaScriptEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getEmbedUrl(videoId.trim()));
    }

    /**
     * The embed address of a video id, e.g. "abc123" gives https://www.youtube.com/embed/abc123
     * with autoplay on.
     */
    static String getEmbedUrl(String videoId) {
        return "https://www.youtube.com/embed/" + videoId + "?autoplay=1";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pausing the WebView stops the sound when the screen goes to the background.
     */
    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}

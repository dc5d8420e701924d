/*
 * Opens a URL for the user, in one of two ways. On a device where X2Build reports a Square device,
 * it shows the page in a full-screen dialog holding a WebView. Everywhere else it fires an
 * ACTION_VIEW intent at an external browser. If no activity can handle that intent, it only shows
 * a toast with the URL. In the dialog, one chrome-client progress callback keeps the progress bar,
 * title and back/forward buttons current, and the four toolbar buttons drive the WebView's own
 * navigation.
 */
package com.squareup.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Browser;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.SquareGlyphView;
import com.squareup.phrase.Phrase;
import com.squareup.sdk.reader.api.R;

/**
 * Launch and manage POS and hardware specific intents.
 */
public class RegisterIntents {

    /**
     * Kept only as a public entry point; it passes the arguments unchanged to the package-visible
     * internalLaunchBrowser.
     */
    @Deprecated
    public static void launchBrowser(Context context, String url) {
        internalLaunchBrowser(context, url);
    }

    static void internalLaunchBrowser(Context context, String url) {
        Uri uri = Uri.parse(url);

        // When on a Square device, try to show an embedded browser with
        // minimal navigation options.
        if (X2Build.isSquareDevice()) {
            // The return matters: without it the external intent would also be started and the
            // page would open twice.
            launchEmbeddedBrowser(context, uri);
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK is required when the context is not an Activity, such as an application
        // context, because Android refuses to start an activity from such a context without it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Browsers use this application id to reuse one window or tab for links from this package
        // instead of opening a new one each time.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());

        // Checked before startActivity, which would otherwise throw ActivityNotFoundException.
        // Instead the user is told the URL, filled into the please_visit_url phrase, so they can
        // open it by hand.
        if (!Intents.isIntentAvailable(intent, context)) {
            Phrase pleaseVisitUrlMessage =
                    Phrase.from(context, R.string.please_visit_url).put("url", uri.toString());
            Toast.makeText(context, pleaseVisitUrlMessage.format(), Toast.LENGTH_SHORT).show();
            return;
        }

        // Show the full list of browsers if HTC
        // hijacks the default action
        if ("com.htc.HtcLinkifyDispatcher"
                .equals(context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        .activityInfo.packageName)) {
            // When the default handler resolves to the HTC dispatcher package, a chooser is shown
            // so the user picks a real browser.
            context.startActivity(Intent.createChooser(intent,
                    context.getString(R.string.browser_chooser_title)));
        } else {
            context.startActivity(intent);
        }

        // Disable the activity transition animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    private static void launchEmbeddedBrowser(Context context, Uri uri) {

        // Theme_Black_NoTitleBar makes the dialog cover the screen with no title bar, so the
        // layout's own toolbar is the only navigation shown.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar);
        View browser = View.inflate(context, R.layout.browser, null);
        WebView webView = Views.findById(browser, R.id.webview);

        SquareGlyphView webCloseButton = Views.findById(browser, R.id.web_close_button);
        SquareGlyphView webBackButton = Views.findById(browser, R.id.web_back_button);
        SquareGlyphView webForwardButton = Views.findById(browser, R.id.web_forward_button);
        SquareGlyphView webReloadButton = Views.findById(browser, R.id.web_reload_button);

        TextView webTitleTextview = Views.findById(browser, R.id.title_text_view);
        ProgressBar progressBar = Views.findById(browser, R.id.web_progress_bar);

        // WebView reports progress from 0 to 100, so this max lets the raw value be used directly.
        progressBar.setMax(100);

        // Installing a plain WebViewClient keeps links that are followed inside this WebView,
        // instead of handing them to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar is visible while loading and gone once progress equals the max. For
                // example, 40 shows it and 100 hides it.
                Views.setVisibleOrGone(progressBar, newProgress != progressBar.getMax());
                super.onProgressChanged(view, newProgress);

                // Refreshed on every progress tick because the title and the back/forward history
                // change as each new page loads.
                webTitleTextview.setText(webView.getTitle());

                webBackButton.setEnabled(webView.canGoBack());
                webForwardButton.setEnabled(webView.canGoForward());
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.loadUrl(uri.toString());

        webCloseButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.dismiss();
            }
        });
        webBackButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void doClick(View v) {
                webView.goBack();
            }
        });
        webForwardButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void doClick(View v) {
                webView.goForward();
            }
        });
        webReloadButton.setOnClickListener(new DebouncedOnClickListener() {
            @Override
            public void doClick(View v) {
                webView.reload();
            }
        });

        dialog.setContentView(browser);
        // A touch outside the dialog does not dismiss it, so the close button is the way to leave.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}

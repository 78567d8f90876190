package ir.ac.selnenex.edu.amoozeshyar.WebView;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ir.ac.selnenex.edu.amoozeshyar.Base.BaseActivity;
import ir.ac.selnenex.edu.amoozeshyar.R;

/**
 * Shows a portal page (extra "WEB_URL"): the rules, the FAQ, the update page. Opened for the
 * forced update ("IsLoginForce"), leaving it closes the app, since the old version may not go on.
 */
public class WebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webView = findViewById(R.id.webView_WebViewActivity);
        // A plain WebViewClient keeps links inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("WEB_URL"));
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history.
        if (webView.canGoBack()) {
            webView.goBack();
        } else if (getIntent().getBooleanExtra("IsLoginForce", false)) {
            // finishAffinity closes every activity of the task, so the app cannot go on after a
            // forced update is left.
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }
}

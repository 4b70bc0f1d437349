/*
 * Shows one URL, passed in the launching Intent, inside a WebView configured for wide viewport,
 * zoom and JavaScript. onCreate binds the views, sets up the WebView and toolbar, reads the URL
 * and then calls checkConnection. checkConnection either loads the page or shows a no-network
 * message, and tapping that message retries. Back presses step through the WebView's history
 * before leaving the activity, and each onStart reports the screen to analytics.
 */
package nl.eldevio.tom.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.custom.ToolbarView;
import nl.eldevio.tom.ui.base.BaseActivity;
import nl.eldevio.tom.ui.webview.di.DaggerWebviewComponent;
import nl.eldevio.tom.utils.ConnectivityUtils;

public class WebviewActivity extends BaseActivity {

    /**
     * Stays empty if the launching intent lacks the URL extra.
     */
    private String url = "";

    @BindView(R.id.webview)
    WebView webview;

    @BindView(R.id.webview_no_network_view)
    TextView noNetworkView;

    @BindView(R.id.base_toolbar)
    ToolbarView toolbar;

    /**
     * Package-visible rather than private, so WebviewActivity_MembersInjector in the same package
     * can assign it.
     */
    Analytics analytics;

    @Override
    public void initDependencies(AppComponent appComponent) {
        DaggerWebviewComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * The extra key must stay identical to the one onCreate reads, or the URL passed here is
     * silently ignored.
     */
    public static Intent getCallingIntent(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("WebviewActivity.extra.url", url);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // Must come after setContentView so the bound ids exist in the inflated layout; otherwise
        // the required-view lookups throw.
        ButterKnife.bind(this);

        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setLoadsImagesAutomatically(true);


        final WebChromeClient webChromeClient = new WebChromeClient() {};

        final WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            }
        };

        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webview.setWebViewClient(webViewClient);
        webview.setWebChromeClient(webChromeClient);

        // Reuses onBackPressed, so the toolbar's back button also steps back through page history
        // first.
        toolbar.setOnBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("WebviewActivity.extra.url")) {
            url = intent.getStringExtra("WebviewActivity.extra.url");
        }
        // Runs after url is read, so the first load uses the intent's URL.
        checkConnection();
    }

    @Override
    public void onStart() {
        super.onStart();
        analytics.sendScreenToGa(WebviewActivity.this, "web");
    }

    /**
     * Also bound as the no-network view's click handler, so tapping the message retries; each call
     * made while connected loads url again from scratch.
     */
    @OnClick(R.id.webview_no_network_view)
    void checkConnection() {
        if (ConnectivityUtils.isConnected(this)) {
            noNetworkView.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            webview.loadUrl(url);
        } else {
            noNetworkView.setVisibility(View.VISIBLE);
            webview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers calls made before view binding, or after unbind has cleared the
        // field.
        if (webview != null && webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

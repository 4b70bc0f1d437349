/*
 * Declares the single injection entry point for WebviewActivity.
 */
package nl.eldevio.tom.ui.webview.di;

import nl.eldevio.tom.ui.webview.WebviewActivity;

public interface WebviewComponent {
  void inject(WebviewActivity webviewActivity);
}

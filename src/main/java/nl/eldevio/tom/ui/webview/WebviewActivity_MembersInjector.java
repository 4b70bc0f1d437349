/*
 * Assigns the analytics dependency straight into the activity's package-visible field.
 */
package nl.eldevio.tom.ui.webview;

import nl.eldevio.tom.app.Analytics;

public final class WebviewActivity_MembersInjector {
  public static void injectAnalytics(WebviewActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

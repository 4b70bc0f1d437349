/*
 * Binds the three views of WebviewActivity by id and wires a click on the no-network view to
 * checkConnection through a debouncing listener. A missing id makes the required-view lookups
 * throw at bind time. unbind() clears those fields and the listener and works only once; a second
 * call throws IllegalStateException.
 */
package nl.eldevio.tom.ui.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.ToolbarView;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View checkConnectionView;

  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Looked up once and reused both for the field cast and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.webview_no_network_view, "field 'noNetworkView' and method 'checkConnection'");
    target.noNetworkView = Utils.castView(view, R.id.webview_no_network_view, "field 'noNetworkView'", TextView.class);
    checkConnectionView = view;
    // The debouncing listener suppresses clicks arriving in quick succession, so a double tap
    // triggers a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkConnection();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", ToolbarView.class);
  }

  @Override
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above rejects any repeated unbind.
    this.target = null;

    target.webview = null;
    target.noNetworkView = null;
    target.toolbar = null;

    checkConnectionView.setOnClickListener(null);
    checkConnectionView = null;
  }
}

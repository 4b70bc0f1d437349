/*
 * Binds the cluster provider's top and bottom price text views from the inflated cluster layout
 * and clears them on unbind. The provider's constructor creates it through ButterKnife.bind.
 */
package nl.eldevio.tom.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;

public class JipClusterBitmapDescriptorProvider_ViewBinding implements Unbinder {
  private JipClusterBitmapDescriptorProvider target;

  public JipClusterBitmapDescriptorProvider_ViewBinding(JipClusterBitmapDescriptorProvider target,
      View source) {
    this.target = target;

    // Both ids must exist in the source as TextViews, or constructing the provider throws.
    target.topText = Utils.findRequiredViewAsType(source, R.id.cluster_top_text, "field 'topText'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.cluster_bottom_text, "field 'bottomText'", TextView.class);
  }

  @Override
  public void unbind() {
    JipClusterBitmapDescriptorProvider target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw IllegalStateException.
    this.target = null;

    target.topText = null;
    target.bottomText = null;
  }
}

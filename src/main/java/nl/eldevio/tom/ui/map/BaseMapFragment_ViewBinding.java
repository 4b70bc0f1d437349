/*
 * Binds BaseMapFragment's my-location button and map layout to views in the source and reads the
 * normal spacing dimension. Unbind clears the view fields.
 */
package nl.eldevio.tom.ui.map;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.MapWrapperLayout;

public class BaseMapFragment_ViewBinding implements Unbinder {
  private BaseMapFragment target;

  public BaseMapFragment_ViewBinding(BaseMapFragment target, View source) {
    this.target = target;

    target.myLocationBtn = Utils.findRequiredViewAsType(source, R.id.btn_my_location, "field 'myLocationBtn'", ImageView.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_fragment, "field 'mapLayout'", MapWrapperLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize converts the dimension to whole pixels for the display density,
    // rounding and giving at least 1 pixel for a non-zero size.
    target.spacingNormal = res.getDimensionPixelSize(R.dimen.spacing_normal);
  }

  @Override
  public void unbind() {
    BaseMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the two view fields are cleared, and spacingNormal keeps its pixel value. Because
    // target is nulled first, a second unbind throws.
    this.target = null;

    target.myLocationBtn = null;
    target.mapLayout = null;
  }
}

/*
 * Extends the base binding: once the base views are bound, it resolves two color resources into
 * the fragment's int fields.
 */
package nl.eldevio.tom.ui.about;

import android.content.Context;
import android.view.View;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import nl.jip.benzineapp.R;

public class JipAboutFragment_ViewBinding extends BaseAboutFragment_ViewBinding {
  @UiThread
  public JipAboutFragment_ViewBinding(JipAboutFragment target, View source) {
    super(target, source);

    // The colors are taken from the inflated view's context, so the colors resolve against that
    // context's theme and configuration.
    Context context = source.getContext();
    target.colorTertiary = ContextCompat.getColor(context, R.color.colorTertiary);
    target.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
  }
}

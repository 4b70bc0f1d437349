/*
 * Binds ToolbarView's view fields to views found in a layout and releases them later. The
 * constructor lets the base binding assign its fields first, then looks up each view by id and
 * casts it to the field's type. unbind nulls the same fields before calling the base unbind, and a
 * second call throws.
 */
package nl.eldevio.tom.custom;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.textviews.CustomTextView;

public final class ToolbarView_ViewBinding extends BaseToolbarView_ViewBinding {
  /**
   * Kept so unbind can reach the bound object, and set to null once it is unbound.
   */
  private ToolbarView target;

  @UiThread
  public ToolbarView_ViewBinding(ToolbarView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type. The string names the field in that error.
    target.logo = Utils.findRequiredViewAsType(source, R.id.drawer_header_logo, "field 'logo'", ImageView.class);
    target.searchBtnIcon = Utils.findRequiredViewAsType(source, R.id.search_btn_ic, "field 'searchBtnIcon'", ImageView.class);
    target.searchBtnBackground = Utils.findRequiredViewAsType(source, R.id.search_btn_background, "field 'searchBtnBackground'", ImageView.class);
    target.searchCity = Utils.findRequiredViewAsType(source, R.id.search_city, "field 'searchCity'", EditText.class);
    target.backBtnBackground = Utils.findRequiredViewAsType(source, R.id.back_btn_background, "field 'backBtnBackground'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ViewGroup.class);
    target.backBtnIcon = Utils.findRequiredViewAsType(source, R.id.back_btn_ic, "field 'backBtnIcon'", ImageView.class);
    target.inboxFrame = Utils.findRequiredViewAsType(source, R.id.inboxFrame, "field 'inboxFrame'", ConstraintLayout.class);
    target.inboxCounter = Utils.findRequiredViewAsType(source, R.id.inboxCounter, "field 'inboxCounter'", NotificareUnreadCounterView.class);
    target.navBarText = Utils.findRequiredViewAsType(source, R.id.navbar_text, "field 'navBarText'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ToolbarView target = this.target;
    // Clearing the reference first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logo = null;
    target.searchBtnIcon = null;
    target.searchBtnBackground = null;
    target.searchCity = null;
    target.backBtnBackground = null;
    target.backBtn = null;
    target.backBtnIcon = null;
    target.inboxFrame = null;
    target.inboxCounter = null;
    target.navBarText = null;

    // The base class releases its fields after this class has released its own.
    super.unbind();
  }
}

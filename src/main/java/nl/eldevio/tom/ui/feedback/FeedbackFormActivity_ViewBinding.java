/*
 * Connects FeedbackFormActivity's annotated fields to the views of an inflated layout and clears
 * them again. The constructor looks up each view by ID with the required-view helpers, which fail
 * when a view is missing or has the wrong type. It also routes send button clicks to onSendClicked
 * and resolves the two spinner colours from the source view's context. unbind drops every view
 * reference and detaches the click listener, and it may run only once per binding.
 */
package nl.eldevio.tom.ui.feedback;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.ToolbarView;
import nl.eldevio.tom.custom.WideButtonView;

public class FeedbackFormActivity_ViewBinding implements Unbinder {
  private FeedbackFormActivity target;

  /**
   * Holds the send button so that unbind can remove the click listener it was given.
   */
  private View view7f0900e2;

  public FeedbackFormActivity_ViewBinding(final FeedbackFormActivity target, View source) {
    this.target = target;

    View view;
    target.dottedLine = Utils.findRequiredViewAsType(source, R.id.form_dottedline, "field 'dottedLine'", ImageView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.form_spinner, "field 'spinner'", Spinner.class);
    target.reaction = Utils.findRequiredViewAsType(source, R.id.form_reaction, "field 'reaction'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.form_name, "field 'name'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.form_email, "field 'email'", EditText.class);
    // The send button is looked up as a plain View first because it serves both as a field and as
    // a click target. castView then checks its type before assigning the field.
    view = Utils.findRequiredView(source, R.id.feedback_form_send_btn, "field 'sendButton' and method 'onSendClicked'");
    target.sendButton = Utils.castView(view, R.id.feedback_form_send_btn, "field 'sendButton'", WideButtonView.class);
    view7f0900e2 = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a fast double tap
    // does not call onSendClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendClicked();
      }
    });
    target.thanks = Utils.findRequiredViewAsType(source, R.id.form_thanks, "field 'thanks'", TextView.class);
    target.spinnerErrorIcon = Utils.findRequiredViewAsType(source, R.id.form_spinner_error_icon, "field 'spinnerErrorIcon'", ImageView.class);
    target.infoErrorIcon = Utils.findRequiredViewAsType(source, R.id.form_reaction_error_icon, "field 'infoErrorIcon'", ImageView.class);
    target.nameErrorIcon = Utils.findRequiredViewAsType(source, R.id.form_name_error_icon, "field 'nameErrorIcon'", ImageView.class);
    target.emailErrorIcon = Utils.findRequiredViewAsType(source, R.id.form_email_error_icon, "field 'emailErrorIcon'", ImageView.class);
    target.errorDialog = Utils.findRequiredViewAsType(source, R.id.form_error_dialog, "field 'errorDialog'", FrameLayout.class);
    target.errorDialogText = Utils.findRequiredViewAsType(source, R.id.form_error_dialog_text, "field 'errorDialogText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.base_toolbar, "field 'toolbar'", ToolbarView.class);

    // The colours are resolved once here. They are plain int values rather than view references,
    // so unbind leaves them untouched.
    Context context = source.getContext();
    target.spinnerHintColor = ContextCompat.getColor(context, R.color.colorTertiary);
    target.spinnerDefaultColor = ContextCompat.getColor(context, R.color.colorSecondary);
  }

  @Override
  public void unbind() {
    FeedbackFormActivity target = this.target;
    // target also serves as the bound flag: clearing it straight away makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dottedLine = null;
    target.spinner = null;
    target.reaction = null;
    target.name = null;
    target.email = null;
    target.sendButton = null;
    target.thanks = null;
    target.spinnerErrorIcon = null;
    target.infoErrorIcon = null;
    target.nameErrorIcon = null;
    target.emailErrorIcon = null;
    target.errorDialog = null;
    target.errorDialogText = null;
    target.toolbar = null;

    // The listener captures target, so it is detached before the button reference is dropped.
    view7f0900e2.setOnClickListener(null);
    view7f0900e2 = null;
  }
}

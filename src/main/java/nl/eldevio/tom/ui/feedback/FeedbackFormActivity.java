/*
 * Screen that collects feedback, either about one station when the launching intent carries a
 * station ID, or in general. onCreate binds the views, passes any station ID to the presenter and
 * then fills the subject spinner, hints and button text from translation keys that differ per
 * mode. Pressing send reads the form and hands it to the presenter. Results come back through
 * onFeedbackSend, showEmptyReactionError and showEmptySubjectError, each shown as a dialog.
 * onStart records a screen view under a name that also depends on the station extra.
 */
package nl.eldevio.tom.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.custom.ToolbarView;
import nl.eldevio.tom.custom.WideButtonView;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.base.BaseActivity;
import nl.eldevio.tom.ui.feedback.di.DaggerFeedbackFormComponent;
import nl.eldevio.tom.ui.feedback.di.FeedbackFormModule;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormPresenter;
import nl.eldevio.tom.ui.feedback.mvp.FeedbackFormView;

public class FeedbackFormActivity extends BaseActivity implements FeedbackFormView {

    @BindView(R.id.form_dottedline)
    ImageView dottedLine;
    @BindView(R.id.form_spinner)
    Spinner spinner;
    @BindView(R.id.form_reaction)
    EditText reaction;
    @BindView(R.id.form_name)
    EditText name;
    @BindView(R.id.form_email)
    EditText email;
    @BindView(R.id.feedback_form_send_btn)
    WideButtonView sendButton;
    @BindView(R.id.form_thanks)
    TextView thanks;
    @BindView(R.id.form_spinner_error_icon)
    ImageView spinnerErrorIcon;
    @BindView(R.id.form_reaction_error_icon)
    ImageView infoErrorIcon;
    @BindView(R.id.form_name_error_icon)
    ImageView nameErrorIcon;
    @BindView(R.id.form_email_error_icon)
    ImageView emailErrorIcon;
    @BindView(R.id.form_error_dialog)
    FrameLayout errorDialog;
    @BindView(R.id.form_error_dialog_text)
    TextView errorDialogText;
    /**
     * These three fields are filled by initDependencies. onCreate uses presenter and initViews
     * uses this repository, so injection must be done before onCreate reaches them.
     */
    @Inject
    TranslationsRepository translationsRepository;
    @Inject
    Analytics analytics;
    @Inject
    FeedbackFormPresenter presenter;
    /**
     * Colour for the first spinner row, which acts as a prompt. Every other row uses
     * spinnerDefaultColor.
     */
    @BindColor(R.color.colorTertiary)
    int spinnerHintColor;
    @BindColor(R.color.colorSecondary)
    int spinnerDefaultColor;
    @BindView(R.id.base_toolbar)
    ToolbarView toolbar;

    /**
     * Set in onCreate before initViews runs, because initViews reads it to choose between the
     * station and general label sets.
     */
    boolean isStationFeedback = false;

    /**
     * Builds the intent for station mode. An intent without the extra_station_id extra opens the
     * general form instead.
     */
    public static Intent getCallingIntent(Context context, String stationId) {
        Intent intent = new Intent(context, FeedbackFormActivity.class);
        intent.putExtra("extra_station_id", stationId);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_form);
        // Binding must come first, because initViews sets text, hints and the adapter on these
        // fields.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Only the presence of the extra is tested. An extra whose value is null still switches to
        // station mode and passes null to the presenter.
        if (intent != null && intent.hasExtra("extra_station_id")) {
            isStationFeedback = true;
            presenter.setStationId(intent.getStringExtra("extra_station_id"));
        }

        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Uses the same extra test as onCreate, so the recorded screen name matches the chosen
        // mode. This runs on every start, so returning to the screen records another view.
        final Intent intent = getIntent();
        if (intent != null && intent.hasExtra("extra_station_id")) {
            analytics.sendScreenToGa(this, "station-feedbackform");
        } else {
            analytics.sendScreenToGa(this, "general-feedbackform");
        }
    }

    @Override
    public void initDependencies(AppComponent appComponent) {
        // Builds a component from the app component and a module created with this activity.
        // inject then fills the translationsRepository, analytics and presenter fields.
        DaggerFeedbackFormComponent.builder()
                .appComponent(appComponent)
                .feedbackFormModule(new FeedbackFormModule(this))
                .build()
                .inject(this);
    }

    private void initViews() {
        // Position 0 of this adapter is a prompt: it is drawn in the hint colour and cannot be
        // picked from the list, while every other row uses the default colour.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The closed spinner view is also built through the drop-down path, so it gets the
                // same colouring and shows the prompt in the hint colour while the prompt is
                // selected.
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                setItemColor(position, view);
                return view;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getDropDownView(position, convertView, parent);
                setItemColor(position, view);
                return view;
            }

            private View setItemColor(int position, TextView view) {
                if (position == 0) {
                    view.setTextColor(spinnerHintColor);
                } else {
                    view.setTextColor(spinnerDefaultColor);
                }

                return view;
            }

            @Override
            public boolean isEnabled(int position) {
                // Disabling position 0 stops the prompt from being chosen in the drop-down list.
                // It is selected only until the user picks another row.
                return position != 0;
            }
        };

        // Station mode offers four reasons under the prompt, general mode two. The order of add
        // sets each row's position, so the prompt must be added first to land at position 0.
        if (isStationFeedback) {
            adapter.add(translationsRepository.get("TOM_FeedBackWhatLabel"));
            adapter.add(translationsRepository.get("TOM_FeedBackWhatsWrong1"));
            adapter.add(translationsRepository.get("TOM_FeedBackWhatsWrong2"));
            adapter.add(translationsRepository.get("TOM_FeedBackWhatsWrong3"));
            adapter.add(translationsRepository.get("TOM_FeedBackWhatsWrong4"));
            reaction.setHint(translationsRepository.get("TOM_FeedBackExplanationLabel"));
            thanks.setText(translationsRepository.get("TOM_FeedBackThanksLabel"));
            name.setHint(translationsRepository.get("TOM_FeedBackNameLabel"));
            email.setHint(translationsRepository.get("TOM_FeedBackEmailLabel"));
            sendButton.setText(translationsRepository.get("TOM_FeedBackSendButton"));
        } else {
            adapter.add(translationsRepository.get("TOM_GeneralFeedbackReasonLabel"));
            adapter.add(translationsRepository.get("TOM_GeneralFeedbackReason1"));
            adapter.add(translationsRepository.get("TOM_GeneralFeedbackReason2"));
            reaction.setHint(translationsRepository.get("TOM_GeneralFeedbackReactionLabel"));
            thanks.setText(translationsRepository.get("TOM_GeneralFeedbackThanksLabel"));
            name.setHint(translationsRepository.get("TOM_GeneralFeedbackNameLabel"));
            email.setHint(translationsRepository.get("TOM_GeneralFeedbackEmailLabel"));
            sendButton.setText(translationsRepository.get("TOM_GeneralFeedbackSendButton"));
        }

        spinner.setAdapter(adapter);

        // The toolbar back button does the same as the system back button.
        toolbar.setOnBackButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.feedback_form_send_btn)
    public void onSendClicked() {
        // Position 0 is the prompt, so it is sent as an empty subject rather than as the prompt
        // text. The other three values are passed exactly as typed.
        String subject = spinner.getSelectedItemPosition() == 0 ? "" : spinner.getSelectedItem().toString();
        // The arguments go in this order: email, name, subject, reaction. It must match the
        // parameter order of sendFeedback.
        presenter.sendFeedback(email.getText().toString(), name.getText().toString(), subject, reaction.getText().toString());
    }

    @Override
    public void onFeedbackSend(final Boolean response) {
        String title;
        String content;
        String button;
        // True selects the success texts and false the error texts. The dialog itself is built the
        // same way in both cases.
        if (response) {
            title = translationsRepository.get("TOM_FeedBackSuccesAlertTitle");
            content = translationsRepository.get("TOM_FeedBackSuccesAlertMessage");
            button = translationsRepository.get("TOM_FeedBackSuccesAlertButton");
        } else {
            title = translationsRepository.get("TOM_FeedBackErrorAlertTitle");
            content = translationsRepository.get("TOM_FeedBackErrorAlertMessage");
            button = translationsRepository.get("TOM_FeedBackErrorAlertButton");
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(title);
        builder.content(content);
        builder.positiveText(button);
        // On success the button closes the screen. On failure it only dismisses the dialog, so the
        // form and its input remain for another try.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (response) {
                    finish();
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void showEmptyReactionError() {
        // Uses the shared error title and button with the empty-text message. No onPositive
        // handler is set, so the form is left as it is.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(translationsRepository.get("TOM_FeedBackErrorAlertTitle"));
        builder.content(translationsRepository.get("TOM_FeedBackTextEmpty"));
        builder.positiveText(translationsRepository.get("TOM_FeedBackErrorAlertButton"));
        builder.show();
    }

    @Override
    public void showEmptySubjectError() {
        // Same dialog as the empty reaction error, but with the message for a missing subject.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(translationsRepository.get("TOM_FeedBackErrorAlertTitle"));
        builder.content(translationsRepository.get("TOM_FeedBackWhatsWrongEmpty"));
        builder.positiveText(translationsRepository.get("TOM_FeedBackErrorAlertButton"));
        builder.show();
    }
}

/*
 * Builds an about screen from parts that each subclass supplies: an optional logo, text sections,
 * top buttons and bottom buttons. initViews fills two layout holders with these parts, and it runs
 * both after the layout is inflated and on every resume. Dependencies are injected through a
 * Dagger component that is built from the app component, with an AboutModule that wraps this
 * fragment. setNavigateHowTo only raises a flag, and the next onResume consumes it by calling
 * navigateToHowTo once.
 */
package nl.eldevio.tom.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.custom.WideButtonView;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.about.di.AboutModule;
import nl.eldevio.tom.ui.about.di.DaggerAboutComponent;
import nl.eldevio.tom.ui.about.mvp.AboutPresenter;
import nl.eldevio.tom.ui.about.mvp.AboutView;
import nl.eldevio.tom.ui.base.BaseFragment;

public abstract class BaseAboutFragment extends BaseFragment implements AboutView {

    /**
     * Set by setNavigateHowTo and cleared in onResume, so a request made before the fragment
     * resumes waits for that resume.
     */
    private boolean navigateHowTo;

    @Override
    public void initDependencies(AppComponent appComponent) {
        // Fills presenter and translationsRepository; subclasses read translationsRepository
        // inside the provide methods, so it must be set before initViews runs.
        DaggerAboutComponent.builder()
            .appComponent(appComponent)
            .aboutModule(new AboutModule(this))
            .build()
            .inject(this);
    }

    @SuppressWarnings("unused")
    @Inject
    AboutPresenter presenter;

    @Inject
    TranslationsRepository translationsRepository;

    @SuppressWarnings("unused")
    @BindView(R.id.about_logo)
    ImageView aboutLogo;

    @SuppressWarnings("unused")
    @BindView(R.id.about_textual_view_holder)
    LinearLayout textualViewHolder;

    @SuppressWarnings("unused")
    @BindView(R.id.about_bottom_button_holder)
    LinearLayout bottomButtonHolder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_about, container, false);
        // Binding has to come before initViews, because the holder and logo fields stay null until
        // it runs.
        ButterKnife.bind(this, v);

        initViews();

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Calls every provide method again, so each resume builds fresh view instances.
        initViews();

        if (navigateHowTo) {
            // The flag is cleared before navigating, so a later resume will not navigate a second
            // time.
            navigateHowTo = false;
            navigateToHowTo();
        }
    }

    private void initViews() {

        // A resource id of 0 means no logo; the logo is only ever made visible here, so otherwise
        // it keeps the visibility set in the layout.
        if (provideLogoResource() != 0) {
            aboutLogo.setImageResource(provideLogoResource());
            aboutLogo.setVisibility(View.VISIBLE);
        }

        // Both holders are emptied first, so repeated calls from onCreateView and onResume replace
        // the content instead of adding it twice.
        textualViewHolder.removeAllViews();
        bottomButtonHolder.removeAllViews();

        for (View v : provideTextualViews()) {
            textualViewHolder.addView(v);
        }
        // Top buttons share the textual holder and appear after the text sections.
        for (View v : provideTopButtons()) {
            textualViewHolder.addView(v);
        }
        for (View v : provideBottomButtons()) {
            bottomButtonHolder.addView(v);
        }

    }

    protected View generateTextualView(String heading, String subheading) {
        // Inflated with no parent; addView in initViews attaches it later.
        View textView = LayoutInflater.from(getContext()).inflate(R.layout.about_tom_section, null);

        TextView headingTV = textView.findViewById(R.id.about_tom_section_title);
        TextView descriptionTV = textView.findViewById(R.id.about_tom_section_body);

        headingTV.setText(heading);
        descriptionTV.setText(subheading);

        return textView;
    }

    protected abstract @DrawableRes int provideLogoResource();

    protected abstract List<View> provideTextualViews();

    protected abstract List<WideButtonView> provideTopButtons();

    protected abstract List<WideButtonView> provideBottomButtons();

    /**
     * Only records the request; the navigation itself happens on the next onResume.
     */
    public void setNavigateHowTo() {
        navigateHowTo = true;
    }

    protected abstract void navigateToHowTo();
}

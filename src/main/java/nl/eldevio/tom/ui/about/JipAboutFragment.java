/*
 * Fills the base about screen with no logo, one translated text section, two accent buttons that
 * open web views and three plain buttons. Every label and URL comes from translationsRepository by
 * key. Because the base class rebuilds views on each resume, these methods create new buttons and
 * listeners every time they are called.
 */
package nl.eldevio.tom.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import butterknife.BindColor;

import java.util.ArrayList;
import java.util.List;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.custom.WideButtonView;
import nl.eldevio.tom.navigationcontroller.NavigationController;

public class JipAboutFragment extends BaseAboutFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only delegates; inflation, binding and view setup all happen in the base class.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected @DrawableRes int provideLogoResource() {
        // Returning 0 makes the base class skip setting the logo.
        return 0;
    }

    /**
     * Filled from color resources by JipAboutFragment_ViewBinding when the views are bound.
     */
    @BindColor(R.color.colorTertiary) int colorTertiary;
    @BindColor(R.color.colorAccent) int colorAccent;

    @Override
    protected List<View> provideTextualViews() {
        // Capacity 1 matches the single section added below.
        List<View> viewList = new ArrayList<>(1);

        // The heading and body text are looked up by key when the list is built, that is on each
        // create and each resume.
        viewList.add(generateTextualView(translationsRepository.get("TOM_AboutHeadLabel1"),translationsRepository.get("TOM_AboutSubLabel1")));

        return viewList;
    }

    @Override
    protected List<WideButtonView> provideTopButtons() {
        ArrayList<WideButtonView> buttons = new ArrayList<>();

        // Passes null attributes, so the look comes from the R.attr.WideButton_Accent style
        // attribute.
        WideButtonView facebookButton = new WideButtonView(getContext(), null, R.attr.WideButton_Accent);
        facebookButton.setButton(R.drawable.ic_facebook, translationsRepository.get("TOM_AboutFacebook"));
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is read when the button is clicked, not when the button is built.
                NavigationController.launchWebview(getActivity(),translationsRepository.get("TOM_JipFacebookURL"));
            }
        });
        buttons.add(facebookButton);

        WideButtonView websiteButton = new WideButtonView(getContext(), null, R.attr.WideButton_Accent);
        websiteButton.setButton(R.drawable.ic_jip_logo, translationsRepository.get("TOM_AboutWebsite"));
        websiteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the URL stored under the sign-up web view key, even though the label is
                // the website text.
                NavigationController.launchWebview(getActivity(), translationsRepository.get("TOM_SignUpWebviewURL"));
            }
        });
        buttons.add(websiteButton);

        return buttons;
    }

    @Override
    protected List<WideButtonView> provideBottomButtons() {
        ArrayList<WideButtonView> buttons = new ArrayList<>();

        // Bottom buttons use the plain style and set only their text; no icon is set here.
        WideButtonView aboutTomButton = new WideButtonView(getContext(), null, R.attr.WideButton_Plain);
        aboutTomButton.setText(translationsRepository.get("TOM_AboutTomButton"));
        aboutTomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes translation keys rather than translated text, so the detail screen
                // resolves them itself.
                NavigationController.launchTextualDetail(getContext(), "TOM_AboutDetailTitle", "TOM_AboutDetailContent");
            }
        });
        buttons.add(aboutTomButton);

        WideButtonView aboutAppButton = new WideButtonView(getContext(), null, R.attr.WideButton_Plain);
        aboutAppButton.setText(translationsRepository.get("TOM_AboutAppButton"));
        aboutAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same route as the deferred navigation that onResume triggers after
                // setNavigateHowTo.
                navigateToHowTo();
            }
        });
        buttons.add(aboutAppButton);

        WideButtonView feedbackButton = new WideButtonView(getContext(), null, R.attr.WideButton_Plain);
        feedbackButton.setText(translationsRepository.get("TOM_AboutReactionButton"));
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationController.launchFeedbackForm(getContext());
            }
        });
        buttons.add(feedbackButton);

        return buttons;
    }

    @Override
    protected void navigateToHowTo() {
        // Opens the app detail texts by key, in the same way as the about-TOM button does for its
        // own keys.
        NavigationController.launchTextualDetail(getContext(), "TOM_AppDetailTitle", "TOM_AppDetailContent");
    }
}

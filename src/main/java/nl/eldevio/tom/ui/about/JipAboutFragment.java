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
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected @DrawableRes int provideLogoResource() {
        // 0 tells the base class to show no logo.
        return 0;
    }

    @BindColor(R.color.colorTertiary) int colorTertiary;
    @BindColor(R.color.colorAccent) int colorAccent;

    @Override
    protected List<View> provideTextualViews() {
        // Capacity 1 matches the single section added below.
        List<View> viewList = new ArrayList<>(1);

        viewList.add(generateTextualView(translationsRepository.get("TOM_AboutHeadLabel1"),translationsRepository.get("TOM_AboutSubLabel1")));

        return viewList;
    }

    @Override
    protected List<WideButtonView> provideTopButtons() {
        ArrayList<WideButtonView> l = new ArrayList<>();

        // Top buttons use the accent style, while the bottom buttons use the plain style.
        WideButtonView async = new WideButtonView(getContext(), null, R.attr.WideButton_Accent);
        async.setButton(R.drawable.ic_facebook, translationsRepository.get("TOM_AboutFacebook"));
        async.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The URL is looked up from translations at click time, not when the button is
                // built.
                NavigationController.launchWebview(getActivity(),translationsRepository.get("TOM_JipFacebookURL"));
            }
        });
        l.add(async);

        WideButtonView im = new WideButtonView(getContext(), null, R.attr.WideButton_Accent);
        im.setButton(R.drawable.ic_jip_logo, translationsRepository.get("TOM_AboutWebsite"));
        im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationController.launchWebview(getActivity(), translationsRepository.get("TOM_SignUpWebviewURL"));
            }
        });
        l.add(im);

        return l;
    }

    @Override
    protected List<WideButtonView> provideBottomButtons() {
        ArrayList<WideButtonView> l = new ArrayList<>();

        WideButtonView post = new WideButtonView(getContext(), null, R.attr.WideButton_Plain);
        post.setText(translationsRepository.get("TOM_AboutTomButton"));
        post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike setText above, this passes translation keys rather than translated text.
                NavigationController.launchTextualDetail(getContext(), "TOM_AboutDetailTitle", "TOM_AboutDetailContent");
            }
        });
        l.add(post);

        WideButtonView dmv = new WideButtonView(getContext(), null, R.attr.WideButton_Plain);
        dmv.setText(translationsRepository.get("TOM_AboutAppButton"));
        dmv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same how-to screen that setNavigateHowTo triggers on the next resume.
                navigateToHowTo();
            }
        });
        l.add(dmv);

        WideButtonView cv = new WideButtonView(getContext(), null, R.attr.WideButton_Plain);
        cv.setText(translationsRepository.get("TOM_AboutReactionButton"));
        cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationController.launchFeedbackForm(getContext());
            }
        });
        l.add(cv);

        return l;
    }

    @Override
    protected void navigateToHowTo() {
        // Passes translation keys for the title and content, not resolved strings.
        NavigationController.launchTextualDetail(getContext(), "TOM_AppDetailTitle", "TOM_AppDetailContent");
    }
}

/*
 * Settings variant with no header image. It reports a screen to analytics after the multi-choice
 * dialog is shown for the category with id brand.id.
 */
package nl.eldevio.tom.ui.settings;

import android.os.Bundle;
import android.view.View;

import nl.eldevio.tom.ui.settings.models.FilterCategoryViewModel;

public class JipSettingsFragment extends BaseSettingsFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCategoryListProvided(FilterCategoryViewModel filterCategoryViewModel) {
        super.onCategoryListProvided(filterCategoryViewModel);

        if (filterCategoryViewModel.getId().equals("brand.id")) {
            analytics.sendScreenToGa(getActivity(), "brand-settings");
        }
    }

    @Override
    protected int provideSettingsImage() {
        // Returning 0 tells BaseSettingsFragment not to set an image.
        return 0;
    }

}

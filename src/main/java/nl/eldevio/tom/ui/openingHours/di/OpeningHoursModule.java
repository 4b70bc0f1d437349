/*
 * Supplies the view, interactor and presenter to the opening-hours component. The view is the
 * object passed to the constructor, and the interactor is built around the injected API
 * repository. The presenter binding hands out the injected OpeningHoursPresenterImpl under its
 * interface type.
 */
package nl.eldevio.tom.ui.openingHours.di;

import dagger.Module;
import dagger.Provides;

import nl.eldevio.tom.network.ApiRepository;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursInteractor;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursPresenter;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursPresenterImpl;
import nl.eldevio.tom.ui.openingHours.mvp.OpeningHoursView;

@Module
public class OpeningHoursModule {

    private final OpeningHoursView view;

    public OpeningHoursModule(OpeningHoursView view) {
        this.view = view;
    }

    @Provides
    public OpeningHoursView provideView() {
        return view;
    }

    @Provides
    public OpeningHoursInteractor providesMapInteractor(ApiRepository apiRepository) {
        return new OpeningHoursInteractor(apiRepository);
    }

    @Provides
    public OpeningHoursPresenter providePresenter(OpeningHoursPresenterImpl presenter) {
        return presenter;
    }

}

/*
 * Injects the analytics and the translations repository from an AppComponent into a
 * TextualDetailActivity. The Builder must be given an AppComponent before build(), and the
 * component keeps it to use on each inject call. inject passes each value to
 * TextualDetailActivity_MembersInjector, null-checking what the AppComponent returns. The module
 * setter only null-checks its argument and keeps nothing.
 */
package nl.eldevio.tom.ui.info.di;

import dagger.internal.Preconditions;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.info.TextualDetailActivity;
import nl.eldevio.tom.ui.info.TextualDetailActivity_MembersInjector;

public final class DaggerTextualDetailComponent implements TextualDetailComponent {
    private final AppComponent appComponent;

    private DaggerTextualDetailComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(TextualDetailActivity textualDetailActivity) {
        injectTextualDetailActivity(textualDetailActivity);
    }

    private TextualDetailActivity injectTextualDetailActivity(TextualDetailActivity instance) {
        // Each value is fetched from the AppComponent on every inject call, and the call fails if
        // the AppComponent returns null.
        TextualDetailActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(this.appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
        TextualDetailActivity_MembersInjector.injectTranslationsRepository(instance, Preconditions.checkNotNull(this.appComponent.translationsrepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        @Deprecated
        public Builder textualDetailModule(TextualDetailModule textualDetailModule) {
            Preconditions.checkNotNull(textualDetailModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            // Passing null fails here, not later at build().
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * If appComponent(...) was never called, build throws an IllegalStateException that names
         * the AppComponent class.
         */
        public TextualDetailComponent build() {
            if (this.appComponent != null) {
                return new DaggerTextualDetailComponent(this.appComponent);
            }
            throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
        }
    }
}

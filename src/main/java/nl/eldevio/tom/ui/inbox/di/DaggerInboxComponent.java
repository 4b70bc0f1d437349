/*
 * Builds the inbox screen's component from an AppComponent and injects InboxActivity's one field.
 * Nothing is cached: each inject call asks the AppComponent for the translations repository again
 * and rejects a null result.
 */
package nl.eldevio.tom.ui.inbox.di;

import dagger.internal.Preconditions;

import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.ui.inbox.InboxActivity;
import nl.eldevio.tom.ui.inbox.InboxActivity_MembersInjector;

public final class DaggerInboxComponent implements InboxComponent {
  private final AppComponent appComponent;

  /**
   * build has already checked that appComponent is set, so this field is never null.
   */
  private DaggerInboxComponent(Builder builder) {
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(InboxActivity activity) {
    injectInboxActivity(activity);
  }

  /**
   * A null repository from the AppComponent throws a NullPointerException with the message, so the
   * activity field is never set to null here.
   */
  private InboxActivity injectInboxActivity(InboxActivity instance) {
    InboxActivity_MembersInjector.injectTranslationsRepository(
        instance, Preconditions.checkNotNull(appComponent.translationsrepository(),
                "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException when appComponent was never set.
     */
    public InboxComponent build() {
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerInboxComponent(this);
    }
  }
}

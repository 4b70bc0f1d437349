/*
 * Builds an injector that fills a WebviewActivity's analytics field from a parent AppComponent.
 * The builder must receive the AppComponent before build(), and each inject call copies the
 * dependency into the given activity.
 */
package nl.eldevio.tom.ui.webview.di;

import dagger.internal.Preconditions;

import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.ui.webview.WebviewActivity;
import nl.eldevio.tom.ui.webview.WebviewActivity_MembersInjector;

public final class DaggerWebviewComponent implements WebviewComponent {
  private final AppComponent appComponent;

  private DaggerWebviewComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(WebviewActivity activity) {
    injectWebviewActivity(activity);
  }

  private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
    // Asks the parent component for Analytics on every injection, and a null result throws
    // NullPointerException with this message.
    WebviewActivity_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(appComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument throws NullPointerException here, not later in build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public WebviewComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWebviewComponent(appComponent);
    }
  }
}

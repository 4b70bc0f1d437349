package nl.eldevio.tom.app;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.google.android.libraries.places.api.Places;

import io.realm.Realm;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.app.di.AppModule;
import nl.eldevio.tom.app.di.DaggerAppComponent;
import nl.eldevio.tom.network.di.NetworkModule;
import nl.eldevio.tom.notificare.NotificareReceiver;
import nl.eldevio.tom.utils.TypefaceUtil;
import nl.jip.benzineapp.R;
import re.notifica.Notificare;

/**
 * Starts the store, Places, push and fonts, and builds the app component from the backend settings
 * in the resources (res/values/settings.xml). No API consumer or secret is set, so requests carry
 * no auth header.
 */
public class TomApplication extends Application implements Configuration.Provider {
    private static TomApplication instance;

    private AppComponent appComponent;

    public static TomApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Realm.init(this);
        Places.initialize(getApplicationContext(), getString(R.string.maps_api_key));
        TypefaceUtil.setTypeFaces(this);

        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule(getString(R.string.api_base_url), null, null,
                        getString(R.string.api_app_name), getString(R.string.api_resource),
                        getString(R.string.maps_api_key), getString(R.string.google_api_base_url)))
                .build();

        Notificare.shared().setIntentReceiver(NotificareReceiver.class);
        Notificare.shared().launch(this);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * WorkManager (the inbox's expiry task) starts on demand with this configuration.
     */
    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }
}

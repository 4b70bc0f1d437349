/*
 * Splash screen activity that checks network state and asks its presenter to update data, acting
 * as the presenter's view. The presenter can navigate onward or request a blocking no-internet
 * dialog, and retrying from that dialog rechecks connectivity and starts the update again.
 * Dependencies arrive through a splash component built from the app component.
 */
package nl.eldevio.tom.ui.splash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.ButterKnife;

import nl.jip.benzineapp.R;
import nl.eldevio.tom.NavigationControllerImpl;
import nl.eldevio.tom.app.Analytics;
import nl.eldevio.tom.app.di.AppComponent;
import nl.eldevio.tom.data.translations.TranslationsRepository;
import nl.eldevio.tom.ui.base.BaseActivity;
import nl.eldevio.tom.ui.splash.di.DaggerSplashComponent;
import nl.eldevio.tom.ui.splash.di.SplashModule;
import nl.eldevio.tom.ui.splash.mvp.SplashPresenter;
import nl.eldevio.tom.ui.splash.mvp.SplashView;

public class BaseSplashScreenActivity extends BaseActivity implements SplashView {

    @Inject
    Analytics analytics;
    @Inject
    SplashPresenter presenter;
    @Inject
    TranslationsRepository translationsRepository;
    private AlertDialog internetAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarTransparent(ContextCompat.getColor(this, R.color.colorTertiaryLight));
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The view is attached before updateData so the presenter can call back into this
        // activity, for example through showInternetError, during the update.
        presenter.setView(this);
        presenter.updateData(isConnected());
    }

    @Override
    public void onStart() {
        super.onStart();
        analytics.sendScreenToGa(this, "loading-screen");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from outliving the destroyed activity's window.
        if (internetAlert != null) {
            internetAlert.dismiss();
        }
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void initDependencies(AppComponent appComponent) {
        DaggerSplashComponent.builder().appComponent(appComponent).splashModule(new SplashModule(this)).build().inject(this);
    }

    /**
     * True only when there is an active network and it reports connected; no active network gives
     * false.
     */
    public boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    public void navigateToNext() {
        NavigationControllerImpl.getInstance().proceedFromSplash(this);
    }

    public void showInternetError() {
        // A new dialog is built only if none exists or the previous one is no longer showing, so
        // repeated calls do not stack dialogs. It cannot be cancelled, so its button is the only
        // way to close it.
        if (internetAlert == null || !internetAlert.isShowing()) {
            internetAlert = new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.initial_no_internet_error_title))
                    .setMessage(getString(R.string.initial_no_internet_error_body))
                    .setPositiveButton(getString(R.string.initial_no_internet_error_accept), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retry rechecks connectivity and passes the result to the presenter,
                            // restarting the same update path as onCreate.
                            presenter.updateData(isConnected());
                        }
                    }).setCancelable(false)
                    .create();

            internetAlert.show();
        }
    }
}

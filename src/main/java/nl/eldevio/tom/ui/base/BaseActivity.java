/*
 * Base for activities that takes the AppComponent from TomApplication in onCreate and hands it to
 * the subclass's initDependencies, right after super.onCreate. It also tints the status bar and
 * dismisses a progress dialog when the activity is destroyed.
 */
package nl.eldevio.tom.ui.base;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nl.eldevio.tom.app.TomApplication;
import nl.eldevio.tom.app.di.AppComponent;

public abstract class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the application object to be a TomApplication; any other Application
        // class throws ClassCastException here.
        initDependencies(((TomApplication) getApplication()).getAppComponent());
    }

    /**
     * Initialize DI dependencies
     */
    public abstract void initDependencies(AppComponent appComponent);

    public void hideProgress() {
        // Does nothing while the activity is finishing. Otherwise it dismisses the dialog only if
        // one exists and is showing.
        if (!this.isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
    }

    /**
     * Some graphical treatment (/!\ from LOLLIPOP (API>=21))
     */
    protected void setStatusBarTransparent(int color) {
        // A colour value of 0 leaves the status bar as it is.
        if (color == 0) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

/*
 * Turns an incoming deep-link URI into a MainActivity launch, then finishes itself in every case
 * so it never stays on screen. The URI host picks the target. station needs both id and action
 * query parameters, settings and about open MainActivity tabs 2 and 3, and howto opens the how-to
 * screen. A missing URI, host or parameter, an unknown host or an unknown action just closes the
 * activity.
 */
package nl.eldevio.tom.ui.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import nl.eldevio.tom.ui.main.MainActivity;

public class DeeplinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Uri uri = getIntent().getData();
        if (uri != null) {

            String host = uri.getHost();
            if (host != null) {

                // Example: for host station with query id=123&action=detail, stationId is 123 and
                // the detail intent is started. action=callout starts the location intent instead.
                if (host.equals("station")) {
                    String stationId = uri.getQueryParameter("id");
                    if (stationId != null) {
                        String action = uri.getQueryParameter("action");
                        if (action != null) {
                            //callout or detail supported
                            if (action.equals("callout")) {
                                Intent intent = MainActivity.getCallingIntentForLocation(this, stationId);
                                startActivity(intent);
                            }
                            if (action.equals("detail")) {
                                Intent intent = MainActivity.getCallingIntentForDetail(this, stationId);
                                startActivity(intent);
                            }
                        }
                    }
                }

                else if (host.equals("settings")) {
                    //go to settings
                    Intent intent = MainActivity.getCallingIntentTab(this, 2);
                    startActivity(intent);
                }
                else if (host.equals("about")) {
                    //go to about
                    Intent intent = MainActivity.getCallingIntentTab(this, 3);
                    startActivity(intent);
                }
                else if (host.equals("howto")) {
                    //go to howto
                    Intent intent = MainActivity.getCallingIntentHowTo(this);
                    startActivity(intent);
                }

            }

        }

        // Runs whether or not anything was launched, so this activity never stays in the back
        // stack.
        finish();
    }
}

/*
 * Extends the shared activity binding: after super binds the common views, it resolves the red,
 * green and gray colours from resources. It assigns them directly to the activity's
 * package-visible colour fields.
 */
package nl.eldevio.tom.ui.details;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import nl.jip.benzineapp.R;

public class JipStationDetailActivity_ViewBinding extends StationDetailActivity_ViewBinding{

    public JipStationDetailActivity_ViewBinding(JipStationDetailActivity target, View source) {
        super(target, source);

        Context context = source.getContext();
        target.negativeColor = ContextCompat.getColor(context, R.color.red);
        target.positiveColor = ContextCompat.getColor(context, R.color.green);
        target.noInfoColor = ContextCompat.getColor(context, R.color.gray);
    }

}

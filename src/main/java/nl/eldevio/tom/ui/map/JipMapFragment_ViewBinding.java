/*
 * Binds the fragment's resources after the base binding: the large button height is read in whole
 * pixels and stored as the cluster marker height.
 */
package nl.eldevio.tom.ui.map;

import android.content.res.Resources;
import android.view.View;

import nl.jip.benzineapp.R;

public class JipMapFragment_ViewBinding extends BaseMapFragment_ViewBinding {
    public JipMapFragment_ViewBinding(JipMapFragment fragment, View root) {
        super(fragment, root);
        Resources res = root.getContext().getResources();
        fragment.clusterMarkerHeight = res.getDimensionPixelSize(R.dimen.button_height_large);
    }
}

// Stand-in for the swipe library com.loopeer.itemtouchhelperextension (not served by the registry):
// implemented by a view holder whose row opens to reveal an action.
package com.loopeer.itemtouchhelperextension;

public interface Extension {

    /** How far, in pixels, the row slides open. */
    float getActionWidth();
}

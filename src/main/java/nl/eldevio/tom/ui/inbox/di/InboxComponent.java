/*
 * Declares the single method through which an InboxActivity receives its dependencies.
 */
package nl.eldevio.tom.ui.inbox.di;

import nl.eldevio.tom.ui.inbox.InboxActivity;

public interface InboxComponent {

    void inject(InboxActivity inboxActivity);

}

// Stand-in for Realm's io.realm.exceptions.RealmException (in-memory, because Realm's native
// library does not load on this host).
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String message, Throwable cause) {
        super(message, cause);
    }
}

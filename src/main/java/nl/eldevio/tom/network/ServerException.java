/*
 * Signals a failed backend call, with or without an underlying cause.
 */
package nl.eldevio.tom.network;

public class ServerException extends Throwable {
    public ServerException() {
        super();
    }

    public ServerException(Throwable cause) {
        super(cause);
    }
}

// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices: the error of a failed SDK request.
package re.notifica;

public class NotificareError extends Exception {

    public NotificareError(String message) {
        super(message);
    }
}

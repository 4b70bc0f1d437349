// Stand-in for Notificare's push SDK (re.notifica), not served by the registry and backed by a service
// that pushes to devices: the callback of an SDK request.
package re.notifica;

public interface NotificareCallback<T> {

    void onSuccess(T result);

    void onError(NotificareError error);
}

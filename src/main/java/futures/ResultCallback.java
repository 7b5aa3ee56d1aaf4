/*
 * Receives either a future's value or the failure that ended it.
 */
package futures;

public interface ResultCallback {
    void onSuccess(Object result);

    void onFailure(Throwable t);
}

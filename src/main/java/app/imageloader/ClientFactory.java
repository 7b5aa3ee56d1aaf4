/*
 * A shared no-argument factory whose create() builds a new HttpClient from a default
 * HttpClientBuilder on each call, so a caller that needs one client must keep the result.
 */
package app.imageloader;

import app.functional.Task;
import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.runtime.BaseLambda;

public final class ClientFactory extends BaseLambda implements Task {
    public static final ClientFactory INSTANCE;

    static {
        INSTANCE = new ClientFactory(0);
    }

    @Override
    public final Object create() {
        return new HttpClient(new HttpClientBuilder());
    }

    public ClientFactory(int arity) {
        super(arity);
    }
}

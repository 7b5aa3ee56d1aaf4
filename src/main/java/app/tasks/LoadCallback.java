/*
 * Receives an asset loader's reports: compressed assets and posted results.
 */
package app.tasks;

import java.io.Serializable;

public interface LoadCallback {
    void onCompressedAsset();

    void onResult(int code, Serializable payload);
}

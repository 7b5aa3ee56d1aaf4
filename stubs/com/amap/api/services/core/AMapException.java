// Stand-in for the AMap search SDK's AMapException (checked); its code is 1900, the SDK's
// "unknown error", since the stand-in searches never fail.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String errorMessage) {
        super(errorMessage);
    }

    public int getErrorCode() {
        return 1900;
    }
}

/*
 * Receives a request's outcome: the body on success, a message on failure, or the body with its
 * HTTP status code.
 */
package com.tellevan.terminal.net;

import java.io.IOException;

public abstract class HttpCallback {

    /**
     * 成功的回调
     */
    public abstract void success(String content) throws IOException;

    /**
     * 异常的回调
     */
    public abstract void error(String e);

    /**
     * 错误码的回调
     */
    public abstract void codeError(String content, int code);
}

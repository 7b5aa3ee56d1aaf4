/*
 * Passes code errors to error with the body only, so subclasses need just success and error.
 */
package com.tellevan.terminal.net;

public abstract class SimpleHttpCallback extends HttpCallback{

    /**
     * http错误码也可直接返回
     */
    @Override
    public void codeError(String content, int code) {
        error(content);
    }
}

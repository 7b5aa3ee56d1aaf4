/*
 * Plain mutable holder for a response-like triple: an encrypted flag, an int status and an untyped
 * result.
 */
package com.tellevan.terminal.base;

public class HBaseBean {

    private boolean encry;
    private int status;
    private Object result;

    /**
     * Defaults to not encrypted, status -99 and an empty-string result, so result is non-null
     * unless set to null.
     */
    public HBaseBean() {
        this(false, -99, "");
    }

    public HBaseBean(boolean encry, int status, Object result) {
        this.encry = encry;
        this.status = status;
        this.result = result;
    }

    public final boolean getEncry() {
        return encry;
    }

    public final Object getResult() {
        return result;
    }

    public final int getStatus() {
        return status;
    }

    public final void setEncry(boolean encry) {
        this.encry = encry;
    }

    public final void setResult(Object result) {
        this.result = result;
    }

    public final void setStatus(int status) {
        this.status = status;
    }
}

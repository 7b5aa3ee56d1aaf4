package app.init;

public final class InitException extends RuntimeException {
    public final int errorCode;
    /**
     * Error codes by constructor: the no-argument form uses 9, message-only uses 7 and cause-only
     * uses 0. The other two use the given code.
     */
    public InitException() { super(); this.errorCode = 9; }
    public InitException(String message) { super(message.toString()); this.errorCode = 7; }
    public InitException(Throwable cause) { super(cause); this.errorCode = 0; }
    // Code 5 asks for no stack trace already here: the superclass would fill it in before errorCode is set.
    public InitException(String message, Throwable cause, int errorCode) { super(message, cause, true, errorCode != 5); this.errorCode = errorCode; }
    public InitException(String message, int errorCode) { super(message, null, true, errorCode != 5); this.errorCode = errorCode;  }
    @Override
    public Throwable fillInStackTrace() {
        switch (errorCode)
        {
            case 5:
                // code 5 skips capturing the stack trace
                synchronized (this){}
                return this;
            default:
                return super.fillInStackTrace();
        }
    }
}

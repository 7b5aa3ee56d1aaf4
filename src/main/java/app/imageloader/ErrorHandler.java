/*
 * A coroutine exception handler tied to a DefaultImageLoader and registered in the coroutine
 * context under HandlerKey.KEY. Its m() only calls getClass() on the owner.
 */
package app.imageloader;

import app.coroutine.HandlerKey;
import context.ContextElement;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorHandler extends ContextElement implements CoroutineExceptionHandler {
    public final DefaultImageLoader owner;

    public ErrorHandler(DefaultImageLoader owner) {
       super(HandlerKey.KEY);
       this.owner = owner;
    }

    @Override
    public final void m() {
        this.owner.getClass();
    }
}

/*
 * Holds the values of a suspended DefaultImageLoader.execute call (loader, request, response,
 * listener and bitmap) so that the call can be resumed with this same object.
 */
package app.imageloader;

import app.continuation.SuspendContinuation;
import app.request.LoadRequest;
import app.request.RequestResult;

import android.graphics.Bitmap;

public final class ImageLoadState extends SuspendContinuation {
    public DefaultImageLoader loader;
    public LoadRequest request;
    public RequestResult response;
    public RequestListener listener;
    public Bitmap bitmap;
    public Object result;
    public int labelBits;
    public final DefaultImageLoader owner;

   public ImageLoadState(DefaultImageLoader owner, SuspendContinuation completion) {
      super(completion);
      this.owner = owner;
   }

    @Override
    public final Object invokeSuspend(Object value) {
        // Stores the resumed value in result. It then sets only the sign bit of labelBits, keeping
        // the low bits, before re-entering execute with this state object.
        this.result = value;
        this.labelBits = this.labelBits | Integer.MIN_VALUE;
        return DefaultImageLoader.execute(this.owner, null, this);
    }
}

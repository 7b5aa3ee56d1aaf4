/*
 * Supplies a java.util.Random by returning the calling thread's ThreadLocalRandom, so each thread
 * uses its own generator.
 */
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadRandomProvider extends F2.a_2 {
    /**
     * The generator is looked up again on every call and belongs to the calling thread, so it
     * should not be handed to other threads.
     */
    @Override
    public final Random a() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }
}

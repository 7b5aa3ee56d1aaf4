package app.functional;

import kotlin.jvm.functions.Function1;

/**
 * 将输入对象转换为另一个对象
 */
public interface Transformer extends Function1 {
    /**
     * Maps one object to another; types are up to each implementation.
     */
    Object apply(Object o);

    /** As a Kotlin function, a Transformer is its apply. */
    @Override
    default Object invoke(Object o) {
        return apply(o);
    }
}

package app.functional;

/**
 * 将输入对象转换为另一个对象
 */
public interface Transformer {
    /**
     * Maps one object to another; types are up to each implementation.
     */
    Object apply(Object o);
}

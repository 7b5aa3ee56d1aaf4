/*
 * Contract for merging two values of any type into one result.
 */
package app.functional;

/**
 * 将两个输入合并为一个输出
 */
public interface Combiner {
    Object combine(Object o1, Object o2);
}

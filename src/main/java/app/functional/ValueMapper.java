/*
 * A function that maps one input value to a result.
 */
package app.functional;

public interface ValueMapper<T,R> {
    R apply(T t);

}

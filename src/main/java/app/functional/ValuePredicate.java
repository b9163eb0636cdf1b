/*
 * A test that returns a boolean for one input value.
 */
package app.functional;

public interface ValuePredicate<T> {
    boolean test(T t);

}

/*
 * A marker type with two type parameters and no methods.
 */
package app.functional;

public interface PairTag<T1,T2> {
}

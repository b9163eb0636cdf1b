/*
 * A function that maps two inputs of different types to one result.
 */
package app.functional;

public interface PairMapper<T1,T2, R> {
    R apply(T1 t1,T2 t2);

}

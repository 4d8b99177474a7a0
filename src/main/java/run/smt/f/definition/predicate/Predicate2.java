package run.smt.f.definition.predicate;

/**
 * A predicate of two arguments.
 */
@FunctionalInterface
public interface Predicate2<A, B> {

	Boolean apply(A a, B b);

}

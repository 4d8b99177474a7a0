package run.smt.f.definition.predicate;

/**
 * A predicate of no argument.
 */
@FunctionalInterface
public interface Predicate0 {

	Boolean apply();

}

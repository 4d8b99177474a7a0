package run.smt.f.definition.function;

import java.util.function.Function;

/**
 * A function of one argument. Its only abstract method is Function's apply.
 */
@FunctionalInterface
public interface Function1<A, R> extends Function<A, R> {
}

/*
 * Adds boolean combinators to a one-argument function that yields Boolean, so it can also serve as
 * a standard Predicate. Each combinator checks its operand for null at once, then returns a new
 * lambda that calls this predicate on the first argument and merges the result with the operand.
 * Nothing is evaluated until the returned predicate is called. Operands with no argument are
 * called bare, and one-argument operands get the same value. Two-argument operands widen the
 * result to a Predicate2 whose second argument reaches only the operand.
 */
package run.smt.f.definition.predicate;

import java.util.Objects;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import run.smt.f.definition.function.Function1;

@FunctionalInterface
public interface Predicate1<A> extends Function1<A, Boolean>, Predicate<A> {

	/**
	 * Bridges Predicate.test to apply; the Boolean is unboxed, so an apply that returns null
	 * throws NullPointerException here.
	 */
	@Override
	default boolean test(A a) {
		return this.apply(a);
	}	
	
	/**
	 * Overridden so that negation keeps the Predicate1 type instead of a plain Predicate, which
	 * lets further combinators chain.
	 */
	@Override
	default Predicate1<A> negate() {
		return a -> !this.apply(a);
	}
	
	// or
	
	default Predicate1<A> or(Supplier<Boolean> other) {
		// The null check runs when the predicate is composed, so a null operand fails here rather
		// than on the first evaluation.
		Objects.requireNonNull(other);
		// With || the supplier is called only when this predicate is false for a.
		return a -> this.apply(a) || other.get();
	}

	default Predicate1<A> or(Predicate0 other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) || other.apply();
	}
	
	default Predicate1<A> or(Function<? super A,Boolean> other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) || other.apply(a);
	}
	
	default Predicate1<A> or(Predicate1<? super A> other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) || other.apply(a);
	}
	
	/**
	 * Overrides Predicate.or only to narrow the return type to Predicate1; the evaluation order
	 * matches the other overloads.
	 */
	@Override
	default Predicate1<A> or(Predicate<? super A> other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) || other.test(a);
	}
	
	/**
	 * This predicate is tested on a alone, while b is passed only to other, so the result accepts
	 * a pair.
	 */
	default <B> Predicate2<A,B> or(BiFunction<? super A,? super B,Boolean> other) {
		Objects.requireNonNull(other);
		return (a,b) -> this.apply(a) || other.apply(a,b);
	}
	
	default <B> Predicate2<A,B> or(Predicate2<? super A,? super B> other) {
		Objects.requireNonNull(other);
		return (a,b) -> this.apply(a) || other.apply(a,b);
	}
	
	default <B> Predicate2<A,B> or(BiPredicate<? super A,? super B> other) {
		Objects.requireNonNull(other);
		return (a,b) -> this.apply(a) || other.test(a,b);
	}
		
	// and
	
	default Predicate1<A> and(Supplier<Boolean> other) {
		Objects.requireNonNull(other);
		// && skips other.get() whenever this predicate is already false for a.
		return a -> this.apply(a) && other.get();
	}

	default Predicate1<A> and(Predicate0 other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) && other.apply();
	}
	
	default Predicate1<A> and(Function<? super A,Boolean> other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) && other.apply(a);
	}
	
	default Predicate1<A> and(Predicate1<? super A> other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) && other.apply(a);
	}
	
	/**
	 * Overrides Predicate.and to return Predicate1, and this predicate is still evaluated first.
	 */
	@Override
	default Predicate1<A> and(Predicate<? super A> other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) && other.test(a);
	}
	
	default <B> Predicate2<A,B> and(BiFunction<? super A,? super B,Boolean> other) {
		Objects.requireNonNull(other);
		return (a,b) -> this.apply(a) && other.apply(a,b);
	}
	
	default <B> Predicate2<A,B> and(Predicate2<? super A,? super B> other) {
		Objects.requireNonNull(other);
		return (a,b) -> this.apply(a) && other.apply(a,b);
	}
	
	default <B> Predicate2<A,B> and(BiPredicate<? super A,? super B> other) {
		Objects.requireNonNull(other);
		return (a,b) -> this.apply(a) && other.test(a,b);
	}
		
	// xor
	
	default Predicate1<A> xor(Supplier<Boolean> other) {
		Objects.requireNonNull(other);
		// ^ never short-circuits, so both sides are always evaluated: true ^ true gives false and
		// true ^ false gives true.
		return a -> this.apply(a) ^ other.get();
	}

	default Predicate1<A> xor(Predicate0 other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) ^ other.apply();
	}
	
	default Predicate1<A> xor(Function<? super A,Boolean> other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) ^ other.apply(a);
	}
	
	default Predicate1<A> xor(Predicate1<? super A> other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) ^ other.apply(a);
	}
	
	default Predicate1<A> xor(Predicate<? super A> other) {
		Objects.requireNonNull(other);
		return a -> this.apply(a) ^ other.test(a);
	}
	
	default <B> Predicate2<A,B> xor(BiFunction<? super A,? super B,Boolean> other) {
		Objects.requireNonNull(other);
		return (a,b) -> this.apply(a) ^ other.apply(a,b);
	}
	
	default <B> Predicate2<A,B> xor(Predicate2<? super A,? super B> other) {
		Objects.requireNonNull(other);
		return (a,b) -> this.apply(a) ^ other.apply(a,b);
	}
	
	default <B> Predicate2<A,B> xor(BiPredicate<? super A,? super B> other) {
		Objects.requireNonNull(other);
		return (a,b) -> this.apply(a) ^ other.test(a,b);
	}
	
	// implies
	
	default Predicate1<A> implies(Supplier<Boolean> other) {
		Objects.requireNonNull(other);
		// Material implication: when this predicate is false for a, the result is true and the
		// supplier is not called; only true here with false from other gives false.
		return a -> !this.apply(a) || other.get();
	}

	default Predicate1<A> implies(Predicate0 other) {
		Objects.requireNonNull(other);
		return a -> !this.apply(a) || other.apply();
	}
	
	default Predicate1<A> implies(Function<? super A,Boolean> other) {
		Objects.requireNonNull(other);
		return a -> !this.apply(a) || other.apply(a);
	}
	
	default Predicate1<A> implies(Predicate1<? super A> other) {
		Objects.requireNonNull(other);
		return a -> !this.apply(a) || other.apply(a);
	}
	
	default Predicate1<A> implies(Predicate<? super A> other) {
		Objects.requireNonNull(other);
		return a -> !this.apply(a) || other.test(a);
	}
	
	default <B> Predicate2<A,B> implies(BiFunction<? super A,? super B,Boolean> other) {
		Objects.requireNonNull(other);
		return (a,b) -> !this.apply(a) || other.apply(a,b);
	}
	
	/**
	 * other is consulted with both arguments only when this predicate holds for a.
	 */
	default <B> Predicate2<A,B> implies(Predicate2<? super A,? super B> other) {
		Objects.requireNonNull(other);
		return (a,b) -> !this.apply(a) || other.apply(a,b);
	}
	
	default <B> Predicate2<A,B> implies(BiPredicate<? super A,? super B> other) {
		Objects.requireNonNull(other);
		return (a,b) -> !this.apply(a) || other.test(a,b);
	}
	
	// equality
	
	default Predicate1<A> equality(Supplier<Boolean> other) {
		Objects.requireNonNull(other);
		// test yields a primitive boolean, so the supplier's Boolean is unboxed and compared by
		// value rather than by reference; a null from it throws NullPointerException.
		return a -> this.test(a) == other.get();
	}

	default Predicate1<A> equality(Predicate0 other) {
		Objects.requireNonNull(other);
		return a -> this.test(a) == other.apply();
	}
	
	default Predicate1<A> equality(Function<? super A,Boolean> other) {
		Objects.requireNonNull(other);
		return a -> this.test(a) == other.apply(a);
	}
	
	default Predicate1<A> equality(Predicate1<? super A> other) {
		Objects.requireNonNull(other);
		return a -> this.test(a) == other.apply(a);
	}
	
	default Predicate1<A> equality(Predicate<? super A> other) {
		Objects.requireNonNull(other);
		// Here apply's Boolean meets test's primitive boolean, so == still unboxes and compares
		// values, the same as the test-based overloads.
		return a -> this.apply(a) == other.test(a);
	}
	
	default <B> Predicate2<A,B> equality(BiFunction<? super A,? super B,Boolean> other) {
		Objects.requireNonNull(other);
		return (a,b) -> this.test(a) == other.apply(a,b);
	}
	
	default <B> Predicate2<A,B> equality(Predicate2<? super A,? super B> other) {
		Objects.requireNonNull(other);
		return (a,b) -> this.test(a) == other.apply(a,b);
	}
	
	default <B> Predicate2<A,B> equality(BiPredicate<? super A,? super B> other) {
		Objects.requireNonNull(other);
		// As above, the mixed Boolean and boolean operands make == a value comparison, true only
		// when both sides agree.
		return (a,b) -> this.apply(a) == other.test(a,b);
	}
	
}

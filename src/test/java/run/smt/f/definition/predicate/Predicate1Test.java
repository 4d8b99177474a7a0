/*
 * Checks Predicate1's test, negate and five two-sided combinators against full truth tables,
 * through every overload taking a no-, one- or two-argument other. assertTable walks all four
 * true/false pairs and compares each composed form with a plain Boolean operator. SELF returns a
 * fresh Boolean so a reference comparison would show, UNCALLED catches needless evaluation, and
 * the last tests pin down null handling.
 */
package run.smt.f.definition.predicate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.BinaryOperator;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class Predicate1Test {

	/** Gives back its argument as a new Boolean, so a comparison by reference shows. */
	@SuppressWarnings("removal")
	private static final Predicate1<Boolean> SELF = p -> new Boolean(p);

	/**
	 * Each binary other ignores its first argument and gives the second, one per binary overload,
	 * so a binary form applied to (p, q) should match the operator on p and q.
	 */
	private static final BiFunction<Boolean,Boolean,Boolean> SECOND_FUNCTION = (p,q) -> q;
	private static final Predicate2<Boolean,Boolean> SECOND = (p,q) -> q;
	private static final BiPredicate<Boolean,Boolean> SECOND_PREDICATE = (p,q) -> q;

	/**
	 * Throws if called, so a combinator that reads it after the answer is already fixed fails the
	 * test.
	 */
	private static final Supplier<Boolean> UNCALLED = () -> {
		throw new AssertionError("other was called");
	};

	/**
	 * Checks, for every p and q, the unary forms made against another giving q, tested on p, and
	 * the binary forms applied to p and q.
	 */
	@SafeVarargs
	private static void assertTable(BinaryOperator<Boolean> expected,
			Function<Boolean,List<Predicate1<Boolean>>> unary, Predicate2<Boolean,Boolean>... binary) {
		for (boolean p : new boolean[] { true, false }) {
			for (boolean q : new boolean[] { true, false }) {
				// The unary list is rebuilt for each q because its others close over q and ignore
				// their argument; the p, q message names the failing row.
				for (Predicate1<Boolean> form : unary.apply(q)) {
					assertEquals(expected.apply(p, q), form.test(p), p + ", " + q);
				}
				for (Predicate2<Boolean,Boolean> form : binary) {
					assertEquals(expected.apply(p, q), form.apply(p, q), p + ", " + q);
				}
			}
		}
	}

	@Test
	void test() {
		Predicate1<Integer> even = n -> n % 2 == 0;
		assertTrue(even.test(4));
		assertFalse(even.test(3));
	}

	@Test
	void negate() {
		assertFalse(SELF.negate().test(true));
		assertTrue(SELF.negate().test(false));
	}

	@Test
	void or() {
		// The casts pick each unary overload in turn; a bare () -> q fits both Supplier and
		// Predicate0 and would make the call ambiguous.
		assertTable((p,q) -> p || q, q -> List.of(
				SELF.or((Supplier<Boolean>) () -> q),
				SELF.or((Predicate0) () -> q),
				SELF.or((Function<Boolean,Boolean>) p -> q),
				SELF.or((Predicate1<Boolean>) p -> q),
				SELF.or((Predicate<Boolean>) p -> q)),
				SELF.or(SECOND_FUNCTION), SELF.or(SECOND), SELF.or(SECOND_PREDICATE));
	}

	@Test
	void and() {
		assertTable((p,q) -> p && q, q -> List.of(
				SELF.and((Supplier<Boolean>) () -> q),
				SELF.and((Predicate0) () -> q),
				SELF.and((Function<Boolean,Boolean>) p -> q),
				SELF.and((Predicate1<Boolean>) p -> q),
				SELF.and((Predicate<Boolean>) p -> q)),
				SELF.and(SECOND_FUNCTION), SELF.and(SECOND), SELF.and(SECOND_PREDICATE));
	}

	@Test
	void xor() {
		assertTable((p,q) -> p ^ q, q -> List.of(
				SELF.xor((Supplier<Boolean>) () -> q),
				SELF.xor((Predicate0) () -> q),
				SELF.xor((Function<Boolean,Boolean>) p -> q),
				SELF.xor((Predicate1<Boolean>) p -> q),
				SELF.xor((Predicate<Boolean>) p -> q)),
				SELF.xor(SECOND_FUNCTION), SELF.xor(SECOND), SELF.xor(SECOND_PREDICATE));
	}

	@Test
	void implies() {
		// Implication is false only for p true and q false; p false gives true whatever q is.
		assertTable((p,q) -> !p || q, q -> List.of(
				SELF.implies((Supplier<Boolean>) () -> q),
				SELF.implies((Predicate0) () -> q),
				SELF.implies((Function<Boolean,Boolean>) p -> q),
				SELF.implies((Predicate1<Boolean>) p -> q),
				SELF.implies((Predicate<Boolean>) p -> q)),
				SELF.implies(SECOND_FUNCTION), SELF.implies(SECOND), SELF.implies(SECOND_PREDICATE));
	}

	@Test
	void equality() {
		// Here p and q arrive boxed by Boolean.valueOf, which hands back the shared TRUE and
		// FALSE, so == on them matches value equality.
		assertTable((p,q) -> p == q, q -> List.of(
				SELF.equality((Supplier<Boolean>) () -> q),
				SELF.equality((Predicate0) () -> q),
				SELF.equality((Function<Boolean,Boolean>) p -> q),
				SELF.equality((Predicate1<Boolean>) p -> q),
				SELF.equality((Predicate<Boolean>) p -> q)),
				SELF.equality(SECOND_FUNCTION), SELF.equality(SECOND), SELF.equality(SECOND_PREDICATE));
	}

	@Test
	void orAndAndImpliesCallOtherOnlyWhenUndecided() {
		// Each case is decided by SELF alone: true for or, false for and, and false makes implies
		// true, so UNCALLED must not run.
		assertTrue(SELF.or(UNCALLED).test(true));
		assertFalse(SELF.and(UNCALLED).test(false));
		assertTrue(SELF.implies(UNCALLED).test(false));
	}

	@Test
	void xorCallsOtherEveryTime() {
		AtomicInteger calls = new AtomicInteger();
		// The other always gives true but counts its calls; a count of 2 after two tests shows xor
		// reads it for both true and false.
		Predicate1<Boolean> xor = SELF.xor((Supplier<Boolean>) () -> calls.incrementAndGet() > 0);
		xor.test(true);
		xor.test(false);
		assertEquals(2, calls.get());
	}

	@Test
	void nullOtherIsRejectedWhenComposing() {
		// The lambda only composes and never tests, so the exception must come from the combinator
		// call itself.
		assertThrows(NullPointerException.class, () -> SELF.or((Supplier<Boolean>) null));
		assertThrows(NullPointerException.class, () -> SELF.and((Predicate0) null));
		assertThrows(NullPointerException.class, () -> SELF.xor((Predicate<Boolean>) null));
		assertThrows(NullPointerException.class, () -> SELF.implies((Predicate2<Boolean,Boolean>) null));
		assertThrows(NullPointerException.class, () -> SELF.equality((BiPredicate<Boolean,Boolean>) null));
	}

	@Test
	void nullResultThrowsWhenTested() {
		Predicate1<Boolean> none = p -> null;
		Supplier<Boolean> noneOther = () -> null;
		// Every form fed a null result must fail when tested rather than yield a value.
		assertThrows(NullPointerException.class, () -> none.test(true));
		assertThrows(NullPointerException.class, () -> none.negate().test(true));
		assertThrows(NullPointerException.class, () -> none.or(noneOther).test(true));
		assertThrows(NullPointerException.class, () -> none.and(noneOther).test(true));
		assertThrows(NullPointerException.class, () -> none.xor(noneOther).test(true));
		assertThrows(NullPointerException.class, () -> none.implies(noneOther).test(true));
		assertThrows(NullPointerException.class, () -> none.equality(noneOther).test(true));
	}

}

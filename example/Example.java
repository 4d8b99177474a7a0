/*
 * Parses each command-line argument as an int and prints how an evenness predicate combines with a
 * positivity predicate, a constant-true predicate and a less-than check.
 */
import java.util.function.BiPredicate;

import run.smt.f.definition.predicate.Predicate0;
import run.smt.f.definition.predicate.Predicate1;
import run.smt.f.definition.predicate.Predicate2;

/**
 * Prints what Predicate1's combinators give on each whole number in the arguments.
 */
public class Example {

	public static void main(String[] args) {
		// Remainder keeps the sign, so -3 % 2 is -1 and odd negatives still test false.
		Predicate1<Integer> even = n -> n % 2 == 0;
		Predicate1<Integer> positive = n -> n > 0;
		Predicate0 yes = () -> true;
		BiPredicate<Integer,Integer> less = (a,b) -> a < b;
		// Combining with a two-argument check gives a two-argument predicate; apply(-3, 1) is
		// false or -3 < 1, so true.
		Predicate2<Integer,Integer> evenOrLess = even.or(less);
		for (String arg : args) {
			int n = Integer.parseInt(arg);
			System.out.println(n + ": even " + even.test(n)
				+ ", positive " + positive.test(n)
				+ ", not even " + even.negate().test(n)
				+ ", even or positive " + even.or(positive).test(n)
				+ ", even and positive " + even.and(positive).test(n)
				+ ", even xor positive " + even.xor(positive).test(n)
				+ ", even implies positive " + even.implies(positive).test(n)
				+ ", even equals positive " + even.equality(positive).test(n)
				+ ", even xor true " + even.xor(yes).test(n)
				+ ", even or " + n + " < 1 " + evenOrLess.apply(n, 1));
		}
	}

}

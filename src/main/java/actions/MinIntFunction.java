/*
 * Two ints fixed at construction, exposed as a no-argument Kotlin function; invoke boxes its
 * answer as an Integer, and on a tie it gives first.
 */
package actions;

import kotlin.jvm.functions.Function0;

// Returns the smaller of the two values.
public final class MinIntFunction implements Function0 {
    public final int first;
    public final int second;

    public MinIntFunction(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        return first > second ? second : first;
    }
}

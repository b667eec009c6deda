/*
 * Base for value sources that decorate one upstream ValueSource, kept in source.
 */
package reactive;

import rx.ValueSource;

public abstract class WrappingMaybe extends ValueSource {

    public final ValueSource source;

    public WrappingMaybe(ValueSource source) {
        this.source = source;
    }
}

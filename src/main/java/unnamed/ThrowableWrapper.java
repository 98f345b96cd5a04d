/*
 * Wraps any Throwable as a WrappedException by passing it to the parent constructor.
 */
package unnamed;

public class ThrowableWrapper extends WrappedException {
    public ThrowableWrapper(Throwable th) {
        super(th);
    }
}

package unnamed;

public class WrappedException extends BaseException {
    public WrappedException() {
    }

    /**
     * Hands the throwable to the BaseException constructor unchanged.
     */
    public WrappedException(Throwable th) {
        super(th);
    }
}

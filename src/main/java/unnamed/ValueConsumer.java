package unnamed;

/**
 * Callback that receives values of type S one at a time.
 */
public interface ValueConsumer<S> {

    /**
     * Cosumes one value
     *
     * @param e the value to be consumed
     */
    void accept( S e );
}

/*
 * Wraps one Listener set at construction; the nested Listener interface declares no methods.
 */
package unnamed;

public class ListenerHolder {
    public interface Listener {}

    public final Listener listener;

    public ListenerHolder(Listener l) {
        this.listener = l;
    }
}

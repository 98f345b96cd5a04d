/*
 * Keeps one value per string tag: getOrPut returns the value already stored for the tag, or stores
 * and returns the given one. Once closeValues is set, a returned Closeable is closed first, and
 * its IOException is rethrown as a RuntimeException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class TagStore {
    public final Map<String, Object> items = new HashMap<>();
    public volatile boolean closeValues = false;

    public <T> T getOrPut(String tag, T item) {
        Object present;
        synchronized (items) {
            present = items.get(tag);
            // Lookup and insert share one lock, so two threads racing on a new tag both get the
            // first stored object.
            if (present  == null) {
                items.put(tag, item);
            }
        }
        if (present != null) {
            item = (T) present;
        }

        if (closeValues && item instanceof Closeable) {
            try {
                ((Closeable) item).close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        return item;
    }

    public void onCleared() {

    }
}

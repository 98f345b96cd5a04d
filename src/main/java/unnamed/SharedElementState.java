package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * Four view lookups, by view, int id, long key and name, all empty at creation.
 */
public class SharedElementState {
    public final IndexedMap<View, TransitionValues> viewInfos = new IndexedMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final LongKeyedArray<View> transitionViews = new LongKeyedArray<>();
    public final IndexedMap<String, View> viewsByName = new IndexedMap<>();

    public SharedElementState() {
    }
}

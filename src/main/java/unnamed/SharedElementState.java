/*
 * Plain container of four mutable lookup tables, all empty at construction: transition values per
 * view, and views indexed by int id, by long key and by string name.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.transition.TransitionValues;

public class SharedElementState {
    public final ArrayMap<View, TransitionValues> viewInfos = new ArrayMap<>();
    public final SparseArray<View> viewsById = new SparseArray<>();
    public final LongSparseArray<View> transitionViews = new LongSparseArray<>();
    public final ArrayMap<String, View> viewsByName = new ArrayMap<>();

    public SharedElementState() {
    }
}

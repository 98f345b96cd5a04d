/*
 * Holds key-value state that can be written into a saved-state bundle. When asked for state,
 * saveStateProvider first pulls a bundle from each registered provider, checks it against the
 * types a Bundle can hold, and stores it either in a matching live value or in the values map. It
 * then flattens the values map into parallel key and value lists under "keys" and "values".
 */
package unnamed;

import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.lifecycle.MutableLiveData;
import androidx.savedstate.SavedStateRegistry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandle {
    public static final Class[] allowedTypes;
    /**
     * Nested providers keyed by name; at save time each one's bundle becomes the stored value
     * under that same key.
     */
    public final Map<String, SavedStateRegistry.SavedStateProvider> savedStateProviders = new HashMap();
    /**
     * Observed keys; when a key is present here, a saved bundle is pushed into its live data
     * instead of the values map.
     */
    public final Map<String, ?> liveValues = new HashMap();
    public final SavedStateRegistry.SavedStateProvider saveStateProvider = new SavedStateRegistry.SavedStateProvider() {
        public Bundle saveState() {
            // Iterates over a copy, so a provider may add or remove providers during its own
            // saveState without a concurrent modification error.
            for (Map.Entry entry : new HashMap<>(SavedStateHandle.this.savedStateProviders).entrySet()) {
                Bundle value = ((SavedStateRegistry.SavedStateProvider) entry.getValue()).saveState();
                SavedStateHandle savedStateHandle = SavedStateHandle.this;
                String key = (String) entry.getKey();
                savedStateHandle.getClass();
                // Null results skip the type check and are still stored.
                if (value != null) {
                    Class[] types = SavedStateHandle.allowedTypes;
                    int length = types.length;
                    int i = 0;
                    // Linear search over allowedTypes; running off the end without a match throws,
                    // which aborts the whole save.
                    while (true) {
                        if (i < length) {
                            if (types[i].isInstance(value)) {
                                break;
                            }
                            i++;
                        } else {
                            StringBuilder message = new StringBuilder("Can't put value with type ");
                            message.append(value.getClass());
                            message.append(" into saved state");
                            throw new IllegalArgumentException(message.toString());
                        }
                    }
                }
                // When a live value exists it receives the bundle, and the values map keeps its
                // old entry for that key.
                MutableLiveData restorableValue = (MutableLiveData) savedStateHandle.liveValues.get(key);
                if (restorableValue != null) {
                    restorableValue.setValue(value);
                } else {
                    savedStateHandle.values.put(key, value);
                }
            }
            Set keySet = SavedStateHandle.this.values.keySet();
            // Keys and values are added in the same loop, so index i in one list pairs with index
            // i in the other.
            ArrayList keyList = new ArrayList(keySet.size());
            ArrayList valueList = new ArrayList(keyList.size());
            for (Object key : keySet) {
                keyList.add((String) key);
                valueList.add(SavedStateHandle.this.values.get(key));
            }
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("keys", keyList);
            bundle.putParcelableArrayList("values", valueList);
            return bundle;
        }
    };
    public final Map<String, Object> values;

    static {
        // Types a Bundle can store. isInstance never matches an object against the primitive TYPE
        // entries, so a boxed Integer passes only through an entry such as Serializable.
        Class[] clsArr = new Class[29];
        clsArr[0] = Boolean.TYPE;
        clsArr[1] = boolean[].class;
        clsArr[2] = Double.TYPE;
        clsArr[3] = double[].class;
        clsArr[4] = Integer.TYPE;
        clsArr[5] = int[].class;
        clsArr[6] = Long.TYPE;
        clsArr[7] = long[].class;
        clsArr[8] = String.class;
        clsArr[9] = String[].class;
        clsArr[10] = Binder.class;
        clsArr[11] = Bundle.class;
        clsArr[12] = Byte.TYPE;
        clsArr[13] = byte[].class;
        clsArr[14] = Character.TYPE;
        clsArr[15] = char[].class;
        clsArr[16] = CharSequence.class;
        clsArr[17] = CharSequence[].class;
        clsArr[18] = ArrayList.class;
        clsArr[19] = Float.TYPE;
        clsArr[20] = float[].class;
        clsArr[21] = Parcelable.class;
        clsArr[22] = Parcelable[].class;
        clsArr[23] = Serializable.class;
        clsArr[24] = Short.TYPE;
        clsArr[25] = short[].class;
        clsArr[26] = SparseArray.class;
        // Size and SizeF exist from API 21; on older releases these slots fall back to int, so the
        // array still has 29 entries.
        clsArr[27] = Build.VERSION.SDK_INT >= 21 ? Size.class : Integer.TYPE;
        clsArr[28] = Build.VERSION.SDK_INT >= 21 ? SizeF.class : Integer.TYPE;
        allowedTypes = clsArr;
    }

    public SavedStateHandle(Map<String, Object> map) {
        // Copies the given map, so later changes to the caller's map do not reach this handle.
        this.values = new HashMap(map);
    }

    public SavedStateHandle() {
        this.values = new HashMap();
    }
}

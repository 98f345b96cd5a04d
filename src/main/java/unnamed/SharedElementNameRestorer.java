/*
 * Runnable that maps shared-element views back to their original names. For each view that has a
 * transition name, it finds the map entry whose value equals that name and gives the view the
 * entry's key as its name.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class SharedElementNameRestorer implements Runnable {
    public final ArrayList views;
    public final Map sharedNames;

    /**
     * The transition helper argument is accepted but not stored.
     */
    public SharedElementNameRestorer(FragmentTransitionImpl transitionHelper, ArrayList arrayList, Map map) {
        this.views = arrayList;
        this.sharedNames = map;
    }

    public void run() {
        int size = this.views.size();
        for (int i = 0; i < size; i++) {
            View view = (View) this.views.get(i);
            String transitionName = ViewCompat.getTransitionName(view);
            // Views without a transition name are left untouched.
            if (transitionName != null) {
                String str = null;
                // Linear scan over the entries; if several values are equal, the first entry the
                // iterator yields wins.
                Iterator it = this.sharedNames.entrySet().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Map.Entry entry = (Map.Entry) it.next();
                    if (transitionName.equals(entry.getValue())) {
                        str = (String) entry.getKey();
                        break;
                    }
                }
                // If no value matched, str is still null and the view's transition name is
                // cleared.
                ViewCompat.setTransitionName(view, str);
            }
        }
    }
}

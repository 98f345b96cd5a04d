/*
 * Runs later on the UI thread through a post and calls syncState on Home_Fragment's drawer toggle.
 */
package unnamed;

import com.pelralio.dailyfitness.FregmentClasses.Home_Fragment;

/**
 * Posted to the drawer layout: once it is laid out, the toggle's icon is synced with the drawer's
 * state.
 */
public class DrawerPostRunnable implements Runnable {
    public Home_Fragment fragment;

    public DrawerPostRunnable(Home_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // drawerToggle must be set before this runs, or it throws.
        fragment.drawerToggle.syncState();
    }
}

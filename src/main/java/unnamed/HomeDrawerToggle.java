/*
 * Ties a DrawerLayout to a Toolbar through ActionBarDrawerToggle, so the toolbar's navigation icon
 * opens and closes the drawer; the toggle behaviour comes from the AndroidX superclass.
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelralio.dailyfitness.FregmentClasses.Home_Fragment;

/**
 * The home screen's drawer toggle: the toolbar's menu icon opens and closes the drawer.
 */
public class HomeDrawerToggle extends ActionBarDrawerToggle {
    /**
     * The two int arguments are string resource ids that the superclass uses as accessibility
     * descriptions for the open and closed states.
     */
    public HomeDrawerToggle(Home_Fragment fragment, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                            int openDrawerContentDescRes, int closeDrawerContentDescRes, Toolbar toolbar2) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
    }
}

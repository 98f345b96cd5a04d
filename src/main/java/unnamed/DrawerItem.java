/*
 * Plain holder whose title DrawerAdapter shows.
 */
package unnamed;

/**
 * One row of the navigation drawer: its label.
 */
public class DrawerItem {
    public String title;
}

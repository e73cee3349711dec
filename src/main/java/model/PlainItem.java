package model;

/**
 * Adds nothing to ListItem beyond a public no-argument constructor.
 */
public class PlainItem extends ListItem {
    public PlainItem() {
        super();
    }
}

package model;

/**
 * Adds nothing to AppItem2 beyond a public no-argument constructor.
 */
public class PlainItem extends AppItem2 {
    public PlainItem() {
        super();
    }
}

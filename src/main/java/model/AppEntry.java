/*
 * Holds one stored list entry, an application or folder row, and converts it between database and
 * object form. The Cursor constructor reads a row column by column, and toContentValues writes the
 * same columns back. The type is kept as an integer code that getItemType turns into the enum. The
 * setters return the instance so calls can be chained, and isApplicationEnabled asks the package
 * manager about the entry's identifier.
 */
package model;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.BaseColumns;

/***
 * AppEntry is an entity. It represents an application or a folder stored in the database.
 */
public final class AppEntry extends ListItem {

    public enum ItemType {
        UNKNOWN,
        APPLICATION,
        FOLDER
    }

    /**
     * Integer type code: 1 means APPLICATION, 2 means FOLDER, and any other value reads as UNKNOWN
     * through getItemType.
     */
    private int type;
    private String label;
    private String identifier;
    private String icon;
    /**
     * Position value, stored in the idx column rather than one named index.
     */
    private int index;
    private String parent;
    private boolean editable;
    private boolean visible;
    private boolean removable;
    private int flags;

    // Constructors
    public AppEntry(long id, ItemType type, String label, String identifier, String icon, int index, String parent, boolean editable, boolean visible, boolean removable) {
        super.setId(id);
        // Only APPLICATION maps to 1; every other enum value, UNKNOWN included, is stored as 2.
        this.type = type == ItemType.APPLICATION ? 1 : 2;
        this.label = label;
        this.identifier = identifier;
        this.icon = icon;
        this.index = index;
        this.parent = parent;
        this.editable = editable;
        this.visible = visible;
        this.removable = removable;
    }

    /**
     * Reads each column only when the cursor has it, since getColumnIndex returns -1 otherwise; a
     * missing column leaves its field at the Java default of 0, null or false.
     */
    public AppEntry(Cursor cursor) {
        int index;

        // The id is read with getInt and widened to long when passed on.
        index = cursor.getColumnIndex(BaseColumns._ID);
        if (index != -1)
            super.setId(cursor.getInt(index));
        index = cursor.getColumnIndex("type");
        if (index != -1)
            this.type = cursor.getInt(index);

        index = cursor.getColumnIndex("label");
        if (index != -1)
            this.label = cursor.getString(index);

        index = cursor.getColumnIndex("identifier");
        if (index != -1)
            this.identifier = cursor.getString(index);

        index = cursor.getColumnIndex("icon");
        if (index != -1)
            this.icon = cursor.getString(index);

        index = cursor.getColumnIndex("idx");
        if (index != -1)
            this.index = cursor.getInt(index);

        index = cursor.getColumnIndex("parent");
        if (index != -1)
            this.parent = cursor.getString(index);

        index = cursor.getColumnIndex("editable");
        // Booleans are stored as integers, and only a value of exactly 1 reads as true, so 0 or 2
        // both give false.
        if (index != -1)
            this.editable = cursor.getInt(index) == 1;

        index = cursor.getColumnIndex("visible");
        if (index != -1)
            this.visible = cursor.getInt(index) == 1;

        index = cursor.getColumnIndex("removable");
        if (index != -1)
            this.removable = cursor.getInt(index) == 1;

        index = cursor.getColumnIndex("notifications");
        if(index != -1)
            super.setNotifications(cursor.getInt(index));
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        // The type goes through getItemType, so any code other than 1 is written as 2; booleans
        // become 1 or 0, matching what the Cursor constructor reads.
        values.put("type", this.getItemType() == ItemType.APPLICATION ? 1 : 2);
        values.put("label", this.label);
        values.put("identifier", this.identifier);
        values.put("icon", this.icon);
        values.put("idx", this.index);
        values.put("parent", this.parent);
        values.put("editable", this.editable ? 1 : 0);
        values.put("visible", this.visible ? 1 : 0);
        values.put("removable", this.removable ? 1 : 0);

        return values;
    }

    public long getItemId() {
        return super.getId();
    }

    public ItemType getItemType() {
        ItemType itemType;
        // Example: a row with type 2 gives FOLDER, while a type of 0, as left when the column was
        // absent, gives UNKNOWN.
        switch (this.type) {
            case 1:
                itemType = ItemType.APPLICATION;
                break;
            case 2:
                itemType = ItemType.FOLDER;
                break;
            default:
                itemType = ItemType.UNKNOWN;
                break;
        }
        return itemType;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    /**
     * Reports the entry as enabled when it has no identifier or when no installed package has that
     * name; otherwise returns the enabled flag of that package's ApplicationInfo.
     */
    public boolean isApplicationEnabled(Context context) {
        if(this.identifier == null) {
            return true;
        } else {
            try {
                return context.getPackageManager().getApplicationInfo(this.identifier, 0).enabled;
            } catch (PackageManager.NameNotFoundException e) {
                return true;
            }
        }
    }

    public int getIndex() {
        return this.index;
    }

    public String getLabel() {
        return this.label;
    }

    public String getParent() {
        return this.parent;
    }

    public boolean isEditable() {
        return this.editable;
    }

    public boolean isRemovable() {
        return this.removable;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Returns this, so calls such as setItemId(5).setIndex(0) can be chained.
     */
    public AppEntry setItemId(long id) {
        super.setId(id);
        return this;
    }

    public AppEntry setIcon(String icon) {
        this.icon = icon;
        return  this;
    }

    public AppEntry setIndex(int index) {
        this.index = index;
        return this;
    }

    /** Notification flags of the badge; FLAG_NO_CLEAR keeps it when the row is tapped. */
    public int getFlags() {
        return this.flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}

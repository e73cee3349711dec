package model;

/**
 * A row of the app lists: a home entry, an installed app or a header. The type tells rows apart
 * for the adapters: 0 an item, 1 a section header, 2 the explanation header.
 */
public class ListItem {
    private long id;
    private int position;
    private boolean selected;
    private boolean checked;
    private int type;
    private String text;
    private String name;
    private int notifications;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Badge count of the row's package. */
    public int getNotifications() {
        return notifications;
    }

    public void setNotifications(int notifications) {
        this.notifications = notifications;
    }
}

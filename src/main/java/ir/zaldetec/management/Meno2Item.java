package ir.zaldetec.management;

/**
 * One row of a settings-style menu: id (a number as text, dispatched on click), title,
 * description, icon drawable, badge count as text and the icon tint and card colours.
 */
public class Meno2Item {
    private final String id;
    private final String title;
    private final String tozih;
    private final int icon;
    private final String cuntactive;
    private final int iconColor;
    private final int bgColor;

    public Meno2Item(String id, String title, String tozih, int icon, String cuntactive, int iconColor, int bgColor) {
        this.id = id;
        this.title = title;
        this.tozih = tozih;
        this.icon = icon;
        this.cuntactive = cuntactive;
        this.iconColor = iconColor;
        this.bgColor = bgColor;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTozih() {
        return tozih;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}

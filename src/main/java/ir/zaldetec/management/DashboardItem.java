package ir.zaldetec.management;

/**
 * One tile of a dashboard menu: id (a number as text, dispatched on click), title, icon drawable,
 * badge count as text ("0" hides the badge) and the icon tint and card colours.
 */
public class DashboardItem {
    private final String id;
    private final String title;
    private final int icon;
    private String cuntactive;
    private final int iconColor;
    private final int bgColor;

    public DashboardItem(String id, String title, int icon, String cuntactive, int iconColor, int bgColor) {
        this.id = id;
        this.title = title;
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

    public int getIcon() {
        return icon;
    }

    public String getCuntactive() {
        return cuntactive;
    }

    public void setCuntactive(String cuntactive) {
        this.cuntactive = cuntactive;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}

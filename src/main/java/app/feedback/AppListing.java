/*
 * Holds one listed app item: title, description, icon, price, category and link, plus an integer
 * enabled flag and a flagged mark that starts false and only setFlagged changes.
 */
package app.feedback;

public class AppListing {

    private int itemId;
    private int enabled;
    private String title;
    private String description;
    private String icon;
    private String price;
    private String category;
    private String link;
    private boolean free;
    private boolean flagged;

    public AppListing(int itemId, String title, String description, String icon, String price, String category, String link, int enabled) {
        this.flagged=false;
        this.free=false;
        this.itemId = itemId;
        this.enabled= enabled;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.price = price;
        this.category = category;
        this.link = link;
        // A price of "free" in any letter case marks the listing free; a null price leaves free
        // false instead of throwing.
        if (price!=null&&price.equalsIgnoreCase("free")) {
            this.free=true;
        }
    }

    /**
     * Only the value 1 counts as enabled; 0, negatives and every other number read as disabled.
     */
    public boolean isEnabled(){
        if(enabled==1)return true;
        else return false;
    }

    public String getDescription() {
        return description;
    }

    public String getLink(){
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged=flagged;
    }
}

package app.feedback;

import android.net.Uri;

/**
 * Fields a constructor leaves unset stay null, apart from id and timestamp, which start at 0.
 */
public class Notification2 {
    private String author;
    private String body;
    private Uri image;
    private String category;
    private String date;
    private String footer;
    private String link;
    private String location;
    private int priority;
    private boolean read;
    private String subtitle;
    private String tag;
    private String title;
    private int id = 0;
    private long timestamp = 0;

    public int getId() {
        return this.id;
    }

    public String getBody() {
        return this.body;
    }

    public String getCategory() {
        return this.category;
    }

    public String getDate() {
        return this.date;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getAuthor() {
        return this.author;
    }

    public String getLocation() {
        return this.location;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public String getLink() {
        return this.link;
    }

    public Uri getImage() {
        return this.image;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isRead() {
        return this.read;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setBody(String str) {
        this.body = str;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    public void setFooter(String str) {
        this.footer = str;
    }

    public void setDate(String str) {
        this.date = str;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    public void setAuthor(String str) {
        this.author = str;
    }

    public void setLocation(String str) {
        this.location = str;
    }

    public void setLink(String str) {
        this.link = str;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    /**
     * This form sets only title, image, date, category and location; id stays 0.
     */
    public Notification2(String str, Uri uri, String str2, String str3, String str4) {
        this.title = str;
        this.image = uri;
        this.date = str2;
        this.category = str3;
        this.location = str4;
    }

    /**
     * Arguments map, in order, to id, body, link, title, date, category, location, timestamp and
     * priority. read is true only when i3 is exactly 1, so any other value, including 2, counts as
     * unread.
     */
    public Notification2(int i, String str, String str2, String str3, String str4, String str5, String str6, long j, int i2, int i3) {
        this.id = i;
        this.body = str;
        this.link = str2;
        this.title = str3;
        this.date = str4;
        this.category = str5;
        this.location = str6;
        this.timestamp = j;
        this.priority = i2;
        this.read = i3 == 1;
    }

    public Notification2() {
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    public String getTag() {
        return this.tag;
    }
}

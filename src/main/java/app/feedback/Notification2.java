/*
 * Holds one notification's title, body, link, image Uri, date, category, location, author,
 * priority, read flag and timestamp as a plain mutable object. Three constructors cover an empty
 * object, a display form with title, image, date, category and location, and a stored-row form
 * that takes every scalar, including an int read flag. id and timestamp start at 0, and every
 * other object field starts null until a constructor or setter fills it.
 */
package app.feedback;

import android.net.Uri;

public class Notification2 {
    private String author;
    private String body;
    /**
     * image is set only by the five-argument constructor; no setter exists for it.
     */
    private Uri image;
    private String category;
    private String date;
    private String footer;
    private String link;
    private String location;
    private int priority;
    /**
     * read has no setter, so it changes only through the ten-argument constructor.
     */
    private boolean read;
    private String subtitle;
    private String tag;
    private String title;
    private int id = 0;
    /**
     * timestamp is only set by the ten-argument constructor; a notification built any other way
     * reports 0.
     */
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
     * Leaves body, link, author, id, timestamp, priority and read at their defaults, so those
     * getters return null, 0 or false.
     */
    public Notification2(String title, Uri image, String date, String category, String location) {
        this.title = title;
        this.image = image;
        this.date = date;
        this.category = category;
        this.location = location;
    }

    /**
     * Arguments map, in order, to id, body, link, title, date, category, location, timestamp and
     * priority. read is true only when the read flag is exactly 1, so any other value, including 2, counts as
     * unread.
     */
    public Notification2(int id, String body, String link, String title, String date, String category, String location, long timestamp, int priority, int read) {
        this.id = id;
        this.body = body;
        this.link = link;
        this.title = title;
        this.date = date;
        this.category = category;
        this.location = location;
        this.timestamp = timestamp;
        this.priority = priority;
        this.read = read == 1;
    }

    /**
     * Leaves every field at its default, to be filled through the setters.
     */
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

/*
 * Holds a tab's title, subtitle and sequence number, set in the constructor and read through
 * getters; position is kept only as a package-visible field.
 */
package app.feedback;

public class NavTab {
    int position;
    int sequence;
    String subtitle;
    String title;

    public NavTab(int position, String title, String subtitle, int sequence) {
        this.position = position;
        this.title = title;
        this.subtitle = subtitle;
        this.sequence = sequence;
    }

    public int getSequence() {
        return this.sequence;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getTitle() {
        return this.title;
    }
}

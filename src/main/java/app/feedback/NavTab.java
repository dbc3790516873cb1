package app.feedback;

public class NavTab {
    int position;
    int sequence;
    String subtitle;
    String title;

    public NavTab(int i, String str, String str2, int i2) {
        this.position = i;
        this.title = str;
        this.subtitle = str2;
        this.sequence = i2;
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

package app.feedback;

/**
 * Holds one string value that may be null.
 */
public class Payload {
    private String value;

    public Payload(String str) {
        this.value = str;
    }

    public String getValue() {
        return this.value;
    }
}

/*
 * Wraps a single string value that is fixed at construction.
 */
package app.feedback;

public class Payload {
    private String value;

    public Payload(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}

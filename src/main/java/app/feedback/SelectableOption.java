/*
 * Holds one choice with a display label, a value and public selected and visible flags that
 * callers change directly.
 */
package app.feedback;

public class SelectableOption {

    public String label;
    public String value;
    public boolean selected;
    public boolean visible;

    public SelectableOption(String label, boolean selected, boolean visible, String value) {
        this.label=label;
        this.value=value;
        this.selected=selected;
        this.visible=visible;
    }
}

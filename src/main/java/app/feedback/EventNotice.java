/*
 * Holds one event's title, subtitle, venue, address, time and note with a list index; only time,
 * venue, address and note can be read back.
 */
package app.feedback;

public class EventNotice {

    int index;
    String title;
    String subtitle;
    String venue;
    String address;
    String time;
    String note;

    public EventNotice(int index, String title, String subtitle, String venue, String address, String time, String note) {
        this.index=index;
        this.title=title;
        this.subtitle=subtitle;
        this.venue=venue;
        this.address=address;
        this.time=time;
        // An empty note becomes null, so callers need test only for null; a whitespace-only note
        // is kept as is.
        note=note==null||note.equalsIgnoreCase("")?null:note;
        this.note=note;
    }

    public String getTime() {
        return time;
    }

    public String getVenue() {
        return venue;
    }

    public String getAddress() {
        return address;
    }

    public String getNote() {
        return note;
    }
}

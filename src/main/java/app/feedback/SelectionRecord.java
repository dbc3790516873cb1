/*
 * Holds a selectable item with id, labels, icon, rating, count, summary, an optional Payload and a
 * list of ParcelableReview items, and moves it across a Parcel. writeToParcel and the Parcel
 * constructor share one order: id, label, name, icon, count, rating, summary, payload value, then
 * the item list. code, hint, category and url are never written, so they arrive null on the
 * receiving side.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SelectionRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public SelectionRecord createFromParcel(Parcel parcel) {
            return new SelectionRecord(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SelectionRecord[] newArray(int size) {
            return new SelectionRecord[size];
        }
    };
    private String category;
    private String code;
    private String hint;
    private String icon;
    private String id;
    /**
     * Starts as an empty ArrayList, but setItems can replace it with any list, including null.
     */
    private List<ParcelableReview> items = new ArrayList();
    private String label;
    private int rating;
    private int count = 0;
    private String name;
    private String summary;
    private String url;
    private Payload payload = null;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String getCategory() {
        return this.category;
    }

    public String getId() {
        return this.id;
    }

    public String getIcon() {
        return this.icon;
    }

    public String getCode() {
        return this.code;
    }

    public String getSummary() {
        return this.summary;
    }

    /**
     * Returns the hint field, not label.
     */
    public String getLabel() {
        return this.hint;
    }

    /**
     * Returns the label field; the name field has no getter and only travels in the Parcel.
     */
    public String getName() {
        return this.label;
    }

    public List<ParcelableReview> getItems() {
        return this.items;
    }

    public int getRating() {
        return this.rating;
    }

    public void setCategory(String str) {
        this.category = str;
    }

    public void setItems(List<ParcelableReview> items) {
        this.items = items;
    }

    public void setId(String str) {
        this.id = str;
    }

    /**
     * Writes label, the same field getName reads.
     */
    public void setName(String str) {
        this.label = str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // A null id, label, name or icon is written as the four-letter text "null", so it reads
        // back as that string rather than as null.
        if (this.id != null) {
            parcel.writeString(this.id);
        } else {
            parcel.writeString("null");
        }
        if (this.label != null) {
            parcel.writeString(this.label);
        } else {
            parcel.writeString("null");
        }
        if (this.name != null) {
            parcel.writeString(this.name);
        } else {
            parcel.writeString("null");
        }
        if (this.icon != null) {
            parcel.writeString(this.icon);
        } else {
            parcel.writeString("null");
        }
        parcel.writeInt(this.count);
        parcel.writeInt(this.rating);
        // summary is written as is, so a null survives the round trip as null.
        parcel.writeString(this.summary);
        // A missing Payload or value is written as "0", and the reader wraps whatever string comes
        // back in a new Payload, so a record sent without one arrives with Payload("0").
        try {
            Payload payload = this.payload;
            if (payload != null && payload.getValue() != null) {
                parcel.writeString(payload.getValue());
            } else {
                parcel.writeString("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // writeList tags each element with its type; the reader's readList then appends into the
        // items list using ParcelableReview's class loader.
        parcel.writeList(this.items);
    }

    public SelectionRecord(Parcel parcel) {
        this.id = parcel.readString();
        this.label = parcel.readString();
        this.name = parcel.readString();
        this.icon = parcel.readString();
        this.count = parcel.readInt();
        this.rating = parcel.readInt();
        this.summary = parcel.readString();
        this.payload = new Payload(parcel.readString());
        // Appends into the empty list from the field initializer, which runs before this
        // constructor body.
        parcel.readList(this.items, ParcelableReview.class.getClassLoader());
    }

    public SelectionRecord() {
    }

    /**
     * category goes through setCategory.
     */
    public SelectionRecord(String code, String summary, int rating, String label, String hint, String icon, String category, String url) {
        this.code = code;
        this.summary = summary;
        this.rating = rating;
        this.label = label;
        this.hint = hint;
        this.icon = icon;
        this.url = url;
        setCategory(category);
    }
}

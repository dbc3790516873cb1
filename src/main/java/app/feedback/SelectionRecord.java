package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The parcel order in writeToParcel must match the Parcel constructor field for field.
 */
public class SelectionRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public SelectionRecord createFromParcel(Parcel parcel) {
            return new SelectionRecord(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public SelectionRecord[] newArray(int i) {
            return new SelectionRecord[i];
        }
    };
    private String category;
    private String code;
    private String hint;
    private String icon;
    private String id;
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
     * Returns hint, while getName returns label; the names do not match the fields.
     */
    public String getLabel() {
        return this.hint;
    }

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

    public void setItems(List<ParcelableReview> list) {
        this.items = list;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setName(String str) {
        this.label = str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        String str = this.id;
        if (str != null) {
            parcel.writeString(str);
        } else {
            parcel.writeString("null");
        }
        String str2 = this.label;
        if (str2 != null) {
            parcel.writeString(str2);
        } else {
            parcel.writeString("null");
        }
        String str3 = this.name;
        if (str3 != null) {
            parcel.writeString(str3);
        } else {
            parcel.writeString("null");
        }
        String str4 = this.icon;
        if (str4 != null) {
            parcel.writeString(str4);
        } else {
            parcel.writeString("null");
        }
        parcel.writeInt(this.count);
        parcel.writeInt(this.rating);
        // summary is written as is, so null survives the round trip.
        parcel.writeString(this.summary);
        try {
            Payload payload = this.payload;
            // A missing payload or value is written as "0", so the reader always rebuilds a
            // non-null Payload.
            if (payload != null && payload.getValue() != null) {
                parcel.writeString(payload.getValue());
            } else {
                parcel.writeString("0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is read back into the existing items list in the Parcel constructor.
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
        // readList appends into items, which the field initializer has already made empty.
        parcel.readList(this.items, ParcelableReview.class.getClassLoader());
    }

    public SelectionRecord() {
    }

    /**
     * The str6 argument goes through setCategory; str3 becomes label and str4 becomes hint.
     */
    public SelectionRecord(String str, String str2, int i, String str3, String str4, String str5, String str6, String str7) {
        this.code = str;
        this.summary = str2;
        this.rating = i;
        this.label = str3;
        this.hint = str4;
        this.icon = str5;
        this.url = str7;
        setCategory(str6);
    }
}

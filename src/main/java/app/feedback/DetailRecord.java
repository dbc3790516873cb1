package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Most String fields start as "" so that getters return empty text unless a constructor or setter
 * assigns null.
 */
public class DetailRecord implements Parcelable {
    public static final Parcelable.Creator<DetailRecord> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public DetailRecord createFromParcel(Parcel parcel) {
            return new DetailRecord(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public DetailRecord[] newArray(int i) {
            return new DetailRecord[i];
        }
    };
    private int count = 0;
    private String description = "";
    private boolean enabled;
    private String extra = "";
    private String footer = "";
    private String key = "";
    private int level = 0;
    private String note = "";
    private String prefix = "";
    private int priority;
    private String subtitle = "";
    private String suffix = "";
    private String tag = "";
    private String title = "";
    private String token;
    private String url = "";

    public DetailRecord() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public int getCount() {
        return this.count;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public String getFooter() {
        return this.footer;
    }

    public String getKey() {
        return this.key;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public int getPriority() {
        return this.priority;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getSuffix() {
        return this.suffix;
    }

    public String getTag() {
        return this.tag;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setCount(int i) {
        this.count = i;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setKey(String str) {
        this.key = str;
    }

    public void setFooter(String str) {
        this.footer = str;
    }

    public void setLevel(int i) {
        this.level = i;
    }

    public void setPrefix(String str) {
        this.prefix = str;
    }

    public void setSuffix(String str) {
        this.suffix = str;
    }

    public void setTag(String str) {
        this.tag = str;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.title);
        parcel.writeInt(this.count);
        parcel.writeString(this.description);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.footer);
        parcel.writeInt(this.level);
        parcel.writeString(this.suffix);
        parcel.writeString(this.prefix);
        parcel.writeString(this.tag);
        parcel.writeInt(this.priority);
        parcel.writeString(this.note);
        parcel.writeString(this.extra);
        parcel.writeString(this.url);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeString(this.token);
    }

    public DetailRecord(String str, String str2) {
        this.key = str;
        this.suffix = str2;
    }

    /**
     * Null arguments keep the "" default rather than storing null.
     */
    public DetailRecord(String str, String str2, String str3, String str4) {
        if (str != null) {
            this.key = str;
        }
        if (str2 != null) {
            this.suffix = str2;
        }
        if (str3 != null) {
            this.prefix = str3;
        }
        if (str4 != null) {
            this.footer = str4;
        }
    }

    /**
     * description and url are stored even when null; the other strings fall back to "" when null.
     */
    public DetailRecord(int i, String str, String str2, String str3, String str4, String str5, int i2, String str6, int i3) {
        this.count = i;
        if (str != null) {
            this.key = str;
        }
        this.description = str2;
        if (str3 != null) {
            this.tag = str3;
        }
        if (str4 != null) {
            this.suffix = str4;
        }
        this.level = i2;
        if (str5 != null) {
            this.prefix = str5;
        }
        this.url = str6;
        this.priority = i3;
    }

    public DetailRecord(int i, String str, String str2) {
        this.count = i;
        if (str != null) {
            this.key = str;
        }
        this.description = str2;
    }

    /**
     * subtitle is stored even when null; title keeps "" when null.
     */
    public DetailRecord(int i, String str, String str2, String str3, String str4) {
        this.count = i;
        if (str != null) {
            this.key = str;
        }
        this.description = str2;
        if (str3 != null) {
            this.title = str3;
        }
        this.subtitle = str4;
    }

    protected DetailRecord(Parcel parcel) {
        this.key = parcel.readString();
        this.title = parcel.readString();
        this.count = parcel.readInt();
        this.description = parcel.readString();
        this.subtitle = parcel.readString();
        this.footer = parcel.readString();
        this.level = parcel.readInt();
        this.suffix = parcel.readString();
        this.prefix = parcel.readString();
        this.tag = parcel.readString();
        this.priority = parcel.readInt();
        this.note = parcel.readString();
        this.extra = parcel.readString();
        this.url = parcel.readString();
        this.enabled = parcel.readInt() != 0;
        this.token = parcel.readString();
    }

    /**
     * token is set only for non-empty text and otherwise stays null.
     */
    public DetailRecord(String str, String str2, String str3, String str4, String str5, boolean z) {
        if (str != null) {
            this.key = str;
        }
        if (str2 != null) {
            this.tag = str2;
        }
        if (str3 != null) {
            this.url = str3;
        }
        if (str4 != null) {
            this.suffix = str4;
        }
        if (str5 != null && !str5.equals("")) {
            this.token = str5;
        }
        this.enabled = z;
    }
}

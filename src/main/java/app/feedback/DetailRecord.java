/*
 * Carries a display record of string, int and boolean fields that can pass between Android
 * components inside a Parcel, rebuilt by CREATOR through the Parcel constructor. Most string
 * fields start as "", and several constructors keep that default when handed null. token starts
 * null, and some constructors assign description, subtitle or url directly, so those can hold null
 * too.
 */
package app.feedback;

import android.os.Parcel;
import android.os.Parcelable;

public class DetailRecord implements Parcelable {
    /**
     * An unparameterized Creator whose methods still return DetailRecord; Android finds it through
     * this static field name when unparcelling.
     */
    public static final Parcelable.Creator<DetailRecord> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public DetailRecord createFromParcel(Parcel parcel) {
            return new DetailRecord(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public DetailRecord[] newArray(int size) {
            return new DetailRecord[size];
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
    /**
     * Unlike the other strings, token has no default and stays null unless the six-argument
     * constructor gets a non-empty value.
     */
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
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the wire format: key, title, count, description, subtitle, footer, level,
        // suffix, prefix, tag, priority, note, extra, url, enabled, token; any change here must be
        // mirrored in the Parcel constructor.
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
        // The boolean travels as an int, 1 for true and 0 for false, and is read back as any
        // nonzero value meaning true.
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeString(this.token);
    }

    /**
     * Both arguments are assigned directly, so a null argument replaces the "" default with null.
     */
    public DetailRecord(String key, String suffix) {
        this.key = key;
        this.suffix = suffix;
    }

    /**
     * Each of the four arguments replaces its "" default only when non-null.
     */
    public DetailRecord(String key, String suffix, String prefix, String footer) {
        if (key != null) {
            this.key = key;
        }
        if (suffix != null) {
            this.suffix = suffix;
        }
        if (prefix != null) {
            this.prefix = prefix;
        }
        if (footer != null) {
            this.footer = footer;
        }
    }

    /**
     * key, tag, suffix and prefix keep "" on null, but description and url are assigned directly,
     * so null arguments leave those fields null.
     */
    public DetailRecord(int count, String key, String description, String tag, String suffix, String prefix, int level, String url, int priority) {
        this.count = count;
        if (key != null) {
            this.key = key;
        }
        this.description = description;
        if (tag != null) {
            this.tag = tag;
        }
        if (suffix != null) {
            this.suffix = suffix;
        }
        this.level = level;
        if (prefix != null) {
            this.prefix = prefix;
        }
        this.url = url;
        this.priority = priority;
    }

    /**
     * key keeps "" on null; description takes the argument as is.
     */
    public DetailRecord(int count, String key, String description) {
        this.count = count;
        if (key != null) {
            this.key = key;
        }
        this.description = description;
    }

    /**
     * title keeps "" on null, while description and subtitle take their arguments as is.
     */
    public DetailRecord(int count, String key, String description, String title, String subtitle) {
        this.count = count;
        if (key != null) {
            this.key = key;
        }
        this.description = description;
        if (title != null) {
            this.title = title;
        }
        this.subtitle = subtitle;
    }

    /**
     * Reads in exactly the write order; Parcel.readString gives back null for a string written as
     * null, so any string field, token included, may come back null.
     */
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
     * key, tag, url and suffix keep "" when null; enabled is always taken from the argument.
     */
    public DetailRecord(String key, String tag, String url, String suffix, String token, boolean enabled) {
        if (key != null) {
            this.key = key;
        }
        if (tag != null) {
            this.tag = tag;
        }
        if (url != null) {
            this.url = url;
        }
        if (suffix != null) {
            this.suffix = suffix;
        }
        // An empty token is treated like null and leaves token null rather than storing "".
        if (token != null && !token.equals("")) {
            this.token = token;
        }
        this.enabled = enabled;
    }
}

package app.feedback;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Coordinates are kept as text and parsed on read. Missing or malformed text yields 0.0, which
 * maps to latitude 0, longitude 0, not to no location.
 */
public class Place {
    private String address;
    private String category;
    private String city;
    private String hours;
    private String iconUrl;
    private int id;
    private String latitudeText;
    private String longitudeText;
    private String name;
    private int offset;
    private String phone;
    private int rating;
    private String types;
    private String website;
    private ArrayList photos = null;
    private ArrayList reviews = null;
    private ArrayList tags = null;
    private int scale = 1;
    private boolean open = false;
    private boolean verified = false;
    private String placeId;
    private String description = "";
    private boolean favorite = false;
    private int priceLevel = 0;

    public void setPlaceId(String str) {
        this.placeId = str;
    }

    public void setWebsite(String str) {
        this.website = str;
    }

    public void setId(int i) {
        this.id = i;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setLatitudeText(String str) {
        this.latitudeText = str;
    }

    public void setLongitudeText(String str) {
        this.longitudeText = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setVerified(boolean z) {
        this.verified = z;
    }

    public void setTags(ArrayList arrayList) {
        this.tags = arrayList;
    }

    public void setPhotos(ArrayList arrayList) {
        this.photos = arrayList;
    }

    public void setOpen(boolean z) {
        this.open = z;
    }

    public void setFavorite(boolean z) {
        this.favorite = z;
    }

    public void setRating(int i) {
        this.rating = i;
    }

    public void setPriceLevel(int i) {
        this.priceLevel = i;
    }

    public void setAddress(String str) {
        this.address = str;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public ArrayList getReviews() {
        return this.reviews;
    }

    public String getTypes() {
        return this.types;
    }

    public int getScale() {
        return this.scale;
    }

    public String getPlaceId() {
        return this.placeId;
    }

    public String getWebsite() {
        return this.website;
    }

    public String getCategory() {
        return this.category;
    }

    public String getPhone() {
        return this.phone;
    }

    public int getId() {
        return this.id;
    }

    /**
     * Replaces a null description with "" before returning, so this getter never returns null.
     */
    public String getDescription() {
        if (this.description == null) {
            this.description = "";
        }
        return this.description;
    }

    /**
     * Returns a primitive, while getLongitude returns a boxed Double; both default to 0.0.
     */
    public double getLatitude() {
        String str = this.latitudeText;
        if (str != null) {
            try {
                return Double.parseDouble(str);
            } catch (NumberFormatException unused) {
                return 0.0;
            }
        } else {
            return 0.0;
        }
    }

    public Double getLongitude() {
        String str = this.longitudeText;
        double d = 0.0;
        if (str != null) {
            try {
                d = Double.parseDouble(str);
            } catch (NumberFormatException unused) {
            }
        }
        return Double.valueOf(d);
    }

    public String getName() {
        return this.name;
    }

    public ArrayList getPhotos() {
        return this.photos;
    }

    /**
     * A place without coordinates turns into LatLng(0.0, 0.0).
     */
    public LatLng toLatLng() {
        return new LatLng(getLatitude(), getLongitude().doubleValue());
    }

    public String getHours() {
        return this.hours;
    }

    public int getRating() {
        return this.rating;
    }

    public String getCity() {
        return this.city;
    }

    public String getAddress() {
        return this.address;
    }

    public boolean isOpen() {
        return this.open;
    }

    public boolean isVerified() {
        return this.verified;
    }

    public boolean isFavorite() {
        return this.favorite;
    }

    public void setIconUrl(String str) {
        this.iconUrl = str;
    }

    public void setReviews(ArrayList arrayList) {
        this.reviews = arrayList;
    }

    public void setTypes(String str) {
        this.types = str;
    }

    public void setScale(int i) {
        this.scale = i;
    }

    public Place() {
    }

    /**
     * i2 equal to 1 means open; any other value means closed.
     */
    public Place(int i, String str, int i2, String str2, String str3, String str4, int i3) {
        this.id = i;
        this.latitudeText = str2;
        this.longitudeText = str3;
        this.scale = i3;
        this.name = str;
        this.address = str4;
        if (i2 == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
    }

    /**
     * i3 is stored as offset, which has no getter; i4 becomes scale.
     */
    public Place(int i, String str, int i2, String str2, String str3, String str4, String str5, int i3, int i4) {
        this.id = i;
        this.latitudeText = str2;
        this.longitudeText = str3;
        this.scale = i4;
        this.name = str;
        this.category = str4;
        this.address = str5;
        this.offset = i3;
        if (i2 == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
    }

    /**
     * category is set to "" so it is not left null.
     */
    public Place(String str, String str2) {
        this.name = str;
        this.description = str2;
        this.category = "";
    }

    public Place(int i, String str, String str2, int i2) {
        this.id = i;
        this.name = str;
        this.description = str2;
        this.category = "";
        if (i2 == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
    }

    /**
     * Argument order: id, iconUrl, name, description, open flag, address, hours, website,
     * category.
     */
    public Place(int i, String str, String str2, String str3, int i2, String str4, String str5, String str6, String str7) {
        this.id = i;
        this.iconUrl = str;
        this.name = str2;
        this.description = str3;
        this.address = str4;
        this.hours = str5;
        this.website = str6;
        this.category = str7;
        if (i2 == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
    }

    public Place(String str, String str2, String str3) {
        this.phone = str;
        this.address = str2;
        this.website = str3;
    }

    public Place(int i, String str, String str2, String str3, String str4) {
        this.id = i;
        this.name = str;
        this.description = str2;
        this.iconUrl = str3;
        this.website = str4;
    }

    /**
     * str5 holds types; category is set to "".
     */
    public Place(int i, String str, String str2, String str3, String str4, int i2, String str5) {
        this.id = i;
        this.name = str;
        this.description = str2;
        this.category = "";
        this.latitudeText = str3;
        this.longitudeText = str4;
        if (i2 == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
        this.types = str5;
    }

    public Place(int i, String str, String str2) {
        this.id = i;
        this.address = str;
        this.website = str2;
    }

    public Place(int i, String str, String str2, String str3, String str4, String str5, int i2) {
        this.id = i;
        this.name = str;
        this.description = str2;
        this.address = str3;
        this.city = str4;
        this.website = str5;
        if (i2 == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
    }

    /**
     * Only the coordinates are kept; str3 and str4 are ignored.
     */
    public Place(String str, String str2, String str3, String str4) {
        this.latitudeText = str;
        this.longitudeText = str2;
    }
}

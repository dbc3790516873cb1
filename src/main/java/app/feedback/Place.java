/*
 * Describes a place with name, address, category, coordinates, contact details, flags and optional
 * photo, review and tag lists. Coordinates are kept as text and parsed on each call by getLatitude
 * and getLongitude, which toLatLng combines into a Maps LatLng. Many overlapping constructors each
 * fill a different subset of fields. Wherever a constructor takes an int open flag, exactly 1
 * gives true and every other value gives false.
 */
package app.feedback;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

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
    /**
     * The three lists start null and change only through their setters, so code that reads photos
     * or reviews must handle null.
     */
    private ArrayList photos = null;
    private ArrayList reviews = null;
    private ArrayList tags = null;
    /**
     * scale defaults to 1 unless a constructor or setScale changes it.
     */
    private int scale = 1;
    private boolean open = false;
    private boolean verified = false;
    private String placeId;
    /**
     * description starts as "" but constructors and setDescription can store null; getDescription
     * turns that back into "".
     */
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

    public String getDescription() {
        // Writes "" into the field itself when it is null, so the getter never returns null and
        // later reads see the stored empty string.
        if (this.description == null) {
            this.description = "";
        }
        return this.description;
    }

    public double getLatitude() {
        // Parses latitudeText on every call; Double.parseDouble trims surrounding spaces, so "
        // 41.9 " gives 41.9, while null or text such as "41.9N" gives 0.0.
        if (this.latitudeText != null) {
            try {
                return Double.parseDouble(this.latitudeText);
            } catch (NumberFormatException unused) {
                return 0.0;
            }
        } else {
            return 0.0;
        }
    }

    /**
     * Same rules as getLatitude but boxed, so a missing or unparseable longitude gives Double 0.0,
     * never null; "1e2", for example, parses to 100.0.
     */
    public Double getLongitude() {
        double d = 0.0;
        if (this.longitudeText != null) {
            try {
                d = Double.parseDouble(this.longitudeText);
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

    public LatLng toLatLng() {
        // Either coordinate falling back to 0.0 lands the point on that zero line, so a place
        // without coordinates maps to (0, 0).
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
     * An open value of 1 means open; any other value means closed.
     */
    public Place(int id, String name, int open, String latitudeText, String longitudeText, String address, int scale) {
        this.id = id;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.scale = scale;
        this.name = name;
        this.address = address;
        if (open == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
    }

    /**
     * offset is stored, though it has no getter.
     */
    public Place(int id, String name, int open, String latitudeText, String longitudeText, String category, String address, int offset, int scale) {
        this.id = id;
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        this.scale = scale;
        this.name = name;
        this.category = category;
        this.address = address;
        this.offset = offset;
        if (open == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
    }

    /**
     * Sets category to "" so this form never leaves it null; open stays false and id 0.
     */
    public Place(String name, String description) {
        this.name = name;
        this.description = description;
        this.category = "";
    }

    /**
     * category is set to "" here as well; coordinates stay null, so getLatitude and getLongitude
     * return 0.0.
     */
    public Place(int id, String name, String description, int open) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.category = "";
        if (open == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
    }

    /**
     * The fullest descriptive form; phone, city and coordinates stay unset, so getLatitude and
     * getLongitude return 0.0.
     */
    public Place(int id, String iconUrl, String name, String description, int open, String address, String hours, String website, String category) {
        this.id = id;
        this.iconUrl = iconUrl;
        this.name = name;
        this.description = description;
        this.address = address;
        this.hours = hours;
        this.website = website;
        this.category = category;
        if (open == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
    }

    /**
     * Contact-only form: id stays 0, name null and open false.
     */
    public Place(String phone, String address, String website) {
        this.phone = phone;
        this.address = address;
        this.website = website;
    }

    /**
     * Leaves open false, category null and both coordinates null.
     */
    public Place(int id, String name, String description, String iconUrl, String website) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.iconUrl = iconUrl;
        this.website = website;
    }

    /**
     * category is set to "".
     */
    public Place(int id, String name, String description, String latitudeText, String longitudeText, int open, String types) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.category = "";
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
        if (open == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
        // Besides setTypes, this is the only place types is set.
        this.types = types;
    }

    /**
     * Only id, address and website are set; everything else keeps its default.
     */
    public Place(int id, String address, String website) {
        this.id = id;
        this.address = address;
        this.website = website;
    }

    /**
     * The only place city is set, as no setter exists for it.
     */
    public Place(int id, String name, String description, String address, String city, String website, int open) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.address = address;
        this.city = city;
        this.website = website;
        if (open == 1) {
            this.open = true;
        } else {
            this.open = false;
        }
    }

    /**
     * Only the two coordinate strings are stored; every other field keeps its default.
     */
    public Place(String latitudeText, String longitudeText, String str3, String str4) {
        this.latitudeText = latitudeText;
        this.longitudeText = longitudeText;
    }
}

/*
 * Holds a place's contact details, coordinates, rating text and open-now flag, built either in
 * full or from just phone, website, coordinates and verified. The coordinates are boxed Doubles
 * that getLatLng turns into a map position.
 */
package app.feedback;

import com.google.android.gms.maps.model.LatLng;

public class Place2 {

    private int type;
    private String name;
    private String email;
    private String phone;
    private String website;
    private String address;
    private String photo;
    private String rating;
    private String description;
    /**
     * Stays false unless the short constructor sets it; the full constructor leaves this default.
     */
    private Boolean verified = false;
    private Double latitude;
    private Double longitude;
    private String city;
    private String country;
    /**
     * The full constructor overwrites this default with its argument, which may be null.
     */
    private Boolean openNow=false;

    public Place2(String name, int type, String phone, String website, String address, Double latitude,
                  Double longitude, String photo, String rating, String description, String email, String city, String country, Boolean openNow){
        this.name=name;
        this.type=type;
        this.phone=phone;
        this.website=website;
        this.address=address;
        this.latitude=latitude;
        this.longitude=longitude;
        this.photo=photo;
        this.rating=rating;
        this.description=description;
        this.email=email;
        this.city=city;
        this.country=country;
        this.openNow=openNow;
    }

    /**
     * Unboxes both coordinates into a new LatLng on every call; a null latitude or longitude
     * throws NullPointerException.
     */
    public LatLng getLatLng(){
        return new LatLng(latitude,longitude);
    }

    public Boolean getOpenNow() {
        return openNow;
    }

    public String getWebsite() {
        return website;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setOpenNow(Boolean openNow) {
        this.openNow=openNow;
    }

    /**
     * Name, type, address and the other text fields stay null or 0 here, and openNow keeps its
     * false default.
     */
    public Place2(String phone, String website, Double latitude, Double longitude, Boolean verified){
        this.phone=phone;
        this.website=website;
        this.latitude=latitude;
        this.longitude=longitude;
        this.verified=verified;
    }


}

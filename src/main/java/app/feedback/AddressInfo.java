/*
 * Holds a street, city, country and phone number as plain strings, each read and replaced through
 * its own getter and setter; all four stay null until their setter is called.
 */
package app.feedback;

public class AddressInfo {

    private String street;
    private String city;
    private String country;
    private String phone;

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getPhone() {
        return phone;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

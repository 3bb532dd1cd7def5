/*
 * Holds one member's profile as plain strings, filled by its constructors and read by getters. The
 * no-argument constructor leaves userId and name as the empty string, which callers compare
 * against to tell a stored member from no member. Every other field stays null unless the
 * nine-argument constructor or a setter fills it.
 */
package com.zaldato.logistic1.data;

/**
 * The signed-in member as TunasDB stores it. A new UserInfo() stands for no user: its id and name
 * are "".
 */
public class UserInfo {
    String userId = "";
    String name = "";
    String email;
    String gender;
    String address;
    String zipCode;
    String phone;
    String birthDate;
    String city;

    public UserInfo() {
    }

    public UserInfo(String userId, String name, String email) {
        this.userId = userId;
        this.name = name;
        this.email = email;
    }

    /**
     * Chains to the three-argument constructor for id, name and mail, then sets the six remaining
     * fields.
     */
    public UserInfo(String userId, String name, String email, String gender, String address,
                    String zipCode, String phone, String birthDate, String city) {
        this(userId, name, email);
        this.gender = gender;
        this.address = address;
        this.zipCode = zipCode;
        this.phone = phone;
        this.birthDate = birthDate;
        this.city = city;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return name;
    }

    public String getUserMail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Address, zip code and phone are the only fields with setters, so they are the only ones that
     * can change after construction.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getCity() {
        return city;
    }
}

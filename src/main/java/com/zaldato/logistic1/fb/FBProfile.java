/*
 * Reads profile fields from a Graph API user JSON object. Each getter fetches one key, turns the
 * value into a string and, when the key is absent, catches the JSONException and returns a
 * default: an empty string, or -1 for the timezone. getLocation always returns null.
 */
package com.zaldato.logistic1.fb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FBProfile class is for facebook profile.
 */

public class FBProfile {

    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String PROPERTY_GENDER = "gender";
    private static final String PROPERTY_EMAIL = "email";
    private static final String PROPERTY_TIMEZONE = "timezone";
    /**
     * Getters call methods on this without a null check, so a profile built from null throws
     * NullPointerException, which they do not catch.
     */
    private JSONObject mFBUser = null;

    public FBProfile(JSONObject aJSONObject) {
        this.mFBUser = aJSONObject;
    }

    public JSONObject getFBUser() {
        return mFBUser;
    }

    public String getId() {
        String id = "";
        try {
            // get returns the raw value, and toString turns a number or string alike into text.
            id = mFBUser.get(ID).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return id;
    }

    public String getName() {
        String name = "";
        try {
            name = mFBUser.get(NAME).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return name;
    }

    public String getFirstName() {
        String firstName = "";
        try {
            firstName = mFBUser.get("first_name").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return firstName;
    }

    public String getMiddleName() {
        String middleName = "";
        try {
            middleName = mFBUser.get("middle_name").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return middleName;
    }

    public String getLastName() {
        String lastName = "";
        try {
            lastName = mFBUser.get("last_name").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return lastName;
    }

    public String getGender() {
        String gender = "";
        try {
            gender = mFBUser.get(PROPERTY_GENDER).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return gender;
    }

    public String getUsername() {
        String username = "";
        try {
            // Reads the same id key as getId, so both return the same value.
            username = mFBUser.get(ID).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return username;
    }

    public String getBirthday() {
        String birthday = "";
        try {
            birthday = mFBUser.get("birthday").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return birthday;
    }

    public Location getLocation() {
        // Always null; nothing here builds a Location.
        return null;
    }

    public String getEmail() {
        String email = "";
        try {
            email = mFBUser.get(PROPERTY_EMAIL).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return email;
    }

    public int getTimeZone() {
        // -1 is returned when the key is absent.
        int timezone = -1;
        try {
            // parseInt handles only whole numbers; a value such as 5.5 throws
            // NumberFormatException, which this catch does not handle.
            timezone = Integer.parseInt(mFBUser.get(PROPERTY_TIMEZONE).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return timezone;
    }

    /**
     * An inner class rather than a static one, so each instance needs an enclosing FBProfile.
     */
    public class Location {
        private String mId;
        private String mName;

        public String getId() {
            return mId;
        }

        public void setId(String id) {
            this.mId = id;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            this.mName = name;
        }
    }
}

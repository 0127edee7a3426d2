/*
 * Holds a user profile that travels three ways. Gson fills it from JSON through the
 * @SerializedName keys, createSerializer turns it back into a JSON object with keys chosen by
 * hand, and writeToParcel with the Parcel constructor carries it between Android components. The
 * two argument constructors build a profile locally: each swaps an empty first or last name for
 * Undefined, stamps the device's default time zone ID, and marks the profile incomplete or
 * complete. equals and hashCode cover the same thirteen fields, so two users match only when every
 * one of them matches.
 */
package com.wellavel.deliveroo.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellavel.deliveroo.util.StringUtils;

import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class User implements Parcelable {

  @Expose
  @SerializedName("id")
  private String id = "";
  @Expose
  @SerializedName("first_name")
  private String firstName;
  @Expose
  @SerializedName("surname")
  private String lastName;
  @Expose
  @SerializedName("phone")
  private String phone;
  @Expose
  @SerializedName("email")
  private String email;
  @Expose
  @SerializedName("job_title")
  private String jobTitle;
  @Expose
  @SerializedName("company_id")
  private String companyId;
  @Expose
  @SerializedName("company")
  private Company company;
  /**
   * The six-argument constructor sets this to false and the nine-argument one sets it to true;
   * Gson and the Parcel can set either value.
   */
  @Expose
  @SerializedName("profile_complete")
  private boolean isProfileComplete;
  @Expose
  @SerializedName("type")
  private int type;
  @Expose
  @SerializedName("country_dialling_code")
  private String countryDialingCode;
  @Expose
  @SerializedName("user_locations")
  private List<Location> locations;
  @Expose
  @SerializedName("timezone")
  private String timezone;

  public User() {
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names, so
   * moving or adding a field on one side only shifts every later read. The profile flag comes back
   * from one byte, and any non-zero byte reads as true.
   */
  protected User(Parcel in) {
    id = in.readString();
    firstName = in.readString();
    lastName = in.readString();
    phone = in.readString();
    email = in.readString();
    jobTitle = in.readString();
    companyId = in.readString();
    company = in.readParcelable(Company.class.getClassLoader());
    isProfileComplete = in.readByte() != 0;
    type = in.readInt();
    countryDialingCode = in.readString();
    // A list written as null by writeTypedList comes back null, and an empty one comes back as an
    // empty ArrayList.
    locations = in.createTypedArrayList(Location.CREATOR);
    timezone = in.readString();
  }

  // Constructor for setting up the user params when the profile is incomplete.
  public User(String id, String firstName, String lastName, String email, String phone, String countryDialingCode) {
    this.id = id;
    // TextUtils.isEmpty treats null and "" alike, so both become Undefined, while a name made only
    // of spaces is kept as given.
    setFirstName(TextUtils.isEmpty(firstName) ? "Undefined" : firstName);
    setLastName(TextUtils.isEmpty(lastName) ? "Undefined" : lastName);
    setEmail(email);
    setPhone(phone);
    // Leaves jobTitle, companyId, company and locations null, and fixes this profile as incomplete
    // with type 0.
    setProfileComplete(false);
    setType(0);
    setCountryDialingCode(countryDialingCode);
    // Captures the device's default zone ID, for example Europe/London, when the object is built,
    // so a later change of the device zone does not reach an existing object.
    setTimezone(TimeZone.getDefault().getID());
  }

  /**
   * Builds a profile flagged complete, with the caller's type and locations; names get the same
   * Undefined substitution as the shorter constructor.
   */
  public User(String id, String firstName, String lastName, String email, String phone, String jobTitle,
      List<Location> locations, int type, String countryDialingCode) {
    this.id = id;
    setFirstName(TextUtils.isEmpty(firstName) ? "Undefined" : firstName);
    setLastName(TextUtils.isEmpty(lastName) ? "Undefined" : lastName);
    setEmail(email);
    setPhone(phone);
    setCompanyId(jobTitle);
    setLocations(locations);
    setProfileComplete(true);
    setType(type);
    setCountryDialingCode(countryDialingCode);
    setTimezone(TimeZone.getDefault().getID());
  }

  /**
   * Returns a serializer to register with Gson for User. It adds each property by hand, so the
   * output keys are fixed here and not by the field annotations, and company is never written.
   * When called with null, it returns an empty object.
   */
  public static JsonSerializer<User> createSerializer() {

    return (src, typeOfSrc, context) -> {

      final JsonObject response = new JsonObject();

      if (src == null) {
        return response;
      }

      // The id key is added only when StringUtils.isNullOrBlank returns false for the id.
      if (!StringUtils.isNullOrBlank(src.getId())) {
        response.addProperty("id", src.getId());
      }
      // These properties are always added. addProperty stores a null string as JsonNull, and
      // whether that reaches the output depends on how the calling Gson handles nulls.
      response.addProperty("first_name", src.getFirstName());
      response.addProperty("surname", src.getLastName());
      response.addProperty("phone", src.getPhone());
      response.addProperty("email", src.getEmail());
      response.addProperty("job_title", src.getJobTitle());
      response.addProperty("company_id", src.getCompanyId());
      response.addProperty("profile_complete", src.isProfileComplete());
      response.addProperty("type", src.getType());
      response.addProperty("country_dialling_code", src.getCountryDialingCode());
      response.addProperty("timezone", src.getTimezone());

      // Locations are written only when the list is non-null and non-empty, under the key
      // locations, not the user_locations key the field is read from. A fresh default Gson builds
      // this tree, so adapters or Expose-only rules on the calling Gson do not apply to the
      // Location objects.
      if (src.getLocations() != null && !src.getLocations().isEmpty()) {
        final Gson gson = new Gson();
        response.add("locations", gson.toJsonTree(src.getLocations()));
      }

      return response;
    };
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setLocations(List<Location> locations) {
    this.locations = locations;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setProfileComplete(boolean profileComplete) {
    isProfileComplete = profileComplete;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  public void setType(int type) {
    this.type = type;
  }

  public Company getCompany() {
    return company;
  }

  public String getCompanyId() {
    return companyId;
  }

  public String getCountryDialingCode() {
    return countryDialingCode;
  }

  public String getEmail() {
    return email;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Returns "" for a null email, so the caller needs no null check.
   */
  public String getEmailOrEmpty() {
    return email == null ? "" : email;
  }

  /**
   * The class check means an instance of a subclass never equals a User. id is compared by calling
   * id.equals, so the receiver's id must be non-null; the other fields go through Objects.equals,
   * which accepts nulls.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    User user = (User) obj;
    return isProfileComplete == user.isProfileComplete && id.equals(user.id) && Objects.equals(firstName, user.firstName)
        && Objects.equals(lastName, user.lastName) && Objects
        .equals(phone, user.phone) && Objects.equals(email, user.email) && Objects.equals(jobTitle, user.jobTitle)
        && Objects.equals(companyId, user.companyId) && Objects.equals(company, user.company) && Objects
        .equals(type, user.type) && Objects.equals(countryDialingCode, user.countryDialingCode) && Objects
        .equals(locations, user.locations) && Objects.equals(timezone, user.timezone);
  }

  public String getFirstName() {
    return firstName;
  }

  /**
   * Returns "" in place of a null first name.
   */
  public String getFirstNameOrEmpty() {
    return firstName == null ? "" : firstName;
  }

  /**
   * Hashes the same fields that equals compares, so equal users get equal hash codes; Objects.hash
   * boxes the boolean and the int.
   */
  @Override
  public int hashCode() {
    return Objects
        .hash(id, firstName, lastName, phone, email, jobTitle, companyId, company, isProfileComplete, type, countryDialingCode,
            locations, timezone);
  }

  public String getId() {
    return id;
  }

  public String getJobTitle() {
    return jobTitle;
  }

  public String getLastName() {
    return lastName;
  }

  /**
   * Returns "" in place of a null last name.
   */
  public String getLastNameOrEmpty() {
    return lastName == null ? "" : lastName;
  }

  public List<Location> getLocations() {
    return locations;
  }

  public String getPhone() {
    return phone;
  }

  public String getTimezone() {
    return timezone;
  }

  public int getType() {
    return type;
  }

  public boolean isProfileComplete() {
    return isProfileComplete;
  }

  public void setCompany(Company company) {
    this.company = company;
  }

  @Override
  public String toString() {
    return "User{" + "id='" + id + '\'' + ", firstName='" + firstName + '\'' + ", lastName='" + lastName + '\'' + ", phone='" + phone + '\''
        + ", email='" + email + '\'' + ", jobTitle='" + jobTitle + '\'' + ", companyId='" + companyId + '\'' + ", company=" + company
        + ", isProfileComplete="
        + isProfileComplete + ", type=" + type + ", countryDialingCode='" + countryDialingCode + '\'' + ", locations=" + locations
        + "', timezone='" + timezone + '}';
  }

  public void setCompanyId(String companyId) {
    this.companyId = companyId;
  }

  public void setCountryDialingCode(String countryCode) {
    this.countryDialingCode = countryCode;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  /**
   * This write order is the contract the Parcel constructor reads back. The boolean goes out as a
   * single byte, 1 or 0, and locations go out as a typed list that also records null.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(firstName);
    dest.writeString(lastName);
    dest.writeString(phone);
    dest.writeString(email);
    dest.writeString(jobTitle);
    dest.writeString(companyId);
    dest.writeParcelable(company, flags);
    dest.writeByte((byte) (isProfileComplete ? 1 : 0));
    dest.writeInt(type);
    dest.writeString(countryDialingCode);
    dest.writeTypedList(locations);
    dest.writeString(timezone);
  }

  /**
   * Parcelable needs this creator. createFromParcel hands off to the Parcel constructor, and
   * newArray returns an array of nulls of the requested size.
   */
  public static final Creator<User> CREATOR = new Creator<User>() {
    @Override
    public User createFromParcel(Parcel in) {
      return new User(in);
    }

    @Override
    public User[] newArray(int size) {
      return new User[size];
    }
  };

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setJobTitle(String jobTitle) {
    this.jobTitle = jobTitle;
  }

}

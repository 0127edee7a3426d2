/*
 * Builds an email send request. Personalizations, attachments and content parts are added one at a
 * time, while subject, reply-to and sender are set directly. Gson writes it under the keys
 * personalizations, attachments, content, subject, reply_to and from. As a Parcelable it passes
 * between Android components, with its three lists written as generic lists.
 */
package com.wellavel.deliveroo.data.model.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.wellavel.deliveroo.data.model.Attachment;
import com.wellavel.deliveroo.data.model.EmailAddress;
import com.wellavel.deliveroo.data.model.EmailContent;
import com.wellavel.deliveroo.data.model.EmailPersonalisations;

import java.util.ArrayList;
import java.util.List;

public class RequestSendMail implements Parcelable {
  /**
   * The three lists start empty, and no method here replaces them, so the add methods always find
   * a list to append to.
   */
  @Expose
  @SerializedName("personalizations")
  private List<EmailPersonalisations> personalisations = new ArrayList<>();
  @Expose
  @SerializedName("attachments")
  private List<Attachment> attachments = new ArrayList<>();
  @Expose
  @SerializedName("content")
  private List<EmailContent> content = new ArrayList<>();
  @Expose
  @SerializedName("subject")
  private String subject;
  @Expose
  @SerializedName("reply_to")
  private EmailAddress replyTo;
  @Expose
  @SerializedName("from")
  private EmailAddress from;

  public RequestSendMail() {
  }

  /**
   * Field initializers have already built the empty lists before this body runs, so readList fills
   * them in place, loading each element with the class loader of its element type. The read order
   * matches writeToParcel exactly.
   */
  protected RequestSendMail(Parcel in) {
    in.readList(personalisations, EmailPersonalisations.class.getClassLoader());
    in.readList(attachments, Attachment.class.getClassLoader());
    in.readList(content, EmailContent.class.getClassLoader());
    subject = in.readString();
    replyTo = in.readParcelable(EmailAddress.class.getClassLoader());
    from = in.readParcelable(EmailAddress.class.getClassLoader());
  }

  public static final Creator<RequestSendMail> CREATOR = new Creator<RequestSendMail>() {
    @Override
    public RequestSendMail createFromParcel(Parcel in) {
      return new RequestSendMail(in);
    }

    @Override
    public RequestSendMail[] newArray(int size) {
      return new RequestSendMail[size];
    }
  };

  /**
   * Appends without any check, so a duplicate or a null attachment is kept as given; addContent
   * and addPersonalisation behave the same.
   */
  public void addAttachment(Attachment attachment) {
    this.attachments.add(attachment);
  }

  public void addContent(EmailContent content) {
    this.content.add(content);
  }

  public void addPersonalisation(EmailPersonalisations personalisation) {
    this.personalisations.add(personalisation);
  }

  public void setFrom(EmailAddress from) {
    this.from = from;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public void setReplyTo(EmailAddress replyTo) {
    this.replyTo = replyTo;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  /**
   * Prints the three lists through their own toString, followed by the subject and both addresses.
   */
  @Override
  public String toString() {
    return "RequestSendMail{" +
        "personalisations='" + personalisations + ", attachments='" + attachments + ", content='" + content +
        ", subject='" + subject + '\'' +
        ", replyTo=" + replyTo +
        ", from=" + from +
        '}';
  }

  /**
   * writeList stores each element together with its runtime type, so every element must be a type
   * Parcel can write, such as a Parcelable; the reader supplies the matching class loaders.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeList(personalisations);
    dest.writeList(attachments);
    dest.writeList(content);
    dest.writeString(subject);
    dest.writeParcelable(replyTo, flags);
    dest.writeParcelable(from, flags);
  }
}

/*
 * Holds one page of a paged list reply: Gson fills the item count, the previous, next and current
 * page numbers and the result items, and the same five values travel between Android components
 * through Parcel. The paging numbers are plain ints, so a page number missing from the JSON reads
 * as 0.
 */
package com.wellavel.deliveroo.data.model.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseBaseModel<T> implements Parcelable {

    @SerializedName("count")
    @Expose
    private int count;

    @SerializedName("previous")
    @Expose
    private int previous;

    @SerializedName("next")
    @Expose
    private int next;

    @SerializedName("current")
    @Expose
    private int current;

    /**
     * Starts empty, so a reply with no results key still gives an empty list.
     */
    @SerializedName("results")
    @Expose
    private List<T> results = new ArrayList<>();

    public ResponseBaseModel() {
    }

    /**
     * Must read in the same order writeToParcel writes: count, previous, next, current, results.
     * Subclasses read their own fields after these.
     */
    protected ResponseBaseModel(Parcel in) {
        count = in.readInt();
        previous = in.readInt();
        next = in.readInt();
        current = in.readInt();
        // readList appends into the existing empty list and resolves each element's class with
        // this model's class loader.
        in.readList(results, getClass().getClassLoader());
    }

    /**
     * Rebuilds only the base type; a subclass needs its own CREATOR to get its extra fields back.
     */
    public static final Creator<ResponseBaseModel> CREATOR = new Creator<ResponseBaseModel>() {
        @Override
        public ResponseBaseModel createFromParcel(Parcel in) {
            return new ResponseBaseModel(in);
        }

        @Override
        public ResponseBaseModel[] newArray(int size) {
            return new ResponseBaseModel[size];
        }
    };

    public int getCount() {
        return count;
    }

    public int getCurrent() {
        return current;
    }

    public int getNext() {
        return next;
    }

    public int getPrevious() {
        return previous;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<T> getResults() {
        return results;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setNext(int next) {
        this.next = next;
    }

    public void setPrevious(int previous) {
        this.previous = previous;
    }

    public void setResults(List<T> results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "ResponseBaseModel{" +
                "count=" + count +
                ", previous='" + previous + '\'' +
                ", next='" + next + '\'' +
                ", results=" + results +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeInt(previous);
        dest.writeInt(next);
        dest.writeInt(current);
        // writeList writes each element as a Parcel value, so results must hold types Parcel
        // supports, such as Parcelable or Serializable objects or boxed primitives, or writing
        // throws.
        dest.writeList(results);
    }
}

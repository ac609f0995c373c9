/*
 * A Parcelable with nothing to write: describeContents reports no special objects, and CREATOR
 * rebuilds a fresh, empty instance.
 */
package com.teltelin.bahaquotepro;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The customer a quote belongs to. MyParcelable holds it as a type and writes it as a Parcelable;
 * it carries no fields of its own.
 */
public class Customer_edit implements Parcelable {

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<Customer_edit> CREATOR = new Parcelable.Creator<Customer_edit>() {
        public Customer_edit createFromParcel(Parcel in) {
            // Reads nothing, just as writeToParcel writes nothing, so the parcel's position stays
            // where the next reader expects it.
            return new Customer_edit();
        }

        public Customer_edit[] newArray(int size) {
            return new Customer_edit[size];
        }
    };
}

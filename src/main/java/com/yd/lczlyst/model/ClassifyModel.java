/*
 * Holds one question category mapped from the server's JSON and carries it between screens as a
 * Parcel, writing and reading its three fields in one fixed order.
 */
package com.yd.lczlyst.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A question category; Parcelable so SelectClassifyActivity can hand it back in its result.
 */
public class ClassifyModel implements Parcelable {
    private String kid;
    private String name;
    private int shiti_count;

    public String getKid() {
        return kid;
    }

    public String getName() {
        return name;
    }

    public int getShiti_count() {
        return shiti_count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order kid, name, shiti_count must match the reading constructor exactly; a new field
        // has to be added at the same place in both.
        dest.writeString(this.kid);
        dest.writeString(this.name);
        dest.writeInt(this.shiti_count);
    }

    protected ClassifyModel(Parcel in) {
        this.kid = in.readString();
        this.name = in.readString();
        this.shiti_count = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel.
     */
    public static final Creator<ClassifyModel> CREATOR = new Creator<ClassifyModel>() {
        @Override
        public ClassifyModel createFromParcel(Parcel source) {
            return new ClassifyModel(source);
        }

        @Override
        public ClassifyModel[] newArray(int size) {
            return new ClassifyModel[size];
        }
    };
}

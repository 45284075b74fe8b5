package com.valvinor.pdfcreatorliteoffline.modules.frag_image_sorting.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked images in page order.
 */
public class ExampleDataProvider extends AbstractDataProvider {

    private final List<ConcreteData> mData = new ArrayList<>();

    public void addItems(List<ConcreteData> items) {
        mData.addAll(items);
    }

    public List<ConcreteData> getmData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ConcreteData getItem(int index) {
        return mData.get(index);
    }

    @Override
    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition != toPosition) {
            mData.add(toPosition, mData.remove(fromPosition));
        }
    }

    /**
     * An image of the list; Parcelable so that the list can be kept in a Bundle.
     */
    public static final class ConcreteData extends Data implements Parcelable {

        private final long mId;
        private String mImagePath;

        public ConcreteData(long id, String imagePath) {
            mId = id;
            mImagePath = imagePath;
        }

        @Override
        public long getId() {
            return mId;
        }

        @Override
        public String getImagePath() {
            return mImagePath;
        }

        public void setImagePath(String imagePath) {
            mImagePath = imagePath;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(mId);
            dest.writeString(mImagePath);
        }

        public static final Creator<ConcreteData> CREATOR = new Creator<ConcreteData>() {
            @Override
            public ConcreteData createFromParcel(Parcel in) {
                return new ConcreteData(in.readLong(), in.readString());
            }

            @Override
            public ConcreteData[] newArray(int size) {
                return new ConcreteData[size];
            }
        };
    }
}

/*
 * Holds a height and summer and winter sunshine-hour counts, which can pass as a Parcelable or be
 * Java-serialized. Any of the three may be null.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.math.BigDecimal;

public class LocationFactor implements Parcelable, Serializable {

	public BigDecimal Height;
    public Integer SunshineHoursSummer;
    public Integer SunshineHoursWinter;

	/**
	 * Public no-argument constructor, separate from the protected Parcel constructor used by
	 * CREATOR.
	 */
	public LocationFactor() {
	}

	public BigDecimal getHeight() {
		return Height;
	}

	public void setHeight(BigDecimal height) {
		Height = height;
	}

	public Integer getSunshineHoursSummer() {
		return SunshineHoursSummer;
	}

	public void setSunshineHoursSummer(Integer sunshineHoursSummer) {
		SunshineHoursSummer = sunshineHoursSummer;
	}

	public Integer getSunshineHoursWinter() {
		return SunshineHoursWinter;
	}

	public void setSunshineHoursWinter(Integer sunshineHoursWinter) {
		SunshineHoursWinter = sunshineHoursWinter;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Height goes through writeSerializable and the counts through writeValue. Both can carry
        // null, so absent values survive the round trip, provided the Parcel constructor reads
        // them in the same order with the matching calls.
        dest.writeSerializable(Height);
        dest.writeValue(SunshineHoursSummer);
        dest.writeValue(SunshineHoursWinter);
    }

    protected LocationFactor(Parcel in) {
        Height = (BigDecimal) in.readSerializable();
        // readValue needs a class loader, so Integer's is passed and the result is cast back to
        // Integer.
        SunshineHoursSummer = (Integer) in.readValue(Integer.class.getClassLoader());
        SunshineHoursWinter = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<LocationFactor> CREATOR = new Parcelable.Creator<LocationFactor>() {
        @Override
        public LocationFactor createFromParcel(Parcel source) {
            return new LocationFactor(source);
        }

        @Override
        public LocationFactor[] newArray(int size) {
            return new LocationFactor[size];
        }
    };
}

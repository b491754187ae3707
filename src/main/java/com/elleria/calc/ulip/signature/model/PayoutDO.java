/*
 * Holds the option lists for one payout row and the index chosen in each, and can be passed in a
 * Bundle or Intent through Parcelable. PayoutAdapter writes the indexes as spinners change.
 * getSelPayYear and getSelPayPer turn the chosen entry into an int, and index 0 counts as no
 * choice.
 */
package com.elleria.calc.ulip.signature.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayoutDO implements Parcelable {

    private ArrayList<String> spPayoutYear, spPayoutPer;

    /**
     * Both indexes start at 0, which the getSelPay methods report as 0 without reading the lists.
     */
    private int selPayYearPosition = 0, selPayPercPosition = 0;

    public PayoutDO(ArrayList<String> spPayoutYear, ArrayList<String> spPayoutPer) {
        this.spPayoutYear = spPayoutYear;
        this.spPayoutPer = spPayoutPer;
    }

    /**
     * Reads must follow the exact order of writeToParcel, two ints and then two string lists, or
     * the values land in the wrong fields.
     */
    protected PayoutDO(Parcel in) {
        selPayYearPosition = in.readInt();
        selPayPercPosition = in.readInt();
        spPayoutYear = in.createStringArrayList();
        spPayoutPer = in.createStringArrayList();
    }

    public static final Creator<PayoutDO> CREATOR = new Creator<PayoutDO>() {
        @Override
        public PayoutDO createFromParcel(Parcel in) {
            return new PayoutDO(in);
        }

        @Override
        public PayoutDO[] newArray(int size) {
            return new PayoutDO[size];
        }
    };

    public ArrayList<String> getSpPayoutYear() {
        return spPayoutYear;
    }

    public void setSpPayoutYear(ArrayList<String> spPayoutYear) {
        this.spPayoutYear = spPayoutYear;
    }

    public ArrayList<String> getSpPayoutPer() {
        return spPayoutPer;
    }

    public void setSpPayoutPer(ArrayList<String> spPayoutPer) {
        this.spPayoutPer = spPayoutPer;
    }

    public int getSelPayYearPosition() {
        return selPayYearPosition;
    }

    public void setSelPayYearPosition(int selPayYearPosition) {
        this.selPayYearPosition = selPayYearPosition;
    }

    public int getSelPayPercPosition() {
        return selPayPercPosition;
    }

    public void setSelPayPercPosition(int selPayPercPosition) {
        this.selPayPercPosition = selPayPercPosition;
    }

    public int getSelPayYear() {
        // With options ["-", "5", "10"] and position 2, this parses "10" and returns 10. Position
        // 0 returns 0, so the first entry need not be numeric. A non-numeric entry at any other
        // position throws NumberFormatException.
        return (selPayYearPosition != 0) ? Integer.parseInt(spPayoutYear.get(selPayYearPosition)) : selPayYearPosition;
    }

    public int getSelPayPer() {
        // Works like getSelPayYear but on the percentage list and its index.
        return (selPayPercPosition != 0) ? Integer.parseInt(spPayoutPer.get(selPayPercPosition)) : selPayPercPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Change this order only together with the Parcel constructor, since both sides rely on
        // the same sequence.
        dest.writeInt(selPayYearPosition);
        dest.writeInt(selPayPercPosition);
        dest.writeStringList(spPayoutYear);
        dest.writeStringList(spPayoutPer);
    }
}

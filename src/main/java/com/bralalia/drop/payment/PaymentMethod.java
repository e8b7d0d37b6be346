package com.bralalia.drop.payment;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * One way to pay. It is Parcelable, so the payment screen can return the chosen one in an Intent.
 * Type 0 is a plain row, type 1 the wallet row that shows the balance.
 */
public class PaymentMethod implements Parcelable {

    public int icon;
    public String name;
    public int type;
    public int balance;

    public PaymentMethod() {
    }

    private PaymentMethod(Parcel in) {
        icon = in.readInt();
        name = in.readString();
        type = in.readInt();
        balance = in.readInt();
    }

    /**
     * The balance with US grouping, for example 1,234,567.
     */
    public String getBalanceFormat() {
        return NumberFormat.getNumberInstance(Locale.US).format(balance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
        dest.writeString(name);
        dest.writeInt(type);
        dest.writeInt(balance);
    }

    public static final Creator<PaymentMethod> CREATOR = new Creator<PaymentMethod>() {
        @Override
        public PaymentMethod createFromParcel(Parcel in) {
            return new PaymentMethod(in);
        }

        @Override
        public PaymentMethod[] newArray(int size) {
            return new PaymentMethod[size];
        }
    };
}

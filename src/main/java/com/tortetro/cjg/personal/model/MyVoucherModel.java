package com.tortetro.cjg.personal.model;

import android.os.Parcel;
import android.os.Parcelable;

/** The user's vouchers (a page of them comes as a list of ModelItem). */
public class MyVoucherModel {

    /**
     * One voucher: a sum (iAmount, of which iBalance is left) or, with no sum, a discount
     * (dDiscount, 0.85 for 15% off); valid until dEnd ("yyyy-MM-dd HH:mm:ss"). cSource "2" is
     * a game voucher, "0" one of the store's own.
     */
    public static class ModelItem implements Parcelable {
        private int iVoucherId;
        private String sVoucherName;
        private String sDesc;
        private String dEnd;
        private int iAmount;
        private int iBalance;
        private double dDiscount;
        private String cSource;

        public ModelItem() {
        }

        public int getiVoucherId() {
            return iVoucherId;
        }

        public void setiVoucherId(int iVoucherId) {
            this.iVoucherId = iVoucherId;
        }

        public String getsVoucherName() {
            return sVoucherName;
        }

        public void setsVoucherName(String sVoucherName) {
            this.sVoucherName = sVoucherName;
        }

        public String getsDesc() {
            return sDesc;
        }

        public void setsDesc(String sDesc) {
            this.sDesc = sDesc;
        }

        public String getdEnd() {
            return dEnd;
        }

        public void setdEnd(String dEnd) {
            this.dEnd = dEnd;
        }

        /** The last day the voucher is valid: the date part of dEnd. */
        public String getFormatteddEnd() {
            if (dEnd == null) {
                return "";
            }
            int space = dEnd.indexOf(' ');
            return space > 0 ? dEnd.substring(0, space) : dEnd;
        }

        public int getiAmount() {
            return iAmount;
        }

        public void setiAmount(int iAmount) {
            this.iAmount = iAmount;
        }

        public int getiBalance() {
            return iBalance;
        }

        public void setiBalance(int iBalance) {
            this.iBalance = iBalance;
        }

        public double getdDiscount() {
            return dDiscount;
        }

        public void setdDiscount(double dDiscount) {
            this.dDiscount = dDiscount;
        }

        public String getcSource() {
            return cSource;
        }

        public void setcSource(String cSource) {
            this.cSource = cSource;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(iVoucherId);
            dest.writeString(sVoucherName);
            dest.writeString(sDesc);
            dest.writeString(dEnd);
            dest.writeInt(iAmount);
            dest.writeInt(iBalance);
            dest.writeDouble(dDiscount);
            dest.writeString(cSource);
        }

        public static final Creator<ModelItem> CREATOR = new Creator<ModelItem>() {
            @Override
            public ModelItem createFromParcel(Parcel in) {
                ModelItem item = new ModelItem();
                item.iVoucherId = in.readInt();
                item.sVoucherName = in.readString();
                item.sDesc = in.readString();
                item.dEnd = in.readString();
                item.iAmount = in.readInt();
                item.iBalance = in.readInt();
                item.dDiscount = in.readDouble();
                item.cSource = in.readString();
                return item;
            }

            @Override
            public ModelItem[] newArray(int size) {
                return new ModelItem[size];
            }
        };
    }
}

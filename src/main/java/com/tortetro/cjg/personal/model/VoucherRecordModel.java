package com.tortetro.cjg.personal.model;

/** What a voucher paid for: one record per use. */
public class VoucherRecordModel {

    /** One use: the sum taken from the voucher, the game it paid in, and when. */
    public static class ModelItem {
        private int iConsume;
        private String sAppName;
        private String dCreate;

        public int getiConsume() {
            return iConsume;
        }

        public void setiConsume(int iConsume) {
            this.iConsume = iConsume;
        }

        public String getsAppName() {
            return sAppName;
        }

        public void setsAppName(String sAppName) {
            this.sAppName = sAppName;
        }

        public String getdCreate() {
            return dCreate;
        }

        public void setdCreate(String dCreate) {
            this.dCreate = dCreate;
        }
    }
}

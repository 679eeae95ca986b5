package com.tortetro.cjg.personal.model;

/**
 * The points history: one item per change, with its description, time, type ("1" spent, else
 * earned) and the number of points.
 */
public class ScoreHistoryModel {

    public static class ModelItem {
        private String sDesc;
        private String dCreate;
        private String cType;
        private int iIntegral;

        public String getsDesc() {
            return sDesc;
        }

        public void setsDesc(String sDesc) {
            this.sDesc = sDesc;
        }

        public String getdCreate() {
            return dCreate;
        }

        public void setdCreate(String dCreate) {
            this.dCreate = dCreate;
        }

        public String getcType() {
            return cType;
        }

        public void setcType(String cType) {
            this.cType = cType;
        }

        public int getiIntegral() {
            return iIntegral;
        }

        public void setiIntegral(int iIntegral) {
            this.iIntegral = iIntegral;
        }
    }
}

package com.tortetro.cjg.personal.model;

/**
 * The result of a novice card: one item per gift it gives, with whether it was granted.
 */
public class NoviceCardModel {

    public static class ModelItem {
        private String name;
        private int quantity;
        private boolean status;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}

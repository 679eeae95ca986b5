/*
 * A data model that carries one boolean flag, read and written through a plain getter and setter.
 */
package com.tortetro.cjg.detail.model;

import com.tortetro.cjg.common.model.BaseDataModel;

public class SpreeState extends BaseDataModel {

    boolean val;

    public boolean isVal() {
        return val;
    }

    public void setVal(boolean val) {
        this.val = val;
    }
}

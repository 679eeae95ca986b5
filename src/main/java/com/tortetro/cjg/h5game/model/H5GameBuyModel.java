package com.tortetro.cjg.h5game.model;

import com.tortetro.cjg.common.model.BaseDataModel;

/** The answer to a web game's purchase: its code (0 paid, 5112 the balance is short) and message. */
public class H5GameBuyModel extends BaseDataModel {

}

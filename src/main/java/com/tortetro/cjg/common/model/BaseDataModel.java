package com.tortetro.cjg.common.model;

/**
 * The code and msg that every response of the later-version requests carries; the models of
 * those responses extend it. It is the response base of util.json under the name the later
 * version imports.
 */
public class BaseDataModel extends com.tortetro.cjg.util.json.BaseDataModel {
}

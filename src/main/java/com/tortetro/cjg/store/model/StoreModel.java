/*
 * Declares an empty public model class that has no fields and no methods.
 */
package com.tortetro.cjg.store.model;

public class StoreModel {
}

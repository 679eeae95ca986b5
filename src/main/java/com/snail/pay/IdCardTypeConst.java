/*
 * Builds a shared list of four identity-document types in a static initializer, with ids 01 to 04
 * and Chinese display names. The one scratch field is reused for each entry. The instance getter
 * returns that same static list, so any change made through it is seen by every caller.
 */
package com.snail.pay;

import java.util.ArrayList;
import java.util.List;

public class IdCardTypeConst {

    public static List<IdCardType> IdCardTypeList = new ArrayList<IdCardType>();

    private static IdCardType tempType;

    static {
	tempType = new IdCardType();
	tempType.setId("01");
	tempType.setName("身份证");

	IdCardTypeList.add(tempType);

	tempType = new IdCardType();
	tempType.setId("02");
	tempType.setName("护照");

	IdCardTypeList.add(tempType);
	tempType = new IdCardType();
	tempType.setId("03");
	tempType.setName("军人证");

	IdCardTypeList.add(tempType);

	tempType = new IdCardType();
	tempType.setId("04");
	tempType.setName("台胞证");

	IdCardTypeList.add(tempType);

    }

    public List<IdCardType> getIdcardtypelist() {
	return IdCardTypeList;
    }

    public static class IdCardType {
	private String id;
	private String name;

	public String getId() {
	    return id;
	}

	public void setId(String id) {
	    this.id = id;
	}

	public String getName() {
	    return name;
	}

	public void setName(String name) {
	    this.name = name;
	}

    }
}

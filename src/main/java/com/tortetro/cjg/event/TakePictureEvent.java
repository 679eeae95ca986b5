/*
 * Event that carries a photo path string, set in the constructor and read through the getter.
 */
package com.tortetro.cjg.event;

public class TakePictureEvent extends BaseEvent{
	
	String photoPath;

	public String getPhotoPath() {
		return photoPath;
	}

	public TakePictureEvent(String photoPath) {
		this.photoPath = photoPath;
	}
	
}

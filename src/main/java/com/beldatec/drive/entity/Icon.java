package com.beldatec.drive.entity;

import android.graphics.drawable.Drawable;

/**
 * One topic of the home grid, as read from assets/page.xml: its key (the label), its image file
 * name, the name of its title file (no extension) and the Drawable looked up for the image.
 */
public class Icon {
	private String key;
	private String image;
	private String content;
	private Drawable drawable;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Drawable getDrawable() {
		return drawable;
	}

	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}
}

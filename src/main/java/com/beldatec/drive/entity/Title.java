package com.beldatec.drive.entity;

/**
 * One entry of a topic's title file: its 1-based position, its title and its text.
 */
public class Title {
	private int id;
	private String title;
	private String content;

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

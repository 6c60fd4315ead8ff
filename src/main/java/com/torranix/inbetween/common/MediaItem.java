/*
 * Mutable record of one media entry: id, name, several URLs, title, type, size and two prices, all
 * strings that stay null until set. The fields are public, so setters and direct field access are
 * interchangeable.
 */
package com.torranix.inbetween.common;

public class MediaItem {

	public String id;
	public String name;
	public String thumbUrl;
	public String fileUrl;
	public String previewUrl;
	public String title;
	public String type;
	public String size;
	public String chipsPrice;
	public String coinsPrice;
	
	/**
	 * Kept separate from fileUrl and previewUrl; only this URL and thumbUrl are matched against
	 * cached file names.
	 */
	public String imageUrl;

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns thumbUrl; ImageCache.isInUse reads this and getImageUrl to decide which cache files
	 * to keep.
	 */
	public String getThumbnailUrl() {
		return thumbUrl;
	}

	public void setThumbnailUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
	public void setItemTitle(String title)
	{
		this.title = title;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	public String getPreviewUrl() {
		return previewUrl;
	}

	public void setPreviewUrl(String previewUrl) {
		this.previewUrl = previewUrl;
	}

	public void setItemType(String type) {
		this.type = type;
	}

	public void setItemSize(String size) {
		this.size = size;
	}

	public void setChipsPrice(String chipsPrice) {
		this.chipsPrice = chipsPrice;
	}

	public void setCoinsPrice(String coinsPrice) {
		this.coinsPrice = coinsPrice;
	}

	
	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}

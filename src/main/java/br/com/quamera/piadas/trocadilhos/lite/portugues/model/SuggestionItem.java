/*
 * Holds one suggested app's image URL, title, description and package name, all filled through
 * setters after construction. setImage fills what getImageUrl returns and setName fills what
 * getTitle returns, so those two setter and getter pairs do not share a name.
 */
package br.com.quamera.piadas.trocadilhos.lite.portugues.model;

/**
 * One suggested app from the suggestions server.
 */
public class SuggestionItem {

	private String imageUrl;
	private String title;
	private String description;
	private String packageName;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImage(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setName(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
}

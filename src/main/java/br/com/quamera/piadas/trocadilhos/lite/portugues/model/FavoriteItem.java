package br.com.quamera.piadas.trocadilhos.lite.portugues.model;

/**
 * One favorites row: the quote's index in QuoteFragment.quotes, its icon and its text.
 */
public class FavoriteItem {

	private int index;
	private int icon;
	private String title;
	private String desc;

	public FavoriteItem(int index, int icon, String title, String desc) {
		this.index = index;
		this.icon = icon;
		this.title = title;
		this.desc = desc;
	}

	public int getIndex() {
		return index;
	}

	public int getIcon() {
		return icon;
	}

	public String getDesc() {
		return desc;
	}
}

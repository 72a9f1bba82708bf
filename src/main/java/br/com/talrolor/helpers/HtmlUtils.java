/*
 * Wraps text in a font tag; for example, "red" and "Hi" give <font color='red'>Hi </font>.
 */
package br.com.talrolor.helpers;

public class HtmlUtils
{
	public static String wrapWithColor(final String color, final String text)
	{
		return "<font color='" + color + "'>" + text + " </font>";
	}

}

/*
 * A final class with no members, so it defines no constants.
 */
package br.com.talrolor.helpers;

public final class AppConstants {
}

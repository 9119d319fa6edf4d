/*
 * Declares a single callback that turns ad display on or off.
 */
package PelnoVio;

public interface PelnoVio_2 {

	void showAds(boolean show);
}

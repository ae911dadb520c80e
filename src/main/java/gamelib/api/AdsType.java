/*
 * Names the four kinds of ad the game asks IAdApi about.
 */
package gamelib.api;

public enum AdsType {
	Native, Banner, Inter, Vedio
}

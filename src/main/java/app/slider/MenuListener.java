/*
 * A single-method callback that receives the URL of the tapped item's image.
 */
package app.slider;

/**
 * Told by NewMenuFragment when an item's image is tapped.
 */
public interface MenuListener {
    void onClick(String imageUrl);
}

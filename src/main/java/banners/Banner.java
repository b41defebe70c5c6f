package banners;

/**
 * A banner handed to the home page's showFavoriteImage, which reads nothing from it.
 */
public class Banner {
}

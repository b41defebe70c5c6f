package home;

/**
 * The host of the home page fragment (NewMenuHomePageFragment); the fragment asks nothing of it.
 */
public interface HomeListener {
}

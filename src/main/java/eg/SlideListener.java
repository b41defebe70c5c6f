package eg;

/**
 * What a slider page holds as its presenter: the menu screens' slide loaders. SliderFragment
 * casts it to SliderPresenter to route a tapped slide.
 */
public interface SlideListener {
}

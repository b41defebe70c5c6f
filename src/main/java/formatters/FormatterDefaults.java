package formatters;

import maps.MapCameraUpdate;

public interface FormatterDefaults {
    /**
     * Shared default instance built with argument 9.
     */
    MapCameraUpdate DEFAULT = new MapCameraUpdate(9);
}

/*
 * Callbacks a screen implements to show a titled message and to answer two actions.
 */
package app.ui2;

import org.jetbrains.annotations.NotNull;

public interface ActivityCallbacks {
    void onMessage(@NotNull String title, @NotNull String message);

    void onPrimaryAction();

    void onSecondaryAction();
}

package app.cart;

import org.jetbrains.annotations.NotNull;

import pl.p_2;

public final class AppLog {

    public static void logError(@NotNull String error)
    {
        com.bumptech.glide.g.b(error, p_2.Error, null);
    }

    public static void logInfo(@NotNull String info)
    {
        com.bumptech.glide.g.b(info, p_2.Info, null);
    }
}

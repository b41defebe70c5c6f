package app.cart;

import org.jetbrains.annotations.NotNull;

public final class AppLog {

    public static void logError(@NotNull String error)
    {
        com.bumptech.glide.e.z(error);
    }

    public static void logInfo(@NotNull String info)
    {
        com.bumptech.glide.e.x(info);
    }
}

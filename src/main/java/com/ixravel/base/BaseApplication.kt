package com.ixravel.base

import ac.FontUtils
import android.app.Application
import android.content.Context
import androidx.room.Room
import b8.ApiConfig
import c5.ResponseInterceptor
import com.ixravel.database.AppDatabase
import e5.StartupInitializer
import f5.EventTracker
import j1.DexInstaller
import app.cart.AppCache
import app.cart.AppPreferences
import app.cart.LanguageManager
import ma.ServiceLocator
import mh.HttpClientProvider
import ml.Logger
import p2.ImageClient
import p2.ImageClientFactory
import ql.ConfigLoader
import app.ui2.NetworkHeaderInterceptor
import app.api.callback.ApiClient
import app.api.callback.PreferencesStore
import app.api.callback.SoloConfig

open class BaseApplication : Application(), ImageClientFactory {

    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed right after the base context is attached and before onCreate, so later startup
        // code can load classes from the installed dex files.
        DexInstaller.install(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    final override fun newImageClient(): ImageClient {
        val bld = ImageClient.Builder(this)
        // lazyOf wraps an already created client, so HttpClientProvider.create() runs when
        // newImageClient is called, not on first request.
        bld.callFactory = lazyOf(HttpClientProvider.create())

        return bld.build()
    }

    final override fun onCreate() {
        super.onCreate()

        ServiceLocator.initialize(this)

        StartupInitializer.initialize(this)
        EventTracker.instance.activate(this, null)

        /* Load database instance */
        if (AppDatabase.instance == null) {
            // The database name is the package name with dots replaced, e.g. "com.a.b" becomes
            // "com_a_b_db".
            AppDatabase.instance = Room.databaseBuilder(
                this,
                AppDatabase::class.java,
                packageName.replace(".", "_") + "_db"
            )
                .addMigrations(AppDatabase.MIGRATION)
                .allowMainThreadQueries()
                .build()
        }

        /* Load shared preference instance */
        if (AppPreferences.instance == null) {
            // Each singleton is only created when unset, so existing instances are kept.
            AppPreferences.instance = AppPreferences(this)
        }
        /* Load app cache instance*/
        if (AppCache.instance == null) {
            AppCache.instance = AppCache(this)
        }
        /* Load language instance*/
        if (LanguageManager.instance == null) {
            LanguageManager.instance = LanguageManager(this)
        }
        /* Load font utils instance*/
        if (FontUtils.instance == null) {
            FontUtils.instance = FontUtils(this)
        }


        val baseUrl = ApiConfig.getBaseUrl()
        SoloConfig.initialize(this, baseUrl, com.bumptech.glide.f_2.u())

        // Store the current language in preferences
        val languageCode = if (LanguageManager.getInstance().isEnglish) "en-us" else "ar-sa"
        PreferencesStore.instance.saveLanguage(languageCode)

        // Add the response interceptor to network calls
        val apiResponseInterceptor = ResponseInterceptor(this)
        // The response interceptor is added before the header interceptor, so it comes first in
        // the interceptor list.
        ApiClient.instance.interceptors.add(apiResponseInterceptor)

        /* Load header interceptor for network calls*/
        ApiClient.instance.interceptors.add(NetworkHeaderInterceptor.instance)
        ConfigLoader.instance.load(this)

        // Logging is turned off only after all startup steps, so their log calls run while it is
        // still enabled.
        Logger.enabled = false
    }
}

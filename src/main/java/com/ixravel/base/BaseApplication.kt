/*
 * Sets up process-wide services at app start and supplies Coil's image loader. attachBaseContext
 * runs before onCreate and installs MultiDex first. onCreate then starts Firebase and the Facebook
 * SDK, fills the Room database and the preference, cache, language and font singletons, configures
 * the API client and its interceptors, and initialises ThreeTen. Each singleton is assigned only
 * while its instance is still null, so one set earlier is kept, and the language step needs
 * LanguageManager to be set before it.
 */
package com.ixravel.base

import fonts.FontUtils
import android.app.Application
import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory
import androidx.room.Room
import config.ApiConfig
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.ixravel.database.AppDatabase
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import androidx.multidex.MultiDex
import app.cart.AppCache
import app.cart.AppPreferences
import app.cart.LanguageManager
import com.google.firebase.FirebaseApp
import ml.Logger
import network.HttpClientProvider
import com.jakewharton.threetenabp.AndroidThreeTen
import app.ui2.NetworkHeaderInterceptor
import app.api.callback.ApiClient
import app.api.callback.PreferencesStore
import app.api.callback.SoloConfig

open class BaseApplication : Application(), ImageLoaderFactory {

    /**
     * Declared final so a subclass cannot skip the MultiDex install, which has to happen before
     * classes from secondary dex files are loaded.
     */
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Coil calls this to build its shared loader; each call builds a new loader with a new HTTP
     * client from the provider.
     */
    final override fun newImageLoader(): ImageLoader {
        val bld = ImageLoader.Builder(this)
        // The client is created when newImageLoader is called, not on the first request.
        bld.callFactory(HttpClientProvider.createClient())

        return bld.build()
    }

    final override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)

        FacebookSdk.sdkInitialize(this)
        AppEventsLogger.activateApp(this, null)

        /* Load database instance */
        if (AppDatabase.instance == null) {
            // The database file name is the package name with dots turned into underscores plus
            // _db, so a package a.b gives a_b_db.
            AppDatabase.instance = Room.databaseBuilder(
                this,
                AppDatabase::class.java,
                packageName.replace(".", "_") + "_db"
            )
                .addMigrations(AppDatabase.RECREATE_TABLES_MIGRATION)
                .allowMainThreadQueries()
                .build()
        }

        /* Load shared preference instance */
        if (AppPreferences.instance == null) {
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
        SoloConfig.initialize(this, baseUrl, com.bumptech.glide.f_2.getApplicationKey())

        // Store the current language in preferences
        val languageCode = if (LanguageManager.getInstance().isEnglish) "en-us" else "ar-sa"
        // Any language other than English is saved as ar-sa; getInstance relies on the
        // LanguageManager instance assigned above.
        PreferencesStore.instance.saveLanguage(languageCode)

        // Add the response interceptor to network calls
        val apiResponseInterceptor = ChuckerInterceptor(this)
        // Chucker is added before the header interceptor, so it comes ahead of it in ApiClient's
        // interceptor list.
        ApiClient.instance.interceptors.add(apiResponseInterceptor)

        /* Load header interceptor for network calls*/
        ApiClient.instance.interceptors.add(NetworkHeaderInterceptor.instance)
        AndroidThreeTen.init(this)

        // Set last, so the startup steps above run with whatever enabled value Logger had before.
        Logger.enabled = false
    }
}

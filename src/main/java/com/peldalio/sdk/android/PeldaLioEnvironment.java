/*
 * Public choice between the staging and production payment environments.
 */
package com.peldalio.sdk.android;

/**
 * The environment an app picks for its payments; PeldaLioEnvironmentKt maps it onto the shared one.
 */
public enum PeldaLioEnvironment {
    STAGING,
    PRODUCTION
}

package com.ixravel.solosdk.api.models.requestbodies;

/**
 * Body of UtilitiesHandler.language. No caller builds one yet, so it holds no fields and Gson sends an empty object.
 */
public class LanguageBody {
}

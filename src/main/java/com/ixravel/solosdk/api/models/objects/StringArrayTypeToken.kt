package com.ixravel.solosdk.api.models.objects

import com.google.gson.reflect.TypeToken

/**
 * A TypeToken that tells Gson the target type is an Array of strings
 */
internal class StringArrayTypeToken : TypeToken<Array<String>>()

package com.ixravel.solosdk.api.handlers;

import hn.h0_2;

import java.util.Map;

import wn.b_2;

import yn.f_2;
import yn.j_2;

/**
 * Only one call, returning the translations response as an h0_2 body.
 */
public interface TranslationsHandler {

    //translations

    @f_2("translations")
    public b_2<h0_2> getTranslations(@j_2 Map<String, String> options);

}

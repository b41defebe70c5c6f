package com.ixravel.solosdk.api.handlers;

import com.google.gson.JsonObject;
import com.ixravel.solosdk.api.models.requestbodies.LanguageBody;

import hn.h0_2;

import java.util.Map;

import wn.b_2;

import yn.a_2;
import yn.f_2;
import yn.j_2;
import yn.n_2;
import yn.o_2;
import yn.s_2;
import yn.y_2;

/**
 * Mixes fixed paths with calls whose whole path is passed at runtime through y_2.
 */
public interface UtilitiesHandler {

    //app language
    @n_2("language")
    public b_2<h0_2> language(@a_2 LanguageBody languageBody, @j_2 Map<String, String> options);

    //push-notifications
    @o_2("push-notifications/devices")
    public b_2<h0_2> postPushNotif(@j_2 Map<String, String> options, @a_2 JsonObject jsonObject);

    /**
     * No fixed path on f_2, so the caller supplies the full path string; options still go as j_2
     * entries.
     */
    @f_2
    public b_2<h0_2> get(@j_2 Map<String, String> options, @y_2 String path);

    /**
     * Headers are passed here as the j_2 map; device_id selects the registered device.
     */
    @n_2("push-notifications/devices/{device_id}")
    public b_2<h0_2> changeLanguage(@s_2("device_id") String deviceId, @j_2 Map<String, String> headers, @a_2 JsonObject jsonObject);

    /**
     * Takes only a path and no options map, so nothing is sent through j_2.
     */
    @f_2
    public b_2<h0_2> getMenuCategories(@y_2 String path);

    /**
     * Same shape as getMenuCategories; separate from TranslationsHandler.getTranslations, which
     * uses a fixed path.
     */
    @f_2
    public b_2<h0_2> getTranslations(@y_2 String path);
}

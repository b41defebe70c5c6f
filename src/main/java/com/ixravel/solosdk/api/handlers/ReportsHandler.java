package com.ixravel.solosdk.api.handlers;

import hn.h0_2;

import java.util.Map;

import wn.b_2;

import yn.f_2;
import yn.j_2;

/**
 * Each call returns a b_2 wrapping an h0_2 body, and the options map is sent as j_2 entries
 * alongside the request.
 */
public interface ReportsHandler {

    //reports
    @f_2("orders/recent-ordered-items")
    public b_2<h0_2> previouslyOrderedItems(@j_2 Map<String, String> options);

    /**
     * This path is under reports/ while the method above is under orders/, so the two lists come
     * from different endpoints.
     */
    @f_2("reports/recent-ordered-products")
    public b_2<h0_2> previouslyOfferedItems(@j_2 Map<String, String> options);
}

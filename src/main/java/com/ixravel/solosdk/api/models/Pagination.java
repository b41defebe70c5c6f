/*
 * Carries the page counters of a list response, read from the nested meta.pagination object of the
 * response JSON. The fields are set only by the constructor and have no setters, so an instance
 * does not change after parse returns it.
 */
package com.ixravel.solosdk.api.models;

import com.ixravel.solosdk.api.models.ext.JSONObjectExt;

import org.json.JSONObject;

public class Pagination {

    private int total;
    private int count;
    private int perPage;
    private int currentPage;
    private int totalPages;

    @Override
    public String toString() {
        return "Pagination " +
                "\n\ttotal = " + total +
                "\n\tcount = " + count +
                "\n\tperPage = " + perPage +
                "\n\tcurrentPage = " + currentPage +
                "\n\ttotalPages = " + totalPages;
    }

    public Pagination(int total, int count, int perPage, int currentPage, int totalPages) {
        this.total = total;
        this.count = count;
        this.perPage = perPage;
        this.currentPage = currentPage;
        this.totalPages = totalPages;
    }

    /**
     * Each level is checked because optJSONObject returns null for an absent or non-object key.
     * Example:
     * {"meta":{"pagination":{"total":45,"count":20,"per_page":20,"current_page":1,"total_pages":3}}}
     * yields total 45 on page 1 of 3.
     */
    public static Pagination parse(JSONObject object) {
        if(object != null) {
            JSONObject meta = object.optJSONObject("meta");
            if(meta != null) {
                JSONObject pagination = meta.optJSONObject("pagination");
                if (pagination != null) {
                    int total_ = JSONObjectExt.toInt(pagination, "total");
                    int count_ = JSONObjectExt.toInt(pagination, "count");
                    int perPage_ = JSONObjectExt.toInt(pagination, "per_page");
                    int currentPage_ = JSONObjectExt.toInt(pagination, "current_page");
                    int totalPages_ = JSONObjectExt.toInt(pagination, "total_pages");
                    return new Pagination(total_, count_, perPage_, currentPage_, totalPages_);
                }
            }
        }
        // Any missing level falls back to one item on page 1 of 1, so a loop bounded by
        // getTotalPages runs once.
        return new Pagination(1, 1, 1, 1, 1);
    }

    public int getCount() {
        return count;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPerPage() {
        return perPage;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalPages() {
        return totalPages;
    }
}

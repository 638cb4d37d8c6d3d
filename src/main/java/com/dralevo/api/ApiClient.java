/*
 * Passes the banner's link_url to HttpClient.getActivityBoardUrl, so the dralevo.server override
 * applies to these pages as well.
 */
package com.dralevo.api;

/**
 * Builds the page address an activity-board banner opens; its link_url holds the board post id.
 */
public class ApiClient {
    public static String buildUrl(String linkUrl) {
        return HttpClient.getActivityBoardUrl(linkUrl);
    }
}

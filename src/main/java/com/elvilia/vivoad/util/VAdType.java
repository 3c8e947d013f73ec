/*
 * Integer codes for ad kinds, held as interface constants; the values skip 3 to 7.
 */
package com.elvilia.vivoad.util;

public interface VAdType {

    int AD_WEBSITE = 1;
    int AD_APP_DOWNLOADER = 2;

    int AD_RPK = 8;
    int AD_APP_APPOINTMENT = 9;
}

package com.by.yuquan.base;

/**
 * The server addresses: BASEURL, BASE_HTML_URL and one field per API endpoint, recomputed from
 * BASEURL by setAttributeValue.
 */
public class Url {
    public static final String PRODUCTION_URL = "http://prod.server.example";
    public static final String TEST_URL = "http://test.server.example";
    private static Url instance;

    public String BASEURL = TEST_URL;
    public String BASE_HTML_URL = TEST_URL + "/dist/#";

    public String USER_INFO;
    public String CHANGE_USER_INFO;
    public String GET_PRIVACY_SETTINGS;
    public String SET_PRIVACY_SETTINGS;
    public String INTEGRAL_DETAIL;
    public String INTEGRAL_INDEX;
    public String INTEGRAL_SIGN;
    public String EXTRACT_CASH_INFO;
    public String EXTRACT_CASH;
    public String PROFIT_INFO;

    private Url() {
        setAttributeValue();
    }

    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    public void setAttributeValue() {
        USER_INFO = BASEURL + "/api/user/info";
        CHANGE_USER_INFO = BASEURL + "/api/user/change";
        GET_PRIVACY_SETTINGS = BASEURL + "/api/user/privacy";
        SET_PRIVACY_SETTINGS = BASEURL + "/api/user/privacy/set";
        INTEGRAL_DETAIL = BASEURL + "/api/points/records";
        INTEGRAL_INDEX = BASEURL + "/api/points/index";
        INTEGRAL_SIGN = BASEURL + "/api/points/sign";
        EXTRACT_CASH_INFO = BASEURL + "/api/points/cash";
        EXTRACT_CASH = BASEURL + "/api/points/withdraw";
        PROFIT_INFO = BASEURL + "/api/profit/info";
    }
}

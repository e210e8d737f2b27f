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
    public String GOODS_DETAIL;
    public String GOODS_COLLECT;
    public String GOODS_BUY_LINK;
    public String GOODS_SHARE;
    public String GOODS_AUTO_SEND;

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
        GOODS_DETAIL = BASEURL + "/api/goods/detail";
        GOODS_COLLECT = BASEURL + "/api/goods/collect";
        GOODS_BUY_LINK = BASEURL + "/api/goods/buy_link";
        GOODS_SHARE = BASEURL + "/api/goods/share";
        GOODS_AUTO_SEND = BASEURL + "/api/goods/auto_send";
    }
}

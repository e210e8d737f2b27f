/*
 * Holds the server base address and the full address of each API endpoint as public fields of one
 * lazily made shared instance. The constructor fills the endpoint fields from BASEURL, so code
 * that changes BASEURL must call setAttributeValue again or the fields keep the old base.
 * BASE_HTML_URL is set on its own and setAttributeValue does not touch it.
 */
package com.by.yuquan.base;

/**
 * The server addresses: BASEURL, BASE_HTML_URL and one field per API endpoint, recomputed from
 * BASEURL by setAttributeValue.
 */
public class Url {
    public static final String PRODUCTION_URL = "http://prod.server.example";
    public static final String TEST_URL = "http://test.server.example";
    private static Url instance;

    /**
     * Starts at TEST_URL; changing it alone leaves every endpoint field unchanged.
     */
    public String BASEURL = TEST_URL;
    public String BASE_HTML_URL = TEST_URL + "/dist/#";

    public String USER_INFO;
    public String CHANGE_USER_INFO;
    public String CANCEL_ACCOUNT;
    public String GET_PRIVACY_SETTINGS;
    public String SET_PRIVACY_SETTINGS;
    public String FANS_LIST;
    public String USER_TEAM_INFO;
    public String USER_SERVICE_QRCODE;
    public String NEW_VERSION;
    public String AGREEMENT;
    public String ORDER_MENU;
    public String ORDER_TYPES;
    public String ORDER_LIST;
    public String GOODS_DETAIL;
    public String GOODS_COLLECT;
    public String GOODS_BUY_LINK;
    public String GOODS_SHARE;
    public String GOODS_AUTO_SEND;
    public String INTEGRAL_DETAIL;
    public String INTEGRAL_INDEX;
    public String INTEGRAL_SIGN;
    public String EXTRACT_CASH_INFO;
    public String EXTRACT_CASH;
    public String PROFIT_INFO;

    private Url() {
        setAttributeValue();
    }

    /**
     * Synchronized so that threads racing on the first call share one instance.
     */
    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    /**
     * Each field is BASEURL plus a fixed path, so with BASEURL set to B, USER_INFO becomes B +
     * "/api/user/info". A read between two calls sees the base used by the latest call.
     */
    public void setAttributeValue() {
        USER_INFO = BASEURL + "/api/user/info";
        CHANGE_USER_INFO = BASEURL + "/api/user/change";
        CANCEL_ACCOUNT = BASEURL + "/api/user/cancel";
        GET_PRIVACY_SETTINGS = BASEURL + "/api/user/privacy";
        SET_PRIVACY_SETTINGS = BASEURL + "/api/user/privacy/set";
        FANS_LIST = BASEURL + "/api/fans/list";
        USER_TEAM_INFO = BASEURL + "/api/fans/teamInfo";
        USER_SERVICE_QRCODE = BASEURL + "/api/service/qrcode";
        NEW_VERSION = BASEURL + "/api/app/version";
        AGREEMENT = BASEURL + "/api/agreement";
        ORDER_MENU = BASEURL + "/api/order/menu";
        ORDER_TYPES = BASEURL + "/api/order/types";
        ORDER_LIST = BASEURL + "/api/order/list";
        GOODS_DETAIL = BASEURL + "/api/goods/detail";
        GOODS_COLLECT = BASEURL + "/api/goods/collect";
        GOODS_BUY_LINK = BASEURL + "/api/goods/buy_link";
        GOODS_SHARE = BASEURL + "/api/goods/share";
        GOODS_AUTO_SEND = BASEURL + "/api/goods/auto_send";
        INTEGRAL_DETAIL = BASEURL + "/api/points/records";
        INTEGRAL_INDEX = BASEURL + "/api/points/index";
        INTEGRAL_SIGN = BASEURL + "/api/points/sign";
        EXTRACT_CASH_INFO = BASEURL + "/api/points/cash";
        EXTRACT_CASH = BASEURL + "/api/points/withdraw";
        PROFIT_INFO = BASEURL + "/api/profit/info";
    }
}

package com.tellevan.terminal.net;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 设置请求接口的地址，每次使用的时候再去删除
 */
public final class UrlConstants {

    /**
     * One StringBuilder, created on first use and reused by both getBaseUrl overloads; each clears
     * it with setLength(0) before appending.
     */
    private static final Lazy builderDelegate = LazyKt.lazy(UrlConstants::createBuilder);
    public static final UrlConstants INSTANCE = new UrlConstants();
    private UrlConstants() {
    }

    private static final String HTTP = "http://";
    private static final String COLON = ":";

    private final StringBuilder getBuilder() {
        return (StringBuilder) builderDelegate.getValue();
    }

    private static final String PATH = "/gps-web/app";
    /**
     * 当前主机IP地址
     */
    private static String ip = "203.0.113.20";
    /**
     * 当前主机端口号
     */
    private static String port = "9999";

    /**
     * 用户类型
     */
    private static String userType = "user";

    /**
     * 登录方式
     */
    private static String loginWay = "android";

    /**
     * 应用语言参数
     */
    private static String loginLang = "zh_CN";
    private static String baseUrl;
    /**
     * Starts true so the first getBaseUrl() call builds baseUrl; until then baseUrl is null.
     */
    private static boolean isChang = true;
    private static String sessionId = "";

    public final boolean isChang() {
        return isChang;
    }

    public final void setChang(boolean chang) {
        isChang = chang;
    }

    /**
     * 地址变更后重新拼接基本地址
     */
    public final  String getBaseUrl() {
        if (isChang) {
            // Cleared first, so later calls return the cached string until setChang(true) is
            // called.
            isChang = false;
            getBuilder().setLength(0);
            baseUrl = getBuilder().append(HTTP).append(ip).append(COLON).append(port).append(PATH).toString();
        }
        return baseUrl;
    }

    /**
     * 重新设置基本地址
     */
    public final  String getBaseUrl(String ip, String port) {
        // Overwrites the cached baseUrl with the given address but leaves the stored ip, port and
        // isChang untouched. A later getBaseUrl() with isChang true rebuilds from the stored
        // fields instead.
        getBuilder().setLength(0);
        baseUrl = getBuilder().append(HTTP).append(ip).append(COLON).append(port).append(PATH).toString();
        return baseUrl;
    }

    public final  String getIp() {
        return ip;
    }

    public final void setIp( String ipStr) {
        ip = ipStr;
    }

    public final  String getPort() {
        return port;
    }

    public final void setPort( String portStr) {
        port = portStr;
    }

    public final  String getUserType() {
        return userType;
    }

    public final void setUserType( String userTypeStr) {
        userType = userTypeStr;
    }

    public final  String getLoginWay() {
        return loginWay;
    }

    public final void setLoginWay( String loginWay) {
        UrlConstants.loginWay = loginWay;
    }

    public final  String getLoginLang() {
        return loginLang;
    }

    public final void setLoginLang( String loginLang) {
        UrlConstants.loginLang = loginLang;
    }

    public final  String getSessionId() {
        return sessionId;
    }

    public final void setSessionId( String sessionId) {
        UrlConstants.sessionId = sessionId;
    }

    private static StringBuilder createBuilder() {
        return new StringBuilder();
    }
}

/*
 * Holds process-wide identity values in static fields: an application code and name that callers
 * may overwrite, plus the server IP and an instance string fixed when the class is loaded. The IP
 * comes from resolveHostAddress, which prefers the first IPv4 address that is neither loopback nor
 * link-local. getServerInstance joins the current app code with that load-time IP and timestamp,
 * so setAppCode should run before any caller caches the instance string.
 */
package com.dradanex.cloudt.common.common;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Enumeration;

import org.springframework.util.StringUtils;

/**
 * 应用持有
 **/
public class CloudtAppHolder {

    /**
     * Stays "unknown" until setAppCode receives text; blank or null input never replaces it.
     */
    private static String appCode = "unknown";

    private static String appName = "系统";

    private static final String serverInstance;

    /**
     * Static initializers run in textual order, so serverIp is assigned before the static block
     * below reads it.
     */
    private static final String serverIp = resolveHostAddress().getHostAddress();

    static {
        // The yyyyMMddHHmm pattern appends a twelve-digit minute timestamp, so two starts on one
        // host in different minutes get distinct instance strings.
        serverInstance = serverIp + "." + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmm"));
    }

    public static String getAppCode() {
        return appCode;
    }

    public static void setAppCode(String appCode) {
        // Null, empty or whitespace-only values are ignored, so the previous code is kept.
        if (!StringUtils.hasText(appCode)) {
            return;
        }
        CloudtAppHolder.appCode = appCode;
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String appName) {
        if (!StringUtils.hasText(appName)) {
            return;
        }
        CloudtAppHolder.appName = appName;
    }

    public static String getServerInstance() {
        // Read on every call, so a later setAppCode changes the prefix while the IP and timestamp
        // part stays fixed.
        return getAppCode() + "." + serverInstance;
    }

    public static String getServerIp() {
        return serverIp;
    }

    /**
     * 解析主机地址
     * <p>
     * 避免获取到loopback地址
     */
    private static InetAddress resolveHostAddress() {
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddress = inetAddresses.nextElement();
                    // Both kinds are skipped so a loopback or link-local address is not reported
                    // as the server IP.
                    if (inetAddress.isLinkLocalAddress() || inetAddress.isLoopbackAddress()) {
                        // 丢弃linkLocalAddress和LoopbackAddress
                        continue;
                    }
                    // Only IPv4 is accepted; IPv6 addresses are passed over and the scan goes on
                    // to the next address or interface.
                    if (inetAddress instanceof Inet4Address) {
                        return inetAddress;
                    }
                }
            }
            // Reached when no interface has a qualifying IPv4 address.
            return InetAddress.getLocalHost();
        } catch (Exception e) {
            // Runs during class initialization, so this failure surfaces as
            // ExceptionInInitializerError on first use of the class.
            throw new IllegalStateException("解析IP异常", e);
        }
    }

}

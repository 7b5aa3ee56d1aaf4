package app.monitor;

/** Phone makers whose auto-start settings screen DeviceUtils knows. */
public enum RomVendor {
    HUAWEI, XIAOMI, VIVO, OPPO, REALME, MEIZU, SAMSUNG, OTHER
}

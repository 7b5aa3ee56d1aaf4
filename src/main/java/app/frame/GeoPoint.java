package app.frame;

/**
 * Mutable holder with public fields; name stays null until assigned.
 */
public final class GeoPoint {
    public double lat;  // 纬度
    public double lng;  // 经度
    public double alt;  // 海拔高度
    public float speed;  // 速度
    public String name;  // 名称
}

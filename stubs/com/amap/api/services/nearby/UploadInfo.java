// Stand-in for the AMap search SDK's UploadInfo (named only by SDK-internal code); empty.
package com.amap.api.services.nearby;

public class UploadInfo {
}

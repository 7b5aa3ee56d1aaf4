// Stand-in for ZXingLite's AnalyzeResult (not served): one decoded code.
package scan;

import com.google.zxing.Result;

public final class ScanResult {
    public final Result rawResult;

    public ScanResult(Result rawResult) {
        this.rawResult = rawResult;
    }
}

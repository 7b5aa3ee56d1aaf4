/*
 * Collects timing and outcome data for one network request in a mutable stats record, in one of
 * two modes chosen by the constructor. Mode 0 works with RequestRecord, ConnectionChecker and
 * AuthManager, and mode 1 with P5, R5 and m4. Callers set startTime and baseTime, record connect
 * and read durations, then finish with onError, or on success with onResponse (mode 0) or
 * onComplete (mode 1). These update host state, queue records, notify the callback and log the
 * URL. report turns a copy of the record into JSON and saves it as a log message. setDataSize,
 * recordReadTime and onResponse cast stats to RequestRecord, and setErrorSubcode and onComplete
 * cast it to P5, so each fits only a tracker of that mode.
 */
package app.auth;

import android.os.SystemClock;
import android.text.TextUtils;

import com.amap.api.col._3nl.O5;
import com.amap.api.col._3nl.P5;
import com.amap.api.col._3nl.R5;
import com.amap.api.col._3nl.V5;
import com.amap.api.col._3nl.Y5;
import com.amap.api.col._3nl.d4;
import com.amap.api.col._3nl.f6;
import com.amap.api.col._3nl.h6;
import com.amap.api.col._3nl.m4;

import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import org.json.JSONObject;

import degrade.DegradeFlags;
import enums.DegradeCodes;
import response.AuthResult;

public final class NetRequestTracker {

    /**
     * 0 or 1, fixed by the constructor; selects the switch branch and the concrete types behind
     * source and stats.
     */
    public final int mode;
    public final Object source;
    /**
     * Base for totalTime, read from SystemClock.elapsedRealtime; left at 0 it makes totalTime the
     * time since boot.
     */
    public long startTime;
    /**
     * Base for the connect and read durations, set separately from startTime.
     */
    public long baseTime;
    public final Cloneable stats;
    /**
     * Mode 0 reads this as a pending RequestRecord, but mode 1 reads it as the O5 passed to m4.o,
     * so its role swaps with responseData between modes.
     */
    public Cloneable requestData;
    /**
     * Mode 0 reads this as the RequestCallback to notify, and mode 1 reads it as the pending P5 to
     * queue.
     */
    public Cloneable responseData;
    public URL url;
    public String host;

    /**
     * Mode 0 defaults: degradeType starts at 1, and the size fields hold "-" until a size is set.
     */
    public NetRequestTracker(ConnectionChecker connectionChecker) {
        this.mode = 0;
        this.source = connectionChecker;
        this.startTime = 0L;
        this.baseTime = 0L;
        RequestRecord record = new RequestRecord();
        record.csid = "";
        record.degradeType = 1;
        record.serverIp = "";
        record.path = "";
        record.hostName = "";
        record.totalTime = 0L;
        record.queueTime = 0L;
        record.connectTime = 0L;
        record.writeTime = 0L;
        record.readTime = 0L;
        record.requestSize = "-";
        record.dataSize = "-";
        record.errorCode = 0;
        record.errorSubcode = 0;
        this.stats = record;
    }

    /**
     * Mode 1 defaults mirror mode 0, with V5.FIRST_NONDEGRADE as the starting degrade state.
     */
    public NetRequestTracker(R5 checker) {
        this.mode = 1;
        this.source = checker;
        this.startTime = 0L;
        this.baseTime = 0L;
        P5 record = new P5();
        record.a = "";
        record.b = V5.FIRST_NONDEGRADE;
        record.c = "";
        record.d = "";
        record.e = "";
        record.f = 0L;
        record.g = 0L;
        record.h_3 = 0L;
        record.i = 0L;
        record.j = 0L;
        record.k = "-";
        record.l = "-";
        record.m = 0;
        record.n = 0;
        this.stats = record;
    }

    /**
     * Failure path: stores total time and error code, then updates host state and shared queues.
     * Any Throwable, including one from a null url, is swallowed, so later steps are skipped
     * silently.
     */
    public final void onError(int i) {
        switch (this.mode) {
            case 0:
                ConnectionChecker connectionChecker = (ConnectionChecker) this.source;
                RequestRecord requestRecord = (RequestRecord) this.stats;
                "----errorcode-----".concat(String.valueOf(i));
                try {
                    requestRecord.totalTime = SystemClock.elapsedRealtime() - this.startTime;
                    requestRecord.errorCode = i;
                    // Degrade code 1 marks the host false before, and regardless of, the tracking
                    // check.
                    if (DegradeCodes.code(requestRecord.degradeType) == 1) {
                        AuthManager.updateHostState(requestRecord.hostName, false);
                    }
                    // Tracking gates queueing, notification and submission, while the URL log call
                    // below always runs and receives the flag.
                    boolean tracked = connectionChecker.shouldTrack(requestRecord.hostName);
                    if (tracked) {
                        if (DegradeFlags.isDegraded(requestRecord.degradeType)) {
                            boolean degraded = DegradeFlags.isDegraded(requestRecord.degradeType);
                            AuthManager.updateHostState(requestRecord.hostName, degraded);
                        }
                        RequestRecord pending = (RequestRecord) this.requestData;
                        // Without a pending record nothing is queued; otherwise it is queued only
                        // while recording is enabled.
                        if (pending == null) {
                            int status = AuthManager.status;
                        } else if (AuthManager.recordEnabled) {
                            LinkedList linkedList = AuthManager.records;
                            // Offers lock on the shared list itself, as every offer in this class
                            // does.
                            synchronized (linkedList) {
                                linkedList.offer(pending);
                            }
                        }
                        // false marks the outcome as a failure for the callback.
                        AuthManager.notifyResult(false, (RequestCallback) this.responseData);
                        AuthManager.submitRecord(requestRecord);
                    }
                    AuthManager.logRequest(this.url.toString(), DegradeFlags.isDegraded(requestRecord.degradeType), true, tracked);
                    requestRecord.toString();
                } catch (Throwable e) {
                }
                break;
            case 1:
                R5 coreChecker = (R5) this.source;
                P5 coreRecord = (P5) this.stats;
                "----errorcode-----".concat(String.valueOf(i));
                try {
                    coreRecord.f = SystemClock.elapsedRealtime() - this.startTime;
                    coreRecord.m = i;
                    // Mode 1 follows the same steps as mode 0, with m4.l in place of
                    // updateHostState.
                    if (coreRecord.b.a == 1) {
                        m4.l(coreRecord.e, false);
                    }
                    boolean tracked = coreChecker.m(coreRecord.e);
                    if (tracked) {
                        // Extra mode 1 step: calls m4.x only when R5.n is set, R5.l is non-empty
                        // and the degrade state's b() is true.
                        if (coreChecker.n && !TextUtils.isEmpty((CharSequence) coreChecker.l) && coreRecord.b.b()) {
                            m4.x();
                        }
                        if (coreRecord.b.c()) {
                            boolean degraded = coreRecord.b.c();
                            m4.l(coreRecord.e, degraded);
                        }
                        // In mode 1 the pending record comes from responseData, not requestData.
                        P5 pending = (P5) this.responseData;
                        if (pending == null) {
                            int status = m4.a;
                        } else if (m4.v) {
                            LinkedList linkedList = m4.A;
                            synchronized (linkedList) {
                                linkedList.offer(pending);
                            }
                        }
                        m4.o(false, (O5) this.requestData);
                        m4.t(coreRecord);
                    }
                    m4.n(this.url.toString(), coreRecord.b.c(), true, tracked);
                    coreRecord.toString();
                } catch (Throwable e) {
                }
                break;
        }
    }

    /**
     * Stores the time since baseTime as the connect duration, for either mode.
     */
    public final void recordConnectTime() {
        long l;
        switch (this.mode) {
            case 0:
                l = SystemClock.elapsedRealtime() - this.baseTime;
                ((RequestRecord) this.stats).connectTime = l;
                break;
            case 1:
                l = SystemClock.elapsedRealtime() - this.baseTime;
                ((P5) this.stats).h_3 = l;
                break;
        }
    }

    /**
     * Converts a byte count to kilobytes with two decimals; works only in mode 0.
     */
    public void setDataSize(long l) {
        // Example: 1536 gives "1.50", with a point in every locale.
        String dataSize = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format((float) l / 1024.0f);
        ((RequestRecord) this.stats).dataSize = dataSize;
    }

    /**
     * Only for mode 1; in mode 0 the cast throws ClassCastException.
     */
    public void setErrorSubcode(int i) {
        ((P5) this.stats).n = i;
    }

    /**
     * Mode 0 success path. Every failure inside is swallowed, leaving only the steps that already
     * ran.
     */
    public void onResponse(AuthResult result) {
        RequestRecord requestRecord = (RequestRecord) this.stats;
        try {
            requestRecord.totalTime = SystemClock.elapsedRealtime() - this.startTime;
            int degradeType = requestRecord.degradeType;
            // an unset degrade type aborts the bookkeeping
            if (degradeType == 0) {
                // The exception is caught below, so totalTime is stored but no host update,
                // queueing or log call happens.
                throw new NullPointerException();
            }
            // Example: a request that takes 12000 ms, with a degrade type that checks timeouts,
            // exceeds the 10000 ms limit and marks hostName false.
            if (DegradeFlags.checksTimeout(degradeType) && requestRecord.totalTime > 10000L) {
                AuthManager.updateHostState(requestRecord.hostName, false);
            }
            int code = DegradeCodes.code(requestRecord.degradeType);
            // Codes 2 and 5 mark this.host, not the record's hostName.
            if (code == 2 || code == 5) {
                AuthManager.updateHostState(this.host, false);
            }
            boolean tracked = ((ConnectionChecker) this.source).shouldTrack(requestRecord.hostName);
            if (tracked && AuthManager.recordEnabled) {
                LinkedList linkedList = AuthManager.records;
                synchronized (linkedList) {
                    linkedList.offer(requestRecord);
                }
            }
            if (tracked) {
                AuthManager.notifyResult(true, (RequestCallback) this.responseData);
                // Example: with slowThreshold 3000 and totalTime 4500, a copy with errorCode 1 is
                // submitted, while the queued original keeps its own code.
                if (requestRecord.totalTime > AuthManager.slowThreshold) {
                    RequestRecord copy = requestRecord.copy();
                    if (copy != null) {
                        copy.errorCode = 1;
                        AuthManager.submitRecord(copy);
                        copy.toString();
                    }
                }
            }
            AuthManager.logRequest(this.url.toString(), DegradeFlags.isDegraded(requestRecord.degradeType), false, tracked);
            requestRecord.toString();
        } catch (Throwable e) {
        }
    }

    /**
     * Mode 1 success path, matching onResponse step for step. It also hands the degrade flag to a
     * non-null Y5.
     */
    public void onComplete(Y5 y5) {
        P5 coreRecord = (P5) this.stats;
        try {
            coreRecord.f = SystemClock.elapsedRealtime() - this.startTime;
            if (y5 != null) {
                y5.e = coreRecord.b.c();
            }
            // Same 10000 ms slow-request rule as mode 0, tested through the degrade state's b().
            if (coreRecord.b.b() && coreRecord.f > 10000L) {
                m4.l(coreRecord.e, false);
            }
            int code = coreRecord.b.a;
            if (code == 2 || code == 5) {
                m4.l(this.host, false);
            }
            boolean tracked = ((R5) this.source).m(coreRecord.e);
            if (tracked && m4.v) {
                LinkedList linkedList = m4.A;
                synchronized (linkedList) {
                    linkedList.offer(coreRecord);
                }
            }
            if (tracked) {
                m4.o(true, (O5) this.requestData);
                // m4.o serves here as the slow threshold, and a null copy skips the extra
                // submission.
                if (coreRecord.f > m4.o) {
                    P5 copy = coreRecord.a();
                    if (copy != null) {
                        copy.m = 1;
                        m4.t(copy);
                        copy.toString();
                    }
                }
            }
            m4.n(this.url.toString(), coreRecord.b.c(), false, tracked);
            coreRecord.toString();
        } catch (Throwable e) {
        }
    }

    public void recordReadTime() {
        long l = SystemClock.elapsedRealtime() - this.baseTime;
        ((RequestRecord) this.stats).readTime = l;
    }

    /**
     * Saves the request as a JSON log entry. It works on a copy, so marking a slow request with
     * errorCode 1 never changes the live record.
     */
    public final void report() {
        switch (this.mode) {
            case 0:
                RequestRecord requestRecord = (RequestRecord) this.stats;
                RequestRecord requestRecord2 = requestRecord.copy();
                if (requestRecord2 != null && requestRecord.totalTime > AuthManager.slowThreshold) {
                    requestRecord2.errorCode = 1;
                }
                // No copy or no AuthManager.context means nothing is saved.
                if (requestRecord2 == null || AuthManager.context == null) break;
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("serverip", requestRecord2.serverIp);
                hashMap.put("hostname", requestRecord2.hostName);
                hashMap.put("path", requestRecord2.path);
                hashMap.put("csid", requestRecord2.csid);
                // The degrade field holds the code from DegradeCodes, not the raw degradeType.
                int n = DegradeCodes.code(requestRecord2.degradeType);
                hashMap.put("degrade", String.valueOf(n));
                hashMap.put("errorcode", String.valueOf(requestRecord2.errorCode));
                hashMap.put("errorsubcode", String.valueOf(requestRecord2.errorSubcode));
                hashMap.put("connecttime", String.valueOf(requestRecord2.connectTime));
                hashMap.put("writetime", String.valueOf(requestRecord2.writeTime));
                hashMap.put("readtime", String.valueOf(requestRecord2.readTime));
                hashMap.put("datasize", String.valueOf(requestRecord2.dataSize));
                hashMap.put("totaltime", String.valueOf(requestRecord2.totalTime));
                String json = new JSONObject(hashMap).toString();
                "--\u57cb\u70b9--".concat(String.valueOf(json));
                if (TextUtils.isEmpty((CharSequence) json)) break;
                try {
                    // The message uses fixed "core", "2.0" and "O008" values, and an AuthException
                    // drops the entry silently.
                    AuthMessage message = new AuthMessage(AuthManager.context, "core", "2.0", "O008");
                    message.setContent(json);
                    CacheStore.saveLog(message, AuthManager.context);
                } catch (AuthException e) {}
                break;
            // Mode 1 builds the same JSON keys from the P5 fields, needs a non-null m4.c, and
            // saves through f6 and h6.
            case 1:
                P5 coreRecord = (P5) this.stats;
                P5 coreCopy = coreRecord.a();
                if (coreCopy != null && coreRecord.f > m4.o) {
                    coreCopy.m = 1;
                }
                if (coreCopy == null || m4.c == null) break;
                HashMap<String, String> coreMap = new HashMap<String, String>();
                coreMap.put("serverip", coreCopy.c);
                coreMap.put("hostname", coreCopy.e);
                coreMap.put("path", coreCopy.d);
                coreMap.put("csid", coreCopy.a);
                coreMap.put("degrade", String.valueOf(coreCopy.b.a));
                coreMap.put("errorcode", String.valueOf(coreCopy.m));
                coreMap.put("errorsubcode", String.valueOf(coreCopy.n));
                coreMap.put("connecttime", String.valueOf(coreCopy.h_3));
                coreMap.put("writetime", String.valueOf(coreCopy.i));
                coreMap.put("readtime", String.valueOf(coreCopy.j));
                coreMap.put("datasize", String.valueOf(coreCopy.l));
                coreMap.put("totaltime", String.valueOf(coreCopy.f));
                String coreJson = new JSONObject(coreMap).toString();
                "--\u57cb\u70b9--".concat(String.valueOf(coreJson));
                if (TextUtils.isEmpty((CharSequence) coreJson)) break;
                try {
                    f6 logEntry = new f6(m4.c, "core", "2.0", "O008");
                    logEntry.a(coreJson);
                    h6.d(logEntry, m4.c);
                } catch (d4 e) {}
                break;
        }
    }
}

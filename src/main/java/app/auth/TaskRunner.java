/*
 * Background task whose work depends on its type. Type 0 fetches a device key through a signed
 * request, 1 initializes DeviceInfo, 2 deletes cache files, and 3 loads HexEncoder state and then
 * submits a ReportTask and a default-type TaskRunner to the shared pool. The default branch, used
 * by type 4 from the no-argument constructor, builds the offline location configuration once and
 * stores it through CacheManager. Each run reads its context field, so the no-argument form needs
 * context assigned before it runs, as type 3 does.
 */
package app.auth;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.RejectedExecutionException;

import response.AuthResult;

public final class TaskRunner extends AuthBaseTask {

    public final int type;
    public Context context;

    public TaskRunner(Context ctx, int type) {
        this.type = type;
        this.context = ctx;
    }

    /**
     * Leaves context null; the caller must set it before the task runs.
     */
    public TaskRunner() {
        this.type = 4;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                Context ctx = context;
                try {
                    HashMap<String, String> params = DeviceInfo.holder.buildParams();
                    String serial = DeviceInfo.readSerial(ctx);
                    String encrypted = DeviceInfo.holder.buildSignedPayload(serial);
                    // An empty signed payload skips the request and leaves deviceId unchanged.
                    if (!TextUtils.isEmpty(encrypted)) {
                        // Creates the shared y2_2 instance lazily, on first use.
                        if (com.amap.api.col._3nl.y2_2.d == null) {
                            com.amap.api.col._3nl.y2_2.d = new com.amap.api.col._3nl.y2_2();
                        }
                        TypedHolder holder = DeviceInfo.holder;
                        byte[] keyData = encrypted.getBytes();
                        holder.getClass();
                        ByteRequest request = new ByteRequest();
                        request.body = keyData;
                        request.params = params;
                        request.method = 5;
                        request.setFlags(2);
                        AuthResult response = com.amap.api.col._3nl.y2_2.l(request);
                        TypedHolder holder1 = DeviceInfo.holder;
                        // Treats the response data as bytes; a null or mistyped value throws and
                        // is swallowed below.
                        byte[] responseData = (byte[]) response.data;
                        String responseStr = new String(responseData);
                        holder1.getClass();
                        String key = TypedHolder.parseAndStoreKey(ctx, responseStr);
                        // Only a non-empty parsed key replaces DeviceInfo.deviceId.
                        if (!TextUtils.isEmpty(key)) {
                            DeviceInfo.deviceId = key;
                        }
                    }
                } catch (Throwable e) {
                }
                return;
            case 1:
                DeviceInfo.initAll(this.context);
                // The flag is set only after initAll returns normally; a throw leaves it
                // unchanged.
                DeviceInfo.initialized = true;
                return;
            case 2:
                Context ctx2 = this.context;
                // Deletes each listed entry by name, then clears whatever remains.
                ArrayList<File> cacheFiles = CacheManager.listFiles(CacheManager.cacheDir(ctx2));
                for (File f : cacheFiles) {
                    CacheManager.deleteEntry(ctx2, f.getName());
                }
                CacheManager.clearAll(ctx2);
                return;
            case 3:
                Context ctx3 = this.context;
                try {
                    // Encoder state and config are loaded before the follow-up tasks are queued.
                    HexEncoder.init(ctx3);
                    HexEncoder.loadState(ctx3);
                    HexEncoder.loadConfig(ctx3);

                    TaskPool pool = ExecutorHolder.pool;
                    pool.submitTask(new ReportTask(ctx3, 3));
                    TaskRunner task = new TaskRunner();
                    task.context = ctx3;
                    pool.submitTask(task);
                } catch (RejectedExecutionException e) {
                } catch (Throwable e) {
                    ErrorReporter.report(e, "Lg", "proL");
                }
                return;
            default:
                try {
                    ConfigState state = CacheStore.create();
                    Context ctx4 = this.context;
                    Vector workerPool = ThreadPoolHolder.pending;
                    CacheStore.configure(ctx4, state, "f", 2097152, "6");
                    // 4 × 60 × 60 × 1000 = 14,400,000 ms, which overrides the value configure set.
                    state.ttl = 4 * 60 * 60 * 1000;
                    // The signed client is built only once per state; later runs reuse it.
                    if (state.client == null) {
                        // Each Pipeline wraps the one before it, so p3 is the outer stage handed
                        // to the request.
                        Pipeline p1 = new Pipeline(4);
                        Pipeline p2 = new Pipeline(p1, 3);
                        Pipeline p3 = new Pipeline(p2, 2);
                        LogPacker packer = new LogPacker();
                        // The key material is computed once and then reused from the static field.
                        if (KeyMaterial.material == null) {
                            KeyMaterial.material = XxteaCipher.decode("ADgAJQBdABEAbgAJAHcAFQCMAEEAzQBFARIAIQEzADkBbAA9AakAoQJKATEDewAJA4QADQORABFLWVc1a2NtOXBaQzV2Y3k1VFpYSjJhV05sVFdGdVlXZGxjZz09UVoyVjBVMlZ5ZG1salpRPT1JY0dodmJtVT1VYVhCb2IyNWxjM1ZpYVc1bWJ3PT1NWTI5dExtRnVaSEp2YVdRdWFXNTBaWEp1WVd3dWRHVnNaWEJvYjI1NUxrbFVaV3hsY0dodmJua2tVM1IxWWc9PVFZMjl0TG1GdVpISnZhV1F1YVc1MFpYSnVZV3d1ZEdWc1pYQm9iMjU1TGtsUWFHOXVaVk4xWWtsdVptOGtVM1IxWWc9PUdWRkpCVGxOQlExUkpUMDVmWjJWMFJHVjJhV05sU1dRPUVZMjl0TG1GdVpISnZhV1F1YVc1MFpYSnVZV3d1ZEdWc1pYQm9iMjU1TGtsVVpXeGxjR2h2Ym5rPUlZMjl0TG1GdVpISnZhV1F1YVc1MFpYSnVZV3d1ZEdWc1pYQm9iMjU1TGtsUWFHOXVaVk4xWWtsdVptOD1FSW10bGVTSTZJaVZ6SWl3aWNHeGhkR1p2Y20waU9pSmhibVJ5YjJsa0lpd2laR2wxSWpvaUpYTWlMQ0p3YTJjaU9pSWxjeUlzSW0xdlpHVnNJam9pSlhNaUxDSmhjSEJ1WVcxbElqb2lKWE1pTENKaGNIQjJaWEp6YVc5dUlqb2lKWE1pTENKemVYTjJaWEp6YVc5dUlqb2lKWE1pTEE9PVNJbXRsZVNJNklpVnpJaXdpY0d4aGRHWnZjbTBpT2lKaGJtUnliMmxrSWl3aVpHbDFJam9pSlhNaUxDSnRZV01pT2lJbGN5SXNJblJwWkNJNklpVnpJaXdpZFcxcFpIUWlPaUlsY3lJc0ltMWhiblZtWVdOMGRYSmxJam9pSlhNaUxDSmtaWFpwWTJVaU9pSWxjeUlzSW5OcGJTSTZJaVZ6SWl3aWNHdG5Jam9pSlhNaUxDSnRiMlJsYkNJNklpVnpJaXdpWVhCd2RtVnljMmx2YmlJNklpVnpJaXdpWVhCd2JtRnRaU0k2SWlWeklpd2liMkZwWkNJNklpVnpJaXdpWVdScGRTSTZJaVZ6SWl3aWIzTmZkbVZ5SWpvaUpYTWlMQ0poWVdsa0lqb2lKWE1pSVlXbGtQUT09TWZITmxjbWxoYkQwPVFZVzVrY205cFpGOXBaQT09");
                        }
                        // bytes 40..43 hold the offset and the length of the key as two big-endian 16-bit values
                        byte[] lenBytes = new byte[4];
                        System.arraycopy(KeyMaterial.material, 40, lenBytes, 0, 4);
                        // Example: bytes 0x00,0x30 give an offset of 48; the same rule gives
                        // keyLen from the next two bytes.
                        int off = ((lenBytes[0] & 0xFF) * 0x100) + (lenBytes[1] & 0xFF);
                        int keyLen = ((lenBytes[2] & 0xFF) * 0x100) + (lenBytes[3] & 0xFF);
                        byte[] keyBytes = new byte[keyLen];
                        // An offset or length beyond the array throws, and the outer catch reports
                        // it.
                        System.arraycopy(KeyMaterial.material, off, keyBytes, 0, keyLen);
                        String decryptedKey = new String(keyBytes);

                        String imei = DeviceInfo.readImei(context);
                        // id, something and ime stay empty, and slot 4 of reportData is null.
                        String id = "";
                        String something = "";
                        String serial = DeviceInfo.readSerial(context);
                        String manufacturer = Build.MANUFACTURER;
                        String base = Build.DEVICE;
                        String ime = "";
                        String subscriberId = DeviceInfo.readSubscriber(context);
                        String model = Build.MODEL;
                        String iccid = DeviceInfo.readIccid(context);
                        String wifiMac = DeviceInfo.readOperator(context);
                        String location = DeviceInfo.readNetworkType(context);
                        String cpuInfo = DeviceInfo.readCpuInfo(context);
                        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);

                        // Double-checked creation of the shared TypedHolder, which keeps this
                        // context as its payload.
                        TypedHolder singleton = TypedHolder.sharedInstance;
                        if (singleton == null) {
                            synchronized (TypedHolder.class) {
                                singleton = TypedHolder.sharedInstance;
                                if (singleton == null) {
                                    singleton = new TypedHolder(0, false);
                                    singleton.payload = context;
                                    TypedHolder.sharedInstance = singleton;
                                }
                            }
                        }

                        // The values are positional: sixteen entries, passed in this order to
                        // SignedRequest.
                        Object[] reportData = {imei, id, something, serial, null,
                                manufacturer, base, ime, subscriberId, model, iccid, wifiMac, location, cpuInfo, sdkVersion,
                                singleton.readOpenCommon()};

                        SignedRequest client = new SignedRequest(packer, p3, decryptedKey, reportData);
                        state.client = new RequestWrapper(client);
                    }
                    // An empty key falls back to "fKey".
                    if (TextUtils.isEmpty(state.key)) {
                        state.key = "fKey";
                    }
                    int ttl = state.ttl;
                    String keyName = state.key;
                    // The provider's backing store is a FileStore built with 10240 and
                    // "offLocKey".
                    FileStore backing = new FileStore(ctx4, 10240, "offLocKey");
                    state.provider = new LocationProvider(ctx4, ttl, keyName, backing);
                    CacheManager.store(state);
                } catch (Throwable e) {
                    // Any failure in building the configuration is reported, and the state is then
                    // not stored.
                    ErrorReporter.report(e, "ofm", "uold");
                }
        }
    }
}

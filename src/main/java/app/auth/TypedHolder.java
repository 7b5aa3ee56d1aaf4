package app.auth;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.amap.api.col._3nl.a6;

import java.net.URLEncoder;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

import org.json.JSONException;
import org.json.JSONObject;

import app.camera.analysis.CameraInstance;
import app.camera.analysis.CoordinateConverter;
import binding.CameraBinder;
import codec.Codec;
import codec.CodecEntry;
import codec.CodecList;
import codec.CodecSlices;
import compat.Workaround;
import concurrent.CameraExecutor;
import device.DeviceWorkaround;
import errors.CameraException;
import futures.ResultCallback;
import pipeline.PipelineConfig;
import processing.ProcessingStage;
import records.RecordKey;
import records.RecordQuery;
import records.RecordResult;
import records.RecordStore;
import records.StoredRecord;
import results.ResultHandler;
import scan.FrameListener;
import scan.FrameRequest;
import scan.FrameSession;
import session.SessionCallbacks;
import stages.StageManager;
import surface.OutputTask;
import surface.ProcessorNode;
import surface.SurfaceOutput;
import app.tasks.TaskRunner;
import text.TextViewHelper;
import threads.WorkerThreadFactory;
import workarounds.ConfigWorkaround;
import workarounds.DeviceWorkarounds;
import workarounds.OutputWorkaround;
import workarounds.ValueWorkaround;

public class TypedHolder implements ResultCallback, FrameListener {
    public static TypedHolder sharedInstance = null;
    public static boolean ready = false;
    public static boolean active = false;
    public final int kind;
    public Object payload;

    @Override // scan.FrameListener
    public FrameSession openSession(FrameRequest frameRequest) {
        return null;
    }

    @Override // scan.FrameListener
    public void onStateChanged(int state) {
    }

    @Override // futures.ResultCallback
    public void onSuccess(Object obj) {
        switch (this.kind) {
            case 1:
                ResultHandler resultHandler = (ResultHandler) this.payload;
                try {
                    resultHandler.handleResult(obj);
                    return;
                } catch (Throwable th) {
                    resultHandler.handleError(th);
                    return;
                }
            case 3:
                SurfaceOutput surfaceOutput = (SurfaceOutput) obj;
                surfaceOutput.getClass();
                ProcessorNode processorNode = (ProcessorNode) ((a6) this.payload).b;
                if (processorNode.released.get()) {
                    surfaceOutput.close();
                    return;
                } else {
                    processorNode.post(new TaskRunner(1, processorNode, surfaceOutput), new OutputTask(surfaceOutput, 1));
                    return;
                }
            default:
                return;
        }
    }

    @Override // futures.ResultCallback
    public void onFailure(Throwable th) {
        switch (this.kind) {
            case 1:
                ((ResultHandler) this.payload).handleError(th);
                return;
            case 3:
                CameraBinder.logError(th, "SurfaceProcessorNode", "Downstream node failed to provide Surface.");
                return;
            default:
                ProcessingStage processingStage = (ProcessingStage) this.payload;
                processingStage.cancel();
                StageManager stageManager = processingStage.manager;
                ArrayList arrayList = (ArrayList) stageManager.getStages();
                // cancel every stage queued before this one
                for (int i = 0; i < arrayList.size() && ((ProcessingStage) arrayList.get(i)) != processingStage; i++) {
                    ((ProcessingStage) arrayList.get(i)).cancel();
                }
                synchronized (stageManager.lock) {
                    ((LinkedHashSet) stageManager.activeStages).remove(processingStage);
                }
                return;
        }
    }

    public TypedHolder(Object obj, int kind) {
        this.kind = kind;
        this.payload = obj;
    }

    public TypedHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                this.payload = (ConfigWorkaround) DeviceWorkarounds.instance.findByClass(ConfigWorkaround.class);
                return;
            default:
                this.payload = (OutputWorkaround) DeviceWorkarounds.instance.findByClass(OutputWorkaround.class);
                return;
        }
    }

    public TypedHolder(int kind, boolean z) {
        this.kind = kind;
    }

    public TypedHolder(TextView textView) {
        this.kind = 25;
        this.payload = new TextViewHelper(textView);
    }

    public TypedHolder(WorkerThreadFactory threadFactory) {
        this.kind = 8;
        this.payload = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public static TypedHolder collectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        return new TypedHolder(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 15);
    }

    public static boolean isShutterSoundBug(RuntimeException e) {
        StackTraceElement[] stackTrace;
        boolean equals;
        if (Build.VERSION.SDK_INT == 28) {
            if (e.getClass().equals(RuntimeException.class) && (stackTrace = e.getStackTrace()) != null && stackTrace.length > 0) {
                equals = "_enableShutterSound".equals(stackTrace[0].getMethodName());
            } else {
                equals = false;
            }
            if (equals) {
                return true;
            }
        }
        return false;
    }

    public static String parseAndStoreKey(Context context, String str) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.optInt(CryptoUtil.decode("UY29kZQ")) == 1) {
                JSONObject jSONObject2 = new JSONObject(jSONObject.optString(CryptoUtil.decode("FZGF0YQ")));
                String optString = jSONObject2.optString(CryptoUtil.decode("FYWRpdQ"));
                if (!TextUtils.isEmpty(optString)) {
                    AppInfo appInfo = AppInfo.from(context);
                    Context appContext = (Context) appInfo.context;
                    IdStore.getInstance(appContext).owner = (String) appInfo.name;
                    IdStore.getInstance(appContext).store(optString, 273);
                    return optString;
                }
                return "";
            }
            return "";
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override // scan.FrameListener
    public void onFrame(FrameRequest frameRequest, Bitmap bitmap, Map map) {
        int converted = CoordinateConverter.convert(bitmap);
        ((Codec) this.payload).processFrame(frameRequest, bitmap, map, converted);
    }

    public RecordResult fetchRecord() {
        RecordQuery recordQuery = (RecordQuery) this.payload;
        RecordStore recordStore = (RecordStore) recordQuery.store;
        StoredRecord storedRecord;
        synchronized (recordStore) {
            recordQuery.setActive(true);
            storedRecord = recordStore.find(((RecordKey) recordQuery.key).value);
        }
        if (storedRecord != null) {
            return new RecordResult(storedRecord, 0);
        }
        return null;
    }

    public boolean hasInstanceOf(Class cls) {
        Iterator it = ((ArrayList) this.payload).iterator();
        while (it.hasNext()) {
            if (cls.isAssignableFrom(((Workaround) it.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    public CodecEntry getItem(int index) {
        CodecList codecList = (CodecList) this.payload;
        if (index >= codecList.size) {
            return CodecEntry.NONE;
        }
        int start = (index * codecList.stride) + codecList.offset;
        Codec codec = codecList.codec;
        return new CodecEntry(codec, CodecSlices.slice(codec, start, codecList.stride), 1);
    }

    public Workaround findByClass(Class cls) {
        List list = (ArrayList) this.payload;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getClass() == cls) {
                return (Workaround) list.get(i);
            }
        }
        return null;
    }

    public CameraCharacteristics getCharacteristics(String str) throws CameraException {
        try {
            try {
                return ((CameraManager) this.payload).getCameraCharacteristics(str);
            } catch (CameraAccessException e) {
                throw new CameraException(e);
            }
        } catch (RuntimeException ex) {
            if (isShutterSoundBug(ex)) {
                throw new CameraException(ex);
            }
            throw ex;
        }
    }

    public String readOpenCommon() {
        Context context = (Context) this.payload;
        String str = "";
        try {
            if (CacheStore.fileStorageEnabled) {
                str = CacheStore.readEncrypted(context, "open_common", "IQUFJRA==");
                long prefLong = CacheStore.getPrefLong(context, "IYWR1dA==", 0L);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (TextUtils.isEmpty(str)) {
                    TaskPool.shared.execute(new CacheRefreshTask(this, 0));
                    return str;
                }
                if (elapsedRealtime - prefLong > CacheStore.refreshInterval) {
                    TaskPool.shared.execute(new CacheRefreshTask(this, 1));
                }
            }
        } catch (Throwable th) {
        }
        return str;
    }

    public void requestFocusSafely() {
        View view = (View) this.payload;
        if (view != null) {
            View target;
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
                target = view;
            } else {
                target = view.getRootView().findFocus();
            }
            if (target == null) {
                target = view.getRootView().findViewById(android.R.id.content);
            }
            if (target != null && target.hasWindowFocus()) {
                target.post(new androidx.core.view.A_2(0, target));
            }
        }
    }

    public void hideKeyboard() {
        View view = (View) this.payload;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public Set emptySet() throws CameraException {
        return Collections.EMPTY_SET;
    }

    public String buildSignedPayload(String str) {
        SignParams signParams = (SignParams) this.payload;
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(CryptoUtil.decode("LdGlk"), str);
            jSONObject.put(CryptoUtil.decode("FZGl1"), "");
            jSONObject.put(CryptoUtil.decode("AZGl1Mg"), "");
            jSONObject.put(CryptoUtil.decode("EZGl1Mw"), "");
        } catch (Throwable th) {
            th.printStackTrace();
        }
        String jSONObject2 = jSONObject.toString();
        String result = null;
        if (!TextUtils.isEmpty(jSONObject2)) {
            SecureRandom secureRandom = new SecureRandom();
            String str2 = null;
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(CryptoUtil.decode("EQUVT"));
                keyGenerator.init(128, secureRandom);
                str2 = HexEncoder.encode(keyGenerator.generateKey().getEncoded());
            } catch (Throwable unused) {
            }
            if (!TextUtils.isEmpty(str2)) {
                String encryptedData = HexEncoder.encode(AesCipher.encrypt((jSONObject2 + '\u0000').getBytes(), str2.getBytes()));
                if (!TextUtils.isEmpty(encryptedData)) {
                    try {
                        PublicKey publicKey = KeyLoader.loadPublicKey(signParams.getKeyText());
                        byte[] bytes = str2.getBytes("utf-8");
                        byte[] bArr = null;
                        try {
                            Cipher cipher = Cipher.getInstance(CryptoUtil.decode("CUlNBL0VDQi9QS0NTMVBhZGRpbmc"));
                            cipher.init(1, publicKey);
                            bArr = cipher.doFinal(bytes);
                        } catch (Throwable unused2) {
                        }
                        String encryptedKey = HexEncoder.encode(bArr);
                        result = CryptoUtil.decode("Fa2V5PQ") + URLEncoder.encode(encryptedKey)
                                + CryptoUtil.decode("SJmRhdGE9") + URLEncoder.encode(encryptedData);
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    public HashMap buildParams() {
        StringBuffer stringBuffer;
        synchronized (((SignParams) this.payload)) {
            if (!SignParams.paramsBuilt) {
                SignParams.paramsBuilt = true;
                HashMap hashMap = new HashMap();
                hashMap.put(CryptoUtil.decode("FZW50"), CryptoUtil.decode("FMg"));
                StringBuilder sb = new StringBuilder(CryptoUtil.decode("SY2hhbm5lbD0"));
                sb.append(SignParams.identifier);
                sb.append(CryptoUtil.decode("SJmRpdj0"));
                sb.append(SignParams.qualifier);
                sb.append(CryptoUtil.decode("FJnNpZ249"));
                stringBuffer = new StringBuffer();
                stringBuffer.append(SignParams.identifier);
                stringBuffer.append(SignParams.qualifier);
                stringBuffer.append(CryptoUtil.decode("FQA"));
                stringBuffer.append(SignParams.suffix);
                sb.append(HexEncoder.hash(stringBuffer.toString()).toUpperCase(Locale.US));
                sb.append(CryptoUtil.decode("SJm91dHB1dD1qc29u"));
                sb.append('\u0000');
                hashMap.put(CryptoUtil.decode("FaW4"), HexEncoder.encode(AesCipher.encrypt(sb.toString().getBytes(), SignParams.secret.getBytes())));
                hashMap.put(CryptoUtil.decode("Sa2V5dA"), SignParams.token);
                return hashMap;
            }
            return null;
        }
    }

    public void flushPending() {
        CameraInstance cameraInstance = (CameraInstance) this.payload;
        synchronized (cameraInstance.pendingValue) {
            Integer num = (Integer) cameraInstance.pendingValue.getAndSet(null);
            if (num != null) {
                if (num.intValue() != cameraInstance.getCurrentValue()) {
                    cameraInstance.applyValue();
                }
            }
        }
    }

    public void openCamera2(String str, CameraExecutor cameraExecutor, CameraDevice.StateCallback stateCallback) throws CameraException {
        try {
            try {
                try {
                    ((CameraManager) this.payload).openCamera(str, cameraExecutor, stateCallback);
                } catch (CameraAccessException e) {
                    throw new CameraException(e);
                }
            } catch (IllegalArgumentException | SecurityException ex) {
                throw ex;
            } catch (RuntimeException runtimeException) {
                if (isShutterSoundBug(runtimeException)) {
                    throw new CameraException(runtimeException);
                }
                throw runtimeException;
            }
        } catch (SecurityException securityException) {
            throw securityException;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 6:
                StringBuilder sb = new StringBuilder();
                sb.append('[');
                int i = 0;
                while (true) {
                    CodecList codecList = (CodecList) this.payload;
                    int size = codecList.size;
                    if (i >= size) {
                        return sb.append("]").toString();
                    }
                    codecList.get(i).appendTo(sb);
                    if (i != size - 1) {
                        sb.append(", ");
                    }
                    i++;
                }
            default:
                return super.toString();
        }
    }

    public TypedHolder(ArrayList arrayList) {
        this.kind = 28;
        this.payload = new ArrayList(arrayList);
    }

    public TypedHolder(ArrayList arrayList, PipelineConfig pipelineConfig) {
        this.kind = 27;
        this.payload = pipelineConfig;
    }

    public TypedHolder(TypedHolder typedHolder, int kind) {
        this.kind = kind;
        switch (kind) {
            case 22:
                ValueWorkaround valueWorkaround = (ValueWorkaround) typedHolder.findByClass(ValueWorkaround.class);
                if (valueWorkaround == null) {
                    this.payload = null;
                    return;
                } else {
                    this.payload = valueWorkaround.value;
                    return;
                }
            default:
                this.payload = (DeviceWorkaround) typedHolder.findByClass(DeviceWorkaround.class);
                return;
        }
    }

    public TypedHolder(CameraCaptureSession cameraCaptureSession, SessionCallbacks sessionCallbacks) {
        this.kind = 20;
        cameraCaptureSession.getClass();
        this.payload = cameraCaptureSession;
    }

    public TypedHolder(Context context, CameraBinder cameraBinder) {
        this.kind = 21;
        this.payload = (CameraManager) context.getSystemService("camera");
    }
}

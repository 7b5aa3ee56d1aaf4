/*
 * Runs one authentication round for the entry cached under cacheKey and applies what the server
 * returns to shared state. It builds a request from the entry's session and encrypted data plus
 * the app identifiers, then splits the response into a key and a ciphertext and decrypts it. If
 * decryption fails, the raw bytes are parsed instead. The JSON status, ids, info and switch
 * settings are written into AuthManager static fields, preferences and ConfigRegistry.instance.
 * However the labelled block ends, the entry's holder, when present, receives a message with what
 * set to 3 after the cache and parameter configs in the outcome are applied.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import entity.SearchResult;
import handler.HandlerHolder;
import model.AuthOutcome;
import net.AuthResult;

/**
 * The four identifiers are fixed at construction; execute reads them but never changes them.
 */
public final class AuthTask extends AuthBaseTask {
    public final String appSign;
    public final String cacheKey;
    public final String appId;
    public final String packageName;

    public AuthTask(String cacheKey, String appId, String packageName, String appSign) {
        super();
        this.cacheKey = cacheKey;
        this.appId = appId;
        this.packageName = packageName;
        this.appSign = appSign;
    }

    @Override
    public final void execute() {
        // Without a cached entry the task ends at once, so no handler message is sent either.
        CacheEntry entry = (CacheEntry) AuthManager.cache.get(this.cacheKey);
        if (entry == null) {
            return;
        }

        TypedHolder holder = entry.holder;
        AuthSession session = entry.session;
        String encData = entry.encData;
        Context context = AuthManager.appContext;
        String appId = this.appId;
        String packageName = this.packageName;
        String appSign = this.appSign;

        // The outcome starts with lct 0 and an empty JSON object; handleResult may fill it, and
        // the handler tail below reads its searchResult and json.
        AuthOutcome outcome = new AuthOutcome();
        outcome.lct = 0L;
        outcome.json = new JSONObject();

        // The shared context is replaced by its application context, while the local context
        // passed to later calls stays the one read from AuthManager.
        if (context != null) {
            AuthManager.appContext = context.getApplicationContext();
        }

        AuthManager.init();

        // The labelled block lets any stage jump straight to the handler notification at the end.
        done: {
            AuthResult result = null;
            byte[] responseData = null;
            String responseStr = null;

            try {
                AuthManager.loadSession(session);
                AuthManager.init();
                // Emptiness is captured before the suffix is added. With empty data the request is
                // still sent, but its response is never processed.
                boolean isEmpty = TextUtils.isEmpty(encData);

                try {
                    if (!isEmpty) {
                        if (!TextUtils.isEmpty(encData)) {
                            encData = encData + ";15K;16H;17I;1A4;17S;183";
                        }
                    }

                    AuthManager.initTokens(context);
                    AuthManager.refresh(context);
                    // An AuthException passes through unchanged; any other throwable becomes an
                    // AuthException with a fixed message, so the outer handler sees one type.
                    result = com.amap.api.col._3nl.y2_2.l(new AuthRequest(context, session, encData, appId, packageName, appSign));
                } catch (AuthException e) {
                    throw e;
                } catch (Throwable e) {
                    // 其余异常统一按未知错误处理
                    throw new AuthException("未知的错误");
                }

                // Leaving here keeps responseData null, so the parsing stage after the try is
                // skipped too.
                if (isEmpty) {
                    break done;
                }

                responseData = (byte[]) result.data;

                try {
                    Map extras = (Map) result.extras;
                    // lct comes from the "lct" list. Its info is the first entry of "lct-info", or
                    // "" when that list is missing or empty, the entry is empty, or reading it
                    // throws. The pair is saved only for a nonzero lct and a session with a
                    // non-empty id. Failures here are reported but do not stop decryption.
                    if (extras != null && extras.containsKey("lct")) {
                        List lctList = (List) extras.get("lct");
                        List lctInfoList = (List) extras.get("lct-info");
                        outcome.lct = AuthManager.parseLct(lctList);
                        String lctInfo;
                        if (lctInfoList != null) {
                            try {
                                if (lctInfoList.size() > 0) {
                                    lctInfo = (String) lctInfoList.get(0);
                                    if (TextUtils.isEmpty(lctInfo)) {
                                        lctInfo = "";
                                    }
                                } else {
                                    lctInfo = "";
                                }
                            } catch (Exception e) {
                                lctInfo = "";
                            }
                        } else {
                            lctInfo = "";
                        }

                        if (outcome.lct != 0L && session != null) {
                            String sessId = session.getSessionId();
                            if (!TextUtils.isEmpty(sessId)) {
                                AuthManager.saveLct(outcome.lct, sessId, lctInfo);
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.reportError(e, "at", "lct");
                }

                // 前 16 字节为密钥，其余为密文
                byte[] keyData = new byte[16];
                // A 48-byte response gives a 16-byte key and 32 bytes of ciphertext. A response
                // shorter than 16 bytes makes this size negative, and the resulting exception
                // reaches the generic catch below.
                byte[] contentData = new byte[responseData.length - 16];
                System.arraycopy(responseData, 0, keyData, 0, 16);
                System.arraycopy(responseData, 16, contentData, 0, responseData.length - 16);
                SecretKeySpec keySpec = new SecretKeySpec(keyData, CryptoUtil.decodeString("EQUVT"));
                Cipher cipher = Cipher.getInstance(CryptoUtil.decodeString("CQUVTL0NCQy9QS0NTNVBhZGRpbmc"));
                // Mode 2 is Cipher.DECRYPT_MODE; the IV comes from CryptoUtil.getIv().
                cipher.init(2, keySpec, new IvParameterSpec(CryptoUtil.getIv()));
                responseStr = CryptoUtil.bytesToString(cipher.doFinal(contentData));
            } catch (AuthException e) {
                AuthManager.logFailure(context, session, e.errorMessage);
                ErrorReporter.reportRequest(session, "/v3/iasdkauth", e.info, e.authGsid, e.authCsid, e.infoCode);
            } catch (IllegalBlockSizeException e) {
                AuthManager.logFailure(context, session, e.getMessage());
            } catch (Throwable e) {
                ErrorReporter.reportError(e, "at", "lc");
                AuthManager.logFailure(context, session, e.getMessage());
            }

            if (responseData != null) {
                // If decryption failed or yielded nothing, the undecrypted bytes are parsed as
                // text instead.
                if (TextUtils.isEmpty(responseStr)) {
                    responseStr = CryptoUtil.bytesToString(responseData);
                }

                // Processing continues after this log; an empty string then fails in the
                // JSONObject constructor and is caught at the outer handler.
                if (TextUtils.isEmpty(responseStr)) {
                    AuthManager.logFailure(context, session, "result is null");
                }

                try {
                    JSONObject root = new JSONObject(responseStr);
                    if (!root.has("status")) {
                        break done;
                    }

                    int statusCode = root.getInt("status");
                    // Status 1 goes on to result handling. Status 0 stores the auth ids, records
                    // info and infocode, reports them, and ends the block. Any other value leaves
                    // AuthManager.status unchanged and goes on to result handling.
                    if (statusCode == 1) {
                        AuthManager.status = 1;
                    } else if (statusCode == 0) {
                        String gsidKey = "authgsid";
                        String csidKey = "authcsid";
                        if (result != null) {
                            // Key names supplied by the result override the defaults before the
                            // ids are saved from the JSON.
                            gsidKey = (String) result.gsidKey;
                            csidKey = (String) result.csidKey;
                        }

                        CryptoUtil.saveAuthIds(context, csidKey, gsidKey, root);
                        AuthManager.status = 0;
                        if (root.has("info")) {
                            AuthManager.info = root.getString("info");
                        }

                        String infoCode = "";
                        if (root.has("infocode")) {
                            infoCode = root.getString("infocode");
                        }

                        ErrorReporter.reportRequest(session, "/v3/iasdkauth", AuthManager.info, gsidKey, csidKey, infoCode);
                        // Status was set to 0 just above, so a status-0 response always ends the
                        // block here.
                        if (AuthManager.status == 0) {
                            break done;
                        }
                    }

                    try {
                        // A read failure on "ver" is only logged and does not stop result
                        // handling.
                        if (root.has("ver")) {
                            root.getInt("ver");
                        }
                    } catch (Throwable e) {
                        SafeLogger.log(e, "at", "lc");
                    }

                    if (!CryptoUtil.hasKey(root, "result")) {
                        break done;
                    }

                    JSONObject resultJson = root.getJSONObject("result");
                    // handleResult receives the suffixed encData and the shared outcome, which the
                    // handler tail reads later.
                    AuthManager.handleResult(context, session, encData, outcome, resultJson);

                    try {
                        // A missing "15K" object or a parse error is swallowed, leaving the
                        // preference and config untouched. When "able" is false, "a3" is forced
                        // true and the block ends. Otherwise "a3" and targetAble both take
                        // isTargetAble, and the config data is created first if it is absent.
                        JSONObject configFlags = resultJson.getJSONObject("15K");
                        boolean isTargetAble = AuthManager.parseBool(configFlags.optString("isTargetAble"), false);
                        if (!AuthManager.parseBool(configFlags.optString("able"), false)) {
                            SharedPreferences.Editor editor = SecurePrefs.getPrefsEditor(context, "open_common");
                            SecurePrefs.putPrefBoolean(editor, "a3", true);
                            SecurePrefs.applyEditor(editor);
                            break done;
                        }

                        ConfigHolder config = ConfigRegistry.instance;
                        if (config.data == null) {
                            config.data = new ConfigData();
                        }

                        SharedPreferences.Editor editor = SecurePrefs.getPrefsEditor(context, "open_common");
                        SecurePrefs.putPrefBoolean(editor, "a3", isTargetAble);
                        SecurePrefs.applyEditor(editor);
                        ((ConfigData) config.data).targetAble = isTargetAble;
                    } catch (Throwable e) {
                        // 开关配置解析失败时忽略
                    }
                } catch (Throwable e) {
                    SafeLogger.log(e, "at", "lc");
                }
            }
        }

        // This tail runs however the labelled block ended, including after caught failures.
        if (holder != null) {
            ServiceRef ref = (ServiceRef) holder.value;
            Message msg = new Message();

            try {
                // The message carries a ManifestInfo only when handleResult set a search result;
                // otherwise obj stays null.
                if (outcome.searchResult != null) {
                    msg.obj = new ManifestInfo(((SearchResult) outcome.searchResult).data);
                }

                JSONObject json;
                if (outcome.json != null) {
                    json = (JSONObject) outcome.json;
                    // Sections "184" and "185" are each applied first and then stored as JSON text
                    // under their own cache_control and parm_control keys.
                    JSONObject cacheCfg = json.optJSONObject("184");
                    if (cacheCfg != null) {
                        ConfigManager.applyCacheControl(cacheCfg);
                        CacheStore.put(ConfigManager.store, "cache_control", cacheCfg.toString());
                    }
                }

                if (outcome.json != null) {
                    json = (JSONObject) outcome.json;
                    JSONObject paramCfg = json.optJSONObject("185");
                    if (paramCfg != null) {
                        ConfigManager.applyParamControl(paramCfg);
                        CacheStore.put(ConfigManager.store, "parm_control", paramCfg.toString());
                    }
                }
            } catch (Throwable e) {
                try {
                    ErrorHandler.handle(e, "ManifestConfig", "run");
                } finally {
                    msg.what = 3;
                    if (((HandlerHolder) ((ConfigManager) ref.manager).handler) != null) {
                        ((HandlerHolder) ((ConfigManager) ref.manager).handler).sendMessage(msg);
                    }
                }
                return;
            }

            // The normal path sends the message only when the manager's handler is non-null,
            // matching the failure path.
            msg.what = 3;
            if (((HandlerHolder) ((ConfigManager) ref.manager).handler) != null) {
                ((HandlerHolder) ((ConfigManager) ref.manager).handler).sendMessage(msg);
            }
        }
    }
}

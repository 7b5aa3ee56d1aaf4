/*
 * Routes Android `Message`s to one of several unrelated behaviours, chosen by the `type` fixed at
 * construction, and casts the shared `target` field to whatever object that behaviour needs. The
 * behaviours are: a recording countdown that re-posts itself each second, a config report,
 * re-applying UI toggles, city-item and trace listener callbacks, a command protocol for a
 * location service with client registration, destroying cached map views by key, appending text,
 * and lazily building and submitting a map task. Type 6 hands navigation-engine callbacks to
 * `handleNaviMessage`. That method either calls static `L6` helpers or re-posts each event, under
 * new `what` codes, to the handler held by the guide or route observer.
 */
package app.camera2;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;

import app.auth.AesCipher;
import app.auth.ConfigManager;
import app.auth.ErrorHandler;
import app.auth.ErrorReporter;
import app.auth.SearchResultWrapper;

import com.amap.api.col._3nl.D2_2;
import com.amap.api.col._3nl.I_2;
import com.amap.api.col._3nl.J2_2;
import com.amap.api.col._3nl.J5;
import com.amap.api.col._3nl.L6;
import com.amap.api.col._3nl.L_2;
import com.amap.api.col._3nl.M2_2;
import com.amap.api.col._3nl.M_2;
import com.amap.api.col._3nl.N2_2;
import com.amap.api.col._3nl.O6;
import com.amap.api.col._3nl.P3;
import com.amap.api.col._3nl.S0_2;
import com.amap.api.col._3nl.U0_2;
import com.amap.api.col._3nl.U4;
import com.amap.api.col._3nl.V_2;
import com.amap.api.col._3nl.c7;
import com.amap.api.col._3nl.d7;
import com.amap.api.col._3nl.q2_2;
import com.amap.api.col._3nl.q_2;
import com.amap.api.col._3nl.r2_2;
import com.amap.api.col._3nl.s2_2;
import com.amap.api.col._3nl.t2_2;
import com.amap.api.col._3nl.u2_2;
import com.amap.api.col._3nl.u3;
import com.amap.api.col._3nl.v2_2;
import com.amap.api.col._3nl.w2_2;
import com.amap.api.col._3nl.x0_2;
import com.amap.api.col._3nl.z3;
import com.amap.api.maps.TextureMapView;
import com.amap.api.navi.core.network.f_2;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.trace.TraceListener;
import com.autonavi.ae.guide.CalcRouteInfo;
import com.autonavi.ae.guide.CoreNaviCongestionInfo;
import com.autonavi.ae.guide.CrossImageInfo;
import com.autonavi.ae.guide.CruiseCongestionInfo;
import com.autonavi.ae.guide.CruiseFacilityInfo;
import com.autonavi.ae.guide.CruiseTimeAndDistInfo;
import com.autonavi.ae.guide.LaneInfo;
import com.autonavi.ae.guide.NaviCameraInfo;
import com.autonavi.ae.guide.NaviFacility;
import com.autonavi.ae.guide.NaviInfoEvent;
import com.autonavi.ae.guide.RouteNotifyData;
import com.autonavi.ae.guide.ServerErrorInfo;
import com.autonavi.ae.guide.SoundInfo;
import com.autonavi.ae.pos.LocInfo;
import com.autonavi.ae.pos.LocParallelRoads;
import com.autonavi.ae.pos.PosSignalDriveComfort;
import com.autonavi.ae.pos.PosSignalDriveEvent;
import com.autonavi.amap.navicore.AMapNaviCoreManager;
import com.autonavi.aps.amapapi.utils.b_2;
import com.autonavi.aps.amapapi.utils.h_2;
import com.tellevan.terminal.ui.media.TapeAct;

import app.monitor.TimeFormats;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One handler class serves every behaviour, so the caller must pair each `type` with a `target` of
 * the class that branch casts to; a mismatch fails with a `ClassCastException` when a message
 * arrives.
 */
public final class NaviMessageHandler extends Handler {
    /**
     * Selects the `handleMessage` branch: values 0 to 9 have dedicated cases and any other value
     * takes the default branch, which expects a `d7` target.
     */
    public final int type;
    /**
     * Cast per type at handling time: 0 `TapeAct`, 1 `String` (used as an error tag), 2 `q_2`, 3
     * `M_2`, 4 `U0_2`, 5 `V_2`, 6 `L6`, 7 `u3`, 8 `P3`, 9 `TraceListener`, default `d7`. It is
     * public and not final, so it can be assigned after construction.
     */
    public Object target;

    /**
     * Leaves `target` null, so it must be assigned through the public field before a message
     * reaches any branch that dereferences it.
     */
    public NaviMessageHandler(Looper looper, int type) {
        super(looper);
        this.type = type;
    }

    /**
     * Uses `Handler`'s no-looper constructor, which binds to the calling thread's `Looper` and
     * throws if that thread has none.
     */
    public NaviMessageHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public NaviMessageHandler(Object target, Looper looper,
                              int type) {
        super(looper);
        this.type = type;
        this.target = target;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message msg) {
        switch (this.type) {
            case 0:
                super.handleMessage(msg);
                TapeAct tapeAct = (TapeAct) this.target;
                int progress = tapeAct.progress;
                // The counter runs up to 60 before stopping. At progress 59 the tick raises it to
                // 60, shows it and re-posts; the next tick sees 60 > 59 and finishes the recording
                // without posting again.
                if (progress > 59) {
                    tapeAct.finishRecording();
                    return;
                }
                tapeAct.progress = progress + 1;
                // `progress` counts one-second ticks, so the displayed duration is the number of
                // ticks elapsed since the first message was sent.
                tapeAct.getBinding().timeText.setText(TimeFormats.formatDuration(tapeAct.progress));
                // tick again in one second
                sendEmptyMessageDelayed(0, 1000L);
                return;
            case 1:
                // Only `what == 3` does any work; every other `what`, and a null message, is
                // ignored.
                if (msg != null) {
                    try {
                        if (msg.what == 3) {
                            SearchResultWrapper searchResultWrapper = (SearchResultWrapper) msg.obj;
                            // A missing payload is replaced by a wrapper built with `false`, so
                            // the report is still sent, using the value from that wrapper.
                            if (searchResultWrapper == null) {
                                searchResultWrapper = new SearchResultWrapper(false);
                            }
                            boolean enabled = searchResultWrapper.enabled;
                            ErrorReporter.report(ConfigManager.config, AesCipher.encode(enabled));
                            AesCipher.encode(enabled);
                            return;
                        }
                        return;
                    } catch (Throwable e) {
                        // The catch casts `target` to `String` for the error tag, so for this type
                        // `target` must be a `String` or the cast fails inside the handler.
                        ErrorHandler.handle(e, "ManifestConfig", (String) this.target);
                    }
                }
                return;
            case 2:
                if (msg != null) {
                    // Each `what` from 0 to 6 picks one control and pushes the flag currently
                    // stored on the settings object, so whichever value is set when the message is
                    // handled is what gets applied. Other `what` values do nothing, and nothing
                    // happens when the delegate `a` is null.
                    q_2 uiSettings = (q_2) this.target;
                    J5 delegate = uiSettings.a;
                    if (delegate != null) {
                        try {
                            switch (msg.what) {
                                case 0:
                                    delegate.showZoomControlsEnabled(uiSettings.g);
                                    break;
                                case 1:
                                    delegate.showScaleEnabled(uiSettings.i);
                                    break;
                                case 2:
                                    delegate.showCompassEnabled(uiSettings.h);
                                    break;
                                case 3:
                                    delegate.showMyLocationButtonEnabled(uiSettings.e);
                                    break;
                                case 4:
                                    delegate.showIndoorSwitchControlsEnabled(uiSettings.m);
                                    break;
                                case 5:
                                    delegate.showLogoEnabled(uiSettings.j);
                                    break;
                                case 6:
                                    delegate.refreshLogo();
                                    break;
                            }
                            return;
                        } catch (Throwable e) {
                            // Failures from the delegate are passed to `U4.k` with the class and
                            // method tags instead of escaping the looper.
                            U4.k(e, "UiSettingsDelegateImp", "handleMessage");
                        }
                    }
                }
                return;
            case 3:
                try {
                    msg.getData();
                    Object payload = msg.obj;
                    // Only an `I_2` payload is acted on; the bundle and getter results above are
                    // discarded, and the item is forwarded to listener `d` of the `M_2` target
                    // when it is set.
                    if (payload instanceof I_2) {
                        I_2 cityItem = (I_2) payload;
                        cityItem.getCity();
                        cityItem.getcompleteCode();
                        cityItem.getState();
                        L_2 listener = ((M_2) this.target).d;
                        if (listener != null) {
                            listener.a(cityItem);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            case 4:
                // Processes commands from a `Messenger` client in two phases: an optional code
                // check on the bundle, then a dispatch on `msg.what`. A throwable in either phase
                // is passed to `b_2.a` and the message is dropped.
                U0_2 service = (U0_2) this.target;
                try {
                    Bundle data = null;
                    Messenger messenger = null;
                    try {
                        data = msg.getData();
                        messenger = msg.replyTo;
                        // The code check only runs when the bundle has entries. A message with a
                        // null or empty bundle skips the check and goes straight to the dispatch
                        // below.
                        if (data != null && !data.isEmpty()) {
                            String code = data.getString("c");
                            // The expected code `service.r` is computed once from `service.h`
                            // through `b_2.b` and cached on the service, so later messages compare
                            // against the stored value.
                            if (TextUtils.isEmpty(service.r)) {
                                service.r = b_2.b(service.h);
                            }
                            // reject callers whose code does not match
                            if (TextUtils.isEmpty(code) || !code.equals(service.r)) {
                                // A rejected `what == 1` request gets an error reply built with
                                // code 10 and tag "#1002", sent to the caller's `replyTo`. A
                                // rejected message with any other `what` is dropped without a
                                // reply.
                                if (msg.what == 1) {
                                    h_2.a((String) null, 2102);
                                    com.autonavi.aps.amapapi.model.a_2 location = U0_2.a(10, "invalid handlder scode!!!#1002");
                                    com.autonavi.aps.amapapi.a_2 reportInfo = new com.autonavi.aps.amapapi.a_2();
                                    reportInfo.f("#1002");
                                    reportInfo.e("conitue");
                                    service.f(messenger, location, location.k(), reportInfo);
                                }
                                return;
                            }
                        }
                    } catch (Throwable e) {
                        // A failure while reading the bundle or the check ends handling here,
                        // before any command runs.
                        b_2.a(e, "ApsServiceCore", "ActionHandler handlerMessage");
                        return;
                    }
                    int what = msg.what;
                    // Most commands first pass the bundle to `service.c`. For example `what == 15`
                    // then calls `e` with "COARSE_LOC" and 1, while 18 and 10 both use "FINE_LOC"
                    // and differ only in the int (12 against 1).
                    if (what == 0) {
                        service.c(data);
                        U0_2.h(service, messenger, data);
                    } else if (what == 1) {
                        service.c(data);
                        U0_2.k(service, messenger, data);
                    } else if (what == 9) {
                        service.c(data);
                        try {
                            // This call has its own catch, so its failure is logged under
                            // "doCallOtherSer" while `super.handleMessage` below still runs.
                            com.autonavi.aps.amapapi.utils.a_2.c(service.h);
                        } catch (Throwable e) {
                            b_2.a(e, "ApsServiceCore", "doCallOtherSer");
                        }
                    } else if (what == 15) {
                        service.c(data);
                        service.e(messenger, data, "COARSE_LOC", 1);
                    } else if (what == 18) {
                        service.c(data);
                        service.e(messenger, data, "FINE_LOC", 12);
                    } else if (what == 10) {
                        service.c(data);
                        service.e(messenger, data, "FINE_LOC", 1);
                    } else if (what == 11) {
                        service.m();
                    } else if (what != 12) {
                        if (what == 13) {
                            Messenger replyTo = msg.replyTo;
                            if (replyTo != null) {
                                ArrayList clients = service.o;
                                // Registration ignores duplicates and a null list. `n()` runs only
                                // when the list goes from empty to one client, so a second
                                // registration does not repeat it.
                                if (clients != null && !clients.contains(replyTo)) {
                                    service.o.add(replyTo);
                                    if (service.o.size() == 1) {
                                        service.n();
                                    }
                                }
                            }
                        } else if (what == 14) {
                            Messenger replyTo = msg.replyTo;
                            if (replyTo != null) {
                                ArrayList clients = service.o;
                                if (clients != null && clients.contains(replyTo)) {
                                    service.o.remove(replyTo);
                                }
                            }
                            // The emptiness check runs even when the sender was never registered,
                            // so an unregister on an already empty list still calls `j.h()`.
                            ArrayList remaining = service.o;
                            if (remaining != null && remaining.size() == 0) {
                                service.j.h();
                            }
                        } else if (what == 16) {
                            // 16 marks the bundle's "objHash" as `TRUE` in `service.q`, and 17
                            // marks it `FALSE`; both then call `l()`. An empty bundle is ignored.
                            if (data != null && !data.isEmpty()) {
                                service.q.put(data.getString("objHash"), Boolean.TRUE);
                                service.l();
                            }
                        } else if (what == 17 && data != null && !data.isEmpty()) {
                            service.q.put(data.getString("objHash"), Boolean.FALSE);
                            service.l();
                        }
                    } else {
                        service.k.remove(messenger);
                    }
                    // Reached after every dispatched command. A rejected message and a failed
                    // bundle read return earlier and never get here.
                    super.handleMessage(msg);
                    return;
                } catch (Throwable e) {
                    b_2.a(e, "actionHandler", "handleMessage");
                    return;
                }
            case 5:
                int key = msg.what;
                V_2 mapViews = (V_2) this.target;
                HashMap viewMap = (HashMap) mapViews.b;
                // `msg.what` is the key of the cached view: a present key is removed from the map
                // and its view is destroyed, while an absent key is ignored, so repeating a
                // message does no harm.
                if (viewMap != null && viewMap.containsKey(key)) {
                    TextureMapView textureMapView = (TextureMapView) ((HashMap) mapViews.b).remove(Integer.valueOf(key));
                    if (textureMapView != null) {
                        textureMapView.onDestroy();
                    }
                }
                return;
            case 6:
                handleNaviMessage(msg);
                return;
            case 7:
                x0_2 output = ((u3) this.target).e;
                if (output != null) {
                    // `msg.obj` must be a `String`. It is appended through the `z3` reached from
                    // `output.a`, and nothing happens while the `u3` target's `e` is null.
                    String text = (String) msg.obj;
                    ((z3) output.a).a.append(text);
                    return;
                }
                return;
            case 8:
                super.handleMessage(msg);
                int arg1 = msg.arg1;
                int arg2 = msg.arg2;
                try {
                    // `arg1` and `arg2` go to `P3.a` unchanged. Only `Exception` is caught here,
                    // so an `Error` thrown inside still propagates out of the handler.
                    P3.a((P3) this.target, arg1, arg2);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 9:
                try {
                    if (((TraceListener) this.target) != null) {
                        BaseBundle bundle = msg.getData();
                        if (bundle != null) {
                            // A missing "lineID" reads as 0, because that is the default of
                            // `Bundle.getInt`.
                            int lineId = bundle.getInt("lineID");
                            int traceWhat = msg.what;
                            // 100 reports progress, with `arg1` and the list in `obj`; 101 reports
                            // completion, with the list, `arg1` and `arg2`; 102 reports failure,
                            // with a `String` in `obj`. Any other `what` is ignored.
                            if (traceWhat == 100) {
                                TraceListener traceListener = (TraceListener) target;
                                traceListener.onTraceProcessing(lineId, msg.arg1, (List) msg.obj);
                            } else if (traceWhat == 101) {
                                TraceListener traceListener2 = (TraceListener) target;
                                traceListener2.onFinished(lineId, (List) msg.obj, msg.arg1, msg.arg2);
                            } else if (traceWhat == 102) {
                                ((TraceListener) target).onRequestFailed(lineId, (String) msg.obj);
                            }
                        }
                    }
                    return;
                } catch (Throwable e) {
                    e.printStackTrace();
                    return;
                }
            default:
                super.handleMessage(msg);
                // When the static flag `d7.f` is set, every message is ignored.
                if (d7.f) {
                    return;
                }
                d7 owner = (d7) this.target;
                // The task is built only once and cached in `owner.c`. Later messages resubmit
                // that same task, so a delegate or context replaced after the first message is not
                // picked up.
                if (owner.c == null) {
                    J5 mapDelegate = owner.b;
                    Reference contextRef = owner.a;
                    Context context = contextRef == null ? null : (Context) contextRef.get();
                    c7 task = new c7(0);
                    task.e = null;
                    task.g = null;
                    // Weak references let the task hold the delegate and context without keeping
                    // them from being collected; the context reference is only set while the
                    // context is still reachable.
                    task.e = new WeakReference<>(mapDelegate);
                    if (context != null) {
                        task.g = new WeakReference<>(context);
                    }
                    owner.c = task;
                }
                S0_2.b().c(owner.c);
                return;
        }
    }

    /**
     * Turns one engine event per `what` (1 to 38) into either a static `L6` call with the unpacked
     * `obj`, or a new message posted to the handler `b` of the guide observer `d` or route
     * observer `c`. Each inner catch logs through `U4.k`; the outer catch covers cast or unboxing
     * failures, such as a null `obj` where an `Integer` is expected.
     */
    private final void handleNaviMessage(Message msg) {
        int what;
        try {
            what = msg.what;
        } catch (Throwable e) {
            e.printStackTrace();
            return;
        }
        // For this type the target must be an `L6`; its fields `b`, `c` and `d` hold the
        // navigator, the route observer and the guide observer used below.
        L6 observer = (L6) this.target;
        try {
            switch (what) {
                case 1:
                    // `what == 1` logs the action and then runs the same network callback as `what
                    // == 2`.
                    O6.i("networkImp", "action:callback");
                    // falls through to the network callback
                case 2: {
                    N2_2 response = (N2_2) msg.obj;
                    D2_2 navi = (D2_2) observer.b;
                    int requestId = response.a;
                    byte[] body = response.b;
                    // The result code depends only on whether a body arrived: a non-null body
                    // gives 100, and a null body gives 6. For example, a failed request with `b ==
                    // null` reaches the core manager as code 6, along with its id, URL and extra
                    // bytes.
                    int resultCode = body != null ? 100 : 6;
                    String url = response.c;
                    byte[] extra = response.d;
                    AMapNaviCoreManager aMapNaviCoreManager = navi.g;
                    if (aMapNaviCoreManager != null) {
                        aMapNaviCoreManager.networkCallback(requestId, resultCode, body, url, extra);
                    }
                    break;
                }
                case 3:
                    L6.n(observer, (LocInfo) msg.obj);
                    break;
                case 4: {
                    LocParallelRoads locParallelRoads = (LocParallelRoads) msg.obj;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null && locParallelRoads != null) {
                        try {
                            // The roads are stored on the guide before the handler is checked, so
                            // the field is updated even when no handler is attached.
                            guide.h = locParallelRoads;
                            Handler handler = guide.b;
                            if (handler != null) {
                                handler.obtainMessage(6, locParallelRoads).sendToTarget();
                            }
                        } catch (Throwable e) {
                            U4.k(e, "MyGuideObserver", "updateParallelRoad");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 5:
                    L6.g(observer, (CalcRouteInfo) msg.obj);
                    break;
                case 6:
                    L6.m(observer, (RouteNotifyData) msg.obj);
                    break;
                case 7: {
                    SoundInfo soundInfo = (SoundInfo) msg.obj;
                    String text = soundInfo.text;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        try {
                            // map the engine's sound type to the broadcast type
                            int soundType = soundInfo.type;
                            // Maps the engine's sound type to the value sent as `arg1`: 3016 gives
                            // 2, 3017 keeps the default 3, -200 gives 4, 99999 gives 5, 3004 gives
                            // 6, and any other type gives 1. For example, a type of 3004 is posted
                            // as message 17 with `arg1` 6 and the spoken text as `obj`.
                            int playType = 3;
                            if (soundType == 3016) {
                                playType = 2;
                            } else if (soundType != 3017) {
                                playType = soundType == -200 ? 4 : soundType == 99999 ? 5 : soundType == 3004 ? 6 : 1;
                            }
                            Handler handler = guide.b;
                            if (handler != null) {
                                handler.obtainMessage(17, playType, 0, text).sendToTarget();
                            }
                        } catch (Throwable e) {
                            U4.k(e, "gObserver", "onPlayTTS");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 8: {
                    int ringType = (Integer) msg.obj;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        try {
                            Handler handler = guide.b;
                            if (handler != null) {
                                // `ringType` is boxed into `obj`, because `obtainMessage` has no
                                // overload that takes `what` plus a single `int`.
                                handler.obtainMessage(23, ringType).sendToTarget();
                            }
                        } catch (Throwable e) {
                            U4.k(e, "gObserver", "onPlayRing");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 9: {
                    s2_2 args = (s2_2) msg.obj;
                    L6.v(observer, args.a, args.b, args.c);
                    break;
                }
                case 10:
                    L6.h(observer, (CrossImageInfo) msg.obj);
                    break;
                case 11: {
                    int imageType = (Integer) msg.obj;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        try {
                            Handler handler = guide.b;
                            if (handler != null) {
                                // Only image types 1 and 3 are forwarded, as messages 3 and 25;
                                // any other type is dropped.
                                if (imageType == 1) {
                                    handler.obtainMessage(3).sendToTarget();
                                } else if (imageType == 3) {
                                    handler.obtainMessage(25).sendToTarget();
                                }
                            }
                        } catch (Throwable e) {
                            U4.k(e, "MyGuideObserver", "onHideCrossImage");
                        }
                    }
                    break;
                }
                case 12:
                    L6.i(observer, (LaneInfo) msg.obj);
                    break;
                case 13: {
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        try {
                            Handler handler = guide.b;
                            if (handler != null) {
                                handler.obtainMessage(5).sendToTarget();
                            }
                        } catch (Throwable e) {
                            U4.k(e, "MyGuideObserver", "onHideNaviLaneInfo");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 14: {
                    r2_2 args = (r2_2) msg.obj;
                    L6.j(observer, args.a, args.b);
                    break;
                }
                case 15:
                    L6.D(observer);
                    break;
                case 16:
                    L6.u(observer, (NaviFacility[]) msg.obj);
                    break;
                case 17: {
                    int stopCode = (Integer) msg.obj;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        // The engine's stop code is raised by one before it is forwarded, so a
                        // code of 0 reaches the handler as 1. The navigator's `c` is reset to -1
                        // before the handler is checked, so it happens even when no handler is
                        // attached.
                        int stopType = stopCode + 1;
                        try {
                            D2_2 navi = guide.a;
                            if (navi != null) {
                                navi.c = -1;
                            }
                            Handler handler = guide.b;
                            if (handler != null) {
                                handler.obtainMessage(9, Integer.valueOf(stopType)).sendToTarget();
                            }
                        } catch (Throwable e) {
                            U4.k(e, "gObserver", "onNaviStop");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 18: {
                    int viaIndex = (Integer) msg.obj;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        try {
                            Handler handler = guide.b;
                            if (handler != null) {
                                handler.obtainMessage(10, viaIndex).sendToTarget();
                            }
                        } catch (Throwable e) {
                            U4.k(e, "gObserver", "onUpdateViaPass");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 19:
                    L6.t(observer, (NaviCameraInfo[]) msg.obj);
                    break;
                case 20: {
                    q2_2 args = (q2_2) msg.obj;
                    L6.k(observer, args.a, args.b, args.c);
                    break;
                }
                case 21: {
                    CoreNaviCongestionInfo coreNaviCongestionInfo = (CoreNaviCongestionInfo) msg.obj;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        try {
                            Object congestionInfo = null;
                            // When the core info is not valid, `null` is posted as `obj` for
                            // message 42, so receivers of 42 must accept a null payload.
                            if (coreNaviCongestionInfo.isValid) {
                                congestionInfo = new NaviCongestionInfo(coreNaviCongestionInfo);
                            }
                            Handler handler = guide.b;
                            if (handler != null) {
                                handler.obtainMessage(42, congestionInfo).sendToTarget();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            U4.k(e, "gObserver", "updateNoNaviCongestionInfo");
                        }
                    }
                    break;
                }
                case 22: {
                    int rerouteType = (Integer) msg.obj;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        try {
                            Handler handler = guide.b;
                            if (handler != null) {
                                // Only reroute types 2 and 5 are forwarded, as messages 30 and 31;
                                // any other type is dropped.
                                if (rerouteType == 2) {
                                    handler.obtainMessage(30).sendToTarget();
                                } else if (rerouteType == 5) {
                                    handler.obtainMessage(31).sendToTarget();
                                }
                            }
                        } catch (Throwable e) {
                            U4.k(e, "gObserver", "onReroute");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 23: {
                    t2_2 args = (t2_2) msg.obj;
                    L6.f(observer, args.a, args.b, args.c, args.d);
                    break;
                }
                case 24:
                    L6.s(observer, (CruiseFacilityInfo[]) msg.obj);
                    break;
                case 25: {
                    CruiseTimeAndDistInfo cruiseTimeAndDistInfo = (CruiseTimeAndDistInfo) msg.obj;
                    int driveTime = cruiseTimeAndDistInfo.driveTime;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        try {
                            // The whole cruise record is wrapped and posted as message 19; the
                            // `driveTime` read above does not affect what is sent.
                            AimLessModeStat stat = new AimLessModeStat(cruiseTimeAndDistInfo);
                            Handler handler = guide.b;
                            if (handler != null) {
                                handler.obtainMessage(19, stat).sendToTarget();
                            }
                        } catch (Throwable e) {
                            U4.k(e, "gObserver", "onUpdateCruiseTimeAndDist");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 26: {
                    CruiseCongestionInfo cruiseCongestionInfo = (CruiseCongestionInfo) msg.obj;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        try {
                            Object congestionInfo = null;
                            // When there is no congestion, message 20 carries `null` instead of a
                            // wrapped info object.
                            if (cruiseCongestionInfo.isCongestion) {
                                congestionInfo = new AimLessModeCongestionInfo(cruiseCongestionInfo);
                            }
                            Handler handler = guide.b;
                            if (handler != null) {
                                handler.obtainMessage(20, congestionInfo).sendToTarget();
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                            U4.k(e, "gObserver", "onUpdateCruiseCongestionInfo");
                        }
                    }
                    break;
                }
                case 27:
                    L6.A(observer, (CruiseFacilityInfo[]) msg.obj);
                    break;
                case 28: {
                    u2_2 selection = (u2_2) msg.obj;
                    int routeId = selection.a;
                    boolean notifyChanged = selection.b;
                    M2_2 routeObserver = (M2_2) observer.c;
                    if (routeObserver != null) {
                        try {
                            // The route id is applied to the observer through `e` first, then
                            // announced as message 43. Message 61 follows only when the selection
                            // flag is true. A missing handler returns from the method, which here
                            // has the same effect as `break`.
                            routeObserver.e(routeId);
                            Handler handler = routeObserver.b;
                            if (handler == null) {
                                return;
                            }
                            handler.obtainMessage(43, Integer.valueOf(routeId)).sendToTarget();
                            if (notifyChanged) {
                                handler.obtainMessage(61).sendToTarget();
                            }
                        } catch (Throwable e) {
                            U4.k(e, "SinkRouteObserver", "onSelectRouteId");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 29:
                    L6.r(observer, (long[]) msg.obj);
                    break;
                case 30: {
                    v2_2 args = (v2_2) msg.obj;
                    L6.z(observer, args.a, args.b);
                    break;
                }
                case 31: {
                    w2_2 args = (w2_2) msg.obj;
                    L6.e(observer, args.a, args.b, args.c);
                    break;
                }
                case 32: {
                    Integer strength = (Integer) msg.obj;
                    int strengthValue = strength;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        try {
                            // `guide.a.e` becomes true only when the strength equals 1. If
                            // `guide.a` is null, the inner catch logs the failure and message 36
                            // is not posted.
                            guide.a.e = strengthValue == 1;
                            Handler handler = guide.b;
                            if (handler != null) {
                                handler.obtainMessage(36, strength).sendToTarget();
                            }
                        } catch (Throwable e) {
                            U4.k(e, "gObserver", "onUpdateGPSSignalStrength");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 33: {
                    ServerErrorInfo serverErrorInfo = (ServerErrorInfo) msg.obj;
                    // The guide observer is only checked for presence; the server error itself
                    // goes straight to `f_2.a`.
                    if ((J2_2) observer.d != null) {
                        try {
                            f_2.a(serverErrorInfo);
                        } catch (Throwable e) {
                            e.printStackTrace();
                            U4.k(e, "gObserver", "onNotRouteRestServerError");
                        }
                    }
                    break;
                }
                case 34:
                    L6.l(observer, (NaviInfoEvent) msg.obj);
                    break;
                case 35: {
                    String info = (String) msg.obj;
                    J2_2 guide = (J2_2) observer.d;
                    // Unlike its neighbours this case has no inner catch, so a failure while
                    // posting message 65 is caught only by the outer handler.
                    if (guide != null) {
                        Handler handler = guide.b;
                        if (handler != null) {
                            handler.obtainMessage(65, info).sendToTarget();
                        }
                    }
                    break;
                }
                case 36: {
                    int viaIndex = (Integer) msg.obj;
                    J2_2 guide = (J2_2) observer.d;
                    if (guide != null) {
                        try {
                            Handler handler = guide.b;
                            if (handler != null) {
                                handler.obtainMessage(66, viaIndex).sendToTarget();
                            }
                        } catch (Throwable e) {
                            U4.k(e, "gObserver", "onUpdateTravelViaPass");
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                case 37:
                    L6.p(observer, (PosSignalDriveEvent) msg.obj);
                    break;
                case 38:
                    L6.o(observer, (PosSignalDriveComfort) msg.obj);
                    break;
                // Event codes outside 1 to 38 are ignored.
                default:
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

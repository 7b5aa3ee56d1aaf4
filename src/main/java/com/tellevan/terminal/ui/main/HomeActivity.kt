/*
 * Hosts the main screen: five fragment pages in a pager that only the bottom navigation bar can
 * switch. On view setup it requests audio, camera and location permissions, accepts the AMap
 * privacy terms and schedules the update, keep-alive and configuration prompts. On every resume it
 * fetches system messages and, one second later, calls startLocation. That method either sends the
 * user to location settings (and retries on return) or reconnects ClientHolder and starts
 * LocationService with AppConfig.locationInterval. Event-bus subscriptions keyed by this class
 * open the live video screen, report fixes and restart reporting; onDestroy removes them all.
 */
package com.tellevan.terminal.ui.main

import app.concurrent.UiHelper
import app.bridge.HomeFragment
import app.home.ui.HomeDeferredTask
import app.home.ui.HomeEventHandler
import app.home.ui.HomePopupFactory
import app.login.ResultPopup
import app.ui.click.PlainPopupWindow
import app.home.ui.LocationFragment
import app.home.ui.SettingFragment
import app.message.SysMsgCallback
import app.message.SysMsgFragment
import app.navi.NaviFragment
import app.monitor.AppConfig
import app.monitor.DeviceUtils
import app.ui.Analytics
import app.location.LocationEvents
import app.audio2.ClientHolder
import com.tellevan.terminal.databinding.ActHomeBinding
import app.monitor.ActivityStack
import pages.PagesAdapter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.Settings
import android.view.KeyEvent

import androidx.fragment.app.Fragment
import androidx.activity.result.contract.ActivityResultContracts

import com.amap.api.location.AMapLocationClient
import com.permissionx.guolindev.PermissionX
import com.tellevan.terminal.R
import com.tellevan.terminal.base.BaseActivity
import com.tellevan.terminal.net.Api
import com.tellevan.terminal.servces.LocationService
import com.tellevan.terminal.ui.media.RealVideoActivity

import kotlin.concurrent.thread

class HomeActivity : BaseActivity<ActHomeBinding>(ActHomeBinding::inflate) {
    companion object {
        const val initState = 0
    }

    /**
     * Set in onPause and cleared in onResume; exposed as a JVM field so other code can read it.
     */
    @JvmField var paused = false
    /**
     * Holds the time of the last Back press that showed the quit toast; it changes only when the
     * toast is shown.
     */
    private var lastBackPressTime = 0L
    /**
     * Page order must match the bottom navigation ids: h_1 is index 0 and h_5 is index 4.
     */
    @JvmField val pages = ArrayList<Fragment>()
    /**
     * The adapter is lazy, so whichever of initData's notify or initView's setAdapter touches it
     * first creates it, and both get the same instance.
     */
    private val pagerAdapter by lazy { HomePopupFactory(this, 1).invoke() as PagesAdapter }
    /**
     * Lazy holders let the same fragment instances be handed out on every access.
     */
    @JvmField val firstPageLazy: Lazy<LocationFragment> = lazy({ LocationFragment() })
    @JvmField val secondPageLazy: Lazy<HomeFragment> = lazy({ HomeFragment() })
    /** The keep-alive popup and the update popup. */
    @JvmField val keepAlivePopupLazy: Lazy<PlainPopupWindow> = lazy { HomePopupFactory(this, 2).invoke() as PlainPopupWindow }
    @JvmField val updatePopupLazy: Lazy<ResultPopup> = lazy { HomePopupFactory(this, 0).invoke() as ResultPopup }
    /**
     * This is evaluated once, when the activity is constructed. It is true only if host, port and
     * phone number all equal these fixed values. When true, initView requests permissions only if
     * one is missing and HomeIsFirst is still true; when false, it always requests them.
     */
    private val permissionsReady = AppConfig.serverHost == "203.0.113.44" &&
            AppConfig.serverPort == 9999 && AppConfig.phoneNumber == "1234561"
    /**
     * Registered as a field so it exists before the activity starts, as the Activity Result API
     * requires. It calls startLocation whatever the result, so settings reopen if GPS is still
     * off.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            startLocation()
        }

    fun startLocation() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
// 判断GPS是否打开，使用isProviderEnabled()方法来判断
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!gpsEnabled) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            settingsLauncher.launch(intent)
        } else {
            DeviceUtils.logError("============" + AppConfig.locationInterval)
            val seconds: Int = AppConfig.locationInterval
            val clientHolder = ClientHolder.getInstance()
            // The holder is released before reconnecting, so each call (one per resume) starts
            // from a released state. connect runs off the main thread.
            clientHolder.release()
            thread { clientHolder.connect() }
            val intent = Intent(this, LocationService::class.java)
            intent.putExtra("interval", seconds)
            // A repeated start delivers onStartCommand again, which resets the service timer to
            // the newly read interval.
            startForegroundService(intent)
        }
    }

    /**
     *
     * 检查app所需权限
     */
    fun requestAppPermissions() {
        val permissions = arrayListOf(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Denied permissions first get an explanation dialog, and permanently denied ones get a
        // prompt to open system settings; the result goes to HomeEventHandler.
        PermissionX.init(this).permissions(permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, "需要录音、拍照、定位权限", "确定", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(deniedList, "请在系统设置中开启录音、拍照、定位权限", "确定", "取消")
            }
            .request(HomeEventHandler(this, 0))
    }

    fun hasPermission(permission: String): Boolean {
        // Asks the package manager about this app's own package, which gives the same answer as a
        // self-permission check.
        return packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED
    }

    override fun initData() {
        pages.add(firstPageLazy.value)
        pages.add(secondPageLazy.value)
        pages.add(NaviFragment())
        pages.add(SysMsgFragment())
        pages.add(SettingFragment())
        // The adapter is notified only after all five pages are in the list.
        pagerAdapter.notifyDataSetChanged()

    }

    override fun initEvent() {
        // Each item jumps to its page without animation. Returning true marks the item selected,
        // even for unknown ids.
        binding.bottomNav.setOnItemSelectedListener { item ->
            val id = item.itemId
            when (id) {
                R.id.h_1 -> {
                    binding.viewPager.setCurrentItem(0, false)
                    true
                }

                R.id.h_2 -> {
                    binding.viewPager.setCurrentItem(1, false)
                    true
                }

                R.id.h_3 -> {
                    binding.viewPager.setCurrentItem(2, false)
                    true
                }

                R.id.h_4 -> {
                    binding.viewPager.setCurrentItem(3, false)
                    true
                }

                R.id.h_5 -> {
                    binding.viewPager.setCurrentItem(4, false)
                    true
                }

                else -> {
                    true
                }
            }
        }
        // Every subscription here is keyed by HomeActivity, so the single unsubscribeAll in
        // onDestroy removes them all.
        Analytics.eventBus().subscribe("openReal", { params: Any ->
            if (params is OpenChannelParam) {
                startActivity(Intent(this, RealVideoActivity::class.java))
            }
        }, HomeActivity::class.java)
        // Keyed by HomeActivity too: RealVideoActivity's unsubscribeAll on each close must not
        // remove it.
        Analytics.eventBus().subscribe("channelError", { o: Any ->
            if (o is VideoChannelError) {
                CusDialog.Buil().apply {
                    title = "视频通道错误"
                    content = o.msg
                    biao = "重新预览"
                    left = "取消"
                    right = "重新预览"
                    isHaveLeft = true
                    isHaveRight = true
                    isHaveTitle = true
                    isHaveBiao = true
                }.show(supportFragmentManager, "app_dialog", true,
                    rightClick = {
                        startActivity(Intent(this@HomeActivity, RealVideoActivity::class.java))
                        true
                    }, isDiss = true)
            }
        }, HomeActivity::class.java)
        // Each fix (LocationService's or the location page's) is reported to the platform.
        Analytics.eventBus().subscribe(LocationEvents.CHANGED, HomeEventHandler(this, 0), HomeActivity::class.java)
        // Only a Boolean true restarts reporting; any other payload is ignored.
        Analytics.eventBus().subscribe(LocationEvents.UPDATE_LOCATION, { o: Any ->
            if (o is Boolean && o) {
                startLocation()
            }
        }, HomeActivity::class.java)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun initView() {
        if (permissionsReady) {
            if (!hasPermission(Manifest.permission.RECORD_AUDIO) || !hasPermission(Manifest.permission.CAMERA) || !hasPermission(
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) ||
                !hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            ) {
                DeviceUtils.logError("key HomeIsFirst   value  " + DeviceUtils.mCache.decodeBool("HomeIsFirst", true))
                // HomeIsFirst reads as true when it has never been stored, so the first launch
                // always asks.
                if (DeviceUtils.mCache.decodeBool("HomeIsFirst", true)) {
                    requestAppPermissions()
                }
            }
        } else {
            requestAppPermissions()
        }
        //选中变色问题
        binding.bottomNav.itemIconTintList = null
        binding.viewPager.setAdapter(pagerAdapter)
        // Keeping all five pages off-screen preserves their state. With swiping disabled, only the
        // bottom navigation changes pages.
        binding.viewPager.offscreenPageLimit = 5
        binding.viewPager.isUserInputEnabled = false
        //检查隐私协议问题
        AMapLocationClient.updatePrivacyShow(this, true, true)
        AMapLocationClient.updatePrivacyAgree(this, true)
        DeviceUtils.logError("key isIgnore   value  " + DeviceUtils.mCache.decodeBool("isIgnore", false))
        // The update check runs once the view is up. Until "isIgnore" is true, every launch shows
        // the keep-alive popup and, 600 ms later, the dialog; the popup's ignore button and the
        // dialog's reset button store it (the reset also exits the app).
        binding.container.post(HomeDeferredTask(this, 1))
        if (!DeviceUtils.mCache.decodeBool("isIgnore", false)) {
            binding.container.post(HomeDeferredTask(this, 0))
            binding.container.postDelayed({
                //处理弹框
                CusDialog.Buil().apply {
                    title = "您的app高级设置未默认。"
                    content = "\r\n在【高级设置】里“远程服务IP”、“远程服务端口”、“sessionkey”等参数设置，\r\n若这些参数设置错误，将导致终端无法实现连接调度中心。\r\n您可以选择继续使用APP，但app可能出现异常。\r\n继续使用相当于以默认值启动，将退回至标准包体。\r\n您也可以选择重置配置，\r\n在重置立即生效后，app将结束服务自动退出，下次刷新，自动以默认配置启动。"
                    biao = "点击完成重置配置"
                    left = "启动"
                    right = "重置配置"
                    isHaveLeft = true
                    isHaveRight = true
                    isHaveTitle = true
                    isHaveBiao = true
                }.show(supportFragmentManager, "app_dialog", true,
                    rightClick = {
                        DeviceUtils.mCache.encode("isIgnore", true)
                        ActivityStack.exitApp(this@HomeActivity)
                        true
                    }, isDiss = true)
            }, 600)
        }
    }


    override fun onResume() {
        super.onResume()
        // Each resume asks the configured server for system messages; SysMsgCallback handles the
        // reply.
        Api.INSTANCE.getSysMsg(
            AppConfig.serverHost,
            AppConfig.serverPort,
            AppConfig.carId,
            SysMsgCallback()
        )
        paused = false
        // Reporting restarts one second after every resume, including a return from the settings
        // screen.
        binding.container.postDelayed({ startLocation() }, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every subscription registered in initEvent.
        Analytics.eventBus().unsubscribeAll(HomeActivity::class.java)
    }

    /**
     * The first Back press only shows a toast and returns without calling super, so nothing
     * happens. A second press within 500 ms goes to super and leaves the screen. For example,
     * presses at 0 ms and 300 ms exit; presses at 0 ms and 800 ms show the toast twice.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            var pressed = false
            synchronized(this@HomeActivity) {
                if (System.currentTimeMillis() - lastBackPressTime > 500) {
                    lastBackPressTime = System.currentTimeMillis()
                    pressed = true
                }
            }
            if (pressed) {
                UiHelper.showMessage(this@HomeActivity, R.string.toast_press_to_quit)
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }
    override fun onPause() {
        super.onPause()
        paused = true
    }

}

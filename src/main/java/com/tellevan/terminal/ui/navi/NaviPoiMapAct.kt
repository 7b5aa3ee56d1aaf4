/*
 * Shows a map beside a list of POI search results for the keyword passed in the "Title" extra, and
 * offers a navigation choice dialog. onCreate sets the search privacy flags, creates the MapView,
 * configures the map controls, and enables location with the dot hidden, so MyLocationListener
 * still receives position changes. The other lifecycle overrides forward each event to the
 * MapView. initData routes view-model toasts, loading state and search results to the screen and
 * to PoiMapHandler. initEvent attaches the title, the five radius buttons and list item clicks.
 * The map, marker holder, target POI and permission launcher are public fields.
 */
package com.tellevan.terminal.ui.navi

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.AMap
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.navi.NaviSetting
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.core.ServiceSettings
import com.tellevan.terminal.R
import com.tellevan.terminal.base.BaseActivity
import app.bridge.ItemClickHandler
import com.tellevan.terminal.databinding.ActNaviPoiMapBinding
import com.tellevan.terminal.databinding.ListLayoutBinding
import app.bridge.ProviderFactory
import app.ui.dialog.ActionDialog
import ext.onClick
import app.camera3.InsetsUtils
import app.navi.MyLocationListener
import app.navi.PoiItemAdapter
import app.navi.PoiMapClickListener
import app.navi.PoiMapHandler
import app.navi.PoiPermissionHandler
import app.navi.MapMarkerHolder
import app.navi.PoiSearchViewModel

class NaviPoiMapAct : BaseActivity<ActNaviPoiMapBinding>(ActNaviPoiMapBinding::inflate) {
    // 地图
    @JvmField var map: AMap? = null

    @JvmField var markerHolder: MapMarkerHolder? = null

    // 创建或获取 VM 实例
    val viewModel by viewModels<PoiSearchViewModel>()

    // 目标 POI
    @JvmField var poiItem: PoiItemV2? = null

    /**
     * Lazy and shared: onCreate sets its empty view, initView attaches it to the list, and
     * initEvent adds the item click, all on the same instance.
     */
    val poiAdapter by lazy { PoiItemAdapter() }

    fun getAdapter(): PoiItemAdapter = poiAdapter

    /**
     * Built on the first show by ProviderFactory variant 5. The cast throws ClassCastException if
     * the factory returns anything other than an ActionDialog.
     */
    private val naviChoiceDialog: ActionDialog by lazy {
        ProviderFactory(this, 5).invoke() as ActionDialog
    }

    @JvmField val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { PoiPermissionHandler(this, 0).onActivityResult(it) }

    /**
     * The settings result is not checked here; it is handed straight to PoiPermissionHandler.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { PoiPermissionHandler(this, 1).onActivityResult(it) }

    fun showNaviChoiceDialog() {
        val locationManager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 检查 GPS 服务是否开启
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isGpsEnabled) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            settingsLauncher.launch(intent)
        } else {
            // The isShowing check keeps repeated taps from showing the same dialog twice.
            if (!naviChoiceDialog.isShowing) naviChoiceDialog.show()
        }
    }

    // 初始化等

    override fun initData() {
        viewModel.toastLive.observe(this) { toastHandle(it) }
        viewModel.loadingLive.observe(this) { loadingHandle(it) }
        /* POI 搜索结果 */
        viewModel.results.observe(this) { PoiMapHandler(this, 0).invoke(it) }
    }

    override fun initEvent() {
        binding.titleView.setOnClickListener(PoiMapClickListener(this, 1))
        // Each radius button gets its own PoiMapHandler variant, 1 to 5; variant 0 handles search
        // results in initData.
        binding.radius500Button.onClick(PoiMapHandler(this, 1))
        binding.radius1000Button.onClick(PoiMapHandler(this, 2))
        binding.radius1500Button.onClick(PoiMapHandler(this, 3))
        binding.radius2000Button.onClick(PoiMapHandler(this, 4))
        binding.radius2500Button.onClick(PoiMapHandler(this, 5))
        /* 点击 POI 条目 */
        poiAdapter.addChildClickListener(R.id.act_around_item,
            ItemClickHandler(this, 3))
    }

    /**
     * 初始化界面（POI 列表与标题）
     */
    override fun initView() {
        // 隐私合规设置
        NaviSetting.updatePrivacyShow(this, true, true)
        NaviSetting.updatePrivacyAgree(this, true)
        // 设置列表
        val listBinding = ListLayoutBinding.bind(binding.root)
        InsetsUtils.applyInsets(this, 1, null, 30)
        listBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@NaviPoiMapAct)
            adapter = this@NaviPoiMapAct.poiAdapter
        }
        // Falls back to an empty keyword when the extra is missing; NaviAct supplies it from the
        // chosen category title.
        viewModel.keyword = intent.getStringExtra("Title") ?: ""
        binding.titleView.text = viewModel.keyword
    }

    // 初始化地图等
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 隐私合规设置
        ServiceSettings.updatePrivacyShow(this, true, true)
        // AMap SDKs expect the privacy show and agree flags to be set before their services are
        // used. Here the search settings are set first, ahead of MapView creation.
        ServiceSettings.updatePrivacyAgree(this, true)
        poiAdapter.enableEmptyView()
        poiAdapter.setEmptyView(this)
        // mapView.onCreate(savedInstanceState)：初始化 MapView（管理地图生命周期）。
        binding.mapView.onCreate(savedInstanceState)
        // Read only after mapView.onCreate has run, and kept in the public map field for use
        // outside onCreate.
        val mMap = binding.mapView.map
        map = mMap
        // 设置地图控件与手势
        mMap.uiSettings.apply {
            isZoomControlsEnabled = true
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            // The built-in locate button is off.
            isMyLocationButtonEnabled = false
            isScaleControlsEnabled = true
        }
        // 初始化地图
        mMap.apply {
            // 创建定位蓝点样式
            val myLocationStyle = MyLocationStyle().apply {
                // 设置定位蓝点的模式
                myLocationType(0)
                // 不显示定位蓝点
                showMyLocation(false)
            }
            // 启用定位
            isMyLocationEnabled = true
            // 设置定位蓝点样式
            setMyLocationStyle(myLocationStyle)
        }
        // Location stays enabled while the dot is hidden, so this listener still receives each
        // position change without a marker being drawn.
        mMap.setOnMyLocationChangeListener(MyLocationListener(this))
    }

    // 管理地图生命周期
    override fun onDestroy() {
        super.onDestroy()
        // mapView.onDestroy()：销毁 MapView，释放地图资源。
        binding.mapView.onDestroy()
    }

    // 管理地图生命周期
    override fun onPause() {
        super.onPause()
        // mapView.onPause()：暂停地图。
        binding.mapView.onPause()
    }

    // 管理地图生命周期
    override fun onResume() {
        super.onResume()
        // mapView.onResume()：重新绘制，加载地图。
        binding.mapView.onResume()
    }

    // 管理地图生命周期
    override fun onSaveInstanceState(outState: Bundle) {
        // Saving the map state into the same outState lets mapView.onCreate in onCreate restore it
        // from savedInstanceState.
        super.onSaveInstanceState(outState)
        // mapView.onSaveInstanceState(outState)：保存地图当前状态。
        binding.mapView.onSaveInstanceState(outState)
    }

}

/*
 * Shows nearby-place categories as a two-tab list and opens the POI map screen for the chosen
 * category. initData pairs each title from the string array with the icon at the same index, puts
 * the first 8 in primaryItems and the rest in secondaryItems, and shows the first group. That
 * group matches the tab initView selects. Back, tab and item clicks go to helper listener objects.
 * navigate then either sends the user to location settings when GPS is off, or starts
 * NaviPoiMapAct with the chosen title. Permission and settings results are forwarded to
 * NaviPermissionHandler.
 */
package com.tellevan.terminal.ui.navi

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellevan.terminal.R
import com.tellevan.terminal.base.BaseBarAct
import com.tellevan.terminal.base.NaviInfo
import app.bridge.ItemClickHandler
import com.tellevan.terminal.databinding.ActAroundBinding
import com.tellevan.terminal.databinding.ListLayoutBinding
import app.navi.NaviTabClickListener
import app.navi.NaviInfoAdapter
import app.navi.NaviPermissionHandler

class NaviAct : BaseBarAct<ActAroundBinding>(ActAroundBinding::inflate) {
    // 成员变量
    val adapter: NaviInfoAdapter by lazy { NaviInfoAdapter() }

    /**
     * navigate dereferences this with !!, so it must be non-null by the time navigate runs or the
     * call throws.
     */
    @JvmField var naviInfo: NaviInfo? = null

    // 第一组：前 8 条
    @JvmField val primaryItems = ArrayList<NaviInfo>()

    // 第二组：其余条目
    @JvmField val secondaryItems = ArrayList<NaviInfo>()

    // 与标题数组一一对应的图标
    private val iconResIds = intArrayOf(
        R.drawable.ic_poi_food,
        R.drawable.ic_poi_bank,
        R.drawable.ic_poi_life,
        R.drawable.ic_poi_park,
        R.drawable.ic_poi_star,
        R.drawable.ic_poi_drug,
        R.drawable.ic_poi_bath,
        R.drawable.ic_poi_shop,
        R.drawable.ic_poi_apart,
        R.drawable.ic_poi_work,
        R.drawable.ic_poi_hotel,
        R.drawable.ic_poi_cinema,
        R.drawable.ic_poi_toilet,
        R.drawable.ic_poi_traffic,
        R.drawable.ic_poi_ktv
    )

    @JvmField val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { NaviPermissionHandler(this, 0).onActivityResult(it) }

    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { NaviPermissionHandler(this, 1).onActivityResult(it) }

    /**
     * naviInfo is set by the item click before this runs. With GPS off, location settings
     * open instead of the map.
     */
    fun navigate() {
        val locationManager: LocationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // 检查 GPS 服务是否开启
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!isGpsEnabled) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            settingsLauncher.launch(intent)
        } else {
            val intent = Intent(this, NaviPoiMapAct::class.java)
            // NaviPoiMapAct reads this "Title" extra in initView as its search keyword, so the key
            // must match there.
            intent.putExtra("Title", naviInfo!!.title)
            startActivity(intent)
        }
    }

    // 初始化等
    override fun initData() {
        // The lists are appended to and never cleared here, so running initData twice would
        // duplicate every entry.
        val titles = resources.getStringArray(R.array.navi_titles)
        // navi_titles must hold at least as many entries as iconResIds (15), or titles[index]
        // throws. Indices 0–7 fill the first tab and 8–14 give the second tab 7 items.
        for (index in 0 until 8) primaryItems.add(NaviInfo(titles[index], iconResIds[index]))
        for (index in 8 until iconResIds.size)
            secondaryItems.add(NaviInfo(titles[index], iconResIds[index]))
        // 默认展示第一组
        adapter.submitList(primaryItems)
    }

    override fun initEvent() {
        binding.backButton.setOnClickListener(NaviTabClickListener(this, 0))
        binding.firstTab.setOnClickListener(NaviTabClickListener(this, 1))
        binding.secondTab.setOnClickListener(NaviTabClickListener(this, 2))
        adapter.addChildClickListener(R.id.navi_root, ItemClickHandler(this, 2))
    }

    override fun initView() {
        // Binds the list layout included in this screen's root so its RecyclerView can be reached.
        val listBinding = ListLayoutBinding.bind(binding.root)
        listBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@NaviAct)
            adapter = this@NaviAct.adapter
        }
        // Matches the group initData shows by default, primaryItems, so the first tab starts
        // selected.
        binding.firstTab.isSelected = true
        binding.secondTab.isSelected = false
    }
}

/*
 * Lists fixed point-of-interest categories, each a title from navi_titles paired with an icon at
 * the same index, and opens the POI map activity for the chosen one. The primary flag picks the
 * first eight categories or the rest, and each instance fills its own list in initData. Clicks on
 * a row's iv_go go to an ItemClickHandler. openNaviPoiMap needs GPS, going through location
 * settings first when it is off, and it reads naviInfo with !!, so naviInfo must be set before the
 * map opens.
 */
package app.navi

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import app.bridge.ItemClickHandler
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellevan.terminal.R
import com.tellevan.terminal.base.BaseFragment
import com.tellevan.terminal.base.NaviInfo
import com.tellevan.terminal.databinding.FragmentRecyclerBinding
import com.tellevan.terminal.ui.navi.NaviPoiMapAct

class NaviPoiFragment(private val primary: Boolean = true) :
    BaseFragment<FragmentRecyclerBinding>(RecyclerFragmentInflater.INSTANCE) {

    /**
     * Holds the Lazy itself rather than its value, so callers read adapter.value, and the adapter
     * is created on the first read.
     */
    @JvmField val adapter = lazy { NaviInfoAdapter() }
    private val primaryItems = ArrayList<NaviInfo>()
    private val secondaryItems = ArrayList<NaviInfo>()
    @JvmField
    var naviInfo: NaviInfo? = null
    override fun initView() {
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@NaviPoiFragment.adapter.value
        }
    }

    override fun initData() {
        val array = resources.getStringArray(R.array.navi_titles)
        // Example: with 15 icons, primary gives indices 0 to 7, which is 8 entries, and otherwise
        // 8 to 14, which is 7 entries.
        val items = if (primary) primaryItems else secondaryItems
        // With primary set, entries 0 to 7 are shown, otherwise 8 up to the last icon index. Each
        // index must exist in the string array too.
        for (index: Int in if (primary) 0..7 else 8..iconIds.lastIndex) {
            items.add(NaviInfo(array[index], iconIds[index]))
        }

        adapter.value.submitList(items)
    }

    override fun initEvent() {
        adapter.value.addChildClickListener(R.id.iv_go, ItemClickHandler(this, 1))
    }

    fun openNaviPoiMap() {
        val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            locationSettingsLauncher.launch(intent)
            return
        }

        val context = requireContext()
        val intent = Intent(context, NaviPoiMapAct::class.java)
        // Throws if naviInfo is still null. Its title goes to the map activity under the "Title"
        // key.
        intent.putExtra("Title", naviInfo!!.title)
        context.startActivity(intent)
    }

    /**
     * Set at construction, before initData runs. The order must match navi_titles, since the two
     * are paired by position.
     */
    private val iconIds = intArrayOf(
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

    /**
     * Permission results go to PermissionResultHandler with this fragment. It is registered at
     * construction, as the result API requires.
     */
    @JvmField val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { PermissionResultHandler(this, 0).onActivityResult(it) }

    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // On return from settings, the map opens only if GPS is now on.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            openNaviPoiMap()
        }
    }


}

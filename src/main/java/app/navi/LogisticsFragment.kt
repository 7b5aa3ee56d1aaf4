/*
 * Shows a list of points fetched from the server for the configured car, and shows a dialog from
 * ProviderFactory once GPS is on. Each resume clears the view model's items, turns loading on and
 * sends the request with a PoiCallback. The poiLive observer then handles the answer, fills items
 * and passes the current edit text to onInput. Text changes go to a LoginTextWatcher and child
 * clicks on ll_point go to an ItemClickHandler, and both are given this fragment.
 */
package app.navi

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.navi.NaviSetting
import com.tellevan.terminal.R
import com.tellevan.terminal.base.BaseFragment
import com.tellevan.terminal.base.Logistics
import com.tellevan.terminal.databinding.FragmnetPointsBinding
import com.tellevan.terminal.databinding.ListLayoutBinding
import com.tellevan.terminal.net.Api
import app.monitor.AppConfig
import app.ui.dialog.ActionDialog
import app.bridge.ItemClickHandler
import app.bridge.ProviderFactory
import app.ui.click.ActionHandler
import app.login.LoginTextWatcher
import ui.listener.PoiCallback
import ui.listener.ServerInputModel

class LogisticsFragment:BaseFragment<FragmnetPointsBinding>(PointsBindingFactory.inflater) {

    @JvmField
    var logistics: Logistics? = null

    val viewModel by viewModels<ServerInputModel>()
    private val logisticsAdapter by lazy { LogisticsAdapter() }
    /**
     * Built on first use, so the factory runs only when the dialog is first checked or shown, or
     * when onDestroyView cancels it.
     */
    private val naviChoiceDialog by lazy { ProviderFactory(this, 6).invoke() as ActionDialog }

    fun getAdapter(): LogisticsAdapter =logisticsAdapter

    override fun initView() {
        // Marks the navigation privacy notice as shown and agreed each time the view is set up.
        NaviSetting.updatePrivacyShow(context, true, true);
        NaviSetting.updatePrivacyAgree(context, true)

        getAdapter().enableEmptyView()
        getAdapter().setEmptyView(requireContext())

        // The list layout is bound from the fragment binding's root, so that root must contain the
        // recycler view.
        ListLayoutBinding.bind(binding.root).recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@LogisticsFragment.getAdapter()
        }
    }

    override fun initData() {
        viewModel.toastLive.observe(this, ::toastHandle)
        viewModel.loadingLive.observe(this, ::loadingHandle)
        viewModel.shownLive.observe(this) { ActionHandler(this, 5).invoke(it) }
        viewModel.poiLive.observe(this) {
            // The answer ends the loading, whatever it holds. A failed request is checked first. A
            // missing body or a code other than "200" comes next, then an empty list. Each case
            // shows a toast and leaves items unchanged.
            viewModel.isLoading(false)
            val error = it.exceptionOrNull()
            val data = it.getOrNull()
            if (error!=null) {
                "😭网络异常！".showTipToast()
                return@observe
            }
            if (data?.code != "200") {
                "数据异常！".showTipToast()
                return@observe
            }
            if (data.poiV.isEmpty()) {
                "没有数据！".showTipToast()
                return@observe
            }
            viewModel.items.clear()
            viewModel.items.addAll(data.poiV)
            // Hands the current text to onInput only after items are replaced, so the input
            // handling sees the new list.
            viewModel.onInput(binding.editText.text.toString())
        }
    }

    override fun initEvent() {
        binding.editText.addTextChangedListener(LoginTextWatcher(this,1))

        getAdapter().addChildClickListener(R.id.ll_point, ItemClickHandler(this, 4))
    }

    /**
     * When GPS is off, this opens the system location settings and returns, and the launcher
     * callback decides what follows. Otherwise the dialog is shown unless it is already showing,
     * so repeated calls do not show it twice.
     */
    fun checkLocationService() {
        val lm = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            locationSettingsLauncher.launch(intent)
            return
        }
        if (!naviChoiceDialog.isShowing) naviChoiceDialog.show()
    }

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * activity result API requires.
     */
    private val locationSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { LocationPermissionHandler(this).onActivityResult(it) }

    override fun onResume() {
        super.onResume()
        val viewModel = viewModel
        viewModel.items.clear()
        // Items are cleared and loading is set before the request, so an old list is not kept
        // while it runs. The poiLive observer turns loading off again.
        viewModel.isLoading(true)
        val callback = PoiCallback(viewModel)
        Api.INSTANCE.getPoiS(AppConfig.serverHost, AppConfig.serverPort, AppConfig.carId, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the dialog with the view. If the dialog was never used, the lazy delegate
        // creates it here first.
        naviChoiceDialog.cancel()
    }

}

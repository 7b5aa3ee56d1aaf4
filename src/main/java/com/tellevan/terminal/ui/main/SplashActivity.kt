/*
 * Runs as the launch screen. On view setup it releases the shared audio client and closes and
 * clears both of its connectors. After one second it checks GPS: if GPS is off it opens location
 * settings and logs in on return; otherwise it logs in at once. LoginViewModel's status LiveData
 * then decides the next screen, while its toast and loading streams go to the BaseActivity
 * handlers.
 */
package com.tellevan.terminal.ui.main

import android.annotation.SuppressLint
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts

import com.tellevan.terminal.base.BaseActivity

import app.audio2.ClientHolder
import app.camera3.InsetsUtils
import app.home.ui.LoginViewModel

import app.ui.click.ActionHandler
import com.tellevan.terminal.databinding.ActSplashBinding

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ActSplashBinding>(ActSplashBinding::inflate) {
    private val viewModel: LoginViewModel by viewModels()

    /**
     * The login starts when the settings screen returns, whether or not GPS was turned on there.
     */
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.login()
        }

    override fun initView() {
        InsetsUtils.setupWindow(this, 7, null, 30)
        val holder = ClientHolder.getInstance()
        // The connectors are closed and set to null after release, so a later connect begins with
        // none left open.
        holder.release()
        val connector = holder.connector
        connector?.close()
        holder.connector = null
        val fallbackConnector = holder.fallbackConnector
        fallbackConnector?.close()
        holder.fallbackConnector = null
        // The one-second delay lets the splash show before the GPS check and login begin.
        binding.container.postDelayed({
            checkLocationAndProceed()
        }, 1000)
    }

    override fun initData() {
        viewModel.toastLive.observe(this, ::toastHandle)
        viewModel.loadingLive.observe(this, ::loadingHandle)
        // false (logged in) starts reporting and opens Home, true opens Login; either way finish
        // keeps Back from returning here.
        viewModel.statusLiveData.observe(this) { ActionHandler(this, 2).invoke(it) }
    }


    fun checkLocationAndProceed() {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // 判断GPS是否打开，使用isProviderEnabled()方法来判断
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        if (!gpsEnabled) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            settingsLauncher.launch(intent)
            return
        }
        viewModel.login()
    }

    override fun initEvent() {

    }
}

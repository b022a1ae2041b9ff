/*
 * Starts React Native for the app and gives code outside any Activity a static route to the
 * application context. The React host is built on first access from the autolinked package list
 * plus four locally added packages.
 */
package com.jalvero.bellaTor

import android.app.Application
import android.content.Context
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeApplicationEntryPoint.loadReactNative
import com.facebook.react.ReactNativeHost
import com.facebook.react.defaults.DefaultReactHost.getDefaultReactHost
import com.jalvero.bellaTor.wxapi.WeChatLibPackage

class MainApplication : Application(), ReactApplication {

  override val reactNativeHost: ReactNativeHost
      get() = super.reactNativeHost

  override val reactHost: ReactHost by lazy {
    val packages = PackageList(this).packages
    packages.add(AuthManagerPackage())
    packages.add(WeChatLibPackage())
    packages.add(ZJCommonPackage())
    packages.add(WidgetPinPackage())

    getDefaultReactHost(
      context = applicationContext,
      packageList = packages
    )
  }

  companion object {
    private lateinit var instance: MainApplication
    @JvmStatic
    fun getAppContext(): Context {
      return instance.applicationContext
    }
  }

  /**
   * Runs at construction, before onCreate, so getAppContext works once this object exists; an
   * earlier call throws because the lateinit field is still unset.
   */
  init {
    instance = this
  }

  override fun onCreate() {
    super.onCreate()
    loadReactNative(this)
  }

}

package com.jalvero.bellaTor

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.jalvero.bellaTor.widget.WidgetUtil
import com.zoontek.rnbootsplash.RNBootSplash

class MainActivity : ReactActivity() {

  companion object {
    /**
     * Kept in the companion so it outlives activity recreation within the same process. onPause
     * saves the current status-bar style and onCreate/onResume re-apply it. It resets to true when
     * the process restarts.
     */
    private var lightStatusBar = true
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  override fun getMainComponentName(): String = "bellaTor"

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * which allows you to enable New Architecture with a single boolean flags [fabricEnabled]
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)

  override fun onCreate(savedInstanceState: Bundle?) {
      // Runs before super.onCreate so the boot theme is applied before the window is set up.
      RNBootSplash.init(this, R.style.BootTheme) // ⬅️ initialize the splash screen
      // 仅在 API 31 到 32 之间：提前移除退出动画监听
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        // splashScreen only exists from API 31, and the upper bound keeps this to 31 and 32.
        splashScreen.clearOnExitAnimationListener()
      }
      // Passing null instead of savedInstanceState means no saved view or fragment state is ever
      // restored, so a recreated activity always starts from a fresh React root.
      super.onCreate(null)
      // Content draws behind the system bars, and insets are left to the React side.
      WindowCompat.setDecorFitsSystemWindows(window, false)
      statusBarController().isAppearanceLightStatusBars = lightStatusBar
      // 🖥️ 根据屏幕宽度设置方向策略：
      // smallestScreenWidthDp < 600 视为手机（仅竖屏）；≥600 视为平板（不限制方向）
      applyOrientationPolicy(resources.configuration)
  }

  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    // 每次配置变更（旋转、分屏、深色模式等）时重新评估方向策略
    applyOrientationPolicy(newConfig)
  }

  /**
   * 根据屏幕 smallestWidth 设置屏幕方向：
   * - 手机（smallestScreenWidthDp < 600）：强制竖屏
   * - 平板（≥ 600）：SCREEN_ORIENTATION_UNSPECIFIED（由系统决定）
   * 同时避免重复设置导致不必要的配置变更。
   */
  private fun applyOrientationPolicy(config: Configuration) {
    val desired = if (config.smallestScreenWidthDp < 600) {
      ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    } else {
      ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
    if (requestedOrientation != desired) {
      requestedOrientation = desired
    }
  }

  override fun onResume() {
    super.onResume()
    statusBarController().isAppearanceLightStatusBars = lightStatusBar
  }

  override fun onPause() {
    // Read before super.onPause so the style that is showing at that moment is what gets stored.
    lightStatusBar = statusBarController().isAppearanceLightStatusBars
    super.onPause()
    // 手动触发 今日任务 + 周小组件 更新
    val realmWidgetIds = AppWidgetManager.getInstance(applicationContext).getAppWidgetIds(
      ComponentName(applicationContext, RealmWidgetProvider::class.java)
    )
    // A worker is queued only when at least one widget instance is placed, so leaving the app with
    // no widgets schedules nothing.
    if (realmWidgetIds.isNotEmpty()) {
      RealmWidgetProvider.enqueueWorker(applicationContext)
    }
    val weekWidgetIds = WidgetUtil.getWeekWidgetIds(applicationContext)
    if (weekWidgetIds.isNotEmpty()) {
      WidgetWeekProvider.enqueueWorker(applicationContext)
    }
  }

  private fun statusBarController(): WindowInsetsControllerCompat {
    return WindowInsetsControllerCompat(window, window.decorView)
  }
}

package com.facebook.react;

import android.app.Application;

import com.facebook.react.shell.MainReactPackage;
import com.zoontek.rnbootsplash.RNBootSplashPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The autolinked packages: React Native's core package, then the package of each native npm
 * dependency (package.json). React Native's Gradle plugin generates this class for each app.
 */
public class PackageList {
  private final Application application;

  public PackageList(Application application) {
    this.application = application;
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
      new MainReactPackage(),
      new RNBootSplashPackage()
    ));
  }
}

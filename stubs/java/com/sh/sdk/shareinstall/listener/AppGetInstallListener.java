/**
 * Stand-in for ShareInstall's AppGetInstallListener: told the install parameters as a JSON string.
 */
package com.sh.sdk.shareinstall.listener;

public interface AppGetInstallListener {

    void onGetInstallFinish(String installParams);
}

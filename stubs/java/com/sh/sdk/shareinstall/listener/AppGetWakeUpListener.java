/**
 * Stand-in for ShareInstall's AppGetWakeUpListener: told the wake-up parameters as a JSON string.
 */
package com.sh.sdk.shareinstall.listener;

public interface AppGetWakeUpListener {

    void onGetWakeUpFinish(String wakeUpParams);
}

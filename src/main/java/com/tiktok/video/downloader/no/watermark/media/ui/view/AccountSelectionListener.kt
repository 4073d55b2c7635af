/*
 * Handles the account page's events for the booster view model. Removing an account deletes its
 * row on the IO dispatcher. Selecting one raises the loading flag and checks the switch; on
 * success it makes the account the session's and publishes its profile on the main thread. Adding
 * one loads the typed id.
 */
package com.tiktok.video.downloader.no.watermark.media.ui.view

import android.support.v4.app.INotificationSideChannel
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.tiktok.video.downloader.no.watermark.tk.MyApp
import com.tiktok.video.downloader.no.watermark.tk.R
import com.tiktok.video.downloader.no.watermark.tk.data.database.BoosterDatabase
import com.tiktok.video.downloader.no.watermark.tk.ui.aty.booster.BoosterVM
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountSelectionListener(
    private val vm: BoosterVM,
    private val tab: String
) : AccountBoosterPage.Listener {

    override fun onAccountRemoved(
        userEntity: UserEntity
    ) {
        // The result is not awaited
        vm.viewModelScope.launch(Dispatchers.IO, CoroutineStart.DEFAULT) {
            BoosterDatabase.getInstance(MyApp.getApplication()).topicDao().delete(userEntity)
        }
    }

    override fun onAccountSelected(userEntity: UserEntity) {
        vm.launchCoroutine {
            vm.loadingLiveData.value = true
            // A failed check only passes the network-error string to
            // INotificationSideChannel._Parcel.w2 and leaves the session account unchanged.
            if (!vm.checkAccountSwitch(userEntity)) {
                INotificationSideChannel._Parcel.w2(
                    MyApp.getApplication(),
                    R.string.network_error_please_check_your_network_and_try_again
                )
            } else {
                // Sets the session account and commits its id and uniqueId to preferences before
                // the profile is published.
                AppSession.updateAccount(userEntity)
                vm.withMain {
                    vm.tag
                    vm.userProfileLiveData.value = userEntity.userProfile
                    Log.e(vm.tag, "selectedAccount: 2222")
                }
                Analytics.logEvent("switch_account", tab)
            }
            // Runs after both branches, so loading ends whether the switch was refused or applied.
            vm.loadingLiveData.value = false
        }
    }

    override fun onAccountAdded(uniqueId: String) {
        // The id is trimmed and lowercased, e.g. " User1 " is loaded as "user1".
        vm.loadLink(uniqueId.trim().lowercase(), true, "EXCHANGE")
    }
}

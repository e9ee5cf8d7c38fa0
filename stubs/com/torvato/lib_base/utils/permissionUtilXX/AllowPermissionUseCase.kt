// Stand-in for the maker's base library (com.torvato.lib_base), not in any registry: asks for the
// permission that the title names and runs the action once it is granted; a refusal shows the message.
package com.torvato.lib_base.utils.permissionUtilXX

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object AllowPermissionUseCase {
    private var requestCount = 0

    /** All-files access ("所有文件管理"): its settings page from Android 11 on, storage permissions before. */
    operator fun invoke(activity: ComponentActivity, title: String, message: String, action: () -> Unit) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return request(activity, title, message, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), action)
        }
        // checked on the primary storage, as the no-argument form does
        val granted = { Environment.isExternalStorageManager(Environment.getExternalStorageDirectory()) }
        if (granted()) return action()
        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + activity.packageName))
        launch(activity, ActivityResultContracts.StartActivityForResult(), intent) {
            if (granted()) action() else refused(activity, title, message)
        }
    }

    /** Reading the device's images ("媒体权限"). */
    fun useGallery(activity: ComponentActivity, title: String, message: String, action: () -> Unit) {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        request(activity, title, message, arrayOf(permission), action)
    }

    private fun request(activity: ComponentActivity, title: String, message: String, permissions: Array<String>, action: () -> Unit) {
        val granted = { permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED } }
        if (granted()) return action()
        launch(activity, ActivityResultContracts.RequestMultiplePermissions(), permissions) {
            if (granted()) action() else refused(activity, title, message)
        }
    }

    /** Registered without a lifecycle owner, so it may be launched at any time; it unregisters on its result. */
    private fun <I, O> launch(activity: ComponentActivity, contract: ActivityResultContract<I, O>, input: I, onResult: (O) -> Unit) {
        lateinit var launcher: ActivityResultLauncher<I>
        launcher = activity.activityResultRegistry.register("AllowPermissionUseCase#" + requestCount++, contract) {
            launcher.unregister()
            onResult(it)
        }
        launcher.launch(input)
    }

    private fun refused(activity: ComponentActivity, title: String, message: String) {
        Toast.makeText(activity, "$title: $message", Toast.LENGTH_SHORT).show()
    }
}

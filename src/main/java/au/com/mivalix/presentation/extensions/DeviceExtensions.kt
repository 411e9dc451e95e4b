package au.com.mivalix.presentation.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings


/** This device's maker and model, sent as the device type. */
val Context.deviceName: String
    get() = "${Build.MANUFACTURER} ${Build.MODEL}"

/** This device's Android id, sent with sign-in and sign-up. */
@SuppressLint("HardwareIds")
fun getDeviceId(context: Context): String =
    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

@JvmName("getDeviceNameOf")
fun getDeviceName(context: Context): String = context.deviceName

@Suppress("DEPRECATION")
fun Context.isNetworkStatusAvailable(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

@JvmName("isNetworkStatusAvailableOf")
fun isNetworkStatusAvailable(context: Context): Boolean = context.isNetworkStatusAvailable()

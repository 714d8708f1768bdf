package com.miriria.presentation.workmanegers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.permission.SignalQuality as ConnectionQuality
import flags.FeatureFlags
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.System.currentTimeMillis
import kotlin.math.floor
import kotlin.math.roundToInt
import logging.Logger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.koin.java.KoinJavaComponent
import tracking.WorkTracker

class NetworkWorkManager(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {

    /**
     * The speed result is the size of the downloaded body over how long the call takes.
     */
    private val httpClient = OkHttpClient()
    private var startTime = 0L
    /**
     * Upper bounds in KB/s: up to 20 is POOR, up to 550 is GOOD, anything above is EXCELLENT.
     */
    private val poorLimitKbps = 20
    private val goodLimitKbps = 550
    private val excellentLimitKbps = 2000


    private  var downloadedBytes = 0L
    override fun doWork(): Result {
        WorkTracker.onWorkStarted()
        // The download runs on this worker thread, so success is returned only after the download
        // and the quality update finish.
        startSpeedTest()
        return Result.success()
    }
    private fun startSpeedTest() {
        val url = KoinJavaComponent.getKoin().getProperty("miriria_base_url", "https://content.example/") + "sample_500kb.png"
        val request = Request.Builder().url(url).build()
        // Set before the call is executed, so the measured time covers connection setup as well as
        // reading the body.
        startTime = currentTimeMillis()
        Logger.log("Start Time: $startTime")
        val callback = object: Callback {
            // On failure the connection quality flag is left at its previous value.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                // A non-success status throws here, before any quality is recorded.
                if (!response.isSuccessful) {
                    response.close()
                    throw IOException("Unexpected code $response")
                }
                response.headers
                val input: InputStream? = response.body?.byteStream()
                // Reads 1 KB chunks until read returns -1; the stream is closed even if a read
                // throws.
                downloadedBytes = try {
                    val outputStream = ByteArrayOutputStream()
                    val bytes = ByteArray(1024)

                    var count = input!!.read(bytes)
                    while (count != -1) {
                        outputStream.write(bytes, 0, count)
                        count = input.read(bytes)
                    }
                    outputStream.toByteArray()
                    outputStream.size().toLong()
                } finally {
                    input!!.close()
                }
                val endTimeMillis = currentTimeMillis()
                val durationMillis = floor((endTimeMillis - startTime).toDouble())
                val durationSeconds: Double = durationMillis / 1000

                // The KB received over the seconds spent: 500 KB in 2 s gives 250 (GOOD), in
                // 0.2 s gives 2500 (EXCELLENT). Zero elapsed time gives Infinity, which rounds to
                // Int.MAX_VALUE (EXCELLENT).
                val kilobytePerSec = (downloadedBytes / 1024.0 / durationSeconds).roundToInt()
                Logger.log("End Time: $endTimeMillis")
                Logger.log("Total spent seconds: $durationSeconds")
                Logger.log("kilobytePerSec: $kilobytePerSec")
                val mbPerSecond = (downloadedBytes  / durationMillis).roundToInt()

                if (kilobytePerSec <= poorLimitKbps) {
                    FeatureFlags.updateNetworkIsSlow(ConnectionQuality.POOR)
                } else if (kilobytePerSec <= goodLimitKbps) {
                    FeatureFlags.updateNetworkIsSlow(ConnectionQuality.GOOD)
                } else FeatureFlags.updateNetworkIsSlow(ConnectionQuality.EXCELLENT)
            }
        }
        val call = httpClient.newCall(request)
        try {
            callback.onResponse(call, call.execute())
        } catch (e: IOException) {
            callback.onFailure(call, e)
        }
    }
}

/*
 * Attaches and detaches a listener for ambient light readings through the system SensorManager.
 * Callers pass the same manager and listener to register and later to unregister.
 */
package com.pelmelin.cdm.utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 *
 * 描述: 光感传感器相关
 */
class LightSensorUtil {

    companion object {

        fun getSensorManager(context: Context): SensorManager
                = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        /**
         * 注册光强度监听器
         */
        fun registerLightListener(sensorManager: SensorManager,listener: SensorEventListener){
            // Without a light sensor this is null, so registration is skipped silently and no
            // events arrive.
            val lightSensorManager =
                sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
            if (lightSensorManager != null) {
                sensorManager.registerListener(
                    listener,
                    lightSensorManager,
                    SensorManager.SENSOR_DELAY_NORMAL
                )
            }
        }
        /**
         * 注销
         */
        fun unregisterLightListener(sensorManager: SensorManager,listener: SensorEventListener){
            // Detaches the listener from all sensors, not only the light sensor.
            sensorManager.unregisterListener(listener)
        }

    }
}

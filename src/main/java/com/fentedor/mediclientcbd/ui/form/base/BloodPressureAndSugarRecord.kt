/*
 * Contract for records keeping blood pressure, heart rate and sugar readings as nullable strings.
 */
package com.fentedor.mediclientcbd.ui.form.base

interface BloodPressureAndSugarRecord {
    var systolicPressure: String?//收缩压
    var diastolicPressure: String?//舒张压
    var heartRate: String?//心率
    var bloodSugar: String?
    var glycatedHemoglobin: String?//糖化血红蛋白
}

/*
 * Turns a Chinese month name, written with characters or with digits, into its month number as a
 * string.
 */
package com.fentedor.mediclientcbd.taskdata.base

class MonthConvertUtil {
    companion object {
        /**
         * Only exact keys match, and anything else returns null; the table is rebuilt on every
         * call.
         */
        fun getMothId(monthKey: String): String? {
            val mMap = hashMapOf<String, String>()
            mMap["一月"] = "1"
            mMap["二月"] = "2"
            mMap["三月"] = "3"
            mMap["四月"] = "4"
            mMap["五月"] = "5"
            mMap["六月"] = "6"
            mMap["七月"] = "7"
            mMap["八月"] = "8"
            mMap["九月"] = "9"
            mMap["十月"] = "10"
            mMap["十一月"] = "11"
            mMap["十二月"] = "12"
            // The digit forms map to the same values as the character forms, so 十二月 and 12月 both
            // give "12".
            mMap["1月"] = "1"
            mMap["2月"] = "2"
            mMap["3月"] = "3"
            mMap["4月"] = "4"
            mMap["5月"] = "5"
            mMap["6月"] = "6"
            mMap["7月"] = "7"
            mMap["8月"] = "8"
            mMap["9月"] = "9"
            mMap["10月"] = "10"
            mMap["11月"] = "11"
            mMap["12月"] = "12"
            return mMap[monthKey]
        }
    }
}

package com.fentedor.mediclientcbd.ui.form

import android.app.Activity
import com.fentedor.mediclientcbd.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.nio.charset.Charset

class NotifyObject : Serializable {
    var activityClass: Class<out Activity>? = null
    var param: String? = null
    var title: String? = null
    var subText: String? = null
    var content: String? = null
    @JvmField
    var type: Int? = null
    var icon: Int = R.mipmap.ic_logo
    var firstTime: Long? = null
    var times: MutableList<Long> = mutableListOf()

    companion object {
        /**
         * 把一个序列化后的字符串 再次从流中恢复为对象
         */
        @Throws(IOException::class, ClassNotFoundException::class)
        fun from(content: String): NotifyObject {
            val charSet = Charset.forName("ISO-8859-1")
            val inputStream =content.toByteArray(charSet).inputStream()
            val objectInput = ObjectInputStream(inputStream)
            val result = objectInput.readObject() as NotifyObject
            objectInput.close()
            inputStream.close()
            return result
        }

        /**
         * 将对象以流的形式输出 并编码为String
         */
        @Throws(IOException::class)
        fun to(notifyObject: NotifyObject): String {
            val os = ByteArrayOutputStream()
            val objectOutput = ObjectOutputStream(os)
            objectOutput.writeObject(notifyObject)
            objectOutput.close()
            val bytes = os.toByteArray()
            val charSet = Charset.forName("ISO-8859-1")
            val result = String(bytes,charSet)
            os.close()
            return result
        }

        /**
         * 将对象以流的形式输出 并编码为ByteArray
         */
        @Throws(IOException::class)
        fun toBytes(notifyObject: NotifyObject): ByteArray {
            val os = ByteArrayOutputStream()
            val objectOutput = ObjectOutputStream(os)
            objectOutput.writeObject(notifyObject)
            objectOutput.close()
            val result = os.toByteArray()
            os.close()
            return result
        }
    }
}

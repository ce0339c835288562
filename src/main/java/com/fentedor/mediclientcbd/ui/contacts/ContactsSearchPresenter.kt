/*
 * Loads the contact list from /contact/list/, gives each contact a pinyin string built from its
 * nickname and an index letter, sorts the list and hands it to the view. It also asks
 * CreateSessionManager for a chat session id. Both calls report back only through
 * IContactsSearchView methods.
 */
package com.fentedor.mediclientcbd.ui.contacts

import android.content.Context
import android.util.Log
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.util.StringUtil
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.cache.CreateSessionManager
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback
import com.fentedor.mediclientcbd.data.ContactsData
import com.fentedor.mediclientcbd.ui.selectCustomer.SelectCustomerCompartor
import java.util.Collections
import java.util.Locale
import net.sourceforge.pinyin4j.PinyinHelper

class ContactsSearchPresenter(context: Context): BasePresenter<IContactsSearchView>(context) {

    fun getContactsList() {
        val params = RequestParams()
        HttpUtil.getInstance().httGet("/contact/list/", params, object : ParseCallback<String>() {
            override fun onSuccess(objectId: String, response: ResponseCode, channelType: Int) {
                // With an empty response body nothing reaches the view, so the activity keeps
                // searching an empty list.
                if (!StringUtil.isEmpty(response.responseStr)) {
                    val mDataList = JsonUtil.parseArrList<ContactsData>(response.responseStr, ContactsData::class.java)
                    for (c in mDataList) {
                        // 添加汉字拼音
                        val name = c.nickname
                        val sb = StringBuilder()
                        // Whitespace is dropped; each other character adds the first pinyin
                        // reading that pinyin4j gives for it, or itself when there is none, so
                        // "Tom Li" yields "TomLi".
                        for (element in name) {
                            if (!Character.isWhitespace(element)) {
                                try {
                                    // 返回当前汉字的汉语拼音数组
                                    val pinyin: Array<String?>? = PinyinHelper.toHanyuPinyinStringArray(element)
                                    if (pinyin != null && pinyin.isNotEmpty()) {
                                        sb.append(pinyin[0])
                                    } else {
                                        sb.append(element)
                                    }
                                } catch (e: Exception) {
                                    // A character whose conversion throws is left out, and only
                                    // the nickname is logged.
                                    Log.e("TAG", c.nickname)
                                }
                            }
                        }
                        val str_pinyin = sb.toString()
                        // A nickname that is all whitespace, or whose characters all failed, gets
                        // "#" and no pinyin, so a search can match it only by nickname or tags.
                        if (str_pinyin.isEmpty()) {
                            c.sortLetters = "#"
                            continue
                        }
                        c.pinyin = str_pinyin

                        val first = str_pinyin.substring(0, 1)
                        val firstW = first.uppercase(Locale.ROOT)
                        val regex_z = Regex("[A-Z]")
                        // Only an ASCII first letter gets its own index. For example, "abc" gives
                        // "A" and "1ab" gives "#". Upper-casing ignores the device locale, so "i"
                        // always gives "I".
                        if (regex_z.matches(firstW)) {
                            c.sortLetters = firstW.uppercase(Locale.getDefault())
                        } else {
                            c.sortLetters = "#"
                        }
                    }
                    //调用相关方法对数据的首字母进行排序
                    Collections.sort(mDataList, SelectCustomerCompartor())
                    view.showContactsList(mDataList)
                }
            }
        }, "")
    }

    /**
     * 获取聊天会话
     */
    fun getUserSessionId(fid: String){
        // Loading is shown on onStart and hidden on onComplete, and onGetSessionId passes the id
        // on so the activity can open the chat.
        CreateSessionManager.getInstance().queryUserSession(fid, object : OnCreateSessionCallback {
            override fun onStart() {
                view.showLoading("")
            }

            override fun onGetSessionId(sessionId: String) {
                view.onGetSessionId(sessionId)
            }

            override fun onComplete() {
                view.hideLoading()
            }
        })
    }
}

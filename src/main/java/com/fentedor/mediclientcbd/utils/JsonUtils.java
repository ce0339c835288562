/*
 * Turns the server's JSON answers, passed in as strings, into beans, lists and single values for
 * the screens. Two styles sit side by side: org.json readers that step into the top-level "Data"
 * object with lenient opt* getters, and Gson helpers (payload, bind, bindList) that take either
 * "data" or "Data" and bind it to a class in one go. Most readers take a bean or list from the
 * caller and either fill it, append to it, or hand it back unchanged when the answer holds nothing
 * usable, so callers should keep the returned value. Parse errors are mostly caught and printed,
 * leaving defaults, but a few Gson paths let them propagate. No state is shared between calls.
 */
package com.fentedor.mediclientcbd.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fentedor.mediclientcbd.bean.AddServiceData;
import com.fentedor.mediclientcbd.bean.AreaData;
import com.fentedor.mediclientcbd.bean.BannerData;
import com.fentedor.mediclientcbd.bean.CareGroup;
import com.fentedor.mediclientcbd.bean.Consumption;
import com.fentedor.mediclientcbd.bean.DiagnosisResultInfo;
import com.fentedor.mediclientcbd.bean.DiseaseHistory;
import com.fentedor.mediclientcbd.bean.DoctorBean;
import com.fentedor.mediclientcbd.bean.FeedBack;
import com.fentedor.mediclientcbd.bean.HealthExtInfo;
import com.fentedor.mediclientcbd.bean.HealthInformation;
import com.fentedor.mediclientcbd.bean.MessageData;
import com.fentedor.mediclientcbd.bean.MsgSign;
import com.fentedor.mediclientcbd.bean.OrderData;
import com.fentedor.mediclientcbd.bean.PayShowData;
import com.fentedor.mediclientcbd.bean.PersonalData;
import com.fentedor.mediclientcbd.bean.ReferralInfo;
import com.fentedor.mediclientcbd.bean.ReservationService;
import com.fentedor.mediclientcbd.bean.TicketData;
import com.fentedor.mediclientcbd.bean.TitleStatusBean;
import com.fentedor.mediclientcbd.bean.UpdateInfo;
import com.fentedor.mediclientcbd.chat.ChatMsg;
import com.fentedor.mediclientcbd.chat.MessageBody;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.niceapp.lib.tagview.widget.Tag;

import android.app.Activity;
import android.widget.ImageView;

import java.lang.reflect.Type;
import com.fentedor.mediclientcbd.bean.ApponitDate;
import com.fentedor.mediclientcbd.bean.ChatOrder;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.JumpData;
import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.bean.PayData;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.bean.SpecialtyBean;
import com.fentedor.mediclientcbd.bean.WebBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {

    /**
     * 用于判断是否还有下一页
     * @param content 服务器返回数据json
     */
    public static boolean hasNextpage(String content) {
        JSONObject jsonObject;
        boolean hasnextpage = false;
        try {
            jsonObject = new JSONObject(content);
            if (jsonObject != null) {
                // Reads "hasnextpage" from the top level, not from "Data". A missing or
                // non-boolean flag gives false, and so does content that cannot be parsed, because
                // the catch leaves the initial false in place.
                hasnextpage = jsonObject.optBoolean("hasnextpage", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return hasnextpage;
    }

    /**
     * 用于获取Data的数组
     * @param content 传入服务器返回数据json
     * @param key Data后面的key
     */
    public static JSONArray getJSONArray(String content, String key) {
        JSONObject jsonObject;
        JSONArray ary = null;
        try {
            jsonObject = new JSONObject(content);
            if (jsonObject != null) {
                JSONObject Data = jsonObject.optJSONObject("Data");
                if (Data != null) {
                    // Gives null when the content is unparseable, has no "Data" object, or "Data"
                    // has no array under the key, so every caller must check for null before
                    // reading it.
                    ary = Data.optJSONArray(key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ary;
    }

    /**
     * 用于获取Data里的String
     * @param data:服务器返回的数据
     * @param key:Data后面的key
     */
    public static String getString(String data, String key){
        String value = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            if(jsonObject != null) {
                JSONObject Data = jsonObject.optJSONObject("Data");
                if (Data != null) {
                    // optString turns a present non-string value into text ({"Data":{"n":3}} with
                    // key "n" gives "3") and gives "" for a missing key, while unparseable content
                    // or a missing "Data" gives null; callers need to handle both "" and null.
                    value = Data.optString(key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }
    /**
     * 用于获取Data里的int
     * @param data:服务器返回的数据
     */
    public static int getInt(String data, String key){
        int count = 0;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            if(jsonObject != null) {
                JSONObject Data = jsonObject.optJSONObject("Data");
                if (Data != null) {
                    // optInt gives 0 for a missing key and also converts numeric text, so
                    // {"Data":{"count":"7"}} gives 7; an unparseable answer also ends as 0, so 0
                    // cannot be told apart from a failure.
                    count = Data.optInt(key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return count;
    }


    /**
     * 获取医生签约数据
     * @param signDocctor
     * @return
     */

    public static DoctorData getSignDocDetails(DoctorData signDocctor, String content) {
        JSONObject jsonObject = null;
        // The passed bean is filled in place and returned, so fields not present in this answer
        // keep whatever the caller had set before.
        if(signDocctor == null){
            signDocctor = new DoctorData();
        }
        try {
            jsonObject = new JSONObject(content);
            if(jsonObject != null) {
                JSONObject dataObj = jsonObject.optJSONObject("Data");
                if(dataObj != null) {
                    JSONObject signObj = dataObj.optJSONObject("signList");
                    if (signObj != null) {
                        // homeBarImageUrl is read from "Data" itself, not from "signList", yet it
                        // is only stored when a "signList" object is present.
                        signDocctor.setHomeBarImageUrl(dataObj.optString("homeBarImageUrl"));
                        signDocctor.setId(signObj.optString("id"));
                        signDocctor.setInService(signObj.optBoolean("inService"));
                        signDocctor.setIsSign(signObj.optBoolean("isSign"));
                        signDocctor.setPortrait(signObj.optString("portrait"));
                        signDocctor.setRealname(signObj.optString("realname"));
                        signDocctor.setTitleType(signObj.optString("titleType"));
                        signDocctor.setCountContracts(signObj.optInt("countContracts"));
                        signDocctor.setSignNumText(signObj.optString("signNumText"));
                        signDocctor.setHospitalName(signObj.optString("hospitalName"));
                        signDocctor.setMemberId(signObj.optString("memberId"));
                        signDocctor.setSpecial(signObj.optString("special"));
                        signDocctor.setLink(signObj.optString("link"));

                    }

                    JSONArray agrAry = dataObj.optJSONArray("agrList");
                    if(agrAry != null) {
                        String json = agrAry.toString();
                        Gson gson = new Gson();
                        List<ServiceProvide> signDocctorList = gson.fromJson(json, new TypeToken<List<ServiceProvide>>() {
                        }.getType());
                        // The service list is replaced only when the answer holds at least one
                        // entry, so an empty "agrList" leaves the bean's earlier list as it was.
                        if(signDocctorList.size() > 0) {
                            signDocctor.setList(signDocctorList);
                        }
                    }
                    // "desc" is set whenever "Data" exists, even when "signList" and "agrList" are
                    // both absent; a missing key sets "".
                    signDocctor.setDesc(dataObj.optString("desc"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return signDocctor;
    }

    public static NewDocData getNewSignDocDetails(NewDocData signDocctor, String content) {
        JSONObject jsonObject = null;
        if(signDocctor == null){
            signDocctor = new NewDocData();
        }
        try {
            jsonObject = new JSONObject(content);
            if(jsonObject != null) {
                JSONObject dataObj = jsonObject.optJSONObject("Data");
                if(dataObj != null) {
                    // Unlike getSignDocDetails, the two banner fields come straight from "Data"
                    // and are set even when "signList" is missing.
                    signDocctor.setServicePackageBannerUrl(dataObj.optString("servicePackageBannerUrl"));
                    signDocctor.setServicePackageBannerLink(dataObj.optString("servicePackageBannerLink"));
                    JSONObject signObj = dataObj.optJSONObject("signList");
                    if (signObj != null) {
                        signDocctor.setHomeBarImageUrl(dataObj.optString("homeBarImageUrl"));
                        signDocctor.setId(signObj.optString("id"));
                        signDocctor.setInService(signObj.optBoolean("inService"));
                        signDocctor.setIsSign(signObj.optBoolean("isSign"));
                        signDocctor.setIsStar(signObj.optBoolean("isStar"));
                        signDocctor.setPortrait(signObj.optString("portrait"));
                        signDocctor.setRealname(signObj.optString("realname"));
                        signDocctor.setTitleType(signObj.optString("titleType"));
                        signDocctor.setCountContracts(signObj.optInt("countContracts"));
                        signDocctor.setSignNumText(signObj.optString("signNumText"));
                        signDocctor.setDescription(signObj.optString("description"));
                        signDocctor.setDepartmentName(signObj.optString("departmentName"));
                        signDocctor.setHospitalName(signObj.optString("hospitalName"));
                        signDocctor.setMemberId(signObj.optString("memberId"));
                        signDocctor.setSpecial(signObj.optString("special"));
                        signDocctor.setDoctorType(signObj.optString("doctorType"));
                        signDocctor.setLink(signObj.optString("link"));
                        signDocctor.setFollow(signObj.optInt("follow"));
                        signDocctor.setFollow(signObj.optInt("follow"));
                        // The specialty entries are bound by Gson field names, so a key that does
                        // not match a field of SpecialtyBean is simply left unset.
                        JSONArray jsonArrayDiease = signObj.optJSONArray("specialty");
                        if (jsonArrayDiease != null) {
                            String json = jsonArrayDiease.toString();
                            Gson gson = new Gson();
                            List<SpecialtyBean> diagnosisDetailBeans = gson.fromJson(json, new TypeToken<List<SpecialtyBean>>() {
                            }.getType());
                            if (diagnosisDetailBeans != null) {
                                signDocctor.setSpecialtyBeanList(diagnosisDetailBeans);
                            }
                        }
                    }

                    JSONArray agrAry = dataObj.optJSONArray("agrList");
                    if(agrAry != null) {
                        String json = agrAry.toString();
                        Gson gson = new Gson();
                        List<ServiceProvide> signDocctorList = gson.fromJson(json, new TypeToken<List<ServiceProvide>>() {
                        }.getType());
                        // As in getSignDocDetails, an empty "agrList" keeps the bean's previous
                        // service list.
                        if(signDocctorList.size() > 0) {
                            signDocctor.setList(signDocctorList);
                        }
                    }
                    signDocctor.setDesc(dataObj.optString("desc"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return signDocctor;
    }

    /**
     * 获取医生列表
     * @param signDocctor
     * @param content
     * @return
     */
    public static List<DoctorData> getDoctorList(List<DoctorData> signDocctor, String content) {
        // Doctors are appended to the caller's list rather than replacing it, so paging screens
        // can pass their current list and get the next page added to the end.
        if(signDocctor == null) {
            signDocctor = new ArrayList<>();
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if(jsonObject != null) {
                JSONObject Data = jsonObject.optJSONObject("Data");
                if(Data != null) {
                    JSONArray array = Data.optJSONArray("signList");
                    if(array != null) {
                        for(int i = 0; i < array.length(); i++) {
                            // Entries that are not objects come back null from optJSONObject and
                            // are skipped without adding a placeholder.
                            JSONObject object = array.optJSONObject(i);
                            if(object != null) {
                                DoctorData doctorData = new DoctorData();
                                doctorData.setId(object.optString("id"));
                                doctorData.setPortrait(object.optString("portrait"));
                                doctorData.setInService(object.optBoolean("inService"));
                                doctorData.setRealname(object.optString("realname"));
                                doctorData.setTitleType(object.optString("titleType"));
                                doctorData.setCountContracts(object.optInt("countContracts"));
                                doctorData.setSignNumText(object.optString("signNumText"));
                                doctorData.setHospitalName(object.optString("hospitalName"));
                                // optDouble gives NaN, not 0, when "rate" is missing or not
                                // numeric, so display code has to handle NaN.
                                doctorData.setRate(object.optDouble("rate"));
                                doctorData.setSignStatus(object.optInt("signStatus"));
                                doctorData.setFollow(object.optInt("follow"));
                                doctorData.setJoinStatus(object.optInt("joinStatus"));
                                doctorData.setSpecial(object.optString("special"));
                                doctorData.setIsStar(object.optBoolean("isStar"));
                                signDocctor.add(doctorData);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The catch covers every exception, so a failure part way through returns the doctors
            // already added.
            e.printStackTrace();
        }
        return signDocctor;
    }
    /**
     * 获取是否加载默认数据
     * @param content
     * @return
     */
    public static boolean getIsLoadDefaultData(String content) {
        boolean isLoadDefaultData = false;
        try {
            JSONObject jsonObject = new JSONObject(content);
            if(jsonObject != null) {
                JSONObject Data = jsonObject.optJSONObject("Data");
                if(Data != null) {
                    // A missing or non-boolean "loadDefaultData" gives false, the same as an
                    // unparseable answer.
                    isLoadDefaultData = Data.optBoolean("loadDefaultData");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isLoadDefaultData;
    }
    /**
     * 获取医生详情
     * @param doctorData
     * @param content
     * @return
     */
    public static DoctorData getDoctorDetails(DoctorData doctorData, String content) {
        if(doctorData == null) {
            doctorData = new DoctorData();
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if(jsonObject != null) {
                JSONObject Data = jsonObject.optJSONObject("Data");
                if(Data != null) {
                    JSONArray array = Data.optJSONArray("signList");
                    if(array != null) {
                        // Each object in "signList" is bound as a whole new DoctorData that
                        // replaces the previous one, so the last entry wins and any fields the
                        // caller had on the passed bean are dropped.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            if(object != null) {
                                String json = object.toString();
                                Gson gson = new Gson();
                                doctorData = gson.fromJson(json, new TypeToken<DoctorData>(){}.getType());
                            }
                        }
                    }
                    // The banner fields go onto whichever bean survived the loop; when "signList"
                    // is missing or empty that is the caller's bean, or the new one made above.
                    doctorData.setServicePackageBannerLink(Data.optString("servicePackageBannerLink"));
                    doctorData.setServicePackageBannerUrl(Data.optString("servicePackageBannerUrl"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return doctorData;
    }

    /**
     * 获取可预约时间
     * @param timeList
     * @param content
     * @return
     */
    public static ArrayList<ApponitDate> getServiceTimeList(ArrayList<ApponitDate> timeList, String content) {
        if(timeList == null) {
            timeList = new ArrayList<>();
        }
        try {
            // getJSONArray already catches JSON errors and returns null, so a bad answer only
            // leaves the list unchanged here; the outer catch is for failures while filling the
            // beans.
            JSONArray dateArray = getJSONArray(content, "dateTimeList");
            int count = dateArray != null ? dateArray.length() : 0;
            if(dateArray != null && count > 0) {
                for(int i = 0; i < count; i++) {
                    JSONObject dateObj = dateArray.optJSONObject(i);
                    if(dateObj != null) {
                        ApponitDate apponitDate = new ApponitDate();
                        apponitDate.setDate(dateObj.optString("date"));
                        // Start and end are kept as separate hour and minute ints, each 0 when
                        // missing, so a slot from 9:30 to 11:00 arrives as startH 9, startM 30,
                        // endH 11, endM 0.
                        apponitDate.setStartHour(dateObj.optInt("startH"));
                        apponitDate.setEndHour(dateObj.optInt("endH"));
                        apponitDate.setStartMinute(dateObj.optInt("startM"));
                        apponitDate.setEndMinute(dateObj.optInt("endM"));
                        timeList.add(apponitDate);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeList;
    }

    /**
     * 获取微信支付相关参数
     * @param weChat
     * @param content
     * @return
     */
    public static PayData getWXPayList(PayData weChat, String content) {
        if (weChat == null) {
            weChat = new PayData();
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject != null) {
                // getJSONObject throws when "wechat" is missing or not an object; the catch then
                // returns the bean with none of the fields below set, including the body.
                JSONObject object = jsonObject.getJSONObject("wechat");
                if (object != null) {
                    weChat.setUuid(object.optString("uuid"));
                    weChat.setAppid(object.optString("appid"));
                    weChat.setNonce_str(object.optString("nonce_str"));
                    weChat.setSign(object.optString("sign"));
                    weChat.setTrade_type(object.optString("trade_type"));
                    weChat.setPrepay_id(object.optString("prepay_id"));
                    weChat.setPartnerid(object.optString("partnerid"));
                    weChat.setTimestamp(object.optString("timestamp"));
                    weChat.setPackages(object.optString("package"));
                    weChat.setNeedPay(object.optBoolean("needPay"));
                }
                // The top-level "qry" is stored as the body here, whereas the Alipay reader keeps
                // its own "body" and stores "qry" separately through setQry.
                weChat.setBody(jsonObject.optString("qry"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weChat;
    }

    /**
     * 获取支付宝支付相关参数
     * @param aliPay
     * @param content
     * @return
     */
    public static PayData getZFBPayList(PayData aliPay, String content) {
        if (aliPay == null) {
            aliPay = new PayData();
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            // The ticket rides in "Data", as the other answers of the older screens do.
            if (jsonObject.optJSONObject("Data") != null) {
                jsonObject = jsonObject.optJSONObject("Data");
            }
            if (jsonObject != null) {
                // When "alipay" is absent its fields keep their old values, but "qry" is still
                // read from the same level, either "Data" or the top level.
                JSONObject alipay = jsonObject.optJSONObject("alipay");
                if (alipay != null) {
                    aliPay.setUuid(alipay.optString("uuid"));
                    aliPay.setNotify_url(alipay.optString("notify_url"));
                    aliPay.setOut_trade_no(alipay.optString("out_trade_no"));
                    aliPay.setSubject(alipay.optString("subject"));
                    aliPay.setTotal_fee(alipay.optString("total_fee"));
                    aliPay.setBody(alipay.optString("body"));
                    aliPay.setNeedPay(alipay.optBoolean("needPay"));
                }
                aliPay.setQry(jsonObject.optString("qry"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aliPay;
    }

    /**
     * 获取对话订单号和memberId
     */
    public static ChatOrder getChatOrder(ChatOrder chatOrder, String content) {
        JSONObject jsonObject;
        if (chatOrder == null) {
            chatOrder = new ChatOrder();
        }
        try {
            jsonObject = new JSONObject(content);
            if (jsonObject != null) {
                JSONObject object = jsonObject.optJSONObject("Data");
                if (object != null) {
                    JSONArray doctorArray = object.optJSONArray("doctorList");
                    if (doctorArray != null) {
                        // Only the first doctor and the first order are read; any further entries
                        // in either list are ignored, and each field stays as it was when its list
                        // is empty or missing.
                        JSONObject doctorObj = doctorArray.optJSONObject(0);
                        if (doctorObj != null) {
                            chatOrder.setMemberId(doctorObj.optString("memberId"));
                        }
                    }
                    JSONArray orderArray = object.optJSONArray("orderList");
                    if (orderArray != null) {
                        JSONObject orderObj = orderArray.optJSONObject(0);
                        if (orderObj != null) {
                            chatOrder.setAbstractId(orderObj.optString("abstractId"));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return chatOrder;
    }

    /**
     * 匹配h5跳transfer参数
     * @param data
     * @return
     */
    public static WebBean  getWebBean(String data){
        JSONObject jsonObject;
        WebBean webBean = null;
        String transferParames = null;
        try {
            jsonObject = new JSONObject(data);
            if (jsonObject != null) {
               // The parsed object is turned back into text only so Gson can bind it; content that
               // is not a JSON object fails in the constructor and gives null.
               transferParames = jsonObject.toString();
                Gson gson = new Gson();
                webBean = gson.fromJson(transferParames, WebBean.class);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return webBean;
    }


    /**
     * 签约接口
     * @param content
     * @return
     */
    public static ParseSignBean getSignSuccessData(String content) {
        JSONObject jsonObj;
        ParseSignBean docSignSuccess = null;
        try {
            jsonObj = new JSONObject(content);
            if(jsonObj != null) {
                JSONObject Data = jsonObj.optJSONObject("Data");
                if(Data != null) {
                    Gson gson = new Gson();
                    // The whole "Data" object is bound by field names; the result is null when
                    // "Data" is missing or the content cannot be parsed.
                    docSignSuccess = gson.fromJson(Data.toString(), ParseSignBean.class);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return docSignSuccess;

    }

    /**拿到h5参数
     * @param jumpDataStr 传入h5data
     * @return
     */
    public static JumpData getJumpData(String jumpDataStr) {
        JumpData data = null;
        Gson gson = new Gson();
        try {
                // Gson returns null for null input, and malformed text is caught as
                // JsonSyntaxException, so callers get null in both cases.
                data = gson.fromJson(jumpDataStr, JumpData.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        return data;
        }

    public static JsonObject jsonData(String jsonStr) {
        if (jsonStr == null) {
            return null;
        } else {
            // Returns the "Data" member as a Gson object, or null when there is no such member;
            // unparseable content or a root that is not an object throws to the caller, since
            // nothing here catches it.
            return (new JsonParser()).parse(jsonStr).getAsJsonObject().getAsJsonObject("Data");
        }
    }

    /**
     * 获取上传的图片路径
     * @param content
     * @return
     */

    public static String getUploadFile(String content) {
        JSONObject jsonObject;
        // Starts as "" rather than null, so unlike getString a failed parse gives an empty path.
        String uploadFile = "";
        try {
            jsonObject = new JSONObject(content);
            if (jsonObject != null) {
                JSONObject object = jsonObject.optJSONObject("Data");
                if (object != null) {
                    uploadFile = object.optString("url");
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return uploadFile;
    }

    /**
     * Whether the server accepted the request: the top-level "isSuccess" flag. Unreadable content
     * gives false.
     */
    public static boolean isSuccess(String content) {
        try {
            return new JSONObject(content).optBoolean("isSuccess", false);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The server's message for a refused request: the top-level "errorMsg" ("" when there is none
     * or the content cannot be read).
     */
    public static String getErrorMessage(String content) {
        try {
            return new JSONObject(content).optString("errorMsg");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The whole answer as a Gson object, for callers that read "data" themselves. null for null
     * content.
     */
    public static JsonObject strToJsonObject(String content) {
        if (content == null) {
            return null;
        }
        // Malformed text or a root that is not an object throws to the caller; only null content
        // is handled here.
        return JsonParser.parseString(content).getAsJsonObject();
    }

    /** The payload of an answer: "data", or the "Data" object; null when there is neither. */
    private static JsonElement payload(String content) {
        try {
            JsonObject root = JsonParser.parseString(content).getAsJsonObject();
            // Lowercase "data" is tried first and a JSON null counts as absent, so
            // {"data":null,"Data":{"id":1}} yields the "Data" object; any parse failure gives
            // null.
            JsonElement data = root.get("data");
            if (data == null || data.isJsonNull()) {
                data = root.get("Data");
            }
            return data == null || data.isJsonNull() ? null : data;
        } catch (Exception e) {
            return null;
        }
    }

    /** The payload bound to the class, or the given bean when the payload is no object. */
    private static <T> T bind(T bean, String content, Class<T> type) {
        JsonElement data = payload(content);
        // An array, a primitive or a missing payload all return the caller's bean unchanged, and
        // so does a Gson binding error.
        if (data != null && data.isJsonObject()) {
            try {
                // This is a freshly bound instance, not the passed bean filled in, so the caller
                // must use the return value and fields set on the old bean are not carried over.
                return new Gson().fromJson(data, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }

    /**
     * Appends the records of the payload (an array, or the first array inside the "Data" object) to
     * the list, bound to the class, and returns the list (a new one when null).
     */
    private static <T> List<T> bindList(List<T> list, String content, Class<T> type) {
        if (list == null) {
            list = new ArrayList<>();
        }
        JsonElement data = payload(content);
        JsonArray array = null;
        // A top-level array payload is used directly; an object payload is searched for its first
        // array-valued member in the order the members appear, so
        // {"Data":{"total":3,"list":[…],"tags":[…]}} binds "list".
        if (data != null && data.isJsonArray()) {
            array = data.getAsJsonArray();
        } else if (data != null && data.isJsonObject()) {
            for (java.util.Map.Entry<String, JsonElement> e : data.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonArray()) {
                    array = e.getValue().getAsJsonArray();
                    break;
                }
            }
        }
        if (array != null) {
            Type listType = TypeToken.getParameterized(List.class, type).getType();
            try {
                // The whole array is bound in one call, so a single entry of the wrong shape makes
                // the batch throw and nothing from this answer is added.
                List<T> items = new Gson().fromJson(array, listType);
                // Records are appended to the end of the given list, so repeated calls with the
                // same list accumulate pages.
                list.addAll(items);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /** The push key handed out at sign-in: Data.pushKey. */
    public static String getPushKey(String content) {
        // Delegates to getString, so an unparseable answer gives null and a missing key gives "".
        return getString(content, "pushKey");
    }

    /**
     * A field of the signed-in member: Data.member (a list whose first entry is the member, or the
     * member itself). "" when it is missing.
     */
    public static String getMemberMsg(String content, String key) {
        try {
            JSONObject data = new JSONObject(content).optJSONObject("Data");
            if (data != null) {
                JSONObject member = data.optJSONObject("member");
                // optJSONObject gives null when "member" is an array, and optJSONArray gives null
                // when it is an object, so exactly one of the two can be set and the first array
                // entry is used only in the array case.
                JSONArray members = data.optJSONArray("member");
                if (member == null && members != null) {
                    member = members.optJSONObject(0);
                }
                if (member != null) {
                    return member.optString(key);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The version answer of the update check: the first entry of Data.list. */
    public static UpdateInfo getUpdateInfo(String content, UpdateInfo updateInfo) {
        if (updateInfo == null) {
            updateInfo = new UpdateInfo();
        }
        // A fresh list is used so that only this answer's entries count; the caller's bean comes
        // back only when no entry was found.
        List<UpdateInfo> list = bindList(null, content, UpdateInfo.class);
        return list.isEmpty() ? updateInfo : list.get(0);
    }

    /** The invitation answer's type (1: already signed with another doctor, 5: profile missing). */
    public static int getInviteType(String content) {
        // Through getInt, a missing "type" or an unreadable answer gives 0.
        return getInt(content, "type");
    }

    /** The title and address of the contract page. */
    public static MsgSign getSignLink(String content, MsgSign msgSign) {
        // bind returns a new MsgSign when the payload is an object, so the passed msgSign is only
        // the fallback.
        return bind(msgSign, content, MsgSign.class);
    }

    /** The details of a referral's specialist. */
    public static DoctorBean getZkDoctorDetails(String content) {
        // With no fallback bean, the result is null whenever the payload is missing or not an
        // object.
        return bind(null, content, DoctorBean.class);
    }

    /** The details of the chat partner. */
    public static DoctorData getUserInfo(DoctorData user, String content) {
        return bind(user, content, DoctorData.class);
    }

    /** The referral receipt. */
    public static ReferralInfo getRefrerralInfo(String content) {
        // Also null when the payload is missing or not an object.
        return bind(null, content, ReferralInfo.class);
    }

    /** The count of unread marks: Data.count. */
    public static int getPatientTag(String content) {
        // A missing count or an unreadable answer gives 0.
        return getInt(content, "count");
    }

    /** The categories of the health information tabs. */
    public static List<TitleStatusBean> getHealthCategory(String content) {
        return bindList(null, content, TitleStatusBean.class);
    }

    /** The results of the self diagnosis. */
    public static List<DiagnosisResultInfo> getDiagnosisResultInfoList(String content) {
        return bindList(null, content, DiagnosisResultInfo.class);
    }

    /** The doctors who work with a doctor. */
    public static List<DoctorData> getCooperativeExpertList(String content) {
        return bindList(null, content, DoctorData.class);
    }

    /** The orders of a list answer. */
    public static List<OrderData> getOrderList(String content) {
        return bindList(null, content, OrderData.class);
    }

    /** Provinces, cities, districts, streets, communities or hospitals: id and name. */
    public static List<AreaData> getAreaList(String content) {
        return bindList(null, content, AreaData.class);
    }

    /**
     * The banners, each with its own image view on the activity (the pager shows these views).
     */
    public static List<BannerData> getBannerList(List<BannerData> list, String content, Activity activity) {
        // The ImageView loop runs over the whole list, so banners already in the caller's list
        // also get a new view on each call, replacing their previous one.
        list = bindList(list, content, BannerData.class);
        for (BannerData bannerData : list) {
            // The views are built with the activity as context, so they belong to that activity.
            ImageView imageView = new ImageView(activity);
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bannerData.setImageView(imageView);
        }
        return list;
    }

    /** The groups of care tags. */
    public static List<CareGroup> getCareGroupList(String content, List<CareGroup> list) {
        return bindList(list, content, CareGroup.class);
    }

    /** The care tags. */
    public static List<Tag> getCareList(String content) {
        return bindList(null, content, Tag.class);
    }

    /**
     * The messages of a history answer ({"msgs":[...]}), each marked sent when it is the member's
     * own and received otherwise.
     */
    public static List<ChatMsg> getChatMsgList(String msgs, String memberId) {
        List<ChatMsg> list = new ArrayList<>();
        try {
            // The messages are read from the top-level "msgs" array, not from "Data".
            JSONArray array = new JSONObject(msgs).optJSONArray("msgs");
            for (int i = 0; array != null && i < array.length(); i++) {
                // Each entry is turned back into text and bound by getChatMsg; an entry that is
                // not an object gives a null from optJSONObject, and any exception ends the loop,
                // leaving the messages already added.
                ChatMsg chatMsg = getChatMsg(array.optJSONObject(i).toString(), null);
                // Direction comes only from comparing the sender with memberId: equal means the
                // member sent it, anything else is received.
                chatMsg.setDirect(chatMsg.fromUser.equals(memberId) ? MessageBody.Direct.SEND : MessageBody.Direct.RECEIVE);
                list.add(chatMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** One pushed message. */
    public static ChatMsg getChatMsg(String json, ChatMsg chatMsg) {
        // Gson gives null for empty input, in which case the passed message is returned; malformed
        // JSON throws to the caller because nothing here catches it.
        ChatMsg parsed = new Gson().fromJson(json, ChatMsg.class);
        return parsed == null ? chatMsg : parsed;
    }

    /** The id of the message that an acknowledgement confirms. */
    public static String getAckChatMsgId(String json) {
        try {
            // A missing "id" gives "" through optString, the same as an unparseable
            // acknowledgement.
            return new JSONObject(json).optString("id");
        } catch (JSONException e) {
            return "";
        }
    }

    public static List<Consumption> getConsumptionList(List<Consumption> list, String content) {
        // This reader and the other list readers below append the payload records to the caller's
        // list, or to a new one when it is null, and return it.
        return bindList(list, content, Consumption.class);
    }

    public static List<DiseaseHistory> getDiseaseHistory(List<DiseaseHistory> list, String content) {
        return bindList(list, content, DiseaseHistory.class);
    }

    public static List<FeedBack> getDoorFeedBack(List<FeedBack> list, String content) {
        return bindList(list, content, FeedBack.class);
    }

    public static HealthExtInfo getHealthExtInfo(HealthExtInfo healthExtInfo, String content) {
        // This reader and the other bean readers below return a new bean bound from the payload
        // object, and fall back to the caller's bean when there is none.
        return bind(healthExtInfo, content, HealthExtInfo.class);
    }

    public static List<HealthInformation> getHealthInfoList(List<HealthInformation> list, String content) {
        return bindList(list, content, HealthInformation.class);
    }

    public static List<AddServiceData> getMedicalServiceList(List<AddServiceData> list, String content) {
        return bindList(list, content, AddServiceData.class);
    }

    public static List<MessageData> getMessageList(List<MessageData> list, String content) {
        return bindList(list, content, MessageData.class);
    }

    public static OrderData getOrderDetails(OrderData orderData, String content) {
        return bind(orderData, content, OrderData.class);
    }

    public static PayShowData getOrderPayData(PayShowData payShowData, String content) {
        return bind(payShowData, content, PayShowData.class);
    }

    public static PersonalData getPersonalData(PersonalData personalData, String content) {
        return bind(personalData, content, PersonalData.class);
    }

    public static ReservationService getReservationService(ReservationService service, String content) {
        return bind(service, content, ReservationService.class);
    }

    public static List<TicketData> getVoucherList(List<TicketData> list, String content) {
        return bindList(list, content, TicketData.class);
    }
}

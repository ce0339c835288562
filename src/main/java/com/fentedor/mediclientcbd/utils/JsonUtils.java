package com.fentedor.mediclientcbd.utils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.fentedor.mediclientcbd.bean.ApponitDate;
import com.fentedor.mediclientcbd.bean.ChatOrder;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.JumpData;
import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.bean.Parse.ParseSignBean;
import com.fentedor.mediclientcbd.bean.PayData;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.bean.SpecialtyBean;
import com.fentedor.mediclientcbd.bean.UpdateInfo;
import com.fentedor.mediclientcbd.bean.WebBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsers for server responses that mostly wrap their payload in a top-level "Data" object. Most
 * methods catch JSONException and return whatever was built so far. Missing keys read as org.json
 * defaults: "" for strings, 0 for ints and false for booleans.
 */
public class JsonUtils {

    /**
     * 用于判断是否还有下一页
     * @param content 服务器返回数据json
     */
    public static boolean hasNextpage(String content) {
        // Reads "hasnextpage" at the top level, not inside "Data". Unreadable content or a missing
        // key both give false.
        JSONObject jsonObject;
        boolean hasnextpage = false;
        try {
            jsonObject = new JSONObject(content);
            if (jsonObject != null) {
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
        // Returns null when the content cannot be parsed, "Data" is missing, or the key is absent
        // or not an array, so callers must check for null.
        JSONObject jsonObject;
        JSONArray ary = null;
        try {
            jsonObject = new JSONObject(content);
            if (jsonObject != null) {
                JSONObject Data = jsonObject.optJSONObject("Data");
                if (Data != null) {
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
        // null means the response or its "Data" object could not be read. A missing key inside
        // "Data" gives "" instead, from optString.
        String value = null;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            if(jsonObject != null) {
                JSONObject Data = jsonObject.optJSONObject("Data");
                if (Data != null) {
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
        // Gives 0 both for a missing key and for an unreadable response, so a real 0 cannot be
        // told apart from either.
        int count = 0;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(data);
            if(jsonObject != null) {
                JSONObject Data = jsonObject.optJSONObject("Data");
                if (Data != null) {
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
        // Fills the passed object in place, or a new one when null, and returns it. Fields are
        // only overwritten for the parts present in the response.
        JSONObject jsonObject = null;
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
                        // homeBarImageUrl sits beside signList in "Data", yet it is only copied
                        // when signList is present.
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

                    // agrList elements are bound by Gson to ServiceProvide. An empty array keeps
                    // whatever list the object already held.
                    JSONArray agrAry = dataObj.optJSONArray("agrList");
                    if(agrAry != null) {
                        String json = agrAry.toString();
                        Gson gson = new Gson();
                        List<ServiceProvide> signDocctorList = gson.fromJson(json, new TypeToken<List<ServiceProvide>>() {
                        }.getType());
                        if(signDocctorList.size() > 0) {
                            signDocctor.setList(signDocctorList);
                        }
                    }
                    // desc is set whenever "Data" exists, and becomes "" when the key is absent.
                    signDocctor.setDesc(dataObj.optString("desc"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return signDocctor;
    }

    /**
     * Same flow as getSignDocDetails, plus banner fields, the star flag, description, department,
     * doctor type, follow count and the specialty list.
     */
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
                    // Banner fields are read from "Data" itself, so they are set even without
                    // signList.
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
                        // Each element of the specialty array is bound to SpecialtyBean through
                        // Gson.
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
        // Appends to the given list rather than replacing it, so passing the previous list
        // accumulates entries. Elements of signList that are not objects are skipped.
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
                                // optDouble yields NaN, not 0, when rate is missing.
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
        // Gives false when the response, "Data" or the flag is missing.
        boolean isLoadDefaultData = false;
        try {
            JSONObject jsonObject = new JSONObject(content);
            if(jsonObject != null) {
                JSONObject Data = jsonObject.optJSONObject("Data");
                if(Data != null) {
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
        // Each signList object is bound by Gson into a new DoctorData, so the passed instance is
        // replaced and callers must use the return value. With several entries, the last one is
        // kept.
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
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            if(object != null) {
                                String json = object.toString();
                                Gson gson = new Gson();
                                doctorData = gson.fromJson(json, new TypeToken<DoctorData>(){}.getType());
                            }
                        }
                    }
                    // Banner fields are copied onto whichever object results, even when signList
                    // is empty or absent.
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
        // Appends to timeList from Data.dateTimeList. Hours and minutes are stored as separate
        // ints, and missing parts read as 0. For example, startH 9, startM 30, endH 10, endM 0
        // describes a 9:30 to 10:00 slot.
        if(timeList == null) {
            timeList = new ArrayList<>();
        }
        try {
            JSONArray dateArray = getJSONArray(content, "dateTimeList");
            int count = dateArray.length();
            if(dateArray != null && count > 0) {
                for(int i = 0; i < count; i++) {
                    JSONObject dateObj = dateArray.optJSONObject(i);
                    if(dateObj != null) {
                        ApponitDate apponitDate = new ApponitDate();
                        apponitDate.setDate(dateObj.optString("date"));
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
        // Expects "wechat" at the top level, not under "Data". getJSONObject throws when "wechat"
        // is missing, and the catch then returns weChat with none of the fields set, including
        // body.
        if (weChat == null) {
            weChat = new PayData();
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject != null) {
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
                    // The server key is "package"; it is stored through setPackages.
                    weChat.setPackages(object.optString("package"));
                    weChat.setNeedPay(object.optBoolean("needPay"));
                }
                // The top-level "qry" value is stored as the body.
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
        // "alipay" is optional at the top level; qry is set even when it is absent.
        if (aliPay == null) {
            aliPay = new PayData();
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            if (jsonObject != null) {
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
        // Only the first entry of doctorList and the first of orderList are read; further entries
        // are ignored.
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
        // Parsing into a JSONObject first rejects text that is not a JSON object, giving null. The
        // re-serialized text is then bound by Gson.
        JSONObject jsonObject;
        WebBean webBean = null;
        String transferParames = null;
        try {
            jsonObject = new JSONObject(data);
            if (jsonObject != null) {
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
        // Binds the whole "Data" object to ParseSignBean. Gives null when the response cannot be
        // read or "Data" is missing.
        JSONObject jsonObj;
        ParseSignBean docSignSuccess = null;
        try {
            jsonObj = new JSONObject(content);
            if(jsonObj != null) {
                JSONObject Data = jsonObj.optJSONObject("Data");
                if(Data != null) {
                    Gson gson = new Gson();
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
        // Binds directly with Gson, with no JSON pre-check. Malformed text is caught and gives
        // null.
        JumpData data = null;
        Gson gson = new Gson();
        try {
                data = gson.fromJson(jumpDataStr, JumpData.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        return data;
        }

    /**
     * Unlike the methods above, this does not catch malformed text. null input gives null, and a
     * missing "Data" member also gives null.
     */
    public static JsonObject jsonData(String jsonStr) {
        if (jsonStr == null) {
            return null;
        } else {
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
        // Starts as "", so callers get an empty string, never null, when the response has no
        // "Data" or url.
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
     * Whether the server accepted the request: the top-level "isSuccess" flag of the older
     * screens' answers. Unreadable content or a missing flag count as a failure.
     */
    public static boolean isSuccess(String content) {
        if (content == null) {
            return false;
        }
        try {
            return new JSONObject(content).optBoolean("isSuccess", false);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * The version check's answer: the "Data" object read into an UpdateInfo. When there is none,
     * the given one is returned (a new empty one when that is null).
     */
    public static UpdateInfo getUpdateInfo(String content, UpdateInfo updateInfo) {
        try {
            JSONObject data = new JSONObject(content).optJSONObject("Data");
            if (data != null) {
                UpdateInfo parsed = new Gson().fromJson(data.toString(), UpdateInfo.class);
                if (parsed != null) {
                    return parsed;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return updateInfo != null ? updateInfo : new UpdateInfo();
    }
}

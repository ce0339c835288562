// Stand-in for the Tencent IM SDK (not served): what an offline push shows.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    String title;
    String desc;
    byte[] ext;
    /** The vendor options a sender sets, by option name (setIOSSound -> IOSSound). */
    final java.util.Map<String, Object> options = new java.util.HashMap<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(byte[] ext) {
        this.ext = ext;
    }

    public void setIOSSound(String value) {
        options.put("IOSSound", value);
    }

    public void setIOSInterruptionLevel(String value) {
        options.put("IOSInterruptionLevel", value);
    }

    public void setIOSImage(String value) {
        options.put("IOSImage", value);
    }

    public void setIOSPushType(int value) {
        options.put("IOSPushType", value);
    }

    public void setIgnoreIOSBadge(boolean value) {
        options.put("IgnoreIOSBadge", value);
    }

    public void enableIOSBackgroundNotification(boolean value) {
        options.put("enableIOSBackgroundNotification", value);
    }

    public void setAndroidSound(String value) {
        options.put("AndroidSound", value);
    }

    public void setAndroidOPPOChannelID(String value) {
        options.put("AndroidOPPOChannelID", value);
    }

    public void setAndroidFCMChannelID(String value) {
        options.put("AndroidFCMChannelID", value);
    }

    public void setAndroidXiaoMiChannelID(String value) {
        options.put("AndroidXiaoMiChannelID", value);
    }

    public void setAndroidVIVOCategory(String value) {
        options.put("AndroidVIVOCategory", value);
    }

    public void setAndroidHuaWeiCategory(String value) {
        options.put("AndroidHuaWeiCategory", value);
    }

    public void setAndroidOPPOCategory(String value) {
        options.put("AndroidOPPOCategory", value);
    }

    public void setAndroidHonorImportance(String value) {
        options.put("AndroidHonorImportance", value);
    }

    public void setAndroidHuaWeiImage(String value) {
        options.put("AndroidHuaWeiImage", value);
    }

    public void setAndroidHonorImage(String value) {
        options.put("AndroidHonorImage", value);
    }

    public void setAndroidFCMImage(String value) {
        options.put("AndroidFCMImage", value);
    }

    public void setAndroidVIVOClassification(int value) {
        options.put("AndroidVIVOClassification", value);
    }

    public void setAndroidOPPONotifyLevel(int value) {
        options.put("AndroidOPPONotifyLevel", value);
    }

    public void setAndroidMeizuNotifyType(int value) {
        options.put("AndroidMeizuNotifyType", value);
    }

    public void setHarmonyImage(String value) {
        options.put("HarmonyImage", value);
    }

    public void setHarmonyCategory(String value) {
        options.put("HarmonyCategory", value);
    }

    public void setIgnoreHarmonyBadge(boolean value) {
        options.put("IgnoreHarmonyBadge", value);
    }

    public void disablePush(boolean value) {
        options.put("disablePush", value);
    }
}

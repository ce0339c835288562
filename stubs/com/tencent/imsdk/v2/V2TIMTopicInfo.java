// Stand-in for the Tencent IM SDK (not served): a topic of a community group.
package com.tencent.imsdk.v2;

public class V2TIMTopicInfo {
    String topicID;
    String topicName;

    public String getTopicID() {
        return topicID;
    }

    public String getTopicName() {
        return topicName;
    }
}

/*
 * Maps the mark-type constants of the IM SDK's V2TIMConversation onto a Java enum, and turns a raw
 * SDK mark list into a list of enum constants. Each constant stores the SDK's long value.
 * parseList can be reached statically or through the Companion instance, and it compares each
 * incoming number against those stored values.
 */
package io.trtc.tuikit.atomicxcore.api.conversation;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.ArrayList;
import java.util.List;

public enum ConversationMarkType {
    STAR(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_STAR),
    UNREAD(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_UNREAD),
    FOLD(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_FOLD),
    HIDE(V2TIMConversation.V2TIM_CONVERSATION_MARK_TYPE_HIDE);

    public static final Companion Companion = new Companion();

    /**
     * The SDK constant this mark stands for; parseList compares incoming numbers against it.
     */
    private final long value;

    ConversationMarkType(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

    /**
     * Delegates to the shared Companion instance, so the static call and Companion.parseList give
     * the same result.
     */
    public static List<ConversationMarkType> parseList(List<Long> sdkMarkList) {
        return Companion.parseList(sdkMarkList);
    }

    /**
     * The private constructor leaves the static Companion field as the only instance.
     */
    public static final class Companion {
        private Companion() {}

        /**
         * Keeps input order and duplicates, and drops any number that matches no constant. A null
         * list throws NullPointerException when iterated, and a null element throws it when
         * unboxed. Example: [UNREAD's value, an unmatched number, UNREAD's value] gives [UNREAD,
         * UNREAD].
         */
        public List<ConversationMarkType> parseList(List<Long> sdkMarkList) {
            List<ConversationMarkType> list = new ArrayList<>();
            for (Long number : sdkMarkList) {
                long value = number.longValue();
                if (value == STAR.getValue()) {
                    list.add(STAR);
                } else if (value == UNREAD.getValue()) {
                    list.add(UNREAD);
                } else if (value == FOLD.getValue()) {
                    list.add(FOLD);
                } else if (value == HIDE.getValue()) {
                    list.add(HIDE);
                }
            }
            return list;
        }
    }
}

/*
 * Describes one anchor by user id, stream id and name. Equality and hashing use userId alone, so
 * two entries with the same userId but different streams count as equal.
 */
package com.zallalio.live.model.impl.room.impl;

public class IMAnchorInfo {
    public String userId;
    public String streamId;
    public String name;

    public IMAnchorInfo() {
        clean();
    }

    /**
     * The constructor calls this, so a new instance starts with "" in every field rather than
     * null.
     */
    public void clean() {
        userId = "";
        streamId = "";
        name = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        final IMAnchorInfo other = (IMAnchorInfo) obj;
        // Distinct objects are equal only when both userIds are non-null and equal; if either is
        // null they are unequal even when every field matches.
        if (other.userId != null && userId != null)
            return other.userId.equals(userId);
        return false;
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }

    @Override
    public String toString() {
        return "IMAnchorInfo{" +
                "userId='" + userId + '\'' +
                ", streamId='" + streamId + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}

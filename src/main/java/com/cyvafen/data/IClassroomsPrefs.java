/*
 * Declares paired getters and setters for a classroom account's stored state: calendar and chat
 * credentials and ids, organization and center details, membership, and onboarding and message
 * flags. Membership is typed as ClassroomsMembership, which converts to an int with getId and back
 * through a lookup map built from its constants. fromId rejects unknown ids, while fromKey turns
 * string keys into a membership and falls back to NONE.
 */
package com.cyvafen.data;

import java.util.HashMap;
import java.util.Map;

public interface IClassroomsPrefs extends BasePrefs {

    String getCalendarAccessToken();

    void setCalendarAccessToken(String calendarAccessToken);

    /**
     * Null means no organization or center is set; the names stay non-null strings.
     */
    Integer getOrganizationId();

    void setOrganizationId(Integer organizationId);

    String getOrganizationName();

    void setOrganizationName(String organizationName);

    Integer getCenterId();

    void setCenterId(Integer centerId);

    String getCenterName();

    void setCenterName(String centerName);

    /**
     * getId and fromId give the int form of this value.
     */
    ClassroomsMembership getClassroomsMembership();

    void setClassroomsMembership(ClassroomsMembership classroomsMembership);

    boolean isClassroomsMember();

    void setClassroomsMember(boolean classroomsMember);

    boolean getInOnboardingByCodeProcess();

    void setInOnboardingByCodeProcess(boolean inOnboardingByCodeProcess);

    String getStatus();

    void setStatus(String status);

    String getGroupName();

    void setGroupName(String groupName);

    String getCalendarGroupId();

    void setCalendarGroupId(String calendarGroupId);

    boolean getDropLocalEvents();

    void setDropLocalEvents(boolean dropLocalEvents);

    String getCenterAvatar();

    void setCenterAvatar(String centerAvatar);

    String getEvidenceBucketPath();

    void setEvidenceBucketPath(String evidenceBucketPath);

    String getChatAccessToken();

    void setChatAccessToken(String chatAccessToken);

    String getChatId();

    void setChatId(String chatId);

    String getChatPersonId();

    void setChatPersonId(String chatPersonId);

    String getChatGroupId();

    void setChatGroupId(String chatGroupId);

    String getChatBucketName();

    void setChatBucketName(String chatBucketName);

    String getChatBucketPath();

    void setChatBucketPath(String chatBucketPath);

    String getChatBucketRegion();

    void setChatBucketRegion(String chatBucketRegion);

    String getChatChannelId();

    void setChatChannelId(String chatChannelId);

    /**
     * When the classroom chat last got a message, and whether it has one not yet read.
     */
    String getLastMessageTimestamp();

    void setLastMessageTimestamp(String lastMessageTimestamp);

    boolean getNewMessage();

    void setNewMessage(boolean newMessage);

    /**
     * Ids run from 0 to 2; NONE covers both absence and unknown keys.
     */
    enum ClassroomsMembership {
        /**
         * Ids must stay unique, because the static map keeps only the last constant put under each
         * id.
         */
        NONE(0),
        BASIC(1),
        PLUS(2);

        /**
         * Filled in the static block below rather than in the constructor, because a static field
         * cannot be read by an enum constructor while the constants are being built.
         */
        private static final Map<Integer, ClassroomsMembership> map = new HashMap<>();

        static {
            // values() returns the constants in declaration order, giving the map 0 to NONE, 1 to
            // BASIC and 2 to PLUS.
            for (ClassroomsMembership membership : values()) {
                map.put(membership.id, membership);
            }
        }

        /**
         * The int form that fromId turns back into a constant.
         */
        private final int id;

        ClassroomsMembership(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Strict: any id outside 0 to 2 throws IllegalArgumentException.
         */
        public static ClassroomsMembership fromId(int id) {
            // The int is boxed for the lookup; fromId(1) returns BASIC, while fromId(3) finds
            // nothing and throws below.
            ClassroomsMembership membership = map.get(id);
            if (membership == null) {
                throw new IllegalArgumentException("Invalid id " + id);
            }
            return membership;
        }

        /**
         * Lenient and case-sensitive: only "Plus" or "Basic" match exactly, so "plus" gives NONE.
         */
        public static ClassroomsMembership fromKey(String key) {
            // The literal is the receiver of equals, so a null key returns NONE rather than
            // throwing.
            if ("Plus".equals(key)) {
                return PLUS;
            }
            if ("Basic".equals(key)) {
                return BASIC;
            }
            // For example, "Premium", "plus", an empty string and null all end here.
            return NONE;
        }
    }
}

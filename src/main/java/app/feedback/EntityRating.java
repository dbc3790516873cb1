/*
 * Carries one rating that a user gave to an entity inside an app, together with entity, app and
 * user details, and turns it into string-keyed maps. Each constructor fills a different subset of
 * the public fields and leaves the rest null or 0. Each to...Map method writes the fields one
 * constructor fills: rating plus user, entity plus rating, entity alone, or user alone, while
 * toFullMap adds the anonymous flag to the entity fields. The maps use raw types and autobox
 * numbers, so rating goes in as a Double and ids as Integers.
 */
package app.feedback;

import java.util.HashMap;
import java.util.Map;

public class EntityRating {

    public double rating;
    public String feedback;
    public String timestamp;
    public String appId;
    public String appName;
    public int entityId;
    public String entityName;
    public String entityImage;
    public String tableName;
    public String userName;
    public String userEmail;
    public String userId;
    public String userImageUrl;
    /**
     * Kept as an int and written only by toFullMap, under is_anonymous; no constructor sets it, so
     * it stays 0 until setAnonymous is called.
     */
    public int anonymous;

    /**
     * Fills rating, feedback, timestamp, app and user id, name and image; the entity fields stay 0
     * or null. These are exactly the fields toRatingMap writes.
     */
    public EntityRating(double rating, String feedback, String timestamp, String appId, String appName, String userId, String userName, String userImageUrl) {
        this.rating = rating;
        this.feedback = feedback;
        this.timestamp = timestamp;
        this.appId=appId;
        this.appName=appName;
        this.userId=userId;
        this.userName=userName;
        this.userImageUrl=userImageUrl;
    }

    /**
     * Entity-and-rating form without user id or name; it fills exactly the ten fields toEntityMap
     * writes.
     */
    public EntityRating(int entityId, String entityName, String tableName, String entityImage, double rating, String feedback, String timestamp, String appId, String appName, String userImageUrl) {
        this.entityId = entityId;
        this.entityName = entityName;
        this.tableName = tableName;
        this.entityImage = entityImage;
        this.rating = rating;
        this.feedback = feedback;
        this.timestamp = timestamp;
        this.appId=appId;
        this.appName=appName;
        this.userImageUrl=userImageUrl;
    }

    /**
     * Entity identity only, so rating stays 0.0 and feedback null; matches the fields
     * toEntityBriefMap writes.
     */
    public EntityRating(int entityId, String entityName, String tableName, String entityImage, String appId, String appName) {
        this.entityId = entityId;
        this.entityName = entityName;
        this.entityImage = entityImage;
        this.tableName = tableName;
        this.appId=appId;
        this.appName=appName;
    }

    /**
     * User identity only, and the one constructor that sets userEmail; matches the fields
     * toUserMap writes.
     */
    public EntityRating(String userId, String userName, String userEmail, String userImageUrl) {
        this.userId = userId;
        this.userName = userName;
        this.userEmail = userEmail;
        this.userImageUrl=userImageUrl;
    }

    public EntityRating() {
    }

    /**
     * Null fields are still put as keys with null values, since HashMap accepts them, so every key
     * is present whatever the object was built with.
     */
    public Map toRatingMap() {
        Map rateMap = new HashMap();
        rateMap.put("entity_rating", rating);
        rateMap.put("entity_feedback", feedback);
        rateMap.put("entity_rate_timeStamp", timestamp);
        rateMap.put("app_id", appId);
        rateMap.put("app_name", appName);
        rateMap.put("user_id", userId);
        rateMap.put("user_name", userName);
        rateMap.put("user_image_url", userImageUrl);
        return rateMap;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getFeedback() {
        return feedback;
    }

    public double getRating() {
        return rating;
    }

    public String getTableName() {
        return tableName;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    /**
     * Uses the same key spellings as toRatingMap and toFullMap, including the mixed-case
     * entity_rate_timeStamp and entity_tableName; renaming a key here alone would make the maps
     * disagree on the same field.
     */
    public Map toEntityMap() {
        Map entityMap = new HashMap();
        entityMap.put("app_id",appId);
        entityMap.put("app_name",appName);
        entityMap.put("entity_feedback",feedback);
        entityMap.put("entity_id",entityId);
        entityMap.put("entity_image",entityImage);
        entityMap.put("entity_name",entityName);
        entityMap.put("entity_rate_timeStamp",timestamp);
        entityMap.put("entity_rating",rating);
        entityMap.put("entity_tableName",tableName);
        entityMap.put("user_image_url",userImageUrl);
        return entityMap;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setEntityId(int entityId) {
        this.entityId = entityId;
    }

    public void setEntityImage(String entityImage) {
        this.entityImage = entityImage;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setAnonymous(int anonymous){
        this.anonymous=anonymous;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserImageUrl(String userImageUrl) {
        this.userImageUrl = userImageUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Same keys as toEntityMap plus is_anonymous; user id, name and email are left out even when
     * set.
     */
    public Map toFullMap() {
        Map rateMap = new HashMap();
        rateMap.put("entity_id", entityId);
        rateMap.put("entity_name", entityName);
        rateMap.put("entity_tableName", tableName);
        rateMap.put("entity_image", entityImage);
        rateMap.put("entity_rating", rating);
        rateMap.put("entity_feedback", feedback);
        rateMap.put("entity_rate_timeStamp", timestamp);
        rateMap.put("app_id", appId);
        rateMap.put("app_name", appName);
        rateMap.put("user_image_url", userImageUrl);
        rateMap.put("is_anonymous",anonymous);
        return rateMap;
    }

    /**
     * Leaves out rating, feedback and timestamp, so an entity built without a rating produces no
     * 0.0 rating entry here.
     */
    public Map toEntityBriefMap() {
        Map entityBriefMap = new HashMap();
        entityBriefMap.put("entity_id",entityId);
        entityBriefMap.put("entity_tableName",tableName);
        entityBriefMap.put("entity_name",entityName);
        entityBriefMap.put("entity_image",entityImage);
        entityBriefMap.put("app_id",appId);
        entityBriefMap.put("app_name",appName);
        return entityBriefMap;
    }

    /**
     * Only the user fields; user_email is null unless the four-argument user constructor or a
     * direct field assignment set it, as there is no setter for it.
     */
    public Map toUserMap() {
        Map userMap = new HashMap();
        userMap.put("user_id", userId);
        userMap.put("user_name", userName);
        userMap.put("user_email", userEmail);
        userMap.put("user_image_url", userImageUrl);
        return userMap;
    }
}

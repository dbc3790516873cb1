package app.feedback;

import java.util.HashMap;
import java.util.Map;

/**
 * A user's contribution about one entry of the guide: which entry, and what the user says about it.
 */
public class ContributionData {

    private final int entityId;
    private final String entityName;
    private final String tableName;
    private final String message;

    public ContributionData(int entityId, String entityName, String tableName, String message) {
        this.entityId = entityId;
        this.entityName = entityName;
        this.tableName = tableName;
        this.message = message;
    }

    /**
     * Keys are fixed. AppHelper.saveContribution adds contribution_time, app_code and user_id to
     * this map before storing it.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("entity_id", entityId);
        map.put("entity_name", entityName);
        map.put("entity_tableName", tableName);
        map.put("contribution_message", message);
        return map;
    }
}

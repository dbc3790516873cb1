/*
 * Holds an application's id, name and Android and iOS package names in public mutable fields, and
 * exports them as a string map.
 */
package app.feedback;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    public String androidPackageName;
    public String applicationId;
    public String applicationName;
    public String iosPackageName;

    public AppConfig(String applicationId, String applicationName, String androidPackageName, String iosPackageName) {
        this.applicationId = applicationId;
        this.applicationName = applicationName;
        this.androidPackageName = androidPackageName;
        this.iosPackageName = iosPackageName;
    }

    /**
     * Builds a new HashMap on each call under fixed camelCase keys; null fields become null
     * values, which HashMap accepts, and later field changes don't reach a map already returned.
     */
    public Map<String, String> toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put("applicationId", this.applicationId);
        hashMap.put("applicationName", this.applicationName);
        hashMap.put("androidPackageName", this.androidPackageName);
        hashMap.put("iosPackageName", this.iosPackageName);
        return hashMap;
    }
}

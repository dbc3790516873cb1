package app.feedback;

import java.util.HashMap;
import java.util.Map;

public class AppConfig {
    public String androidPackageName;
    public String applicationId;
    public String applicationName;
    public String iosPackageName;

    public AppConfig(String str, String str2, String str3, String str4) {
        this.applicationId = str;
        this.applicationName = str2;
        this.androidPackageName = str3;
        this.iosPackageName = str4;
    }

    /**
     * The keys are the names the receiver expects; null fields stay in the map with null values.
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

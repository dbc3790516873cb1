/*
 * Describes one package with app name, icon URL, version and a derived key; only the icon URL can
 * be read and enabled only written.
 */
package app.feedback;

public class PackageConfig {

    private String packageName;
    private String appName;
    private String iconUrl;
    private String version;
    private String pkgKey;
    private boolean enabled;

    public PackageConfig(String packageName, String appName, String iconUrl, String version) {
        this.packageName=packageName;
        this.appName=appName;
        this.iconUrl=iconUrl;
        this.version=version;
        // Example: package name com.example.lingoapps.quiz gives key pkg_iLP_quiz; a null package
        // name throws NullPointerException.
        this.pkgKey="pkg_iLP_".concat(packageName.replace("com.example.lingoapps.",""));
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setEnabled(boolean enabled) {
        this.enabled=enabled;
    }
}

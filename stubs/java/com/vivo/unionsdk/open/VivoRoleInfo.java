// Stand-in for vivo's account and pay SDK (sign-in and billing are not part of this project): a plain placeholder.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {

    private final String roleId;
    private final String roleLevel;
    private final String roleName;
    private final String serverName;

    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serverName) {
        this.roleId = roleId;
        this.roleLevel = roleLevel;
        this.roleName = roleName;
        this.serverName = serverName;
    }
}

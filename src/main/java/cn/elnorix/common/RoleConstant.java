/*
 * Role levels, role ids and role numbers for four role tiers. Levels rise from normal 0 through
 * department admin 10 and committee admin 20 to super 100.
 */
package cn.elnorix.common;

public class RoleConstant {
    public static final int LEVEL_SUPER = 100;

    public static final int LEVEL_NORMAL = 0;

    public static final int LEVEL_DEPARTMENT_ADMIN = 10;

    public static final int LEVEL_COMMITTEE_ADMIN = 20;

    public static final String ID_NORMAL = "KMNORMALROLEID";

    public static final String ID_DEPARTMENT_ADMIN = "KMDEPTADMINROLEID";

    public static final String ID_COMMITTEE_ADMIN = "KMCOMMITTEEADMINROLEID";

    public static final String ID_SUPER = "KMSUPERADMINROLEID";

    /**
     * Numbers are four-digit strings; the admin ones match their levels zero-padded, while normal
     * is "0001", not "0000".
     */
    public static final String NO_NORMAL = "0001";

    public static final String NO_DEPARTMENT_ADMIN = "0010";

    public static final String NO_COMMITTEE_ADMIN = "0020";

    public static final String NO_SUPER = "0100";
}

/*
 * Response of the version check, filled from JSON by the base service; callers read result only
 * when succeed is 1.
 */
package com.selvezo.entity_module.cms.appupdate;

/** 版本检查结果：succeed 为 1 时 result 是该平台的最新版本 */
public class AppUpdateEntity {

    private int succeed;
    private ResultBean result;

    public int getSucceed() { return succeed; }
    public ResultBean getResult() { return result; }

    /**
     * Latest release details: version number, description text and package address.
     */
    public static class ResultBean {
        private String versionNo;
        private String versionDescribe;
        private String packageUrl;
        private int forceupdate;//0 强制更新，1 可选更新

        public String getVersionNo() { return versionNo; }
        public String getVersionDescribe() { return versionDescribe; }
        public String getPackageUrl() { return packageUrl; }
        public int getForceupdate() { return forceupdate; }
    }
}

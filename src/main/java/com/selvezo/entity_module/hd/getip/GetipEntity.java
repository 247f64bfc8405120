/*
 * Location response from the HD service; province sits inside the nested data object.
 */
package com.selvezo.entity_module.hd.getip;

/** 按 IP 查到的归属地 */
public class GetipEntity {

    private Data data;

    public Data getData() { return data; }

    public static class Data {
        private String province;

        public String getProvince() { return province; }
    }
}

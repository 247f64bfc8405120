/*
 * Hot-word response: a list of words, each carrying its own status flag.
 */
package com.selvezo.entity_module.cms.search;

import java.util.List;

/** 搜索热词 */
public class HotWordEntity {

    private List<Hotword> hotword;

    public List<Hotword> getHotword() { return hotword; }

    /**
     * status is a string, so enabled checks compare against "1", not a number.
     */
    public static class Hotword {
        private String hotword;
        private String status;//"1" 为启用

        public String getHotword() { return hotword; }
        public String getStatus() { return status; }
    }
}

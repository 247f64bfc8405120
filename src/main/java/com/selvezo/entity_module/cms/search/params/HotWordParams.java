package com.selvezo.entity_module.cms.search.params;

/** 热词请求参数（无字段） */
public class HotWordParams {
}

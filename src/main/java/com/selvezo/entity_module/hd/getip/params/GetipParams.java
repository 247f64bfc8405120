package com.selvezo.entity_module.hd.getip.params;

/** IP 归属地参数（无字段，服务器按来访地址查） */
public class GetipParams {
}

/*
 * Card-list response whose rows MyAttentionActivity passes unchanged to its adapter.
 */
package com.selvezo.entity_module.cms.card;

import com.selvezo.entity_module.cms.attention.RowEntity;

import java.util.List;

/** 卡片列表 */
public class CardListEntity {

    private List<RowEntity> rows;

    public List<RowEntity> getRows() { return rows; }
}
